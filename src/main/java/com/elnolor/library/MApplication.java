/*
 * Serves as the app-wide base Application: on creation it records itself as a static context, then
 * builds the disk cache helper and registers the crash handler, whose exit callback shuts the app
 * down through AppManager. Static accessors then expose that context, network status, the cache
 * helper and a process-wide key/value store, and subclasses must supply exit().
 */
package com.elnolor.library;

import android.app.Application;
import android.content.Context;

import com.elnolor.library.crash.CrashHandler;
import com.elnolor.library.disk.cache.DiskLruCacheHelper;
import com.elnolor.library.tool.ToolNetwork;

import java.util.HashMap;
import java.util.Map;

public abstract class MApplication extends Application {
    
    protected final String TAG = getClass().getSimpleName();
    
    /**
     * Set only in onCreate, so gainContext and the no-argument isNetworkReady see null if called
     * before the application object is created.
     */
    private static Context instance;
    /**
     * One map shared by every caller in the process through assignData, gainData and removeData;
     * an entry stays until it is removed or overwritten.
     */
    private static Map<String, Object> gloableData = new HashMap<String, Object>();
    public static String channelId = "Ecos";// default
    private static DiskLruCacheHelper diskLruHelper;
    
    // /////////////////////////////////////////////////////////
    public static Context gainContext() {
        return instance;
    }
    
    @Override
    public void onCreate() {
        super.onCreate();
        
        instance = this;
        
        try {
            // Any exception here is only printed and startup continues, so getDiskLruHelper
            // returns null if the helper constructor threw.
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
        
    }
    
    // /////////////////////////////////////////////////////////
    public abstract void exit();
    
    // /////////////////////////////////////////////////////////
    /**
     * 网络是否可用
     * 
     * @return
     */
    public static boolean isNetworkReady() {
        return ToolNetwork.getInstance().init(instance).isConnected();
    }
    
    /**
     * 网络是否可用
     * 
     * @return
     */
    public static boolean isNetworkReady(Context context) {
        return ToolNetwork.getInstance().init(context).isConnected();
    }
    
    // /////////////////////////////////////////////////////////
    /**
     * 加载基础
     * 
     * @throws Exception
     */
    private void init() throws Exception {
        // 磁盘缓存工具类
        diskLruHelper = new DiskLruCacheHelper(this);
        
        // 全局异常处理
        CrashHandler.getInstance().init(getApplicationContext(), new CrashHandler.Callback() {
            
            @Override
            public void exitApp() {
                // Runs when the crash handler asks to exit, closing the app through AppManager
                // with the application context.
                AppManager.getAppManager().AppExit(MApplication.this.getApplicationContext());
            }
        });
    }
    
	/**
	 * DiskLruCache相关
	 */
	
	public static DiskLruCacheHelper getDiskLruHelper(){
		return diskLruHelper;
	}
    // /////////////////////////////////////////////////////////
    /**
     * 设值全局数据
     * 
     * @param key
     * @param value
     */
    public static void assignData(String key, Object value) {
        gloableData.put(key, value);
    }
    
    /**
     * 获取全局数据
     * 
     * @param key
     * @return
     */
    public static Object gainData(String key) {
        return gloableData.get(key);
    }
    
    /**
     * 移除全局数据
     * 
     * @param key
     */
    public static void removeData(String key) {
        if (gloableData.containsKey(key)) {
            gloableData.remove(key);
        }
    }
    
}
