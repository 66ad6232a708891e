// Written for this project in place of the com.mivolia.androidrecording library, which the first
// commit uses but does not include.
package com.mivolia.androidrecording.visualizer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.mivolia.androidrecording.visualizer.renderer.Renderer;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the latest FFT bytes through its renderers.
 */
public class VisualizerView extends View {

    private final List<Renderer> mRenderers = new ArrayList<Renderer>();
    private final Rect mRect = new Rect();
    private byte[] mFFTBytes;

    public VisualizerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addRenderer(Renderer renderer) {
        if (renderer != null) {
            mRenderers.add(renderer);
        }
    }

    /** Keeps the bytes (Visualizer.getFft layout) and redraws. Call on the UI thread. */
    public void updateVisualizerFFT(byte[] bytes) {
        mFFTBytes = bytes;
        invalidate();
    }

    /** Drops the data and the renderers. */
    public void release() {
        mFFTBytes = null;
        mRenderers.clear();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mFFTBytes == null) {
            return;
        }
        mRect.set(0, 0, getWidth(), getHeight());
        FFTData data = new FFTData(mFFTBytes);
        for (Renderer r : mRenderers) {
            r.render(canvas, data, mRect);
        }
    }
}
