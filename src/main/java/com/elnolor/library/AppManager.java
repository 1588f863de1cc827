package com.elnolor.library;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

/**
 * Ends the app.
 */
public class AppManager {

    private static final AppManager INSTANCE = new AppManager();

    private AppManager() {
    }

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    /**
     * Finishes the activity task of {@code context} when it is an activity, then ends the process.
     */
    public void AppExit(Context context) {
        if (context instanceof Activity) {
            ((Activity) context).finishAffinity();
        }
        Process.killProcess(Process.myPid());
        System.exit(0);
    }
}
