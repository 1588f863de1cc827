/*
 * Shows centred toasts from any thread. Each public path checks the text and the global canShow
 * switch on the calling thread, then posts the work to the main looper. There the previous toast
 * held in mToast is cancelled before a new one is made, so one toast replaces the next. String
 * resources are resolved through ApplicationContext.
 */
package chat.rocket.android.directory.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

public class CenterToast {

    /**
     * Global switch checked before posting. Setting it false silences every show method but leaves
     * alone any toast already posted or visible.
     */
    public static boolean canShow = true;

    /**
     * The last toast created. It is read and replaced only inside main-thread runnables, except in
     * reset().
     */
    private static Toast mToast;

    public static void showToast(int resId) {
        // Without an application the resource id cannot be resolved, so the call does nothing.
        Context context = ApplicationContext.getApplicationContext();
        if (context != null) {
            showToast(context.getString(resId));
        }
    }

    public static void showToast(String str) {
        showToast(str, Toast.LENGTH_SHORT);
    }

    public static void showToast2(String str) {
        showToast2(str, Toast.LENGTH_SHORT);
    }

    public static void showToastPicHook(int resId) {
        Context context = ApplicationContext.getApplicationContext();
        if (context != null) {
            showToastPicHook(context.getString(resId));
        }
    }

    public static void showToastPicHook(String str) {
        // Empty text is dropped here as well as in the two-argument overload.
        if (TextUtils.isEmpty(str)) {
            return;
        }

        showToastPicHook(str, Toast.LENGTH_SHORT);
    }

    public static void showToast(final String str, final int duration) {
        if (TextUtils.isEmpty(str) || !canShow) {
            return;
        }

        // Posting lets background threads call this, since a Toast needs a Looper thread to be
        // created and shown.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Context context = ApplicationContext.getApplicationContext();

                // Cancelling first replaces the visible toast at once instead of queueing behind
                // it.
                if (mToast != null) {
                    mToast.cancel();
                }

                mToast = Toast.makeText(context, str, duration);
                mToast.setDuration(duration);
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.show();
            }
        });
    }

    public static void showToast(final String str, final int duration, boolean important) {
        if (TextUtils.isEmpty(str) || !canShow) {
            return;
        }

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mToast != null) {
                    mToast.cancel();
                }

                Context context = ApplicationContext.getApplicationContext();
                mToast = Toast.makeText(context, str, duration);
                mToast.setDuration(duration);
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.show();
            }
        });
    }

    public static void showToast2(final String str, final int duration) {
        if (TextUtils.isEmpty(str) || !canShow) {
            return;
        }

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mToast != null) {
                    mToast.cancel();
                }

                Context context = ApplicationContext.getApplicationContext();
                mToast = Toast.makeText(context, str, duration);
                mToast.setDuration(duration);
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.show();
            }
        });
    }

    public static void showToastPicHook(final String str, final int duration) {
        if (TextUtils.isEmpty(str) || !canShow) {
            return;
        }

        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {

                if (mToast != null) {
                    mToast.cancel();
                }

                Context context = ApplicationContext.getApplicationContext();
                // The old toast is already cancelled before this check, so with no application the
                // screen is just cleared.
                if (context == null) {
                    return;
                }

                mToast = Toast.makeText(context, str, duration);
                mToast.setDuration(duration);
                mToast.setGravity(Gravity.CENTER, 0, 0);
                mToast.show();
            }
        });
    }

    public static void reset() {
        // Cancels and forgets the current toast; when none exists the call does nothing.
        if (mToast != null) {
            mToast.cancel();
            mToast = null;
        }
    }

}
