/*
 * Drives the recording screen into the playback screen under Robolectric three times: with no
 * recording yet, after a microphone failure, and from a saved row on the list. Each time it checks
 * the texts shown and the media player the screen made. It reuses the recorder test's fake
 * microphone, intent and dialog-text helpers. The steps run in order and share one recorder
 * activity, one microphone and the bytes it has delivered.
 */
package com.lanmetra.kupluk.xrb21.rekam;

import android.content.Intent;
import android.os.Environment;

import com.lanmetra.kupluk.KuplukTestRunner;
import com.lanmetra.kupluk.R;
import com.lanmetra.kupluk.Screens;
import com.lanmetra.kupluk.xrb21.helpers.DatabaseHandler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.lanmetra.kupluk.xrb21.rekam.RekamKajianActivityTest.dialogIntent;
import static com.lanmetra.kupluk.xrb21.rekam.RekamKajianActivityTest.message;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(KuplukTestRunner.class)
public class PlayKajianActivityTest {

    /**
     * One microphone for the whole test, so its read count and delivered bytes add up across both
     * takes.
     */
    private final RekamKajianActivityTest.Microphone mic = new RekamKajianActivityTest.Microphone();
    /**
     * Every player created during the test, in creation order; the last entry belongs to the
     * screen built most recently.
     */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // ShadowAudioRecord's source is static, so it is set before each test and cleared in
        // tearDown to keep it out of other tests.
        ShadowAudioRecord.setSource(mic);
        // The platform's player stand-in accepts any file; the screen reads the length itself.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void playsTheRecordingFromTheRecorderAndFromTheList() throws Exception {
        RekamKajianActivity rekam = Robolectric.buildActivity(RekamKajianActivity.class, dialogIntent()).setup().get();

        // Putar before anything was recorded.
        rekam.findViewById(R.id.ivRekamPlay).performClick();
        Robolectric.buildActivity(PlayKajianActivity.class, shadowOf(rekam).getNextStartedActivity()).setup();
        // The playback screen, started with no file yet, shows this dialog instead of playing.
        assertEquals("File rekaman tidak ditemukan.", message(ShadowDialog.getLatestDialog()));

        // The microphone fails after two seconds: the screen says so, and Putar plays what was
        // recorded (FileNameArg).
        mic.failAfter = 8;
        // Failing reads return an error and add nothing to reads or to the delivered bytes, so the
        // file holds only the eight good reads.
        rekam.findViewById(R.id.ivRekamRekord).performClick();
        Screens.waitFor(() -> "Error rekam kajian".equals(message(ShadowDialog.getLatestDialog())));
        rekam.findViewById(R.id.ivRekamPlay).performClick();
        Intent fromRecorder = shadowOf(rekam).getNextStartedActivity();
        String path = fromRecorder.getStringExtra(PlayKajianActivity.FileNameArg);
        PlayKajianActivity play = Robolectric.buildActivity(PlayKajianActivity.class, fromRecorder).setup().get();
        assertEquals(Arrays.asList(path.substring(path.lastIndexOf('/') + 1), "00:00:02", "Jeda"),
                Screens.texts(play.findViewById(android.R.id.content)));
        // The create listener appended this screen's player last.
        ShadowMediaPlayer player = players.get(players.size() - 1);
        assertEquals(DataSource.toDataSource(path), player.getDataSource());
        assertTrue(player.isReallyPlaying());
        play.findViewById(R.id.btnPlayPause).performClick();
        assertFalse(player.isReallyPlaying());
        assertEquals(Arrays.asList(path.substring(path.lastIndexOf('/') + 1), "00:00:02", "Putar"),
                Screens.texts(play.findViewById(android.R.id.content)));
        // The failed take saved no row, so the list stays empty until the second take.
        assertEquals(0, new DatabaseHandler(rekam).getDataRekaman().size());

        // Recorded again, saved: the list's Play ("posisi") plays it.
        int before = mic.delivered().length;
        mic.failAfter = Integer.MAX_VALUE;
        rekam.findViewById(R.id.ivRekamRekord).performClick();
        // The reads counter is not reset and already stands at 8 from the failed take, so this
        // waits for at least 12 more reads.
        Screens.waitFor(() -> mic.reads >= 20);
        rekam.findViewById(R.id.ivRekamRekord).performClick();
        // Two bytes per sample make 88200 bytes equal 44100 samples; integer division drops the
        // fraction, so 200000 bytes gives 2.
        long seconds = (mic.delivered().length - before) / 88200;
        ListRekamanActivity list = Robolectric.buildActivity(ListRekamanActivity.class,
                shadowOf(rekam).getNextStartedActivity()).setup().get();
        ListRekamanActivityTest.choose(list, 0, "Play");
        Intent fromList = shadowOf(list).getNextStartedActivity();
        assertEquals(0, fromList.getIntExtra("posisi", -1));
        play = Robolectric.buildActivity(PlayKajianActivity.class, fromList).setup().get();
        assertEquals(Arrays.asList("Sabar dan Syukur", String.format("00:00:%02d", seconds), "Jeda"),
                Screens.texts(play.findViewById(android.R.id.content)));
        player = players.get(players.size() - 1);
        // This checks that the saved row plays from the same path the failed take wrote to.
        assertEquals(DataSource.toDataSource(path), player.getDataSource());
        assertTrue(player.isReallyPlaying());
    }
}
