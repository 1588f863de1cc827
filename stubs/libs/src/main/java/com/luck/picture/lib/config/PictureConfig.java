// Stand-in for PictureSelector's com.luck.picture.lib.config.PictureConfig: the selection modes and request code the app uses.
package com.luck.picture.lib.config;

public final class PictureConfig {
    /** One item may be picked. */
    public static final int SINGLE = 1;
    /** Several items may be picked. */
    public static final int MULTIPLE = 2;
    /** The request code the app passes to forResult for the chat room's gallery. */
    public static final int CHOOSE_REQUEST = 188;

    private PictureConfig() {
    }
}
