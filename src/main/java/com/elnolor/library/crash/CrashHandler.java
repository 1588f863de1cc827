package com.elnolor.library.crash;

import android.content.Context;
import android.util.Log;

/**
 * The process's handler of uncaught exceptions: it logs the exception, then asks its callback to
 * end the app.
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    private static final CrashHandler INSTANCE = new CrashHandler();

    /** Asked to end the app after a crash. */
    public interface Callback {
        void exitApp();
    }

    private Context context;
    private Callback callback;

    private CrashHandler() {
    }

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    /** Becomes the default uncaught-exception handler. */
    public void init(Context context, Callback callback) {
        this.context = context;
        this.callback = callback;
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        Log.e(TAG, "Uncaught exception in thread " + thread.getName()
                + (context != null ? " of " + context.getPackageName() : ""), ex);
        if (callback != null) {
            callback.exitApp();
        }
    }
}
