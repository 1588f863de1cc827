/*
 * Starts an APK download through the system DownloadManager and, when asked, follows its progress.
 * downloadApk checks the platform level and external storage, then builds and enqueues the
 * request. It saves the returned download id in the default SharedPreferences. Only when the
 * visibility is VISIBILITY_VISIBLE_NOTIFY_COMPLETED does it register a ContentObserver on the
 * downloads URI. Each change then makes queryDownloadStatus reread that id, query its row and
 * report bytes and state to the callback held in a static field.
 */
package com.solvefen.downloadmanager;

import android.app.DownloadManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.util.Log;

import com.solvefen.Constants;

/**
 * Util class to download from internet use DownloadManager.
 */
public class UpdateUtil {

    /**
     * Observer currently registered through this class, or null; unregisterObserver detaches and
     * clears it.
     */
    private static DownloadChangeObserver downloadObserver;
    /**
     * Receives every report from queryDownloadStatus; replaced on each downloadApk call that
     * passes the availability checks.
     */
    private static DownloadCallback updateCallback;
    /**
     * Preference key under which the latest enqueued download id is stored and later read back by
     * queryDownloadStatus.
     */
    static String DOWNLOAD_APK_ID_PREFS = "download_apk_id";
    private static final Uri CONTENT_URI = Uri.parse("content://downloads/my_downloads");

    /**
     * use DownloadManager to download
     *
     * @param context Context to use
     * @param url     url you want to use to download from internet
     * @param title   title of the notification
     */
    public static boolean downloadApk(Context context, String url, String title, String filename,
                                      DownloadCallback callback, int downloadVisible) {

        // DownloadManager exists only from API 9, so older platforms get false and the stored
        // callback is left untouched.
        if (!isDownloadManagerAvailable()) return false;

        // The file goes to the public Downloads directory, which needs mounted external storage.
        if (!sdAvailable()) return false;

        updateCallback = callback;
        Constants.downloadVisible = downloadVisible;

        DownloadManager.Request request;
        try {
            // The Request constructor throws for a URI it cannot handle, such as a non-HTTP
            // scheme; that is turned into a false result.
            request = new DownloadManager.Request(Uri.parse(url));
        } catch (Exception e) {
            return false;
        }

        request.setTitle(title);
        // Either Wi-Fi or mobile data may carry the download, but not while roaming.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI);
        request.setAllowedOverRoaming(false);
        request.setMimeType("application/vnd.android.package-archive");

        // Media scanning and notification visibility need API 11, so below that the visibility
        // argument does not reach the request.
        if (Build.VERSION.SDK_INT >= 11) {
            request.allowScanningByMediaScanner();
            request.setNotificationVisibility(downloadVisible);
        }
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        long downloadApkId = downloadManager.enqueue(request);
        SharedPreferences sPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        // apply updates the in-memory preferences at once, so a change notification that follows
        // straight away still finds this id.
        sPrefs.edit().putLong(DOWNLOAD_APK_ID_PREFS, downloadApkId).apply();
        // Progress tracking depends on this one visibility value; with any other value no observer
        // is registered and the callback never hears back.
        if (downloadVisible == DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED) {
            // Dropping any earlier observer first keeps only one listener attached.
            unregisterObserver(context);
            downloadObserver = new DownloadChangeObserver(null, context);
            // Descendant notifications are on, so updates to a single download's row also trigger
            // onChange.
            context.getContentResolver().registerContentObserver(CONTENT_URI, true, downloadObserver);
        }
        return true;
    }


    private static void unregisterObserver(Context context) {
        if (downloadObserver != null) {
            context.getContentResolver().unregisterContentObserver(downloadObserver);
            downloadObserver = null;
        }
    }

    private static boolean isDownloadManagerAvailable() {
        return Build.VERSION.SDK_INT >= 9;
    }

    private static boolean sdAvailable() {
        return Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED);
    }


    /**
     * Passes every content change, whatever selfChange says, to queryDownloadStatus with the
     * context given at construction.
     */
    static class DownloadChangeObserver extends ContentObserver {

        private Context mcontext;

        public DownloadChangeObserver(Handler handler, Context context) {
            super(handler);
            mcontext = context;
        }

        @Override
        public void onChange(boolean selfChange) {
            queryDownloadStatus(mcontext);
        }


    }

    /**
     * Reads the stored id, with -1 if none, queries that download and reports to the callback.
     * Size and bytes so far are sent before the status is checked, so finished and failed
     * downloads get them too.
     */
    private static void queryDownloadStatus(Context context) {
        SharedPreferences sPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        long downloadApkId = sPrefs.getLong(UpdateUtil.DOWNLOAD_APK_ID_PREFS, -1);
        DownloadManager.Query query = new DownloadManager.Query().setFilterById(downloadApkId);
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        Cursor c = downloadManager.query(query);
        // An empty cursor, for example for an id the manager no longer knows, reports nothing.
        if (c != null && c.moveToFirst()) {
            int status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS));
            int reason = c.getColumnIndex(DownloadManager.COLUMN_REASON);
            int title = c.getColumnIndex(DownloadManager.COLUMN_TITLE);
            int size = c.getColumnIndex(DownloadManager.COLUMN_TOTAL_SIZE_BYTES);
            int downloaded = c.getColumnIndex(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR);

            String titleString = c.getString(title);
            int size_do = c.getInt(size);
            int downloaded_do = c.getInt(downloaded);
            updateCallback.setMax(size_do);
            updateCallback.setCurrtenValue(downloaded_do);
            // Scaled to 99 so progress never reaches 100 before success, and the long multiply
            // avoids int overflow. Example: 512 of 1024 bytes gives 99*512/1024 = 49. A total that
            // is not positive yields 0.
            int process = size_do > 0 ? (int) (99L * downloaded_do / size_do) : 0;
            // paused and pending fall through to report progress like running
            switch (status) {
                case DownloadManager.STATUS_PAUSED:
                    Log.v("tag", "STATUS_PAUSED");
                case DownloadManager.STATUS_PENDING:
                    Log.v("tag", "STATUS_PENDING");
                case DownloadManager.STATUS_RUNNING:
                    Log.v("tag", "STATUS_RUNNING");
                    updateCallback.onProgress(process);
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    Log.v("tag", "下载完成");
                    // Observation stops before the callback, so later notifications for this
                    // download are ignored.
                    unregisterObserver(context);
                    updateCallback.downLoadFinished();
                    break;
                case DownloadManager.STATUS_FAILED:
                    Log.v("tag", "STATUS_FAILED");
                    unregisterObserver(context);
                    updateCallback.downLoadError();
                    // The failed entry is removed from DownloadManager only after the callback has
                    // been told.
                    downloadManager.remove(downloadApkId);
                    break;
            }
        }
        if (c != null) {
            c.close();
        }
    }


    /**
     * setMax and setCurrtenValue get raw byte counts, while onProgress gets a value from 0 to 99.
     */
    public interface DownloadCallback {
        void downLoadFinished();
        void downLoadError();
        void onProgress(int process);
        void setMax(int max);
        void setCurrtenValue(int current);
    }

}
