/*
 * Downloads an APK on the IntentService worker thread, from the URL in the intent's
 * APK_DOWNLOAD_URL extra. It writes the file to a fixed name in the StorageUtils cache directory,
 * reporting whole-percent progress in a notification. onHandleIntent sets up the channel and
 * builder, streams the HTTP body to the file, then opens the installer through an ACTION_VIEW
 * intent and cancels the notification. updateProgress uses the mNotifyManager and mBuilder set by
 * onHandleIntent, so it may only run after they are assigned. Exceptions are logged, and both
 * streams are closed in finally.
 */
package com.solvefen;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import com.elnolor.library.crash.MyLog;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadService extends IntentService {
    private static final String TAG = "DownloadService";
    /**
     * Read buffer of 10240 bytes for copying the response body to the file.
     */
    private static final int BUFFER_SIZE = 1024 * 10;
    /**
     * Same id for the channel registered on API 26 and later and for the builder that posts to it.
     */
    private static final String CHANNEL_ID = "download";

    private NotificationManager mNotifyManager;
    private NotificationCompat.Builder mBuilder;


    public DownloadService() {
        super("DownloadService");
    }


    /**
     * Returns a binder exposing this instance; work started with startService still goes through
     * onHandleIntent.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return new DownloadBinder();
    }


    @Override
    protected void onHandleIntent(Intent intent) {

        mNotifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        mBuilder = new NotificationCompat.Builder(this, CHANNEL_ID);
        String appName = getString(getApplicationInfo().labelRes);
        // Notification channels exist from API 26, and notifications posted there need a
        // registered channel; low importance keeps the progress updates silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            mNotifyManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, appName,
                    NotificationManager.IMPORTANCE_LOW));
        }
        int icon = getApplicationInfo().icon;
        mBuilder.setContentTitle(appName).setSmallIcon(icon);
        String urlStr = intent.getStringExtra(Constants.APK_DOWNLOAD_URL);
        InputStream in = null;
        FileOutputStream out = null;
        try {
            URL url = new URL(urlStr);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            urlConnection.setDoOutput(false);
            urlConnection.setConnectTimeout(1000 * 10);
            urlConnection.setReadTimeout(1000 * 10);
            urlConnection.setRequestProperty("Connection", "Keep-Alive");
            urlConnection.setRequestProperty("Charset", "UTF-8");
            // Asks for an unencoded body so getContentLength matches the bytes read; it is -1 when
            // the server sends no length.
            urlConnection.setRequestProperty("Accept-Encoding", "identity");
            urlConnection.connect();
            long bytetotal = urlConnection.getContentLength();
            long bytesum = 0;
            int byteread = 0;
            in = urlConnection.getInputStream();

            File dir = StorageUtils.getCacheDirectory(this);
            String apkName = "tinchat.apk";
            File apkFile = new File(dir, apkName);
            try {
                out = new FileOutputStream(apkFile);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            byte[] buffer = new byte[BUFFER_SIZE];
            int oldProgress = 0;
            while ((byteread = in.read(buffer)) != -1) {
                bytesum += byteread;
                out.write(buffer, 0, byteread);
                // Whole percent done, computed in long to avoid int overflow: 5,242,880 of
                // 10,485,760 bytes gives 50. With no known length the value stays 0, so the
                // notification is never posted.
                int progress = bytetotal > 0 ? (int) (bytesum * 100L / bytetotal) : 0;
                // 进度未变化时不更新，避免更新太频繁造成界面卡顿
                if (progress != oldProgress) {
                    updateProgress(progress);
                    MyLog.i("APKprogress:", progress);
                }
                oldProgress = progress;
            }
            if (apkFile.exists()) {
                //通过Intent安装APK文件
                Intent i = new Intent(Intent.ACTION_VIEW);
                // NEW_TASK is required because the activity is started from a service rather than
                // an activity.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (Build.VERSION.SDK_INT >= 24) {
                    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    i.setDataAndType(FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", apkFile),
                            "application/vnd.android.package-archive");
                } else {
                    i.setDataAndType(Uri.fromFile(apkFile),
                            "application/vnd.android.package-archive");
                }
                startActivity(i);
                // Id 0 is the same id updateProgress posts under.
                mNotifyManager.cancel(0);
                // Returning here still runs finally, which closes both streams.
                return;
            }

        } catch (Exception e) {
            Log.e(TAG, "download apk file error", e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Rewrites the single notification, id 0, with the percent text and a 0 to 100 bar;
     * FLAG_IMMUTABLE gives the PendingIntent the explicit mutability flag that API 31 and later
     * require.
     */
    private void updateProgress(int progress) {
        mBuilder.setContentText(getString(R.string.download_progress, progress))
                .setProgress(100, progress, false);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, new Intent(),
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        mBuilder.setContentIntent(pendingIntent);
        mNotifyManager.notify(0, mBuilder.build());
    }


    /**
     * Lets a bound client reach the running service instance directly.
     */
    public class DownloadBinder extends Binder {
        public DownloadService getService() {
            return DownloadService.this;
        }
    }
}
