/*
 * Shows the new-version alert and maps its two buttons to update actions, based on the status (1
 * optional, 2 mandatory) and type (direct download or web page) given to the constructor. On a
 * direct download, the positive button clears the old file and checks storage permissions. It then
 * requests write access and calls UpdateUtil.downloadApk, falling back to DownloadService. On a
 * web download it passes the URL to the listener instead. The negative button reports cancel or
 * exit and may start a background download on Wi-Fi. The update text and URL come from the
 * fragment arguments, which must be set before the dialog is created.
 */
package com.solvefen;

import android.Manifest;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.elnolor.library.AppManager;
import com.elnolor.library.tool.SPUtils;
import com.elnolor.library.tool.ToolAlert;
import com.elnolor.library.tool.ToolNetwork;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.solvefen.downloadmanager.UpdateUtil;

import rx.Observer;

public class UpdateDialog extends DialogFragment {
    /**
     * Button listener; when null, both buttons only dismiss the dialog.
     */
    IUpdateClick iclick;
    int updateStatus;
    int updateType;
    /**
     * Passed unchanged to UpdateUtil.downloadApk for both the button-started and the Wi-Fi
     * download.
     */
    private UpdateUtil.DownloadCallback updateCallback;

    public IUpdateClick getIclick() {
        return iclick;
    }

    public int getUpdateStatus() {
        return updateStatus;
    }

    public int getUpdateType() {
        return updateType;
    }

    public UpdateUtil.DownloadCallback getUpdateCallback() {
        return updateCallback;
    }

    /**
     * A fragment recreated through this constructor has a null listener and status and type 0, so
     * its buttons only dismiss.
     */
    public UpdateDialog() {
    }

    public UpdateDialog(IUpdateClick iclick, int updateStatus, int updateType, UpdateUtil.DownloadCallback updateCallback) {

        this.iclick = iclick;
        this.updateStatus = updateStatus;
        this.updateType = updateType;
        this.updateCallback = updateCallback;
    }


    /**
     * clickUpdate receives true for an optional update and false for a mandatory one;
     * clickWebUpdate receives the URL from the arguments.
     */
    public interface IUpdateClick {
        void clickUpdate(Boolean isCancelable);

        void clickWebUpdate(String url);

        void clickCancel();

        void clickExit();
    }


    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        // Exit is the default label; only status 1 switches to the normal negative label, so
        // status 2 and any other value show exit.
        String mNegativeButton = getString(R.string.dialogExitButton);

        if (getUpdateStatus() == 1) {
            mNegativeButton = getString(R.string.dialogNegativeButton);
        } else if (getUpdateStatus() == 2) {
            mNegativeButton = getString(R.string.dialogExitButton);
        }
        builder.setTitle(R.string.newUpdateAvailable);
        // getArguments() must be non-null here and in the click handlers.
        builder.setMessage(getArguments().getString(Constants.APK_UPDATE_CONTENT))
                .setPositiveButton(R.string.dialogPositiveButton, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (getIclick() != null) {
                            if (getUpdateType() == Constants.updateType.DirectDownLoad)//直接更新
                            {
                                // The listener is told about the update before any permission
                                // check, so it is notified even when the download never starts.
                                if (getUpdateStatus() == Constants.updateStatus.Yes)//非强制升级
                                    getIclick().clickUpdate(true);
                                else if (getUpdateStatus() == Constants.updateStatus.Must)//强制升级
                                    getIclick().clickUpdate(false);

                                StorageUtils.deleteFile(Constants.DownloadFilePath);//文件删除
                                boolean hasPermission = PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE)
                                        && PermissionChecker.checkSelfPermission(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE);
                                // Without both storage permissions the handler returns before
                                // dismiss(), so the dialog stays open behind the toast.
                                if (!hasPermission) {
                                    Toast.makeText(getContext(), "您拒绝了存储权限, 将无法为您提供下载更新! 请到设置 - 应用 - TineChat - 权限管理 中开启", Toast.LENGTH_LONG).show();
                                    return;
                                }

                                // The download runs only on a granted result; onError and
                                // onCompleted do nothing.
                                RxPermissions.getInstance(getContext())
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
                                                    // Uses check type ManualUpdate; a false return sends
                                                    // the URL to DownloadService through goToDownload.
                                                    boolean doInLibraryExternal = UpdateUtil.downloadApk(getActivity(), getArguments().getString(Constants.APK_DOWNLOAD_URL), getString(R.string.app_name),
                                                            "tinchat.apk", getUpdateCallback(), Constants.CheckType.ManualUpdate);
                                                    if (!doInLibraryExternal)
                                                        goToDownload();
                                                } else {
                                                    ToolAlert.toastShort("需要有存储权限才能下载更新！");
                                                    // Refused write access on a mandatory update passes
                                                    // the activity to AppExit.
                                                    if (getUpdateStatus() == Constants.updateStatus.Must)
                                                        AppManager.getAppManager().AppExit(getActivity());
                                                }

                                            }
                                        });

                            } else if (getUpdateType() == Constants.updateType.UrlDownload) {//跳转网页下载
                                // The web type leaves everything to the listener, with no file or
                                // permission handling here.
                                getIclick().clickWebUpdate(getArguments().getString(Constants.APK_DOWNLOAD_URL));
                            }
                        }
                        dismiss();
                    }
                })
                .setNegativeButton(mNegativeButton, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        if (getIclick() != null) {
                            // Status 1 reports cancel and status 2 reports exit; other values
                            // notify nothing but still reach the Wi-Fi check.
                            if (getUpdateStatus() == Constants.updateStatus.Yes)
                                getIclick().clickCancel();
                            else if (getUpdateStatus() == Constants.updateStatus.Must)
                                getIclick().clickExit();
                            // If the wifiAutoDownload preference is on, the network is WIFI and
                            // write permission is already granted, the download starts with check
                            // type 2 and no prompt. Its return value is ignored, so this path has
                            // no DownloadService fallback.
                            if (SPUtils.getBoolean(getActivity(), "wifiAutoDownload", false)) {
                                if ("WIFI".equals(ToolNetwork.getInstance().init(getContext()).getNetworkType()))
                                    if (RxPermissions.getInstance(getContext()).isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE))
                                        UpdateUtil.downloadApk(getActivity(), getArguments().getString(Constants.APK_DOWNLOAD_URL), getString(R.string.app_name),
                                                "tinchat.apk", getUpdateCallback(), 2);
                            }
                        }
                        dismiss();
                    }
                });

        return builder.create();
    }

    /**
     * Uses the application context for the intent and the URL from the arguments; getActivity()
     * must be non-null, so the fragment has to be attached.
     */
    private void goToDownload() {
        Intent intent = new Intent(getActivity().getApplicationContext(), DownloadService.class);
        intent.putExtra(Constants.APK_DOWNLOAD_URL, getArguments().getString(Constants.APK_DOWNLOAD_URL));
        getActivity().startService(intent);
    }

}
