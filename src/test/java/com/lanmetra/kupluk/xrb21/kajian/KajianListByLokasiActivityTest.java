/*
 * Tests for the per-location kajian list: choosing a place in the Kajian screen's Lokasi dialog,
 * loading further pages on scroll, restarting from the first page on a pull, and the toasts shown
 * offline. SURABAYA holds the stub's twelve Surabaya titles in list order, so its first ten are
 * the first page. The static helpers openLokasi, lokasiDialog and choose are also imported by the
 * other tests here to reach the location list or to fire a menu item.
 */
package com.lanmetra.kupluk.xrb21.kajian;

import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.view.menu.MenuBuilder;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lanmetra.kupluk.KuplukTestRunner;
import com.lanmetra.kupluk.R;
import com.lanmetra.kupluk.Screens;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import static com.lanmetra.kupluk.xrb21.kajian.KajianActivityTest.failThenScroll;
import static com.lanmetra.kupluk.xrb21.kajian.KajianActivityTest.open;
import static com.lanmetra.kupluk.xrb21.kajian.KajianActivityTest.pull;
import static com.lanmetra.kupluk.xrb21.kajian.KajianActivityTest.setOnline;
import static com.lanmetra.kupluk.xrb21.kajian.KajianActivityTest.titles;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The kajian of one location, chosen on the Kajian screen. */
@RunWith(KuplukTestRunner.class)
public class KajianListByLokasiActivityTest {

    // The stub's kajian in Surabaya, by date: two pages.
    static final List<String> SURABAYA = Arrays.asList("Zakat dan Sedekah", "Tahsin Al-Quran", "Parenting Islami",
            "Adab Bertetangga", "Kisah Para Nabi", "Akhlak Seorang Muslim", "Keutamaan Shalat Malam", "Manajemen Waktu",
            "Sabar dan Syukur", "Hak dan Kewajiban Suami Istri", "Menjaga Lisan", "Bekal Menuju Akhirat");

    @Before
    public void setUp() {
        // Removes the default Realm file before each test so nothing saved earlier is read.
        Realm.deleteRealm(new RealmConfiguration.Builder(RuntimeEnvironment.getApplication()).build());
    }

    @Test
    public void chosenLocationListsItsKajianAndMoreAsItScrolls() throws Exception {
        KajianListByLokasiActivity surabaya = openLokasi(open(), "Surabaya");
        assertEquals("List kajian di Surabaya", surabaya.getTitle().toString());
        ListView list = (ListView) surabaya.findViewById(R.id.listKajian);
        // The first page is the first ten of the twelve titles.
        Screens.waitFor(() -> titles(list).equals(SURABAYA.subList(0, 10)));

        // failThenScroll is handed index 9, the last row of the first page; afterwards all twelve
        // titles must be listed.
        failThenScroll(list, 9);
        Screens.waitFor(() -> titles(list).equals(SURABAYA));

        // A pull starts the list again from its first page.
        pull(surabaya.findViewById(R.id.swipeRefresh));
        Screens.waitFor(() -> titles(list).equals(SURABAYA.subList(0, 10)));
    }

    @Test
    public void offlineTheLocationsAndTheirListSaySo() throws Exception {
        KajianActivity kajian = open();
        ListView lokasi = lokasiDialog(kajian);
        // The dialog was filled while still online; only the location screen opened after this
        // runs offline.
        setOnline(false);
        // Position 1 in the dialog's asserted order is Bandung.
        shadowOf(lokasi).performItemClick(1);
        Intent bandung = shadowOf(kajian).getNextStartedActivity();
        ShadowToast.reset();
        // Building the offline screen must raise the no-connection toast and leave its list empty.
        KajianListByLokasiActivity offline = Robolectric.buildActivity(KajianListByLokasiActivity.class, bandung).setup().get();
        assertEquals("Tidak ada koneksi internet. Periksa koneksi Anda lalu coba lagi.", ShadowToast.getTextOfLatestToast());
        assertEquals(Collections.emptyList(), titles((ListView) offline.findViewById(R.id.listKajian)));

        ShadowToast.reset();
        // The Lokasi menu item itself also answers offline with the same toast.
        choose(kajian, R.id.menu_lokasi);
        assertEquals("Tidak ada koneksi internet. Periksa koneksi Anda lalu coba lagi.", ShadowToast.getTextOfLatestToast());
    }

    /** Chooses that location in the Kajian screen's Lokasi dialog and opens the screen it starts. */
    static KajianListByLokasiActivity openLokasi(KajianActivity kajian, String nama) throws Exception {
        ListView lokasi = lokasiDialog(kajian);
        // The position is the name's index in the fixed order that lokasiDialog asserts.
        shadowOf(lokasi).performItemClick(Arrays.asList("Jakarta", "Bandung", "Yogyakarta", "Surabaya").indexOf(nama));
        Intent started = shadowOf(kajian).getNextStartedActivity();
        return Robolectric.buildActivity(KajianListByLokasiActivity.class, started).setup().get();
    }

    /** The Lokasi dialog's list: the stub's locations. */
    static ListView lokasiDialog(KajianActivity kajian) throws Exception {
        choose(kajian, R.id.menu_lokasi);
        // Polls because the dialog only appears once the locations have come.
        Screens.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ListView lokasi = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        List<String> names = new ArrayList<>();
        ListAdapter adapter = lokasi.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each adapter item's toString is taken as the displayed location name.
            names.add(adapter.getItem(i).toString());
        }
        assertEquals(Arrays.asList("Jakarta", "Bandung", "Yogyakarta", "Surabaya"), names);
        return lokasi;
    }

    /**
     * Creates the menu on a fresh MenuBuilder and passes the item straight to
     * onOptionsItemSelected, without any framework menu inflation.
     */
    static void choose(KajianActivity kajian, int item) {
        MenuBuilder menu = new MenuBuilder(kajian);
        kajian.onCreateOptionsMenu(menu);
        kajian.onOptionsItemSelected(menu.findItem(item));
    }
}
