/*
 * Centre-crops a bitmap to the requested size, then paints it through a rounded-rectangle path
 * into a new bitmap, so the flagged corners come out transparent and the others stay square. Glide
 * tells transformations apart by updateDiskCacheKey, equals and hashCode, and all three fold in
 * the radius and the four corner flags through cornerBits. Two instances with the same radius and
 * corners therefore share cached results. The flags are mutable and feed that key, so changing
 * them with setNeedCorner changes the transform's cache identity.
 */
package chat.rocket.android.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A Glide transformation that centre-crops the image and rounds the corners chosen with
 * {@link #setNeedCorner} (all four by default) with the given radius in pixels.
 */
public class RoundedCornersTransform extends BitmapTransformation {

    private static final String ID = "chat.rocket.android.widget.RoundedCornersTransform";

    private final float radius;
    private boolean leftTop = true;
    private boolean rightTop = true;
    private boolean leftBottom = true;
    private boolean rightBottom = true;

    public RoundedCornersTransform(Context context, int radius) {
        this.radius = radius;
    }

    /** Chooses which corners are rounded; the others stay square. */
    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap source = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        int width = source.getWidth();
        int height = source.getHeight();
        // The output takes the cropped size from the pool, and setHasAlpha keeps the pixels
        // outside the path transparent rather than opaque.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // Each radius is either the full radius or 0. For example, radius 12 with
        // setNeedCorner(true, true, false, false) gives {12,12,12,12,0,0,0,0}: the top is rounded
        // and the bottom is square.
        float lt = leftTop ? radius : 0;
        float rt = rightTop ? radius : 0;
        float rb = rightBottom ? radius : 0;
        float lb = leftBottom ? radius : 0;
        // addRoundRect reads x,y radius pairs clockwise from top-left (top-left, top-right,
        // bottom-right, bottom-left), which is why rb comes before lb in the array.
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, width, height),
                new float[]{lt, lt, rt, rt, rb, rb, lb, lb}, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    /**
     * Packs the flags into four distinct bits (leftTop 8, rightTop 4, leftBottom 2, rightBottom
     * 1), so each of the 16 combinations gets its own value: all four give 15, top corners only
     * give 12.
     */
    private int cornerBits() {
        return (leftTop ? 8 : 0) | (rightTop ? 4 : 0) | (leftBottom ? 2 : 0) | (rightBottom ? 1 : 0);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID.getBytes(Charset.forName("UTF-8")));
        // The 8 bytes hold exactly the 4-byte float radius followed by the 4-byte int corner bits.
        messageDigest.update(ByteBuffer.allocate(8).putFloat(radius).putInt(cornerBits()).array());
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransform)) {
            return false;
        }
        RoundedCornersTransform other = (RoundedCornersTransform) o;
        return other.radius == radius && other.cornerBits() == cornerBits();
    }

    @Override
    public int hashCode() {
        // Mixes the same two values that equals compares, so equal transforms hash alike.
        return ID.hashCode() * 31 + Float.floatToIntBits(radius) * 17 + cornerBits();
    }
}
