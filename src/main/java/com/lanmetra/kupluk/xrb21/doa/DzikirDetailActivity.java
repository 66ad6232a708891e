/*
 * Shows one dzikir entry fetched by id from the backend and offers sharing, copying and text zoom
 * for it. onCreate starts a worker thread that downloads and parses the entry into the judul,
 * hadist and ringkasan fields. It then posts loadDetail through myHandler, so createLayout fills
 * the TextViews on the main thread. createLayout and onCreateOptionsMenu may run in either order,
 * so both hand the share intent to the provider through the shared shareIntent field.
 * share_content_fb is the one text that copy, each share target and the Facebook dialog all read.
 */
package com.lanmetra.kupluk.xrb21.doa;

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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.facebook.FacebookSdk;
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

public class DzikirDetailActivity extends AppCompatActivity {
    /**
     * Shown in onCreate and dismissed by GetDoaDetail on both its success and its failure path.
     */
    ProgressDialog dialog;
    /**
     * Built while the activity is constructed on the main thread, so runnables posted to it run
     * there and may touch views.
     */
    final Handler myHandler = new Handler();
    private String judul, hadist, tanggal, ringkasan;
    private TextView txtJudul, txtHadist, txtRingkasan;
    /**
     * Sizes passed to setTextSize, which reads them as scaled pixels: zoomTeks for the two body
     * views, zoomJudul for the title, both moved in steps of 2 by the zoom items.
     */
    private int zoomTeks = 14;
    private int zoomJudul = 18;

    /**
     * Empty until a load. It then holds the entry text set by GetDoaDetail, and later the longer
     * version with the download footer that createLayout builds.
     */
    String share_content_fb = "";
    /**
     * Set in onCreateOptionsMenu and null until the menu exists.
     */
    private RbShareActionProvider myShareActionProvider;
    private Intent shareIntent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doa_detail);

        // Get extra message from the intent
        Intent intent = getIntent();
        // Goes straight into the request URL. A missing extra is null and is concatenated as the
        // text "null".
        final String id_doa = intent.getStringExtra("doaID");
        setTitle("Dzikir Shohih");


        dialog = new ProgressDialog(this);
        dialog.setMessage("Loading..");
        dialog.show();

        // The request blocks, so it runs off the main thread; GetDoaDetail posts back to myHandler
        // once it has data.
        new Thread(new Runnable() {
            public void run() {
                GetDoaDetail("http://backend.example/api/admin.php?mib=baca-dzikir&id="+ id_doa);
            }
        }).start();

        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        FacebookSdk.sdkInitialize(getApplicationContext());
    }

    /**
     * Runs on the worker thread. With several entries in results, each one overwrites the fields,
     * so the last entry is the one shown. loadDetail is posted only after a full parse, so
     * createLayout never runs with unset fields from this path.
     */
    private void GetDoaDetail(String url){
        JSONParse jParser = new JSONParse();
        JSONObject json = jParser.getJSONObjFromUrl(url);
        System.out.println("---------------- url: " + url );
        System.out.println("---------------- json: " + json );

        try {
            // These reads still matter: getString throws when "pages" or "rows" is missing, which
            // sends the response to the catch branch.
            @SuppressWarnings("unused")
            String total_page = json.getString("pages");
            @SuppressWarnings("unused")
            String total_data = json.getString("rows");
            JSONArray DataDoa = json.getJSONArray("results");
            for (int i = 0; i < DataDoa.length(); i++) {
                JSONObject obj = DataDoa.getJSONObject(i);

                @SuppressWarnings("unused")
                String id = obj.getString("hadist_id");
                judul = obj.getString("judul");
                hadist = obj.getString("hadist");
                ringkasan = obj.getString("ringkasan");
                tanggal = obj.getString("tanggal");
                share_content_fb = judul + "\n\n" +
                        hadist + "\n\n" +
                        ringkasan;
            }
            // Checked after the loop, so an empty array fails like a missing field instead of
            // posting a layout with null fields.
            if (DataDoa.length() == 0) throw new JSONException("no entry for " + url);
            dialog.dismiss();
        } catch (Exception e) {
            // No answer (json is null), a missing field or no entry: the dialog goes and there is
            // nothing to lay out.
            e.printStackTrace();
            dialog.dismiss();
            return;
        }

        myHandler.post(loadDetail);
    }

    final Runnable loadDetail = new Runnable() {
        public void run() {
            createLayout();
        }

    };

    private void createLayout() {
        txtJudul = (TextView) findViewById(R.id.tvDoaJudul);
        txtJudul.setText(judul);

        txtHadist = (TextView) findViewById(R.id.tvDoaArab);
        // getString returns a JSON null as the text "null". Such a part, matched without regard to
        // case, is emptied and hidden.
        if(hadist.equalsIgnoreCase("null")) {
            txtHadist.setText("");
            txtHadist.setVisibility(View.GONE );
        } else {
            txtHadist.setText(hadist);
        }

        txtRingkasan = (TextView) findViewById(R.id.tvDoaLatin);
        if(ringkasan.equalsIgnoreCase("null")) {
            txtRingkasan.setText("");
            txtRingkasan.setVisibility(View.GONE );
        } else {
            txtRingkasan.setText(ringkasan);
        }


        //-- share content
        share_content_fb = judul + "\n\n" +
                txtHadist.getText() + "\n\n" +
                txtRingkasan.getText() + "\n\n"+
                "Dikirim Dari App Sunnah GO download untuk Android anda di http://bit.ly/1x3ELwU";

        // The share text above is rebuilt from the TextViews, so a hidden part adds an empty
        // string: a null hadist gives title, four newlines, then the summary and the footer. This
        // plain-text ACTION_SEND is the provider's default intent.
        Intent myIntent = new Intent();
        myIntent.setAction(Intent.ACTION_SEND);
        myIntent.putExtra(Intent.EXTRA_SUBJECT, "Dzikir Shohih - Aplikasi SunnahGo");
        myIntent.putExtra(Intent.EXTRA_TEXT, share_content_fb);

        myIntent.setType("text/plain");
        // The menu may be created before or after this runs: the provider gets the share intent
        // here if it already exists, else from onCreateOptionsMenu.
        shareIntent = myIntent;
        if (myShareActionProvider != null) {
            myShareActionProvider.setShareIntent(myIntent);
        }

    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // inflate menu
        getMenuInflater().inflate(R.menu.menu_doa_detail, menu);

        // Locate MenuItem with ShareActionProvider
        MenuItem item = menu.findItem(R.id.menu_share);

        // The share item in the menu resource must declare RbShareActionProvider, or this cast
        // throws.
        myShareActionProvider = (RbShareActionProvider) MenuItemCompat.getActionProvider(item);
        if (shareIntent != null) myShareActionProvider.setShareIntent(shareIntent);
        myShareActionProvider.setOnShareTargetSelectedListener(new RbShareActionProvider.OnShareTargetSelectedListener() {
            @Override
            public boolean onShareTargetSelected(RbShareActionProvider source, Intent intent) {
                // Facebook gets the in-app link dialog. Twitter and every other target get
                // plain-text ACTION_SEND pinned to the chosen package. All three use
                // share_content_fb, with the download footer that createLayout appends.
                String packageName = intent.getComponent().getPackageName();
                if(packageName.equals("com.facebook.katana")) {
                    RbHelper.pre("fb selected");

                    //--tampilan share dialog dlm apps
                    ShareDialog shareDialog = new ShareDialog(DzikirDetailActivity.this);
                    // When the dialog cannot show link content, nothing is shared, yet the
                    // listener still returns true.
                    if (ShareDialog.canShow(ShareLinkContent.class)) {
                        ShareLinkContent linkContent = new ShareLinkContent.Builder()
                                .setContentTitle("Dzikir Shohih - Aplikasi SunnahGo")
                                .setContentDescription(share_content_fb)
                                .setQuote(share_content_fb)
                                .setContentUrl(Uri.parse("http://bit.ly/1x3ELwU"))
                                .build();

                        shareDialog.show(linkContent);
                    }

                } else if(packageName.equals("com.twitter.android")) {
                    RbHelper.pre("twitter selected");
                    Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                    sharingIntent.setType("text/plain");
                    sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Dzikir Shohih - Aplikasi SunnahGo");
                    sharingIntent.putExtra(Intent.EXTRA_TEXT, share_content_fb);
                    sharingIntent.setPackage("com.twitter.android");
                    startActivity(sharingIntent);
                } else {
                    // setPackage sends the intent straight to the chosen app instead of opening a
                    // chooser.
                    Intent myIntent = new Intent();
                    myIntent.setAction(Intent.ACTION_SEND);
                    myIntent.putExtra(Intent.EXTRA_SUBJECT, "Dzikir Shohih - Aplikasi SunnahGo");
                    myIntent.putExtra(Intent.EXTRA_TEXT, share_content_fb);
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
        boolean result = true;
        switch(item.getItemId()) {
            // Works before the layout too and copies whatever share_content_fb holds at that
            // moment.
            case R.id.menu_copy:
                copyPin();
                result = true;
                break;
            case R.id.menu_zoom_in:
                // txtHadist and txtRingkasan are set together with txtJudul in createLayout, so
                // this one check covers all three.
                if (txtJudul == null) break; // nothing laid out yet
                // No upper bound: each tap adds 2, for example body 14 to 16 and title 18 to 20.
                zoomTeks = zoomTeks + 2;
                zoomJudul = zoomJudul + 2;
                txtJudul.setTextSize(zoomJudul);
                txtHadist.setTextSize(zoomTeks);
                txtRingkasan.setTextSize(zoomTeks);
                break;
            case R.id.menu_zoom_out:
                if (txtJudul == null) break;
                // The check comes before the subtraction, so the sizes stop at 0. The title
                // reaches 0 from 18 after nine taps, and the body reaches 0 from 14 after seven.
                if(zoomJudul > 0) {
                    zoomJudul = zoomJudul - 2;
                    txtJudul.setTextSize(zoomJudul);
                }
                if(zoomTeks > 0) {
                    zoomTeks = zoomTeks - 2;
                    txtHadist.setTextSize(zoomTeks);
                    txtRingkasan.setTextSize(zoomTeks);
                }
                break;
            default:
                result =  super.onOptionsItemSelected(item);
        }
        return result;
    }

    protected void copyPin() {
        // ClipData and android.content.ClipboardManager exist from Honeycomb on; older devices use
        // the text-only android.text.ClipboardManager.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
            android.text.ClipboardManager clipboard = (android.text.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setText(share_content_fb);
        } else {
            android.content.ClipboardManager clipboard = (android.content.ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            // The share text serves as both the clip label and its content.
            ClipData clip = ClipData.newPlainText(share_content_fb, share_content_fb);
            clipboard.setPrimaryClip(clip);
        }
        RbHelper.pesan(getApplicationContext(), "Dzikir copy to clipboard");
    }
}
