/*
 * Counts the shown text up from 0 to a target number, using a ValueAnimator, and whole numbers or
 * two decimals are chosen by isInt. The setters return the view so calls can chain, and each one
 * only stores state (duration, number, isInt, endListener). start() reads that state, so
 * everything must be set before it runs. Every animation frame goes through show(), and the end of
 * the animation shows the exact target and then tells the listener. The int overloads widen to
 * float, so a single method stores the target.
 */
package com.elnolor.library.view.boundnumber;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * A TextView that counts up from zero to a number when started: whole numbers for an int target,
 * two decimals for a float one. Use: {@code view.withNumber(1280).setDuration(1500).start()}.
 */
public class RiseNumberTextView extends AppCompatTextView implements RiseNumberBase {

    /** Told when the counting reaches the number. */
    public interface EndListener {
        void onEndFinish();
    }

    /**
     * In milliseconds, and applied to each animator that start() creates.
     */
    private long duration = 1500;
    private float number;
    /**
     * Picks the format show() uses: true truncates to an integer, false prints two decimals.
     */
    private boolean isInt = true;
    private EndListener endListener;

    public RiseNumberTextView(Context context) {
        super(context);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RiseNumberTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public RiseNumberTextView setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public RiseNumberTextView withNumber(int number) {
        return withNumber(number, true);
    }

    @Override
    public RiseNumberTextView withNumber(float number) {
        // A float target is shown with two decimals, so 3.5f ends as "3.50".
        return withNumber(number, false);
    }

    @Override
    public RiseNumberTextView withNumber(int number, boolean isInt) {
        // The widening lets a single overload hold the stored state.
        return withNumber((float) number, isInt);
    }

    @Override
    public RiseNumberTextView withNumber(float number, boolean isInt) {
        this.number = number;
        this.isInt = isInt;
        return this;
    }

    @Override
    public void setOnEnd(EndListener callback) {
        this.endListener = callback;
    }

    @Override
    public void start() {
        // The animator always starts at 0, so a negative target counts down from 0.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, number);
        animator.setDuration(duration);
        animator.addUpdateListener(animation -> show((Float) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Writes the exact target once more, because the last frame's value need not equal
                // it.
                show(number);
                if (endListener != null) {
                    endListener.onEndFinish();
                }
            }
        });
        animator.start();
    }

    private void show(float value) {
        // The int cast truncates toward zero, so 12.9 shows as "12". The decimal separator follows
        // the device locale, so a German locale shows "12,50".
        setText(isInt ? String.valueOf((int) value) : String.format(Locale.getDefault(), "%.2f", value));
    }
}
