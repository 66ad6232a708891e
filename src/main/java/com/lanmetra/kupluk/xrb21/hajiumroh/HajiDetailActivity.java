/*
 * Shows one Haji entry: its title, doa text, arti text and a picture from the "haji/" asset
 * folder. onCreate picks the entry by the "posisi" index that HajiActivity sends, then setupView
 * binds the views; the toolbar home button acts as back.
 */
package com.lanmetra.kupluk.xrb21.hajiumroh;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.lanmetra.kupluk.R;
import com.lanmetra.kupluk.xrb21.models.Haji;
import com.mikhaellopez.circularimageview.CircularImageView;

import java.io.IOException;
import java.io.InputStream;

public class HajiDetailActivity extends AppCompatActivity {

    private Haji haji;
    private TextView tvJudul, tvDoa, tvKet, tvMukadimmah;
    private CircularImageView ivCover;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_haji_detail);

        // Defaults to 0 without the extra. HajiActivity.data holds the entries in DataHaji's order;
        // in a process restored at this screen it is null, and DataHaji gives them again.
        int posisi = getIntent().getIntExtra("posisi", 0);
        haji = (HajiActivity.data != null ? HajiActivity.data : new DataHaji().getData()).get(posisi);

        setupView();
    }

    private void setupView(){
        tvJudul = (TextView)findViewById(R.id.tvHajiJudul);
        tvDoa = (TextView)findViewById(R.id.tvHajiDoa);
        tvKet = (TextView)findViewById(R.id.tvHajiKeterangan);
        ivCover = (CircularImageView) findViewById(R.id.ivHajiCover);
        tvMukadimmah = (TextView)findViewById(R.id.tvHajiMukadimmah);

        tvJudul.setText(haji.getHajiJudul());
        tvDoa.setText(haji.getHajiDoa());
        tvKet.setText(haji.getHajiArti());


        // Same asset lookup as the list rows; a missing file prints a stack trace and leaves the
        // image view as the layout set it.
        AssetManager assetManager = getAssets();
        try {
            InputStream is = assetManager.open("haji/"+haji.getHajiImage());
            Bitmap bitmap = BitmapFactory.decodeStream(is);
            ivCover.setImageBitmap(bitmap);
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // An empty doa or arti string hides its view with GONE, so it takes no space in the
        // layout.
        if(haji.getHajiDoa().equalsIgnoreCase("")){
            tvDoa.setVisibility(View.GONE);
        }

        if(haji.getHajiArti().equalsIgnoreCase("")){
            tvKet.setVisibility(View.GONE);
        }

        // These four ids are compared as strings and get the doa text at 16 scaled pixels; every
        // other entry keeps the size from the layout.
        if(haji.getIdHaji().equals("24") || haji.getIdHaji().equals("22") || haji.getIdHaji().equals("18") || haji.getIdHaji().equals("14")){
            tvDoa.setTextSize(16);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {


        // True marks the home press as handled; any other item goes to the parent, whose result is
        // returned.
        boolean retVal = true;
        switch (item.getItemId()) {

            case android.R.id.home:   // id home yang sudah siap defaultnya pada parent
                onBackPressed();
                break;
            default:
                retVal = super.onOptionsItemSelected(item);
                break;

        }

        return retVal;

    }
}
