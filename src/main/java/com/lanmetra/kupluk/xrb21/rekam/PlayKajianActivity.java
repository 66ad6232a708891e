/*
 * Resolves a recording's path from either an explicit path extra or a list position, shows its
 * name and a duration read from the WAV header, then prepares a MediaPlayer and starts it. The
 * button stays disabled until preparation succeeds, so its click listener never runs with a null
 * player. onCreate creates the player and onDestroy releases it.
 */
package com.lanmetra.kupluk.xrb21.rekam;

import android.content.Context;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanmetra.kupluk.R;
import com.lanmetra.kupluk.xrb21.models.Rekaman;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Plays one recording: the file at the path in FileNameArg (from RekamKajianActivity), or the row
 * "posisi" of ListRekamanActivity.data. Playback starts at once; the button pauses and resumes.
 */
public class PlayKajianActivity extends AppCompatActivity {

    /**
     * Extra key holding a full path; when present it wins over the list position.
     */
    public static final String FileNameArg = "fileName";

    private Context c;
    private MediaPlayer player;
    private Button btnPlay;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_kajian);
        c = this;

        TextView tvJudul = (TextView) findViewById(R.id.tvPlayJudul);
        TextView tvDurasi = (TextView) findViewById(R.id.tvPlayDurasi);
        btnPlay = (Button) findViewById(R.id.btnPlayPause);
        // A missing file or a failed prepare returns early and leaves this disabled, so the button
        // can't be pressed.
        btnPlay.setEnabled(false);

        String path = getIntent().getStringExtra(FileNameArg);
        String judul;
        if (path != null) {
            judul = new File(path).getName();
        } else {
            // With no path extra the position defaults to 0 and indexes the shared static list;
            // the stored short name becomes a full path under the recordings folder.
            Rekaman r = ListRekamanActivity.data.get(getIntent().getIntExtra("posisi", 0));
            judul = r.getRekamanJudul();
            path = StorageUtils.getFileName(r.getRekamanFile());
        }
        tvJudul.setText(judul);

        File f = new File(path);
        // Stops before any MediaPlayer exists, so onDestroy finds player null.
        if (!f.isFile()) {
            NotificationUtils.showInfoDialog(c, getString(R.string.rekam_file_tidak_ada));
            return;
        }
        // The duration comes from the header, not the player, so a file that is not WAV shows
        // 00:00:00.
        tvDurasi.setText(formatTime(durationMs(f)));

        player = new MediaPlayer();
        try {
            player.setDataSource(path);
            player.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            // Released and nulled here so that onDestroy does not release it a second time.
            player.release();
            player = null;
            NotificationUtils.showInfoDialog(c, getString(R.string.rekam_error_putar));
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // After completion the next click calls start() again, which plays from the
                // beginning.
                btnPlay.setText(R.string.rekam_putar);
            }
        });
        btnPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player.isPlaying()) {
                    player.pause();
                    btnPlay.setText(R.string.rekam_putar);
                } else {
                    player.start();
                    btnPlay.setText(R.string.rekam_jeda);
                }
            }
        });
        btnPlay.setEnabled(true);
        player.start();
        btnPlay.setText(R.string.rekam_jeda);
    }

    @Override
    protected void onDestroy() {
        if (player != null) {
            player.release();
            player = null;
        }
        super.onDestroy();
    }

    /** Length of a WAV recording from its header (byte rate and data size); 0 if not readable. */
    private static long durationMs(File f) {
        // A 44-byte header with the byte rate at offset 28 and the data size at 40, the layout
        // AudioRecordingThread writes.
        byte[] h = new byte[44];
        FileInputStream in = null;
        try {
            in = new FileInputStream(f);
            int n = 0;
            // read may return fewer bytes than asked, so this loops; a file shorter than 44 bytes
            // gives 0.
            while (n < h.length) {
                int r = in.read(h, n, h.length - n);
                if (r < 0) {
                    return 0;
                }
                n += r;
            }
        } catch (IOException e) {
            return 0;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        if (!new String(h, 0, 4).equals("RIFF") || !new String(h, 8, 4).equals("WAVE")) {
            return 0;
        }
        long byteRate = int32(h, 28);
        long dataSize = int32(h, 40);
        // Example: 16-bit mono at 44100 Hz has byte rate 88200, so 882000 data bytes give 10000
        // ms. A zero byte rate returns 0 instead of dividing.
        return byteRate > 0 ? dataSize * 1000 / byteRate : 0;
    }

    /**
     * Little-endian unsigned read; the 0xffL masks stop negative bytes from sign-extending.
     */
    private static long int32(byte[] b, int off) {
        return (b[off] & 0xffL) | (b[off + 1] & 0xffL) << 8 | (b[off + 2] & 0xffL) << 16
                | (b[off + 3] & 0xffL) << 24;
    }

    private static String formatTime(long timeMs) {
        // Example: 3725000 ms is 3725 s, shown as 01:02:05.
        int seconds = (int) (timeMs / 1000);
        return String.format("%02d:%02d:%02d", seconds / 3600, (seconds / 60) % 60, seconds % 60);
    }
}
