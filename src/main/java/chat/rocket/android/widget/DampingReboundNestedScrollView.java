package chat.rocket.android.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.widget.NestedScrollView;

import chat.rocket.android.R;

/**
 * A NestedScrollView whose content can be pulled past its top and bottom edges with resistance
 * and springs back when released. It tells its {@link NScrollViewState} whether the content has
 * been scrolled past the header ({@code isShow} true) or not, each time that changes.
 */
public class DampingReboundNestedScrollView extends NestedScrollView {

    /** Told whether the content is scrolled past the header. */
    public interface NScrollViewState {
        void onState(boolean isShow);
    }

    /** Share of the finger's movement the content follows past an edge. */
    private static final float DAMPING = 0.4f;
    private static final long REBOUND_MILLIS = 250;

    private final int headerThreshold;
    private NScrollViewState state;
    private boolean shown;
    private View content;
    private float lastY;
    private boolean pulling;

    public DampingReboundNestedScrollView(Context context) {
        this(context, null);
    }

    public DampingReboundNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerThreshold = getResources().getDimensionPixelSize(R.dimen.damping_scroll_header_threshold);
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    public void setNScrollViewState(NScrollViewState state) {
        this.state = state;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 0) {
            content = getChildAt(0);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        boolean show = t > headerThreshold;
        if (show != shown) {
            shown = show;
            if (state != null) {
                state.onState(show);
            }
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (content == null) {
            return super.dispatchTouchEvent(ev);
        }
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = ev.getY();
                pulling = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - lastY;
                lastY = ev.getY();
                boolean atTop = !canScrollVertically(-1);
                boolean atBottom = !canScrollVertically(1);
                float translation = content.getTranslationY();
                if ((atTop && (dy > 0 || translation > 0)) || (atBottom && (dy < 0 || translation < 0))) {
                    float next = translation + dy * DAMPING;
                    // don't cross the resting position while pulling back
                    if ((translation > 0 && next < 0) || (translation < 0 && next > 0)) {
                        next = 0;
                    }
                    content.setTranslationY(next);
                    pulling = next != 0;
                    if (pulling) {
                        return true;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (content.getTranslationY() != 0) {
                    content.animate().translationY(0).setDuration(REBOUND_MILLIS).start();
                }
                if (pulling) {
                    pulling = false;
                    ev.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;
            default:
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
