// Written for this project in place of the com.mivolia.androidrecording library, which the first
// commit uses but does not include.
package com.mivolia.androidrecording.visualizer.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import com.mivolia.androidrecording.visualizer.FFTData;

/**
 * Draws the FFT as vertical bars spread over the width, one for every {@code divisions} bytes of
 * FFT data (a power of two; 2 gives one bar per frequency bin). A bar's height grows with the
 * bin's magnitude in dB; the bars hang from the top edge or stand on the bottom edge.
 */
public class BarGraphRenderer extends Renderer {

    private final int mDivisions;
    private final Paint mPaint;
    private final boolean mTop;

    public BarGraphRenderer(int divisions, Paint paint, boolean top) {
        mDivisions = divisions;
        mPaint = paint;
        mTop = top;
    }

    @Override
    protected void onRender(Canvas canvas, FFTData data, Rect rect) {
        int bars = data.bytes.length / mDivisions;
        if (bars == 0) {
            return;
        }
        float[] points = new float[bars * 4];
        float step = rect.width() / (float) bars;
        for (int i = 0; i < bars; i++) {
            byte rfk = data.bytes[mDivisions * i];
            byte ifk = data.bytes[mDivisions * i + 1];
            float magnitude = rfk * rfk + ifk * ifk;
            int dbValue = magnitude > 1 ? (int) (10 * Math.log10(magnitude)) : 0;
            float height = Math.min(rect.height(), Math.max(0, dbValue * 2 - 10));

            float x = rect.left + step * (i + 0.5f);
            points[i * 4] = x;
            points[i * 4 + 2] = x;
            if (mTop) {
                points[i * 4 + 1] = rect.top;
                points[i * 4 + 3] = rect.top + height;
            } else {
                points[i * 4 + 1] = rect.bottom;
                points[i * 4 + 3] = rect.bottom - height;
            }
        }
        canvas.drawLines(points, mPaint);
    }
}
