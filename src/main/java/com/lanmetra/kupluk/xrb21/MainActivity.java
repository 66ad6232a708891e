package com.lanmetra.kupluk.xrb21;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.evernote.android.job.JobManager;
import com.lanmetra.kupluk.R;
import com.lanmetra.kupluk.xrb21.doa.DoaDzikirActivity;
import com.lanmetra.kupluk.xrb21.hadist.HadistActivity;
import com.lanmetra.kupluk.xrb21.hajiumroh.HajiActivity;
import com.lanmetra.kupluk.xrb21.jadwal.JadwalShalatActivity;
import com.lanmetra.kupluk.xrb21.jadwal.KuplukReceiver;
import com.lanmetra.kupluk.xrb21.kajian.KajianActivity;
import com.lanmetra.kupluk.xrb21.rekam.ListRekamanActivity;

/**
 * The launcher screen: one button a feature. Starting it also sends KuplukReceiver its broadcast,
 * so the background job is scheduled without waiting for a reboot.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    public static JobManager mJobManager;
    public static int mLastJobId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        int[] menu = {R.id.btnJadwal, R.id.btnDoa, R.id.btnHadits, R.id.btnHaji, R.id.btnKajian, R.id.btnRekam};
        for (int id : menu) {
            findViewById(id).setOnClickListener(this);
        }

        sendBroadcast(new Intent(this, KuplukReceiver.class));
    }

    @Override
    public void onClick(View view) {
        Class<?> tujuan;
        switch (view.getId()) {
            case R.id.btnJadwal:
                tujuan = JadwalShalatActivity.class;
                break;
            case R.id.btnDoa:
                tujuan = DoaDzikirActivity.class;
                break;
            case R.id.btnHadits:
                tujuan = HadistActivity.class;
                break;
            case R.id.btnHaji:
                tujuan = HajiActivity.class;
                break;
            case R.id.btnKajian:
                tujuan = KajianActivity.class;
                break;
            default:
                tujuan = ListRekamanActivity.class;
                break;
        }
        startActivity(new Intent(this, tujuan));
    }
}
