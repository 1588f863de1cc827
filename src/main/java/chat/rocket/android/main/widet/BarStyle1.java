/*
 * A bar made of a title text, optional left and right icons, left and right focus views, and a
 * bottom divider, all taken from app_layout_bar_style1. MtBar inflates that layout and then calls
 * onViewInflated, which caches the child views. Every other method only changes visibility, image,
 * text, colour or click listener on those cached views, so none of them may run before inflation
 * finishes.
 */
package chat.rocket.android.main.widet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import chat.rocket.android.R;

public class BarStyle1 extends MtBar {
    public ImageView imgLeft;
    public TextView tvTitle;
    private ImageView imgRight;
    private View leftFocus;
    private View rightFocus;
    private View bottomDivider;

    public BarStyle1(Context context) {
        super(context);
    }

    public BarStyle1(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarStyle1(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BarStyle1(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onViewInflated(View view) {
        imgLeft = (ImageView) view.findViewById(R.id.bar1_img_left);
        imgRight = (ImageView) view.findViewById(R.id.bar1_img_right);
        tvTitle = (TextView) view.findViewById(R.id.bar1_tv_tilte);
        leftFocus = view.findViewById(R.id.bar1_left_focus);
        rightFocus = view.findViewById(R.id.bar1_right_focus);
        bottomDivider = view.findViewById(R.id.bar1_bottom_divider);
    }

    public void displayLeft(int resourceId) {
        displayLeft(resourceId, null);
    }

    /**
     * Passing null, as the one-argument overload does, replaces any earlier click listener with
     * none.
     */
    public void displayLeft(int resourceId, OnClickListener l) {
        imgLeft.setImageResource(resourceId);
        imgLeft.setVisibility(View.VISIBLE);
        imgLeft.setOnClickListener(l);
    }

    public void displayRight(int resourceId) {
        displayRight(resourceId, null);
    }

    public void displayRight(int resourceId, OnClickListener l) {
        imgRight.setImageResource(resourceId);
        imgRight.setVisibility(View.VISIBLE);
        imgRight.setOnClickListener(l);
    }

    /**
     * INVISIBLE keeps the icon's space in the layout, unlike the GONE used by the focus and
     * divider methods.
     */
    public void hideRight() {
        imgRight.setVisibility(View.INVISIBLE);
    }

    public void showRight() {
        imgRight.setVisibility(View.VISIBLE);
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setTextColor(int color) {
        tvTitle.setTextColor(color);
    }

    public void setTitle(int resource) {
        tvTitle.setText(resource);
    }

    /**
     * Only the left focus view is null-checked, so a layout without it is tolerated here. The
     * right focus and divider methods assume their views exist.
     */
    public void displayLeftFocus() {
        if (leftFocus != null)
            leftFocus.setVisibility(View.VISIBLE);
    }

    public void hideLeftFocus() {
        if (leftFocus != null)
            leftFocus.setVisibility(View.GONE);
    }

    public void displayRightFocus() {
        // bringToFront moves the view to the top of its parent's drawing order, so it is drawn
        // over overlapping siblings.
        rightFocus.setVisibility(View.VISIBLE);
        rightFocus.bringToFront();
    }

    public void hideRightFocus() {
        rightFocus.setVisibility(View.GONE);
    }

    public void showBottomDivider() {
        bottomDivider.setVisibility(View.VISIBLE);
        bottomDivider.bringToFront();
    }

    public void hideBottomDivider() {
        bottomDivider.setVisibility(View.GONE);
    }

    @Override
    protected int layoutRes() {
        return R.layout.app_layout_bar_style1;
    }
}
