package chat.rocket.android.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import chat.rocket.android.R;

/**
 * Group headers for a vertical list: a band with the group's title above the first row of each
 * group, the current group's band staying pinned at the top while its rows scroll under it and
 * pushed up by the next group's band. The callback names each row's group; rows of group "-1"
 * get no band. {@code data} holds one element per adapter position.
 */
public class StickyItemDecoration extends RecyclerView.ItemDecoration {

    /** Names the group of an adapter position and the title shown on its band. */
    public interface DecorationCallback {
        String getGroupId(int position);

        String getGroupFirstLine(int position);
    }

    private static final String NO_GROUP = "-1";

    private final List<?> data;
    private final DecorationCallback callback;
    private final int headerHeight;
    private final int textPadding;
    private final Paint backgroundPaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public StickyItemDecoration(List<?> data, Context context, DecorationCallback callback) {
        this.data = data;
        this.callback = callback;
        headerHeight = context.getResources().getDimensionPixelSize(R.dimen.sticky_header_height);
        textPadding = context.getResources().getDimensionPixelSize(R.dimen.sticky_header_padding);
        backgroundPaint.setColor(ContextCompat.getColor(context, R.color.sticky_header_background));
        textPaint.setColor(ContextCompat.getColor(context, R.color.sticky_header_text));
        textPaint.setTextSize(context.getResources().getDimension(R.dimen.sticky_header_text_size));
    }

    private boolean inRange(int position) {
        return position >= 0 && position < data.size();
    }

    private boolean hasGroup(int position) {
        return inRange(position) && !NO_GROUP.equals(callback.getGroupId(position));
    }

    private boolean isFirstInGroup(int position) {
        if (!hasGroup(position)) {
            return false;
        }
        return position == 0 || !callback.getGroupId(position).equals(callback.getGroupId(position - 1));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (isFirstInGroup(parent.getChildAdapterPosition(view))) {
            outRect.top = headerHeight;
        }
    }

    @Override
    public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (!hasGroup(position)) {
                continue;
            }
            if (i == 0) {
                // the band of the topmost visible group stays pinned, pushed up by the next band
                int bottom = Math.max(headerHeight, child.getTop());
                int next = position + 1;
                if (inRange(next) && isFirstInGroup(next) && child.getBottom() < bottom) {
                    bottom = child.getBottom();
                }
                drawHeader(c, left, right, bottom, callback.getGroupFirstLine(position));
            } else if (isFirstInGroup(position)) {
                drawHeader(c, left, right, child.getTop(), callback.getGroupFirstLine(position));
            }
        }
    }

    private void drawHeader(Canvas c, int left, int right, int bottom, String title) {
        int top = bottom - headerHeight;
        c.drawRect(left, top, right, bottom, backgroundPaint);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float baseline = top + (headerHeight - metrics.bottom - metrics.top) / 2f;
        c.drawText(title == null ? "" : title, left + textPadding, baseline, textPaint);
    }
}
