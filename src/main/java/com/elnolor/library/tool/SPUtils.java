/*
 * Reads booleans and ints from, and writes ints to, the private preferences file "share_data";
 * each call opens it through the given context.
 */
package com.elnolor.library.tool;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads and writes values in the app's "share_data" preferences.
 */
public class SPUtils {

    private static final String FILE_NAME = "share_data";

    private SPUtils() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defaultValue) {
        return prefs(context).getBoolean(key, defaultValue);
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public static void putInt(Context context, String key, int value) {
        // apply updates memory at once and writes to disk in the background, so a following getInt
        // already sees the new value.
        prefs(context).edit().putInt(key, value).apply();
    }
}
