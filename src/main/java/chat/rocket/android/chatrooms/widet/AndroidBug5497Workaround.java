/*
 * Makes an activity's main content view shrink to fit above the on-screen keyboard. assistActivity
 * attaches only when the window's soft input mode is exactly adjust-resize, either alone or
 * combined with state-hidden. The private constructor then listens for layout passes on the first
 * child of android.R.id.content and keeps that child's FrameLayout params. On each pass the
 * visible display height is compared with the last one seen, and the child's height is set from
 * it.
 */
package chat.rocket.android.chatrooms.widet;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.FrameLayout;

/**
 * <p>键盘不遮挡</p>
 */
public class AndroidBug5497Workaround {
    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always counts as a change and sets the height.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    //To use this class, simply invoke assistActivity() on an Activity that already has its content view set.
    public static void assistActivity(Activity activity) {
        try {
            if (activity.getWindow().getAttributes().softInputMode == (WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    | WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
                    || activity.getWindow().getAttributes().softInputMode == WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
            ) {
                new AndroidBug5497Workaround(activity);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private AndroidBug5497Workaround(Activity activity) {
        try {
            FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
            mChildOfContent = content.getChildAt(0);
            mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    try {
                        possiblyResizeChildOfContent();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();
        } catch (Exception e) { }
    }

    private void possiblyResizeChildOfContent() throws Exception {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // With a root height of 2000 and a visible height of 1200, the difference is 800,
            // which is more than 500. The keyboard branch then sets the height to 2000 - 800 + 60
            // = 1260. A difference of 100 instead restores the full 2000.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference + 60;
            } else {
                // keyboard probably just became hidden
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            // Stored only after a change, so the layout pass that requestLayout triggers finds the
            // same height and does nothing.
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() throws Exception {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The visible display frame leaves out the area covered by system windows such as the
        // keyboard.
        return (r.bottom - r.top);
    }
}
