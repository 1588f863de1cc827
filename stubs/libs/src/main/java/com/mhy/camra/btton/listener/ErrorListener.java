// Stand-in for the com.mhy.camra camera library, a device library that no registry serves: the camera view's error callbacks.
package com.mhy.camra.btton.listener;

public interface ErrorListener {
    void onError();

    void AudioPermissionError();
}
