package chat.rocket.android.chatrooms.dialog;

import android.app.Dialog;
import android.content.Context;

import chat.rocket.android.R;

/**
 * The plain message dialog of the group screens; its content (activity_login_mess) is set by the
 * caller.
 */
public class EnergyDialog extends Dialog {

    public EnergyDialog(Context context) {
        super(context, R.style.like_toast_dialog_style);
    }
}
