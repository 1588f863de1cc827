/*
 * Handles the composer's file button by posting two tasks on the fragment's handler: the
 * storage-permission check after 200 ms, then the hiding of the attachment options after 400 ms.
 */
package chat.rocket.android.chatroom.ui

import android.view.View

internal class SetupMessageComposerFileClick(val chatRoomFragment: ChatRoomFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        chatRoomFragment.handler.postDelayed(SetupMessageComposerFilePermissionRunnable(this), 200)
        chatRoomFragment.handler.postDelayed(SetupMessageComposerFileRunnable(this), 400)
    }
}
