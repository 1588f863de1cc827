/*
 * Tests the one-second tap filter by clicking a plain View and advancing Robolectric's main-looper
 * clock between clicks, counting how many taps reach onClicked.
 */
package chat.rocket.android.directory.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A tap is passed on only when the last one passed on was at least a second earlier. */
@RunWith(RobolectricTestRunner.class)
public class OnSingleClickListenerTest {
    private View view;
    private int clicks;

    @Before
    public void setUp() {
        view = new View(RuntimeEnvironment.getApplication());
        view.setOnClickListener(new OnSingleClickListener() {
            @Override
            public void onClicked(View v) {
                clicks++;
            }
        });
    }

    private void pass(long millis) {
        // Advances Robolectric's clock, which SystemClock follows, by the given time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void passesOnTheFirstTapAndIgnoresQuickRepeats() {
        view.performClick();
        pass(500);
        view.performClick();
        pass(499);
        // This tap is only 999 ms after the one passed on. The tap at 500 ms was ignored and did
        // not restart the wait, so this one is ignored too.
        view.performClick();
        assertEquals(1, clicks);
    }

    @Test
    public void passesOnATapASecondAfterTheLastOne() {
        view.performClick();
        // Exactly 1000 ms is enough, so the bound is inclusive.
        pass(1000);
        view.performClick();
        assertEquals(2, clicks);
    }
}
