/*
 * Starts an APK download as soon as it is constructed, driving a blocking progress dialog from
 * download callbacks. The constructor stores the status, URL and activity and calls down. down
 * clears the old download file, checks storage permissions and builds the dialog, then asks
 * RxPermissions for write access before handing the URL and updateCallback to
 * UpdateUtil.downloadApk. If that call returns false, the URL goes to DownloadService instead.
 * Show and dismiss requests pass through mHandler, while max and current values are set on the
 * dialog directly. Finishing or failing the download dismisses the dialog and calls AppExit.
 */
package com.solvefen;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.elnolor.library.AppManager;
import com.elnolor.library.crash.MyLog;
import com.elnolor.library.tool.ToolAlert;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.solvefen.downloadmanager.UpdateUtil;

import rx.Observer;

public class DownLoadManage {
    //延迟退出app
    private static final int DELAY_APP_EXIT = 2000;
    /**
     * Message codes handled by mHandler: show the progress dialog, or dismiss it and then call
     * AppExit.
     */
    private static final int MSG_ID_SHOW_PROGRESS = 0X1001;
    private static final int MSG_ID_CANCEL_PROGRESS = 0X1002;

    private int updateStatus;
    private String apkPath;
    private Activity context;
    private ProgressDialog mProgressDialog;
    /**
     * Same value as Constants.updateStatus.Must; only the permission-refused branch in down
     * compares against it.
     */
    private static final int APP_UPDATE_STATUS_MUST = 2;


    /**
     * Constructing the object begins the download right away, so context must be a live activity;
     * it backs the dialog, the toast and the permission request.
     */
    public DownLoadManage(int updateStatus, String apkPath, Activity context) {
        this.updateStatus = updateStatus;
        this.apkPath = apkPath;
        this.context = context;
        down(context);
    }


    /**
     * Handler(Callback) binds to the looper of the thread that creates this object, so show and
     * dismiss run there whatever thread the callbacks arrive on. Dismiss-and-exit happens only
     * while the dialog is showing; otherwise a cancel message does nothing.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_ID_SHOW_PROGRESS) {
                if (mProgressDialog != null) {
                    mProgressDialog.show();
                }
                return true;
            } else if (msg.what == MSG_ID_CANCEL_PROGRESS) {
                if (mProgressDialog != null && mProgressDialog.isShowing()) {
                    mProgressDialog.dismiss();
                    AppManager.getAppManager().AppExit(context);
                }
                return true;
            }
            return false;
        }
    });

    private UpdateUtil.DownloadCallback updateCallback = new UpdateUtil.DownloadCallback() {//下载回调
        @Override
        public void onProgress(int progressPerCent) {//更新进度
            // A show message is posted on every progress tick, not just the first; calling show on
            // an already visible dialog does not open a second one.
            if (isMustUpdateStatus(updateStatus))
                mHandler.obtainMessage(MSG_ID_SHOW_PROGRESS).sendToTarget();
            MyLog.i("showDialog:", "progressPerCent:" + progressPerCent);
        }

        @Override
        public void setMax(int maxValue) {//设置最大值
            MyLog.i("showDialog:", "maxValue:" + maxValue);
            // Max and current values go straight to the dialog rather than through mHandler, so
            // they run on whatever thread delivers the callback.
            if (mProgressDialog != null) {
                if (isMustUpdateStatus(updateStatus)) {
                    mProgressDialog.setMax(maxValue);
                }
            }
        }

        @Override
        public void setCurrtenValue(int currtenValue) {//设置当前进度
            MyLog.i("showDialog:", "currtenValue:" + currtenValue);
            if (mProgressDialog != null) {
                if (isMustUpdateStatus(updateStatus)) {
                    mProgressDialog.setProgress(currtenValue);
                }
            }
        }

        @Override
        public void downLoadFinished() {//下载完成
            // Dismissal and AppExit are delayed by DELAY_APP_EXIT, so the dialog stays up for 2000
            // ms after the finish event.
            if (isMustUpdateStatus(updateStatus))
                if (isMustUpdateStatus(updateStatus)) {
                    Message message = mHandler.obtainMessage();
                    message.what = MSG_ID_CANCEL_PROGRESS;
                    mHandler.sendMessageDelayed(message, DELAY_APP_EXIT);
                }
        }

        @Override
        public void downLoadError() {//下载出错
            // On error the dialog is dismissed and AppExit called at once, with no delay.
            if (isMustUpdateStatus(updateStatus))
                mHandler.obtainMessage(MSG_ID_CANCEL_PROGRESS).sendToTarget();
        }
    };

    private void down(Activity context) {
        // The earlier file at the fixed path is removed before any permission check, so it is
        // cleared even when no download follows.
        StorageUtils.deleteFile(Constants.DownloadFilePath);//文件删除
        // Both read and write storage permissions must already be held; otherwise a toast tells
        // the user to enable them in settings, nothing is downloaded, and AppExit is not called
        // even for a mandatory status.
        boolean hasPermission = PermissionChecker.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) && PermissionChecker.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        if (!hasPermission) {
            Toast.makeText(context, "您拒绝了存储权限, 将无法为您提供下载更新! 请到设置 - 应用 - TineChat - 权限管理 中开启", Toast.LENGTH_LONG).show();
            return;
        }

        // The dialog is built once, before downloading, because every callback touches it only
        // when mProgressDialog is not null.
        if (mProgressDialog == null) if (isMustUpdateStatus(updateStatus)) initProgressDialog();


        // Write access is requested again through RxPermissions; the download runs only on a
        // granted result, and onError and onCompleted do nothing.
        RxPermissions.getInstance(context)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
                            // The URL goes to UpdateUtil with check type ManualUpdate; a false
                            // return routes the same URL to DownloadService.
                            boolean doInLibraryExternal = UpdateUtil.downloadApk(context, apkPath, context.getString(R.string.app_name),
                                    "tinchat.apk", updateCallback, Constants.CheckType.ManualUpdate);
                            if (!doInLibraryExternal)
                                goToDownload(context);
                        } else {
                            ToolAlert.toastShort("需要有存储权限才能下载更新！");
                            // When refused, status 2 passes the activity to AppExit; other
                            // statuses only show the toast.
                            if (updateStatus == APP_UPDATE_STATUS_MUST)
                                AppManager.getAppManager().AppExit(context);
                        }

                    }
                });


    }

    /**
     * Horizontal and determinate, and cancellable neither by back nor by outside touch, so it
     * stays until mHandler dismisses it.
     */
    private void initProgressDialog() {
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        mProgressDialog.setIndeterminate(false);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setCancelable(false);
        mProgressDialog.setTitle("正在下载");
        mProgressDialog.setMessage("请稍候...");
    }

    /**
     * Fallback download path: DownloadService reads the URL from the APK_DOWNLOAD_URL extra.
     */
    private void goToDownload(Activity mContext) {
        Intent intent = new Intent(mContext, DownloadService.class);
        intent.putExtra(Constants.APK_DOWNLOAD_URL, apkPath);
        mContext.startService(intent);
    }

    /**
     * Returns true for any status, so every status takes the dialog branches in down and in the
     * callbacks.
     */
    private boolean isMustUpdateStatus(int status) {
        boolean result = true;
        return result;
    }


}
