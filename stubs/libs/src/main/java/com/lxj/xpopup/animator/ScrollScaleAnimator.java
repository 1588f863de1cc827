// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: grows the popup out of one corner while fading it in.
package com.lxj.xpopup.animator;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class ScrollScaleAnimator extends PopupAnimator {

    public ScrollScaleAnimator(View target, int animationDuration, PopupAnimation popupAnimation) {
        super(target, animationDuration, popupAnimation);
    }

    @Override
    public void initAnimator() {
        targetView.setAlpha(0f);
        targetView.setScaleX(0f);
        targetView.setScaleY(0f);
    }

    /**
     * XPopup's own animator of this name also scrolls the content in from the chosen side; this
     * stub only scales and fades it about the corner that setPivot picks.
     */
    @Override
    public void animateShow() {
        setPivot();
        targetView.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(animationDuration).start();
    }

    @Override
    public void animateDismiss() {
        setPivot();
        targetView.animate().alpha(0f).scaleX(0f).scaleY(0f).setDuration(animationDuration).start();
    }

    private void setPivot() {
        boolean right = popupAnimation == PopupAnimation.ScrollAlphaFromRightTop
                || popupAnimation == PopupAnimation.ScrollAlphaFromRightBottom;
        boolean bottom = popupAnimation == PopupAnimation.ScrollAlphaFromLeftBottom
                || popupAnimation == PopupAnimation.ScrollAlphaFromRightBottom;
        targetView.setPivotX(right ? targetView.getWidth() : 0);
        targetView.setPivotY(bottom ? targetView.getHeight() : 0);
    }
}
