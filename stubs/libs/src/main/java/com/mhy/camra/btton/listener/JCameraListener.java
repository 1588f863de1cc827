// Stand-in for the com.mhy.camra camera library, a device library that no registry serves: the camera view's capture callbacks: a still picture, or a recorded video with its first frame.
package com.mhy.camra.btton.listener;

import android.graphics.Bitmap;

public interface JCameraListener {
    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);
}
