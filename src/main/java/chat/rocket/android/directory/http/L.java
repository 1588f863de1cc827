/*
 * Wraps android.util.Log for debug use only. DEBUG comes from AppUtil.isDebuggable once, at class
 * load, and every method, tag included, does nothing when it is false. One-argument methods log
 * under the shared default TAG; the others use the tag they are given.
 */
package chat.rocket.android.directory.http;

import android.util.Log;

import chat.rocket.android.directory.util.AppUtil;

/**
 * logger class for debug log
 */

public class L {

    private static final boolean DEBUG = AppUtil.isDebuggable();
    /**
     * TAG is not final because tag() replaces it for all later one-argument calls everywhere.
     */
    private static String TAG = "chat.rocket.android.dev";

    public static void tag(String tag) {
        if (DEBUG) {
            TAG = tag;
        }
    }

    /**
     * Send a VERBOSE log message.
     */
    public static void v(String msg) {
        if (DEBUG) {
            Log.v(TAG, msg);
        }
    }

    public static void v(String tag, String msg) {
        if (DEBUG) {
            Log.v(tag, msg);
        }
    }

    /**
     * Send a DEBUG log message.
     */
    public static void d(String msg) {
        if (DEBUG) {
            Log.d(TAG, msg);
        }
    }

    public static void d(String tag, String msg) {
        if (DEBUG) {
            Log.d(tag, msg);
        }
    }

    /**
     * Send an INFO log message.
     */
    public static void i(String msg) {
        if (DEBUG) {
            Log.i(TAG, msg);
        }
    }


    public static void i(String tag, String msg) {
        if (DEBUG) {
            Log.i(tag, msg);
        }
    }

    /**
     * Send a WARNING log message.
     */
    public static void w(String msg) {
        if (DEBUG) {
            Log.w(TAG, msg);
        }
    }

    public static void w(String tag, String msg) {
        if (DEBUG) {
            Log.w(tag, msg);
        }
    }

    /**
     * Send an Error log message.
     */
    public static void e(String msg) {
        if (DEBUG) {
            Log.e(TAG, msg);
        }
    }

    public static void e(String tag, String msg) {
        if (DEBUG) {
            Log.e(tag, msg);
        }
    }
    public static void e(String tag, String msg, Throwable tr) {
        if (DEBUG) {
            Log.e(tag, msg, tr);
        }
    }

    /**
     * This variant always logs under the fixed "MOTOR" tag, not TAG.
     */
    public static void e(Throwable tr) {
        if (DEBUG) {
            Log.e("MOTOR", "log throwable", tr);
        }
    }
}
