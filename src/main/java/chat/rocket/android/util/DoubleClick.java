package chat.rocket.android.util;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * Tells single taps from double taps. A second tap within {@link #DOUBLE_CLICK_TIME} ms of the
 * first is a double tap; a tap not followed by another within that time is a single tap, reported
 * once the time is up.
 */
public final class DoubleClick {

    /** The longest time, in ms, between the two taps of a double tap. */
    public static final long DOUBLE_CLICK_TIME = 300;

    private DoubleClick() {
    }

    public static void registerDoubleClickListener(View view, final OnDoubleClickListener listener) {
        if (listener == null) {
            return;
        }
        view.setOnClickListener(new View.OnClickListener() {
            private final Handler handler = new Handler(Looper.getMainLooper());
            private Runnable pendingSingleClick;

            @Override
            public void onClick(final View v) {
                if (pendingSingleClick != null) {
                    handler.removeCallbacks(pendingSingleClick);
                    pendingSingleClick = null;
                    listener.OnDoubleClick(v);
                    return;
                }
                pendingSingleClick = new Runnable() {
                    @Override
                    public void run() {
                        pendingSingleClick = null;
                        listener.OnSingleClick(v);
                    }
                };
                handler.postDelayed(pendingSingleClick, DOUBLE_CLICK_TIME);
            }
        });
    }
}
