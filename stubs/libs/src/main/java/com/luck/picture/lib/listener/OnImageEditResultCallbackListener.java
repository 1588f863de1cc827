// Stand-in for the PictureSelector fork's com.luck.picture.lib.listener.OnImageEditResultCallbackListener: the result of an image edit.
package com.luck.picture.lib.listener;

import com.luck.picture.lib.entity.LocalMedia;

public interface OnImageEditResultCallbackListener<T> {
    /** result is the edited image, or null when none was obtained. */
    void onResult(T result, LocalMedia media);

    void onCancel();
}
