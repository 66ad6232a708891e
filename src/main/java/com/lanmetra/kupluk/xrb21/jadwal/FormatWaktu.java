package com.lanmetra.kupluk.xrb21.jadwal;

/**
 * Memecah waktu dalam jam desimal (mis. 4.5 = 04:30:00) menjadi jam, menit dan detik,
 * dibulatkan ke detik terdekat.
 */
public class FormatWaktu {

	private int jam, menit, detik;

	public FormatWaktu(double waktu) {
		long total = Math.round(waktu * 3600);
		total = ((total % 86400) + 86400) % 86400;
		jam = (int) (total / 3600);
		menit = (int) (total % 3600 / 60);
		detik = (int) (total % 60);
	}

	public int getJam() {
		return jam;
	}

	public int getMenit() {
		return menit;
	}

	public int getDetik() {
		return detik;
	}
}
