package chat.rocket.android.chatrooms.dialog;

import android.content.res.Resources;

/**
 * dp to px at the screen's density.
 */
public class Utility {

    public static int dip2px(float dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
    }
}
