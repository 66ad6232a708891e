package com.lanmetra.kupluk.xrb21.jadwal;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.lanmetra.kupluk.R;

/**
 * Pengaturan jadwal shalat: kota (bila lokasi tidak tersedia), metode perhitungan dan mazhab.
 * Semua disimpan di default shared preferences.
 */
public class Pengaturan extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		addPreferencesFromResource(R.xml.pengaturan);
	}

	/**
	 * JadwalShalatActivity menutup dirinya saat membuka pengaturan, jadi kembali ke jadwal yang
	 * dibuat ulang dengan pilihan yang baru.
	 */
	@Override
	public void onBackPressed() {
		Intent intent = new Intent();
		intent.setClass(this, JadwalShalatActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * "0".."5", lihat R.array.metode_perhitungan_names. Bawaan "0" (Kementerian Agama RI).
	 */
	public static String getMetodePerhitungan(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getString(context.getString(R.string.metode_pref_key), "0");
	}

	/**
	 * "0" = Syafi'i, "1" = Hanafi. Bawaan "0".
	 */
	public static String getMazhab(Context context) {
		return PreferenceManager.getDefaultSharedPreferences(context)
				.getString(context.getString(R.string.mazhab_pref_key), "0");
	}
}
