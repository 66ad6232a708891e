/*
 * Tests the Doa & Dzikir screen, whose two fragments each show a paged list loaded from the server
 * and kept in Realm. Each test opens the screen through the start screen's button, waits for rows
 * while running the main looper, scrolls to the end to ask for more rows and pulls through
 * SwipeRefreshLayout's listener to reload, with connectivity switched through the
 * ConnectivityManager shadow. holdQueue blocks AsyncTask's serial executor so that scrolls, a
 * stopped server or a destroyed screen can be lined up before a queued request runs. Realm is
 * wiped before each test so stored counts start at zero; the static helpers are shared with
 * HadistTest.
 */
package com.lanmetra.kupluk.xrb21.doa;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.lanmetra.kupluk.KuplukTestRunner;
import com.lanmetra.kupluk.R;
import com.lanmetra.kupluk.Screens;
import com.lanmetra.kupluk.xrb21.MainActivity;
import com.lanmetra.kupluk.xrb21.doa.fragment.DoaFragment;
import com.lanmetra.kupluk.xrb21.doa.fragment.DzikirFragment;
import com.lanmetra.kupluk.xrb21.models.DoaItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import androidx.test.platform.app.InstrumentationRegistry;
import backendstub.BackendStub;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Doa &amp; Dzikir: both lists, as opened from the start screen. */
@RunWith(KuplukTestRunner.class)
public class DoaDzikirTest {

    /**
     * The footer row's text while more rows can be loaded; rows counts the footer as a row, so a
     * first page of 10 reads as 11 rows.
     */
    public static final String LOADING = "Memuat data…";
    /**
     * The toast text for an offline load with nothing stored.
     */
    public static final String NO_INTERNET = "Tidak ada koneksi internet. Periksa koneksi Anda lalu coba lagi.";

    @Before
    public void setUp() {
        // Deletes the default Realm file, so rows stored by an earlier test neither show nor count
        // toward stored.
        Realm.deleteRealm(new RealmConfiguration.Builder(RuntimeEnvironment.getApplication()).build());
        // As on a phone: the list stays where the finger left it.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    @Test
    public void doaListLoadsPagesKeepsThemAndRefreshes() throws Exception {
        // isDoa is 1 here and 0 for dzikir, matching the isDoa column that stored filters on; the
        // three texts are rows 0, 9 and 24 of the 25.
        listJob(DoaFragment.class, 1, "Doa Sebelum Tidur", "Doa Naik Kendaraan", "Doa Penutup Majelis",
                DoaDetailActivity.class, "1");
    }

    @Test
    public void dzikirListLoadsPagesOverHttpsKeepsThemAndRefreshes() throws Exception {
        listJob(DzikirFragment.class, 0, "Tasbih", "Ridha Kepada Allah", "Dzikir Sebelum Tidur",
                DzikirDetailActivity.class, "101");
    }

    @Test
    public void offlineWithoutStoredRowsShowsNoInternetMessage() throws Exception {
        // Offline before opening, so both fragments' first loads find neither a network nor stored
        // rows.
        offline(true);
        DoaDzikirActivity screen = openFromStartScreen();

        assertEquals(NO_INTERNET, ShadowToast.getTextOfLatestToast());
        // One toast for each fragment's first load.
        assertEquals(2, ShadowToast.shownToastCount());
        for (Class<? extends Fragment> page : Arrays.asList(DoaFragment.class, DzikirFragment.class)) {
            assertEquals(new ArrayList<String>(), rows(list(screen, page)));
            // A pull while offline gives the message again and loads nothing.
            pull(list(screen, page));
            assertEquals(NO_INTERNET, ShadowToast.getTextOfLatestToast());
            assertEquals(new ArrayList<String>(), rows(list(screen, page)));
        }
        // Four toasts: two from opening and one from each fragment's pull.
        assertEquals(4, ShadowToast.shownToastCount());
    }

    /** One list's job: pages from the server, rows kept and shown offline, a tap, pull-to-refresh. */
    private void listJob(Class<? extends Fragment> page, int isDoa, String first, String tenth, String last,
                         Class<?> detail, String firstId) throws Exception {
        DoaDzikirActivity screen = openFromStartScreen();
        ListView list = list(screen, page);
        // The wait counts data rows only, leaving out footer views.
        waitForRows(list, 10);
        List<String> rows = rows(list);
        // 11 is the first page of 10 rows plus the LOADING footer.
        assertEquals(11, rows.size());
        assertEquals(Arrays.asList(first, tenth, LOADING), Arrays.asList(rows.get(0), rows.get(9), rows.get(10)));

        // Scrolled to its end, the list asks for the next rows until the server has no more.
        scrollToEndTwiceWhileQueueBusy(list);
        waitForRows(list, 20);
        scrollToEnd(list);
        // The pages hold 10, 10 and 5 rows; after the short last page the footer is gone, so the
        // list holds exactly 25 rows, not 26.
        waitForRows(list, 25);
        rows = rows(list);
        assertEquals(25, rows.size());
        // The set's size equals the list's only if no row repeats.
        assertEquals(25, new HashSet<>(rows).size());
        assertEquals(Arrays.asList(first, tenth, last), Arrays.asList(rows.get(0), rows.get(9), rows.get(24)));
        assertEquals(25, stored(isDoa));

        // A tap opens the row's detail.
        list.performItemClick(null, 0, 0);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(detail.getName(), started.getComponent().getClassName());
        assertEquals(firstId, started.getStringExtra("doaID"));

        // Next time the kept rows show at once, with no request (here: offline).
        offline(true);
        // Equal to the online list, so the stored rows come back complete and in the same order.
        assertEquals(rows, rows(list(openFromStartScreen(), page)));
        offline(false);

        // A pull reloads from the first row and keeps only what it loaded.
        pull(list);
        waitForRows(list, 10);
        rows = rows(list);
        assertEquals(11, rows.size());
        assertEquals(Arrays.asList(first, tenth, LOADING), Arrays.asList(rows.get(0), rows.get(9), rows.get(10)));
        // 10 stored rather than 25, so the pull replaced the kept rows instead of adding to them.
        assertEquals(10, stored(isDoa));

        // Another pull leaves one footer.
        pull(list);
        waitForRows(list, 10);
        // 11, not 12: the second pull does not add a second footer.
        assertEquals(11, rows(list).size());
    }

    @Test
    public void aFailedPageIsAskedForAgainOnTheNextScroll() throws Exception {
        DoaDzikirActivity screen = openFromStartScreen();
        // The dzikir list's first page must be done before the server is stopped; otherwise that
        // request could fail too and give the error toast the helper waits for.
        waitForRows(list(screen, DzikirFragment.class), 10);
        failedPageComesOnTheNextScroll(list(screen, DoaFragment.class));
    }

    /** A list of 25 rows with its first page shown: the second page's request fails, then all come. */
    public static void failedPageComesOnTheNextScroll(ListView list) throws Exception {
        waitForRows(list, 10);
        // The stub returned by start is stopped, so the next page request cannot connect; the
        // finally block starts it again even if the wait times out, so later tests still have a
        // server.
        BackendStub.start().stop();
        try {
            scrollToEnd(list);
            // Waits for the app's connect-failure toast, the sign that the second page's request
            // failed.
            Screens.waitFor(() -> "Error connecting to Server".equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            BackendStub.start();
        }
        // After the restart the same page must be asked for again: this scroll brings rows 11 to
        // 20.
        scrollToEnd(list);
        waitForRows(list, 20);
        scrollToEnd(list);
        waitForRows(list, 25);
        // No row repeats, even though a request for this page has already failed once.
        assertEquals(25, new HashSet<>(rows(list)).size());
    }

    @Test
    public void aListLeftBeforeItsRequestFailsShowsNoMessage() throws Exception {
        // Built directly, keeping the controller, so the screen can be taken through pause, stop
        // and destroy.
        ActivityController<DoaDzikirActivity> screen = Robolectric.buildActivity(DoaDzikirActivity.class).setup();
        waitForRows(list(screen.get(), DzikirFragment.class), 10);
        ListView list = list(screen.get(), DoaFragment.class);
        waitForRows(list, 10);
        // The count before the request, so only toasts from this request would raise it.
        int toasts = ShadowToast.shownToastCount();
        // With the queue held, the page request cannot run until the screen is destroyed and the
        // server is stopped.
        CountDownLatch busy = holdQueue();
        scrollToEnd(list);
        screen.pause().stop().destroy();
        BackendStub.start().stop();
        try {
            // Released, the page request runs against the stopped server and fails.
            busy.countDown();
            CountDownLatch failed = new CountDownLatch(1);
            // The serial executor runs one task at a time in order, so this task runs only after
            // the page request has finished; awaiting it means the failure has already happened.
            AsyncTask.SERIAL_EXECUTOR.execute(failed::countDown);
            failed.await();
            // Runs whatever the failed request posted to the main looper, so a toast, if shown,
            // would be counted before the check.
            shadowOf(getMainLooper()).idle();
        } finally {
            BackendStub.start();
        }
        assertEquals(toasts, ShadowToast.shownToastCount());
    }

    /** Opens Doa &amp; Dzikir the way the start screen does. */
    static DoaDzikirActivity openFromStartScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnDoa).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        // Built from the intent the button started, so any extras the start screen sets reach the
        // screen.
        return Robolectric.buildActivity(DoaDzikirActivity.class, started).setup().get();
    }

    static ListView list(DoaDzikirActivity screen, Class<? extends Fragment> page) {
        // Both pages are in the fragment manager's list, and each page's ListView has the id
        // listKajian.
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (page.isInstance(f)) {
                return (ListView) f.getView().findViewById(R.id.listKajian);
            }
        }
        // Fails the test if no fragment of the given class is attached.
        throw new AssertionError("no page " + page.getSimpleName());
    }

    /** The rows as drawn, one text each (the load-more footer shows as its text). */
    public static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each row's view is made fresh with no convertView and its visible texts are joined
            // with a space; the footer gives LOADING.
            rows.add(String.join(" ", Screens.texts(adapter.getView(i, null, list))));
        }
        return rows;
    }

    public static void waitForRows(final ListView list, final int count) throws Exception {
        // Footer views are taken off the adapter's count, so the count is data rows only.
        Screens.waitFor(() -> list.getAdapter().getCount() - list.getFooterViewsCount() >= count);
        // One more idle, so work posted along with the rows has run before the caller reads them.
        shadowOf(getMainLooper()).idle();
    }

    public static void scrollToEnd(ListView list) {
        // Selects the last adapter position, the footer while one shows; the idle lets the list's
        // reaction to reaching its end run before returning.
        list.setSelection(list.getAdapter().getCount() - 1);
        shadowOf(getMainLooper()).idle();
    }

    /**
     * Scrolls to the end and moves there again while the app's request queue is still busy (as
     * with the other page's request): the next rows must be asked for once.
     */
    public static void scrollToEndTwiceWhileQueueBusy(ListView list) {
        CountDownLatch busy = holdQueue();
        scrollToEnd(list);
        // The second move to the end happens while the request from the first still waits in the
        // held queue.
        scrollToEnd(list);
        busy.countDown();
    }

    /** Holds the app's request queue (AsyncTask's) until the latch is counted down. */
    static CountDownLatch holdQueue() {
        CountDownLatch busy = new CountDownLatch(1);
        // This task blocks the serial executor, so every task queued after it waits until the
        // latch is counted down.
        AsyncTask.SERIAL_EXECUTOR.execute(() -> {
            try {
                busy.await();
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        });
        return busy;
    }

    /** A pull on the list's SwipeRefreshLayout. */
    public static void pull(View list) throws Exception {
        // Reads SwipeRefreshLayout's private listener field and calls it as a finished pull would;
        // the view passed in must have the SwipeRefreshLayout as its direct parent.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(list.getParent())).onRefresh();
    }

    public static void offline(boolean offline) {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network reads as offline; otherwise a connected Wi-Fi network is reported.
        shadowOf(cm).setActiveNetworkInfo(offline ? null : ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    private static int stored(int isDoa) {
        // Counts the DoaItem rows in the default Realm whose isDoa column equals the given value.
        return Realm.getDefaultInstance().where(DoaItem.class).equalTo("isDoa", isDoa).findAll().size();
    }
}
