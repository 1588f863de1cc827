/*
 * Draws a repeated, tilted text pattern over an activity's whole content area. One shared
 * Watermark holds the text, color, size and rotation set through chained setters. show copies
 * those values into a new WatermarkDrawable and makes it the background of a full-size FrameLayout
 * appended to android.R.id.content, so it is drawn above the existing content. Changing settings
 * later does not alter overlays already shown, since each drawable keeps its own copies, and every
 * show call adds one more overlay.
 */
package chat.rocket.android.util.watermark;

import android.app.Activity;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import chat.rocket.android.R;
import chat.rocket.android.util.DisplayUtil;

public class Watermark {
    private static Watermark sInstance;
    private String mText = "";
    /** Null until setTextColor: the watermark then takes the app's color_99_30. */
    private Integer mTextColor;
    /**
     * Size in sp, converted to pixels with DisplayUtil.sp2px only when drawing.
     */
    private float mTextSize = 12;
    /**
     * Degrees handed to Canvas.rotate; the default -25 tilts rows counterclockwise on screen.
     */
    private float mRotation = -25;

    private Watermark() {
    }

    /**
     * Creates the shared instance on first use. The setters return it so calls chain, e.g.
     * getInstance().setText(name).setRotation(-30).show(activity).
     */
    public static Watermark getInstance() {
        if (sInstance == null) {
            synchronized (Watermark.class) {
                sInstance = new Watermark();
            }
        }
        return sInstance;
    }

    public Watermark setText(String text) {
        mText = text;
        return sInstance;
    }

    public Watermark setTextColor(int textColor) {
        mTextColor = textColor;
        return sInstance;
    }

    public Watermark setTextSize(float textSize) {
        mTextSize = textSize;
        return sInstance;
    }

    public Watermark setRotation(float rotation) {
        mRotation = rotation;
        return sInstance;
    }

    public void show(Activity activity) {
        show(activity, mText);
    }

    /**
     * The text argument applies to this overlay only and leaves mText unchanged.
     */
    public void show(Activity activity, String text) {
        WatermarkDrawable drawable = new WatermarkDrawable();
        drawable.mText = text;
        drawable.mTextColor = mTextColor != null ? mTextColor : activity.getResources().getColor(R.color.color_99_30);
        drawable.mTextSize = mTextSize;
        drawable.mRotation = mRotation;

        ViewGroup rootGroup = activity.findViewById(android.R.id.content);
        FrameLayout roof = new FrameLayout(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        roof.setLayoutParams(lp);
        roof.setBackground(drawable);
        rootGroup.addView(roof);
    }

    private class WatermarkDrawable extends Drawable {
        private String mText;
        private float mRotation;
        private float mTextSize;
        private int mTextColor;
        private Paint mPaint = new Paint();

        @Override
        public void draw(Canvas canvas) {
            // Bounds right and bottom serve as width and height, which holds when the bounds start
            // at 0,0 as a view background's do.
            int rectWidth = getBounds().right;
            int rectHeight = getBounds().bottom;
            // Rows are spread along the diagonal because the canvas is rotated, so the tilted
            // pattern still reaches the corners. For 1080x1920 the diagonal is about 2202,
            // yInterval is 220, and rows fall at 220, 440 and so on up to 2200, giving 10 rows.
            int diag = (int) Math.sqrt(rectWidth * rectWidth + rectHeight * rectHeight);
            mPaint.setColor(mTextColor);
            mPaint.setTextSize(DisplayUtil.sp2px(mTextSize));
            mPaint.setAntiAlias(true);
            float textWidth = mPaint.measureText(mText);
            // Empty text measures 0, and a zero width would make the inner loop's step 0, so it
            // would never end; drawing stops here instead.
            if (textWidth <= 0) {
                return;
            }

            canvas.drawColor(Color.TRANSPARENT);
            canvas.rotate(mRotation);
            int yInterval = diag / 10;
            int textYOffset = yInterval;
            int rowCount = 0;

            // Odd rows are shifted by one text width to stagger the pattern
            while (textYOffset <= diag) {
                // Rows start one full width left of the origin so the rotated rows still cover the
                // left edge. Each step is two text widths, leaving a one-width gap. With textWidth
                // 100 and width 1080, even rows draw at -1080, -880 and so on, and odd rows at
                // -980, -780 and so on.
                float xOffset = -rectWidth + (rowCount % 2) * textWidth;
                rowCount++;
                while (xOffset < rectWidth) {
                    canvas.drawText(mText, xOffset, textYOffset, mPaint);
                    xOffset = xOffset + textWidth * 2;
                }
                textYOffset = textYOffset + yInterval;
            }
            canvas.save();
            canvas.restore();
        }

        @Override
        public void setAlpha(int alpha) {

        }

        @Override
        public void setColorFilter(ColorFilter cf) {

        }

        @Override
        public int getOpacity() {
            // TRANSLUCENT tells the framework that whatever lies behind the drawable must still be
            // drawn.
            return PixelFormat.TRANSLUCENT;
        }
    }
}
