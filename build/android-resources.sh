#!/usr/bin/env bash
# Unpacks the AAR libraries onto the class paths and compiles the app's resources with theirs
# (aapt writes R.java for the app and each library, and the resource package Robolectric loads).
# The placeholder art (drawables and assets) is in src/placeholder, apart from the text resources.
# Usage: build/android-resources.sh <build dir> <framework-res.apk>
set -euo pipefail
out=$1 framework=$2
mkdir -p "$out/classes" "$out/test-classes" "$out/generated-sources/r" "$out/aar"
res=(-S src/main/res -S src/placeholder/res) pkgs=()
while IFS= read -r aar; do
  rel=${aar#"$out/aars/"}
  dir="$out/aar/${rel%.aar}"
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"; mkdir -p "$dir"; unzip -q -o "$aar" -d "$dir"
  fi
  # Robolectric's own AARs (androidx.test) belong on the test class path alone.
  case "$rel" in androidx/*) dest="$out/test-classes" ;; *) dest="$out/classes" ;; esac
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && { unzip -q -o "$jar" -x 'META-INF/*' -d "$dest" || [ $? -eq 11 ]; }  # 11: nothing but META-INF
  done
  if [ "$dest" = "$out/classes" ] && [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res+=(-S "$dir/res")
    pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done < <(find "$out/aars" -name '*.aar' | sort)
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$framework" \
  "${res[@]}" -A src/placeholder/assets --extra-packages "$extra" \
  -J "$out/generated-sources/r" -F "$out/resources.ap_"
