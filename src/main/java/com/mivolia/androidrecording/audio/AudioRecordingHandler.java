// Written for this project in place of the com.mivolia.androidrecording library, which the first
// commit uses but does not include.
package com.mivolia.androidrecording.audio;

/**
 * Callbacks of {@link AudioRecordingThread}. They are called on the recording thread.
 */
public interface AudioRecordingHandler {

    /** FFT of the samples just read, in the layout of android.media.audiofx.Visualizer.getFft. */
    void onFftDataCapture(byte[] bytes);

    /** The recording has been stopped and the file is complete. */
    void onRecordSuccess();

    /** The microphone could not be opened or read. */
    void onRecordingError();

    /** The file could not be written. */
    void onRecordSaveError();
}
