/*
 * Shows the details of one kajian passed in as Intent extras, with a map, a poster image, a share
 * menu and an alarm shortcut. onCreate copies the extras into a KajianItem, fills the text views
 * and the share strings in setupView, asks for the map asynchronously and starts a geocoding
 * lookup of the venue whose answer arrives in GeocoderHandler. onMapReady centres on a fixed
 * default point, then on the GPS position with a "Posisi Anda" marker, then draws the venue if the
 * geocoder answered first; map and lokasiKajian let either arrival order work. The share menu
 * sends Facebook to a ShareDialog, Twitter to a shortened text intent and other targets to the
 * generic send intent, while the alarm item hands an hour and minute taken from the date string to
 * the system alarm app.
 */
package com.lanmetra.kupluk.xrb21.kajian;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.AlarmClock;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.androidquery.AQuery;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.lanmetra.kupluk.R;
import com.lanmetra.kupluk.xrb21.helpers.GPSTracker;
import com.lanmetra.kupluk.xrb21.helpers.GeocodingLocation;
import com.lanmetra.kupluk.xrb21.helpers.ImageCustomize;
import com.lanmetra.kupluk.xrb21.helpers.RbHelper;
import com.lanmetra.kupluk.xrb21.helpers.RbShareActionProvider;
import com.lanmetra.kupluk.xrb21.models.KajianItem;

import java.io.File;

public class KajianDetailHariIniActivity extends AppCompatActivity implements OnMapReadyCallback {
	private GoogleMap map;
	private MapView mMapView;
	/**
	 * Read from the "mode" extra and compared in setupView without a null check, so the extra must
	 * be present; "List Input Kajian" makes the poster load from a local file instead of the web.
	 */
	String mode;
	/**
	 * Filled only from Intent extras in onCreate; an extra that is absent leaves its field null.
	 */
	private KajianItem kajian = new KajianItem();

	/**
	 * Single-line text that the Twitter branch of the share menu starts from before shortening it.
	 */
	private String share_content;
	/**
	 * Multi-line text sent as EXTRA_TEXT to generic share targets; both share strings are built in
	 * setupView during onCreate, so they are set by the time onCreateOptionsMenu reads them.
	 */
	private String share_content_fb;
	private View viewShare;
	
	private Button 
	    btnShare;
	
	private AQuery aq;
    private double currentLatitude;
    private double currentLongitude;
    private GPSTracker gps;
    /**
     * One MarkerOptions object reused by both addMarker overloads; it is created in onMapReady, so
     * addMarker can only run after that.
     */
    private MarkerOptions markerOptions;
    // The kajian's place when the geocoder answers before onMapReady, which then marks it.
    private LatLng lokasiKajian;
    /**
     * Default camera centre used in onMapReady before the GPS position is read; these are public
     * static and not final, so any class can change them.
     */
    public static double CURRENT_LATITUDE   = -6.8352677;
    public static double CURRENT_LONGITUDE  = 108.2276874;
    public static String CURRENT_LOCATION	= "Posisi Anda";

    /**
     * Camera target: first the default point, then replaced by the GPS position in onMapReady.
     */
    private LatLng posisiAwal;

	@Override
	protected void onCreate(Bundle savedInstanceState) {		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kajian_detail_hari_ini);
		aq = new AQuery(this);
		Intent i = getIntent();
		mode = i.getStringExtra("mode");
		kajian.setKajian_id(i.getStringExtra("kajian_id"));
		kajian.setKajian_user_id(i.getStringExtra("kajian_user_id"));
		kajian.setKajian_tema(i.getStringExtra("kajian_tema"));
		kajian.setKajian_ustadz_id(i.getStringExtra("kajian_ustadz_id"));
		kajian.setKajian_tempat(i.getStringExtra("kajian_tempat"));
		kajian.setKajian_pic_id(i.getStringExtra("kajian_pic_id"));
		kajian.setImg_kajian_photo(i.getStringExtra("img_kajian_photo"));
		
		System.out.println("--------------------- Photo Kajian: "+i.getStringExtra("img_kajian_photo"));
		kajian.setKajian_status(i.getStringExtra("kajian_status"));
		// The date is stored already converted by RbHelper.tglJamToInd, and alarmAction later
		// splits this converted form to find the time.
		kajian.setKajian_dates(RbHelper.tglJamToInd(i.getStringExtra("kajian_dates")));
		kajian.setCreated(i.getStringExtra("created"));
		kajian.setCreatedby(i.getStringExtra("createdby"));
		kajian.setUpdated(i.getStringExtra("updated"));
		kajian.setUpdatedby(i.getStringExtra("updatedby"));
		kajian.setPic_name(i.getStringExtra("pic_name"));
		kajian.setUstadz_name(i.getStringExtra("ustadz_name"));
		kajian.setName(i.getStringExtra("name"));
		kajian.setPic_phone(i.getStringExtra("pic_phone"));
		kajian.setArea(i.getStringExtra("area"));
		kajian.setLokasi(i.getStringExtra("lokasi"));
		
		
		// getMapAsync only registers the callback, so map stays null after this call until
		// onMapReady runs.
		setupMap();
        setupView();
		// Look up the AdView as a resource and load a request.
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        
        // The result comes back through GeocoderHandler, created here on the main thread, so
        // handleMessage runs there. It calls addMarker, which needs map and markerOptions, and
        // both are set only in onMapReady; an earlier result waits there in lokasiKajian.
        GeocodingLocation.getAddressFromLocation(kajian.getKajian_tempat(),  kajian.getArea(), getApplicationContext(), new GeocoderHandler());
        
        //for fb sdk
        FacebookSdk.sdkInitialize(getApplicationContext());
        // The Facebook SDK is initialised here, before the share menu's Facebook branch builds a
        // ShareDialog.
        AppEventsLogger.activateApp(this);
	}

	private void setupView() {
		TextView lblTime = (TextView) findViewById(R.id.lbl_time);
		lblTime.setText("Waktu : "+kajian.getKajian_dates()+" WIB");
		
		TextView txtUstadz = (TextView) findViewById(R.id.txtUstadz);
		txtUstadz.setText(kajian.getUstadz_name());
		TextView txtTema = (TextView) findViewById(R.id.txtTema);
		txtTema.setText("\nTema: "+kajian.getKajian_tema());
		
		TextView txtLokasi = (TextView) findViewById(R.id.txtLokasi);
		txtLokasi.setText("\nLokasi: "+kajian.getKajian_tempat());
		TextView txtContact = (TextView) findViewById(R.id.txtContact);
		txtContact.setText("\nCP Ikhwan : "+kajian.getPic_phone()+"\nCP Akhwat : "+kajian.getPic_name());
		
		ImageView imgPicture = (ImageView) findViewById(R.id.imgPoster);
		
		// The "List Input Kajian" mode treats the photo value as a local file path decoded through
		// ImageCustomize with 480 as its size argument; any other mode treats it as a path under
		// the site and lets AQuery fetch it.
		if(mode.equalsIgnoreCase("List Input Kajian")){
			Bitmap bitmap = ImageCustomize.decodeFile(new File(kajian.getImg_kajian_photo()), 480);
			imgPicture.setImageBitmap(bitmap);
		}else{
			String path_images = "http://www.kajianhub.example/"+kajian.getImg_kajian_photo();
			aq.id(imgPicture).image(path_images);
		}
		// Ends with the detail link carrying the kajian id, the same link the Facebook and Twitter
		// branches use.
		share_content = "Hadirilah Kajian \""+kajian.getKajian_tema()+"\", Pemateri : "+kajian.getUstadz_name()+", pada "+kajian.getKajian_dates()+"."
	    		+"Detail: http://kajianhub.example/mobileapps/kajian.php?id="+kajian.getKajian_id();
		
		share_content_fb = "Info Kajian Kajianhub \n\n"
				+ "Tema : "+kajian.getKajian_tema()+"\nPemateri : "+kajian.getUstadz_name()+"\nWaktu : "+kajian.getKajian_dates()+"\nTempat : "+kajian.getKajian_tempat()+"\nCP : "+kajian.getPic_phone()
				+ "\nDetail : http://kajianhub.example/mobileapps/kajian.php?id="+kajian.getKajian_id()
				+ "\n\nDikirim Dari App Sunnah GO download untuk Android anda di http://download.kajianhub.example/app";
				
	}

	private void setupMap() {
		SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.map);
		// This activity is the callback, so the result lands in onMapReady below.
		mapFragment.getMapAsync(this);
	}
	
	
	@Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_kajian_detail, menu);

        MenuItem item = menu.findItem(R.id.menu_share);
        // The share item's action provider must be an RbShareActionProvider, or this cast throws.
        RbShareActionProvider myShareActionProvider = (RbShareActionProvider) MenuItemCompat.getActionProvider(item);
        
        // Note that you can set/change the intent any time,
        // say when the user has selected an image.
        Intent myIntent = new Intent();
        // This intent is the default share content for every target the listener below leaves to
        // the provider.
        myIntent.setAction(android.content.Intent.ACTION_SEND);
        myIntent.putExtra(Intent.EXTRA_SUBJECT,"App SunnahGO");
		myIntent.putExtra(Intent.EXTRA_TEXT, share_content_fb);
		myIntent.setType("text/plain");
        myShareActionProvider.setShareIntent(myIntent);
        myShareActionProvider.setOnShareTargetSelectedListener(new RbShareActionProvider.OnShareTargetSelectedListener() {
            @Override
            public boolean onShareTargetSelected(RbShareActionProvider source, Intent intent) {
            	// Set to true only in the Facebook and Twitter branches, where this listener
            	// starts its own share, and returned to RbShareActionProvider.
            	boolean consumed   		 = false;
            	// The chosen target is identified by the package of the component in the
            	// provider's intent.
            	String selectedpackage = intent.getComponent().getPackageName();
                
            	//for sharing to Facebook
                if(selectedpackage.equals("com.facebook.katana")){
                	consumed = true;
                	RbHelper.pre("fb selected");  
                	
                	ShareDialog shareDialog = new ShareDialog(KajianDetailHariIniActivity.this);

                	// If the dialog cannot show link content, nothing is shared even though
                	// consumed is already true.
                	if (ShareDialog.canShow(ShareLinkContent.class)) {
                		// This local string shadows the share_content_fb field with a shorter
                		// text, sent as the quote next to the detail link.
                		String share_content_fb = "Info Kajian Kajianhub \r\n"
                								+ "Tema : "+kajian.getKajian_tema()+" , \r\nPemateri : "+kajian.getUstadz_name()+", \r\nWaktu : "+kajian.getKajian_dates()+".";
                	
                	    ShareLinkContent linkContent = new ShareLinkContent.Builder()
                	        .setContentTitle("App Sunnah GO")
                	        .setQuote(share_content_fb)
                        	.setContentUrl(Uri.parse("http://kajianhub.example/mobileapps/kajian.php?id="+kajian.getKajian_id()))
                        	.build();
                        	shareDialog.show(linkContent);
                	}
                	
                }else if(selectedpackage.equals("com.twitter.android")){
                	consumed = true;
                	RbHelper.pre("twitter selected");    
                	Intent sharingIntent = new Intent(Intent.ACTION_SEND);
                	sharingIntent.setType("text/plain");
                	// Shortening works in two steps: over 160 characters, the text is rebuilt in a
                	// shorter form; if that is still over 160, its first 90 characters are kept
                	// and the 62-character "...Detail : " plus link prefix and the id are
                	// appended, e.g. 155 characters for a 3-character id.
                	String shareText = share_content;
                	
                	if(shareText.length() > 160){
                		shareText = "Kajian \""+kajian.getKajian_tema()+"\", "+kajian.getUstadz_name()+", waktu "+kajian.getKajian_dates()+"."
                	    		    +"Detail: http://kajianhub.example/mobileapps/kajian.php?id="+kajian.getKajian_id();
                		
                		if(shareText.length() > 160){
                			shareText = shareText.substring(0, 90)+"...Detail : http://kajianhub.example/mobileapps/kajian.php?id="+kajian.getKajian_id();
                		}
                	}
                	
                	sharingIntent.putExtra(android.content.Intent.EXTRA_SUBJECT,"App Sunah GO");
                	sharingIntent.putExtra(android.content.Intent.EXTRA_TEXT, shareText);
                	// Restricting the intent to the Twitter package opens that app directly
                	// instead of showing a chooser.
                	sharingIntent.setPackage("com.twitter.android");
                	startActivity(sharingIntent);
                	
                }else{
                	// For any other target consumed stays false, and only the type of the
                	// provider's intent is set.
                	intent.setType("text/plain");
                }
                return consumed;
            }
        });
        return true;
    }
	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Starts true so both handled items report consumption; menu_share needs no work here
		// because its action provider does the sharing.
		boolean consumed = true;
		
		switch (item.getItemId()) {
			case R.id.menu_alarm:{
				alarmAction();
				break;
			}
			case R.id.menu_share:{
				break;
			}
			default:{
				consumed = super.onOptionsItemSelected(item);
				break;
			}
		}
		return consumed;
	}
	
	private void alarmAction(){
		String msg      = kajian.getKajian_tema()+" Bersama Ustadz "+kajian.getUstadz_name()+" Lokasi "+kajian.getKajian_tempat()+"("+kajian.getKajian_dates()+")";
		// Takes the fourth space-separated token of the converted date as the time, so the string
		// needs at least four tokens or the index throws.
		String waktu    = kajian.getKajian_dates().split(" ")[3];
		RbHelper.pre("waktu : "+waktu);
		// For example a token "19:30" gives hour 19 and minute 30; a token without a colon gives
		// one element, so minutes fall back to 0.
		String[] time   = waktu.split(":");
		RbHelper.log("Alaram lewat sini");
		Intent i = new Intent(AlarmClock.ACTION_SET_ALARM);
		i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		i.putExtra(AlarmClock.EXTRA_MESSAGE, msg);
		// Integer.parseInt throws if the hour or minute part is not a plain number.
		i.putExtra(AlarmClock.EXTRA_HOUR, (time.length > 0) ? Integer.parseInt(time[0]) : 0);
		i.putExtra(AlarmClock.EXTRA_MINUTES, (time.length > 1) ? Integer.parseInt(time[1]) : 0);
		startActivity(i);
	}
	

	@Override
	public void onMapReady(GoogleMap googleMap) {
		map = googleMap;
		
        // Centring on the default point first keeps the map on a known place even if the GPS step
        // below fails.
        posisiAwal = new LatLng(
        		CURRENT_LATITUDE,
        		CURRENT_LONGITUDE);
        
        map.getUiSettings().setZoomControlsEnabled(true);
        map.getUiSettings().setZoomGesturesEnabled(true);
        map.setMapType(GoogleMap.MAP_TYPE_NORMAL);
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(posisiAwal, 11));
        
        // Any exception from the GPS tracker or the first marker is only printed; the camera then
        // stays on the default point and the venue step below still runs.
        try {
            map.setBuildingsEnabled(true);
            markerOptions = new MarkerOptions();
            gps = new GPSTracker(this);

            currentLatitude = gps.getLatitude();
            currentLongitude = gps.getLongitude();
            
            // The info window is opened at once so the "Posisi Anda" title is visible without a
            // tap.
            Marker you = addMarker(currentLatitude, currentLongitude, "Posisi Anda");
            you.showInfoWindow();
            
            posisiAwal = new LatLng(
    		    currentLatitude,
    		    currentLongitude
    		);
            map.animateCamera(CameraUpdateFactory.newLatLngZoom(posisiAwal, 11));
        }catch (Exception e){
        	e.printStackTrace();
        }
        // Handles a geocoder answer that came before the map; addMarker clears the map, so the
        // venue marker replaces the "Posisi Anda" marker.
        if (lokasiKajian != null) addMarker(lokasiKajian, "Lokasi Kajian");
	}
	
	/**
	 * Used to add position of user to the map
	 * @param lat latitude
	 * @param longi longitude
	 * @param judul marker title
	 */
	private Marker addMarker(Double lat, Double longi, String judul) {
	    // Clearing first means only the newest marker is ever on the map; this overload uses the
	    // person icon, centred on the point by the 0.5 anchor.
	    map.clear();
		
		markerOptions.position(new LatLng(lat, longi))
		             .title(judul)
		             .snippet("");
		 
		// Changing marker icon
		markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.people_male)).anchor(0.5f, 0.5f);
		
		// adding marker
		return map.addMarker(markerOptions); 
	}
	
	/**
	 * Venue marker: clears the map, uses the green icon and moves the camera to the venue at zoom
	 * 11.
	 */
	private Marker addMarker(LatLng lokasi, String judul) {
		map.clear();
		
		markerOptions.position(lokasi)
			         .title(judul)
			         .snippet("");
		
		// Changing marker icon
		markerOptions.icon(BitmapDescriptorFactory.fromResource(R.drawable.marker_hijau)).anchor(0.5f, 0.5f);
		map.animateCamera(CameraUpdateFactory.newLatLngZoom(lokasi, 11));
				 
		// adding marker
		return map.addMarker(markerOptions); 
	}
	
	
	/**
	 * Created in onCreate with the no-argument constructor, so it is bound to the main thread's
	 * Looper and handleMessage can touch the map and views.
	 */
	private class GeocoderHandler extends Handler {
        @Override
        public void handleMessage(Message message) {
            String locationAddress;
            switch (message.what) {
            // A message with what 1 carries the result string in its data Bundle under "address".
            case 1:
                Bundle bundle = message.getData();
                locationAddress = bundle.getString("address");
                break;
            default:
                locationAddress = null;
            }
            // The failure result is only logged, and no marker is drawn.
            if(locationAddress.equalsIgnoreCase(GeocodingLocation.FAILURE)){
            	RbHelper.log("location "+locationAddress);
            }else{
	            // The result is read as "latitude,longitude": e.g. "-6.83,108.22" splits into
	            // "-6.83" and "108.22" and gives LatLng(-6.83, 108.22); parseDouble throws on
	            // anything non-numeric.
	            String[] lok = locationAddress.split(",");	            
	            LatLng p1 = new LatLng(Double.parseDouble(lok[0]), Double.parseDouble(lok[1]));
	            // Before onMapReady there is no map yet: onMapReady adds the marker.
	            if (map == null) { lokasiKajian = p1; return; }
	            addMarker(p1, "Lokasi Kajian");
            }
        }
    }
}
