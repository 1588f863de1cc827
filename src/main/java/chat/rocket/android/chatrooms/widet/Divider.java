package chat.rocket.android.chatrooms.widet;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decorations for RecyclerViews, built by the two factories: {@link #generalGridSpace} puts
 * spaces between the cells of a grid, {@link #generalRvDividerPlus} draws a drawable between the
 * rows (or columns) of a list.
 */
public class Divider extends RecyclerView.ItemDecoration {

    /** Tells which adapter positions get no divider. */
    public interface IgnoreDelegate {
        boolean isIgnore(int position);
    }

    private static final int VERTICAL = 1;

    private final boolean grid;
    // grid mode
    private int spanCount;
    private int hSpace;
    private int vSpace;
    private boolean includeEdge;
    // list mode
    private int orientation;
    private Drawable drawable;
    private IgnoreDelegate ignoreDelegate;

    private Divider(int spanCount, int hSpace, int vSpace, boolean includeEdge) {
        this.grid = true;
        this.spanCount = spanCount;
        this.hSpace = hSpace;
        this.vSpace = vSpace;
        this.includeEdge = includeEdge;
    }

    private Divider(Drawable drawable, int orientation, IgnoreDelegate ignoreDelegate) {
        this.grid = false;
        this.drawable = drawable;
        this.orientation = orientation;
        this.ignoreDelegate = ignoreDelegate;
    }

    /**
     * Spaces for a grid of {@code spanCount} columns: {@code hSpace} pixels between columns,
     * {@code vSpace} pixels between rows; with {@code includeEdge} also around the outer cells.
     */
    public static Divider generalGridSpace(int spanCount, int hSpace, int vSpace, boolean includeEdge) {
        return new Divider(spanCount, hSpace, vSpace, includeEdge);
    }

    /**
     * A divider of the drawable {@code drawableRes} after each row ({@code orientation} 1,
     * vertical list) or each column (0, horizontal list), except after the last item and the
     * positions {@code ignoreDelegate} ignores.
     */
    public static Divider generalRvDividerPlus(Context context, int orientation, int drawableRes, IgnoreDelegate ignoreDelegate) {
        return new Divider(ContextCompat.getDrawable(context, drawableRes), orientation, ignoreDelegate);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        if (grid) {
            int column = position % spanCount;
            if (includeEdge) {
                outRect.left = hSpace - column * hSpace / spanCount;
                outRect.right = (column + 1) * hSpace / spanCount;
                if (position < spanCount) {
                    outRect.top = vSpace;
                }
                outRect.bottom = vSpace;
            } else {
                outRect.left = column * hSpace / spanCount;
                outRect.right = hSpace - (column + 1) * hSpace / spanCount;
                if (position >= spanCount) {
                    outRect.top = vSpace;
                }
            }
            return;
        }
        if (!hasDivider(parent, position)) {
            return;
        }
        if (orientation == VERTICAL) {
            outRect.bottom = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;
        } else {
            outRect.right = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (grid || drawable == null) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || !hasDivider(parent, position)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == VERTICAL) {
                int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
                int size = drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;
                drawable.setBounds(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + size);
            } else {
                int left = child.getRight() + params.rightMargin + Math.round(child.getTranslationX());
                int size = drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1;
                drawable.setBounds(left, parent.getPaddingTop(), left + size, parent.getHeight() - parent.getPaddingBottom());
            }
            drawable.draw(c);
        }
    }

    private boolean hasDivider(RecyclerView parent, int position) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        if (adapter != null && position >= adapter.getItemCount() - 1) {
            return false;
        }
        return ignoreDelegate == null || !ignoreDelegate.isIgnore(position);
    }
}
