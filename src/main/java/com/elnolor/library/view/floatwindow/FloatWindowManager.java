package com.elnolor.library.view.floatwindow;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.View;

/**
 * 该管理类是单例的
 */
public class FloatWindowManager {

    private static final String TAG = FloatWindowManager.class.getSimpleName();
    /**
     * Created only once: the application context of the first getInstance call does the binding, and later
     * contexts are ignored.
     */
    private static FloatWindowManager INSTANCE;
    private FloatWindowService floatWindowService;
    private int imageId;
    private View.OnClickListener listener;

    /**
     * 监听 Service 连接成功和离开情况
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            //获取对应 Service 的 实例， 通过该实例获取 Service 的引用
            final FloatWindowService.LocalBinder localBinder = (FloatWindowService.LocalBinder) binder;
            // Until this runs, floatWindowService stays null, and every method except
            // addFloatWindow needs it to be non-null.
            floatWindowService = localBinder.getService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            //移除 Handler 中的 消息
            handler.removeMessages(1);
        }
    };

    /**
     * Retries every second until the service connects, then adds the window with the last stored
     * image id and listener.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (floatWindowService != null) {//如果 Service 已连接，则直接添加 FloatWindow
                addFloatWindow(imageId, listener);
            } else {
                sendEmptyMessageDelayed(1,1000);//如果 Service 还未连接，则延时 1 秒 再进行添加
            }
        }
    };

    /**
     * 单例
     * @param context
     * @return
     */
    public static FloatWindowManager getInstance(Context context) {
        if(INSTANCE == null){
            INSTANCE = new FloatWindowManager(context);
        }
        return INSTANCE;
    }

    /**
     * 启动 FloatWindow
     * @param context
     */
    private FloatWindowManager(Context context) {
        Intent startIntent = new Intent(context,FloatWindowService.class);
        context.getApplicationContext().bindService(startIntent, serviceConnection, Context.BIND_AUTO_CREATE);//通过绑定方式  启动 FloatWindowService

    }

    /**
     * 向 FloatWindowService 添加浮窗
     * @param resourceId 浮窗  图片 资源Id
     * @param listener 浮窗  点击 监听
     */
    public void addFloatWindow(int resourceId,  View.OnClickListener listener){
        // These are stored before the null check so that the delayed retry uses the latest
        // arguments.
        this.imageId = resourceId;
        this.listener = listener;

        if (floatWindowService != null) {
            floatWindowService.addFloatWindow(resourceId);
            // The window must exist before this call, because the service ignores a listener while
            // it has no window.
            floatWindowService.setOnClickListener(listener);
            floatWindowService.showFloatWindow();
        } else {
            handler.sendEmptyMessageDelayed(1, 1000);//如果Service 还没有被启动， 则延时 1 秒 再 进行添加
        }
    }

    /**
     * 隐藏浮窗
     */
    public void hideFloatWindow() {
       // Call this only after the service has connected.
       floatWindowService.hideFloatWindow();
    }

    /**
     * 移除浮窗
     */
    public void removeFloatWindow() {
        floatWindowService.removeFloatWindow();
    }

    /**
     * 是否是前台 显示
     */
    public void showCurrentAppOnly(boolean currentAppOnly) {
        floatWindowService.showCurrentAppOnly(currentAppOnly);
    }

    /**
     * 设置 点击 监听
     * @param listener
     */
    public void setOnClickListener(View.OnClickListener listener){
        floatWindowService.setOnClickListener(listener);
    }



}
