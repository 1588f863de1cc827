// Stand-in for the com.mhy.camra camera library, a device library that no registry serves: receives what the camera screens took: media file paths, or a photo.
package com.mhy.camra.btton.listener;

import android.graphics.Bitmap;

import java.util.List;

public interface OnSelectMediaListener {
    void onSelectMedia(List<String> paths);

    void onSelectPhoto(Bitmap bitmap);
}
