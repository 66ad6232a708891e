/*
 * Shows one entry fetched by the id passed as hadits_id. A background thread reads the JSON,
 * stores judul, hadist and ringkasan in fields, and posts createLayout to the main thread.
 * createLayout fills the views, hides sections whose value is the text null, and builds the share
 * text and intent. The share menu may be created before or after that, so each side hands the
 * intent to the provider if the other is already there. The menu also copies the share text and
 * steps the font sizes up or down by 2.
 */
package com.lanmetra.kupluk.xrb21.hadist;

import android.app.ProgressDialog;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.ClipboardManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lanmetra.kupluk.R;
import com.lanmetra.kupluk.xrb21.helpers.JSONParse;
import com.lanmetra.kupluk.xrb21.helpers.RbHelper;
import com.lanmetra.kupluk.xrb21.helpers.RbShareActionProvider;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class HadistDetailActivity extends AppCompatActivity {

    /**
     * Made on the main thread, so loadDetail posted from the worker thread runs there.
     */
    final Handler myHandler = new Handler();
    ProgressDialog dialog;

    private TextView txtJudul;
    private TextView txtHadist;
    private TextView txtRingkasan;

    /**
     * Written by the worker thread in GetDoaDetail and read by createLayout only after the post to
     * myHandler.
     */
    private String judul;
    private String hadist;
    private String ringkasan;
    private String tanggal;

    // share action
    private RbShareActionProvider myShareActionProvider;
    /**
     * Built by createLayout; it stays null until the detail has loaded.
     */
    private Intent shareIntent;

    // zoom text
    private int zoomTeks = 14;
    /**
     * Current sizes in sp, 14 for the body and 18 for the title at start, changed by 2 per zoom
     * step.
     */
    private int zoomJudul = 18;

    // share FB
    private String share_content_fb = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doa_detail);

        // The id goes into the URL as it is; a missing extra is null, which string concatenation
        // turns into the text null.
        String id_doa = getIntent().getStringExtra("hadits_id");

        setTitle("Hadist");

        dialog = new ProgressDialog(this);
        dialog.setMessage("Loading..");
        dialog.show();

        // The network read runs on a plain thread, not the main thread; its results reach the
        // views only through myHandler.
        new Thread(new Runnable() {
            public void run() {
                GetDoaDetail("http://api.example/api/admin.php?mib=baca-kumpulan-hadits&id="+id_doa);
            }
        }).start();

        // Find the AdView as defined in your layout
        AdView mAdView = (AdView) findViewById(R.id.adView);

        // Request an ad to be loaded into the AdView
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Initialize Facebook sdk
        FacebookSdk.sdkInitialize(getApplicationContext());
        AppEventsLogger.activateApp(this);

    }

    /**
     * Runs on the worker thread. The response must have pages, rows and results; if results holds
     * several entries the last one fills the fields, and an empty results counts as a failure.
     */
    private void GetDoaDetail(String url) {

        JSONParse jParser = new JSONParse();
        // A null result throws NullPointerException at the first getString, which the catch
        // below takes as a failure.
        JSONObject json = jParser.getJSONObjFromUrl(url);

        System.out.println("---------------- url: " + url);
        System.out.println("---------------- json: " + json);
        // Check your log cat for JSONArray

        try {
            // pages and rows are read only, so a response lacking either fails here.
            String total_page = json.getString("pages");

            String total_data = json.getString("rows");

            JSONArray DataDoa = json.getJSONArray("results");

            //	JSON array
            for(int i = 0; i < DataDoa.length(); i++){
                JSONObject obj = DataDoa.getJSONObject(i);

                // ambil data dari json
                String id = obj.getString("hadist_id");
                judul = obj.getString("judul");
                hadist = obj.getString("hadist");
                ringkasan = obj.getString("ringkasan");
                tanggal = obj.getString("tanggal");

                // Provisional share text; createLayout replaces it with one built from the shown
                // views.
                share_content_fb = judul+"\n\n"+hadist+"\n\n"+ringkasan;

            }
            if (DataDoa.length() == 0) throw new JSONException("no entry for " + url);

            // dismiss ProgressBar
            dialog.dismiss();

        } catch (Exception e) {
            // No answer, a missing field or no entry: the dialog goes and there is nothing to lay
            // out.
            e.printStackTrace();
            dialog.dismiss();
            return;
        }

        // run method createLayout()
        myHandler.post(loadDetail);

    }

    // Create runnable for posting
    final Runnable loadDetail = new Runnable() {
        public void run() {
            createLayout();
        }
    };

    // Method untuk menampilkan komponen2 didalam activity ini
    private void createLayout() {

        // Runs on the main thread only after a successful load, so judul, hadist and ringkasan are
        // set.
        txtJudul = (TextView) findViewById(R.id.tvDoaJudul);
        txtJudul.setText(judul);

        txtHadist = (TextView) findViewById(R.id.tvDoaArab);
        // org.json's getString returns the text null for a JSON null, so such a section, or one
        // that literally reads null, is hidden.
        if (hadist.equalsIgnoreCase("null")) {
            txtHadist.setText("");
            txtHadist.setVisibility(View.GONE);
        } else {
            txtHadist.setText(hadist);
        }

        txtRingkasan = (TextView) findViewById(R.id.tvDoaLatin);
        if (ringkasan.equalsIgnoreCase("null")) {
            txtRingkasan.setText("");
            txtRingkasan.setVisibility(View.GONE);
        } else {
            txtRingkasan.setText(ringkasan);
        }

        // Built from the shown text, so a hidden section adds nothing to the shared content.
        share_content_fb = judul+"\n\n"+txtHadist.getText()+"\n\n"+txtRingkasan.getText()+"\n\nDikirim Dari App Sunnah GO download untuk Android anda di http://link.example/app";

        // Kept in shareIntent so that onCreateOptionsMenu can apply it if the menu is built after
        // this.
        Intent myIntent = new Intent();
        myIntent.setAction(Intent.ACTION_SEND);
        myIntent.putExtra(Intent.EXTRA_SUBJECT,"Hadist Shohih - Aplikasi SunnahGo");
        myIntent.putExtra(Intent.EXTRA_TEXT,share_content_fb);
        myIntent.setType("text/plain");
        shareIntent = myIntent;

        // aktifkan shareactionprovider
        if (myShareActionProvider != null) {
            myShareActionProvider.setShareIntent(myIntent);
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // inflate the menu
        // this adds the item to the action bar if it is present
        getMenuInflater().inflate(R.menu.menu_doa_detail, menu);

        // aktifkan utk action share
        // Access the object responsible for
        // putting together the sharing submenu
        MenuItem item = menu.findItem(R.id.menu_share);
        // The cast requires the share item's action provider to be an RbShareActionProvider.
        myShareActionProvider = (RbShareActionProvider)MenuItemCompat.getActionProvider(item);
        // If the detail loaded before the menu, its intent is applied now.
        if (shareIntent != null) myShareActionProvider.setShareIntent(shareIntent);

        myShareActionProvider.setOnShareTargetSelectedListener(new RbShareActionProvider.OnShareTargetSelectedListener() {
            public boolean onShareTargetSelected(RbShareActionProvider source, Intent intent) {

                // define name package for SOCIAL MEDIA
                String packageName = intent.getComponent().getPackageName();
                if (packageName.equals("com.facebook.katana")) { //FACEBOOK

                    RbHelper.pre("fb selected");

                    ShareDialog shareDialog = new ShareDialog(HadistDetailActivity.this);

                    // If the dialog cannot show link content, nothing is shared for this choice.
                    if (ShareDialog.canShow(ShareLinkContent.class)) {

                        ShareLinkContent linkContent = new ShareLinkContent.Builder()
                                .setContentTitle("Hadish Shohih - Aplikasi SunnahGo")
                                .setContentDescription( share_content_fb )
                                .setQuote(share_content_fb)
                                .setContentUrl(Uri.parse("http://link.example/app"))
                                .build();

                        shareDialog.show(linkContent);
                    }

                } else if (packageName.equals("com.twitter.android")) { //TWITTER
                    RbHelper.pre("twitter selected");

                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT,"Hadist Shohih - Aplikasi SunnahGo");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT,share_content_fb);

                    sharingIntent.setPackage("com.twitter.android");
                    startActivity(sharingIntent);

                } else {
                    Intent myIntent = new Intent();
                    myIntent.setAction(Intent.ACTION_SEND);
                    myIntent.putExtra(Intent.EXTRA_SUBJECT,"Hadist Shohih - Aplikasi SunnahGo");
                    myIntent.putExtra(Intent.EXTRA_TEXT,share_content_fb);
                    myIntent.setType("text/plain");
                    myIntent.setPackage(packageName);
                    startActivity(myIntent);
                }

                return true;
            }
        });

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // handle item selection
        switch (item.getItemId()) {

            case R.id.menu_copy:

                copyPin();
                return true;


            // font zoom in
            case R.id.menu_zoom_in:

                if (txtJudul == null) return true; // nothing laid out yet
                zoomTeks = zoomTeks + 2;
                zoomJudul = zoomJudul + 2;

                txtJudul.setTextSize(zoomJudul);
                txtHadist.setTextSize(zoomTeks);
                txtRingkasan.setTextSize(zoomTeks);

                return true;

            // font zoom out
            case R.id.menu_zoom_out:

                if (txtJudul == null) return true;
                // Each size drops by 2 only while above 0: the body, starting at 14, reaches 0 on
                // the seventh tap and the title, starting at 18, on the ninth; later taps change
                // nothing.
                if (zoomJudul > 0) {
                    zoomJudul = zoomJudul - 2;
                    txtJudul.setTextSize(zoomJudul);
                }

                if (zoomTeks > 0) {
                    zoomTeks = zoomTeks - 2;
                    txtHadist.setTextSize(zoomTeks);
                    txtRingkasan.setTextSize(zoomTeks);
                }

                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Copies share_content_fb, which stays empty until a detail has loaded, and shows a short
     * message.
     */
    protected void copyPin(){

        // Before Honeycomb only the older text clipboard exists.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(share_content_fb);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
            // The share text serves as both the clip's label and its content.
            ClipData clip = ClipData.newPlainText(share_content_fb, share_content_fb);
            clipboard.setPrimaryClip(clip);
        }

        RbHelper.pesan(getApplicationContext(), "Dzikir copy to clipboard");

    }

}
