/*
 * Tests the doa and dzikir detail screens and holds three static helpers that HadistTest reuses.
 * open starts a detail screen with an id extra and waits until the title has been filled in by the
 * load; menuJob then drives the options menu on that loaded screen, and nothingFound covers an id
 * that yields no entry. menuJob must run after open, since it builds the menu and reads the text
 * views only once they hold the loaded entry. Text sizes are compared in sp, and sharing is
 * checked through the clipboard text, share targets registered with the package manager shadow and
 * the ShareDialog's last shown content.
 */
package com.lanmetra.kupluk.xrb21.doa;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.view.menu.MenuBuilder;
import android.view.Menu;
import android.view.SubMenu;
import android.view.View;
import android.widget.TextView;

import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.lanmetra.kupluk.KuplukTestRunner;
import com.lanmetra.kupluk.R;
import com.lanmetra.kupluk.Screens;
import com.lanmetra.kupluk.xrb21.helpers.RbShareActionProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The doa and dzikir detail screens, opened with the extra their lists give. */
@RunWith(KuplukTestRunner.class)
public class DoaDetailTest {

    @Test
    public void doaDetailShowsTextsZoomsCopiesAndShares() throws Exception {
        // The id goes in as a String under the doaID extra; the expected texts are title, Arabic
        // and Latin, in layout order.
        DoaDetailActivity doa = open(DoaDetailActivity.class, "doaID", "1");

        List<String> texts = Arrays.asList("Doa Sebelum Tidur", "بِاسْمِكَ اللّٰهُمَّ أَحْيَا وَأَمُوْتُ",
                "Dengan nama-Mu ya Allah aku hidup dan aku mati.");
        // Equality here also proves that no other text view on the screen is visible with text.
        assertEquals(texts, Screens.texts(doa.findViewById(android.R.id.content)));
        // The share text is the three texts joined by blank lines, so the list order must match
        // the order the screen uses when it builds that text.
        menuJob(doa, "Doa Shohih - Aplikasi ", String.join("\n\n", texts), "http://download.example/app");
    }

    @Test
    public void dzikirDetailShowsTextsZoomsCopiesAndShares() throws Exception {
        // The dzikir screen reads the same doaID extra name as the doa screen; only its share
        // subject and link differ.
        DzikirDetailActivity dzikir = open(DzikirDetailActivity.class, "doaID", "101");

        List<String> texts = Arrays.asList("Tasbih", "سُبْحَانَ اللّٰهِ", "Mahasuci Allah. Dibaca 33 kali setelah shalat.");
        assertEquals(texts, Screens.texts(dzikir.findViewById(android.R.id.content)));
        menuJob(dzikir, "Dzikir Shohih - Aplikasi ", String.join("\n\n", texts), "http://bit.ly/1x3ELwU");
    }

    /**
     * Each id names an entry with one text missing; the view's visibility is asserted as well
     * because Screens.texts skips an empty visible view and a hidden one alike, so the text list
     * alone cannot tell them apart.
     */
    @Test
    public void aNullTextStaysHidden() throws Exception {
        Activity noLatin = open(DoaDetailActivity.class, "doaID", "6");
        assertEquals(Arrays.asList("Doa Keluar Kamar Mandi", "غُفْرَانَكَ"), Screens.texts(noLatin.findViewById(android.R.id.content)));
        assertEquals(View.GONE, noLatin.findViewById(R.id.tvDoaLatin).getVisibility());

        Activity noArab = open(DoaDetailActivity.class, "doaID", "24");
        assertEquals(Arrays.asList("Doa Sebelum Belajar", "Ya Allah, bukakanlah pintu hikmah bagi kami dan mudahkanlah kami memahami ilmu."),
                Screens.texts(noArab.findViewById(android.R.id.content)));
        assertEquals(View.GONE, noArab.findViewById(R.id.tvDoaArab).getVisibility());

        Activity dzikir = open(DzikirDetailActivity.class, "doaID", "124");
        assertEquals(Arrays.asList("Basmalah", "بِسْمِ اللّٰهِ الرَّحْمٰنِ الرَّحِيْمِ"), Screens.texts(dzikir.findViewById(android.R.id.content)));
        assertEquals(View.GONE, dzikir.findViewById(R.id.tvDoaLatin).getVisibility());
    }

    @Test
    public void anIdWithNoEntryClosesTheDialogAndLeavesTheScreenEmpty() throws Exception {
        // Both detail screens read the doaID extra, so one helper covers both.
        nothingFound(DoaDetailActivity.class, "doaID");
        nothingFound(DzikirDetailActivity.class, "doaID");
    }

    /**
     * Opens a detail screen for an id the server has no entry for: the loading dialog goes, the
     * screen stays empty and the zoom items do nothing.
     */
    public static void nothingFound(Class<? extends Activity> screen, String extra) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, "999");
        Activity detail = Robolectric.buildActivity(screen, intent).setup().get();
        // Taken right after setup, while the load is still running, so this is the dialog that
        // this screen's load shows.
        Dialog loading = ShadowDialog.getLatestDialog();
        // The wait is on the dialog rather than on the title, because no title will ever arrive.
        Screens.waitFor(() -> !loading.isShowing());
        // The pause and the extra idle let any late result reach the main looper, so an empty
        // screen here is not just one that has not been filled yet.
        Thread.sleep(200);
        shadowOf(getMainLooper()).idle();
        assertEquals(new ArrayList<String>(), Screens.texts(detail.findViewById(android.R.id.content)));
        // A support MenuBuilder lets the activity inflate its menu as the action bar would, with
        // no action bar shown.
        Menu menu = new MenuBuilder(detail);
        detail.onCreateOptionsMenu(menu);
        // The zoom items are chosen with no text loaded; the test passes only if they throw
        // nothing.
        detail.onOptionsItemSelected(menu.findItem(R.id.menu_zoom_in));
        detail.onOptionsItemSelected(menu.findItem(R.id.menu_zoom_out));
    }

    /** Starts a detail screen and waits until its text has come. */
    public static <T extends Activity> T open(Class<T> screen, String extra, String id) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra(extra, id);
        final T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Only the title is waited for; callers then read all three texts at once, so they count
        // on the other texts being set by the time the title is.
        Screens.waitFor(() -> ((TextView) activity.findViewById(R.id.tvDoaJudul)).getText().length() > 0);
        return activity;
    }

    /**
     * The detail menu (built as the action bar builds it, after the text has come): zoom in and
     * out, copy, and share through Facebook, Twitter and another app. The share text is the texts
     * with the app's download footer and link; the subject starts with the given words.
     */
    public static void menuJob(Activity detail, String subject, String texts, String link) {
        // Built only after open has returned, so the menu is made for a screen that already holds
        // its entry.
        Menu menu = new MenuBuilder(detail);
        detail.onCreateOptionsMenu(menu);
        TextView judul = (TextView) detail.findViewById(R.id.tvDoaJudul);
        TextView arab = (TextView) detail.findViewById(R.id.tvDoaArab);
        TextView latin = (TextView) detail.findViewById(R.id.tvDoaLatin);

        // One zoom in gives 20, 16, 16 sp and two zoom outs from there give 16, 12, 12, so each
        // step moves all three sizes by 2 sp from a start of 18, 14, 14.
        detail.onOptionsItemSelected(menu.findItem(R.id.menu_zoom_in));
        assertEquals(Arrays.asList(20f, 16f, 16f), sp(judul, arab, latin));
        detail.onOptionsItemSelected(menu.findItem(R.id.menu_zoom_out));
        detail.onOptionsItemSelected(menu.findItem(R.id.menu_zoom_out));
        assertEquals(Arrays.asList(16f, 12f, 12f), sp(judul, arab, latin));

        // The copied text is read back from the clipboard and serves as the expected text for
        // every share path below.
        detail.onOptionsItemSelected(menu.findItem(R.id.menu_copy));
        ClipboardManager clipboard = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        String shareText = clipboard.getPrimaryClip().getItemAt(0).getText().toString();
        // Only the footer's opening and closing words are fixed; whatever sits between them is
        // left open.
        assertTrue(shareText, shareText.startsWith(texts + "\n\nDikirim Dari App ")
                && shareText.endsWith(" download untuk Android anda di " + link));

        // The targets are registered before the provider builds its sub-menu, and the label check
        // below expects exactly these three, in this order.
        shareTarget("com.facebook.katana", "Facebook");
        shareTarget("com.twitter.android", "Twitter");
        shareTarget("com.whatsapp", "WhatsApp");
        // The action provider is fetched through MenuItemCompat because the menu is a support
        // MenuBuilder.
        RbShareActionProvider provider = (RbShareActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.menu_share));
        // An empty sub-menu on the same menu only collects the items the provider adds.
        SubMenu targets = menu.addSubMenu("share");
        provider.onPrepareSubMenu(targets);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < targets.size(); i++) {
            labels.add(targets.getItem(i).getTitle().toString());
        }
        assertEquals(Arrays.asList("Facebook", "Twitter", "WhatsApp"), labels);

        // Facebook: the in-app share dialog with the text and the app's link.
        choose(targets, "Facebook");
        // Choosing the Facebook item opens the in-app dialog instead of sending an intent, so its
        // content is read from the dialog and no activity may have been started.
        ShareLinkContent shown = ShareDialog.getLastShown();
        assertEquals(shareText, shown.getQuote());
        assertEquals(shareText, shown.getContentDescription());
        assertEquals(link, shown.getContentUrl().toString());
        assertNull(shadowOf(detail).getNextStartedActivity());

        // Twitter and any other app: the text sent to that app.
        for (String[] app : new String[][] {{"Twitter", "com.twitter.android"}, {"WhatsApp", "com.whatsapp"}}) {
            choose(targets, app[0]);
            Intent sent = shadowOf(detail).getNextStartedActivity();
            assertEquals(Intent.ACTION_SEND, sent.getAction());
            assertEquals(app[1], sent.getPackage());
            // Only the subject's opening words are checked, which the caller passes in.
            assertTrue(sent.getStringExtra(Intent.EXTRA_SUBJECT).startsWith(subject));
            assertEquals(shareText, sent.getStringExtra(Intent.EXTRA_TEXT));
            // The null check proves that each choice started exactly one activity.
            assertNull(shadowOf(detail).getNextStartedActivity());
        }
    }

    /**
     * getTextSize is in pixels; dividing by scaledDensity gives sp, for example 40 px at a scaled
     * density of 2.0 is 20 sp. The sizes come back in argument order.
     */
    private static List<Float> sp(TextView... views) {
        List<Float> sizes = new ArrayList<>();
        for (TextView v : views) {
            sizes.add(v.getTextSize() / v.getResources().getDisplayMetrics().scaledDensity);
        }
        return sizes;
    }

    /** An installed app that takes shared text. */
    private static void shareTarget(String packageName, String label) {
        ResolveInfo info = new ResolveInfo();
        // nonLocalizedLabel is the title the provider's sub-menu shows, which menuJob matches on.
        info.nonLocalizedLabel = label;
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".ShareActivity";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        // Registered for ACTION_SEND with type text/plain, the intent a plain-text share resolves.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(Intent.ACTION_SEND).setType("text/plain"), info);
    }

    /**
     * The first item with a matching title is fired through performIdentifierAction as a tap would
     * fire it; if no title matches, the test fails with the label named.
     */
    private static void choose(SubMenu targets, String label) {
        for (int i = 0; i < targets.size(); i++) {
            if (targets.getItem(i).getTitle().toString().equals(label)) {
                targets.performIdentifierAction(targets.getItem(i).getItemId(), 0);
                return;
            }
        }
        throw new AssertionError("no share target " + label);
    }
}
