package com.lanmetra.kupluk.xrb21.helpers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Decodes image files scaled down to about the size they are shown at.
 */
public class ImageCustomize {

    /**
     * Decodes f with the largest power-of-two sample size that keeps both sides at least
     * requiredSize pixels (or the full image when it is smaller). Null when f cannot be decoded.
     */
    public static Bitmap decodeFile(File f, int requiredSize) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(f.getAbsolutePath(), bounds);

        int scale = 1;
        while (bounds.outWidth / (scale * 2) >= requiredSize && bounds.outHeight / (scale * 2) >= requiredSize) {
            scale *= 2;
        }

        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = scale;
        return BitmapFactory.decodeFile(f.getAbsolutePath(), options);
    }
}
