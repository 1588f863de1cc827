package chat.rocket.android.chatrooms.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's window for the soft keyboard: when the visible part of the window
 * shrinks by more than a fifth of the screen, the keyboard is taken as shown; when it grows back,
 * as hidden. The listener gets the keyboard's height in pixels.
 */
public class SoftKeyBoardHelper {

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyboardHide(int height);
    }

    private final View rootView;
    private final OnSoftKeyBoardChangeListener listener;
    private int visibleHeight;

    private SoftKeyBoardHelper(Activity activity, OnSoftKeyBoardChangeListener listener) {
        this.rootView = activity.getWindow().getDecorView();
        this.listener = listener;
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                onLayout();
            }
        });
    }

    /** Starts telling {@code listener} when the keyboard opens or closes over {@code activity}. */
    public static void setOnListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        if (activity == null || listener == null) {
            return;
        }
        new SoftKeyBoardHelper(activity, listener);
    }

    private void onLayout() {
        Rect rect = new Rect();
        rootView.getWindowVisibleDisplayFrame(rect);
        int height = rect.height();
        if (visibleHeight == 0) {
            visibleHeight = height;
            return;
        }
        if (height == visibleHeight) {
            return;
        }
        int threshold = rootView.getResources().getDisplayMetrics().heightPixels / 5;
        int change = visibleHeight - height;
        if (change > threshold) {
            visibleHeight = height;
            listener.keyBoardShow(change);
        } else if (-change > threshold) {
            visibleHeight = height;
            listener.keyboardHide(-change);
        }
    }
}
