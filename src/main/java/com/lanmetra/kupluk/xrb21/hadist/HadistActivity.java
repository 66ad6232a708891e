/*
 * Shows a list of HaditsItem rows, taken from the local Realm store when it has any and otherwise
 * from a paged web API, and opens HadistDetailActivity with the tapped row's id. Fetches start in
 * createListData or in the scroll listener. They go through grabURL to a GrabURL task that POSTs
 * start and limit, and end in displayProductList on the main thread, which appends rows to both
 * lists, saves them to Realm and advances start. The fields pages, start, limit, TotalPages,
 * TotalRecord and loadingMore carry state between these steps and decide when the next page is
 * requested. A swipe refresh empties Realm and the list and loads page 0 again.
 */
package com.lanmetra.kupluk.xrb21.hadist;

import android.annotation.SuppressLint;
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
import com.lanmetra.kupluk.xrb21.helpers.RbHelper;
import com.lanmetra.kupluk.xrb21.models.HaditsItem;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.exceptions.RealmMigrationNeededException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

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

public class HadistActivity extends AppCompatActivity {

    /**
     * Created while the activity is constructed on the main thread, so runnables posted to it run
     * there.
     */
    final Handler myHandler = new Handler();

    /**
     * Shown only for the first network load started from onCreate; every finished or cancelled
     * GrabURL task dismisses it.
     */
    ProgressDialog dialog;
    ListView listHadits;
    /**
     * The list handed to the adapter's constructor: the base ArrayAdapter counts rows from it,
     * while getView reads the adapter's own copy, so every row is appended to both in step.
     */
    ArrayList<HaditsItem> itemHadits;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    HaditsAdapter dataAdapter = null;

    /**
     * Page number put into the next scroll request URL; it is raised as the request starts and
     * lowered again if that task is cancelled.
     */
    int pages;
    int totalRecord;
    /**
     * Number of rows received since the last reset, posted as the start field of each request.
     */
    int start = 0;
    /**
     * Copied from TotalRecord in createListData and posted as the limit field; on the very first
     * fetch no response has arrived yet, so it is 0.
     */
    int limit;
    /**
     * Footer row, inflated afresh by each createLayout call and removed once the last page is
     * reached or a page comes back empty.
     */
    View loadMoreView;

    /**
     * Set true when a fetch is made (on the main thread) and false only after a non-empty page is
     * shown. While it is true, scrolling starts no new request. A failed or empty fetch leaves it
     * true.
     */
    boolean loadingMore = false;

    /**
     * TotalRecord and TotalPages hold the rows and pages values of the latest response; both stay
     * 0 until a response is parsed.
     */
    private int TotalRecord;
    private int TotalPages;

    /**
     * Opened on the main thread in onCreate; every read and transaction on it in this class also
     * runs on the main thread.
     */
    private Realm realm;

    private EditText txtSearch;

    /**
     * Opens Realm and wires the refresh, scroll and click listeners. It then fills the list from
     * Realm or, if Realm is empty and the device is online, from page 0 of the API, and finally
     * requests an ad.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        dialog = new ProgressDialog(this);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hadist);
        setTitle("Kumpulan Hadist");

        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder(this).build();

        // A schema that needs migration is handled by deleting the Realm file for
        // realmConfiguration and opening the default instance again, so stored rows are lost and
        // must be fetched anew; a second failure is rethrown.
        try {
            realm = Realm.getDefaultInstance();
        } catch (RealmMigrationNeededException e) {
            try {
                Realm.deleteRealm(realmConfiguration);
                realm = Realm.getDefaultInstance();
            } catch (Exception ex) {
                throw ex;
            }
        }

        // buat refresh list
        mSwipeRefreshLayout = (SwipeRefreshLayout)this.findViewById(R.id.swipeRefresh);
        // The listener only runs after onCreate has returned, by which time listHadits below has
        // been assigned.
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {

                    @Override
                    public void onRefresh() {
                        // The spinner is stopped at once, not when the fetch ends.
                        mSwipeRefreshLayout.setRefreshing(false);
                        // proses refresh disini
                        if (!RbHelper.isOnline(getApplicationContext())) {
                            RbHelper.alertMessageNoInternet(getApplicationContext());
                        } else {
                            // hapus realm dulu
                            RealmResults<HaditsItem> result = realm.where(HaditsItem.class).findAll();
                            realm.beginTransaction();
                            result.deleteAllFromRealm();
                            realm.commitTransaction();

                            // reset list
                            pages = 0;
                            totalRecord = 0;
                            // With start back at 0, the next POST asks for rows from the beginning
                            // again.
                            start = 0;
                            itemHadits = new ArrayList<HaditsItem>();
                            // A new adapter replaces the old one because the adapter keeps a
                            // private copy of its rows, which add can only grow.
                            dataAdapter = new HaditsAdapter(HadistActivity.this, R.layout.kajian_item, itemHadits);
                            listHadits.setAdapter(dataAdapter);
                            // bikin statement untuk menampilkan listview yang di refresh
                            createListData();
                        }
                    }
                });

        listHadits = (ListView) findViewById(R.id.listKajian);
        itemHadits = new ArrayList<HaditsItem>();
        // The adapter copies this still-empty list at construction; later rows reach its copy only
        // through add.
        dataAdapter = new HaditsAdapter(this, R.layout.kajian_item, itemHadits);
        listHadits.setAdapter(dataAdapter);
        listHadits.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view,
                                 int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {

                // lastInScreen equals totalItemCount only when the last row is on screen: first 5,
                // 6 visible and 11 total gives 11 == 11.
                int lastInScreen = firstVisibleItem + visibleItemCount;
                int totPage;
                // totPage is -1 until a response sets TotalPages, as when the list came from
                // Realm, so pages < totPage never holds and scrolling only drops the footer. With
                // TotalPages 3, totPage is 2: scroll loads run while pages is 0 and 1, asking for
                // page=0 and page=1, and at pages 2 the footer is removed.
                totPage = (getTotalPages() - 1);

                // muat halaman berikutnya saat list discroll sampai bawah
                if (totalItemCount >= 10) {
                    // Below 10 items nothing happens here, so a short list neither loads more nor
                    // loses its footer.
                    if (pages < totPage) {
                        if(lastInScreen == totalItemCount) {
                            // grabURL runs onPreExecute synchronously and sets loadingMore, so
                            // only one request is in flight; pages is raised before the response
                            // arrives, so the following request names the next page.
                            if(!loadingMore) {
                                String url = "http://api.example/api/admin.php?mib=kumpulan-hadits&page="+String.valueOf(pages);
                                grabURL(url);
                                pages = pages + 1;
                                totalRecord = totalRecord + 1;
                            }
                        }
                    } else {
                        listHadits.removeFooterView(loadMoreView);
                    }
                }
            }
        });

        listHadits.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A null item makes getId throw inside the try, and the click is then ignored.
                HaditsItem hadits = (HaditsItem) parent.getItemAtPosition(position);

                try{
                    Intent i = new Intent(getApplicationContext(), HadistDetailActivity.class);
                    i.putExtra("hadits_id", hadits.getId());
                    startActivity(i);
                }
                catch (Exception e) {
                    e.getMessage();
                }
            }
        });

        // cek realm database jika ada di lokal jangan akses internet
        RealmQuery<HaditsItem> query = realm.where(HaditsItem.class);
        // Rows stored by earlier loads are shown without any network access; on this path no
        // response sets TotalPages, so the scroll listener fetches nothing more.
        RealmResults<HaditsItem> hasil = query.findAll();
        if (hasil.size() > 0) {
            RbHelper.pre("ada dilokal : "+hasil.size());
            for (int ii = 0; ii < hasil.size(); ++ii) {
                HaditsItem x = hasil.get(ii);
                String id = x.getId();
                String judul = x.getJudul();
                String tanggal = x.getTanggal();
                // Each stored row is rebuilt as a new HaditsItem from its three fields and added
                // to both lists, keeping the base count and getView's list the same length.
                itemHadits.add( new HaditsItem(id, judul, tanggal));
                dataAdapter.add(new HaditsItem(id, judul, tanggal));
            }

            dataAdapter.notifyDataSetChanged();
            loadingMore = false;
        } else {

            // With no stored rows and no connection, only an alert is shown and the list stays
            // empty until a swipe refresh retries.
            if (!RbHelper.isOnline(this)) {
                RbHelper.alertMessageNoInternet(this);
            } else {

                pages = 0;
                totalRecord = 0;

                // The dialog is shown only for this first load; the task dismisses it when it
                // finishes or is cancelled.
                dialog.setMessage("Loading..");
                dialog.show();
                createListData();
            }
        }

        // admob diset
        // Find the AdView as defined in your layout
        AdView mAdView = (AdView) findViewById(R.id.adView);

        // Request an ad to be loaded into the AdView
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }

    public int getTotalRecord() {
        return TotalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        TotalRecord = totalRecord;
    }

    public int getTotalPages() { return TotalPages; }

    public void setTotalPages(int totalPages) {
        TotalPages = totalPages;
    }

    public void listProductLayout() {

    }

    /**
     * Used for the first load and after a refresh. It posts limit equal to the last reported row
     * count and passes 10, so createLayout always adds the footer.
     */
    public void createListData() {
        limit = getTotalRecord();
        RbHelper.pre("total "+limit);

        listProductLayout();
        createLayout("http://api.example/api/admin.php?mib=kumpulan-hadits&page="+String.valueOf(pages), 10);
    }

    @SuppressLint("NewApi")
    @SuppressWarnings("deprecation")
    private void createLayout(String urldata, int totaldata) {
        // totaldata decides whether the footer is shown: 10 or more adds it.
        RbHelper.pre("url : "+urldata);
        LayoutInflater li_ft = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Each call inflates a new footer in place of the one before, which a reload drops here.
        listHadits.removeFooterView(loadMoreView);
        loadMoreView = li_ft.inflate(R.layout.loadmore, null, false);

        if (totaldata >= 10) {
            listHadits.addFooterView(loadMoreView);
        }
        listHadits.setTextFilterEnabled(true);

        grabURL(urldata);
    }

    /**
     * Each call builds a new task because an AsyncTask can be executed only once; execute has to
     * be called on the main thread.
     */
    public void grabURL(String url){
        new GrabURL().execute(url);
    }

    // trust manager yang memeriksa sertifikat memakai validasi bawaan sistem
    public static TrustManager getTrustManager() {

        // Looked up once per call and captured by the anonymous manager below; if the platform
        // gives none, no issuers are reported and both checks throw.
        final X509TrustManager defaultTrustManager = getDefaultTrustManager();

        TrustManager tm = new X509TrustManager() {
            @Override
            public X509Certificate[] getAcceptedIssuers() {
                if (defaultTrustManager == null) {
                    return new X509Certificate[0];
                }
                return defaultTrustManager.getAcceptedIssuers();
            }
            @Override
            public void checkClientTrusted(
                    X509Certificate[] certificates, String str) throws CertificateException {
                if (defaultTrustManager == null) {
                    throw new CertificateException("No default trust manager available");
                }
                defaultTrustManager.checkClientTrusted(certificates, str);
            }
            @Override
            public void checkServerTrusted(
                    X509Certificate[] certificates, String str) throws CertificateException {
                if (defaultTrustManager == null) {
                    throw new CertificateException("No default trust manager available");
                }
                defaultTrustManager.checkServerTrusted(certificates, str);
            }
        };

        return tm;
    }

    // ambil trust manager bawaan sistem
    private static X509TrustManager getDefaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the platform's default certificate store.
            factory.init((KeyStore) null);
            // The first X509TrustManager found is returned; if none is found or initialisation
            // fails, the method returns null.
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Runs one POST off the main thread and hands the body to displayProductList on the main
     * thread; any failure cancels the task so that onCancelled reports it.
     */
    private class GrabURL extends AsyncTask<String, Void, String> {

        /**
         * Each task owns its client, and params is that client's parameter object, so the timeouts
         * set below apply only to this request.
         */
        private final HttpClient httpclient = new DefaultHttpClient();
        HttpResponse response;
        private String content =  null;
        private boolean error = false;

        final HttpParams params = httpclient.getParams();

        /**
         * Connect timeout is 3 s; socket reads and the connection-manager wait are each 30 s.
         */
        private static final int REGISTRATION_TIMEOUT = 3 * 1000;
        private static final int WAIT_TIMEOUT = 30 * 1000;

        @Override
        protected void onPreExecute() {
            // Runs on the main thread inside execute, so loadingMore is already true when grabURL
            // returns.
            loadingMore = true;
        }

        @Override
        protected String doInBackground(String... urls) {
            try {

                String URL=urls[0];

                HttpConnectionParams.setConnectionTimeout(params, REGISTRATION_TIMEOUT);
                HttpConnectionParams.setSoTimeout(params, WAIT_TIMEOUT);
                ConnManagerParams.setTimeout(params, WAIT_TIMEOUT);

                HttpPost httpPost = new HttpPost(URL);

                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
                // start and limit are read here on the worker thread at the moment the request is
                // built.
                nameValuePairs.add(new BasicNameValuePair("start", String.valueOf(start)));
                nameValuePairs.add(new BasicNameValuePair("limit", String.valueOf(limit)));
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                // Execute HTTP Post Request

                response = httpclient.execute(httpPost);

                StatusLine statusLine = response.getStatusLine();

                // Only status 200 counts as success; the whole body is buffered in memory and
                // decoded with the platform default charset by toString.
                if(statusLine.getStatusCode() == HttpStatus.SC_OK){

                    ByteArrayOutputStream out = new ByteArrayOutputStream();

                    response.getEntity().writeTo(out);

                    out.close();

                    content = out.toString();

                } else {

                    //Closes the connection.
                    response.getEntity().getContent().close();
                    // The reason phrase becomes content through the IOException catch below.
                    throw new IOException(statusLine.getReasonPhrase());
                }
            } catch (ClientProtocolException e1) {
                // cancel(true) makes AsyncTask call onCancelled instead of onPostExecute once
                // doInBackground returns.
                content = e1.getMessage();
                error = true;
                cancel(true);
            } catch (IOException e1) {
                content = e1.getMessage();
                error = true;
                cancel(true);
            } catch (Exception e) {
                content = e.getMessage();
                error = true;
                cancel(true);
            }
            return content;
        }

        @Override
        protected void onCancelled() {
            // Dismissing does nothing harmful when the dialog was never shown, as for scroll
            // loads.
            dialog.dismiss();
            // The failed page is asked for again on the next scroll (a scroll load had counted it).
            loadingMore = false;
            // After a scroll load of page 1 has raised pages to 2, a failure brings it back to 1;
            // the guard keeps a failed first load, which never raised pages, at 0.
            if (pages > 0) pages--;
            Toast toast = Toast.makeText(HadistActivity.this, "Error connecting to Server", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.TOP, 25, 400);
            toast.show();
        }

        @Override
        protected void onPostExecute(String content) {
            dialog.dismiss();
            if (error) {

                Toast toast = Toast.makeText(HadistActivity.this, content, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 25, 400);
                toast.show();

            } else {

                // onPostExecute runs on the main thread, the thread that opened realm, so the
                // Realm transaction in displayProductList is allowed there.
                displayProductList(content);

            }
        }

    }

    /**
     * Posting this to a main-thread handler runs createListData there, where the footer changes
     * and the AsyncTask execute must happen.
     */
    final Runnable loadProses = new Runnable() {
        public void run() {
            createListData();
        }
    };

    /**
     * Keeps its own list for getView while the base class counts rows from the list given to its
     * constructor; callers keep the two in step and call notifyDataSetChanged themselves.
     */
    private class HaditsAdapter extends ArrayAdapter<HaditsItem> {

        private ArrayList<HaditsItem> itemHadits;

        public HaditsAdapter(Context context, int textViewResourceId, ArrayList<HaditsItem> haditsList) {
            super(context, textViewResourceId, haditsList);
            // The copy is taken once; rows added to the constructor's list later reach this list
            // only through add.
            this.itemHadits = new ArrayList<HaditsItem>();
            this.itemHadits.addAll(haditsList);
        }

        @Override
        public void add(HaditsItem item) {
            // Only the private list grows: the base ArrayAdapter is not called, so no change
            // notice is sent.
            this.itemHadits.add(item);
        }

        private class ViewHolder {
            TextView lbl_judul;
            TextView lbl_dates;
            ImageView iv;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            // reusing views
            if(convertView == null) {

                // A row view and its holder are built only when no recycled view is offered;
                // recycled views reuse the holder kept in their tag.
                LayoutInflater vi = (LayoutInflater)getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.kajian_item, null);

                // set up the ViewHolder
                ViewHolder holder = new ViewHolder();
                holder.lbl_judul = (TextView) convertView.findViewById(R.id.txtJudul);
                holder.lbl_dates = (TextView) convertView.findViewById(R.id.txtDate);
                holder.iv = (ImageView) convertView.findViewById(R.id.ivCover);

                // store the holder with the view.
                convertView.setTag(holder);
            }

            // object item based on the position
            ViewHolder holder = (ViewHolder) convertView.getTag();

            // position indexes the private list, so that list must be at least as long as the
            // count the base class reports.
            HaditsItem hadits = itemHadits.get(position);
            holder.lbl_judul.setText(hadits.getJudul());

            // text drawable
            ColorGenerator generator = ColorGenerator.MATERIAL;
            // judul needs at least one character for substring(0, 1); its first letter,
            // upper-cased, is drawn in a circle whose color ColorGenerator derives from the
            // letter, so equal letters get equal colors.
            String storedVal = hadits.getJudul().substring(0, 1).toUpperCase();
            int color1 = generator.getRandomColor();
            int color2 = generator.getColor(storedVal);
            TextDrawable drawable = TextDrawable.builder()
                    .buildRound(storedVal, color2);
            holder.iv.setImageDrawable(drawable);

            holder.lbl_dates.setVisibility(View.GONE);

            return convertView;
        }
    }

    /**
     * Parses one page: pages and rows update the totals, then each element of results becomes a
     * row in both lists and in Realm inside a single transaction.
     */
    private void displayProductList(String response) {

        ListView listView = (ListView) findViewById(R.id.listKajian);

        // convert response to JSON Object
        try {
            // getString turns a numeric JSON value into its text, so pages and rows may arrive as
            // numbers or strings before Integer.valueOf parses them.
            JSONObject responseObj = new JSONObject(response);

            String total_page = responseObj.getString("pages");
            setTotalPages(Integer.valueOf(total_page));

            String total_data = responseObj.getString("rows");
            setTotalRecord( Integer.valueOf(total_data) );

            JSONArray DataHadits = responseObj.getJSONArray("results");

            // An empty page only removes the footer; start and both lists stay as they were.
            if (DataHadits.length() == 0) {
                listView.removeFooterView(loadMoreView);
            } else {
                // begin transaction realm
                realm.beginTransaction();

                for (int i = 0; i < DataHadits.length(); i++) {
                    // start counts every row received: 10 rows on each of two pages leave it at
                    // 20, the offset posted with the next request.
                    start = start + 1;
                    JSONObject obj = DataHadits.getJSONObject(i);

                    String id = obj.getString("hadist_id");
                    String judul = obj.getString("judul");
                    String tanggal = obj.getString("tanggal");

                    // A row missing a field throws before it is added anywhere, but rows already
                    // added to the lists stay there.
                    HaditsItem haditsItem = new HaditsItem(id, judul, tanggal);
                    itemHadits.add(haditsItem);
                    dataAdapter.add( haditsItem );

                    //tambahkan offline mode
                    realm.copyToRealm(haditsItem);
                }

                realm.commitTransaction();

                // Needed because the adapter's add sends no change notice.
                dataAdapter.notifyDataSetChanged();
                loadingMore = false;
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // A bad row: nothing of this page is kept in Realm, and later transactions can begin.
            if (realm.isInTransaction()) realm.cancelTransaction();
        }

    }

}
