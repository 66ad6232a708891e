/*
 * Shows the recordings stored in the local database as a list and lets the user start a new
 * recording, play one, delete one, or upload one to a remote API. onCreate loads rows through
 * DatabaseHandler into the static data list and a CustomAdapter. It then fetches the ustadz
 * directory on a worker thread and appends it on the UI thread into ustadzID and ustadzName, which
 * the new-recording dialog uses for autocomplete. Uploading is two chained AQuery requests: the
 * record fields go first, and the audio file is sent only after the server-assigned id has been
 * saved to the local row. After a delete, getData reloads the list.
 */
package com.lanmetra.kupluk.xrb21.rekam;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.androidquery.AQuery;
import com.androidquery.callback.AjaxCallback;
import com.androidquery.callback.AjaxStatus;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.lanmetra.kupluk.R;
import com.lanmetra.kupluk.xrb21.helpers.DatabaseHandler;
import com.lanmetra.kupluk.xrb21.helpers.JSONParse;
import com.lanmetra.kupluk.xrb21.helpers.RbHelper;
import com.lanmetra.kupluk.xrb21.models.Rekaman;
import com.melnykov.fab.FloatingActionButton;
import com.rengwuxian.materialedittext.MaterialEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ListRekamanActivity extends AppCompatActivity {

    private Context c;

    private ListView lvData;
    private FloatingActionButton fab;

    private DatabaseHandler db;
    /**
     * Public and static, so other classes can reach it without an instance. getData replaces the
     * list object each time it runs, so any reference taken earlier goes stale.
     */
    public static ArrayList<Rekaman> data;
    private CustomAdapter adapter;
    /**
     * Fades a tapped row from full to half opacity as click feedback.
     */
    private AlphaAnimation btnAnimasi = new AlphaAnimation(1F, 0.5F);
    /**
     * Holds the most recently shown new-recording dialog.
     */
    private AlertDialog b;

    private AQuery aq;

    /**
     * Filled only by the autocomplete item listener. isUstadz is "1" when the typed name matched a
     * directory entry, "0" when the lookup failed, and null when nothing was picked from the
     * dropdown, because showDialog resets idUstadz and isUstadz.
     */
    private String pilUstadz;
    private String idUstadz;
    private String isUstadz;

    /**
     * Parallel lists: index i of ustadzID is the id for the name at index i of ustadzName. The
     * autocomplete lookup depends on this alignment.
     */
    ArrayList<String> ustadzID;
    ArrayList<String> ustadzName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list_rekaman);

        c = this;
        aq = new AQuery(c);
        // Must exist before getData, which calls clear on it before replacing it.
        data = new ArrayList<Rekaman>();
        setupView();
        getData();

        //mengambil iklan
        AdView mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


        //setting ustadz
        ustadzID = new ArrayList<>();
        ustadzName = new ArrayList<>();
        // The directory is fetched off the main thread, because Android rejects network calls made
        // on the UI thread. The lists are created just above so that the worker's runOnUiThread
        // callback has lists to append to.
        new Thread(new Runnable() {
            public void run() {
                getUstadzLayout();
            }

        }).start();
    }


    private void setupView() {
        lvData = (ListView) findViewById(R.id.lvData);
        lvData.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int posisi, long l) {
                view.startAnimation(btnAnimasi);
                Rekaman r = data.get(posisi);
                showDialogPilihan(r,posisi);
            }
        });

        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDialog();
            }
        });
    }

    /**
     * Reloads the whole list from the database and installs a fresh adapter. CustomAdapter copies
     * its rows, so any change to the stored rows needs this call to become visible. With zero rows
     * it shows a message and still sets an empty adapter, through the second setAdapter below.
     */
    private void getData() {
        data.clear();
        try {
            db = new DatabaseHandler(c);
            data = db.getDataRekaman();
            if (data.size()>0){
                adapter = new CustomAdapter(c,data);
                lvData.setAdapter(adapter);
            } else {
                RbHelper.pesan(c,"Belum ada data rekaman kajian");
            }
            // Runs in both branches, so the list view always ends up with an adapter over the
            // current rows, including an empty one.
            adapter = new CustomAdapter(c,data);
            lvData.setAdapter(adapter);
        } catch (Exception e) {
            e.printStackTrace();
            RbHelper.pesan(c, "Error get data, please try again.");
        }
    }

    private void showDialog(){
        // Clears the previous selection so that a dialog where no dropdown item is picked passes
        // null id and flag extras. pilUstadz is not reset here.
        idUstadz = null; isUstadz = null;
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        LayoutInflater inflater = getLayoutInflater();
        final View dialogView = inflater.inflate(R.layout.custom_dialog, null);
        dialogBuilder.setView(dialogView);

        final MaterialEditText txtTema = (MaterialEditText) dialogView.findViewById(R.id.txtTema);
        final AutoCompleteTextView txtUstad = (AutoCompleteTextView) dialogView.findViewById(R.id.txtUstad);
        txtUstad.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int posisi,
                                    long arg3) {
                try{
                    // Matches the text now in the field, not the clicked posisi. If the text is
                    // not in ustadzName, indexOf returns -1, get throws, and the catch treats the
                    // name as free text with an empty id and flag "0".
                    int ustadzPosition = ustadzName.indexOf(txtUstad.getText().toString());
                    pilUstadz = ustadzName.get(ustadzPosition);
                    idUstadz = ustadzID.get(ustadzPosition);
                    isUstadz = "1";
                } catch (Exception e){
                    e.printStackTrace();
                    pilUstadz = txtUstad.getText().toString();
                    idUstadz = "";
                    isUstadz = "0";
                }
            }
        });
        final MaterialEditText txtLokasi = (MaterialEditText) dialogView.findViewById(R.id.txtLokasi);
        // Built over ustadzName as it is at the moment the dialog opens. If the worker thread has
        // not finished yet, the dropdown may have no suggestions.
        ArrayAdapter<String> adapter = new ArrayAdapter<>(c,
                android.R.layout.simple_list_item_1, ustadzName);
        txtUstad.setAdapter(adapter);

        dialogBuilder.setTitle("Tambah Rekaman Kajian");
        dialogBuilder.setMessage("Silahkan isi data rekaman");
        // Empty listeners only make the buttons appear. The real positive handler is attached
        // after show() below.
        dialogBuilder.setPositiveButton("Rekam", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        dialogBuilder.setNegativeButton("Batal", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {
            }
        });
        b = dialogBuilder.create();
        b.show();
        // Replacing the click listener after show() stops AlertDialog from dismissing on its own.
        // A failed validation therefore keeps the dialog open with the error marks visible.
        Button positiveButton = b.getButton(AlertDialog.BUTTON_POSITIVE);
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View onClick) {
                //validasi
                txtTema.setError(null);
                txtUstad.setError(null);
                txtLokasi.setError(null);

                boolean cancel = false;
                View focusView = null;

                // This is an else-if chain, so only the first empty field is marked. Location is
                // never required.
                if (TextUtils.isEmpty(txtTema.getText().toString())) {
                    txtTema.setError("Harus diisi");
                    focusView = txtTema;
                    cancel = true;
                } else if (TextUtils.isEmpty(txtUstad.getText().toString())) {
                    txtUstad.setError("Harus diisi");
                    focusView = txtUstad;
                    cancel = true;
                }

                if (cancel) {
                    focusView.requestFocus();
                } else {
                    //kelanjutan proses menyimpan
                    Intent i = new Intent(c, RekamKajianActivity.class);
                    i.putExtra("tema", txtTema.getText().toString());
                    i.putExtra("ustad", pilUstadz);
                    i.putExtra("lokasiKajian", txtLokasi.getText().toString());
                    i.putExtra("idUstad",idUstadz);
                    i.putExtra("isUstad",isUstadz);
                    // This second put under the same "ustad" key replaces the one above it, so the
                    // started activity receives the text typed in the field.
                    i.putExtra("ustad", txtUstad.getText().toString());
                    startActivity(i);

                }
            }
        });
    }

    private void showDialogPilihan(final Rekaman x, final int posisi){
        AlertDialog.Builder builderSingle = new AlertDialog.Builder(this);
        builderSingle.setTitle("Rekaman " + x.getRekamanJudul());
        // Item order fixes the which values used below: 0 is Play, 1 is Hapus, and 2 is Upload,
        // which exists only when added.
        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.select_dialog_item);
        arrayAdapter.add("Play");
        arrayAdapter.add("Hapus");

        try{
            // A null flag throws here and is caught, so such a recording simply gets no Upload
            // item.
            if (x.getRekamanIsUstad().equalsIgnoreCase("1")){
                arrayAdapter.add("Upload");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        builderSingle.setNegativeButton("Tutup", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builderSingle.setAdapter(arrayAdapter, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which==0){
                    Intent i = new Intent(c, PlayKajianActivity.class);
                    // Only the list index is passed, not the recording itself.
                    i.putExtra("posisi",posisi);
                    startActivity(i);
                } else if (which==2){
                    uploadRekaman(x);
                }  else if (which ==1){
                    try {
                        DatabaseHandler db = new DatabaseHandler(c);
                        // A return value above zero is treated as success, and only then is the
                        // list reloaded.
                        int delete =  db.deleteRekaman(x.getIdRekaman());
                        db.close();
                        if (delete>0){
                            RbHelper.pesan(c,"delete rekaman berhasil");
                            getData();
                        } else {
                            RbHelper.pesan(c,"Error delete rekaman");
                        }
                    } catch (Exception e) {
                        RbHelper.pesan(c,"Error delete : " + e.getMessage());
                    }
                }
            }
        });
        builderSingle.show();
    }

    //untuk upload data
    private void uploadRekaman(final Rekaman x){
        // First of two requests: it sends the recording's metadata along with credentials read
        // from string resources. The response is expected to hold success, msg, and on success
        // data.id_rekam.
        String url = "https://rekaman-api.example/api/admin.php?mib=tb_rekam_kajian.input";

        Map<String, Object> params = new HashMap<String, Object>();
        params.put("user_name",getString(R.string.rekam_upload_user));
        params.put("password",getString(R.string.rekam_upload_password));
        params.put("pk_id",x.getRekamaPKID());
        params.put("judul", x.getRekamanJudul());
        params.put("tanggal",x.getRekamanTanggal());
        params.put("file_mp3",x.getRekamanFile());
        params.put("ustad_id",x.getRekamanIdUstad());
        params.put("ustad_name",x.getRekamanUstad());

        ProgressDialog dialog = new ProgressDialog(c);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setInverseBackgroundForced(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setMessage("Loading...");

        try {
            RbHelper.log("url : " + url);
            aq.progress(dialog).ajax(url, params, String.class,
                    new AjaxCallback<String>() {
                        @Override
                        public void callback(String url, String json,
                                             AjaxStatus status) {
                            try {
                                RbHelper.log("log aquery respon " + json);
                                // A null or malformed response body ends in one of the catch
                                // blocks below, which each show a retry message.
                                JSONObject jas = new JSONObject(json);
                                boolean result = jas.getBoolean("success");
                                String pesan = jas.getString("msg");
                                if (result) {
                                    RbHelper.pesan(c,pesan);
                                    //ambil id rekam kajian
                                    String id = jas.getJSONObject("data").getString("id_rekam");
                                    DatabaseHandler db = new DatabaseHandler(c);
                                    // The server id is stored on the local row before the file
                                    // upload starts. If updateRekaman fails, the file is not sent.
                                    x.setRekamaPKID(id);
                                    boolean update = db.updateRekaman(x);
                                    db.close();
                                    if (update){
                                        //lanjut upload file
                                        uploadFile(x,id);
                                    } else {
                                        RbHelper.pesan(c,"Error update data rekaman");
                                    }
                                } else {
                                    RbHelper.pesan(c,pesan);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                RbHelper.pesan(c, "Error parsing data, please try again.");
                            } catch (Exception e) {
                                e.printStackTrace();
                                RbHelper.pesan(c, "Error submit pendaftaran , silahkan coba lagi.");
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            RbHelper.pesan(c, "Error get task, please try again.");
        }
    }


    private void uploadFile(Rekaman x,String id) {
        String url = "http://rekaman-api.example/api/admin.php?mib=tb_rekam_kajian.upload";
        // The stored file name is resolved to a path on the device, and the File is passed to
        // AQuery as the upload parameter.
        String path = StorageUtils.getFileName(x.getRekamanFile());
        File f = new File(path);
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("f_file_mp3", f);

        ProgressDialog dialog = new ProgressDialog(c);
        dialog.setIndeterminate(true);
        dialog.setCancelable(false);
        dialog.setInverseBackgroundForced(false);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setMessage("Upload File Rekaman...");

        try {
            RbHelper.log("url : " + url + ", param :" + params.toString());
            aq.progress(dialog).ajax(url, params, String.class,
                    new AjaxCallback<String>() {
                        @Override
                        public void callback(String url, String json,
                                             AjaxStatus status) {
                            try {
                                RbHelper.log("log aquery respon " + json);
                                JSONObject jas = new JSONObject(json);
                                boolean result = jas.getBoolean("success");
                                String pesan = jas.getString("msg");
                                if (result) {
                                    // On success a fixed message is shown instead of the server's
                                    // msg.
                                    RbHelper.pesan(c,"Upload File Rekam Kajian Berhasil.");
                                } else {
                                    RbHelper.pesan(c,pesan);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                                RbHelper.pesan(c, "Error parsing data, please try again.");
                            } catch (Exception e) {
                                e.printStackTrace();
                                RbHelper.pesan(c, "Error submit pendaftaran , silahkan coba lagi.");
                            }

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
            RbHelper.pesan(c, "Error get task, please try again.");
        }
    }

    /**
     * Keeps its own copy of the rows it was given, so later changes to data do not reach the list
     * until a new adapter is set.
     */
    private class CustomAdapter extends BaseAdapter {
        private LayoutInflater inflater = null;
        private Context context;
        private ArrayList<Rekaman> dataz;

        public CustomAdapter(Context c, ArrayList<Rekaman> data) {
            context=c;
            dataz = new ArrayList<>();
            dataz.addAll(data);
        }
        @Override
        public int getCount() {
            return dataz.size();
        }

        public void add(Rekaman s) {
            dataz.add(s);
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not a Rekaman. The click handler reads from data
            // instead of calling this.
            return position;
        }
        @Override
        public long getItemId(int position) {
            return position;
        }

        private class ViewHolder
        {
            TextView tvNama;
            TextView tvKet;
            ImageView ivPicture;
        }

        @Override
        public View getView(final int position, View vi, ViewGroup parent) {
            ViewHolder holder;
            // A recycled row view already carries its ViewHolder in its tag, so findViewById runs
            // only when a row is first inflated.
            if (vi == null) {
                inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                vi = inflater.inflate(R.layout.kajian_item, null);
                holder = new ViewHolder();
                holder.tvNama = (TextView) vi.findViewById(R.id.txtJudul);
                holder.ivPicture = (ImageView) vi.findViewById(R.id.ivCover);
                holder.tvKet = (TextView) vi.findViewById(R.id.txtDate);
                vi.setTag(holder);
            } else {
                holder = (ViewHolder) vi.getTag();
            }

            Rekaman x = dataz.get(position);
            holder.tvNama.setText(x.getRekamanJudul());
            holder.tvKet.setText(x.getRekamanUstad());

            ColorGenerator generator = ColorGenerator.MATERIAL;
            // Requires a non-empty title, since substring(0,1) throws on an empty string. For
            // example, a title starting with "k" gives the avatar letter "K", and ColorGenerator
            // maps that letter to the same color every time.
            String huruf = x.getRekamanJudul().substring(0,1).toUpperCase();
            int color2 = generator.getColor(huruf);
            TextDrawable drawable = TextDrawable.builder()
                    .buildRound(huruf, color2);
            holder.ivPicture.setImageDrawable(drawable);
            return vi;
        }

    }

    /**
     * Returns the fetched JSON as text, or null when the parser gives back null, because the
     * NullPointerException from toString is caught.
     */
    public String GetDataUstadz(String url) {
        String jsonData = null;
        RbHelper.log("url " + url);
        JSONParse jParser = new JSONParse();
        JSONObject json = jParser.getJSONObjFromUrl(url);

        try {
            jsonData = json.toString();
        } catch (Exception ex) {
            ex.getMessage();
        }
        return jsonData;
    }

    /**
     * Runs on the worker thread started in onCreate. A null feed, or a missing "results" key
     * (optString then yields ""), makes the JSON parsing throw into the inner catch, and the
     * directory stays empty.
     */
    private void getUstadzLayout() {
        try {
            String url = "http://rekaman-api.example/api/admin.php?mib=tb_ustadz";
            String readFeed = GetDataUstadz(url);
            try {
                JSONObject json = new JSONObject(readFeed);
                JSONArray jsonArray = new JSONArray(json.optString("results"));
                // Filled here on the worker thread, handed to the dialog's lists on the UI thread.
                final ArrayList<String> ids = new ArrayList<>(), names = new ArrayList<>();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    ids.add(jsonObject.optString("ustadz_id"));
                    // The "Ustadz " prefix is part of the stored name, so the dropdown shows it
                    // and the later indexOf lookup must match it exactly.
                    names.add("Ustadz " + jsonObject.optString("ustadz_name"));
                }
                // The shared lists are only changed on the UI thread, so the dialog's adapter
                // never sees them change from another thread.
                runOnUiThread(new Runnable() {
                    public void run() {
                        ustadzID.addAll(ids);
                        ustadzName.addAll(names);
                    }
                });

            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception ex){
            Toast.makeText(getApplicationContext(), "Koneksi internet putus, Silahkan coba lagi", Toast.LENGTH_LONG).show();
            ex.printStackTrace();
        }

    }


}
