/*
 * An Android started service that, on each start request, reloads prayer times and kajian schedule
 * values from the "jadwal" preferences file into its public fields. It then asks the system to
 * restart it if it is killed. It cannot be bound, and it can also wipe a separate notification
 * preferences file through DestroyNotifikasi.
 */
package com.lanmetra.kupluk.xrb21.helpers;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.IBinder;

public class KuplukService extends Service {
    /**
     * Name of the private SharedPreferences file that initJamMenit reads every schedule value
     * from.
     */
    public  static final  String JADWAL="jadwal";
    // variabel untuk jam dan menit notifikasi
    public int jSubuh, mSubuh, jZuhur, mZuhur, jAshar, mAshar, jMaghrib, mMaghrib, jIsya, mIsya;
    public static int NOTIF_ID_AZAN = 121;
    public static int NOTIF_ID_KAJIAN = 122;
    boolean startKajian = false;
    public String mode="";
    final  Handler myHandler=new Handler();
    private boolean showCount = true;
    private String resMsg;
    private String resSuccess;
    private String resStatus;
    public int totKajian;

    public int thn;
    public int bln;
    public  int tgl;

    public int modekajian;

    public String datesKajian;
    public int idKajian;
    public int jumKajian;
    public int jumKajianBaru;
    public int jKajian;
    public int mKajian;

    private NotificationManager mNM;

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means no client can bind, so the service only runs through
        // startService-style start requests.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();

    }

    /**
     * Each prayer time is stored as an hour key (j prefix) and a minute key (m prefix); when a key
     * is absent getInt returns -1, so -1 means that time was never saved. The kajian values fall
     * back to fixed defaults instead.
     */
    private void initJamMenit(){
        SharedPreferences prefJam = getSharedPreferences(JADWAL, Context.MODE_PRIVATE);
        this.jSubuh     = prefJam.getInt("jSubuh", -1);
        this.mSubuh     = prefJam.getInt("mSubuh", -1);
        this.jZuhur     = prefJam.getInt("jZuhur",-1);
        this.mZuhur     = prefJam.getInt("mZuhur",-1);
        this.jAshar     = prefJam.getInt("jAshar",-1);
        this.mAshar     = prefJam.getInt("mAshar",-1);
        this.jMaghrib   = prefJam.getInt("jMaghrib",-1);
        this.mMaghrib   = prefJam.getInt("mMaghrib",-1);
        this.jIsya      = prefJam.getInt("jIsya",-1);
        this.mIsya      = prefJam.getInt("mIsya",-1);
        this.idKajian   = prefJam.getInt("idKajian",1);
        this.jKajian    = prefJam.getInt("jKajian",4);
        this.mKajian    = prefJam.getInt("mKajian",10);
        this.jumKajian  = prefJam.getInt("jumKajian",0);
        this.tgl        = prefJam.getInt("tgl",2);
        this.bln        = prefJam.getInt("bln",2);
        this.thn        = prefJam.getInt("thn",4);
        this.modekajian = prefJam.getInt("modekajian",2);
        // Joined as day-month-year with no zero padding; with every default (tgl 2, bln 2, thn 4)
        // the result is "2-2-4".
        this.datesKajian=Integer.toString(tgl)+"-"+Integer.toString(bln)+"-"+Integer.toString(thn);

    }

    // Clears the stored notification preferences
    public void DestroyNotifikasi() {
        try {
            SharedPreferences settings = getSharedPreferences(Config.PREF_FILE_NOTIKASI, Context.MODE_PRIVATE);
            // clear() removes every key in that file, and commit() writes it synchronously before
            // returning.
            settings.edit().clear().commit();
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Preferences are reread on every start so a newly saved schedule is picked up. The intent
        // is not read, so the null intent a START_STICKY restart can deliver does not matter here.
        initJamMenit();
        return START_STICKY;
    }

}
