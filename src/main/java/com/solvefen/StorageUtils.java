package com.solvefen;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Files of the update download.
 */
public class StorageUtils {

    private StorageUtils() {
    }

    /** Deletes the file at {@code path} if it is there; tells whether it is gone. */
    public static boolean deleteFile(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        return !file.exists() || file.delete();
    }

    /**
     * The app's cache directory on external storage when that is mounted (where other apps, like
     * the package installer, can read it), otherwise the internal one.
     */
    public static File getCacheDirectory(Context context) {
        File dir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalCacheDir();
        }
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
