package com.elnolor.library.common;

/**
 * Constants class
 */
public class Constants {
    /**
     * 加密的key
     */
    public static final String SECRET_KEY = "YOUR_SECRET_KEY";
    
    /**
     * Cache
     */
    // 文件存储目录
    public static final String APP_DIR_NAME = "/ECOS/";
    // 图片的存储目录（相对）
    public static final String APP_IMAGE_DIR_NAME = "image";
	// 捕获异常存储位置（相对）
    public static final String APP_CRASH_NAME = "crash/";
	// 下载文件目录（相对）
    public static final String APP_DOWNLOAD_NAME = "download/";
	// 调试存储（绝对）
    public static final String MYLOG_PATH_SDCARD_DIR = "/sdcard/ECOS/log/";
    
}
