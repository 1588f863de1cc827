// Stand-in for the com.mhy.camra camera library, a device library that no registry serves: the one place where the listener for the camera screens' result is kept.
package com.mhy.camra.btton.listener;

public final class MediaTempListener {
    /** The listener that receives the next result, or null. */
    public static OnSelectMediaListener listener;

    private MediaTempListener() {
    }

    public static void release() {
        listener = null;
    }
}
