package com.elnolor.library.tool;

import android.content.Context;

/**
 * dp to pixel conversion.
 */
public class PXTODPUtil {

    private PXTODPUtil() {
    }

    /** {@code dpValue} dp in pixels on this screen, rounded. */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
