package com.lanmetra.kupluk.xrb21.rekam;

import android.os.Environment;

import java.io.File;

/**
 * Where the recordings are kept: the Kupluk folder on external storage.
 */
public class StorageUtils {

    private static final String FOLDER = "Kupluk";

    public static boolean checkExternalStorageAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * Full path of the recording whose short name (the name kept in the database, e.g.
     * sunnahgo_xxx.mp3) is given. Creates the folder when it is missing.
     */
    public static String getFileName(String shortName) {
        File folder = new File(Environment.getExternalStorageDirectory(), FOLDER);
        if (!folder.exists()) {
            folder.mkdirs();
        }
        return new File(folder, shortName).getAbsolutePath();
    }
}
