// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a popup placed next to the builder's atView.
package com.lxj.xpopup.core;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

/**
 * Placed above atView when there is room (or more room than below), else below; lined up with the edge of
 * atView on its half of the screen, or centred on it.
 */
public class AttachPopupView extends BasePopupView {
    /** The popup sits above atView. */
    protected boolean isShowUpToTarget;
    /** atView is in the left half of the screen, so the popup lines up with its left edge. */
    protected boolean isShowLeft;
    private final int[] anchor = new int[2];

    public AttachPopupView(Context context) {
        super(context);
    }

    @Override
    public BasePopupView show() {
        View atView = popupInfo.atView;
        if (atView != null) {
            // Sides are known before getPopupAnimator() runs, as subclasses pick arrows and corners from them.
            ensureCreated();
            atView.getLocationOnScreen(anchor);
            DisplayMetrics dm = measureOnScreen();
            int below = dm.heightPixels - anchor[1] - atView.getHeight();
            isShowUpToTarget = anchor[1] >= getMeasuredHeight() || anchor[1] > below;
            isShowLeft = anchor[0] + atView.getWidth() / 2 < dm.widthPixels / 2;
        }
        return super.show();
    }

    @Override
    protected int[] getPosition() {
        View atView = popupInfo.atView;
        if (atView == null) {
            return null;
        }
        DisplayMetrics dm = measureOnScreen();
        int w = getMeasuredWidth();
        int h = getMeasuredHeight();
        int x;
        if (popupInfo.isCenterHorizontal) {
            x = anchor[0] + (atView.getWidth() - w) / 2;
        } else {
            x = isShowLeft ? anchor[0] : anchor[0] + atView.getWidth() - w;
        }
        x = Math.max(0, Math.min(x, dm.widthPixels - w));
        int y = isShowUpToTarget ? anchor[1] - h : anchor[1] + atView.getHeight();
        return new int[]{x, Math.max(0, y)};
    }

    private DisplayMetrics measureOnScreen() {
        DisplayMetrics dm = getResources().getDisplayMetrics();
        measure(MeasureSpec.makeMeasureSpec(dm.widthPixels, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(dm.heightPixels, MeasureSpec.AT_MOST));
        return dm;
    }
}
