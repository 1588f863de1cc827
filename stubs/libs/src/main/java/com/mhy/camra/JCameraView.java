// Stand-in for the com.mhy.camra camera library, a device library that no registry serves: the camera view. A plain FrameLayout with no camera behind it: it keeps its settings and listeners and never delivers a picture or a video.
package com.mhy.camra;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.mhy.camra.btton.listener.ClickListener;
import com.mhy.camra.btton.listener.ErrorListener;
import com.mhy.camra.btton.listener.JCameraListener;

public class JCameraView extends FrameLayout {
    private String saveVideoPath;
    private int features;
    private int maxDuration;
    private int mediaQuality;
    private boolean flashLightEnable;
    private ErrorListener errorListener;
    private JCameraListener jCameraListener;
    private ClickListener leftClickListener;
    private ClickListener rightClickListener;

    public JCameraView(Context context) {
        super(context);
    }

    public JCameraView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public JCameraView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The folder where recordings would be saved. */
    public void setSaveVideoPath(String path) {
        this.saveVideoPath = path;
    }

    /** What the shutter button does (capture, record, or both). */
    public void setFeatures(int features) {
        this.features = features;
    }

    /** Longest recording, as the caller counts it. */
    public void setMaxDuration(int maxDuration) {
        this.maxDuration = maxDuration;
    }

    /** Recording bit rate. */
    public void setMediaQuality(int quality) {
        this.mediaQuality = quality;
    }

    public void setFlashLightEnable(boolean enable) {
        this.flashLightEnable = enable;
    }

    public void setErrorListener(ErrorListener listener) {
        this.errorListener = listener;
    }

    public void setJCameraLisenter(JCameraListener listener) {
        this.jCameraListener = listener;
    }

    public void setLeftClickListener(ClickListener listener) {
        this.leftClickListener = listener;
    }

    public void setRightClickListener(ClickListener listener) {
        this.rightClickListener = listener;
    }
}
