package chat.rocket.android.directory.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;

public final class AppUtil {

    private AppUtil() {
    }

    /** Whether this is a debuggable build; false before the application context is known. */
    public static boolean isDebuggable() {
        Context context = ApplicationContext.getApplicationContext();
        return context != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
