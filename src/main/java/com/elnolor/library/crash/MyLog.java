/*
 * Forwards info-level messages to Android's Log; the int overload logs the number as decimal text.
 */
package com.elnolor.library.crash;

import android.util.Log;

/** Info-level logging. */
public class MyLog {

    private MyLog() {
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void i(String tag, int msg) {
        Log.i(tag, String.valueOf(msg));
    }
}
