package chat.rocket.android.util;

import android.view.View;

/**
 * Told by {@link DoubleClick} whether a view was tapped once or twice in a row.
 */
public interface OnDoubleClickListener {

    void OnSingleClick(View v);

    void OnDoubleClick(View v);
}
