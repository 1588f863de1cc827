// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a popup shown in a Dialog or a PopupWindow.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.animator.PopupAnimator;

/**
 * The popup's content (its layout, or views added in onCreate) is shown in a Dialog or, in view mode, in a
 * PopupWindow over the atView's window; dismiss() closes it after the dismiss animation.
 */
public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private boolean created;
    private Dialog dialog;
    private PopupWindow popupWindow;
    private PopupAnimator animator;

    public BasePopupView(Context context) {
        super(context);
    }

    /** The layout inflated into the popup, or 0 when onCreate builds the content. */
    protected int getImplLayoutId() {
        return 0;
    }

    /** Called once the content is in place, before the popup first shows. */
    protected void onCreate() {
    }

    /** The animation for showing and dismissing, or null for none. */
    protected PopupAnimator getPopupAnimator() {
        return null;
    }

    protected int getAnimationDuration() {
        return XPopup.getAnimationDuration();
    }

    /** The root of the popup's content. */
    public View getPopupContentView() {
        return getChildAt(0);
    }

    /** Screen position of the popup's top-left corner, or null to centre it. */
    protected int[] getPosition() {
        return null;
    }

    /** Lets a subclass size or place the dialog's window. */
    protected void onDialogWindow(Window window) {
    }

    protected void ensureCreated() {
        if (created) {
            return;
        }
        created = true;
        if (getImplLayoutId() != 0) {
            LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
        }
        onCreate();
    }

    public BasePopupView show() {
        if (dialog != null || popupWindow != null) {
            return this;
        }
        ensureCreated();
        animator = getPopupAnimator();
        int[] position = getPosition();
        if (popupInfo.isViewMode && popupInfo.atView != null) {
            popupWindow = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
            popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            popupWindow.setOutsideTouchable(true);
            popupWindow.setOnDismissListener(this::onClosed);
            if (position == null) {
                popupWindow.showAtLocation(popupInfo.atView, Gravity.CENTER, 0, 0);
            } else {
                popupWindow.showAtLocation(popupInfo.atView, Gravity.TOP | Gravity.START, position[0], position[1]);
            }
        } else {
            dialog = new Dialog(getContext());
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(this);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnDismissListener(d -> onClosed());
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (popupInfo.hasShadowBg) {
                window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                window.setDimAmount(0.5f);
            } else {
                window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            }
            if (position != null) {
                WindowManager.LayoutParams lp = window.getAttributes();
                lp.gravity = Gravity.TOP | Gravity.START;
                lp.x = position[0];
                lp.y = position[1];
                window.setAttributes(lp);
                window.addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN);
            }
            onDialogWindow(window);
            dialog.show();
        }
        if (animator != null) {
            animator.initAnimator();
            post(animator::animateShow);
        }
        return this;
    }

    public void dismiss() {
        if (dialog == null && popupWindow == null) {
            return;
        }
        if (animator != null) {
            animator.animateDismiss();
            postDelayed(this::closeWindow, getAnimationDuration());
        } else {
            closeWindow();
        }
    }

    private void closeWindow() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (popupWindow != null) {
            popupWindow.dismiss();
        }
    }

    private void onClosed() {
        dialog = null;
        popupWindow = null;
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        if (popupInfo.isDestroyOnDismiss) {
            removeAllViews();
            created = false;
        }
    }
}
