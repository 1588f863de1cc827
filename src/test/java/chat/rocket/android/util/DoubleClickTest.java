/*
 * Checks, under Robolectric's paused main looper, how DoubleClick sorts taps on a plain View into
 * single and double taps for an OnDoubleClickListener. setUp registers a listener that does
 * nothing but count each kind in two fields. Each test taps with performClick, moves the looper
 * clock forward with pass, and then reads the counts.
 */
package chat.rocket.android.util;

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

/** Two taps within 300 ms are one double tap; a tap alone is a single tap once the 300 ms are up. */
@RunWith(RobolectricTestRunner.class)
public class DoubleClickTest {
    private View view;
    private int singles;
    private int doubles;

    @Before
    public void setUp() {
        view = new View(RuntimeEnvironment.getApplication());
        DoubleClick.registerDoubleClickListener(view, new OnDoubleClickListener() {
            @Override
            public void OnSingleClick(View v) {
                singles++;
            }

            @Override
            public void OnDoubleClick(View v) {
                doubles++;
            }
        });
    }

    /**
     * Advances the main looper's clock by the given milliseconds and runs whatever falls due, so a
     * delayed single-tap callback fires only when the test lets that time pass.
     */
    private void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    @Test
    public void aTapAloneIsASingleTapAfterTheWindow() {
        view.performClick();
        // At 299 ms the single tap must still be pending, and the extra 1 ms then reaches the 300
        // ms mark and releases it.
        pass(299);
        assertEquals(0, singles);
        pass(1);
        assertEquals(1, singles);
        assertEquals(0, doubles);
    }

    @Test
    public void twoQuickTapsAreOneDoubleTap() {
        view.performClick();
        pass(200);
        view.performClick();
        pass(1000);
        assertEquals(0, singles);
        assertEquals(1, doubles);
    }

    @Test
    public void twoSlowTapsAreTwoSingleTaps() {
        view.performClick();
        pass(400);
        view.performClick();
        pass(400);
        assertEquals(2, singles);
        assertEquals(0, doubles);
    }
}
