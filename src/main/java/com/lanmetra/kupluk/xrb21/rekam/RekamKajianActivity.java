/*
 * Records an audio session for the topic, speaker and location passed in the Intent, shows a live
 * bar-graph visualizer and the elapsed time, and stores the session's details in the local
 * database when recording stops. onCreate copies the Intent extras into a Rekaman and builds a
 * timestamped .mp3 name. It wires the buttons, visualizer and timer only when external storage is
 * available; otherwise only a dialog appears and timerHandler stays null. The record button
 * toggles between recordStart and recordStop through the startRecording flag, while
 * updateTimerTask re-posts itself to keep the on-screen time current. The recording thread reports
 * FFT data and failures from its own thread, so each callback moves to the UI thread before
 * touching views.
 */
package com.lanmetra.kupluk.xrb21.rekam;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanmetra.kupluk.R;
import com.lanmetra.kupluk.xrb21.helpers.DatabaseHandler;
import com.lanmetra.kupluk.xrb21.helpers.RbHelper;
import com.lanmetra.kupluk.xrb21.models.Rekaman;
import com.mivolia.androidrecording.audio.AudioRecordingHandler;
import com.mivolia.androidrecording.audio.AudioRecordingThread;
import com.mivolia.androidrecording.visualizer.VisualizerView;
import com.mivolia.androidrecording.visualizer.renderer.BarGraphRenderer;

public class RekamKajianActivity extends AppCompatActivity {

    private VisualizerView visualizerView;
    /**
     * True while idle, so the next record() press starts a recording; recordStart sets it false
     * and recordStop sets it back to true.
     */
    private boolean startRecording = true;
    private ImageView recordBtn, playBtn;
    /**
     * Full path of the output file; being static, it is shared by every instance of this screen in
     * the process, and both the recorder and the player screen read it.
     */
    private static String fileName = null;
    private TextView tvTema,tvUstad,tvLokasi;
    private AudioRecordingThread recordingThread;
    private Context c;

    private Handler timerHandler;
    private TextView tvWaktu;
    /**
     * Milliseconds recorded so far; startTime marks the moment from which the next slice of
     * elapsed time is measured.
     */
    private long accumTime = 0L;
    private long startTime = 0L;
    private final long timerInterval = 100;

    /**
     * Guards the save step, so a stop press only writes to the database when the timer was running
     * for this session; the error callbacks clear it.
     */
    private boolean timerRunning = false;

    private Rekaman rekam = new Rekaman();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rekam_kajian);
        this.c = this;

        String tema = getIntent().getStringExtra("tema");
        String ustad = getIntent().getStringExtra("ustad");
        String lokasi = getIntent().getStringExtra("lokasiKajian");
        String idustad = getIntent().getStringExtra("idUstad");
        String isUstad = getIntent().getStringExtra("isUstad");

        rekam.setRekamanLokasi(lokasi);
        rekam.setRekamanJudul(tema);
        rekam.setRekamanUstad(ustad);
        rekam.setRekamanIdUstad(idustad);
        rekam.setRekamanIsUstad(isUstad);

        tvTema = (TextView) findViewById(R.id.tvRekamanTema);
        tvUstad = (TextView) findViewById(R.id.tvRekamanUstad);
        tvLokasi = (TextView) findViewById(R.id.tvRekamanLokasi);

        tvTema.setText(tema);
        tvUstad.setText(ustad);
        tvLokasi.setText(lokasi);

        if (!StorageUtils.checkExternalStorageAvailable()) {
            NotificationUtils.showInfoDialog(this, "Tempat penyimpan eksternal tidak tersedia.");
        } else {
            // The Rekaman keeps only this bare name, while fileName holds the full storage path
            // built from it.
            String tgl = "sunnahgo_"+ RbHelper.tglJamSekarangFile()+".mp3";
            fileName = StorageUtils.getFileName(tgl);
            rekam.setRekamanFile(tgl);



            recordBtn = (ImageView) findViewById(R.id.ivRekamRekord);
            recordBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    record();
                }
            });

            playBtn = (ImageView) findViewById(R.id.ivRekamPlay);
            playBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    play();
                }
            });

            visualizerView = (VisualizerView) findViewById(R.id.visualizerView);
            setupVisualizer();
            tvWaktu = (TextView) findViewById(R.id.tvWaktu);

            timerHandler = new Handler();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        if (timerHandler == null) { super.onDestroy(); return; } // no storage: nothing was set up
        recordStop();       // stop recording, if we are recording :)
        releaseVisualizer();
        timerHandler.removeCallbacks(updateTimerTask);
        super.onDestroy();
    }

    private void setupVisualizer() {
        Paint paint = new Paint();
        paint.setStrokeWidth(5f);
        paint.setAntiAlias(true);
        paint.setColor(Color.argb(200, 227, 69, 53));
        BarGraphRenderer barGraphRendererBottom = new BarGraphRenderer(2, paint, false);
        visualizerView.addRenderer(barGraphRendererBottom);
    }

    private void releaseVisualizer() {
        visualizerView.release();
        visualizerView = null;
    }

    private void record() {
        // Starting resets the timer to zero and schedules the first tick, so every session is
        // timed from 00:00:00.
        if (startRecording) {
            recordStart();

            accumTime = 0;
            startTime = System.currentTimeMillis();
            timerRunning = true;
            timerHandler.postDelayed(updateTimerTask, timerInterval);
        } else {
            recordStop();

            // The final slice since the last tick is added before the time is shown, so the
            // displayed total includes the time after the last 100 ms update.
            long currentSystemTime = System.currentTimeMillis();
            if (timerRunning) {
                timerHandler.removeCallbacks(updateTimerTask);
                accumTime += currentSystemTime - startTime;
                tvWaktu.setText(formatTime(accumTime));
                timerRunning = false;

                //simpan di db
                try {
                    DatabaseHandler db = new DatabaseHandler(c);
                    // The record is saved with the extras read in onCreate and the file name
                    // chosen there.
                    boolean save = db.addRekaman(rekam);
                    if (save){
                        // After a successful save, opens the list in place of the one that started
                        // this screen and finishes, so Back returns neither to this finished
                        // session nor to an older copy of the list.
                        Intent i = new Intent(c, ListRekamanActivity.class);
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(i);
                        finish();
                    } else {
                        RbHelper.pesan(c,"Error simpan data rekaman.");
                    }
                } catch (Exception e){
                    e.printStackTrace();
                    RbHelper.pesan(c,"Error simpan data rekaman : "+e.getMessage());
                }
            }
        }
    }

    private void recordStart(){
        startRecording();
        startRecording = false;
        recordBtn.setImageResource(R.drawable.btn_stop);
        // The play button stays disabled while a recording is in progress and is enabled again by
        // recordStop.
        playBtn.setEnabled(false);
    }

    private void recordStop(){
        stopRecording();
        startRecording = true;
        recordBtn.setImageResource(R.drawable.btn_record);
        playBtn.setEnabled(true);
    }

    private void startRecording() {
        // Each start creates a new thread writing to the same fileName; stopRecording drops the
        // reference once it is stopped.
        recordingThread = new AudioRecordingThread(fileName, new AudioRecordingHandler() {
            @Override
            public void onFftDataCapture(final byte[] bytes) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // releaseVisualizer sets the field to null in onDestroy, so FFT updates
                        // that were queued before that are skipped instead of reaching a released
                        // view.
                        if (visualizerView != null) {
                            visualizerView.updateVisualizerFFT(bytes);
                        }
                    }
                });
            }

            @Override
            public void onRecordSuccess() {

            }

            @Override
            public void onRecordingError() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recordStop();
                        // The recording ended: the timer stops with it and nothing is saved.
                        timerHandler.removeCallbacks(updateTimerTask);
                        timerRunning = false;
                        NotificationUtils.showInfoDialog(c,"Error rekam kajian");
                    }
                });
            }

            @Override
            public void onRecordSaveError() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        recordStop();
                        timerHandler.removeCallbacks(updateTimerTask);
                        timerRunning = false;
                        NotificationUtils.showInfoDialog(c,"Ups, error simpan rekam kajian");
                    }
                });
            }
        });
        recordingThread.start();
    }

    private void stopRecording() {
        // The null check makes a second stop call do nothing, as happens when onDestroy runs after
        // a stop press or after an error callback.
        if (recordingThread != null) {
            recordingThread.stopRecording();
            recordingThread = null;
        }
    }

    /**
     * Each tick adds only the time since the previous tick and moves startTime forward. This way
     * accumTime grows by the real elapsed time even if a tick runs late, and the task posts itself
     * again until removeCallbacks stops it.
     */
    private Runnable updateTimerTask = new Runnable() {
        @Override
        public void run() {
            long currentSystemTime = System.currentTimeMillis();
            accumTime += currentSystemTime - startTime;
            startTime = currentSystemTime;
            tvWaktu.setText(formatTime(accumTime));
            timerHandler.postDelayed(updateTimerTask, timerInterval);
        }
    };


    /**
     * Formats milliseconds as hours, minutes and seconds; for example, 3,725,000 ms gives 3725 s,
     * that is 62 min, shown as 01:02:05. Hours are not wrapped, so they can go past two digits.
     */
    private String formatTime(long timeMs){
        // Adding 5 ms rounds values just under a second boundary upward: 59,996 ms becomes 60,001,
        // which shows as 00:01:00 rather than 00:00:59.
        timeMs += 5;
        int seconds = (int) (timeMs / 1000);
        int minutes = seconds / 60;
        int hours = minutes / 60;
        minutes = minutes % 60;
        seconds = seconds % 60;
        return String.format("%02d:%02d:%02d", hours, minutes, seconds);
    }


    /**
     * Opens the player screen with the full path of the current recording under
     * PlayKajianActivity.FileNameArg.
     */
    private void play() {
        Intent i = new Intent(c, PlayKajianActivity.class);
        i.putExtra(PlayKajianActivity.FileNameArg, fileName );
        startActivityForResult(i, 0);
    }



}
