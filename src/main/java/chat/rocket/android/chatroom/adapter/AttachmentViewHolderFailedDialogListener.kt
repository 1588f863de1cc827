/*
 * Confirm-button listener for the dialog shown when resolving the video file throws; it does
 * nothing.
 */
package chat.rocket.android.chatroom.adapter

import android.view.View

object AttachmentViewHolderFailedDialogListener: View.OnClickListener {
    override fun onClick(view: View?) {
        // 无法发送视频  dialog  关闭 不做任何操作
    }
}
