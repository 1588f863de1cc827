/*
 * Click handler for the drawing button. Without write-external-storage permission it asks for that
 * permission; otherwise it dispatches the drawing intent.
 */
package chat.rocket.android.chatroom.ui

import android.view.View
import chat.rocket.android.helper.AndroidPermissionsHelper

internal class SetupMessageComposerDrawingClick(val chatRoomFragment: ChatRoomFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        chatRoomFragment.activity?.let {
            if (!AndroidPermissionsHelper.hasWriteExternalStoragePermission(it)) {
                AndroidPermissionsHelper.getWriteExternalStoragePermission(chatRoomFragment)
            } else {
                chatRoomFragment.dispatchDrawingIntent()
            }
        }
        // This is posted even when activity is null, so the attachment options are hidden 400 ms
        // later whichever branch ran.
        chatRoomFragment.handler.postDelayed(SetupMessageComposerDrawingRunnable(this@SetupMessageComposerDrawingClick), 400)
    }
}
