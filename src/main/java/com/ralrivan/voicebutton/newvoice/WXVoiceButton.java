/*
 * Draws a filled circle whose colour shows whether releasing would cancel the recording.
 * setCancel() swaps the paint colour and redraws only when the state really changes, and onDraw()
 * fits the circle to the smaller side of the view.
 */
package com.ralrivan.voicebutton.newvoice;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import chat.rocket.android.R;

/**
 * The round button in the recording dialog: grey while recording, red while releasing would
 * cancel the recording.
 */
public class WXVoiceButton extends View {

    /**
     * A single paint whose colour updateColor() rewrites. Anti-aliasing smooths the circle's edge.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean cancel;

    public WXVoiceButton(Context context) {
        super(context);
        // Setting the colour in each constructor means the first draw already uses the recording
        // colour.
        updateColor();
    }

    public WXVoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        updateColor();
    }

    public WXVoiceButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        updateColor();
    }

    /** Shows the cancel state (true) or the recording state (false). */
    public void setCancel(boolean cancel) {
        // Skips redundant repaints when the state is unchanged.
        if (this.cancel != cancel) {
            this.cancel = cancel;
            updateColor();
            invalidate();
        }
    }

    private void updateColor() {
        paint.setColor(ContextCompat.getColor(getContext(),
                cancel ? R.color.voice_button_cancel : R.color.voice_button_recording));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The circle is centred and fits the smaller side, so a 200×120 view draws radius 60 at
        // (100, 60).
        float radius = Math.min(getWidth(), getHeight()) / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, paint);
    }
}
