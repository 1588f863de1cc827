/*
 * Holds the shared keys and codes for the update flow. These are the short keys under which an
 * update's content and download URL travel in fragment arguments and service intent extras, the
 * fixed file path deleted before a download starts, and the integer codes for update status,
 * download type and check trigger.
 */
package com.solvefen;

public class Constants {
    public final static boolean APK_AUTO_INSTALL = true;
    public final static String APK_VERSION_CODE = "versionCode";
    public final static String DownloadFilePath = "/sdcard/Download/tinchat.apk";

    public final static String APK_VERSION = "v";//apk新版本号
    public final static String APK_UPDATE_CONTENT = "c";//apk更新内容
    public final static String APK_DOWNLOAD_URL = "u";//apk下载路径
    public final static String APK_DOWNLOAD_STATUS = "r";//apk更新状态
    public final static String APK_DOWNLOAD_TYPE = "ut";//apk升级类型


    public final static class updateStatus {//apk更新状态
        public final static int No = 0;//不需要升级
        public final static int Yes = 1;//需要升级，且App允许继续使用
        public final static int Must = 2;//需要升级，且强制退出app
    }

    public final static class updateType {
        public final static int DirectDownLoad = 1;//直接下载apk
        public final static int UrlDownload = 2;//跳转网页下载
    }

    public final static class CheckType {//触发类型
        public final static int AutoUpdate = 0;//首页自动进入的检查更新
        public final static int ManualUpdate = 1;//手动点击的检查更新
    }

    public static int downloadVisible;

}
