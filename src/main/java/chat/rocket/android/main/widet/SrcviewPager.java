package chat.rocket.android.main.widet;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The main screen's tab pager. It does not swipe: pages change only through
 * {@link #setCurrentItem(int)}, from the bottom tabs, and without the sliding animation.
 */
public class SrcviewPager extends ViewPager {

    public SrcviewPager(Context context) {
        super(context);
    }

    public SrcviewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return false;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return false;
    }

    @Override
    public void setCurrentItem(int item) {
        super.setCurrentItem(item, false);
    }
}
