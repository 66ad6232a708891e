/*
 * Tests for the saved-kajian page on the Kajian screen and for the input screen it opens: rows
 * read from DatabaseHandler, opening a detail, editing and deleting through the manage and confirm
 * dialogs, adding a kajian from the menu, and rejecting an incomplete form. Each test starts with
 * a fresh Realm and a new handler in db, and stored() reads db back as one "id tema date time
 * place" string per row. After a save the Kajian screen is cycled through pause, stop, restart,
 * start and resume, and the main looper idled, before the saved page is read again.
 */
package com.lanmetra.kupluk.xrb21.kajian;

import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.ListView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.lanmetra.kupluk.KuplukTestRunner;
import com.lanmetra.kupluk.R;
import com.lanmetra.kupluk.Screens;
import com.lanmetra.kupluk.xrb21.helpers.DatabaseHandler;
import com.lanmetra.kupluk.xrb21.kajian.fragment.KajianHariIniFragment;
import com.lanmetra.kupluk.xrb21.kajian.fragment.ListInputKajianFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import static com.lanmetra.kupluk.xrb21.kajian.KajianActivityTest.TODAY;
import static com.lanmetra.kupluk.xrb21.kajian.KajianActivityTest.list;
import static com.lanmetra.kupluk.xrb21.kajian.KajianActivityTest.start;
import static com.lanmetra.kupluk.xrb21.kajian.KajianActivityTest.tap;
import static com.lanmetra.kupluk.xrb21.kajian.KajianActivityTest.titles;
import static com.lanmetra.kupluk.xrb21.kajian.KajianListByLokasiActivityTest.choose;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The saved kajian page and the input screen it leads to. */
@RunWith(KuplukTestRunner.class)
public class ListInputKajianFragmentTest {

    /**
     * Created anew in setUp for each test and read by stored().
     */
    DatabaseHandler db;

    @Before
    public void setUp() {
        Realm.deleteRealm(new RealmConfiguration.Builder(RuntimeEnvironment.getApplication()).build());
        // Opened only after the Realm file is deleted, so each test begins with no saved rows.
        db = new DatabaseHandler(RuntimeEnvironment.getApplication());
    }

    @Test
    public void savedKajianShowOpenTheirDetailAndEditFromTheManageDialog() throws Exception {
        // Two saved rows, ids 1 and 2, are listed in that order.
        db.addKajianData(new KajianData(1, "Tadabbur Surat Yasin", "", "Ustadz Salim", "2027-01-15", "19:30:00", "",
                "Bandung", "", "Coblong", "Ummu Salma", "0811222333", "2026-01-01 08:00:00", "", "Masjid Al-Ikhlas"));
        db.addKajianData(new KajianData(2, "Fiqih Wanita", "", "Ustadzah Aisyah", "2027-02-03", "08:15:00", "",
                "Jakarta", "", "Tebet", "Ummu Hafsah", "0811444555", "2026-01-02 08:00:00", "", "Masjid Al-Hikmah"));
        ActivityController<KajianActivity> controller = start();
        KajianActivity kajian = controller.get();
        ListView list = list(kajian, ListInputKajianFragment.class);
        assertEquals(Arrays.asList("Tadabbur Surat Yasin", "Fiqih Wanita"), titles(list));
        // A row shows the tema, then the date and time with "WIB" and the ustadz after an "Ustadz
        // " prefix, hence "Ustadz Ustadz Salim".
        assertEquals(Arrays.asList("Tadabbur Surat Yasin", "15 Januari 2027 19:30 WIB\nUstadz Ustadz Salim"),
                Screens.texts(list.getAdapter().getView(0, null, list)));

        // Tapping row 1 opens the detail with that row's tema as an extra.
        Intent detail = tap(kajian, list, 1);
        assertEquals(KajianDetailHariIniActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("Fiqih Wanita", detail.getStringExtra("kajian_tema"));

        // Choice 0 of the manage dialog is "Edit Kajian" on row 0; the form it opens shows the
        // stored date and time strings unchanged.
        manage(list, 0, 0);
        InputKajianActivity input = Robolectric.buildActivity(InputKajianActivity.class,
                shadowOf(kajian).getNextStartedActivity()).setup().get();
        assertEquals(Arrays.asList("Tadabbur Surat Yasin", "Ustadz Salim", "Masjid Al-Ikhlas", "Bandung", "Coblong",
                "Ummu Salma", "0811222333", "2027-01-15", "19:30:00"), form(input));

        ((TextView) input.findViewById(R.id.etTema)).setText("Tadabbur Surat Al-Mulk");
        // Saving the edit keeps id 1 and changes only its tema; row 2 is untouched.
        input.findViewById(R.id.btnSimpan).performClick();
        assertEquals("Kajian tersimpan", ShadowToast.getTextOfLatestToast());
        assertTrue(input.isFinishing());
        assertEquals(Arrays.asList("1 Tadabbur Surat Al-Mulk 2027-01-15 19:30:00 Masjid Al-Ikhlas",
                "2 Fiqih Wanita 2027-02-03 08:15:00 Masjid Al-Hikmah"), stored());

        // Back on the Kajian screen, once today's list has come, the saved page is made anew.
        Screens.waitFor(() -> titles(list(kajian, KajianHariIniFragment.class)).equals(TODAY));
        // The saved page is built again on this lifecycle cycle; idling runs the work it posts
        // before the page is read.
        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Tadabbur Surat Al-Mulk", "Fiqih Wanita"), titles(list(kajian, ListInputKajianFragment.class)));
        // It keeps the last saved kajian's date and time for the reminder service.
        SharedPreferences jadwal = kajian.getSharedPreferences("jadwal", Context.MODE_PRIVATE);
        // The values are ints without zero padding, so row 2's "2027-02-03" and "08:15:00" read as
        // 2027, 2, 3, 8 and 15. A missing key reads as 0.
        assertEquals("2027-2-3 8:15", jadwal.getInt("thn", 0) + "-" + jadwal.getInt("bln", 0) + "-"
                + jadwal.getInt("tgl", 0) + " " + jadwal.getInt("jKajian", 0) + ":" + jadwal.getInt("mKajian", 0));

        // Deleting asks first: "Tidak" keeps the row, "Ya" deletes that one, and the list shows the rest.
        ListView saved = list(kajian, ListInputKajianFragment.class);
        // "Tidak" closes the confirm dialog, leaving both rows listed.
        hapus(saved, 1, "Fiqih Wanita").getActionButton(DialogAction.NEGATIVE).performClick();
        assertEquals(Arrays.asList("Tadabbur Surat Al-Mulk", "Fiqih Wanita"), titles(saved));
        hapus(saved, 1, "Fiqih Wanita").getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(Arrays.asList("Tadabbur Surat Al-Mulk"), titles(saved));
        // After the first delete the remaining row has moved to position 0.
        hapus(saved, 0, "Tadabbur Surat Al-Mulk").getActionButton(DialogAction.POSITIVE).performClick();
        assertEquals(new ArrayList<String>(), titles(saved));
        // The database is emptied as well as the list.
        assertEquals(new ArrayList<String>(), stored());
    }

    /** Long-presses the row and chooses that entry of the manage dialog. */
    static void manage(ListView list, int position, int choice) {
        // The long press is sent to the listener directly with the row's laid-out child view and
        // id 0; idling then lets the manage dialog show.
        list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(position), position, 0);
        shadowOf(Looper.getMainLooper()).idle();
        MaterialDialog manage = (MaterialDialog) ShadowDialog.getLatestDialog();
        // Index 0 is edit and index 1 is delete, which is why hapus passes choice 1.
        assertEquals(Arrays.asList("Edit Kajian", "Hapus Kajian"), manage.getItems());
        manage.getRecyclerView().getChildAt(choice).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Chooses the delete of that row, whose theme is tema, and returns its confirm dialog. */
    static MaterialDialog hapus(ListView list, int position, String tema) {
        manage(list, position, 1);
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The confirm text names the row's tema between "data " and " ?".
        assertEquals("Apakah yakin mau menghapus data " + tema + " ?", confirm.getContentView().getText().toString());
        return confirm;
    }

    @Test
    public void newKajianFromTheMenuIsSavedUnderAnIdOfItsOwn() throws Exception {
        // With id 5 the only saved row, the new kajian must be stored as 6.
        db.addKajianData(new KajianData(5, "Fiqih Wanita", "", "Ustadzah Aisyah", "2027-02-03", "08:15:00", "",
                "Jakarta", "", "Tebet", "Ummu Hafsah", "0811444555", "2026-01-02 08:00:00", "", "Masjid Al-Hikmah"));
        ActivityController<KajianActivity> controller = start();
        InputKajianActivity input = openInput(controller.get());
        fill(input, "Adab Penuntut Ilmu", "2027-03-10");
        input.findViewById(R.id.btnWaktu).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // The picker is set to 20:05 and confirmed; the time button then reads "20:05:00",
        // two-digit with seconds.
        picker.updateTime(20, 5);
        picker.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick();
        assertEquals("20:05:00", ((TextView) input.findViewById(R.id.btnWaktu)).getText().toString());

        input.findViewById(R.id.btnSimpan).performClick();
        assertEquals("Kajian tersimpan", ShadowToast.getTextOfLatestToast());
        // The new row takes fill's place, "Masjid Al-Falah", and the picked time.
        assertEquals(Arrays.asList("5 Fiqih Wanita 2027-02-03 08:15:00 Masjid Al-Hikmah",
                "6 Adab Penuntut Ilmu 2027-03-10 20:05:00 Masjid Al-Falah"), stored());

        controller.pause().stop().restart().start().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Fiqih Wanita", "Adab Penuntut Ilmu"), titles(list(controller.get(), ListInputKajianFragment.class)));
    }

    @Test
    public void anIncompleteFormIsNotSaved() throws Exception {
        InputKajianActivity input = openInput(start().get());
        // The date field starts as today's date in yyyy-MM-dd, the format LocalDate.toString
        // gives.
        assertEquals(LocalDate.now().toString(),
                ((TextView) input.findViewById(R.id.etTanggal)).getText().toString());
        fill(input, "Adab Penuntut Ilmu", "2027-03-10");
        input.findViewById(R.id.btnSimpan).performClick();
        // With no time picked, every other field filled, the save is refused.
        assertEquals("Isi tema, tanggal (yyyy-MM-dd) dan waktu", ShadowToast.getTextOfLatestToast());

        // From here the time is set; first a "10-03-2027" date and then an empty tema are each
        // refused with the same toast.
        input.setWaktu(20, 5);
        fill(input, "Adab Penuntut Ilmu", "10-03-2027");
        ShadowToast.reset();
        input.findViewById(R.id.btnSimpan).performClick();
        assertEquals("Isi tema, tanggal (yyyy-MM-dd) dan waktu", ShadowToast.getTextOfLatestToast());
        fill(input, "", "2027-03-10");
        ShadowToast.reset();
        input.findViewById(R.id.btnSimpan).performClick();
        assertEquals("Isi tema, tanggal (yyyy-MM-dd) dan waktu", ShadowToast.getTextOfLatestToast());
        // Every refused save leaves the screen open and stores nothing.
        assertFalse(input.isFinishing());
        assertEquals(new ArrayList<String>(), stored());
    }

    static InputKajianActivity openInput(KajianActivity kajian) {
        // The input screen is opened through the Kajian screen's add item and built from the
        // intent that item started.
        choose(kajian, R.id.menu_tambah_kajian);
        Intent started = shadowOf(kajian).getNextStartedActivity();
        return Robolectric.buildActivity(InputKajianActivity.class, started).setup().get();
    }

    static void fill(InputKajianActivity input, String tema, String tanggal) {
        // Fields and values pair by index, with the date last; the time is never set here and
        // needs btnWaktu or setWaktu.
        int[] fields = {R.id.etTema, R.id.etUstadz, R.id.etTempat, R.id.etLokasi, R.id.etArea, R.id.etPicName,
                R.id.etPicPhone, R.id.etTanggal};
        String[] values = {tema, "Ustadz Hasan", "Masjid Al-Falah", "Surabaya", "Tegalsari", "Ummu Fatimah",
                "0811777888", tanggal};
        for (int i = 0; i < fields.length; i++) {
            ((TextView) input.findViewById(fields[i])).setText(values[i]);
        }
    }

    static List<String> form(InputKajianActivity input) {
        // The same fields as fill plus the time button's text, in the order the edit test asserts.
        int[] fields = {R.id.etTema, R.id.etUstadz, R.id.etTempat, R.id.etLokasi, R.id.etArea, R.id.etPicName,
                R.id.etPicPhone, R.id.etTanggal, R.id.btnWaktu};
        List<String> texts = new ArrayList<>();
        for (int id : fields) {
            texts.add(((TextView) input.findViewById(id)).getText().toString());
        }
        return texts;
    }

    /** The saved rows: id, tema, date, time and place. */
    List<String> stored() {
        // Rows come in getAllKajianData order, each as id, tema, date, time and place separated by
        // spaces.
        List<String> rows = new ArrayList<>();
        for (KajianData k : db.getAllKajianData()) {
            rows.add(k.getId_kajian() + " " + k.getKajian_tema() + " " + k.getKajian_dates() + " " + k.getKajian_times()
                    + " " + k.getKajian_tempat());
        }
        return rows;
    }
}
