/*
 * Moves a floating window with the finger and treats a touch that doesn't move as a click.
 * ACTION_DOWN records the finger's raw screen position and the window's params.x/y. Each
 * ACTION_MOVE measures the finger's offset from that point. Once the offset passes the touch slop,
 * the view starts dragging and sets the window position to the start position plus the offset,
 * pushing it through the WindowManager. ACTION_UP without a drag calls performClick(). setParams()
 * must be called first, and until then touches get ImageView's default handling.
 */
package com.elnolor.library.view.floatwindow;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.WindowManager;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * The floating window's image: it follows the finger across the screen, moving the window through
 * the layout params given with {@link #setParams}; a touch that does not move is a click.
 */
public class FloatImageView extends AppCompatImageView {

    private final WindowManager windowManager;
    /**
     * The scaled slop in pixels. A finger that stays within this distance of its down point still
     * counts as a click.
     */
    private final int touchSlop;
    private WindowManager.LayoutParams params;
    /**
     * Moves are measured against these down-time values rather than the previous event, so
     * rounding to int never adds up across events.
     */
    private float downRawX;
    private float downRawY;
    private int downX;
    private int downY;
    private boolean dragging;

    public FloatImageView(Context context, int imageResource) {
        super(context);
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setImageResource(imageResource);
    }

    /** The window layout params this view was (or will be) added with. */
    public void setParams(WindowManager.LayoutParams params) {
        this.params = params;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without params there is no window position to move.
        if (params == null) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downX = params.x;
                downY = params.y;
                dragging = false;
                // Consuming the down event is what makes MOVE and UP reach this view.
                return true;
            case MotionEvent.ACTION_MOVE:
                float dx = event.getRawX() - downRawX;
                float dy = event.getRawY() - downRawY;
                // This is straight-line distance. With a slop of 8 px, a move of (5,5) is about
                // 7.07 and stays a click, while (6,6) is about 8.49 and starts a drag.
                if (!dragging && Math.hypot(dx, dy) > touchSlop) {
                    dragging = true;
                }
                if (dragging) {
                    // The whole offset is applied, including the part inside the slop, so the
                    // window jumps to stay under the finger when dragging begins.
                    params.x = downX + (int) dx;
                    params.y = downY + (int) dy;
                    // The window is only relaid out while the view is attached to one. Before
                    // that, only params change.
                    if (getWindowToken() != null) {
                        windowManager.updateViewLayout(this, params);
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!dragging) {
                    performClick();
                }
                return true;
            default:
                // Other actions, ACTION_CANCEL included, are consumed with no effect.
                return true;
        }
    }
}
