/*
 * Delayed task posted by SetupMessageComposerFileClick that closes the fragment's attachment
 * options when it runs.
 */
package chat.rocket.android.chatroom.ui

internal class SetupMessageComposerFileRunnable(private val setupMessageComposerFileClick: SetupMessageComposerFileClick) : Runnable {
    override fun run() {
        setupMessageComposerFileClick.chatRoomFragment.hideAttachmentOptions()
    }
}
