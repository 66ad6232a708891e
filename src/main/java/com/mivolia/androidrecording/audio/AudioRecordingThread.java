// Written for this project in place of the com.mivolia.androidrecording library, which the first
// commit uses but does not include.
package com.mivolia.androidrecording.audio;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * Records the microphone (PCM 16-bit mono) into a WAV file until {@link #stopRecording()}, and
 * hands the FFT of each buffer read to the handler.
 */
public class AudioRecordingThread extends Thread {

    private static final int[] SAMPLE_RATES = {44100, 8000};
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    private static final int HEADER_SIZE = 44;
    /** Number of samples per FFT (a power of two); also the length of the FFT bytes. */
    private static final int FFT_SIZE = 256;

    private final String fileName;
    private final AudioRecordingHandler handler;
    private volatile boolean isRecording = true;

    public AudioRecordingThread(String fileName, AudioRecordingHandler handler) {
        this.fileName = fileName;
        this.handler = handler;
    }

    /** Ends the recording and waits until the file is complete. */
    public void stopRecording() {
        isRecording = false;
        if (Thread.currentThread() != this) {
            try {
                join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    @Override
    public void run() {
        AudioRecord record = null;
        int sampleRate = 0;
        int bufferSize = 0;
        for (int rate : SAMPLE_RATES) {
            int size = AudioRecord.getMinBufferSize(rate, CHANNEL, ENCODING);
            if (size <= 0) {
                continue;
            }
            AudioRecord r;
            try {
                r = new AudioRecord(MediaRecorder.AudioSource.MIC, rate, CHANNEL, ENCODING, size * 2);
            } catch (RuntimeException e) {
                continue;
            }
            if (r.getState() == AudioRecord.STATE_INITIALIZED) {
                record = r;
                sampleRate = rate;
                bufferSize = size;
                break;
            }
            r.release();
        }
        if (record == null) {
            handler.onRecordingError();
            return;
        }

        RandomAccessFile out;
        try {
            out = new RandomAccessFile(fileName, "rw");
            out.setLength(0);
            out.write(wavHeader(sampleRate, 0));
        } catch (IOException e) {
            record.release();
            handler.onRecordSaveError();
            return;
        }

        try {
            record.startRecording();
        } catch (IllegalStateException e) {
            // handled below
        }
        if (record.getRecordingState() != AudioRecord.RECORDSTATE_RECORDING) {
            record.release();
            close(out);
            handler.onRecordingError();
            return;
        }

        short[] samples = new short[bufferSize / 2];
        byte[] bytes = new byte[samples.length * 2];
        long dataSize = 0;
        boolean readError = false;
        try {
            while (isRecording) {
                int read = record.read(samples, 0, samples.length);
                if (read < 0) {
                    readError = true;
                    break;
                }
                if (read == 0) {
                    continue;
                }
                for (int i = 0; i < read; i++) {
                    bytes[2 * i] = (byte) samples[i];
                    bytes[2 * i + 1] = (byte) (samples[i] >> 8);
                }
                out.write(bytes, 0, read * 2);
                dataSize += read * 2;
                handler.onFftDataCapture(fft(samples, read));
            }
            stop(record);
            // The sizes are known only now: patch them into the header.
            out.seek(0);
            out.write(wavHeader(sampleRate, dataSize));
            out.close();
        } catch (IOException e) {
            stop(record);
            close(out);
            handler.onRecordSaveError();
            return;
        }
        if (readError) {
            handler.onRecordingError();
        } else {
            handler.onRecordSuccess();
        }
    }

    private static void stop(AudioRecord record) {
        try {
            record.stop();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }
        record.release();
    }

    private static void close(RandomAccessFile out) {
        try {
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** The 44-byte RIFF/WAVE header of a PCM 16-bit mono file with dataSize bytes of samples. */
    private static byte[] wavHeader(int sampleRate, long dataSize) {
        byte[] h = new byte[HEADER_SIZE];
        ascii(h, 0, "RIFF");
        int32(h, 4, 36 + dataSize);
        ascii(h, 8, "WAVE");
        ascii(h, 12, "fmt ");
        int32(h, 16, 16);              // size of the fmt chunk
        int16(h, 20, 1);               // PCM
        int16(h, 22, 1);               // mono
        int32(h, 24, sampleRate);
        int32(h, 28, sampleRate * 2);  // byte rate
        int16(h, 32, 2);               // block align
        int16(h, 34, 16);              // bits per sample
        ascii(h, 36, "data");
        int32(h, 40, dataSize);
        return h;
    }

    private static void ascii(byte[] b, int off, String s) {
        for (int i = 0; i < s.length(); i++) {
            b[off + i] = (byte) s.charAt(i);
        }
    }

    private static void int16(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >> 8);
    }

    private static void int32(byte[] b, int off, long v) {
        for (int i = 0; i < 4; i++) {
            b[off + i] = (byte) (v >> (8 * i));
        }
    }

    /**
     * Real FFT of the first FFT_SIZE samples (zero-padded), laid out like Visualizer.getFft:
     * [0] real part of bin 0, [1] real part of bin n/2, then re/im pairs of bins 1 .. n/2-1,
     * scaled so a full-scale sine gives about 128 in its bin.
     */
    static byte[] fft(short[] samples, int count) {
        int n = FFT_SIZE;
        double[] re = new double[n];
        double[] im = new double[n];
        for (int i = 0; i < n && i < count; i++) {
            re[i] = samples[i];
        }
        // bit-reversal permutation
        for (int i = 1, j = 0; i < n; i++) {
            int bit = n >> 1;
            for (; (j & bit) != 0; bit >>= 1) {
                j ^= bit;
            }
            j ^= bit;
            if (i < j) {
                double t = re[i];
                re[i] = re[j];
                re[j] = t;
            }
        }
        // iterative radix-2 butterflies
        for (int len = 2; len <= n; len <<= 1) {
            double ang = -2 * Math.PI / len;
            for (int i = 0; i < n; i += len) {
                for (int k = 0; k < len / 2; k++) {
                    double wr = Math.cos(ang * k);
                    double wi = Math.sin(ang * k);
                    int a = i + k;
                    int b = a + len / 2;
                    double xr = re[b] * wr - im[b] * wi;
                    double xi = re[b] * wi + im[b] * wr;
                    re[b] = re[a] - xr;
                    im[b] = im[a] - xi;
                    re[a] += xr;
                    im[a] += xi;
                }
            }
        }
        double scale = 2.0 / (n * 256.0);
        byte[] out = new byte[n];
        out[0] = toByte(re[0] * scale);
        out[1] = toByte(re[n / 2] * scale);
        for (int k = 1; k < n / 2; k++) {
            out[2 * k] = toByte(re[k] * scale);
            out[2 * k + 1] = toByte(im[k] * scale);
        }
        return out;
    }

    private static byte toByte(double v) {
        long r = Math.round(v);
        return (byte) Math.max(-128, Math.min(127, r));
    }
}
