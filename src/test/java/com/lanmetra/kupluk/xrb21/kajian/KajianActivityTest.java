package com.lanmetra.kupluk.xrb21.kajian;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.view.menu.MenuBuilder;
import android.view.View;
import android.view.Window;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import com.lanmetra.kupluk.KuplukTestRunner;
import com.lanmetra.kupluk.R;
import com.lanmetra.kupluk.Screens;
import com.lanmetra.kupluk.xrb21.MainActivity;
import com.lanmetra.kupluk.xrb21.kajian.fragment.KajianHariIniFragment;
import com.lanmetra.kupluk.xrb21.models.KajianItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import backendstub.BackendStub;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Today's kajian and its search, on the Kajian screen opened from the start screen. */
@RunWith(KuplukTestRunner.class)
public class KajianActivityTest {

    // The stub's kajian dated today, by time.
    static final List<String> TODAY = Arrays.asList("Tafsir Surat Al-Kahfi", "Tahsin Al-Quran", "Tazkiyatun Nafs",
            "Fiqih Shalat Berjamaah", "Keutamaan Dzikir Pagi dan Petang");
    static final String[] BULAN = {"Januari", "Februari", "Maret", "April", "Mei", "Juni", "Juli", "Agustus",
            "September", "Oktober", "November", "Desember"};

    @Before
    public void setUp() {
        Realm.deleteRealm(new RealmConfiguration.Builder(RuntimeEnvironment.getApplication()).build());
    }

    @Test
    public void todaysKajianComeFromTheServerThenFromRealmAndPullReloads() throws Exception {
        KajianActivity first = open();
        ListView list = list(first, KajianHariIniFragment.class);
        Screens.waitFor(() -> titles(list).equals(TODAY));
        LocalDate today = LocalDate.now();
        assertEquals(Arrays.asList("Tafsir Surat Al-Kahfi", today.getDayOfMonth() + " " + BULAN[today.getMonthValue() - 1]
                        + " " + today.getYear() + " 05:30 WIB\nUstadz Ahmad Zainuddin\nLokasi Masjid Istiqlal"),
                Screens.texts(list.getAdapter().getView(0, null, list)));

        // A kajian the server has dropped since is still in Realm; offline, the same day, the
        // list comes from Realm alone (the saved page still says there is no internet).
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealm(new KajianItem("99", "1", "Kajian Yang Dibatalkan", "1", "Masjid Lama", "1", "", "1",
                today + " 21:00:00", "", "", "", "", "", "Abdul Hakim", "", "", 1));
        realm.commitTransaction();
        setOnline(false);
        KajianActivity second = open();
        ListView cached = list(second, KajianHariIniFragment.class);
        List<String> withDropped = new ArrayList<>(TODAY);
        withDropped.add("Kajian Yang Dibatalkan");
        assertEquals(withDropped, titles(cached));
        assertEquals("2", tap(second, cached, TODAY.indexOf("Fiqih Shalat Berjamaah")).getStringExtra("kajian_ustadz_id"));

        // A pull reloads from the server, again and again.
        setOnline(true);
        pull(second.findViewById(R.id.swipeRefresh));
        Screens.waitFor(() -> titles(cached).equals(TODAY));
        for (int i = 0; i < 2; i++) {
            pull(first.findViewById(R.id.swipeRefresh));
            Screens.waitFor(() -> titles(list).equals(TODAY));
        }

        // Offline a pull only says so, and the list stays.
        setOnline(false);
        ShadowToast.reset();
        pull(second.findViewById(R.id.swipeRefresh));
        assertEquals("Tidak ada koneksi internet. Periksa koneksi Anda lalu coba lagi.", ShadowToast.getTextOfLatestToast());
        assertEquals(TODAY, titles(cached));
    }

    @Test
    public void searchReplacesTheListWithTheMatchingKajianAndARefreshCachesTodayAgain() throws Exception {
        KajianActivity kajian = open();
        ListView list = list(kajian, KajianHariIniFragment.class);
        Screens.waitFor(() -> titles(list).equals(TODAY));
        MenuBuilder menu = new MenuBuilder(kajian);
        kajian.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        SearchView search = (SearchView) menu.findItem(R.id.ic_search).getActionView();

        search.setQuery("fiqih", true);
        Screens.waitFor(() -> titles(list).equals(Arrays.asList("Fiqih Shalat Berjamaah", "Fiqih Muamalah")));

        // More than a page of matches: scrolling shows the next ones, none twice.
        search.setQuery("a", true);
        Screens.waitFor(() -> titles(list).size() == 10);
        failThenScroll(list, 9);
        Screens.waitFor(() -> titles(list).size() == 20);
        list.setSelection(19);
        Screens.waitFor(() -> titles(list).size() == 21);
        assertEquals(21, new HashSet<>(titles(list)).size());

        search.setQuery("zakat infaq", true);
        waitForTasks();
        assertEquals(Collections.emptyList(), titles(list));

        // A refresh after a search shows today's kajian and keeps them for offline use again.
        pull(kajian.findViewById(R.id.swipeRefresh));
        Screens.waitFor(() -> titles(list).equals(TODAY));
        assertEquals(TODAY.size(), Realm.getDefaultInstance().where(KajianItem.class).equalTo("hariIni", 1).findAll().size());
    }

    /** With the server down, a scroll to that row asks for the next page and says it failed; then it scrolls there again. */
    static void failThenScroll(ListView list, int row) throws Exception {
        BackendStub.start().stop();
        try {
            list.setSelection(row);
            Screens.waitFor(() -> "Tidak anda koneksi Internet".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            BackendStub.start();
        }
        list.setSelection(row);
    }

    /** Runs the main looper until the AsyncTasks started so far have finished. */
    static void waitForTasks() throws Exception {
        AtomicBoolean done = new AtomicBoolean();
        AsyncTask.SERIAL_EXECUTOR.execute(() -> done.set(true));
        Screens.waitFor(done::get);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The Kajian screen as the start screen opens it. */
    static KajianActivity open() {
        return start().get();
    }

    static ActivityController<KajianActivity> start() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnKajian).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(KajianActivity.class, started).setup();
    }

    /** The list of one of the Kajian screen's pages. */
    static ListView list(KajianActivity kajian, Class<? extends Fragment> page) {
        for (Fragment f : kajian.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return (ListView) f.getView().findViewById(R.id.listKajian);
            }
        }
        throw new AssertionError("no page " + page);
    }

    /** The titles of the rows the list's adapter counts. */
    static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
            titles.add(((TextView) adapter.getView(i, null, list).findViewById(R.id.txtJudul)).getText().toString());
        }
        return titles;
    }

    /** A pull on the list: the listener SwipeRefreshLayout calls. */
    static void pull(View swipeRefresh) throws Exception {
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipeRefresh)).onRefresh();
    }

    static void setOnline(boolean online) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Clicks the row at that position as the user would, and returns the screen it starts. */
    static Intent tap(Activity screen, ListView list, int position) {
        shadowOf(list).performItemClick(position);
        return shadowOf(screen).getNextStartedActivity();
    }
}
