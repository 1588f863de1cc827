/*
 * A non-cancelable loading dialog that shows a GIF and a hint. Each show starts a timer thread. If
 * the dialog is not dismissed first, the thread sends message 1 carrying that show's sequence
 * number through tyHandler, and handleMessage then calls dismissLoadDialog. Dismissing stops the
 * animation, runs the callback once and closes the dialog. showSeq tags each show so that a timer
 * left over from an earlier show cannot close a later one.
 */
package chat.rocket.android.chatrooms.widet;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Message;
import android.widget.TextView;

import chat.rocket.android.R;
import chat.rocket.android.chatrooms.callback.CallBack;

import com.ant.liao.GifView;

/**
 * <p>加载框</p>
 */
public class LoadDialog extends AlertDialog implements TYHandler.ITYHandlerCallBack {
    private TYHandler tyHandler = new TYHandler(this);
    private GifView loadGifView;
    private TextView loadHint;
    private int resourceId;
    private long time;
    private CallBack callBack;
    /**
     * Cleared by dismissLoadDialog and set again only by the public initData. Showing again
     * without initData therefore starts no timer that can close the dialog.
     */
    private volatile boolean isSwitch = true; // 是否放行
    /**
     * Volatile so the timer thread sees the number written on the showing thread.
     */
    private volatile int showSeq;
    private String hint;

    public LoadDialog(Context context, int resourceId, long time, String hint, CallBack callBack) {
        super(context, R.style.customViewDialog);
        this.resourceId = resourceId;
        // The time is kept in 100 ms steps: 35 becomes 350 steps, about 35 seconds.
        this.time = time * 10;
        this.hint = hint;
        this.callBack = callBack;
        setCancelable(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            initView();
            initData();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void initView() throws Exception {
        setContentView(R.layout.dialog_load);
        loadGifView = (GifView) findViewById(R.id.loadGifView);
        loadHint = (TextView) findViewById(R.id.loadHint);
    }

    private void initData() throws Exception {
        loadHint.setText(hint);
        loadGifView.setGifImage(resourceId);
        loadGifView.setGifImageType(GifView.GifImageType.SYNC_DECODER);
        loadGifView.showAnimation();
    }

    public void initData(long time, String hint, CallBack callBack) throws Exception {
        isSwitch = true;
        this.time = time * 10;
        this.callBack = callBack;
        // Needs the views from onCreate, so it applies only to a dialog that has been shown
        // before.
        loadHint.setText(this.hint = hint);
        loadGifView.showAnimation();
    }

    @Override
    public void show() {
        super.show();
        final int session = ++showSeq;
        new TYThread(new CallBack() {
            @Override
            public void doBack() throws Exception {
                // Polls every 100 ms and stops early once the dialog is dismissed or shown again.
                for (int i = 0; i < time && isSwitch && session == showSeq; i++) {
                    TYThread.sleep(100);
                }
                if (isSwitch && session == showSeq) {
                    // The session goes in arg1 so the handler can check it again, since a new show
                    // may start after this check.
                    tyHandler.obtainMessage(1, session, 0).sendToTarget();
                }
            }
        }).start();
    }

    public void dismissLoadDialog() throws Exception {
        // Stops the timer before the callback runs.
        isSwitch = false;
        loadGifView.showCover();
        if (callBack != null) {
            callBack.doBack();
        }
        // Cleared so that a second dismiss does not run the same callback again.
        this.callBack = null;
        if (isShowing()) {
            dismiss();
        }
    }

    @Override
    public void handleMessage(Message msg) throws Exception {
        switch (msg.what) {
            case 1:
                // Only the timer of the current show may close the dialog.
                if (msg.arg1 == showSeq) {
                    dismissLoadDialog();
                }
                break;
        }
    }
}
