// Stand-in for the PictureSelector fork's com.luck.picture.lib.tools.JumpUtils: opening the image editor.
package com.luck.picture.lib.tools;

import android.content.Context;
import android.graphics.Bitmap;

import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnImageEditResultCallbackListener;

public final class JumpUtils {
    private JumpUtils() {
    }

    /**
     * No image editor exists here: the bitmap is handed back unedited, at once, as the edit's result
     * (null stays null, which the callers report as "no image").
     */
    public static void jumpToEditImage(Context context, Bitmap bitmap, OnImageEditResultCallbackListener<Bitmap> listener) {
        listener.onResult(bitmap, new LocalMedia());
    }
}
