// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the builder of the custom, bottom-list and image-viewer popups.
package com.lxj.xpopup;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.core.BottomListPopupView;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.lxj.xpopup.core.PopupInfo;
import com.lxj.xpopup.interfaces.OnClickOriginImageListener;
import com.lxj.xpopup.interfaces.OnImageRepeatListener;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSelectListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.util.List;

public class XPopup {
    private static int animationDuration = 300;

    private XPopup() {
    }

    /** Duration in ms of the show and dismiss animations of popups shown from now on. */
    public static void setAnimationDuration(int duration) {
        // Any duration is stored here, negative ones included, whereas XPopup itself ignores a
        // negative value.
        animationDuration = duration;
    }

    public static int getAnimationDuration() {
        return animationDuration;
    }

    public static class Builder {
        private final Context context;
        private final PopupInfo info = new PopupInfo();

        public Builder(Context context) {
            this.context = context;
        }

        public Builder isDestroyOnDismiss(boolean destroyOnDismiss) {
            info.isDestroyOnDismiss = destroyOnDismiss;
            return this;
        }

        public Builder isCenterHorizontal(boolean centerHorizontal) {
            info.isCenterHorizontal = centerHorizontal;
            return this;
        }

        public Builder atView(View atView) {
            info.atView = atView;
            return this;
        }

        public Builder isViewMode(boolean viewMode) {
            info.isViewMode = viewMode;
            return this;
        }

        public Builder hasShadowBg(boolean hasShadowBg) {
            info.hasShadowBg = hasShadowBg;
            return this;
        }

        public Builder isDarkTheme(boolean darkTheme) {
            info.isDarkTheme = darkTheme;
            return this;
        }

        public BasePopupView asCustom(BasePopupView popup) {
            popup.popupInfo = info;
            return popup;
        }

        public BottomListPopupView asBottomList(String title, String[] data, OnSelectListener listener) {
            BottomListPopupView popup = new BottomListPopupView(context, title, data, listener);
            popup.popupInfo = info;
            return popup;
        }

        /** See ImageViewerPopupView's constructor for what the arguments do. */
        public ImageViewerPopupView asImageViewer(ImageView srcView, int currentPosition, List<Object> urls,
                                                  List<Object> originUrls, boolean isInfinite,
                                                  boolean isShowPlaceholder, int placeholderColor,
                                                  int placeholderStroke, int placeholderRadius,
                                                  boolean isShowSaveBtn, boolean isShowIndicator, int bgColor,
                                                  OnSrcViewUpdateListener srcViewUpdateListener,
                                                  SmartGlideImageLoader imageLoader,
                                                  OnImageViewerLongPressListener longPressListener,
                                                  OnImageRepeatListener repeatListener,
                                                  OnClickOriginImageListener originListener) {
            ImageViewerPopupView popup = new ImageViewerPopupView(context, srcView, currentPosition, urls, originUrls,
                    isInfinite, isShowPlaceholder, placeholderColor, placeholderStroke, placeholderRadius,
                    isShowSaveBtn, isShowIndicator, bgColor, srcViewUpdateListener, imageLoader, longPressListener,
                    repeatListener, originListener);
            popup.popupInfo = info;
            return popup;
        }
    }
}
