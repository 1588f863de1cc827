/*
 * Delayed task posted by SetupMessageComposerCameraClick that closes the fragment's attachment
 * options when it runs.
 */
package chat.rocket.android.chatroom.ui

internal class SetupMessageComposerCameraRunnable(private val setupMessageComposerCameraClick: SetupMessageComposerCameraClick) : Runnable {
    override fun run() {
        setupMessageComposerCameraClick.chatRoomFragment.hideAttachmentOptions()
    }
}
