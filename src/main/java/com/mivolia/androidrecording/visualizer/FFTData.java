// Written for this project in place of the com.mivolia.androidrecording library, which the first
// commit uses but does not include.
package com.mivolia.androidrecording.visualizer;

/**
 * FFT bytes in the layout of android.media.audiofx.Visualizer.getFft: [0] real part of bin 0,
 * [1] real part of bin n/2, then re/im pairs of bins 1 .. n/2-1.
 */
public class FFTData {
    public final byte[] bytes;

    public FFTData(byte[] bytes) {
        this.bytes = bytes;
    }
}
