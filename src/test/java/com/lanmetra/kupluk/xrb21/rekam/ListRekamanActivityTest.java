/*
 * Tests for the recordings list opened by the start screen's Rekam button: rows newest first, an
 * add dialog whose ustadz autocomplete decides the extras passed to RekamKajianActivity, the
 * empty-list toast and tema check, deletion, and upload to BackendStub. Recordings are saved
 * straight through DatabaseHandler before the list opens, and openList waits until four ustadz
 * names have loaded. Each upload sends the record, then the file; the id the stub returns is
 * stored with the recording so a second upload updates that record instead of adding one.
 */
package com.lanmetra.kupluk.xrb21.rekam;

import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmetra.kupluk.KuplukTestRunner;
import com.lanmetra.kupluk.R;
import com.lanmetra.kupluk.Screens;
import com.lanmetra.kupluk.xrb21.MainActivity;
import com.lanmetra.kupluk.xrb21.helpers.DatabaseHandler;
import com.lanmetra.kupluk.xrb21.models.Rekaman;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

import backendstub.BackendStub;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(KuplukTestRunner.class)
public class ListRekamanActivityTest {

    @Before
    public void setUp() {
        // Marks external storage as mounted before each test; the upload test writes its audio
        // through StorageUtils.getFileName.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @Test
    public void listShowsRecordingsNewestFirstAndAddDialogStartsRecording() throws Exception {
        // Saved first, so with newest first this row is listed second.
        save("Tafsir Al-Fatihah", "Ustadz Hasan Basri", "rekaman_1.mp3", "1", "4");
        save("Adab Bertetangga", "Pak Budi", "rekaman_2.mp3", "0", "");
        ListRekamanActivity list = openList();

        // Each row gives two texts, the title and then the ustadz.
        assertEquals(Arrays.asList("Adab Bertetangga", "Pak Budi", "Tafsir Al-Fatihah", "Ustadz Hasan Basri"),
                rows(list));

        list.findViewById(R.id.fab).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.txtTema)).setText("Sabar dan Syukur");
        ((TextView) dialog.findViewById(R.id.txtLokasi)).setText("Masjid Al-Falah");
        AutoCompleteTextView ustad = (AutoCompleteTextView) dialog.findViewById(R.id.txtUstad);
        // "Ustadz A" matches two of the four loaded names.
        assertEquals(Arrays.asList("Ustadz Ahmad Zainuddin", "Ustadz Abdul Hakim"), suggestions(ustad, "Ustadz A"));
        pick(ustad, "Ustadz Abdul Hakim");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals(RekamKajianActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Sabar dan Syukur", started.getStringExtra("tema"));
        assertEquals("Ustadz Abdul Hakim", started.getStringExtra("ustad"));
        assertEquals("Masjid Al-Falah", started.getStringExtra("lokasiKajian"));
        // Picking a listed name sends its id "2" and isUstad "1" alongside the typed fields.
        assertEquals("2", started.getStringExtra("idUstad"));
        assertEquals("1", started.getStringExtra("isUstad"));
    }

    @Test
    public void emptyListAndAddDialogChecks() throws Exception {
        ListRekamanActivity list = openList();
        assertEquals("Belum ada data rekaman kajian", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list.<ListView>findViewById(R.id.lvData).getAdapter().getCount());

        // An empty tema: the dialog stays and starts nothing.
        list.findViewById(R.id.fab).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        AutoCompleteTextView ustad = (AutoCompleteTextView) dialog.findViewById(R.id.txtUstad);
        pick(ustad, "Ustadz Ahmad Zainuddin");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // An empty tema sets the error "Harus diisi" on the field, and no activity starts.
        assertEquals("Harus diisi", String.valueOf(((TextView) dialog.findViewById(R.id.txtTema)).getError()));
        assertNull(shadowOf(list).getNextStartedActivity());

        // Cancelled, then reopened with a name typed that is not on the list: the earlier pick's
        // ustadz must not go with it.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        list.findViewById(R.id.fab).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.txtTema)).setText("Fiqih Wudhu");
        ((TextView) dialog.findViewById(R.id.txtUstad)).setText("Pak Budi");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Intent started = shadowOf(list).getNextStartedActivity();
        assertEquals("Pak Budi", started.getStringExtra("ustad"));
        // A typed name not on the list leaves the id and isUstad extras absent.
        assertNull(started.getStringExtra("idUstad"));
        assertNull(started.getStringExtra("isUstad"));
    }

    @Test
    public void deleteRemovesTheRow() throws Exception {
        save("Tafsir Al-Fatihah", "Ustadz Hasan Basri", "rekaman_1.mp3", "1", "4");
        save("Adab Bertetangga", "Pak Budi", "rekaman_2.mp3", "0", "");
        ListRekamanActivity list = openList();

        // Row 1 is the older "Tafsir Al-Fatihah", so only "Adab Bertetangga" remains, in the list
        // and in the database.
        choose(list, 1, "Hapus");

        assertEquals("delete rekaman berhasil", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("Adab Bertetangga", "Pak Budi"), rows(list));
        assertEquals(1, new DatabaseHandler(list).getDataRekaman().size());
    }

    @Test
    public void uploadSendsTheRecordThenTheFile() throws Exception {
        // A name unique to this run, so that record() and the count below cannot match a record
        // other tests left in the stub.
        String name = "rekaman_upload_" + System.nanoTime() + ".mp3";
        byte[] audio = new byte[50000];
        // A fixed seed gives the same 50000 bytes every run, compared byte for byte with what the
        // stub received.
        new Random(6).nextBytes(audio);
        try (FileOutputStream out = new FileOutputStream(StorageUtils.getFileName(name))) {
            out.write(audio);
        }
        save("Tafsir Al-Fatihah", "Ustadz Hasan Basri", name, "1", "4");
        save("Adab Bertetangga", "Pak Budi", "rekaman_2.mp3", "0", "");
        ListRekamanActivity list = openList();

        // Only a listed ustadz's recording offers the upload.
        assertEquals(Arrays.asList("Play", "Hapus"), choices(list, 0));
        assertEquals(Arrays.asList("Play", "Hapus", "Upload"), choices(list, 1));
        // choices leaves the options dialog open, so it is closed before the upload is chosen
        // afresh.
        ShadowDialog.getLatestDialog().dismiss();

        choose(list, 1, "Upload");
        // Polls until the stub's record for this file has "uploaded" set to the file's name,
        // meaning the file arrived after the record.
        Screens.waitFor(() -> name.equals(record(name).get("uploaded")));
        Map<String, String> sent = record(name);
        // The account goes only over https.
        assertEquals("https", sent.get("scheme"));
        assertEquals("demo_user", sent.get("user_name"));
        assertEquals("Tafsir Al-Fatihah", sent.get("judul"));
        assertEquals("4", sent.get("ustad_id"));
        assertEquals("Ustadz Hasan Basri", sent.get("ustad_name"));
        assertEquals(new DatabaseHandler(list).getDataRekaman().get(1).getRekamanTanggal(), sent.get("tanggal"));
        assertArrayEquals(audio, BackendStub.start().uploadedFile(name));
        Screens.waitFor(() -> "Upload File Rekam Kajian Berhasil.".equals(ShadowToast.getTextOfLatestToast()));
        // The id_rekam the stub assigned is stored as the recording's PK id, which the second
        // upload uses.
        assertEquals(sent.get("id_rekam"), new DatabaseHandler(list).getDataRekaman().get(1).getRekamaPKID());

        // The kept id makes a later upload (from a new list) update the same record.
        ListRekamanActivity again = openList();
        // The baseline count makes the wait require exactly two new toasts, the last one the
        // success message.
        int toasts = ShadowToast.shownToastCount();
        choose(again, 1, "Upload");
        Screens.waitFor(() -> ShadowToast.shownToastCount() == toasts + 2
                && "Upload File Rekam Kajian Berhasil.".equals(ShadowToast.getTextOfLatestToast()));
        int count = 0;
        // Exactly one stub record for this file means the second upload updated rather than added.
        for (Map<String, String> r : BackendStub.start().records()) {
            count += name.equals(r.get("file_mp3")) ? 1 : 0;
        }
        assertEquals(1, count);
    }

    /**
     * The place is always "Masjid Al-Falah"; callers give isUstad "1" with an id or "0" with an
     * empty id.
     */
    private static void save(String judul, String ustad, String file, String isUstad, String idUstad) {
        Rekaman r = new Rekaman();
        r.setRekamanJudul(judul);
        r.setRekamanUstad(ustad);
        r.setRekamanLokasi("Masjid Al-Falah");
        r.setRekamanFile(file);
        r.setRekamanIsUstad(isUstad);
        r.setRekamanIdUstad(idUstad);
        new DatabaseHandler(RuntimeEnvironment.getApplication()).addRekaman(r);
    }

    /** The start screen's Rekam Kajian, with the ustadz suggestions loaded. */
    private static ListRekamanActivity openList() throws Exception {
        // Goes through the start screen so that the list is opened from the intent its button
        // actually builds.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnRekam).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        final ListRekamanActivity list = Robolectric.buildActivity(ListRekamanActivity.class, intent).setup().get();
        Screens.waitFor(() -> list.ustadzName.size() == 4);
        return list;
    }

    private static List<String> rows(ListRekamanActivity list) {
        ListView lv = list.findViewById(R.id.lvData);
        // Lays out the rows so their texts can be read.
        shadowOf(lv).populateItems();
        return Screens.texts(lv);
    }

    private static List<String> choices(ListRekamanActivity list, int row) {
        // Taps the row, then reads each option of the dialog it opens as a string; the dialog
        // stays open.
        shadowOf((ListView) list.findViewById(R.id.lvData)).performItemClick(row);
        ListAdapter items = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().getAdapter();
        List<String> out = new ArrayList<>();
        for (int i = 0; i < items.getCount(); i++) {
            out.add(String.valueOf(items.getItem(i)));
        }
        return out;
    }

    /** Taps the row, then the option in its dialog. */
    static void choose(ListRekamanActivity list, int row, String option) {
        // The option's index in that dialog is passed as both position and id, with no view.
        int which = choices(list, row).indexOf(option);
        ListView options = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        options.performItemClick(null, which, which);
    }

    /** Types the text and returns the suggestions the drop-down offers once filtered. */
    private static List<String> suggestions(AutoCompleteTextView view, String typed) throws Exception {
        // Polls until every adapter item starts with the typed text, refilling the list on each
        // poll so the one returned is from the last check. An empty adapter passes the check at
        // once.
        view.requestFocus();
        view.setText(typed);
        List<String> out = new ArrayList<>();
        Screens.waitFor(() -> {
            out.clear();
            for (int i = 0; i < view.getAdapter().getCount(); i++) {
                out.add(String.valueOf(view.getAdapter().getItem(i)));
            }
            return out.stream().allMatch(s -> s.startsWith(typed));
        });
        return out;
    }

    /** Picks the suggestion as a tap on the drop-down does. */
    private static void pick(AutoCompleteTextView view, String name) throws Exception {
        // The first eight characters, "Ustadz A" for both listed names, filter the drop-down;
        // showing it and idling lays it out before the selection is made and completed into the
        // field.
        int position = suggestions(view, name.substring(0, 8)).indexOf(name);
        view.showDropDown();
        shadowOf(Looper.getMainLooper()).idle();
        view.setListSelection(position);
        view.performCompletion();
        assertEquals(name, view.getText().toString());
    }

    private static Map<String, String> record(String file) {
        // The first stub record whose file_mp3 equals the name, or an empty map, whose get returns
        // null and so keeps the waits polling.
        for (Map<String, String> r : BackendStub.start().records()) {
            if (file.equals(r.get("file_mp3"))) {
                return r;
            }
        }
        return Collections.emptyMap();
    }
}
