package com.lanmetra.kupluk.xrb21.kajian;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import com.lanmetra.kupluk.R;
import com.lanmetra.kupluk.xrb21.helpers.Config;
import com.lanmetra.kupluk.xrb21.helpers.JSONParse;
import com.lanmetra.kupluk.xrb21.helpers.RbHelper;
import com.lanmetra.kupluk.xrb21.kajian.fragment.KajianHariIniFragment;
import com.lanmetra.kupluk.xrb21.kajian.fragment.ListInputKajianFragment;
import com.lanmetra.kupluk.xrb21.models.LokasiItem;

import io.realm.Realm;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * The Kajian screen: today's kajian and the saved kajian as two pages. The options menu adds a
 * kajian and opens the kajian of a chosen location.
 */
public class KajianActivity extends AppCompatActivity {
    // Opened in onCreate, before the fragments' views are made; the fragments only borrow it.
    public static Realm realm;
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        realm = Realm.getDefaultInstance();
        setContentView(R.layout.activity_kajian);
        dialog = new ProgressDialog(this);

        ViewPager pager = (ViewPager) findViewById(R.id.pagerKajian);
        pager.setAdapter(new KajianPagerAdapter(getSupportFragmentManager()));
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // The saved list is read when its view is made: remake it so an added or edited kajian shows.
        // The state saved at onStop is not yet cleared here; detach plus attach leaves it as it was.
        for (Fragment f : getSupportFragmentManager().getFragments()) {
            if (f instanceof ListInputKajianFragment) {
                getSupportFragmentManager().beginTransaction().detach(f).attach(f).commitAllowingStateLoss();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        realm.close();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_kajian, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.menu_tambah_kajian:
                startActivity(new Intent(this, InputKajianActivity.class));
                return true;
            case R.id.menu_lokasi:
                pilihLokasi();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void pilihLokasi() {
        if (!RbHelper.isOnline(this)) {
            RbHelper.alertMessageNoInternet(this);
            return;
        }
        dialog.setMessage(getString(R.string.kajian_loading));
        dialog.show();
        new Thread(new Runnable() {
            public void run() {
                final ArrayList<LokasiItem> lokasi = getLokasi();
                runOnUiThread(new Runnable() {
                    public void run() {
                        if (!isFinishing()) {
                            dialog.dismiss();
                            showLokasi(lokasi);
                        }
                    }
                });
            }
        }).start();
    }

    /**
     * Blocking; reads {"results":[{"id","nama",...}]} from Config.URL_Lokasi. Empty on failure.
     */
    private ArrayList<LokasiItem> getLokasi() {
        ArrayList<LokasiItem> lokasi = new ArrayList<LokasiItem>();
        try {
            JSONObject json = new JSONParse().getJSONObjFromUrl(Config.URL_Lokasi);
            JSONArray results = json.getJSONArray("results");
            for (int i = 0; i < results.length(); i++) {
                JSONObject obj = results.getJSONObject(i);
                lokasi.add(new LokasiItem(obj.getString("id"), obj.getString("nama")));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return lokasi;
    }

    private void showLokasi(final ArrayList<LokasiItem> lokasi) {
        if (lokasi.isEmpty()) {
            Toast.makeText(this, R.string.kajian_lokasi_kosong, Toast.LENGTH_LONG).show();
            return;
        }
        String[] nama = new String[lokasi.size()];
        for (int i = 0; i < lokasi.size(); i++) {
            nama[i] = lokasi.get(i).getNama();
        }
        new AlertDialog.Builder(this)
                .setTitle(R.string.kajian_pilih_lokasi)
                .setItems(nama, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        Intent i = new Intent(KajianActivity.this, KajianListByLokasiActivity.class);
                        i.putExtra("kajian_id", lokasi.get(which).getId());
                        i.putExtra("lokasi_nama", lokasi.get(which).getNama());
                        startActivity(i);
                    }
                })
                .show();
    }

    private class KajianPagerAdapter extends FragmentPagerAdapter {
        KajianPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            if (position == 0) {
                return KajianHariIniFragment.newInstance();
            }
            return ListInputKajianFragment.newInstance();
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return getString(position == 0 ? R.string.kajian_hari_ini : R.string.kajian_tersimpan);
        }
    }
}
