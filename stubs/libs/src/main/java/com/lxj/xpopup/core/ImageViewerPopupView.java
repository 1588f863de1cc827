// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: a full-screen dialog paging through images.
package com.lxj.xpopup.core;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.lxj.xpopup.animator.PopupAnimator;
import com.lxj.xpopup.interfaces.OnClickOriginImageListener;
import com.lxj.xpopup.interfaces.OnImageRepeatListener;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;

import java.util.List;

/**
 * Pages through the images, zooming out of the thumbnail (srcView) it was opened from; a tap closes it, a long
 * press and the forward / original-image / save buttons go to the listeners and the loader.
 */
public class ImageViewerPopupView extends BasePopupView {
    /** Pages of an infinite viewer: the images repeat this many times, starting in the middle. */
    private static final int LOOPS = 1000;

    private final ImageView srcView;
    private int position;
    private final List<Object> urls;
    private final List<Object> originUrls;
    private final boolean isInfinite;
    private final boolean isShowPlaceholder;
    private final int placeholderColor;
    private final int placeholderStroke;
    private final int placeholderRadius;
    private final boolean isShowSaveBtn;
    private final boolean isShowIndicator;
    private final int bgColor;
    /**
     * XPopup's viewer has an updateSrcView method, so this listener can retarget the close
     * animation at the current page's thumbnail. Here srcView is final and has no setter, so the
     * close animation always zooms back into the thumbnail the viewer was opened from.
     */
    private final OnSrcViewUpdateListener srcViewUpdateListener;
    private final SmartGlideImageLoader imageLoader;
    private final OnImageViewerLongPressListener longPressListener;
    private final OnImageRepeatListener repeatListener;
    private final OnClickOriginImageListener originListener;
    private ViewPager pager;
    private TextView indicator;

    /**
     * originUrls (may be null) are loaded in place of urls by the original-image button; placeholderColor -1 means
     * grey, placeholderStroke and placeholderRadius (px) of 0 or less mean none; the forward and original-image
     * buttons show when their listener is given, the save button when isShowSaveBtn, "n/total" when isShowIndicator.
     */
    public ImageViewerPopupView(Context context, ImageView srcView, int position, List<Object> urls,
                                List<Object> originUrls, boolean isInfinite, boolean isShowPlaceholder,
                                int placeholderColor, int placeholderStroke, int placeholderRadius,
                                boolean isShowSaveBtn, boolean isShowIndicator, int bgColor,
                                OnSrcViewUpdateListener srcViewUpdateListener, SmartGlideImageLoader imageLoader,
                                OnImageViewerLongPressListener longPressListener,
                                OnImageRepeatListener repeatListener, OnClickOriginImageListener originListener) {
        super(context);
        this.srcView = srcView;
        this.position = position;
        this.urls = urls;
        this.originUrls = originUrls;
        this.isInfinite = isInfinite;
        this.isShowPlaceholder = isShowPlaceholder;
        this.placeholderColor = placeholderColor;
        this.placeholderStroke = placeholderStroke;
        this.placeholderRadius = placeholderRadius;
        this.isShowSaveBtn = isShowSaveBtn;
        this.isShowIndicator = isShowIndicator;
        this.bgColor = bgColor;
        this.srcViewUpdateListener = srcViewUpdateListener;
        this.imageLoader = imageLoader;
        this.longPressListener = longPressListener;
        this.repeatListener = repeatListener;
        this.originListener = originListener;
    }

    @Override
    protected void onCreate() {
        FrameLayout root = new FrameLayout(getContext());
        root.setBackgroundColor(bgColor);
        pager = new ViewPager(getContext());
        pager.setAdapter(new ImageAdapter());
        pager.setCurrentItem(isInfinite ? urls.size() * (LOOPS / 2) + position : position, false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                position = page % urls.size();
                updateIndicator();
                if (srcViewUpdateListener != null) {
                    srcViewUpdateListener.onSrcViewUpdate(ImageViewerPopupView.this, position);
                }
            }
        });
        root.addView(pager, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (isShowIndicator) {
            indicator = new TextView(getContext());
            indicator.setTextColor(Color.WHITE);
            indicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
            lp.topMargin = dp(40);
            root.addView(indicator, lp);
            updateIndicator();
        }

        LinearLayout buttons = new LinearLayout(getContext());
        if (repeatListener != null) {
            buttons.addView(button("转发", v -> repeatListener.onRepeat(position)));
        }
        if (originListener != null) {
            buttons.addView(button("查看原图", v -> showOrigin()));
        }
        if (isShowSaveBtn) {
            buttons.addView(button("保存", v -> imageLoader.saveImage(getContext(), urls.get(position))));
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END);
        lp.setMargins(dp(16), dp(16), dp(16), dp(32));
        root.addView(buttons, lp);

        addView(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    protected void onDialogWindow(Window window) {
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /** Zooms the viewer out of the thumbnail it was opened from, and back into it on dismiss. */
    @Override
    protected PopupAnimator getPopupAnimator() {
        return new PopupAnimator(getPopupContentView(), getAnimationDuration(), null) {
            @Override
            public void initAnimator() {
                targetView.setAlpha(0f);
                targetView.setScaleX(0.2f);
                targetView.setScaleY(0.2f);
            }

            @Override
            public void animateShow() {
                pivotOnSrcView();
                targetView.animate().alpha(1f).scaleX(1f).scaleY(1f).setDuration(animationDuration).start();
            }

            @Override
            public void animateDismiss() {
                pivotOnSrcView();
                targetView.animate().alpha(0f).scaleX(0.2f).scaleY(0.2f).setDuration(animationDuration).start();
            }
        };
    }

    private void pivotOnSrcView() {
        View content = getPopupContentView();
        int[] src = new int[2];
        int[] own = new int[2];
        srcView.getLocationOnScreen(src);
        content.getLocationOnScreen(own);
        content.setPivotX(src[0] - own[0] + srcView.getWidth() / 2f);
        content.setPivotY(src[1] - own[1] + srcView.getHeight() / 2f);
    }

    private void updateIndicator() {
        if (indicator != null) {
            indicator.setText((position + 1) + "/" + urls.size());
        }
    }

    private void showOrigin() {
        if (originUrls != null && position < originUrls.size()) {
            ImageView current = pager.findViewWithTag(pager.getCurrentItem());
            if (current != null) {
                imageLoader.loadImage(position, originUrls.get(position), current, placeholder());
            }
        }
        originListener.onClickOrigin(position);
    }

    private Drawable placeholder() {
        if (!isShowPlaceholder) {
            return null;
        }
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(placeholderColor == -1 ? Color.rgb(0x55, 0x55, 0x55) : placeholderColor);
        if (placeholderStroke > 0) {
            drawable.setStroke(placeholderStroke, Color.rgb(0x99, 0x99, 0x99));
        }
        if (placeholderRadius > 0) {
            drawable.setCornerRadius(placeholderRadius);
        }
        drawable.setSize(dp(120), dp(120));
        return drawable;
    }

    private TextView button(String text, View.OnClickListener onClick) {
        TextView button = new TextView(getContext());
        button.setText(text);
        button.setTextColor(Color.WHITE);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        button.setPadding(dp(14), dp(6), dp(14), dp(6));
        GradientDrawable background = new GradientDrawable();
        background.setColor(Color.argb(0x99, 0x33, 0x33, 0x33));
        background.setStroke(dp(1), Color.argb(0xCC, 0xFF, 0xFF, 0xFF));
        background.setCornerRadius(dp(4));
        button.setBackground(background);
        button.setOnClickListener(onClick);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.leftMargin = dp(10);
        button.setLayoutParams(lp);
        return button;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private class ImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return isInfinite ? urls.size() * LOOPS : urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int page) {
            final int index = page % urls.size();
            // Each page is a plain ImageView with FIT_CENTER. XPopup's viewer uses a zoomable
            // photo view with pinch-zoom and drag-to-close, and neither exists in this stub.
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setTag(page);
            image.setOnClickListener(v -> dismiss());
            image.setOnLongClickListener(v -> {
                if (longPressListener != null) {
                    longPressListener.onLongPressed(ImageViewerPopupView.this, index);
                }
                return true;
            });
            container.addView(image, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            imageLoader.loadImage(index, urls.get(index), image, placeholder());
            return image;
        }

        @Override
        public void destroyItem(ViewGroup container, int page, Object object) {
            container.removeView((View) object);
        }
    }
}
