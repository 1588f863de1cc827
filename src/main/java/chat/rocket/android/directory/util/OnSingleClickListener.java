package chat.rocket.android.directory.util;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores taps coming less than {@link #MIN_CLICK_DELAY_TIME} ms after the
 * last tap it passed on, so a quick double tap does not do the same thing twice.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {

    /** The shortest time, in ms, between two taps that are both passed on. */
    public static final long MIN_CLICK_DELAY_TIME = 1000;

    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onClicked(v);
        }
    }

    /** Called for a tap that is passed on. */
    public abstract void onClicked(View v);
}
