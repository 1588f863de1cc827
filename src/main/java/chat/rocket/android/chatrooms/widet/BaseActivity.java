/*
 * Base activity. onCreate keeps the screen on and applies the keyboard resize helper, then calls
 * the subclass's initView, initData and initListener. It also owns a single LoadDialog that is
 * created on the first show, reused by later shows unless a new one is asked for, and dismissed in
 * onDestroy.
 */
package chat.rocket.android.chatrooms.widet;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import chat.rocket.android.R;
import chat.rocket.android.chatrooms.callback.CallBack;

/**
 * 基础activity
 */

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Holds the last LoadDialog created; it is replaced only when none exists yet or a caller asks
     * for a new one.
     */
    private LoadDialog loadDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The steps run in this order. An exception stops the rest, is printed, and the
        // activity is closed rather than left partly set up.
        try {
            initOther();
            initView();
            initData(savedInstanceState);
            initListener();
        } catch (Exception e) {
            e.printStackTrace();
            finish();
        }
    }

    /**
     * 初始化其他资源
     *
     */
    private void initOther() {
        // Passing the same flag as value and mask sets only that flag and leaves the window's
        // other flags as they were.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AndroidBug5497Workaround.assistActivity(this);
    }

    /**
     * 初始化试图
     *
     */
    public abstract void initView() throws Exception;

    /**
     * 初始化数据
     *
     */
    public abstract void initData(Bundle savedInstanceState) throws Exception;

    /**
     * 初始化监听器
     *
     */
    public abstract void initListener() throws Exception;

    /**
     * 显示加载框
     *
     * @param resID
     */
    public void showLoadDialog(int resID) {
        try {
            showLoadDialog(getString(resID));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示加载框
     *
     * @param hint
     */
    public void showLoadDialog(String hint) {
        try {
            // LoadDialog multiplies 35 by 10 and waits 100 ms per step, so by default the dialog
            // closes itself after about 35 seconds.
            showLoadDialog(35, hint, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示加载框
     *
     */
    public void showLoadDialog(long time, String hint, CallBack callBack) {
        try {
            showLoadDialog(R.raw.load, false, time, hint, callBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示加载框
     *
     */
    public void showLoadDialog(int resourceId, boolean isNewLoadDialog, long time, String hint,
                               CallBack callBack) {

        try {
            // On reuse, initData updates the time, hint and callback but keeps the first animation
            // resource. Showing a different animation needs isNewLoadDialog set to true.
            if (isNewLoadDialog || loadDialog == null) {
                loadDialog = new LoadDialog(this, resourceId, time, hint, callBack);
            } else {
                loadDialog.initData(time, hint, callBack);
            }
            loadDialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭加载框
     */
    public void dismissLoadDialog() {
        try {
            if (loadDialog != null) {
                // Dismissing also runs the dialog's pending callback, if one was given.
                loadDialog.dismissLoadDialog();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 关闭界面
     *
     */
    public void onActivityFinish(View v) {
        // The keyboard is hidden before finishing.
        WidgetUtils.getInstance().hideKeyboard(this);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still open when the activity is destroyed is closed here, and its callback
        // runs.
        dismissLoadDialog();
    }

    @Override
    public void finish() {
        super.finish();
    }
}
