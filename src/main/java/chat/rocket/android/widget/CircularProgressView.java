/*
 * Draws a progress ring: a full track circle, with an arc on top whose sweep grows with the
 * progress value. setProgress clamps the value and asks for a redraw. onDraw finds the largest
 * square inside the padding, centres it, and draws both arcs in that square.
 */
package chat.rocket.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import chat.rocket.android.R;

/**
 * A ring that fills clockwise from the top with the progress, 0 to 100 (an upload's progress).
 */
public class CircularProgressView extends View {

    /**
     * progress is read as a share of this value; for example, 50 sweeps 180 degrees.
     */
    private static final int MAX = 100;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    /**
     * Stays within 0..MAX once set. It starts at 0, so a new view shows only the track.
     */
    private int progress;

    public CircularProgressView(Context context) {
        super(context);
        init();
    }

    public CircularProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CircularProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Both paints use the same stroke width, so the arc lies exactly over the track.
     */
    private void init() {
        float stroke = getResources().getDimension(R.dimen.circular_progress_stroke);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(ContextCompat.getColor(getContext(), R.color.circular_progress_track));
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(stroke);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
        progressPaint.setColor(ContextCompat.getColor(getContext(), R.color.circular_progress_fill));
    }

    /** Sets the progress, clamped to 0..100, and redraws. */
    public void setProgress(int progress) {
        // For example, -5 becomes 0 and 130 becomes 100.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Insetting the oval by half the stroke width keeps the whole stroke inside the square.
        // Without it, the outer half of the stroke would be drawn past the square's edge.
        float half = trackPaint.getStrokeWidth() / 2f;
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // For example, a 100 by 60 content area gives a 60 square placed 20 in from the left
        // padding.
        float size = Math.min(width, height);
        float left = getPaddingLeft() + (width - size) / 2f;
        float top = getPaddingTop() + (height - size) / 2f;
        oval.set(left + half, top + half, left + size - half, top + size - half);
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // The arc starts at -90 degrees, the top, and sweeps clockwise; at 25 the sweep is 360 ×
        // 25 / 100 = 90 degrees, a quarter of the ring. Multiplying by 360f first makes the
        // division a float division, so the fraction is not truncated.
        canvas.drawArc(oval, -90, 360f * progress / MAX, false, progressPaint);
    }
}
