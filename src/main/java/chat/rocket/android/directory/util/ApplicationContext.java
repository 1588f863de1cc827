/*
 * Keeps a process-wide Application reference and walks Context wrappers to find the hosting
 * Activity.
 */
package chat.rocket.android.directory.util;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

public class ApplicationContext {

    public static Application application;

    public static Context getApplicationContext() {
        // Null until some caller assigns application, so callers must handle a null result.
        return application == null ? null : application.getApplicationContext();
    }

    public static Activity getActivityContext(View view) {
        Context context = view.getContext();
        return getActivityContext(context);
    }

    public static Activity getActivityContext(Context context) {
        if (context == null) {
            return null;
        }

        // Activity is itself a ContextWrapper, so each step first tests for Activity and then
        // unwraps one layer. A base context that is not a wrapper ends the loop with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity)context;
            }
            context = ((ContextWrapper)context).getBaseContext();
        }

        return null;
    }

    public static boolean isActivityDestroyed(Context context) {
        if (context == null) {
            return true;
        }

        Activity activity = getActivityContext(context);
        if (activity == null) {
            return true;
        }

        return activity.isDestroyed() || activity.isFinishing();
    }
}
