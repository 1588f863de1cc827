/*
 * A FrameLayout base for bars whose content comes from a subclass layout. Every constructor
 * inflates layoutRes() into the bar, and onFinishInflate later passes the result to
 * onViewInflated.
 */
package chat.rocket.android.main.widet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public abstract class MtBar extends FrameLayout {
    private View contentView;

    public MtBar(Context context) {
        super(context);
        init(context, null, 0);
    }

    public MtBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public MtBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr);
    }

    public MtBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr);
    }

    protected abstract int layoutRes();

    protected final View getContentView() {
        return contentView;
    }

    /**
     * With this bar as root, inflate attaches the layout's children and returns the bar itself, so
     * contentView is this. layoutRes runs inside the superclass constructor, before subclass
     * fields are set, so it must not rely on them.
     */
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        contentView = inflate(context, layoutRes(), this);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        onViewInflated(contentView);
    }

    protected abstract void onViewInflated(View view);
}
