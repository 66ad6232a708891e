/*
 * Shows today's prayer schedule by taking a position from GPS, or the city stored under
 * "pilihan_kota" when that fails, and combining it with the device time zone, the chosen angles
 * and the mazhab in PerhitunganShalat. onCreate shows the five times as HH:MM:SS and writes their
 * hours and minutes to the KuplukService.JADWAL preferences. useDefaultLocation does the same
 * calculation and storage for a stored city. onResume and changes to the location preference
 * rebuild the calculation object. The header also shows the Gregorian and Hijri dates.
 */
package com.lanmetra.kupluk.xrb21.jadwal;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmetra.kupluk.R;
import com.lanmetra.kupluk.xrb21.Calendar.HijriCalendar;
import com.lanmetra.kupluk.xrb21.MainActivity;
import com.lanmetra.kupluk.xrb21.helpers.GPSTracker;
import com.lanmetra.kupluk.xrb21.helpers.KuplukService;
import com.lanmetra.kupluk.xrb21.helpers.RbHelper;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class JadwalShalatActivity extends AppCompatActivity
        implements
        SharedPreferences.OnSharedPreferenceChangeListener {

	private Context context;

	private SharedPreferences perfs;
	/**
	 * City display names; a stored city id n selects entry n-1, so ids are 1-based.
	 */
	private String[] dataKota;
	private int pilihkota;

	private ImageView ivSetting;

	private TextView tvKota, tvTanggal, waktuSubuh, waktuAshar, waktuMaghrib, waktuIsya,
					 waktuZuhur;

	/**
	 * Tap feedback for the settings icon, fading from full to half opacity.
	 */
	private AlphaAnimation btnAnimasi = new AlphaAnimation(1F, 0.5F);

	public static final String JAM_SUBUH = "jamSubuh";
	private static final String LAST_JOB_ID = "LAST_JOB_ID";
	public static final String MENIT_SUBUH = "menitSubuh";

	Location location;
	private GPSTracker gps;
	FormatWaktu subuh, zuhur, ashar, maghrib, isya;
	PerhitunganShalat shalat;
	private int mLastJobId;

	private int hari, bulan, tahun;
	private double zonaWaktu;
	public String metode = "";
	public boolean isRegistered = false;
	private int mazhab;

	private float sudutSubuh, sudutIsya;

	/**
	 * Coordinates from the last successful GPS read. They stay 0 until one succeeds, and
	 * registerListeners passes them on as they are.
	 */
	private double lat = 0, lng = 0;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jadwal_shalat);

		// Runs before the preferences, views and date fields below are set, so the calculation it
		// builds gets zero coordinates, date and time zone. Step #4 assigns shalat again with real
		// inputs.
		registerListeners();

		context = getApplicationContext();
		perfs = PreferenceManager.getDefaultSharedPreferences(context);
		// Registering lets onSharedPreferenceChanged redo the location lookup when the location
		// preference changes.
		perfs.registerOnSharedPreferenceChangeListener(this);
		dataKota = getResources().getStringArray(R.array.state_names);

		setupView();

		try {
			// Any failure in this block falls to the catch, which loads the stored city and points
			// location at its coordinates. Failures include a null location from the tracker,
			// which fails at getLatitude, and a geocoder error.
			gps = new GPSTracker(context);
			location = gps.getLocations();

			lat=location.getLatitude();
			lng=location.getLongitude();

			Geocoder geo = new Geocoder(getApplicationContext(), Locale.getDefault());
			List<Address> addresses = geo.getFromLocation(lat, lng, 1);
			// Only the first geocoder result is requested. In both branches below the label shows
			// that result's second address line, and it shows "-" when nothing is found.
			if (addresses.isEmpty()) {
				tvKota.setText("-");
			} else {
				if (addresses.size() > 0) {
					String cityName = addresses.get(0).getAddressLine(0);
					String stateName = addresses.get(0).getAddressLine(1);
					String countryName = addresses.get(0).getAddressLine(2);


					if (!cityName.equalsIgnoreCase("") && !cityName.equalsIgnoreCase("null")) {
						tvKota.setText(stateName);
					} else {
						tvKota.setText(stateName);
					}
				}
			}


		}catch (Exception e){
			// Besides setting the label, this sets the location field, so the calculation at step
			// #4 uses the stored city's coordinates.
			useDefaultLocation(perfs, "pilihan_kota");
			e.printStackTrace();
		}

		// #1 - Hari Ini
		Calendar calendar = Calendar.getInstance();

		// Calendar months are 0-based, so +1 gives the 1-12 month that the Hijri conversion
		// receives.
		HijriCalendar hijriCalendar = new HijriCalendar(calendar.get(Calendar.YEAR),

				calendar.get(Calendar.MONTH) + 1,
				calendar.get(Calendar.DAY_OF_MONTH));

		// #2 - Tanggal Hijriah
		hijriCalendar.getHicriTakvim();

		String _bugunGunu = Integer.toString(hijriCalendar.getHijriDay());
		String _bugunAyi = Integer.toString(hijriCalendar.getHijriMonth());
		String _bugunYili = Integer.toString(hijriCalendar.getHijriYear());
		String gunluk = hijriCalendar.getHijriMonthName();

		// The label reads weekday, day month year, then " / ", then Hijri day, month name and
		// year.
		tvTanggal.setText(hariIni() + ", " + dateNow() + " / " + _bugunGunu + " " + gunluk + " " + _bugunYili);

		// #3 - Perhitungan Dasar Untuk Jadwal Sholat
		Calendar c = Calendar.getInstance();
		hari = c.get(Calendar.DATE);
		bulan = c.get(Calendar.MONTH) + 1;
		tahun = c.get(Calendar.YEAR);

		zonaWaktu = RbHelper.getZonaWaktu();

		metode = Pengaturan.getMetodePerhitungan(this);

		// The first character of the method setting picks the sudutSubuh and sudutIsya pair; for
		// example, '2' gives 15 and 15. Any other character leaves the previous values, which are
		// 0 on a freshly created activity.
		switch (metode.charAt(0)) {
			case '0' :
				sudutSubuh = 20.0f;
				sudutIsya = 18.0f;
				break;
			case '1' :
				sudutSubuh = 18.0f;
				sudutIsya = 18.0f;
				break;
			case '2' :
				sudutSubuh = 15.0f;
				sudutIsya = 15.0f;
				break;
			case '3' :
				sudutSubuh = 17.0f;
				sudutIsya = 18.0f;
				break;
			case '4' :
				sudutSubuh = 18.0f;
				sudutIsya = 18.5f;
				break;
			case '5' :
				sudutSubuh = 17.5f;
				sudutIsya = 19.5f;
				break;
			default :
				break;
		}

		String mzb = Pengaturan.getMazhab(this);
		char m = mzb.charAt(0);
		// A setting starting with '0' maps to mazhab 1, and every other first character maps to 2.
		mazhab = (m == '0') ? 1 : 2;

		RbHelper.pre("zona waktu " + zonaWaktu);

		// #4 - Proses Perhitungan Jadwal Sholat
		try{
			// After a GPS failure this succeeds only if useDefaultLocation managed to set
			// location. If location is still null, the catch retries the stored city, but that
			// instance is not kept in shalat.
			shalat = new PerhitunganShalat(location.getLatitude(), location.getLongitude(), 50.0,
					zonaWaktu, hari, bulan, tahun);
		}catch (NullPointerException ex){
			useDefaultLocation(perfs, "pilihan_kota");
			ex.printStackTrace();
		}


		// When the constructor above threw, shalat still holds whatever registerListeners assigned
		// earlier.
		if (shalat != null) {
			// Tentukan sudut
			shalat.setSudutSubuh(sudutSubuh);
			shalat.setSudutIsya(sudutIsya);
			// Tentukan mazhab
			shalat.setMazhab(mazhab);

			FormatWaktu subuh = new FormatWaktu(shalat.getWaktuSubuh());
			FormatWaktu zuhur = new FormatWaktu(shalat.getWaktuZuhur());
			FormatWaktu ashar = new FormatWaktu(shalat.getWaktuAshar());
			FormatWaktu maghrib = new FormatWaktu(shalat.getWaktuMaghrib());
			FormatWaktu isya = new FormatWaktu(shalat.getWaktuIsya());


			// Each part is zero-padded to two digits, so 7 becomes "07" and 12 stays "12". The
			// same three steps repeat for every prayer below.
			String jamSubuh = String.valueOf(subuh.getJam());
			if (jamSubuh.length() == 1) {
				jamSubuh = "0"+jamSubuh;
			}

			String menitSubuh = String.valueOf(subuh.getMenit());
			if (menitSubuh.length() == 1) {
				menitSubuh = "0"+ menitSubuh;
			}

			String detikSubuh = String.valueOf(subuh.getDetik());
			if (detikSubuh.length() == 1) {
				detikSubuh = "0"+ detikSubuh;
			}

			waktuSubuh.setText(jamSubuh + ":" + menitSubuh + ":" + detikSubuh);

			RbHelper.pre("waktu shubuh : " + jamSubuh);

			String jamZuhur = String.valueOf(zuhur.getJam());
			if (jamZuhur.length() == 1) {
				jamZuhur = "0"+jamZuhur;
			}

			String menitZuhur = String.valueOf(zuhur.getMenit());
			if (menitZuhur.length() == 1) {
				menitZuhur = "0"+
						menitZuhur;
			}


			String detikZuhur = String.valueOf(zuhur.getDetik());
			if (detikZuhur.length() == 1) {
				detikZuhur = "0"+
						detikZuhur;
			}

			waktuZuhur.setText(jamZuhur + ":" + menitZuhur + ":" + detikZuhur);

			String jamAshar = String.valueOf(ashar.getJam());
			if (jamAshar.length() == 1) {
				jamAshar = "0"+
						jamAshar;
			}

			String menitAshar = String.valueOf(ashar.getMenit());
			if (menitAshar.length() == 1) {
				menitAshar = "0"+
						menitAshar;
			}

			String detikAshar = String.valueOf(ashar.getDetik());
			if (detikAshar.length() == 1) {
				detikAshar = "0"+
						detikAshar;
			}

			waktuAshar.setText(jamAshar + ":" + menitAshar + ":" + detikAshar);

			String jamMagrib = String.valueOf(maghrib.getJam());
			if (jamMagrib.length() == 1) {
				jamMagrib = "0"+
						jamMagrib;
			}

			String menitMagrib = String.valueOf(maghrib.getMenit());
			if (menitMagrib.length() == 1) {
				menitMagrib = "0"+
						menitMagrib;
			}

			String detikMagrib = String.valueOf(maghrib.getDetik());
			if (detikMagrib.length() == 1) {
				detikMagrib = "0"+
						detikMagrib;
			}

			waktuMaghrib.setText(jamMagrib + ":" + menitMagrib + ":" + detikMagrib);

			String jamIsya = String.valueOf(isya.getJam());
			if (jamIsya.length() == 1) {
				jamIsya = "0"+
						jamIsya;
			}

			String menitIsya = String.valueOf(isya.getMenit());
			if (menitIsya.length() == 1) {
				menitIsya = "0"+
						menitIsya;
			}

			String detikIsya = String.valueOf(isya.getDetik());
			if (detikIsya.length() == 1) {
				detikIsya = "0"+
						detikIsya;
			}

			// #5 - Tampilkan Data
			waktuIsya.setText(jamIsya + ":" + menitIsya + ":" + detikIsya);

			// disiapkan untuk pendeteksi waktu shalat
			SharedPreferences data = getSharedPreferences(KuplukService.JADWAL, Context.MODE_PRIVATE);
			SharedPreferences.Editor editor = data.edit();
			editor.putInt("jSubuh", subuh.getJam());
			editor.putInt("mSubuh", subuh.getMenit());
			editor.putInt("jZuhur", zuhur.getJam());
			editor.putInt("mZuhur", zuhur.getMenit());
			editor.putInt("jAshar", ashar.getJam());
			editor.putInt("mAshar", ashar.getMenit());
			editor.putInt("jMaghrib", maghrib.getJam());
			editor.putInt("mMaghrib", maghrib.getMenit());
			editor.putInt("jIsya", isya.getJam());
			editor.putInt("mIsya", isya.getMenit());
			// commit writes synchronously, so the values are saved before onCreate continues.
			editor.commit();
		} else {
			RbHelper.pre("tidak dapat jadwal");
		}

	}

	private void setupView(){
		waktuSubuh = (TextView) findViewById(R.id.tvJadwalShubuh);
		waktuZuhur = (TextView) findViewById(R.id.tvJadwalDzuhur);
		waktuAshar = (TextView) findViewById(R.id.tvJadwalAshar);
		waktuMaghrib = (TextView) findViewById(R.id.tvJadwalMagrib);
		waktuIsya = (TextView) findViewById(R.id.tvJadwalIsya);

		tvKota = (TextView) findViewById(R.id.tvJadwalKota);
		tvTanggal = (TextView) findViewById(R.id.tvJadwalTanggal);
		ivSetting = (ImageView) findViewById(R.id.ivJadwalSetting);

		// Opens the settings screen and finishes this activity, so this screen does not stay on
		// the back stack under settings.
		ivSetting.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				v.startAnimation(btnAnimasi);
				Intent intent = new Intent();
				intent.setClass(getApplicationContext(), Pengaturan.class);
				startActivity(intent);
				finish();
			}
		});
	}


	/**
	 * Falls back to the city chosen in preferences. The string under key (Jakarta's id when the
	 * key is missing) is parsed as a 1-based id; for example, "3" selects dataKota[2] and
	 * LocationEnum.values()[2]. It sets the label and the location field, computes the times with
	 * the current angles and mazhab, and stores hours and minutes as onCreate does. It returns the
	 * calculation, or null after a NullPointerException.
	 */
	public PerhitunganShalat useDefaultLocation(SharedPreferences perfs, String key) {
		PerhitunganShalat shalat;

		try {
			System.out.println("String Kota: " + perfs.getString(key, "" + LocationEnum.MENU_JAKARTA.getId()));
			int defLocationID = Integer.parseInt(perfs.getString(key, ""+ LocationEnum.MENU_JAKARTA.getId()));

			System.out.println("---------- Default ID Kota: " + defLocationID);
			tvKota.setText(dataKota[defLocationID-1]);

			LocationEnum locationEnum = LocationEnum.values()[defLocationID-1];

			// This assigns the field, so callers that continue after this method use the stored
			// city's coordinates.
			location = locationEnum.getLocation();

			System.out.println("Latitude: " + location.getLatitude());
			System.out.println("Longitude: " + location.getLongitude());

			Calendar c = Calendar.getInstance();

			int hari = c.get(Calendar.DATE);
			int bulan = c.get(Calendar.MONTH)+1;
			int tahun = c.get(Calendar.YEAR);
			double zonaWaktu = RbHelper.getZonaWaktu();

			shalat = new PerhitunganShalat(location.getLatitude(), location.getLongitude(), 50,
					zonaWaktu, hari, bulan, tahun);
			// The chosen angles and mazhab, as onCreate sets them (still 0 on onCreate's first
			// call, whose stored times onCreate then writes again).
			shalat.setSudutSubuh(sudutSubuh);
			shalat.setSudutIsya(sudutIsya);
			shalat.setMazhab(mazhab);



			if (shalat != null) {
				FormatWaktu subuh = new FormatWaktu(shalat.getWaktuSubuh());
				FormatWaktu zuhur = new FormatWaktu(shalat.getWaktuZuhur());
				FormatWaktu ashar = new FormatWaktu(shalat.getWaktuAshar());
				FormatWaktu maghrib = new FormatWaktu(shalat.getWaktuMaghrib());
				FormatWaktu isya = new FormatWaktu(shalat.getWaktuIsya());

				// disiapkan untuk pendeteksi waktu shalat
				SharedPreferences data = getSharedPreferences(KuplukService.JADWAL, Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = data.edit();
				editor.putInt("jSubuh", subuh.getJam());
				editor.putInt("mSubuh", subuh.getMenit());
				editor.putInt("jZuhur", zuhur.getJam());
				editor.putInt("mZuhur", zuhur.getMenit());
				editor.putInt("jAshar", ashar.getJam());
				editor.putInt("mAshar", ashar.getMenit());
				editor.putInt("jMaghrib", maghrib.getJam());
				editor.putInt("mMaghrib", maghrib.getMenit());
				editor.putInt("jIsya", isya.getJam());
				editor.putInt("mIsya", isya.getMenit());
				editor.commit();
			}


		}catch (NullPointerException ex){
			RbHelper.pre("error set default location");
			ex.getMessage();
			ex.printStackTrace();
			return null;
		}



		return shalat;
	}

	/**
	 * Maps today's English weekday abbreviation to its Indonesian name.
	 */
	public String hariIni(){
		String hari = null;
		// English day abbreviations are compared below
		DateFormat df = new SimpleDateFormat("E", Locale.US);
		Date today = Calendar.getInstance().getTime();
		String day = df.format(today);

		if (day.equalsIgnoreCase("Sun")) {
			hari = "Minggu";
		} else if (day.equalsIgnoreCase("Mon")) {
			hari = "Senin";
		} else if (day.equalsIgnoreCase("Tue")) {
			hari = "Selasa";
		} else if (day.equalsIgnoreCase("Wed")) {
			hari = "Rabu";
		} else if (day.equalsIgnoreCase("Thu")) {
			hari = "Kamis";
		} else if (day.equalsIgnoreCase("Fri")) {
			hari = "Jum'at";
		} else if (day.equalsIgnoreCase("Sat")) {
			hari = "Sabtu";
		}
		return hari;
	}

	public String dateNow(){
		// Day and year are numeric, while the month abbreviation follows the device language.
		DateFormat df = new SimpleDateFormat("dd MMM yyyy", Locale.getDefault());
		Date today = Calendar.getInstance().getTime();
		String reportDate = df.format(today);
		return reportDate;
	}

	@Override
	public void onBackPressed(){
		Intent intent = new Intent();
		intent.setClass(this, MainActivity.class);
		startActivity(intent);
		finish();
	}

	/**
	 * Builds a calculation from the current lat, lng, date fields and time zone, then sets
	 * isRegistered. When called from onCreate all of those inputs are still 0.
	 */
	private void registerListeners() {
		SharedPreferences perfs = PreferenceManager
				.getDefaultSharedPreferences(JadwalShalatActivity.this.getApplicationContext());

		try{
			shalat = new PerhitunganShalat(lat, lng, 50.0,
					zonaWaktu, hari, bulan, tahun);

		}catch (NullPointerException e){
			// The instance returned here is not assigned to shalat.
			useDefaultLocation(perfs, "pilihan_kota");
		}


		isRegistered = true;
	}

	@Override
    public void onResume() {
        super.onResume();
        metode = Pengaturan.getMetodePerhitungan(this);
		// Clears any shown azan notification, which has id KuplukService.NOTIF_ID_AZAN, whenever
		// this screen comes to the front.
		NotificationManager mNM = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);
		mNM.cancel(KuplukService.NOTIF_ID_AZAN);

		registerListeners();
    }

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Only the key named by R.string.state_location_pref_key triggers work, and changes to
		// other keys are ignored.
		final String defaultLocationPerfKey = getString(R.string.state_location_pref_key);

		if(defaultLocationPerfKey.equals(key)) {
			// Repeats onCreate's GPS and geocoder steps and rebuilds shalat from the stored date
			// fields and time zone. Any exception falls back to the city stored under
			// "pilihan_kota".
			try {
				gps = new GPSTracker(context);
				location = gps.getLocations();

				lat=location.getLatitude();
				lng=location.getLongitude();

				Geocoder geo = new Geocoder(getApplicationContext(), Locale.getDefault());
				List<Address> addresses = geo.getFromLocation(lat, lng, 1);
				if (addresses.isEmpty()) {
					tvKota.setText("-");
				} else {
					if (addresses.size() > 0) {
						String cityName = addresses.get(0).getAddressLine(0);
						String stateName = addresses.get(0).getAddressLine(1);
						String countryName = addresses.get(0).getAddressLine(2);

						if (!cityName.equalsIgnoreCase("") && !cityName.equalsIgnoreCase("null")) {
							tvKota.setText(stateName);
						} else {
							tvKota.setText(stateName);
						}
					}
				}

				shalat = new PerhitunganShalat(location.getLatitude(), location.getLongitude(), 50.0,
						zonaWaktu, hari, bulan, tahun);
			}catch (NullPointerException ex){
				useDefaultLocation(sharedPreferences, "pilihan_kota");
				ex.printStackTrace();
			}catch (Exception e){
				useDefaultLocation(sharedPreferences, "pilihan_kota");
				e.printStackTrace();
			}

		}
	}
}
