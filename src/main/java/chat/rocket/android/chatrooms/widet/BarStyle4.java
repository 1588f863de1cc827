/*
 * A title bar built on MtBar. layoutRes names the layout, and onViewInflated looks up the left
 * image, left text, right text, title and divider views, then hides the divider. The public
 * methods set the text, visibility and click listeners of those views and rely on the fields that
 * onViewInflated assigns. One nested listener lets the right text show a label chosen by an
 * integer state. Another drops any click that comes within a second of the last accepted one.
 */
package chat.rocket.android.chatrooms.widet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import chat.rocket.android.R;
import chat.rocket.android.main.widet.MtBar;

import java.util.Calendar;
import java.util.Map;

public class BarStyle4 extends MtBar {
    public TextView tvTitle;
    private ImageView imgLeft;
    private TextView tvLeft;
    private TextView tvRight;
    private View divider;

    public BarStyle4(Context context) {
        super(context);
    }

    public BarStyle4(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarStyle4(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BarStyle4(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected int layoutRes() {
        return R.layout.app_layout_bar_style4;
    }

    @Override
    protected void onViewInflated(final View view) {
        imgLeft = view.findViewById(R.id.bar4_img_left);
        tvLeft = view.findViewById(chat.rocket.android.dev.R.id.bar4_tv_left);
        tvRight = view.findViewById(chat.rocket.android.dev.R.id.bar4_tv_right);
        tvTitle = view.findViewById(chat.rocket.android.dev.R.id.bar4_tv_tilte);
        divider = view.findViewById(R.id.bar4_divider);
        hideDivider();
    }

    public void displayLeft(int drawableRes) {
        // A null listener replaces any earlier click listener on the image with none.
        displayLeft(drawableRes, null);
    }

    public void displayLeft(int drawableRes, final OnClickListener onClickListener) {
        imgLeft.setImageResource(drawableRes);
        imgLeft.setVisibility(VISIBLE);
        imgLeft.setOnClickListener(onClickListener);
    }

    /**
     * The left text and the left image are alternatives: showing the text hides the image.
     */
    public void displayTvLeft(String title, OnClickListener onClickListener) {
        tvLeft.setVisibility(VISIBLE);
        imgLeft.setVisibility(GONE);
        tvLeft.setText(title);
        tvLeft.setOnClickListener(onClickListener);
    }

    public void displayRight(String title) {
        displayRight(title, null);
    }

    public void displayRight(String title, final OnClickListener onClickListener) {
        tvRight.setText(title);
        tvRight.setVisibility(VISIBLE);
        tvRight.setOnClickListener(onClickListener);
    }

    /**
     * Swaps only the listener and leaves the right text's label and visibility as they are.
     */
    public void displayRight(final OnClickListener onClickListener) {
        tvRight.setOnClickListener(onClickListener);
    }

    /**
     * The text view and state map are wired into the listener before setState(defaultState), so
     * the default label is written at once. With states {0:"Edit", 1:"Done"} and default 0, the
     * view shows "Edit", and a later setState(1) shows "Done". A null listener leaves the right
     * view untouched.
     */
    public void displayRight(final Map<Integer, CharSequence> states, int defaultState, final OnStateClickedListener onClickListener) {
        if (onClickListener != null) {
            onClickListener.textView = tvRight;
            onClickListener.stateTexts = states;
            tvRight.setVisibility(VISIBLE);
            tvRight.setOnClickListener(onClickListener);
            onClickListener.setState(defaultState);
        }
    }

    public void hideRight() {
        // INVISIBLE keeps the view's space in the layout, unlike the GONE used for the divider.
        tvRight.setVisibility(INVISIBLE);
    }

    public void showRight() {
        tvRight.setVisibility(VISIBLE);
    }

    public void setTitle(CharSequence title) {
        tvTitle.setText(title);
    }

    public void setTitle(int stringRes) {
        tvTitle.setText(stringRes);
    }

    public void hideDivider() {
        divider.setVisibility(GONE);
    }

    public void showDivider() {
        divider.setVisibility(VISIBLE);
    }

    /**
     * Static, so it needs no bar instance. The bar may still reach its private textView field
     * because it is the enclosing class. state stays 0 until setState is called.
     */
    public static abstract class OnStateClickedListener implements OnClickListener {
        int state;
        Map<Integer, CharSequence> stateTexts;
        private TextView textView;

        @Override
        public final void onClick(View v) {
            onClick(state, v);
        }

        public void setState(int state) {
            this.state = state;
            if (stateTexts != null && textView != null) {
                // A state missing from the map gives null here, which leaves the text view empty.
                textView.setText(stateTexts.get(state));
            }
        }

        public abstract void onClick(int state, View v);
    }

    public TextView getRightTextView() {
        return tvRight;
    }

    /**
     * Inner (non-static), so instances are created through a BarStyle4 instance. lastClickTime
     * starts at 0, so the first click always passes. Clicks at t, t+500 and t+1200 ms run
     * onNoDoubleClick for the first and third only, because 1200 > 1000 and 500 is not.
     */
    public abstract class NoDoubleClickListener implements OnClickListener {
        public static final int MIN_CLICK_DELAY_TIME = 1000;

        private long lastClickTime = 0;

        @Override
        public void onClick(View v) {
            long currentTime = Calendar.getInstance().getTimeInMillis();
            if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                lastClickTime = currentTime;
                onNoDoubleClick(v);
            }
        }

        protected abstract void onNoDoubleClick(View v);

    }
}
