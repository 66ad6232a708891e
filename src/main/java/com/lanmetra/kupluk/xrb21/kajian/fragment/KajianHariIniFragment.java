/*
 * Shows today's kajian list, filled either from rows cached in Realm or from paged HTTP POSTs, and
 * offers a title search. When the view is created, it uses the cached rows flagged hariIni 1 whose
 * kajian_dates contains today's date. If there are none and the device is online, createListData
 * starts the first remote page instead. createLayout installs a scroll listener that asks for the
 * next page through GrabURL, which posts the start offset and the limit on a worker thread and
 * passes the body to displayProductList. displayProductList appends the rows and caches unfiltered
 * pages. The fields start, pages, loadingMore, isFilter, itemKajian and dataAdapter are shared by
 * all these steps. Pull-to-refresh clears the cached rows and reloads, and a search submit
 * switches to another endpoint.
 */
package com.lanmetra.kupluk.xrb21.kajian.fragment;

import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toast;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.lanmetra.kupluk.R;
import com.lanmetra.kupluk.xrb21.helpers.KuplukService;
import com.lanmetra.kupluk.xrb21.helpers.RbHelper;
import com.lanmetra.kupluk.xrb21.kajian.KajianActivity;
import com.lanmetra.kupluk.xrb21.kajian.KajianDetailHariIniActivity;
import com.lanmetra.kupluk.xrb21.models.KajianItem;

import io.realm.Realm;
import io.realm.RealmResults;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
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
 * Implements the SearchView listener interfaces itself, so onCreateOptionsMenu can register the
 * fragment as the query listener.
 */
public class KajianHariIniFragment extends Fragment implements SearchView.OnQueryTextListener, SearchView.OnCloseListener {
    
    /**
     * Name of the private SharedPreferences file that both the cache path and the remote path
     * write each shown row's id and time into.
     */
    public static final String JADWAL = "jadwal";
    /**
     * Notification id cancelled when the view is created.
     */
    public static int NOTIF_ID = 100;
    final Handler myHandler = new Handler();
    /**
     * Rows shown by the list. It is the same list object that ArrayAdapter counts from, and
     * displayProductList uses its tail to pick the page to cache.
     */
    ArrayList<KajianItem> itemKajian;
    KajianAdapter dataAdapter = null;
    View loadMoreView;
    /**
     * limit is copied from TotalRecord by createListData and posted with each request. start
     * counts rows received and is posted as the offset. pages counts scroll loads against
     * TotalPages.
     */
    int limit, pages, totalRecord, start = 0;
    /**
     * True while a request is in flight, so the scroll listener does not start another.
     */
    boolean loadingMore = false;
    private EditText txtSearch;
    /**
     * Holds the response's "total" value as last parsed. createLayout and the scroll listener read
     * it as the page count.
     */
    private int TotalPages;
    private int TotalRecord;
    /**
     * Copied from the host activity's "kajian_id" intent extra.
     */
    private String id_lokasi;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    /**
     * True after a search submit. While it is true, pages are shown but not written to Realm.
     */
    private boolean isFilter = false;
    ProgressDialog dialog;
    /**
     * Borrowed from KajianActivity.realm rather than opened here. Every Realm write in this
     * fragment runs in a transaction on this instance.
     */
    private Realm realm;
    ListView listKajian;

    public static KajianHariIniFragment newInstance() {
        KajianHariIniFragment fragment = new KajianHariIniFragment();
        return fragment;
    }

    /**
     * Takes the shared Realm and a progress dialog before inflating, because onViewCreated queries
     * Realm straight away.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dialog = new ProgressDialog(getActivity());
        realm = KajianActivity.realm;
        View view = inflater.inflate(R.layout.kajian_list, container, false);

        return view;
    }

    /**
     * Wires the row click, pull-to-refresh and notification cancel, then fills the list from the
     * cache or starts the first network load.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        listKajian = (ListView) view.findViewById(R.id.listKajian);
        listKajian.setTextFilterEnabled(true);
        listKajian.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A tap on the load-more footer gives no KajianItem. The exception that follows is
                // caught below, and nothing opens.
                KajianItem kajian = (KajianItem) parent.getItemAtPosition(position);
                try {
                    // Every field of the row is passed as a separate string extra. The mode extra
                    // tells the detail screen which list the row came from.
                    Intent i = new Intent(getActivity(), KajianDetailHariIniActivity.class);
                    i.putExtra("kajian_id", kajian.getKajian_id());
                    i.putExtra("kajian_user_id", kajian.getKajian_user_id());
                    i.putExtra("kajian_tema", kajian.getKajian_tema());
                    i.putExtra("kajian_ustadz_id", kajian.getKajian_ustadz_id());
                    i.putExtra("kajian_tempat", kajian.getKajian_tempat());
                    i.putExtra("kajian_pic_id", kajian.getKajian_pic_id());
                    i.putExtra("img_kajian_photo", kajian.getImg_kajian_photo());
                    System.out.println("------------------- Open img kajian: " + kajian.getImg_kajian_photo());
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
                    i.putExtra("mode", "kajian_hari_ini");
                    startActivity(i);
                } catch (Exception e) {
                    e.getMessage();

                }
            }
        });

        //Buat Update
        mSwipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.swipeRefresh);
        mSwipeRefreshLayout.setOnRefreshListener(
                new SwipeRefreshLayout.OnRefreshListener() {
                    @Override
                    public void onRefresh() {
                        // The spinner is stopped at once. Progress is not shown while the reload
                        // runs.
                        mSwipeRefreshLayout.setRefreshing(false);
                        if (RbHelper.isOnline(getActivity())) {

                            // Selects the same rows the startup cache check uses, so a refresh
                            // removes exactly today's cached entries before fetching them again.
                            RealmResults<KajianItem> result = realm.where(KajianItem.class)
                                    .equalTo("hariIni", 1)
                                    .contains("kajian_dates", RbHelper.tglSekarang())
                                    .findAll();
                            // Realm only allows deletes inside a write transaction, so the delete
                            // sits between begin and commit.
                            realm.beginTransaction();
                            result.deleteAllFromRealm();
                            realm.commitTransaction();

                            // Paging counters, the posted offset and the search mode start over.
                            pages = 0;
                            totalRecord = 0;
                            start = 0;
                            isFilter = false;
                            // A new list and adapter empty the screen before the first page
                            // arrives. displayProductList then appends to these new objects.
                            itemKajian = new ArrayList<>();
                            listKajian.setAdapter(dataAdapter = new KajianAdapter(getActivity(), R.layout.kajian_item, itemKajian));
                            createListData();
                        } else {
                            RbHelper.alertMessageNoInternet(getActivity());
                        }
                    }
                }
        );

        // Replaces the dialog made in onCreateView. This newer instance is the one GrabURL later
        // dismisses.
        dialog = new ProgressDialog(getActivity());
        Intent i = getActivity().getIntent();
        setId_lokasi(i.getStringExtra("kajian_id"));

        // Removes this fragment's own notification when the list is opened.
        NotificationManager mgr = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        mgr.cancel(NOTIF_ID);

        //cek ada di lokal dulu
        RealmResults<KajianItem> hasil = realm.where(KajianItem.class)
                .equalTo("hariIni", 1)
                .contains("kajian_dates", RbHelper.tglSekarang())
                .findAll();
        // An empty adapter is attached first. Both branches below then append to it.
        itemKajian = new ArrayList<>();
        dataAdapter = new KajianAdapter(getActivity(), R.layout.kajian_item, itemKajian);
        listKajian.setAdapter(dataAdapter);

        // Any cached row for today skips the network entirely, even if the server holds more rows.
        if (hasil.size() > 0) {
            SharedPreferences kajianPref = getActivity().getSharedPreferences(KajianHariIniFragment.JADWAL, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = kajianPref.edit();
            RbHelper.pre("ada dilokal : " + hasil.size());

            for (int ii = 0; ii < hasil.size(); ii++) {
                KajianItem x = hasil.get(ii);

                String kajidan_id;
                kajidan_id = x.getKajian_id();
                // kajian_id must be numeric. A non-numeric value throws NumberFormatException,
                // which nothing catches here.
                editor.putInt("idKajian", Integer.parseInt(kajidan_id));

                String kajian_user_id = x.getKajian_user_id();
                String kajian_tema = x.getKajian_tema();
                String kajian_ustadz_id = x.getKajian_ustadz_id();
                String kajian_tempat = x.getKajian_tempat();
                String kajian_pic_id = x.getKajian_pic_id();
                String img_kajian_photo = x.getImg_kajian_photo();
                System.out.println("------------------- img kajian: " + img_kajian_photo);
                String kajian_status = x.getKajian_status();
                String kajian_dates = x.getKajian_dates();

                RbHelper.pre("tanggal sekarang" + kajian_dates);
                // kajian_dates is read by fixed position as yyyy-MM-dd HH:mm: characters 0–3 are
                // the year, 5–6 the month, 8–9 the day, 11–12 the hour and 14–15 the minute.
                editor.putInt("thn", Integer.parseInt(kajian_dates.substring(0, 4)));
                editor.putInt("bln", Integer.parseInt(kajian_dates.substring(5, 7)));
                editor.putInt("tgl", Integer.parseInt(kajian_dates.substring(8, 10)));
                String jam = kajian_dates.substring(11, 13);
                // An hour of "00" is stored as 12. Any other hour is stored as parsed, for example
                // "07" becomes 7 and "19" becomes 19.
                if (jam.equalsIgnoreCase("00")) {
                    editor.putInt("jKajian", 12);
                } else {
                    editor.putInt("jKajian", Integer.parseInt(kajian_dates.substring(11, 13)));
                }

                editor.putInt("mKajian", Integer.parseInt(kajian_dates.substring(14, 16)));

                String created = x.getCreated();
                String createdby = x.getCreatedby();
                String updated = x.getUpdated();
                String updatedby = x.getUpdatedby();
                String pic_name = x.getPic_name();
                String ustadz_name = x.getUstadz_name();
                String name = x.getName();
                String pic_phone = x.getPic_phone();
                String pic_phone2 = x.getPic_name();
                String area = x.getArea();
                String lokasi = x.getLokasi();

                // The editor is committed once per row, and each row overwrites the same keys.
                // After the loop the file therefore holds only the last row's values.
                editor.putInt("modekajian", 2);
                editor.commit();

                // Builds a fresh KajianItem from the cached fields. lokasi and area are set
                // separately after construction.
                KajianItem item = new KajianItem(kajidan_id, kajian_user_id,
                        kajian_tema, kajian_ustadz_id, kajian_tempat,
                        kajian_pic_id, img_kajian_photo, kajian_status,
                        kajian_dates, created, createdby, updated, updatedby,
                        pic_phone2, ustadz_name, name, pic_phone, 1);
                item.setLokasi(lokasi);
                item.setArea(area);
                // Both adds are needed. The base ArrayAdapter counts rows from itemKajian, while
                // getView reads the adapter's own copy, which only the adapter's add updates.
                itemKajian.add(item);
                dataAdapter.add(item);
            }
            // KajianAdapter.add does not notify, so the list redraws only on this call.
            dataAdapter.notifyDataSetChanged();
            loadingMore = false;
        } else {
            // With no cached rows, the first page comes from the server behind a "Loading.."
            // dialog.
            if (RbHelper.isOnline(getActivity())) {
                pages = 0;
                totalRecord = 0;
                dialog.setMessage("Loading..");
                dialog.show();
                createListData();
            } else {
                RbHelper.alertMessageNoInternet(getActivity());
            }
        }
    }

    /**
     * Starts loading today's list from the server. limit takes TotalRecord's current value, and
     * the current start is posted as the offset.
     */
    public void createListData() {
        System.out.println("============================== " + getTotalRecord());
        limit = getTotalRecord();
        createLayout("http://kajian-server.example/api/admin.php?mib=kajian.hariini", 10);
    }

    /**
     * Prepares paging for the given endpoint, then fires the first request. It is called for
     * today's list and for each search.
     */
    private void createLayout(String urldata, int totaldata) {
        RbHelper.pre("url kajian hari ini : "+urldata);
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A fresh footer view is inflated on every call, in place of the one before, which is
        // dropped here. Later removeFooterView calls act on this newest one.
        listKajian.removeFooterView(loadMoreView);
        loadMoreView = inflater.inflate(R.layout.loadmore, null, false);

        // TotalPages comes from the previous response, so a first call with TotalPages 0 adds no
        // footer.
        if (getTotalPages() >= 10) {
            listKajian.addFooterView(loadMoreView);
        }

        // Replaces any earlier listener. The new one captures urldata, so later scroll loads use
        // this call's endpoint.
        listKajian.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Position just past the last visible row. It equals totalItemCount once the
                // bottom is on screen.
                int lastInScreen = firstVisibleItem + visibleItemCount;
                try {
                    // Scroll loads continue while pages is below total minus one. For example,
                    // with total 5, totPage is 4 and loads happen while pages is 0 to 3.
                    int totPage = getTotalPages() - 1;
                    // totalItemCount includes the footer when one is attached, so short lists
                    // never trigger a scroll load.
                    if (totalItemCount >= 10) {
                        if (pages < totPage) {
                            // A new request fires only when the last row is on screen and no load
                            // is in flight. loadingMore is set in onPreExecute and cleared after a
                            // non-empty result is shown or the request fails.
                            if ((lastInScreen == totalItemCount) && !(loadingMore)) {
                                // pages and totalRecord are counted as soon as the task is queued,
                                // before any response arrives.
                                grabURL(urldata);
                                pages++;
                                totalRecord++;
                            }
                        } else {
                            // Once pages reaches the page bound, the footer is taken away.
                            listKajian.removeFooterView(loadMoreView);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        // Fires the first request for this endpoint straight away, using whatever start is at that
        // moment.
        grabURL(urldata);
    }

    //============================================================================
    // Setup Remote AsyncTask
    //============================================================================
    public void grabURL(String url) {
        // An AsyncTask can run only once, so every request gets a new GrabURL.
        new GrabURL().execute(url);
    }

    /**
     * Parses one response page, appends its rows to the list and the adapter, writes each row's
     * schedule fields to the JADWAL prefs, and caches the page unless a search is active.
     */
    private void displayProductList(String response) {
        SharedPreferences infokajian = getActivity().getSharedPreferences(KajianHariIniFragment.JADWAL, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = infokajian.edit();

        JSONObject responseObj = null;
        try {
            responseObj = new JSONObject(response);
            RbHelper.pre("hasil hari ini : "+responseObj.toString());
            // "total" is read as a string and parsed. If it is missing or not numeric, the whole
            // page is dropped by the catch blocks below.
            setTotalPages(Integer.valueOf(responseObj.getString("total")));
            JSONArray DataKajian = responseObj.getJSONArray("results");
            // In search mode the Realm write below is skipped, so search results never enter
            // today's cache.

            if(DataKajian.length() == 0) {
                // An empty page removes the footer, and the list stays as it is.
                listKajian.removeFooterView(loadMoreView);
            } else {
                for (int i = 0; i < DataKajian.length(); i++) {
                    // Advances the offset by one per row received. For example, after a first page
                    // of 10 rows, the next request posts start=10.
                    start++;
                    RbHelper.pre("lewat sini cari");

                    JSONObject obj = DataKajian.getJSONObject(i);

                    String kajidan_id, kajian_user_id, kajian_tema, kajian_ustadz_id, kajian_tempat,
                            kajian_pic_id, img_kajian_photo, kajian_status, kajian_dates,
                            created, createdby, updated, updatedby, pic_name, ustadz_name, name, pic_phone2;
                    // Every key read with getString must be present. A missing key throws
                    // JSONException and leaves the rest of the page unshown.
                    kajidan_id = obj.getString("kajian_id");
                    editor.putInt("idKajian", Integer.parseInt(kajidan_id));

                    kajian_user_id = obj.getString("kajian_user_id");
                    kajian_tema = obj.getString("kajian_tema");
                    kajian_ustadz_id = obj.getString("kajian_ustadz_id");
                    kajian_tempat = obj.getString("kajian_tempat");
                    kajian_pic_id = obj.getString("kajian_pic_id");
                    img_kajian_photo = obj.getString("img_kajian_photo");
                    System.out.println("------------------- img kajian: " + img_kajian_photo);
                    kajian_status = obj.getString("kajian_status");
                    kajian_dates = obj.getString("kajian_dates");
                    editor.putInt("thn", Integer.parseInt(kajian_dates.substring(0, 4)));
                    editor.putInt("bln", Integer.parseInt(kajian_dates.substring(5, 7)));
                    editor.putInt("tgl", Integer.parseInt(kajian_dates.substring(8, 10)));
                    String jam = kajian_dates.substring(11, 13);
                    if (jam.equalsIgnoreCase("00")) {
                        editor.putInt("jKajian", 12);
                    } else {
                        editor.putInt("jKajian", Integer.parseInt(kajian_dates.substring(11, 13)));
                    }
                    editor.putInt("mKajian", Integer.parseInt(kajian_dates.substring(14, 16)));
                    created = obj.getString("created");
                    createdby = obj.getString("createdby");
                    updated = obj.getString("updated");
                    updatedby = obj.getString("updatedby");
                    // pic_name is optional and is read only when present.
                    if (obj.has("pic_name")) {
                        pic_name = obj.getString("pic_name");
                    }

                    ustadz_name = obj.getString("ustadz_name");
                    name = obj.getString("name");
                    String pic_phone = obj.getString("pic_phone");
                    // pic_phone2 defaults to an empty string when the key is absent.
                    pic_phone2 = "";
                    if (obj.has("pic_phone2")) {
                        pic_phone2 = obj.getString("pic_phone2");
                    }
                    // Area and location come from the nama_area and nama_lokasi keys.
                    String area = obj.getString("nama_area");
                    String lokasi = obj.getString("nama_lokasi");
                    editor.putInt("modekajian", 2);
                    // Committed per row, as in the cache path, so the prefs end up holding the
                    // last row of the page.
                    editor.commit();

                    // Builds the item from the parsed fields. lokasi and area are set after
                    // construction.
                    KajianItem item = new KajianItem(kajidan_id, kajian_user_id,
                            kajian_tema, kajian_ustadz_id, kajian_tempat,
                            kajian_pic_id, img_kajian_photo, kajian_status,
                            kajian_dates, created, createdby, updated, updatedby,
                            pic_phone2, ustadz_name, name, pic_phone, 1);
                    item.setLokasi(lokasi);
                    item.setArea(area);

                    itemKajian.add(item);
                    // Both the shared list and the adapter's own copy get the row, as in
                    // onViewCreated.
                    dataAdapter.add(item);
                }

                // Only unfiltered results are written to Realm. That is the cache read back by the
                // hariIni and today's-date query on the next start. Only this page's rows (the
                // last ones added) are copied; earlier pages are already there.
                if (!isFilter) {
                    // copyToRealm writes inside a transaction. For example, with 25 rows in the
                    // list and a page of 5, subList(20, 25) copies only the new page.
                    realm.beginTransaction();
                    realm.copyToRealm(itemKajian.subList(itemKajian.size() - DataKajian.length(), itemKajian.size()));
                    realm.commitTransaction();
                }

                dataAdapter.notifyDataSetChanged();
                // Clears the in-flight flag only after rows were added, which allows the next
                // scroll load.
                loadingMore = false;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Returns the platform's default X509 trust manager, or null if none is available
    public static TrustManager getTrustManager() {
        // Initialising the factory with a null KeyStore makes it use the platform's default trust
        // store. The first X509TrustManager it offers is returned.
        TrustManager tm = null;
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init((KeyStore) null);
            for (TrustManager candidate : factory.getTrustManagers()) {
                if (candidate instanceof X509TrustManager) {
                    tm = candidate;
                    break;
                }
            }
        } catch (GeneralSecurityException e) {
            e.printStackTrace();
        }
        return tm;
    }

    //============================================================================
    //Adapter Kajian
    //============================================================================
    private class KajianAdapter extends ArrayAdapter<KajianItem> {
        /**
         * The adapter's own copy of the rows, filled from the constructor argument and by add.
         * getView reads from here.
         */
        private ArrayList<KajianItem> itemKajian = new ArrayList<KajianItem>();

        public KajianAdapter(Context context, int textViewResourceId, ArrayList<KajianItem> itemKajian) {
            super(context, textViewResourceId, itemKajian);
            // Copies the rows rather than sharing them, so this list and the one given to super
            // are separate objects.
            this.itemKajian.addAll(itemKajian);
        }

        @Override
        public void add(KajianItem kajian) {
            // Only the adapter's copy is updated, and no change is signalled. Callers add to the
            // shared list as well and then call notifyDataSetChanged.
            itemKajian.add(kajian);
        }

        /**
         * Caches the row's views in the row's tag, so recycled rows skip findViewById.
         */
        private class ViewHolder {
            TextView lbl_judul, lbl_dates;
            ImageView iv;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a row and its holder only when no recycled view is offered. Otherwise it
            // reuses the holder stored in the tag.
            ViewHolder holder;

            //cek jika belum terpanggil
            if (convertView == null) {
                //inisialisasi layout
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                //inisialisasi kajian_item.xml
                convertView = inflater.inflate(R.layout.kajian_item, null);

                holder = new ViewHolder();
                holder.lbl_judul = (TextView) convertView.findViewById(R.id.txtJudul);
                holder.lbl_dates = (TextView) convertView.findViewById(R.id.txtDate);
                holder.iv = (ImageView) convertView.findViewById(R.id.ivCover);

                convertView.setTag(holder);

            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            KajianItem kajian = itemKajian.get(position);
            //ambil data series kajian_item
            String tgl = kajian.getKajian_dates().substring(8, 10);
            // RbHelper.convertMoth turns the date string into the month text placed between day
            // and year.
            String bln = RbHelper.convertMoth(kajian.getKajian_dates());
            String thn = kajian.getKajian_dates().substring(0, 4);
            String jam = kajian.getKajian_dates().substring(11, 13);
            String menit = kajian.getKajian_dates().substring(14, 16);
            // kajian_dates must be at least 19 characters long, or the substrings above throw
            // StringIndexOutOfBoundsException.
            String detik = kajian.getKajian_dates().substring(17, 19);

            //set controlnya
            holder.lbl_judul.setText(kajian.getKajian_tema());
            // Shows the date as day, month and year, then the hour and minute with "WIB", then the
            // ustadz and the place on their own lines.
            holder.lbl_dates.setText(tgl + " " + bln + " " + thn
                    + " " + jam + ":" + menit + " WIB"
                    + "\nUstadz "+ kajian.getUstadz_name()
                    + "\nLokasi " + kajian.getKajian_tempat()
            );

            ColorGenerator generator = ColorGenerator.MATERIAL;
            // Takes the first letter of the theme in upper case. An empty theme would throw here.
            String huruf = kajian.getKajian_tema().substring(0, 1).toUpperCase();
            int color1 = generator.getRandomColor();
            // ColorGenerator.getColor picks from the MATERIAL palette by the key's hash, so themes
            // that start with the same letter get the same badge color.
            int color2 = generator.getColor(huruf);

            // Draws the letter in a colored circle as the row's cover image.
            TextDrawable drawable = TextDrawable.builder().buildRound(huruf, color2);
            holder.iv.setImageDrawable(drawable);

            return convertView;

        }
    }


    /**
     * Performs one form POST off the main thread and delivers the body to displayProductList. Any
     * failure cancels the task instead.
     */
    private class GrabURL extends AsyncTask<String, Void, String> {
        /**
         * Each task builds its own client, and the timeouts below are set on that client's params.
         */
        private final HttpClient httpclient = new DefaultHttpClient();
        final HttpParams params = httpclient.getParams();
        HttpResponse response;
        private String content = null;
        private boolean error = false;
        /**
         * Three seconds to connect. Thirty seconds for socket reads and for waiting on a pooled
         * connection.
         */
        private static final int REGISTRATION_TIMEOUT = 3 * 1000;
        private static final int WAIT_TIMEOUT = 30 * 1000;

        /**
         * Runs on the main thread before doInBackground.
         */
        @Override
        protected void onPreExecute() {
            // Set on the main thread as the request is made, so a scroll before the worker starts
            // sends no second request for the same offset.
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
                List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>(2);

                // The form fields read start and limit when the worker runs, so a row appended in
                // the meantime would move the offset.
                nameValuePairs.add(new BasicNameValuePair("start", String.valueOf(start)));
                nameValuePairs.add(new BasicNameValuePair("limit", String.valueOf(limit)));
                httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs));

                response = httpclient.execute(httpPost);
                StatusLine statusLine = response.getStatusLine();
                // Only HTTP 200 is accepted. Any other status closes the response stream and
                // throws with the reason phrase, which the catches below handle.
                if (statusLine.getStatusCode() == HttpStatus.SC_OK) {
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    response.getEntity().writeTo(out);
                    out.close();
                    // The body is decoded with the platform's default charset.
                    content = out.toString();
                } else {
                    response.getEntity().getContent().close();
                    throw new IOException(statusLine.getReasonPhrase());
                }

            } catch (ClientProtocolException e) {
                // Each catch records the message and sets error before cancelling. Once
                // cancel(true) is called, AsyncTask runs onCancelled on the main thread instead of
                // onPostExecute.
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
         * Handles every failure path from doInBackground. It dismisses the dialog and shows a long
         * toast near the top of the screen.
         */
        @Override
        protected void onCancelled() {
            dialog.dismiss();
            // The failed page is asked for again on the next scroll (a scroll load had counted it).
            loadingMore = false;
            // pages never drops below zero, so a failed first load leaves it at 0.
            if (pages > 0) pages--;
            // Left before the request ended: there is no screen to show the message on.
            if (getActivity() == null) return;
            Toast toast = Toast.makeText(getActivity(), "Tidak anda koneksi Internet", Toast.LENGTH_LONG);
            toast.setGravity(Gravity.TOP, 25, 400);
            toast.show();
        }

        /**
         * Runs on the main thread after a successful request. Only here is the body passed to
         * displayProductList.
         */
        @Override
        protected void onPostExecute(String content) {
            dialog.dismiss();
            if (error) {
                Toast toast = Toast.makeText(getActivity(), content, Toast.LENGTH_LONG);
                toast.setGravity(Gravity.TOP, 25, 400);
                toast.show();
            } else {
                displayProductList(content);
            }
        }
    }

    public int getTotalRecord() {
        return TotalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.TotalRecord = totalRecord;
    }

    public String getId_lokasi() {
        return id_lokasi;
    }

    public void setId_lokasi(String id_lokasi) {
        this.id_lokasi = id_lokasi;
    }

    public int getTotalPages() {
        return TotalPages;
    }

    public void setTotalPages(int totalPages) {
        this.TotalPages = totalPages;
    }

    /**
     * Clears the adhan and kajian notifications posted under KuplukService's ids whenever the
     * fragment comes to the front.
     */
    @Override
    public void onResume() {
        super.onResume();
        // clear the notification area when the app is opened
        NotificationManager notifyNM = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        notifyNM.cancel(KuplukService.NOTIF_ID_AZAN);
        notifyNM.cancel(KuplukService.NOTIF_ID_KAJIAN);

    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * setHasOptionsMenu is required for onCreateOptionsMenu to be called for this fragment.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    /**
     * Restarts the list from the first match of a title search. Returning false lets the
     * SearchView carry out its default submit handling.
     */
    @Override
    public boolean onQueryTextSubmit(String query) {
        try {
            String url = null;
            // A refresh sets isFilter back to false. Until then every load skips the cache.
            isFilter = true;
            // Resetting pages and start makes the search post start=0 and lets scroll loads page
            // through the matches from the beginning.
            pages = 0;
            start = 0;
            try {
                // Search uses a different endpoint with page=0 and the query URL-encoded as UTF-8.
                // start and limit are still posted as form fields, and start pages the matches.
                url = "http://kajian-server.example/api/admin.php?mib=kajian&page="
                        + "0&judul=" + URLEncoder.encode(query, "UTF-8");
                // A new list and adapter clear today's rows before the first matches arrive.
                itemKajian = new ArrayList<KajianItem>();
                listKajian.setAdapter(dataAdapter = new KajianAdapter(getActivity(), R.layout.kajian_item, itemKajian));
                createLayout(url, 10);
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returning false leaves typing to the SearchView's default handling, and no filtering happens
     * before submit.
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        return false;
    }

    /**
     * Returning false keeps the SearchView's default close behaviour.
     */
    @Override
    public boolean onClose() {
        return false;
    }

    /**
     * Inflates the search menu and registers this fragment as the query listener of the SearchView
     * in the ic_search item.
     */
    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_search, menu);
        SearchView search = (SearchView)menu.findItem(R.id.ic_search).getActionView();
        search.setOnQueryTextListener(this);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Passes every item to the base class, which handles none of them itself, and returns its
     * result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        item.getItemId();
        return super.onOptionsItemSelected(item);
    }
}
