// Stand-in for Tencent Bugly (com.tencent.bugly.crashreport), which no registry serves: caught exceptions are logged instead of reported.
package com.tencent.bugly.crashreport;

import android.util.Log;

public class CrashReport {
    public static void postCatchedException(Throwable throwable) {
        Log.e("CrashReport", "caught exception", throwable);
    }
}
