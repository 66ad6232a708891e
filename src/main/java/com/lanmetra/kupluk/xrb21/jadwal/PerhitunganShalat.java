package com.lanmetra.kupluk.xrb21.jadwal;

/**
 * Menghitung waktu shalat dari posisi matahari untuk satu tanggal dan satu tempat.
 * Deklinasi dan equation of time diambil dari tanggal (hari Julian); Zuhur saat matahari
 * berkulminasi, Maghrib saat terbenam (koreksi ufuk 0.833 derajat ditambah ketinggian tempat),
 * Subuh dan Isya pada sudut depresi yang dipilih, Ashar saat bayangan = faktor + tan|lintang - deklinasi|.
 * Sudut dan mazhab diset sesudah konstruktor, jadi waktu dihitung ketika dibaca.
 * Semua waktu dalam jam desimal waktu setempat (zona waktu yang diberikan), 0 sampai 24.
 */
public class PerhitunganShalat {

	private double lintang, bujur, ketinggian, zonaWaktu;
	private double hariJulian;

	// Nilai awal: Kementerian Agama RI (Subuh 20, Isya 18) dan mazhab Syafi'i (bayangan 1x)
	private float sudutSubuh = 20.0f;
	private float sudutIsya = 18.0f;
	private int mazhab = 1;

	public PerhitunganShalat(double lat, double lng, double elevation, double timeZone,
							 int day, int month, int year) {
		this.lintang = lat;
		this.bujur = lng;
		this.ketinggian = elevation;
		this.zonaWaktu = timeZone;
		// hari Julian pada tengah malam waktu matahari setempat
		this.hariJulian = hariJulian(year, month, day) - lng / 360.0;
	}

	public void setSudutSubuh(float sudut) {
		this.sudutSubuh = sudut;
	}

	public void setSudutIsya(float sudut) {
		this.sudutIsya = sudut;
	}

	/**
	 * 1 = bayangan satu kali panjang benda (Syafi'i), 2 = dua kali (Hanafi).
	 */
	public void setMazhab(int mazhab) {
		this.mazhab = mazhab;
	}

	public double getWaktuSubuh() {
		double t = 5.0 / 24;
		return waktuSetempat(tengahHari(t) - sudutJam(-sudutSubuh, t));
	}

	public double getWaktuZuhur() {
		return waktuSetempat(tengahHari(12.0 / 24));
	}

	public double getWaktuAshar() {
		double t = 13.0 / 24;
		double deklinasi = posisiMatahari(t)[0];
		double tinggi = Math.toDegrees(Math.atan(1.0 / (mazhab
				+ Math.tan(Math.toRadians(Math.abs(lintang - deklinasi))))));
		return waktuSetempat(tengahHari(t) + sudutJam(tinggi, t));
	}

	public double getWaktuMaghrib() {
		double t = 18.0 / 24;
		double ufuk = 0.833 + 0.0347 * Math.sqrt(ketinggian);
		return waktuSetempat(tengahHari(t) + sudutJam(-ufuk, t));
	}

	public double getWaktuIsya() {
		double t = 18.0 / 24;
		return waktuSetempat(tengahHari(t) + sudutJam(-sudutIsya, t));
	}

	/**
	 * Waktu matahari di meridian (jam, waktu matahari rata-rata setempat).
	 */
	private double tengahHari(double t) {
		double eqt = posisiMatahari(t)[1];
		return perbaikiJam(12 - eqt);
	}

	/**
	 * Selisih jam dari tengah hari sampai matahari berada pada ketinggian tertentu (derajat).
	 */
	private double sudutJam(double tinggi, double t) {
		double deklinasi = Math.toRadians(posisiMatahari(t)[0]);
		double lat = Math.toRadians(lintang);
		double cosH = (Math.sin(Math.toRadians(tinggi)) - Math.sin(deklinasi) * Math.sin(lat))
				/ (Math.cos(deklinasi) * Math.cos(lat));
		return Math.toDegrees(Math.acos(cosH)) / 15.0;
	}

	/**
	 * Deklinasi (derajat) dan equation of time (jam) pada pecahan hari t.
	 */
	private double[] posisiMatahari(double t) {
		double d = hariJulian + t - 2451545.0;
		double g = perbaikiSudut(357.529 + 0.98560028 * d);
		double q = perbaikiSudut(280.459 + 0.98564736 * d);
		double l = perbaikiSudut(q + 1.915 * Math.sin(Math.toRadians(g))
				+ 0.020 * Math.sin(Math.toRadians(2 * g)));
		double e = Math.toRadians(23.439 - 0.00000036 * d);

		double ra = Math.toDegrees(Math.atan2(Math.cos(e) * Math.sin(Math.toRadians(l)),
				Math.cos(Math.toRadians(l)))) / 15.0;
		double eqt = q / 15.0 - perbaikiJam(ra);
		double deklinasi = Math.toDegrees(Math.asin(Math.sin(e) * Math.sin(Math.toRadians(l))));
		return new double[]{deklinasi, eqt};
	}

	private double waktuSetempat(double waktuMatahari) {
		return perbaikiJam(waktuMatahari + zonaWaktu - bujur / 15.0);
	}

	private static double hariJulian(int tahun, int bulan, int hari) {
		if (bulan <= 2) {
			tahun -= 1;
			bulan += 12;
		}
		double a = Math.floor(tahun / 100.0);
		double b = 2 - a + Math.floor(a / 4);
		return Math.floor(365.25 * (tahun + 4716)) + Math.floor(30.6001 * (bulan + 1))
				+ hari + b - 1524.5;
	}

	private static double perbaikiSudut(double a) {
		a = a - 360.0 * Math.floor(a / 360.0);
		return a < 0 ? a + 360.0 : a;
	}

	private static double perbaikiJam(double a) {
		a = a - 24.0 * Math.floor(a / 24.0);
		return a < 0 ? a + 24.0 : a;
	}
}
