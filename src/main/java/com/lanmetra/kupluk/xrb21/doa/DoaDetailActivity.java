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

public class DoaDetailActivity extends AppCompatActivity {

	ProgressDialog dialog;
	final Handler myHandler = new Handler();

	private String judul,hadist,ringkasan,tanggal;
	private TextView txtJudul,txtHadist,txtRingkasan;
	private RbShareActionProvider myShareActionProvider;
	private Intent shareIntent;
	/**
	 * Sizes are in sp and change by 2 per zoom step; the title starts 4 larger than the body.
	 */
	private int zoomTeks = 14; 
	private int zoomJudul = 18; 
	String share_content_fb = "";
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doa_detail);

		// The ID is appended to the request URL as given, without encoding.
		final String id_doa = getIntent().getStringExtra("doaID");
		setTitle("Doa Shohih");

		// menamplikan progres bar
		dialog = new ProgressDialog(this);
		dialog.setMessage("Loading..");
		dialog.show();

		// membuat request menggunakan multi thread
		Thread getData = new Thread(new Runnable() {			
			// The download runs on a worker thread, so the network call stays off the main thread.
			public void run() {
				GetDoaDetail("http://doa-service.example/api/admin.php?mib=baca-doa&id="+id_doa);			
			}
		});
		getData.start();

		AdView mAdView = (AdView) findViewById(R.id.adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		FacebookSdk.sdkInitialize(getApplicationContext());
	}

	/**
	 * Runs on the worker thread. When results holds several entries, the last one's fields are
	 * kept. createLayout is posted to the main thread afterwards, unless the request or parsing
	 * failed.
	 */
	private void GetDoaDetail(String urlDownload) {
		JSONParse jParser = new JSONParse();

		JSONObject json = jParser.getJSONObjFromUrl(urlDownload);

		System.out.println("---------------- url: " + urlDownload);
		System.out.println("---------------- json: " + json);

		try {	
			// Both values are discarded. Reading them makes a response without pages or rows throw
			// before any field is assigned.
			json.getString("pages");
			json.getString("rows");
			JSONArray DataDoa = json.getJSONArray("results");

			for (int i = 0; i < DataDoa.length(); i++) {
				JSONObject obj = DataDoa.getJSONObject(i);
				// This read is discarded too; an entry without hadist_id aborts the loop there.
				obj.getString("hadist_id");
				judul = obj.getString("judul");				
				hadist =  obj.getString("hadist");
				ringkasan = obj.getString("ringkasan"); 
				tanggal = obj.getString("tanggal"); 

				// This share text is provisional; createLayout rebuilds it with the download line
				// appended.
				share_content_fb = judul + "\n\n"+hadist+"\n\n"+ringkasan;
				
			}
			if (DataDoa.length() == 0) throw new JSONException("no entry for " + urlDownload);

			dialog.dismiss(); // menghilangkan progres bar
		}catch(Exception e)
		{					
			// No answer (json is null), a missing field or no entry: the dialog goes and there is
			// nothing to lay out.
			e.printStackTrace();
			dialog.dismiss();
			return;
		}	

		/***
		 * Request ke ui utama harus melalui handler,
		 * buat terlebih dahulu (lihat didalam class)
		 * handler ini akan memanggil mut thread dari
		 * apk melalu mut thread yang di buat disini.
		 */

		myHandler.post(loadDetail);		
	}	

	/* 
	 * thread untuk memanggil fungsi pembuat konten
	 * di user interface dari apk.
	 */
	final Runnable loadDetail= new Runnable(){    		
		public void run(){
			createLayout();
		}    		
	};

	@SuppressWarnings("deprecation")
	private void createLayout(){

		txtJudul = (TextView)findViewById(R.id.tvDoaJudul);
		txtJudul.setText(judul);


		txtHadist = (TextView)findViewById(R.id.tvDoaArab);

		// The literal text "null", in any case, hides the view instead of showing it.
		if(hadist.equalsIgnoreCase("null")){
			txtHadist.setText("");
			txtHadist.setVisibility(View.GONE);
		}
		else
			txtHadist.setText(hadist);
		
		
		txtRingkasan  =  (TextView)findViewById(R.id.tvDoaLatin);

		if(ringkasan.equalsIgnoreCase("null")){
			txtRingkasan.setText("");
			txtRingkasan.setVisibility(View.GONE);
		}
		else
			txtRingkasan.setText(ringkasan);

		// Copy, and every share target, send this final text, including the download line.
		share_content_fb = judul + "\n\n"+txtHadist.getText()+"\n\n"+txtRingkasan.getText() + "\n\nDikirim Dari App Sunnah GO download untuk Android anda di http://download.example/app";


		// The provider exists only after onCreateOptionsMenu has run, which then takes shareIntent.
		// The share listener builds its own intents from share_content_fb.
		Intent myIntent = new Intent(); 
		myIntent.setAction(Intent.ACTION_SEND);
		myIntent.putExtra(Intent.EXTRA_SUBJECT, "Doa Shohih - Aplikasi SunnahGo");
		myIntent.putExtra(Intent.EXTRA_TEXT, share_content_fb); 
		myIntent.setType("text/plain"); 
		shareIntent = myIntent;

		/* 
		 * set action untuk share berdasarkan 
		 * intent yang telah di buat sebelumnya
		 */ 
		if(myShareActionProvider != null) 
			myShareActionProvider.setShareIntent(myIntent);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.menu_doa_detail, menu);


		/* 
		 * ambil menu item berdasarkan id dari menu
		 * di bawah berdasarkan file menu xml-nya.
		 */
		MenuItem item = menu.findItem(R.id.menu_share);

		/* 
		 * assign selector untuk menu share dari provider
		 * ini supaya di buatkan submenu/dialog untuk memilih
		 * i tem yang akan di gunakan berdasarkan menu dari sistem.
		 */
		myShareActionProvider = (RbShareActionProvider) MenuItemCompat.getActionProvider(item);
		if (shareIntent != null) myShareActionProvider.setShareIntent(shareIntent);

		// Facebook goes through the SDK share dialog. Twitter and every other target get a plain
		// ACTION_SEND limited to the chosen package.
		myShareActionProvider.setOnShareTargetSelectedListener(new RbShareActionProvider.OnShareTargetSelectedListener() { 

			@Override
			public boolean onShareTargetSelected(RbShareActionProvider source, Intent intent) {
				String selectedAppPackage = intent.getComponent().getPackageName();

				if (selectedAppPackage.equals("com.facebook.katana")) { 

					RbHelper.pre("fb selected");
					ShareDialog shareDialog = new ShareDialog(DoaDetailActivity.this);

					// If the dialog cannot show link content, choosing Facebook does nothing.
					if(ShareDialog.canShow(ShareLinkContent.class))
					{
						ShareLinkContent linkContent = new ShareLinkContent.Builder()
						.setContentTitle("Doa Shohih - Aplikasi SunnahGo")
						.setContentDescription(share_content_fb)
						.setQuote(share_content_fb)
						.setContentUrl(Uri.parse("http://download.example/app"))
						.build();

						shareDialog.show(linkContent);
					}
				}
				else if (selectedAppPackage.equals("com.twitter.android")) { 

					RbHelper.pre("twitter selected");
					Intent sharingIntent = new Intent(Intent.ACTION_SEND);
					sharingIntent.setType("text/plain");
					sharingIntent.putExtra(Intent.EXTRA_SUBJECT, "Doa Shohih - Aplikasi SunnahGo");					
					sharingIntent.putExtra(Intent.EXTRA_TEXT, share_content_fb);
					sharingIntent.setPackage("com.twitter.android");
					startActivity(sharingIntent);
				}
				else
				{
					Intent myIntent = new Intent(); 
					myIntent.setAction(Intent.ACTION_SEND);
					myIntent.putExtra(Intent.EXTRA_SUBJECT, "Doa Shohih - Aplikasi SunnahGo");
					myIntent.putExtra(Intent.EXTRA_TEXT, share_content_fb); 
					myIntent.setType("text/plain"); 
					myIntent.setPackage(selectedAppPackage);
					startActivity(myIntent);
				}


				return true;
			} 
		}); 

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		boolean hasil=true;

		switch(item.getItemId()){
		case R.id.menu_copy:
			copyPin();
			break;
		case R.id.menu_zoom_in:
			if (txtJudul == null) break; // nothing laid out yet
			zoomTeks = zoomTeks + 2;
			zoomJudul = zoomJudul + 2;
			txtJudul.setTextSize(zoomJudul);
			txtHadist.setTextSize(zoomTeks);
			txtRingkasan.setTextSize(zoomTeks);
			break;
		case R.id.menu_zoom_out:
			// Checked before subtracting, so sizes stop at 0. The body reaches 0 from 14 after 7
			// steps, the title from 18 after 9.
			if (txtJudul == null) break;
			if(zoomJudul > 0){
				zoomJudul = zoomJudul - 2;	
				txtJudul.setTextSize(zoomJudul);
			}
			if(zoomTeks > 0){
				zoomTeks = zoomTeks - 2;
				txtHadist.setTextSize(zoomTeks);
				txtRingkasan.setTextSize(zoomTeks);

			}

			break;
		default:
			hasil = super.onOptionsItemSelected(item);
			break;


		}
		return hasil;
	}

	@SuppressWarnings("deprecation")
	protected void copyPin() {
		// Below API 11 only android.text.ClipboardManager exists; ClipData needs API 11.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.HONEYCOMB) {
			android.text.ClipboardManager clipboard = (android.text.ClipboardManager) 
					getSystemService(Context.CLIPBOARD_SERVICE); 
			clipboard.setText(share_content_fb);
		} 
		else {
			android.content.ClipboardManager clipboard = 
					(android.content.ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE); 
			// The share text is used as both the clip label and its content.
			ClipData clip = ClipData.newPlainText(
					share_content_fb, share_content_fb); 
			clipboard.setPrimaryClip(clip); 
		}
		RbHelper.pesan(getApplicationContext(), "Doa copy to clipboard");
	}
}
