package com.lanmetra.kupluk.xrb21.Calendar;

/**
 * Mengubah tanggal Masehi menjadi tanggal Hijriah dengan kalender Hijriah tabular (aritmetika,
 * siklus 30 tahun). Hari 0 berarti hari terakhir bulan sebelumnya.
 */
public class HijriCalendar {

	private static final String[] NAMA_BULAN = {"Muharram", "Safar", "Rabiul Awal",
			"Rabiul Akhir", "Jumadil Awal", "Jumadil Akhir", "Rajab", "Sya'ban", "Ramadhan",
			"Syawal", "Dzulqa'dah", "Dzulhijjah"};

	private int year, month, day;
	private int hijriYear, hijriMonth, hijriDay;

	/**
	 * @param month 1 sampai 12
	 */
	public HijriCalendar(int year, int month, int day) {
		this.year = year;
		this.month = month;
		this.day = day;
		hitung();
	}

	/**
	 * Tanggal Hijriah, mis. "1 Ramadhan 1445".
	 */
	public String getHicriTakvim() {
		return hijriDay + " " + getHijriMonthName() + " " + hijriYear;
	}

	public int getHijriDay() {
		return hijriDay;
	}

	/**
	 * 1 (Muharram) sampai 12 (Dzulhijjah).
	 */
	public int getHijriMonth() {
		return hijriMonth;
	}

	public int getHijriYear() {
		return hijriYear;
	}

	public String getHijriMonthName() {
		return NAMA_BULAN[hijriMonth - 1];
	}

	private void hitung() {
		// nomor hari Julian dari tanggal Masehi
		int a = (14 - month) / 12;
		int y = year + 4800 - a;
		int m = month + 12 * a - 3;
		int jd = day + (153 * m + 2) / 5 + 365 * y + y / 4 - y / 100 + y / 400 - 32045;

		// hari Julian ke kalender Hijriah tabular
		int l = jd - 1948440 + 10632;
		int n = (l - 1) / 10631;
		l = l - 10631 * n + 354;
		int j = ((10985 - l) / 5316) * ((50 * l) / 17719) + (l / 5670) * ((43 * l) / 15238);
		l = l - ((30 - j) / 15) * ((17719 * j) / 50) - (j / 16) * ((15238 * j) / 43) + 29;
		hijriMonth = (24 * l) / 709;
		hijriDay = l - (709 * hijriMonth) / 24;
		hijriYear = 30 * n + j - 30;
	}
}
