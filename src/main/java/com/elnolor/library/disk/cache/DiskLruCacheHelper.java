package com.elnolor.library.disk.cache;

import android.content.Context;

import com.bumptech.glide.disklrucache.DiskLruCache;

import java.io.File;
import java.io.IOException;

/**
 * Opens the app's disk cache: a DiskLruCache of at most 10 MB in the "data" folder of the app's
 * cache directory.
 */
public class DiskLruCacheHelper {

    private static final String DIR_NAME = "data";
    private static final long MAX_SIZE = 10 * 1024 * 1024;

    private final DiskLruCache cache;

    public DiskLruCacheHelper(Context context) throws IOException {
        File dir = new File(context.getCacheDir(), DIR_NAME);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        cache = DiskLruCache.open(dir, 1, 1, MAX_SIZE);
    }
}
