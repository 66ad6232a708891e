/*
 * Shows the locally stored kajian records as a list and lets the user open, edit or delete each
 * one. When the view is created and the device is online, it reads every record through
 * DatabaseHandler, turns each into a KajianItem for display, and writes that record's id, date and
 * time into the KuplukService.JADWAL shared preferences. The adapter formats each row's date text
 * and draws a round letter badge. A tap sends the record to the detail screen, and a long press
 * opens a dialog that starts the edit screen or deletes the record after confirmation. The db
 * field is set during loading and reused by both click listeners and by the delete callback, which
 * reloads the list by calling onViewCreated again.
 */
package com.lanmetra.kupluk.xrb21.kajian.fragment;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amulyakhare.textdrawable.TextDrawable;
import com.amulyakhare.textdrawable.util.ColorGenerator;
import com.lanmetra.kupluk.R;
import com.lanmetra.kupluk.xrb21.helpers.DatabaseHandler;
import com.lanmetra.kupluk.xrb21.helpers.KuplukService;
import com.lanmetra.kupluk.xrb21.helpers.RbHelper;
import com.lanmetra.kupluk.xrb21.kajian.InputKajianActivity;
import com.lanmetra.kupluk.xrb21.kajian.KajianData;
import com.lanmetra.kupluk.xrb21.kajian.KajianDetailHariIniActivity;
import com.lanmetra.kupluk.xrb21.models.KajianItem;

import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class ListInputKajianFragment extends Fragment{
    /**
     * Assigned in onViewCreated only on the online path; the item listeners and the delete
     * callback all use it, so they rely on the list having been loaded that way first.
     */
    DatabaseHandler db;
    ListView listKajian;
    /**
     * Id of the notification cancelled when the list loads online; it is separate from the
     * KuplukService id cancelled in onResume.
     */
    public static int NOTIF_ID = 100;

    /**
     * One entry per database record, in the order getAllKajianData returns them; both click
     * listeners index it directly with the ListView position.
     */
    ArrayList<KajianItem> itemKajian;
    private AlphaAnimation btnAnimasi = new AlphaAnimation(1F, 0.5F);

    public static ListInputKajianFragment newInstance() {
        return new ListInputKajianFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.kajian_list, container, false);
    }
    public void onResume()
    {
        super.onResume();
        // Runs on every return to this screen, so the KuplukService kajian notification is cleared
        // even when the device is offline.
        NotificationManager notifyNM =(NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
        notifyNM.cancel(KuplukService.NOTIF_ID_KAJIAN);

    }
    @Override
    public void onStop() {
        super.onStop();
    }

    public void onViewCreated(final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        listKajian = (ListView)view.findViewById(R.id.listKajian);

        // Offline, only the alert is shown: nothing is read, no adapter is set and db stays
        // unassigned, so the list stays empty.
        if (!RbHelper.isOnline(getActivity())) {
            RbHelper.alertMessageNoInternet(getActivity());

        } else {
            // hilangkan notifikasi
            NotificationManager mgr = (NotificationManager) getActivity().getSystemService(Context.NOTIFICATION_SERVICE);
            mgr.cancel(NOTIF_ID);

            // baca sqlite
            db = new DatabaseHandler(getActivity());

            List<KajianData> kajians = db.getAllKajianData();
            itemKajian = new ArrayList<KajianItem>();
            int i = 0;
            int norut = 1;

            for (KajianData kajian : kajians) {
                KajianItem item = new KajianItem();

                item.setKajian_id(String.valueOf(kajian.getId_kajian()));
                item.setKajian_tema(kajian.getKajian_tema());
                // The display string joins date and time with a space; getView later slices it at
                // fixed positions, so the date must be year-month-day with two-digit month and
                // day, and the time must carry seconds.
                item.setKajian_dates(kajian.getKajian_dates()+ " " + kajian.getKajian_times());
                item.setUstadz_name(kajian.getKajian_ustadz());

                RbHelper.log("lewat ke "+i+", kajian tema : " + item.getKajian_tema());

                // Create shared preference
                SharedPreferences infokajian = getActivity().getSharedPreferences(KuplukService.JADWAL, Context.MODE_PRIVATE);

                // Store jadwal data
                SharedPreferences.Editor editor = infokajian.edit();
                editor.putInt("idKajian", kajian.getId_kajian());

                // update local shared pref
                StringTokenizer dates = new StringTokenizer(kajian.getKajian_dates(),"-");
                String thn="";
                String bln="";
                while (dates.hasMoreTokens())
                {
                    thn = dates.nextToken();
                    bln = dates.nextToken();

                    editor.putInt("tgl",Integer.parseInt(dates.nextToken()));
                    editor.putInt("bln",Integer.parseInt(bln));
                    editor.putInt("thn",Integer.parseInt(thn));
                }
                // The time is split on colons; for "19:30:00" jKajian becomes 19 and mKajian 30,
                // while a time without a colon leaves both keys as they were for this record.
                String [] times = kajian.getKajian_times().split(":");
                String jam="";
                String menit="";
                if (times.length>1)
                {
                    jam = times[0];
                    menit= times[1];
                    editor.putInt("jKajian",Integer.parseInt(jam));
                    editor.putInt("mKajian",Integer.parseInt(menit));
                }
                editor.putInt("modekajian",1);
                // commit writes synchronously on each pass, before the next record replaces the
                // same keys.
                editor.commit();



                i++;
                norut++;
                itemKajian.add(item);
            }

            // Closed once all records are read; the listeners below still call db afterwards when
            // a row is tapped or long-pressed.
            db.close();
            createLayout();
        }

    }

    /**
     * Must run after itemKajian is filled, because the adapter copies the list when it is built
     * and both listeners look up rows by position in it.
     */
    private void createLayout(){
        // create class object
        KajianAdapter adapter = new KajianAdapter(getActivity(), R.layout.kajian_item, itemKajian);

        // Set the data to be displayed in list view
        listKajian.setAdapter(adapter);


        listKajian.setTextFilterEnabled(true);


        listKajian.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                KajianItem item = itemKajian.get(position);

                // The row id was stored as the string form of the record's int id, so parsing it
                // back gives the key for getKajianData.
                int idx = Integer.parseInt(item.getKajian_id());
                // get kajian detail data
                try {
                    KajianData kajian = db.getKajianData(idx);
                    // Extras with no stored counterpart go out as empty strings; kajian_dates
                    // rejoins date and time the same way as the list row, and mode tells the
                    // detail screen it was opened from this list.
                    Intent i = new Intent(getActivity(), KajianDetailHariIniActivity.class);
                    i.putExtra("kajian_id", String.valueOf(idx));
                    i.putExtra("kajian_user_id", "");
                    i.putExtra("kajian_tema", kajian.getKajian_tema());
                    i.putExtra("kajian_ustadz_id", kajian.getKajian_ustadz_id());
                    i.putExtra("kajian_tempat",kajian.getKajian_tempat());
                    i.putExtra("kajian_pic_id","");
                    i.putExtra("img_kajian_photo",kajian.getKajian_img());
                    System.out.println("------------------- Open img kajian: "+kajian.getKajian_img());
                    i.putExtra("kajian_status","");
                    i.putExtra("kajian_dates",kajian.getKajian_dates() + " " + kajian.getKajian_times());
                    i.putExtra("created","");
                    i.putExtra("createdby","");
                    i.putExtra("updated","");
                    i.putExtra("updatedby","");
                    i.putExtra("pic_name",kajian.getKajian_pic_name());
                    i.putExtra("ustadz_name",kajian.getKajian_ustadz());
                    i.putExtra("name","");
                    i.putExtra("pic_phone",kajian.getKajian_pic_phone());
                    i.putExtra("area",kajian.getKajian_area());
                    i.putExtra("lokasi",kajian.getKajian_lokasi());


                    i.putExtra("mode","List Input Kajian");

                    startActivity(i);
                    db.close();
                } catch (Exception e){
                    e.getMessage();
                }

            }
        });
        // Returning true consumes the long press, so the ordinary click listener does not also
        // open the detail screen.
        listKajian.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long l) {
                KajianItem item = itemKajian.get(position);

                int idx = Integer.parseInt(item.getKajian_id());
                // get kajian detail data
                try {
                    KajianData kajian = db.getKajianData(idx);
                    // The fetched record is given the id taken from the row, which the edit intent
                    // and deleteKajianData then use.
                    kajian.setId_kajian(idx);
                    showDialogManage(kajian);
                    db.close();
                } catch (Exception e){
                    e.getMessage();
                }
                return true;
            }
        });
    }

    /**
     * Renders each KajianItem as a title line, a formatted date-and-ustadz line and a colored
     * initial badge.
     */
    private class KajianAdapter extends ArrayAdapter<KajianItem> {
        private ArrayList<KajianItem> itemKajian = new ArrayList<KajianItem>();

        // view lookup cache stored in tag
        private class ViewHolder {
            TextView lbl_judul;
            TextView lbl_dates;
            ImageView iv;
        }

        public KajianAdapter(Context context, int textViewResourceId, ArrayList<KajianItem> itemKajian) {
            super(context, textViewResourceId, itemKajian);

            // The adapter keeps its own copy of the items; getView reads from this copy, while the
            // superclass keeps the list passed to it for its count.
            this.itemKajian.addAll(itemKajian);
        }

        @Override
        public void add(KajianItem kajian) {
            // Adds only to the private copy; the list held by ArrayAdapter, which sets the row
            // count, does not grow.
            itemKajian.add(kajian);
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;

            // A recycled row already carries its ViewHolder in its tag, so findViewById runs only
            // when a new row is inflated.
            if ( convertView == null ) {
                // inflate the layout
                LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                        Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.kajian_item, null);

                holder = new ViewHolder();

                holder.lbl_judul = (TextView)convertView.findViewById(R.id.txtJudul);
                holder.lbl_dates = (TextView)convertView.findViewById(R.id.txtDate);
                holder.iv = (ImageView)convertView.findViewById(R.id.ivCover);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder)convertView.getTag();
            }

            // For a value like "YYYY-MM-DD 19:30:00", characters 0-4 give the year, 8-10 the day,
            // 11-13 the hour (19) and 14-16 the minute (30); a string shorter than 19 characters
            // makes substring throw StringIndexOutOfBoundsException.
            KajianItem kajian = itemKajian.get(position);

            // get day of month
            String tgl = kajian.getKajian_dates().substring(8, 10);

            // get month
            String bln = RbHelper.convertMoth(kajian.getKajian_dates());

            // get year
            String thn = kajian.getKajian_dates().substring(0, 4);

            // get jam
            String jam = kajian.getKajian_dates().substring(11,13);

            // get menit
            String menit = kajian.getKajian_dates().substring(14,16);

            // get detik
            String detik = kajian.getKajian_dates().substring(17,19);


            holder.lbl_judul.setText(kajian.getKajian_tema());
            // Shown as day, month text from RbHelper.convertMoth, year and hour:minute with a WIB
            // suffix, then the ustadz name on a second line.
            holder.lbl_dates.setText(tgl+" "+bln+" "+thn+" "+jam+":"+menit+" WIB"+"\n"+"Ustadz "+kajian.getUstadz_name());

            // buat image
            ColorGenerator generator = ColorGenerator.MATERIAL;
            // The badge letter is the first character of the tema in upper case, so the tema must
            // not be empty; getColor derives the color from that letter, so rows sharing an
            // initial share a color.
            String huruf = kajian.getKajian_tema().substring(0, 1).toUpperCase();
            int color1 = generator.getRandomColor();
            int color2 = generator.getColor(huruf);

            TextDrawable text = TextDrawable.builder().buildRound(huruf, color2);
            holder.iv.setImageDrawable(text);

            return convertView;
        }
    }
    /**
     * Lists the two actions for one record; the callback switches on the selected index, so case 0
     * is edit and case 1 is delete.
     */
    private void showDialogManage(final KajianData kajian){
        // The selection index passed to the callback matches the position in this array.
        String[] items = {"Edit Kajian", "Hapus Kajian"};
        new MaterialDialog.Builder(getActivity())
                .title("Manage Kajian ")
                .items(items)
                .itemsCallback(new MaterialDialog.ListCallback() {
                    @Override
                    public void onSelection(MaterialDialog materialDialog, View view, int i, CharSequence charSequence) {
                        switch (i){
                            case 0:
                                Intent i_detail = new Intent(getActivity(), InputKajianActivity.class);
                                // kajian_id goes in as an int here, whereas the detail intent
                                // sends it as a string, so the edit screen reads it with the int
                                // getter.
                                i_detail.putExtra("kajian_id", kajian.getId_kajian());
                                i_detail.putExtra("kajian_user_id", "");
                                i_detail.putExtra("kajian_tema", kajian.getKajian_tema());
                                i_detail.putExtra("kajian_ustadz_id", kajian.getKajian_ustadz_id());
                                i_detail.putExtra("kajian_tempat",kajian.getKajian_tempat());
                                i_detail.putExtra("kajian_pic_id","");
                                i_detail.putExtra("img_kajian_photo",kajian.getKajian_img());
                                System.out.println("------------------- Open img kajian: "+kajian.getKajian_img());
                                i_detail.putExtra("kajian_status","");
                                i_detail.putExtra("kajian_dates",kajian.getKajian_dates());
                                i_detail.putExtra("created",kajian.getKajian_created());
                                i_detail.putExtra("createdby","");
                                i_detail.putExtra("updated","");
                                i_detail.putExtra("updatedby","");
                                i_detail.putExtra("pic_name",kajian.getKajian_pic_name());
                                i_detail.putExtra("ustadz_name",kajian.getKajian_ustadz());
                                i_detail.putExtra("name","");
                                i_detail.putExtra("pic_phone",kajian.getKajian_pic_phone());
                                i_detail.putExtra("area",kajian.getKajian_area());
                                i_detail.putExtra("lokasi",kajian.getKajian_lokasi());
                                i_detail.putExtra("area_id",kajian.getKajian_area_id());
                                i_detail.putExtra("lokasi_id",kajian.getKajian_lokasi_id());
                                i_detail.putExtra("ustadz_id",kajian.getKajian_ustadz_id());
                                i_detail.putExtra("kajian_times",kajian.getKajian_times());
                                // isEdit true tells InputKajianActivity to treat the extras as an
                                // existing record to change rather than a new one.
                                i_detail.putExtra("isEdit",true);
                                startActivity(i_detail);
                                break;
                            case 1:
                                RbHelper.log("delete");
                                // Deletion happens only after this second dialog is confirmed;
                                // choosing Tidak just dismisses it and leaves the record in place.
                                new MaterialDialog.Builder(getActivity())
                                        .title("Konfirmasi")
                                        .content("Apakah yakin mau menghapus data "+kajian.getKajian_tema() + " ?")
                                        .positiveText("Ya")
                                        .negativeText("Tidak")
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                                // The record is removed through db, then
                                                // onViewCreated rebuilds itemKajian and a new
                                                // adapter; if the device is offline at that moment,
                                                // only the no-internet alert appears and the old
                                                // rows stay on screen.
                                                db.deleteKajianData(kajian);
                                                // Reads the saved kajian again and shows the rest.
                                                onViewCreated(getView(), null);
                                            }
                                        })
                                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                                materialDialog.dismiss();

                                            }
                                        })
                                        .show();
                                break;
                        }
                    }
                })
                .positiveText("Close")
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                        // Close cancels the menu dialog without touching the record.
                        materialDialog.cancel();
                    }
                })
                .show();
    }

}
