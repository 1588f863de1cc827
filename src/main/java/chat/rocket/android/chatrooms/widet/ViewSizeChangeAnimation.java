/*
 * Grows or shrinks a view between two layout sizes. The constructor records the view's current
 * height and width. On each animation frame the layout params are set to the linear mix between
 * those sizes and the targets, and a layout is requested.
 */
package chat.rocket.android.chatrooms.widet;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Animates a view's layout size from its current height and width to the given ones.
 */
public class ViewSizeChangeAnimation extends Animation {

    private final View view;
    private final int initialHeight;
    private final int targetHeight;
    private final int initialWidth;
    private final int targetWidth;

    /**
     * The start sizes come from getHeight and getWidth at construction, so build this after the
     * view has been laid out; before that, both read 0.
     */
    public ViewSizeChangeAnimation(View view, int targetHeight, int targetWidth) {
        this.view = view;
        this.initialHeight = view.getHeight();
        this.targetHeight = targetHeight;
        this.initialWidth = view.getWidth();
        this.targetWidth = targetWidth;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // For example, going from height 100 to 300 at interpolatedTime 0.5 sets 100 + (int) (200
        // * 0.5) = 200. The view must already have layout params.
        params.height = initialHeight + (int) ((targetHeight - initialHeight) * interpolatedTime);
        params.width = initialWidth + (int) ((targetWidth - initialWidth) * interpolatedTime);
        view.requestLayout();
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }
}
