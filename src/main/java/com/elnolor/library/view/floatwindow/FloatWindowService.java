/*
 * A bound service that places one image view on the screen through WindowManager and, while
 * limited to this app's foreground, polls once a second to hide or show it. onCreate builds the
 * shared layout params with their initial position. A client reaches the service through
 * LocalBinder, sets the view with addFloatWindow, then calls showFloatWindow, which attaches the
 * view and starts the polling handler. onDestroy stops the polling and detaches the view if it is
 * attached.
 */
package com.elnolor.library.view.floatwindow;

import android.app.ActivityManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;

import java.util.List;

public class FloatWindowService extends Service {


    private static final String TAG = FloatWindowService.class.getSimpleName();
    /**
     * Window size in pixels, written into both width and height on every showFloatWindow call.
     */
    private static final int DEFAULT_WIDTH = 150;
    private static final int DEFAULT_HEIGHT = 150;


    private WindowManager.LayoutParams params;
    private WindowManager windowManager;

    private FloatImageView floatWindow;

    /**
     * Starts as true, so unless showCurrentAppOnly(false) is called the view is hidden whenever
     * this package has no foreground process.
     */
    private boolean showCurrentAppOnly = true;

    /**
     * Self-rescheduling loop on message 1: each run posts itself again one second later. While
     * showCurrentAppOnly is false it only reschedules.
     */
    private Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {

            if(showCurrentAppOnly){//仅显示在当前 应用程序
                if(!checkCurrentAppIsForeground()){//应用程序 已不是 前台，则隐藏 浮窗
                    if(floatWindow != null){
                        hideFloatWindow();
                    }

                }else{//应用程序是前台应用，则显示 浮窗
                    if(floatWindow != null){
                        // Only visibility changes; the view stays attached and reappears where it
                        // was.
                        floatWindow.setVisibility(View.VISIBLE);
                    }
                }
            }

            //每秒检查一次 进程的 状态
            sendEmptyMessageDelayed(1,1000);

        }
    };


    @Override
    public IBinder onBind(Intent intent) {
        return new LocalBinder();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        // getSize fills point with the display size in pixels.
        windowManager.getDefaultDisplay().getSize(point);
        int screenWidth = point.x;
        int screenHeight = point.y;

        params = new WindowManager.LayoutParams();
        params.type = WindowManager.LayoutParams.TYPE_TOAST;
        // With LEFT|TOP gravity, x and y are pixel offsets from the top-left corner.
        params.gravity = Gravity.LEFT | Gravity.TOP;
        params.format = PixelFormat.RGBA_8888;
        // FLAG_NOT_FOCUSABLE leaves key input to the windows beneath the float view.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        //设置浮窗的初始位置在屏幕的最右侧
        params.x = screenWidth;
        // y is measured from the top, so on a 1920-pixel-high screen the view's top edge sits at
        // 960.
        params.y = screenHeight / 2;


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //清除消息
        handler.removeMessages(1);
        // The window token is non-null only while the view is attached, so a view that was never
        // added is not removed.
        if (floatWindow != null && floatWindow.getWindowToken() != null) {
            windowManager.removeView(floatWindow);
        }
    }

    /**
     * 自定义 浮窗布局
     *
     * @param floatWindowView 自定义浮窗 View
     */
    public void addFloatWindow(View floatWindowView) {
        // The cast throws ClassCastException unless the view is a FloatImageView.
        this.floatWindow = (FloatImageView) floatWindowView;
    }

    /**
     * 添加 浮窗
     *
     * @param imageResource
     */
    public void addFloatWindow(int imageResource) {
        // Zero and negative ids are rejected; each valid call builds a new FloatImageView in place
        // of the field.
        if (imageResource > 0) {
            floatWindow = new FloatImageView(this,imageResource);
        } else {
            throw new IllegalArgumentException(" imageId must > 0");
        }
    }

    /**
     * 显示浮窗
     */
    public void showFloatWindow(){
        // Size is reset here, so after a show the params are always DEFAULT_WIDTH by
        // DEFAULT_HEIGHT.
        params.width = DEFAULT_WIDTH;
        params.height = DEFAULT_HEIGHT;
        floatWindow.setParams(params);

        if(showCurrentAppOnly){//如果只是应用程序显示在前面，则添加条件判断
            if(checkCurrentAppIsForeground()){//是前台 就添加，
                // A null token means not yet attached, so repeated calls add the view at most
                // once.
                if(floatWindow.getWindowToken() == null){
                    windowManager.addView(floatWindow, params);
                }
            }else{//不是前台，就隐藏
                // In the background the view is attached already GONE; the polling loop makes it
                // visible once the app is foreground.
                hideFloatWindow();
                if(floatWindow.getWindowToken() == null){
                    windowManager.addView(floatWindow, params);
                }
            }
        }else{
            if (floatWindow.getWindowToken() == null) {
                windowManager.addView(floatWindow, params);
            }
        }

        // Clearing pending messages first keeps a second call from starting a parallel polling
        // chain.
        handler.removeMessages(1);
        handler.sendEmptyMessage(1);
    }

    /**
     * 隐藏浮窗
     */
    public void hideFloatWindow() {
        // GONE keeps the view attached but it takes no space and gets no touches.
        floatWindow.setVisibility(View.GONE);
    }

    /**
     * 把浮窗从屏幕移除
     */
    public void removeFloatWindow(){
        windowManager.removeView(floatWindow);
    }

    /**
     * 是否只显示 应用程序在前台的时候
     * @param currentAppOnly
     */
    public void showCurrentAppOnly(boolean currentAppOnly){
        // With false, a hidden view stays hidden, since neither the polling loop nor
        // showFloatWindow sets it visible.
        showCurrentAppOnly = currentAppOnly;
    }

    /**
     * 检查当前程序是否是前台应用程序
     */
    private boolean checkCurrentAppIsForeground() {
        // Returns true only for a process named exactly as this package with
        // IMPORTANCE_FOREGROUND; a process with a suffixed name does not match.
        List<ActivityManager.RunningAppProcessInfo> appProcesses = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE)).getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {

            //app 已运行在前台
            if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && appProcess.processName.equals(getPackageName())){
                return true;
            }
        }
        return false;
    }


    /**
     * Returned by onBind; a client casts the IBinder to this class to reach the service instance
     * directly.
     */
    class LocalBinder extends Binder {

        public FloatWindowService getService() {
            return FloatWindowService.this;
        }
    }

    /**
     * 设置 监听
     *
     * @param floatWindowListener
     */
    void setOnClickListener(View.OnClickListener floatWindowListener) {
        // Does nothing before a view is set, so the listener must come after addFloatWindow.
        if (floatWindow != null) {
            floatWindow.setOnClickListener(floatWindowListener);
        }
    }

}
