/*
 * Tests the Hadits list and a hadith's detail, mostly through helpers shared with DoaDzikirTest
 * and DoaDetailTest. The Hadits screen holds a single list, found by listKajian on the activity
 * itself, which is opened through the start screen's button. The detail screen reads its id from
 * the hadits_id extra and uses the same text view ids as the doa detail, so open, menuJob and
 * nothingFound work on it unchanged. Realm is wiped before each test, so stored counts start at
 * zero and kept rows come only from the same test.
 */
package com.lanmetra.kupluk.xrb21.hadist;

import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.lanmetra.kupluk.KuplukTestRunner;
import com.lanmetra.kupluk.R;
import com.lanmetra.kupluk.Screens;
import com.lanmetra.kupluk.xrb21.MainActivity;
import com.lanmetra.kupluk.xrb21.models.HaditsItem;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import androidx.test.platform.app.InstrumentationRegistry;
import io.realm.Realm;
import io.realm.RealmConfiguration;

import static com.lanmetra.kupluk.xrb21.doa.DoaDetailTest.menuJob;
import static com.lanmetra.kupluk.xrb21.doa.DoaDetailTest.nothingFound;
import static com.lanmetra.kupluk.xrb21.doa.DoaDetailTest.open;
import static com.lanmetra.kupluk.xrb21.doa.DoaDzikirTest.LOADING;
import static com.lanmetra.kupluk.xrb21.doa.DoaDzikirTest.NO_INTERNET;
import static com.lanmetra.kupluk.xrb21.doa.DoaDzikirTest.failedPageComesOnTheNextScroll;
import static com.lanmetra.kupluk.xrb21.doa.DoaDzikirTest.offline;
import static com.lanmetra.kupluk.xrb21.doa.DoaDzikirTest.pull;
import static com.lanmetra.kupluk.xrb21.doa.DoaDzikirTest.rows;
import static com.lanmetra.kupluk.xrb21.doa.DoaDzikirTest.scrollToEnd;
import static com.lanmetra.kupluk.xrb21.doa.DoaDzikirTest.scrollToEndTwiceWhileQueueBusy;
import static com.lanmetra.kupluk.xrb21.doa.DoaDzikirTest.waitForRows;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Hadits: the list as opened from the start screen, and a hadith's detail. */
@RunWith(KuplukTestRunner.class)
public class HadistTest {

    @Before
    public void setUp() {
        // Deletes the default Realm file so that neither stored nor the offline list sees rows
        // from an earlier test.
        Realm.deleteRealm(new RealmConfiguration.Builder(RuntimeEnvironment.getApplication()).build());
        // In touch mode, as on a phone, so the list stays where it was scrolled.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
    }

    @Test
    public void hadithListLoadsPagesKeepsThemAndRefreshes() throws Exception {
        HadistActivity screen = openFromStartScreen();
        ListView list = (ListView) screen.findViewById(R.id.listKajian);
        waitForRows(list, 10);
        List<String> rows = rows(list);
        // 11 is a first page of 10 rows plus the LOADING footer.
        assertEquals(11, rows.size());
        assertEquals(Arrays.asList("Amal Tergantung Niat", "Malu Sebagian Dari Iman", LOADING),
                Arrays.asList(rows.get(0), rows.get(9), rows.get(10)));

        // The next page must be requested once even though the list reaches its end twice while
        // the queue is held.
        scrollToEndTwiceWhileQueueBusy(list);
        waitForRows(list, 20);
        scrollToEnd(list);
        // Pages of 10, 10 and 5; after the last, short page no footer remains, so the count is 25.
        waitForRows(list, 25);
        rows = rows(list);
        assertEquals(25, rows.size());
        assertEquals(25, new HashSet<>(rows).size());
        assertEquals(Arrays.asList("Amal Tergantung Niat", "Malu Sebagian Dari Iman", "Kebersihan Hati"),
                Arrays.asList(rows.get(0), rows.get(9), rows.get(24)));
        // All 25 loaded rows are kept in Realm.
        assertEquals(25, stored());

        list.performItemClick(null, 0, 0);
        Intent started = shadowOf(screen).getNextStartedActivity();
        assertEquals(HadistDetailActivity.class.getName(), started.getComponent().getClassName());
        // The first row's id reaches the detail as a String under hadits_id.
        assertEquals("201", started.getStringExtra("hadits_id"));

        // Next time the kept rows show at once, with no request (here: offline).
        offline(true);
        // Offline, a freshly opened screen can show only stored rows, and they must match the
        // online list in content and order.
        assertEquals(rows, rows((ListView) openFromStartScreen().findViewById(R.id.listKajian)));
        offline(false);

        // A pull reloads from the first row into the list on screen.
        pull(list);
        waitForRows(list, 10);
        rows = rows(list);
        assertEquals(11, rows.size());
        assertEquals(Arrays.asList("Amal Tergantung Niat", "Malu Sebagian Dari Iman", LOADING),
                Arrays.asList(rows.get(0), rows.get(9), rows.get(10)));
        // 10 stored rather than 25, so the pull replaced the kept rows.
        assertEquals(10, stored());

        // Another pull leaves one footer.
        pull(list);
        waitForRows(list, 10);
        // 11, not 12: a second pull does not add a second footer.
        assertEquals(11, rows(list).size());
    }

    @Test
    public void aFailedPageIsAskedForAgainOnTheNextScroll() throws Exception {
        // With only one list on this screen, there is no other request to finish before the server
        // is stopped.
        failedPageComesOnTheNextScroll((ListView) openFromStartScreen().findViewById(R.id.listKajian));
    }

    @Test
    public void anIdWithNoEntryClosesTheDialogAndLeavesTheScreenEmpty() throws Exception {
        // The id 999 goes in under hadits_id, the extra this detail screen reads.
        nothingFound(HadistDetailActivity.class, "hadits_id");
    }

    @Test
    public void hadithDetailShowsTextsZoomsCopiesAndShares() throws Exception {
        // open waits on tvDoaJudul, so this works only because the hadith detail shows its title
        // in a view with that id.
        HadistDetailActivity detail = open(HadistDetailActivity.class, "hadits_id", "201");

        List<String> texts = Arrays.asList("Amal Tergantung Niat", "إِنَّمَا الْأَعْمَالُ بِالنِّيَّاتِ",
                "Sesungguhnya setiap amal tergantung pada niatnya. (HR. Bukhari dan Muslim)");
        assertEquals(texts, Screens.texts(detail.findViewById(android.R.id.content)));
        // The same menu checks as for doa, with this screen's share subject and link.
        menuJob(detail, "Hadist Shohih - Aplikasi ", String.join("\n\n", texts), "http://link.example/app");
    }

    @Test
    public void aNullTextStaysHidden() throws Exception {
        // Entry 224 has no Arabic text, so only the title and the translation may show.
        HadistDetailActivity detail = open(HadistDetailActivity.class, "hadits_id", "224");

        assertEquals(Arrays.asList("Menyambung Silaturahmi", "Barang siapa ingin dilapangkan rezekinya dan dipanjangkan "
                + "umurnya, hendaklah ia menyambung silaturahmi. (HR. Bukhari dan Muslim)"),
                Screens.texts(detail.findViewById(android.R.id.content)));
        // Its Arabic view must be GONE rather than visible and empty.
        assertEquals(View.GONE, detail.findViewById(R.id.tvDoaArab).getVisibility());
    }

    @Test
    public void offlineWithoutStoredRowsShowsNoInternetMessage() throws Exception {
        offline(true);
        HadistActivity screen = openFromStartScreen();
        // The list exists but is empty, since the offline first load found no stored rows.
        ListView list = (ListView) screen.findViewById(R.id.listKajian);

        assertEquals(NO_INTERNET, ShadowToast.getTextOfLatestToast());
        assertEquals(new ArrayList<String>(), rows(list));
        pull(list);
        // Two toasts: one from the first load and one from the pull.
        assertEquals(2, ShadowToast.shownToastCount());
        assertEquals(NO_INTERNET, ShadowToast.getTextOfLatestToast());
        assertEquals(new ArrayList<String>(), rows(list));
    }

    /**
     * Opens the screen through the start screen's Hadits button and builds it from the intent that
     * button started.
     */
    private static HadistActivity openFromStartScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnHadits).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(HadistActivity.class, started).setup().get();
    }

    private static int stored() {
        // Counts every HaditsItem in the default Realm, with no filter, since all hadith rows are
        // one list.
        return Realm.getDefaultInstance().where(HaditsItem.class).findAll().size();
    }
}
