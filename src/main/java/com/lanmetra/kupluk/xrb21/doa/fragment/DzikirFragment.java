/*
 * Shows a list of dzikir entries cached in Realm with isDoa set to 0, and pages more in from a
 * remote JSON endpoint. When the view is created, the list is filled from Realm if any such rows
 * exist. Otherwise, when online, createListData starts a network load through createLayout, which
 * builds a fresh adapter, adds the footer and the paging scroll listener, then runs GrabURL.
 * GrabURL posts start and limit on a background thread and hands the body to displayProductList on
 * the main thread, which appends the rows to the list and to Realm. Pull-to-refresh deletes the
 * cached rows and resets paging before loading again.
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
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.lanmetra.kupluk.R;
import com.lanmetra.kupluk.xrb21.doa.DzikirDetailActivity;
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

/**
 * GrabURL touches the fields only from onPreExecute, onCancelled and onPostExecute, which run on
 * the main thread; the exception is start and limit, which doInBackground reads to build the
 * request body.
 */
public class DzikirFragment extends Fragment {

    final Handler myHandler = new Handler();
    ProgressDialog dialog;
    private Realm realm;
    ListView listDoa;
    View loadMoreView;
    ArrayList<DoaItem> itemDoa;
    DoaAdapter dataAdapter = null;
    /**
     * Page number put in the request URL; a scroll load sends the current value and then
     * increments it, and a failed request steps it back.
     */
    int pages;
    int totalRecord;
    private EditText txtSearch;
    /**
     * Number of rows received so far, incremented once per row in displayProductList and sent as
     * the start parameter; pull-to-refresh resets it to 0.
     */
    int start = 0;
    /**
     * Sent as the limit parameter; createListData copies TotalRecord into it, so the first load
     * sends 0 and a reload sends the row total from the previous response.
     */
    int limit;
    /**
     * Page and row totals from the latest response's pages and rows fields; the scroll listener
     * stops paging once pages reaches TotalPages - 1.
     */
    private int TotalPages;
    private int TotalRecord;
    /**
     * Keeps the scroll listener from starting a second load while one is pending.
     */
    boolean loadingMore = false;
    private SwipeRefreshLayout mSwipeRefreshLayout;

    public static DzikirFragment newInstance() {

        return new DzikirFragment();
    }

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

        // Used only by deleteRealm below: when the stored schema needs a migration, the file is
        // dropped and reopened empty, so the cached rows must come from the network again.
        RealmConfiguration realmConfiguration = new RealmConfiguration.Builder(getActivity()).build();

        try {
            // Open the realm for the UI thread.
            realm = Realm.getDefaultInstance();
        } catch (RealmMigrationNeededException migration){

            try {
                Realm.deleteRealm(realmConfiguration);
                //Realm file has been deleted.
                realm = Realm.getDefaultInstance();
            } catch (Exception ex){
                throw ex;
            }
        }

        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(false);
                if (!RbHelper.isOnline(getActivity())) {

                    RbHelper.alertMessageNoInternet(getActivity());

                } else {
                    // Only rows with isDoa 0 are removed, which are the rows this fragment stores.
                    RealmResults<DoaItem> result = realm.where(DoaItem.class).equalTo("isDoa", 0).findAll();
                    realm.beginTransaction();
                    result.deleteAllFromRealm();
                    realm.commitTransaction();


                    // Resets paging so the reload starts again from the first row.
                    pages = 0;
                    totalRecord = 0;
                    start = 0;

                    itemDoa = new ArrayList<DoaItem>();
                    dataAdapter.notifyDataSetChanged();
                    createListData();
                }
            }
        });

        // This adapter serves only the cached path; any network load replaces it in createLayout.
        itemDoa = new ArrayList<DoaItem>();
        dataAdapter = new DoaAdapter(getActivity(), R.layout.kajian_item, itemDoa);
        listDoa.setAdapter(dataAdapter);


        listDoa.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View itemView, int position, long id) {
                // A tap on the load-more footer yields null here, and the exception from getId is
                // caught below, so nothing opens.
                DoaItem doa = (DoaItem) parent.getItemAtPosition(position);
                try {
                    Intent i = new Intent(getActivity(), DzikirDetailActivity.class);
                    i.putExtra("doaID", doa.getId());
                    startActivity(i);

                } catch (Exception e) {
                    e.getMessage();
                }

            }
        });


        // get data realm cek

        RealmQuery<DoaItem> query = realm.where(DoaItem.class).equalTo("isDoa", 0);
        // Cached rows are shown without a network call; on this path no scroll listener is
        // installed, so paging begins only after a refresh.
        RealmResults<DoaItem> hasil = query.findAll();

        if (hasil.size() > 0) {

            RbHelper.pre("ada dilokal : " + hasil.size());

            for (int ii = 0; ii < hasil.size(); ii++) {

                DoaItem x = hasil.get(ii);
                String id = x.getId();
                String judul = x.getJudul();
                String tanggal = x.getTanggal();

                // put data ke array / view
                itemDoa.add(new DoaItem(id, judul, tanggal, 0));
                dataAdapter.add(new DoaItem(id, judul, tanggal, 0));
            }
            dataAdapter.notifyDataSetChanged();
            loadingMore = false;
        } else {

            if (!RbHelper.isOnline(getActivity())) {

                RbHelper.alertMessageNoInternet(getActivity());

            } else {
                // Nothing is cached, so the first page is fetched behind the progress dialog;
                // onPostExecute or onCancelled dismisses it.
                pages = 0;
                totalRecord = 0;
                dialog.setMessage("Loading..");
                dialog.show();
                createListData();
            }
        }


    }

    public void createListData() {
        System.out.println("============================== " + getTotalRecord());
        limit = getTotalRecord();
        // The only caller of createLayout; it passes 10, so the load-more footer is added.
        createLayout("https://content.example/api/admin.php?mib=dzikir&page=" + String.valueOf(pages), 10);
    }

    private void createLayout(String urldata, int totaldata) {
        final LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A reload drops the footer of the load before it.
        listDoa.removeFooterView(loadMoreView);
        // A new footer view is inflated each time, so the later removeFooterView calls refer to
        // the view that is attached.
        loadMoreView = inflater.inflate(R.layout.loadmore, null, false);

        if (totaldata >= 10) {
            listDoa.addFooterView(loadMoreView);

        }

        // create adapter

        itemDoa = new ArrayList<DoaItem>();
        // A new list and adapter each time, so rows from an earlier load are dropped before this
        // load's rows arrive.
        dataAdapter = new DoaAdapter(getActivity(), R.layout.kajian_item, itemDoa);
        listDoa.setAdapter(dataAdapter);
        listDoa.setTextFilterEnabled(true);

        listDoa.setOnScrollListener(new AbsListView.OnScrollListener() {
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
                // Example: with 10 rows plus the footer, totalCount is 11; once the footer is on
                // screen, firstVisible 4 plus visibleCount 7 gives 11, which equals totalCount and
                // starts the next load.
                int lastInScreen = firstVisible + visibleCount;
                int totPage = getTotalPages() - 1;
                // totalCount includes the footer, so with fewer than 10 views the list is too
                // short to page.
                if (totalCount >= 10) {
                    // Example: if the response gave pages as 3, totPage is 2, so scroll loads run
                    // while pages is 0 or 1, and the footer is removed once pages reaches 2.
                    if (pages < totPage) {
                        if (lastInScreen == totalCount && !(loadingMore)) {
                            // The URL uses pages before the increment below; the request body also
                            // carries start, the number of rows already received.
                            String url = "https://content.example/api/admin.php?mib=dzikir&page=" + String.valueOf(pages);
                            grabURL(url);
                            pages++;
                            totalRecord++;
                        }
                    } else {
                        listDoa.removeFooterView(loadMoreView);
                    }
                }
            }
        });
        // The first request of this layout goes out only after the scroll listener is in place.
        grabURL(urldata);
    }

    public void grabURL(String url) {
        new GrabURL().execute(url);
    }

    /**
     * One request per instance, because an AsyncTask can be executed only once; each instance has
     * its own HttpClient.
     */
    private class GrabURL extends AsyncTask<String, Void, String> {
        private final HttpClient httpclient = new DefaultHttpClient();
        final HttpParams params = httpclient.getParams();
        HttpResponse response;
        private String content = null;
        private boolean error = false;

        /**
         * The connection timeout is 3 s; socket reads and the wait for a pooled connection each
         * get 30 s.
         */
        private static final int REGISTRATION_TIMEOUT = 3 * 1000;
        private static final int WAIT_TIMEOUT = 30 * 1000;

        @Override
        protected void onPreExecute() {
            // Set on the main thread as the request is made, and reset after a non-empty page is
            // stored or a failed request. After an empty page it stays true, so scrolling sends no
            // further requests.
            loadingMore = true;
        }

        @Override
        protected String doInBackground(String... urls) {
            try {
                String URL = urls[0];

                HttpConnectionParams.setConnectionTimeout(params, REGISTRATION_TIMEOUT);
                HttpConnectionParams.setSoTimeout(params, WAIT_TIMEOUT);
                ConnManagerParams.setTimeout(params, WAIT_TIMEOUT);

                HttpPost httpPost = new HttpPost(URL);

                // Request parameters and other properties.
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);
                // The values are read when the background work runs, not when grabURL is called.
                nameValuePairs.add(new BasicNameValuePair("start", String.valueOf(start)));
                nameValuePairs.add(new BasicNameValuePair("limit", String.valueOf(limit)));
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));


                response = httpclient.execute(httpPost);
                StatusLine statusLine = response.getStatusLine();
                // Only status 200 reads the body; any other status closes the stream and becomes
                // an IOException, which is handled like the other failures below.
                if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    response.getEntity().writeTo(out);
                    out.close();
                    content = out.toString();
                } else {
                    response.getEntity().getContent().close();
                    throw new IOException(statusLine.getReasonPhrase());
                }
            } catch (ClientProtocolException e) {
                content = e.getMessage();
                error = true;
                // After cancel, AsyncTask calls onCancelled instead of onPostExecute once this
                // method returns, so every failure ends there.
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

        @Override
        protected void onCancelled() {

            dialog.dismiss();
            // The failed page is asked for again on the next scroll (a scroll load had counted it).
            loadingMore = false;
            if (pages > 0) pages--;
            // Left before the request ended: there is no screen to show the message on.
            if (getActivity() == null) return;
            Toast toast = Toast.makeText(getActivity(), "Error connecting to Server", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.TOP, 25, 400);
            toast.show();
        }

        @Override
        protected void onPostExecute(String content) {
            dialog.dismiss();
            if (error) {
                Toast toast = Toast.makeText(getActivity(), content, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 25, 400);
                toast.show();

            } else {

                // A successful body is parsed and appended on the main thread.
                displayProductList(content);

            }
        }
    }


    /**
     * Returns a trust manager that passes client and server checks to the platform default,
     * looking the default up again on each check.
     */
    public static TrustManager getTrustManager() {
        TrustManager tm = new X509TrustManager() {
            @Override
            public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                defaultTrustManager().checkClientTrusted(chain, authType);
            }

            @Override
            public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
                defaultTrustManager().checkServerTrusted(chain, authType);
            }

            @Override
            public X509Certificate[] getAcceptedIssuers() {
                return null;
            }
        };
        return tm;
    }

    // Certificates are validated against the platform's default trust store.
    private static X509TrustManager defaultTrustManager() throws CertificateException {
        try {
            // Initialising with a null KeyStore loads the system's installed CA certificates; the
            // first X509TrustManager found is returned.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
        } catch (GeneralSecurityException e) {
            // Lookup failures surface as CertificateException, so a check that cannot reach the
            // default trust manager fails.
            throw new CertificateException(e);
        }
        throw new CertificateException("No default X509TrustManager");
    }

    /**
     * Keeps its own copy of the rows for getView, separate from the list ArrayAdapter counts; add
     * is overridden to fill only that copy, without ArrayAdapter's own add or change notification.
     */
    private class DoaAdapter extends ArrayAdapter<DoaItem> {

        private ArrayList<DoaItem> itemDoa = new ArrayList<DoaItem>();

        public DoaAdapter(Context context, int textViewResourceId,
                          ArrayList<DoaItem> items) {
            super(context, textViewResourceId, items);
            // Copies only the rows present now; any row added later must also go through add.
            this.itemDoa.addAll(items);
        }

        public void add(DoaItem doa){
            itemDoa.add(doa);
        }

        private class ViewHolder {
            TextView lbl_judul;
            TextView lbl_dates;
            ImageView iv;
        }


        public View getView(final int position, View convertView,
                            ViewGroup parent) {

            ViewHolder holder = null;

            // Views are recycled: the three child views are looked up once and kept in the tag.
            if (convertView == null) {
                LayoutInflater layoutInflater = (LayoutInflater)getActivity()
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);


                convertView = layoutInflater.inflate(R.layout.kajian_item, null);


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

            // The date is hidden in this list even though each row carries one.
            holder.lbl_dates.setVisibility(View.GONE);


            // generate image
            ColorGenerator generator = ColorGenerator.MATERIAL;
            // The avatar is the upper-cased first letter of the title; ColorGenerator picks from
            // its palette by the letter's hash, so a letter always gets the same colour, and an
            // empty title would throw here.
            String huruf = doa.getJudul().substring(0,1).toUpperCase();
            int color2 = generator.getColor(huruf);
            TextDrawable drawable = TextDrawable.builder()
                    .buildRound(huruf, color2);

            holder.iv.setImageDrawable(drawable);

            return convertView;

        }


    }

    /**
     * Expects an object with string fields pages and rows and an array results whose items hold
     * hadist_id, judul and tanggal.
     */
    private void displayProductList(String response) {
        try {
            JSONObject responseObj = new JSONObject(response);
            String total_page = responseObj.getString("pages");
            setTotalPages(Integer.valueOf(total_page));

            String total_data = responseObj.getString("rows");
            setTotalRecord(Integer.valueOf(total_data));

            JSONArray DataDoa = responseObj.getJSONArray("results");

            // An empty page ends paging: the footer is removed and loadingMore stays true.
            if (DataDoa.length() == 0) {
                listDoa.removeFooterView(loadMoreView);
            } else {

                // All rows of a page are written in one transaction, so Realm keeps the whole page
                // or, after a parse error, none of it.
                realm.beginTransaction();

                // looping
                for (int i = 0; i < DataDoa.length(); i++) {

                    // Example: after a first page of 10 rows, start is 10, and the next request
                    // asks from 10.
                    start++;

                    JSONObject obj = DataDoa.getJSONObject(i);

                    String id = obj.getString("hadist_id");
                    String judul = obj.getString("judul");
                    String tanggal = obj.getString("tanggal");
                    // add array
                    itemDoa.add(new DoaItem(id, judul, tanggal, 0));
                    // add view
                    dataAdapter.add(new DoaItem(id, judul, tanggal,0 ));

                    //add to realm
                    realm.copyToRealm(new DoaItem(id, judul, tanggal,0 ));
                }


                realm.commitTransaction();

                // commit dataview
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
     * TotalRecord is separate from the field totalRecord; it holds the row total from the server.
     */
    public int getTotalRecord() {
        return TotalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        TotalRecord = totalRecord;
    }

    public int getTotalPages() {
        return TotalPages;
    }

    public void setTotalPages(int totalPages) {
        TotalPages = totalPages;
    }

}
