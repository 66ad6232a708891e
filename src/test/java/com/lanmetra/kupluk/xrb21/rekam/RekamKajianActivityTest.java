/*
 * Records from a fake microphone through the recording screen under Robolectric and checks what it
 * shows and what it writes. The screen draws the tone as a bar, ticks a wall-clock timer, writes a
 * RIFF file whose sample bytes match the microphone's, saves a database row from the intent extras
 * and returns to the list. A second test covers missing storage and a folder that cannot be made.
 * The intent builder, dialog-text reader and Microphone are package-visible and are also used by
 * the playback test.
 */
package com.lanmetra.kupluk.xrb21.rekam;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioRecord;
import android.os.Environment;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmetra.kupluk.KuplukTestRunner;
import com.lanmetra.kupluk.R;
import com.lanmetra.kupluk.Screens;
import com.lanmetra.kupluk.xrb21.helpers.DatabaseHandler;
import com.lanmetra.kupluk.xrb21.models.Rekaman;
import com.mivolia.androidrecording.visualizer.VisualizerView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Arrays;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * NATIVE graphics mode makes view.draw put real pixels into a Bitmap, which barColumns depends on.
 */
@RunWith(KuplukTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RekamKajianActivityTest {

    private final Microphone mic = new Microphone();

    @Before
    public void setUp() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowAudioRecord.setSource(mic);
    }

    @After
    public void tearDown() {
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void recordWritesTheMicrophoneToTheFileAndSavesTheRow() throws Exception {
        RekamKajianActivity rekam = Robolectric.buildActivity(RekamKajianActivity.class, dialogIntent()).setup().get();
        assertEquals(Arrays.asList("Sabar dan Syukur", "Ustadz Abdul Hakim", "Masjid Al-Falah", "00:00:00", "Rekam", "Putar"),
                Screens.texts(rekam.findViewById(android.R.id.content)));
        VisualizerView visualizer = rekam.findViewById(R.id.visualizerView);
        ImageView recordButton = rekam.findViewById(R.id.ivRekamRekord);
        // Before recording starts the visualizer leaves every pixel transparent.
        assertNull(barColumns(visualizer));

        long clicked = System.currentTimeMillis();
        recordButton.performClick();
        assertEquals(R.drawable.btn_stop, shadowOf(recordButton.getDrawable()).getCreatedFromResId());
        // Putar stays disabled while recording is under way.
        assertFalse(rekam.findViewById(R.id.ivRekamPlay).isEnabled());
        // The microphone's tone (bin 16 of 128) stands as one bar, at its place across the width.
        Screens.waitFor(() -> barColumns(visualizer) != null);
        // Bin 16 of 128 centred is 16.5/128 = 33/256 of the width; a 512-pixel view puts the bar
        // at x = 66.
        int bar = visualizer.getWidth() * 33 / 256;
        int[] drawn = barColumns(visualizer);
        // Both edges of the drawn range must be within 4 pixels of that spot, so the bar is one
        // narrow column.
        assertTrue(Arrays.toString(drawn), Math.abs(drawn[0] - bar) <= 4 && Math.abs(drawn[1] - bar) <= 4);
        // The timer counts wall-clock time; its next tick after 2.1 s shows two seconds.
        Thread.sleep(Math.max(0, clicked + 2100 - System.currentTimeMillis()));
        // Idling the main looper 100 ms lets the timer tick that is now due run.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals("00:00:02", rekam.<TextView>findViewById(R.id.tvWaktu).getText().toString());

        recordButton.performClick();
        Rekaman saved = new DatabaseHandler(rekam).getDataRekaman().get(0);
        assertEquals("Sabar dan Syukur", saved.getRekamanJudul());
        assertEquals("Ustadz Abdul Hakim", saved.getRekamanUstad());
        assertEquals("Masjid Al-Falah", saved.getRekamanLokasi());
        assertEquals("2", saved.getRekamanIdUstad());
        assertEquals("1", saved.getRekamanIsUstad());
        assertTrue(saved.getRekamanFile(), saved.getRekamanFile().matches("[a-z]+_\\d{8}_\\d{6}\\.mp3"));
        // StorageUtils.getFileName turns the stored name into the file's full path.
        byte[] file = Files.readAllBytes(new File(StorageUtils.getFileName(saved.getRekamanFile())).toPath());
        byte[] samples = mic.delivered();
        assertTrue(samples.length > 0);
        assertEquals("RIFF", new String(file, 0, 4, "US-ASCII"));
        // In the standard 44-byte WAV header the data chunk size is at offset 40; it must equal
        // the delivered byte count.
        assertEquals(samples.length, int32(file, 40));
        // The bytes after the header must match the microphone's little-endian samples exactly.
        assertArrayEquals(samples, Arrays.copyOfRange(file, 44, file.length));
        Intent list = shadowOf(rekam).getNextStartedActivity();
        assertEquals(ListRekamanActivity.class.getName(), list.getComponent().getClassName());
        // It takes the place of the list that started this screen.
        assertTrue((list.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(rekam.isFinishing());
    }

    @Test
    public void missingStorageAndUnwritableFileAreReported() throws Exception {
        // With storage removed the screen reports it at setup; destroy then tears the activity
        // down.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        Robolectric.buildActivity(RekamKajianActivity.class, dialogIntent()).setup().destroy();
        assertEquals("Tempat penyimpan eksternal tidak tersedia.", message(ShadowDialog.getLatestDialog()));

        // The recordings' folder cannot be made: a file is in its place.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // A plain file named Kupluk at the storage root takes the folder's place, so the folder
        // cannot be made.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Kupluk").createNewFile());
        RekamKajianActivity rekam = Robolectric.buildActivity(RekamKajianActivity.class, dialogIntent()).setup().get();
        ImageView recordButton = rekam.findViewById(R.id.ivRekamRekord);
        recordButton.performClick();
        Screens.waitFor(() -> "Ups, error simpan rekam kajian".equals(message(ShadowDialog.getLatestDialog())));
        // After the error the button goes back to Rekam and Putar is enabled again.
        assertEquals(R.drawable.btn_record, shadowOf(recordButton.getDrawable()).getCreatedFromResId());
        assertTrue(rekam.findViewById(R.id.ivRekamPlay).isEnabled());
    }

    /** The extras the list's add dialog gives, with an ustadz picked from the suggestions. */
    static Intent dialogIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), RekamKajianActivity.class)
                .putExtra("tema", "Sabar dan Syukur")
                .putExtra("ustad", "Ustadz Abdul Hakim")
                .putExtra("lokasiKajian", "Masjid Al-Falah")
                .putExtra("idUstad", "2")
                .putExtra("isUstad", "1");
    }

    /**
     * Returns null both when there is no dialog and when it has no message view, so waitFor can
     * poll before any dialog exists.
     */
    static String message(Dialog dialog) {
        TextView message = dialog == null ? null : (TextView) dialog.findViewById(android.R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** The x range {from, to} of the visualizer's drawn pixels, null when nothing is drawn. */
    private static int[] barColumns(VisualizerView view) {
        // A new ARGB_8888 bitmap starts fully transparent, so any non-zero pixel is one the view
        // drew.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int from = -1, to = -1;
        // Columns are scanned left to right: from keeps the first column with a drawn pixel and to
        // the last one.
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                if (bitmap.getPixel(x, y) != 0) {
                    from = from < 0 ? x : from;
                    to = x;
                }
            }
        }
        return from < 0 ? null : new int[] {from, to};
    }

    /**
     * Reads an unsigned little-endian 32-bit value into a long, so the top bit cannot make it
     * negative; bytes 10 27 00 00 (hex) give 10000.
     */
    static long int32(byte[] b, int off) {
        return (b[off] & 0xffL) | (b[off + 1] & 0xffL) << 8 | (b[off + 2] & 0xffL) << 16 | (b[off + 3] & 0xffL) << 24;
    }

    /**
     * The microphone under the test host: a tone of 16 samples' period, delivered a few ms per
     * read like a device; after failAfter reads it reports an error. Keeps what it delivered.
     */
    static class Microphone implements ShadowAudioRecord.AudioRecordSource {
        private final ByteArrayOutputStream delivered = new ByteArrayOutputStream();
        /**
         * The phase carries on from one read to the next, so the tone stays continuous across
         * reads.
         */
        private int phase;
        /**
         * Volatile because the recorder's thread changes these while the test thread polls or sets
         * them.
         */
        volatile int reads;
        volatile int failAfter = Integer.MAX_VALUE;

        @Override
        public synchronized int readInShortArray(short[] data, int offset, int size, boolean isBlocking) {
            try {
                // Each read takes about 5 ms, so a recording lasts real time, as on a device.
                Thread.sleep(5);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            if (reads >= failAfter) {
                return AudioRecord.ERROR_INVALID_OPERATION;
            }
            for (int i = 0; i < size; i++) {
                // Amplitude 16000 fits in a short; phase 4 gives sin(pi/2), so the sample is
                // 16000.
                short v = (short) Math.round(16000 * Math.sin(2 * Math.PI * phase++ / 16));
                data[offset + i] = v;
                // write keeps only the low 8 bits, so each sample is stored low byte first, as WAV
                // data is laid out.
                delivered.write(v);
                delivered.write(v >> 8);
            }
            reads++;
            return size;
        }

        /**
         * Synchronized with readInShortArray, so the copy never catches a sample half written.
         */
        synchronized byte[] delivered() {
            return delivered.toByteArray();
        }
    }
}
