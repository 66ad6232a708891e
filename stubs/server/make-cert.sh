#!/bin/bash
# Makes the backend stand-in's self-signed https certificate with the JDK's keytool:
# <dir>/backendstub-server.p12 (key pair, for BackendStub's -Dbackendstub.keystore) and
# <dir>/backendstub-trust.p12 (the certificate as a trusted entry, for the client's trust store),
# both PKCS12 with password changeit. Does nothing if both already exist.
# Usage: bash stubs/server/make-cert.sh <dir>
set -e
dir="${1:?usage: make-cert.sh <dir>}"
server="$dir/backendstub-server.p12"
trust="$dir/backendstub-trust.p12"
[ -f "$server" ] && [ -f "$trust" ] && exit 0
keytool="keytool"
[ -n "$JAVA_HOME" ] && [ -x "$JAVA_HOME/bin/keytool" ] && keytool="$JAVA_HOME/bin/keytool"
mkdir -p "$dir"
rm -f "$server" "$trust"
san="dns:content.example"
for h in $(grep -v '^#' "$(dirname "$0")/hosts" | awk '{print $2}' | grep -vx 'content.example'); do
  san="$san,dns:$h"
done
"$keytool" -genkeypair -alias backendstub -keyalg RSA -keysize 2048 -validity 3650 \
  -dname "CN=content.example" -ext "SAN=$san" \
  -storetype PKCS12 -keystore "$server" -storepass changeit -keypass changeit
crt="$(mktemp)"
"$keytool" -exportcert -alias backendstub -keystore "$server" -storepass changeit -file "$crt"
"$keytool" -importcert -noprompt -alias backendstub -file "$crt" \
  -storetype PKCS12 -keystore "$trust" -storepass changeit
rm -f "$crt"
