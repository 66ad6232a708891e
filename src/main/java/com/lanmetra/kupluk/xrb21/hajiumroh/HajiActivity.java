/*
 * Shows a list of Haji entries built by DataHaji, each row with a title and a picture read from
 * the app's assets under "haji/", and opens HajiDetailActivity for a tapped row. onCreate sets the
 * layout, creates an empty static data list and wires the list click in setupView. Only when
 * RbHelper.isOnline reports true does it fill the list through getData; a banner ad request is
 * made either way. The static data field is shared with HajiDetailActivity, which looks up the
 * tapped entry in it by the position passed in the "posisi" extra, so both must see the same
 * order.
 */
package com.lanmetra.kupluk.xrb21.hajiumroh;

import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lanmetra.kupluk.R;
import com.lanmetra.kupluk.xrb21.helpers.RbHelper;
import com.lanmetra.kupluk.xrb21.models.Haji;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class HajiActivity extends AppCompatActivity {
    /**
     * Static so HajiDetailActivity can read it; getData replaces it with DataHaji's list, and it
     * stays the empty list made in onCreate when offline or when loading fails.
     */
    public static ArrayList<Haji> data;

    private AQuery aq;

    private CustomAdapter adapter;
    private ListView lvData;
    private Context c;
    private AlphaAnimation btnAnimasi = new AlphaAnimation(1F, 0.5F);


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_haji);

        c = this;

        aq = new AQuery(c);
        data = new ArrayList<Haji>();
        // setupView must run before getData, because getData sets the adapter on the ListView that
        // setupView looks up.
        setupView();

        if(!RbHelper.isOnline(c)){
            RbHelper.alertMessageNoInternet(c);
        }
        else{
            getData();
        }

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    private void setupView(){
        lvData = (ListView)findViewById(R.id.lvData);
        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int posisi, long l) {
                view.startAnimation(btnAnimasi);
                Intent i = new Intent(c, HajiDetailActivity.class);
                // The row position is used directly as the index into data, which works because
                // the adapter copies data in the same order.
                i.putExtra("posisi", posisi);
                startActivity(i);
            }
        });
    }

    private void getData(){
        // Clears the list made in onCreate; the next steps replace the reference, so if DataHaji
        // throws, data stays this empty list.
        data.clear();

        try{
            DataHaji h = new DataHaji();
            data = h.getData();
            adapter = new CustomAdapter(c, data);
            lvData.setAdapter(adapter);
        }
        catch (Exception e) {
            e.printStackTrace();
            RbHelper.pesan(c, "Error get data, please try again.");
        }


    }

    /**
     * Holds its own copy of the list given at construction, so replacing or changing
     * HajiActivity.data afterwards does not change the rows.
     */
    private class CustomAdapter extends BaseAdapter {
        private ArrayList<Haji> dataz;
        private Context context;
        private LayoutInflater inflater = null;

        public CustomAdapter(Context c, ArrayList<Haji> data) {
            this.context = c;

            dataz = new ArrayList<Haji>();
            dataz.addAll(data);
        }

        public int getCount() {
            return dataz.size();
        }

        /**
         * Adds to the adapter's copy only, not to HajiActivity.data.
         */
        public void add(Haji s) {
            dataz.add(s);
        }


        public Object getItem(int position) {
            return position;
        }

        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses the row view when one is passed in, taking its ViewHolder from the tag, so
         * findViewById runs only when a row is first inflated.
         */
        public View getView(int position, View view, ViewGroup parent) {
            View vi = view;
            ViewHolder holder;
            if (vi == null) {
                inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                vi = inflater.inflate(R.layout.item_haji, null);

                holder = new ViewHolder();

                holder.tvNama = (TextView) vi.findViewById(R.id.tvJudul);
                holder.ivPicture = (CircularImageView)vi.findViewById(R.id.ivCover);
                holder.linear = (LinearLayout) vi.findViewById(R.id.linearBack);
                vi.setTag(holder);
            } else {
                holder = (ViewHolder) vi.getTag();
            }


            Haji x = dataz.get(position);
            holder.tvNama.setText(x.getHajiJudul());

            AssetManager assetManager = getAssets();
            // The picture file name is joined to the "haji/" asset folder; on IOException only the
            // stack trace is printed and the row keeps whatever image its view already showed.
            try {
                InputStream is = assetManager.open("haji/"+x.getHajiImage());
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                holder.ivPicture.setImageBitmap(bitmap);
                is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            return vi;
        }

        private class ViewHolder {
            TextView tvNama;
            LinearLayout linear;
            CircularImageView ivPicture;
        }
    }
}
