/*
 * Shows the kajian list for one location. On open it fills the list from Realm rows cached under
 * the location name, or, if none exist and the device is online, fetches them from the server. A
 * fetch first reads the record total on a plain thread, returns to the main thread through
 * myHandler and loadProses, then rebuilds the adapter and runs GrabURL, whose reply
 * displayProductList appends to the list and writes to Realm. Scrolling to the bottom requests the
 * next page while loadingMore is false, and swipe-to-refresh deletes the cached rows and fetches
 * again. Tapping a row opens the detail screen with the item's fields as extras.
 */
package com.lanmetra.kupluk.xrb21.kajian;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lanmetra.kupluk.R;
import com.lanmetra.kupluk.xrb21.helpers.JSONParse;
import com.lanmetra.kupluk.xrb21.helpers.RbHelper;
import com.lanmetra.kupluk.xrb21.models.KajianItem;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.exceptions.RealmMigrationNeededException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.NameValuePair;
import org.apache.http.StatusLine;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class KajianListByLokasiActivity extends AppCompatActivity {
    /**
     * Progress dialog shown by viewKajian and by the first fetch in onCreate, and dismissed by
     * GrabURL's onPostExecute or onCancelled.
     */
    ProgressDialog dialog;
    /**
     * Created with the activity on the main thread, so runnables posted to it from the background
     * thread in GetTotalRecord run on the UI thread.
     */
    final Handler myHandler = new Handler();
    ListView listKajian;
    KajianAdapter dataAdapter = null;
    View loadMoreView;
    ArrayList<KajianItem> itemKajian;
    /**
     * start is the offset sent with each page request and is advanced by one per row received in
     * displayProductList, so it equals the number of rows fetched so far; limit is copied from
     * TotalRecord in createListData.
     */
    int start = 0, limit;
    /**
     * Gate read by onScroll: true from GrabURL.onPreExecute until a page is committed or the
     * request is cancelled, so one bottom-of-list scroll cannot start several requests.
     */
    boolean loadingMore = false;
    /**
     * Incremented on each scroll-triggered request and reset to 0 before a fresh load.
     */
    int pages;
    /**
     * Total returned by the initial GetTotalRecord call; it decides the empty-list toast and
     * becomes the limit parameter.
     */
    private int TotalPages;
    private int TotalRecord;
    /**
     * Total reported by the latest page reply in displayProductList; onScroll compares the list's
     * row count against it to decide whether more pages exist.
     */
    int totalRecord;
    private String id_lokasi;
    private boolean isFilter=false;
    private Realm realm;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private EditText txtSearch;
    /**
     * Runs on the main thread after the total is known: it warns when the total is zero but still
     * calls createListData, so the list is rebuilt and a page is requested in both cases.
     */
    final Runnable loadProses = new Runnable(){
        @Override
        @SuppressWarnings("deprecation")
        public void run()
        {
            if (getTotalRecord() == 0) {
                Toast.makeText(KajianListByLokasiActivity.this.getApplicationContext(),"Kajian Tidak ada",Toast.LENGTH_LONG).show();
            }
            createListData();
        }};
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kajian_list_by_lokasi);
        dialog = new ProgressDialog(this);
        // Built from the activity context only to name the Realm file to delete if the default
        // instance needs a migration; after deleting, opening is retried once and any failure
        // there propagates out of onCreate.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder(this).build();
        try {
            realm = Realm.getDefaultInstance();
        } catch (RealmMigrationNeededException e) {
            try {
                Realm.deleteRealm(realmConfiguration);
                realm = Realm.getDefaultInstance();
            }
            catch (Exception ex){
                throw ex;
            }
        }
        Intent i = getIntent();
        // The "kajian_id" extra carries the location id used in every request URL, while
        // "lokasi_nama" is used both for the title and as the key for cached rows.
        id_lokasi = i.getStringExtra("kajian_id");
        final String nama = i.getStringExtra("lokasi_nama");
        setTitle("List kajian di " + nama);
        mSwipeRefreshLayout =(SwipeRefreshLayout)findViewById(R.id.swipeRefresh);
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        // The spinner is stopped at once; the loading dialog shown by viewKajian
                        // takes over as the progress indicator.
                        mSwipeRefreshLayout.setRefreshing(false);
                        if(!RbHelper.isOnline(getApplicationContext())) {
                            RbHelper.alertMessageNoInternet(getApplicationContext());
                        }
                        else{
                            // Removes every cached row whose lokasi equals this location's name,
                            // regardless of hariIni, inside one write transaction, so the reload
                            // starts from an empty cache.
                            RealmResults<KajianItem> result = realm.where(KajianItem.class).equalTo("lokasi",nama)
                                    .findAll();
                            realm.beginTransaction();
                            result.deleteAllFromRealm();
                            realm.commitTransaction();
                            // Counters go back to zero so the first page is requested from offset
                            // 0; viewKajian then leads to createLayout, which binds a new adapter.
                            pages = 0;
                            totalRecord = 0;
                            start = 0;
                            itemKajian = new ArrayList<KajianItem>();
                            dataAdapter.notifyDataSetChanged();
                            viewKajian();
                        }
                    }
                }
        );

        listKajian=(ListView)findViewById(R.id.listKajian);
        listKajian.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

                // Example: with totalRecord 25, 10 rows loaded, and rows 3 to 9 on screen,
                // lastInScreen is 3 + 7 = 10, which equals totalItemCount, so the next page is
                // requested with start 10.
                int lastInScreen = firstVisibleItem + visibleItemCount;

                if((totalItemCount < totalRecord) && (lastInScreen == totalItemCount) && !(loadingMore)){

                    // The same URL serves every page; which slice comes back depends on the start
                    // and limit values GrabURL posts.
                    String URL = "http://www.kajian-server.example/api/admin.php?mib=kajian&id_lokasi=" +
                            getId_lokasi();
                    grabURL(URL);
                    pages++;
                }
            }

        });
        listKajian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> a, View v, int position, long id) {
                // The clicked row comes from the adapter, and every field is passed as a separate
                // extra; mode "kajian_umum" is sent as a constant. Exceptions while building or
                // starting the intent are swallowed.
                KajianItem kajian = (KajianItem) a.getItemAtPosition(position);
                try {
                    Intent i = new Intent(getApplicationContext(), KajianDetailHariIniActivity.class);
                    i.putExtra("kajian_id", kajian.getKajian_id());
                    i.putExtra("kajian_user_id", kajian.getKajian_user_id());
                    i.putExtra("kajian_tema", kajian.getKajian_tema());
                    i.putExtra("kajian_ustadz_id", kajian.getKajian_ustadz_id());
                    i.putExtra("kajian_tempat", kajian.getKajian_tempat());
                    i.putExtra("kajian_pic_id", kajian.getKajian_pic_id());
                    i.putExtra("img_kajian_photo", kajian.getImg_kajian_photo());
                    System.out.println("------------------- Open img kajian: "+kajian.getImg_kajian_photo());
                    i.putExtra("kajian_status", kajian.getKajian_status());
                    i.putExtra("kajian_dates", kajian.getKajian_dates());
                    i.putExtra("created", kajian.getCreated());
                    i.putExtra("createdby", kajian.getCreatedby());
                    i.putExtra("updated", kajian.getUpdated());
                    i.putExtra("updatedby", kajian.getUpdatedby());
                    i.putExtra("pic_name", kajian.getPic_name());
                    i.putExtra("ustadz_name", kajian.getUstadz_name());
                    i.putExtra("name", kajian.getName());
                    i.putExtra("pic_phone", kajian.getPic_phone());
                    i.putExtra("area", kajian.getArea());
                    i.putExtra("lokasi", kajian.getLokasi());
                    i.putExtra("mode","kajian_umum");
                    startActivity(i);
                }
                catch (Exception e){
                    e.getMessage();
                }
            }
        });
        // Cached rows for this location with hariIni 0; a non-empty result skips the network on
        // open.
        RealmResults<KajianItem> hasil = realm.where(KajianItem.class).equalTo("lokasi",nama)
                .equalTo("hariIni",0)
                .findAll();
        // The activity's list is handed to the adapter as its backing list, while the adapter also
        // keeps its own copy; both must receive the same appends so counts and positions match.
        itemKajian = new ArrayList<KajianItem>();
        dataAdapter = new KajianAdapter(getApplicationContext(), R.layout.kajian_item, itemKajian);
        listKajian.setAdapter(dataAdapter);
        if (hasil.size()>0){
            RbHelper.pre("ada dilokal : "+hasil.size());
            int ii;
            // Each Realm row is copied into a new unmanaged KajianItem so the list holds plain
            // objects rather than live Realm results.
            for(ii = 0;ii< hasil.size();ii++){
                KajianItem x = hasil.get(ii);
                String kajidan_id = x.getKajian_id();
                String kajian_user_id = x.getKajian_user_id();
                String kajian_tema = x.getKajian_tema();
                String kajian_ustadz_id = x.getKajian_ustadz_id();
                String kajian_tempat = x.getKajian_tempat();
                String kajian_pic_id = x.getKajian_pic_id();
                String img_kajian_photo = x.getImg_kajian_photo();
                System.out.println("------------------- img kajian: "+img_kajian_photo);
                String kajian_status = x.getKajian_status();
                String kajian_dates = x.getKajian_dates();
                String created = x.getCreated();
                String createdby = x.getCreatedby();
                String updated = x.getUpdated();
                String updatedby = x.getUpdatedby();
                String pic_name;
                if (x.getPic_name()!=null) {
                    pic_name= x.getPic_name();
                }
                String ustadz_name = x.getUstadz_name();
                String name = x.getName();
                String pic_phone = x.getPic_phone();
                String pic_phone2 = "";
                if (x.getPic_name()!=null) {
                    pic_phone2= x.getPic_name();
                }
                String area = x.getArea();
                String lokasi = x.getLokasi();
                // The fourteenth argument receives pic_phone2, which here holds the cached
                // pic_name when that is non-null and "" otherwise.
                KajianItem item = new KajianItem(kajidan_id, kajian_user_id, kajian_tema, kajian_ustadz_id,
                        kajian_tempat, kajian_pic_id, img_kajian_photo, kajian_status, kajian_dates, created,
                        createdby, updated, updatedby, pic_phone2, ustadz_name, name, pic_phone,0);
                item.setLokasi(lokasi);
                item.setArea(area);
                itemKajian.add(item);
                dataAdapter.add(item);
            }
            dataAdapter.notifyDataSetChanged();
            loadingMore = false;
        }
        else {
            // With no cache and no connection the list stays empty and only the no-internet alert
            // is shown.
            if(!RbHelper.isOnline(getApplicationContext())) {
                RbHelper.alertMessageNoInternet(getApplicationContext());
            }
            else{
                pages = 0;
                totalRecord = 0;
                dialog.setMessage("Loading..");
                dialog.show();
                viewKajian();
            }
        }
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }
    /**
     * Shows the dialog, then runs the blocking total request on a new thread so the UI thread is
     * not held by network I/O.
     */
    private void viewKajian(){
        dialog.setMessage("Loading..");
        dialog.show();
        new Thread(new Runnable() {
            public void run() {
                GetTotalRecord("http://www.kajian-server.example/api/admin.php?mib=kajian&id_lokasi="+
                        getId_lokasi());
            }
        }).start();
    }
    /**
     * Runs off the main thread. A JSONException leaves TotalRecord at its previous value, and the
     * handler post happens afterwards either way, so the list flow continues.
     */
    public void GetTotalRecord(String URL) {
        JSONParse jParser =new JSONParse();
        JSONObject json = jParser.getJSONObjFromUrl(URL);
        System.out.println("----------- URL Doa Gettotal: "+URL);
        System.out.println("----------- JSON Res: "+json);
        try {
            String total_data = json.getString("total");
            setTotalRecord(Integer.parseInt(total_data));
            System.out.println("----------- Total Data: "+total_data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        myHandler.post(loadProses);
    }

    /**
     * Uses the total from GetTotalRecord as the limit sent with page requests; the 10 passed to
     * createLayout is not read there.
     */
    public void createListData(){
        limit = getTotalRecord();
        createLayout("http://www.kajian-server.example/api/admin.php?mib=kajian&id_lokasi="+
                getId_lokasi(),10);
    }
    /**
     * Inflates a fresh footer view and binds a new empty adapter, discarding rows shown before,
     * then requests the first page with the current start.
     */
    private void createLayout(String urldata,int totaldata){
        RbHelper.pre("kajian by lokasi "+urldata);
        LayoutInflater layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        loadMoreView = layoutInflater.inflate(R.layout.loadmore, null, false);
        itemKajian = new ArrayList<KajianItem>();
        dataAdapter = new KajianAdapter(KajianListByLokasiActivity.this, R.layout.kajian_item, itemKajian);
        listKajian.setAdapter(dataAdapter);
        listKajian.setTextFilterEnabled(true);
        grabURL(urldata);
    }

    /**
     * Each call starts a new AsyncTask instance, since an AsyncTask can only be executed once.
     */
    public void grabURL(String url) {
        new GrabURL().execute(url);
    }

    /**
     * Posts the paging parameters to the given URL and returns the response body as a string; on
     * any failure the task cancels itself, which makes onCancelled run instead of onPostExecute.
     */
    private class GrabURL extends AsyncTask<String, Void, String> {

        /**
         * Milliseconds: 3 seconds to establish a connection, 30 seconds for socket reads and for
         * getting a connection from the manager.
         */
        private static final int  REGISTRATION_TIMEOUT = 3 * 1000;
        private static final int WAIT_TIMEOUT = 30 * 1000;
        private final HttpClient httpclient = new DefaultHttpClient();
        final HttpParams params = httpclient.getParams();
        HttpResponse response;
        private String content =  null;
        private boolean error = false;

        @Override
        protected void onPreExecute() {
            // Set on the main thread as the request is made, and cleared after displayProductList
            // commits a page or the request fails. Until then, onScroll requests no further pages.
            loadingMore = true;
        }

        protected String doInBackground(String... urls) {
            try {
                String URL = urls[0];
                HttpConnectionParams.setConnectionTimeout(params, REGISTRATION_TIMEOUT);
                HttpConnectionParams.setSoTimeout(params, WAIT_TIMEOUT);
                ConnManagerParams.setTimeout(params, WAIT_TIMEOUT);
                HttpPost httpPost = new HttpPost(URL);
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
                // start and limit are read from the activity fields when the request is built, so
                // their values at that moment decide which slice is asked for.
                nameValuePairs.add(new BasicNameValuePair("start", String.valueOf(start)));
                nameValuePairs.add(new BasicNameValuePair("limit", String.valueOf(limit)));
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                response = httpclient.execute(httpPost);
                StatusLine statusLine = response.getStatusLine();
                // Only a 200 reply is read into content; any other status closes the body stream
                // and is converted into an IOException carrying the reason phrase.
                if(statusLine.getStatusCode() == HttpStatus.SC_OK){
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    response.getEntity().writeTo(out);
                    out.close();
                    content = out.toString();
                }
                else{
                    //Closes the connection.
                    response.getEntity().getContent().close();
                    throw new IOException(statusLine.getReasonPhrase());
                }

            } catch (ClientProtocolException e) {
                // Each catch keeps the exception message in content, marks error and cancels, so
                // every failure path ends in onCancelled.
                content = e.getMessage();
                error = true;
                cancel(true);
            } catch (IOException e) {
                content = e.getMessage();
                error = true;
                cancel(true);
            } catch (Exception e) {
                content = e.getMessage();
                error = true;
                cancel(true);
            }
            return content;
        }

        /**
         * Shown for every failure, whatever its cause, because doInBackground cancels the task on
         * each exception.
         */
        @Override
        protected void onCancelled() {
            dialog.dismiss();
            // The failed page is asked for again on the next scroll.
            loadingMore = false;
            Toast toast= Toast.makeText(KajianListByLokasiActivity.this,
                    "Tidak anda koneksi Internet",
                    Toast.LENGTH_LONG );
            toast.setGravity(Gravity.TOP, 25, 400);
            toast.show();
        }
        @Override
        protected void onPostExecute(String content) {
            dialog.dismiss();
            if(error){
                Toast toast= Toast.makeText(KajianListByLokasiActivity.this,
                        content,
                        Toast.LENGTH_LONG );
                toast.setGravity(Gravity.TOP, 25, 400);
                toast.show();
            }
            else{
                displayProductList(content);
            }
        }
    }
    /**
     * Expects a JSON object with "total" and a "results" array. Each row is appended to the list
     * and to the adapter and copied into Realm inside one transaction, and start rises by one per
     * row. If a row fails to parse, rows handled before it stay in the list and in start, while
     * the transaction is cancelled.
     */
    private void displayProductList(String response){
        try {
            JSONObject responseObj=new JSONObject(response);
            String total_data = responseObj.getString("total");
            // Updates the count onScroll compares against, so later replies can move the paging
            // end.
            totalRecord = Integer.parseInt(total_data);
            JSONArray DataKajian = responseObj.getJSONArray("results");
            RbHelper.log("data kajian : " +DataKajian.toString());
            int i=0;
            // The check is on the server's total string, so a "0" total shows the not-found toast
            // even if results were sent.
            if(total_data.equalsIgnoreCase("0")){

                listKajian.removeFooterView(loadMoreView);
                Toast.makeText(getApplicationContext(),"Data tidak ditemukan", Toast.LENGTH_LONG).show();
            }
            else{
                // One transaction for the whole page means Realm keeps either every row of the
                // page or none of them.
                realm.beginTransaction();
                for (i=0;i<DataKajian.length();i++){
                    // Counted before parsing the row, so a row that throws still advances the
                    // offset.
                    start++;
                    JSONObject obj=DataKajian.getJSONObject(i);

                    String kajidan_id = obj.getString("kajian_id");
                    String kajian_user_id = obj.getString("kajian_user_id");
                    String kajian_tema = obj.getString("kajian_tema");
                    String kajian_ustadz_id = obj.getString("kajian_ustadz_id");
                    String kajian_tempat = obj.getString("kajian_tempat");
                    String kajian_pic_id = obj.getString("kajian_pic_id");
                    String img_kajian_photo = obj.getString("img_kajian_photo");
                    System.out.println("------------------- img kajian: "+img_kajian_photo);
                    String kajian_status = obj.getString("kajian_status");
                    String kajian_dates = obj.getString("kajian_dates");
                    String created = obj.getString("created");
                    String createdby = obj.getString("createdby");
                    String updated = obj.getString("updated");
                    String updatedby = obj.getString("updatedby");
                    String pic_name;
                    if (obj.has("pic_name")) {
                        pic_name= obj.getString("pic_name");
                    }
                    String ustadz_name = obj.getString("ustadz_name");
                    String name = obj.getString("name");
                    String pic_phone = obj.getString("pic_phone");
                    String pic_phone2 = "";
                    if (obj.has("pic_phone2")) {
                        pic_phone2= obj.getString("pic_phone2");
                    }
                    String area = obj.getString("nama_area");
                    String lokasi = obj.getString("nama_lokasi");
                    KajianItem item = new KajianItem(kajidan_id, kajian_user_id, kajian_tema, kajian_ustadz_id,
                            kajian_tempat, kajian_pic_id, img_kajian_photo, kajian_status, kajian_dates, created,
                            createdby, updated, updatedby, pic_phone2, ustadz_name, name, pic_phone,0);
                    item.setLokasi(lokasi);
                    item.setArea(area);
                    itemKajian.add(item);
                    dataAdapter.add(item);
                    // Stores a managed copy; the unmanaged item added to the list is unaffected by
                    // later Realm changes.
                    realm.copyToRealm(item);
                }
                realm.commitTransaction();
                // Cleared only after the commit, so the next scroll cannot request a page while
                // this one is being stored.
                loadingMore = false;
                dataAdapter.notifyDataSetChanged();
            }

        } catch (final JSONException e) {
            e.printStackTrace();
            // A bad row: nothing of this page is kept in Realm, and later transactions can begin.
            if (realm.isInTransaction()) realm.cancelTransaction();
        }
        catch (Exception e){
            e.printStackTrace();
            if (realm.isInTransaction()) realm.cancelTransaction();
        }
    }
    /**
     * Keeps a private list beside the one passed to ArrayAdapter: the row count comes from the
     * list given to super, while getView reads rows from the private list, so both must grow
     * together.
     */
    private class KajianAdapter extends ArrayAdapter<KajianItem> {

        private ArrayList<KajianItem> itemKajian;

        /**
         * The private list starts as a copy of the given list's contents, not the same object.
         */
        public KajianAdapter(Context context, int textViewResourceId,ArrayList<KajianItem> itemKajian) {
            super(context, textViewResourceId, itemKajian);
            this.itemKajian = new ArrayList<KajianItem>();
            this.itemKajian.addAll(itemKajian);
        }
        /**
         * Appends to the private list only, leaving the list held by ArrayAdapter untouched;
         * callers also add to the activity's list to keep the two in step.
         */
        public void add(KajianItem kajian) {
            itemKajian.add(kajian);
        }

        /**
         * Reuses recycled row views through the ViewHolder tag so the three child lookups happen
         * only when a row is first inflated.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.kajian_item, null);
                holder = new ViewHolder();
                holder.lbl_judul = (TextView) convertView.findViewById(R.id.txtJudul);
                holder.lbl_dates  = (TextView) convertView.findViewById(R.id.txtDate);
                holder.iv = (ImageView)convertView.findViewById(R.id.ivCover);
                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            KajianItem kajian = itemKajian.get(position);
            // Assumes kajian_dates follows "yyyy-MM-dd HH:mm:ss": day at 8–10, year at 0–4, hour
            // at 11–13, minute at 14–16, second at 17–19; a shorter string makes substring throw.
            String tgl = kajian.getKajian_dates().substring(8,10);
            String bln = RbHelper.convertMoth(kajian.getKajian_dates());
            String thn = kajian.getKajian_dates().substring(0,4);
            String jam = kajian.getKajian_dates().substring(11,13);
            String menit = kajian.getKajian_dates().substring(14,16);
            String detik = kajian.getKajian_dates().substring(17,19);
            holder.lbl_judul.setText(kajian.getKajian_tema());
            holder.lbl_dates.setText(
                    tgl + " "
                            + bln + " "
                            +  thn + " "
                            +  jam + ":"
                            +  menit + " WIB"
                            +  "\nUstadz " + kajian.getUstadz_name()
                            + "\nLokasi " + kajian.getKajian_tempat());

            ColorGenerator generator = ColorGenerator.MATERIAL;
            // The avatar letter is the upper-cased first character of the theme, so an empty theme
            // throws here.
            String huruf = kajian.getKajian_tema().substring(0,1).toUpperCase();
            int color = generator.getRandomColor();
            // The color keyed by the letter replaces the random pick, so themes starting with the
            // same letter get the same color.
            color = generator.getColor(huruf);
            TextDrawable drawable = TextDrawable.builder()
                    .buildRound(huruf, color);
            holder.iv.setImageDrawable(drawable);
            return convertView;

        }
        /**
         * Caches the row's child views so recycled rows skip findViewById.
         */
        private class ViewHolder {

            TextView lbl_judul,lbl_dates;
            ImageView iv;
        }
    }
    /**
     * Returns the total from GetTotalRecord, which differs from the per-page totalRecord field.
     */
    public int getTotalRecord() {
        return TotalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        TotalRecord = totalRecord;
    }
    /**
     * Location id read from the "kajian_id" intent extra and appended to every request URL.
     */
    public String getId_lokasi() {
        return id_lokasi;
    }

    public void setId_lokasi(String id_lokasi) {
        this.id_lokasi = id_lokasi;
    }

}
