/*
 * Holds two hint text views and a WXVoiceButton, all looked up from the dialog's content in
 * onCreate. setCancel passes a cancel flag to the button and switches which hint is visible, so it
 * must run only after the dialog has been created.
 */
package com.ralrivan.voicebutton.newvoice;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import com.ralrivan.voicebutton.R;

public class VoiceDialog extends Dialog {
    TextView swip;
    TextView want;
    WXVoiceButton wxVoiceButton;

    /**
     * The owner activity is recorded only when the context is an Activity; any other context
     * leaves it unset.
     */
    public VoiceDialog(Context context, int themeResId) {
        super(context, themeResId);
        if (!(context instanceof Activity)) {
            return;
        }
        setOwnerActivity((Activity) context);
    }

    public VoiceDialog(Context context) {
        super(context);
        if (!(context instanceof Activity)) {
            return;
        }
        setOwnerActivity((Activity) context);
    }

    @Override // android.app.Dialog
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.want = (TextView) findViewById(R.id.rc_audio_state_text_want_cancel);
        this.swip = (TextView) findViewById(R.id.rc_audio_state_text_swip_cancel);
        this.wxVoiceButton = (WXVoiceButton) findViewById(R.id.btn_wx_voice);
    }

    @Override // android.app.Dialog
    public void show() {
        super.show();
    }

    @Override // android.app.Dialog
    protected void onStart() {
        super.onStart();
        // Only builds whose ID string contains "HUAWEI" get the system UI flags below.
        if (!Build.ID.contains("HUAWEI")) {
            return;
        }
        // Immersive layout with status and navigation bars hidden
        getWindow().getDecorView().setSystemUiVisibility(2822);
    }

    /**
     * Visibility 0 is VISIBLE and 8 is GONE, so exactly one hint shows. true shows want and hides
     * swip, and false does the reverse.
     */
    public void setCancel(boolean cancel) {
        this.wxVoiceButton.setCancel(cancel);
        if (cancel) {
            this.want.setVisibility(0);
            this.swip.setVisibility(8);
            return;
        }
        this.want.setVisibility(8);
        this.swip.setVisibility(0);
    }

    @Override // android.app.Dialog
    protected void onStop() {
        super.onStop();
    }
}
