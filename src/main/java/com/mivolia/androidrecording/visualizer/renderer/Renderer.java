// Written for this project in place of the com.mivolia.androidrecording library, which the first
// commit uses but does not include.
package com.mivolia.androidrecording.visualizer.renderer;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.mivolia.androidrecording.visualizer.FFTData;

/**
 * Draws FFT data into a rectangle of a VisualizerView's canvas.
 */
public abstract class Renderer {

    public final void render(Canvas canvas, FFTData data, Rect rect) {
        if (data != null && data.bytes != null) {
            onRender(canvas, data, rect);
        }
    }

    protected abstract void onRender(Canvas canvas, FFTData data, Rect rect);
}
