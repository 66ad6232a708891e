/*
 * Checks the start screen: its visible texts must be the six feature labels in layout order, and
 * each feature button must start the activity paired with it, which must then build and set up
 * from the very intent it was given.
 */
package com.lanmetra.kupluk.xrb21;

import android.content.Intent;

import com.lanmetra.kupluk.KuplukTestRunner;
import com.lanmetra.kupluk.R;
import com.lanmetra.kupluk.Screens;
import com.lanmetra.kupluk.xrb21.doa.DoaDzikirActivity;
import com.lanmetra.kupluk.xrb21.hadist.HadistActivity;
import com.lanmetra.kupluk.xrb21.hajiumroh.HajiActivity;
import com.lanmetra.kupluk.xrb21.jadwal.JadwalShalatActivity;
import com.lanmetra.kupluk.xrb21.kajian.KajianActivity;
import com.lanmetra.kupluk.xrb21.rekam.ListRekamanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(KuplukTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherShowsEachFeatureAndOpensItsScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Screens.texts reads every visible non-empty TextView under the content view, so adding a
        // visible label or reordering the layout changes this list.
        assertEquals(Arrays.asList("Jadwal Shalat", "Doa & Dzikir", "Hadits", "Haji & Umroh", "Kajian", "Rekam Kajian"),
                Screens.texts(main.findViewById(android.R.id.content)));

        // buttons and screens are parallel arrays: the button at index i must start the activity
        // at index i, so both must change together.
        int[] buttons = {R.id.btnJadwal, R.id.btnDoa, R.id.btnHadits, R.id.btnHaji, R.id.btnKajian, R.id.btnRekam};
        Class<?>[] screens = {JadwalShalatActivity.class, DoaDzikirActivity.class, HadistActivity.class,
                HajiActivity.class, KajianActivity.class, ListRekamanActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            main.findViewById(buttons[i]).performClick();
            // getNextStartedActivity takes the oldest intent not yet read, so each click's intent
            // is consumed before the next click; a click that starts nothing gives null and the
            // getComponent call fails the test.
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // The screen itself starts from that intent.
            Robolectric.buildActivity(screens[i].asSubclass(android.app.Activity.class), started).setup();
        }
    }
}
