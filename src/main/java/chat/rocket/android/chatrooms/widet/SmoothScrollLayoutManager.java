/*
 * Extends LinearLayoutManager, using the orientation its one-argument constructor sets, so that
 * smoothScrollToPosition runs a LinearSmoothScroller with its own per-pixel speed.
 */
package chat.rocket.android.chatrooms.widet;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 自定义RecyclerView的smoothScrollToPosition滚动速度的LayoutManager
 */
public class SmoothScrollLayoutManager extends LinearLayoutManager{
	public SmoothScrollLayoutManager(Context context) {
		super(context);
	}

	@Override
	public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, final int position) {
		LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
			@Override
			protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
				// The result is milliseconds per pixel, so a smaller value scrolls faster. At 480
				// dpi it is about 0.021 ms, and 1000 px take about 21 ms.
				return 10f / displayMetrics.densityDpi;
			}
		};
		linearSmoothScroller.setTargetPosition(position);
		startSmoothScroll(linearSmoothScroller);

	}
}
