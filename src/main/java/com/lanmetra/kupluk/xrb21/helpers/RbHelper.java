package com.lanmetra.kupluk.xrb21.helpers;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;
import android.widget.Toast;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Small shared helpers: network state, log lines, toasts and date text.
 */
public class RbHelper {
    public static final String TAG = "kupluk";

    private static final String[] NAMA_BULAN = {"Januari", "Februari", "Maret", "April", "Mei", "Juni",
            "Juli", "Agustus", "September", "Oktober", "November", "Desember"};

    public static boolean isOnline(Context c) {
        ConnectivityManager cm = (ConnectivityManager) c.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnected();
    }

    /**
     * A toast, because callers also pass the application context, where a dialog cannot be shown.
     */
    public static void alertMessageNoInternet(Context c) {
        Toast.makeText(c, "Tidak ada koneksi internet. Periksa koneksi Anda lalu coba lagi.", Toast.LENGTH_LONG).show();
    }

    public static void pre(String msg) {
        Log.d(TAG, msg);
    }

    public static void log(String msg) {
        Log.i(TAG, msg);
    }

    public static void pesan(Context c, String msg) {
        Toast.makeText(c, msg, Toast.LENGTH_SHORT).show();
    }

    /** Today, yyyy-MM-dd. */
    public static String tglSekarang() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** Now, yyyy-MM-dd HH:mm:ss. */
    public static String tglJamSekarang() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    /** Now, yyyyMMdd_HHmmss: no spaces or colons, so it can be part of a file name. */
    public static String tglJamSekarangFile() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
    }

    /**
     * "2026-12-18 19:30:00" gives "18 Desember 2026 19:30": the time is the fourth space-separated
     * token, which the kajian alarm reads. Text that is not such a date is given back unchanged.
     */
    public static String tglJamToInd(String tglJam) {
        try {
            Date d = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).parse(tglJam);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            return cal.get(Calendar.DAY_OF_MONTH) + " " + NAMA_BULAN[cal.get(Calendar.MONTH)] + " "
                    + cal.get(Calendar.YEAR) + " " + new SimpleDateFormat("HH:mm", Locale.US).format(d);
        } catch (ParseException e) {
            return tglJam;
        }
    }

    /** The Indonesian month name of a yyyy-MM-dd... date, e.g. "2026-12-18 19:30:00" gives "Desember". */
    public static String convertMoth(String date) {
        return NAMA_BULAN[Integer.parseInt(date.substring(5, 7)) - 1];
    }

    /** The device's time zone offset from UTC now, in hours (daylight saving included). */
    public static double getZonaWaktu() {
        return TimeZone.getDefault().getOffset(System.currentTimeMillis()) / 3600000.0;
    }
}
