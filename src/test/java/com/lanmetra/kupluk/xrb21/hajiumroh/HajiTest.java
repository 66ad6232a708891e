/*
 * Robolectric tests that reach the Haji & Umroh list through the start screen's button and then
 * check its rows and the detail screen a tap opens. openFromStartScreen clicks the button on a
 * freshly set-up MainActivity and builds HajiActivity from the intent that click recorded. tap
 * does the same from a list row to HajiDetailActivity, so each detail screen is built from the
 * exact intent the list sends. pictureWidth and sp turn views into numbers the tests compare: a
 * bitmap's pixel width, and a text size in sp. The offline test uses DoaDzikirTest's helpers to
 * cut the network before the screen opens.
 */
package com.lanmetra.kupluk.xrb21.hajiumroh;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lanmetra.kupluk.KuplukTestRunner;
import com.lanmetra.kupluk.R;
import com.lanmetra.kupluk.Screens;
import com.lanmetra.kupluk.xrb21.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import static com.lanmetra.kupluk.xrb21.doa.DoaDzikirTest.NO_INTERNET;
import static com.lanmetra.kupluk.xrb21.doa.DoaDzikirTest.offline;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** Haji &amp; Umroh: the list of entries with their pictures, and an entry's detail. */
@RunWith(KuplukTestRunner.class)
public class HajiTest {

    @Test
    public void hajiListShowsEntriesWithPicturesAndOpensTheTappedOne() {
        // The list screen is built from the intent MainActivity starts, so it gets whatever extras
        // the start screen puts in.
        HajiActivity screen = openFromStartScreen();
        ListView list = (ListView) screen.findViewById(R.id.lvData);

        // The loop bound must match this count, so every row's picture is checked.
        assertEquals(26, list.getAdapter().getCount());
        for (int i = 0; i < 26; i++) {
            // The message names the row, so a failure points at it; a row with no drawable gives
            // width 0 from pictureWidth and fails here instead of with a NullPointerException.
            assertEquals("picture of row " + i, 160, pictureWidth(row(list, i).findViewById(R.id.ivCover)));
        }
        // Screens.texts returns a row's texts as a list, and each row has exactly one, its title;
        // row 25, the last, keeps its trailing space in the expected title.
        assertEquals(Arrays.asList("Doa Musafir Kepada Orang Yang Di Tinggalkan"), Screens.texts(row(list, 0)));
        assertEquals(Arrays.asList("Doa Orang Mukim Kepada Musafir"), Screens.texts(row(list, 1)));
        assertEquals(Arrays.asList("Doa Keluar Rumah"), Screens.texts(row(list, 2)));
        assertEquals(Arrays.asList("Bacaan Ketika Melontar Jumroh "), Screens.texts(row(list, 25)));

        // Row 2 is tapped so the detail can be matched against the row 2 title checked above.
        HajiDetailActivity detail = tap(screen, list, 2);
        // The detail has exactly three texts, in order: the title, the doa, then the translation
        // with its source. Equality of the whole list also proves Screens.texts finds no other
        // text under the content root.
        assertEquals(Arrays.asList("Doa Keluar Rumah",
                "\u0628\u0650\u0633\u0652\u0645\u0650 \u0627\u0644\u0644\u0647\u0650 \u062a\u064e\u0648\u064e \u0643\u0651\u0644\u0652\u062a\u064f \u0639\u064e\u0644\u064e \u0627\u0644\u0644\u0647\u0650\u060c \u0644\u0627\u064e\u062d\u064e\u0648\u0652 \u0644\u064e \u0648\u064e\u0644\u0627\u064e \u0642\u064f\u0648\u064e\u0651 \u0629\u064e \u0625\u0650\u0644\u0627\u064e\u0651 \u0628\u0650\u0627\u0644\u0644\u0647",
                "\"Dengan Nama Allah (aku keluar). Aku bertawakkal kepada Allah, dan tiada daya dan upata kecuali dengan pertolongan-Nya.\"(HR.Abu Dawud no.5095 dan at-Tirmidzi no.3426)"),
                Screens.texts(detail.findViewById(android.R.id.content)));
        // The detail's picture is 160 px wide, the same as the rows' pictures.
        assertEquals(160, pictureWidth(detail.findViewById(R.id.ivHajiCover)));
        // The doa is 14 sp for this entry; compare the 16 sp that entry 14 gets in the next test.
        assertEquals(14f, sp(detail, R.id.tvHajiDoa), 0f);
    }

    @Test
    public void hajiDetailHidesAnEmptyDoaAndEnlargesTheLongOnes() {
        HajiActivity screen = openFromStartScreen();
        ListView list = (ListView) screen.findViewById(R.id.lvData);

        // Row 6 is "Ihram", an entry whose doa view is hidden.
        HajiDetailActivity ihram = tap(screen, list, 6);
        List<String> texts = Screens.texts(ihram.findViewById(android.R.id.content));
        // There are two texts here instead of the three for row 2, because the doa view is GONE
        // rather than merely blank.
        assertEquals(2, texts.size());
        assertEquals("Ihram", texts.get(0));
        assertEquals(View.GONE, ihram.findViewById(R.id.tvHajiDoa).getVisibility());

        // A second tap works from the same list screen; getNextStartedActivity hands out intents
        // in order, so this is the intent of the new tap.
        HajiDetailActivity thawaf = tap(screen, list, 14);
        assertEquals("Dzikir Ketika Thawaf", ((TextView) thawaf.findViewById(R.id.tvHajiJudul)).getText().toString());
        // This doa is 16 sp, against 14 sp for row 2.
        assertEquals(16f, sp(thawaf, R.id.tvHajiDoa), 0f);
    }

    @Test
    public void detailRestoredInANewProcessShowsItsEntry() {
        // The intent is built by hand with only the "posisi" extra, the same position 2 that the
        // first test taps.
        Intent tapped = new Intent(RuntimeEnvironment.getApplication(), HajiDetailActivity.class).putExtra("posisi", 2);
        // With the static list cleared, the detail cannot borrow the list screen's data and must
        // find entry 2 from the position alone.
        HajiActivity.data = null; // the list screen has not run in this process
        HajiDetailActivity detail = Robolectric.buildActivity(HajiDetailActivity.class, tapped).setup().get();
        assertEquals("Doa Keluar Rumah", ((TextView) detail.findViewById(R.id.tvHajiJudul)).getText().toString());
    }

    @Test
    public void offlineShowsNoInternetMessage() {
        // offline(true) and NO_INTERNET come from DoaDzikirTest, so both screens share one offline
        // setup and one expected toast.
        offline(true);
        HajiActivity screen = openFromStartScreen();

        assertEquals(NO_INTERNET, ShadowToast.getTextOfLatestToast());
        // When offline no adapter is set at all, rather than an empty one.
        assertNull(((ListView) screen.findViewById(R.id.lvData)).getAdapter());
    }

    private static HajiActivity openFromStartScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Under Robolectric the click only records the intent on the activity's shadow; the next
        // line reads it back.
        main.findViewById(R.id.btnHaji).performClick();
        Intent started = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(HajiActivity.class, started).setup().get();
    }

    private static View row(ListView list, int position) {
        // Passing null as convertView makes the adapter inflate a fresh row each time, so the
        // checks never depend on a recycled view.
        return list.getAdapter().getView(position, null, list);
    }

    /** Taps the row and starts the detail screen it asks for. */
    private static HajiDetailActivity tap(HajiActivity screen, ListView list, int position) {
        // The list's OnItemClickListener receives position as both the position and the id.
        list.performItemClick(row(list, position), position, position);
        Intent started = shadowOf(screen).getNextStartedActivity();
        // The started screen is checked to be the detail screen before it is built, so a wrong
        // target fails here with a clear message.
        assertEquals(HajiDetailActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(HajiDetailActivity.class, started).setup().get();
    }

    private static int pictureWidth(View image) {
        // Any drawable other than a BitmapDrawable makes this cast throw; a null drawable gives 0
        // on the next line.
        BitmapDrawable picture = (BitmapDrawable) ((ImageView) image).getDrawable();
        return picture == null ? 0 : picture.getBitmap().getWidth();
    }

    private static float sp(HajiDetailActivity detail, int id) {
        TextView view = (TextView) detail.findViewById(id);
        // getTextSize is in pixels, and dividing by scaledDensity gives sp: for example, 28 px at
        // a scaledDensity of 2 is 14 sp.
        return view.getTextSize() / view.getResources().getDisplayMetrics().scaledDensity;
    }
}
