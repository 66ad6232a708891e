/*
 * Lists doa entries, read from a Realm cache when rows flagged isDoa 1 exist and otherwise paged
 * from the backend. createListData and createLayout set up a fresh adapter, a load-more footer and
 * a scroll listener. GrabURL then posts start and limit off the main thread, and
 * displayProductList parses each page into the list and the cache and advances start. The scroll
 * listener, GrabURL and displayProductList share the counters pages, start and limit and the flag
 * loadingMore. Pull-to-refresh clears the cached rows and the counters and starts the remote path
 * again.
 */
package com.lanmetra.kupluk.xrb21.doa.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.lanmetra.kupluk.R;
import com.lanmetra.kupluk.xrb21.doa.DoaDetailActivity;
import com.lanmetra.kupluk.xrb21.helpers.RbHelper;
import com.lanmetra.kupluk.xrb21.models.DoaItem;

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

public class DoaFragment extends Fragment {

    public static DoaFragment newInstance() {
        return new DoaFragment();
    }
    ProgressDialog dialog;

    /**
     * TotalRecord and TotalPages hold the rows and pages counts of the latest parsed response. The
     * lowercase totalRecord is a separate counter.
     */
    private int TotalRecord;
    private int TotalPages;
    /**
     * pages is the page number put in request URLs and advanced by scroll loads; limit is sent as
     * the limit form field.
     */
    int pages, totalRecord, limit;
    View loadMoreView;
    private Realm realm;
    final Handler myHandler = new Handler();
    ListView listDoa;
    DoaAdapter dataAdapter = null;
    ArrayList<DoaItem> itemDoa;
    private EditText txtSearch;
    /**
     * Row offset sent with each request. displayProductList adds one per stored row, so the next
     * request starts after the rows already received.
     */
    int start = 0;
    /**
     * True while a request is in flight; while it is set, the scroll listener starts no new load.
     */
    boolean loadingMore = false;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kajian_list, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listDoa = (ListView) view.findViewById(R.id.listKajian);
        dialog = new ProgressDialog(getActivity());

        // Only used to name the file that is deleted when the schema needs migration.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder(getActivity()).build();


        // Initialize Realm
        try {
            realm = Realm.getDefaultInstance();
        } catch (RealmMigrationNeededException e) {
            // On a migration error the stored Realm file is deleted and the default instance is
            // opened again, so the cache starts empty. A second failure is rethrown.
            try {
                Realm.deleteRealm(realmConfiguration);
                //Realm file has been deleted.
                realm = Realm.getDefaultInstance();
            } catch (Exception ex) {
                throw ex;
            }
        }


        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        // Setup refresh listener which triggers new data loading
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe spinner stops at once. The ProgressDialog is not shown for a refresh,
                // so rows appearing are the only sign of progress.
                mSwipeRefreshLayout.setRefreshing(false);

                if (!RbHelper.isOnline(getActivity())) {
                    RbHelper.alertMessageNoInternet(getActivity());
                } else {
                    //--hapus data
                    RealmResults<DoaItem> result = realm.where(DoaItem.class).equalTo("isDoa", 1).findAll();
                    realm.beginTransaction();
                    result.deleteAllFromRealm();
                    realm.commitTransaction();

                    // Resetting pages and start makes the next request start again at the first row.
                    pages = 0;
                    start = 0;
                    totalRecord = 0;

                    itemDoa = new ArrayList<DoaItem>();
                    dataAdapter.notifyDataSetChanged();

                    createListData();
                }
            }
        });

        // Gives the list an adapter before any data arrives; createLayout replaces it on the
        // remote path.
        itemDoa = new ArrayList<DoaItem>();
        dataAdapter = new DoaAdapter(getActivity(), R.layout.kajian_item, itemDoa);
        listDoa.setAdapter(dataAdapter);

        //-- event list klik
        listDoa.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(android.widget.AdapterView<?> parent, View view, final int position, long id) {

                // A null item, as from tapping the footer, makes getId throw inside the try, so
                // the tap is dropped.
                DoaItem doa = (DoaItem) parent.getItemAtPosition(position);

                try {
                    Intent i = new Intent(getActivity(), DoaDetailActivity.class);
                    i.putExtra("doaID", doa.getId());
                    startActivity(i);
                } catch (Exception e) {
                    e.getMessage();
                }
            }
        });

        //-- check jika tersimpan di local
          /**
         * tidak ada data maka load dari internet
         * jika ada baca list dari local
         */

        RealmQuery<DoaItem> query = realm.where(DoaItem.class).equalTo("isDoa", 1);
        RealmResults<DoaItem> hasil = query.findAll();

        // Cached rows are shown without any request. This path sets no footer or scroll listener,
        // so further pages come only through pull-to-refresh.
        if (hasil.size() > 0) {
            RbHelper.pre("ada dilokal : " + String.valueOf(hasil.size()));

            for (int ii = 0; ii < hasil.size(); ii++) {
                DoaItem x = hasil.get(ii);
                String id = x.getId();
                String judul = x.getJudul();
                String tanggal = x.getTanggal();

                // ArrayAdapter counts the outer list it was built with, while getView reads the
                // adapter's own copy that add fills. Both grow by one here, so the two stay the
                // same length.
                itemDoa.add(new DoaItem(id, judul, tanggal, 1));
                dataAdapter.add(new DoaItem(id, judul, tanggal, 1));
            }
            dataAdapter.notifyDataSetChanged();
            loadingMore = false;

        } else {
            if (!RbHelper.isOnline(getActivity())) {
                RbHelper.alertMessageNoInternet(getActivity());
            } else {
                // A first remote load asks for page 0; start keeps its value, which is 0 for a new
                // fragment.
                pages = 0;
                totalRecord = 0;

                dialog.setMessage("Loading..");
                dialog.show();

                createListData();

            }
        }
    }


    public void createListData() {
        // limit comes from the rows count of the latest parsed response, 0 before any. Scroll
        // loads reuse the value read here.
        limit = getTotalRecord();
        // Passing 10 makes createLayout add the load-more footer.
        createLayout("http://backend.example/api/admin.php?mib=doa&page=" + String.valueOf(pages), 10);
    }

    private void createLayout(final String urldata, int totaldata) {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A reload drops the footer of the load before it.
        listDoa.removeFooterView(loadMoreView);
        loadMoreView = inflater.inflate(R.layout.loadmore, null, false);

        // Added before setAdapter below, which older ListView versions require for footers.
        if (totaldata >= 10) {
            listDoa.addFooterView(loadMoreView);
        }

        // Each call starts a new list and adapter, so rows from an earlier load leave the view.
        itemDoa = new ArrayList<DoaItem>();
        dataAdapter = new DoaAdapter(getActivity(), R.layout.kajian_item, itemDoa);
        listDoa.setAdapter(dataAdapter);
        listDoa.setTextFilterEnabled(true);
        listDoa.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                int lastInScreen = firstVisibleItem + visibleItemCount;
                // With TotalPages 3, totPage is 2. After the first load pages is 0, so two scroll
                // loads run (pages 0 to 1, then 1 to 2), and the next bottom scroll removes the
                // footer.
                int totPage = getTotalPages() - 1;
                if (totalItemCount >= 10) {
                    if (pages < totPage) {
                        // lastInScreen equals totalItemCount when the last entry, the footer
                        // included, is on screen.
                        if ((lastInScreen == totalItemCount) && (!loadingMore)) {
                            // The URL takes pages before the increment; which rows come back
                            // follows from start and limit in the POST body.
                            String url = "http://backend.example/api/admin.php?mib=doa&page=" + String.valueOf(pages);
                            grabURL(url);
                            // Counted before the response arrives; onCancelled takes it back if
                            // the request fails.
                            pages++;
                            totalRecord++;
                        }
                    } else {
                        listDoa.removeFooterView(loadMoreView);
                    }
                }
            }
        });

        //-- get data
        grabURL(urldata);
    }


    public void grabURL(String url) {
        new GrabURL().execute(url);
    }


    private class GrabURL extends AsyncTask<String, Void, String> {

        /**
         * Connect timeout is 3 s; the socket read and the wait for a pooled connection are 30 s
         * each.
         */
        private static final int REGISTRATION_TIMEOUT = 3 * 1000;
        private static final int WAIT_TIMEOUT = 30 * 1000;
        private final HttpClient httpclient = new DefaultHttpClient();
        final HttpParams params = httpclient.getParams();
        HttpResponse response;
        private String content = null;
        private boolean error = false;

        protected void onPreExecute() {
            // Set on the main thread as the request is made, so a scroll before the worker starts
            // sends no second request. displayProductList clears it after a non-empty page is
            // stored, onCancelled after a failed request.
            loadingMore = true;
        }

        // Call after onPreExecute method
        protected String doInBackground(String... urls) {
            try {
                String URL = urls[0];
                HttpConnectionParams.setConnectionTimeout(params, REGISTRATION_TIMEOUT);
                HttpConnectionParams.setSoTimeout(params, WAIT_TIMEOUT);
                ConnManagerParams.setTimeout(params, WAIT_TIMEOUT);
                HttpPost httpPost = new HttpPost(URL);

                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
                //-- pakai limit-offset
                nameValuePairs.add(new BasicNameValuePair("start", String.valueOf(start)));
                nameValuePairs.add(new BasicNameValuePair("limit", String.valueOf(limit)));

                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));
                response = httpclient.execute(httpPost);

                StatusLine statusLine = response.getStatusLine();
                // Only status 200 counts as success. Any other status closes the body stream and
                // becomes an IOException carrying the reason phrase.
                if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    response.getEntity().writeTo(out);
                    out.close();
                    content = out.toString();
                } else {
                    //Closes the connection.
                    response.getEntity().getContent().close();
                    throw new IOException(statusLine.getReasonPhrase());
                }
            } catch (ClientProtocolException e) {
                // Every failure sets error and calls cancel(true). AsyncTask then calls
                // onCancelled instead of onPostExecute, and the cleanup for a failed request
                // happens there.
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

        protected void onCancelled() {
            // Runs on the main thread and dismisses the dialog shown for a first load.
            dialog.dismiss();
            // The failed page is asked for again on the next scroll (a scroll load had counted it).
            loadingMore = false;
            if (pages > 0) pages--;
            // Left before the request ended: there is no screen to show the message on.
            if (getActivity() == null) return;
            int offsetX = 25, offsetY = 400;
            Toast toast;
            toast = Toast.makeText(getActivity(), "Error connecting to Server", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.TOP, offsetX, offsetY);
            toast.show();
        }

        @SuppressWarnings("deprecation")
        @Override
        protected void onPostExecute(String content) {
            dialog.dismiss();
            Toast toast;
            int offsetX = 25, offsetY = 400;

            if (error) {
                toast = Toast.makeText(getActivity(), content, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, offsetX, offsetY);
                toast.show();

            } else {
                // Parsed on the main thread, since displayProductList touches the adapter and the
                // fragment's Realm instance, which belongs to that thread.
                displayProductList(content);
            }
        }

    }

    public static TrustManager getTrustManager() {
        // Use the platform's default trust manager, which validates certificate chains
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's installed CA certificates.
            factory.init((KeyStore) null);
            // The first X509TrustManager found is returned. If there is none, or setup throws, the
            // rejecting manager below is returned instead.
            for (TrustManager defaultTm : factory.getTrustManagers()) {
                if (defaultTm instanceof X509TrustManager) {
                    return defaultTm;
                }
            }
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }

        // No default trust manager available: reject every certificate chain
        TrustManager tm = new X509TrustManager() {
            @Override
            public X509Certificate[] getAcceptedIssuers() {
                // An empty issuer list means no certificate authority is accepted.
                return new X509Certificate[0];
            }

            @Override
            public void checkClientTrusted(X509Certificate[] chain,
                                           String authType) throws CertificateException {
                throw new CertificateException("No trust manager available");
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain,
                                           String authType) throws CertificateException {
                throw new CertificateException("No trust manager available");
            }
        };
        return tm;
    }


    /**
     * Runs on the main thread with the response body. pages and rows are read first, so they
     * update TotalPages and TotalRecord even when results is empty. A missing key or a bad row
     * throws JSONException into the catch.
     */
    private void displayProductList(String response) {
        try {
            JSONObject responseObj = new JSONObject(response);
            String total_page = responseObj.getString("pages");
            setTotalPages(Integer.valueOf(total_page));
            String total_data = responseObj.getString("rows");
            setTotalRecord(Integer.valueOf(total_data));

            JSONArray DataDoa = responseObj.getJSONArray("results");

            // The footer is removed. loadingMore stays set, so no scroll load follows.
            if (DataDoa.length() == 0) {
                listDoa.removeFooterView(loadMoreView);

            } else {

                /**
                 * *-- simpan ke local
                 */

                realm.beginTransaction();
                // All rows of the page go into one Realm transaction, committed after the loop;
                // for example, a page of 10 rows moves start from 0 to 10.
                for (int i = 0; i < DataDoa.length(); i++) {
                    start++;

                    JSONObject obj = DataDoa.getJSONObject(i);

                    String id = obj.getString("hadist_id");
                    String judul = obj.getString("judul");
                    String tanggal = obj.getString("tanggal");

                    itemDoa.add(new DoaItem(id, judul, tanggal, 1));
                    dataAdapter.add(new DoaItem(id, judul, tanggal, 1));

                    // Each row is cached with isDoa 1, the flag that both the cache query and the
                    // refresh delete select on.
                    realm.copyToRealm(new DoaItem(id, judul, tanggal,1));

                }

                realm.commitTransaction();

                dataAdapter.notifyDataSetChanged();

                loadingMore = false;

            }

        } catch (JSONException e) {
            e.printStackTrace();
            // A bad row: nothing of this page is kept in Realm, and later transactions can begin.
            if (realm.isInTransaction()) realm.cancelTransaction();
        }
    }

    /**
     * The private list starts as a copy of the items passed in and is what getView reads, while
     * ArrayAdapter's count comes from the passed list itself.
     */
    private class DoaAdapter extends ArrayAdapter<DoaItem> {

        private ArrayList<DoaItem> itemDoa;

        public DoaAdapter(Context context, int textViewResourceId, ArrayList<DoaItem> items) {
            super(context, textViewResourceId, items);
            this.itemDoa = new ArrayList<DoaItem>();
            this.itemDoa.addAll(items);
        }

        /**
         * Does not call super.add, so ArrayAdapter's own list is left unchanged here.
         */
        public void add(DoaItem object) {
            this.itemDoa.add(object);
        }

        private class ViewHolder {
            TextView lbl_judul;
            ImageView iv;
            TextView  lbl_dates;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder = null;
            // Rows are inflated once and their views kept in a ViewHolder tag, which recycled rows
            // reuse.
            if (convertView == null) {
                LayoutInflater vi = (LayoutInflater)getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = vi.inflate(R.layout.kajian_item, null);

                holder = new ViewHolder();
                holder.lbl_judul = (TextView) convertView.findViewById(R.id.txtJudul);
                holder.lbl_dates = (TextView) convertView.findViewById(R.id.txtDate);
                holder.iv = (ImageView) convertView.findViewById(R.id.ivCover);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }


            DoaItem doa = itemDoa.get(position);
            holder.lbl_judul.setText(doa.getJudul());

            //-- Tampilkan Text Image
            ColorGenerator generator = ColorGenerator.MATERIAL; // or use DEFAULT
            // Titles must be non-empty, since substring(0,1) throws on an empty one. The colour is
            // picked from the letter, so titles with the same first letter share a badge colour.
            String huruf = doa.getJudul().substring(0,1).toUpperCase();
            int color2 = generator.getColor(huruf);
            TextDrawable drawable = TextDrawable.builder().buildRound(huruf, color2);

            holder.iv.setImageDrawable(drawable);

            // The row layout's date field is hidden in this list.
            holder.lbl_dates.setVisibility(View.GONE);

            return convertView;
        }

    }

    public int getTotalRecord() {
        return TotalRecord;
    }
    public void setTotalRecord(int totalRecord) {
        this.TotalRecord = totalRecord;
    }

    public int getTotalPages() {
        return TotalPages;
    }
    public void setTotalPages(int totalPages) {
        this.TotalPages = totalPages;
    }

}
