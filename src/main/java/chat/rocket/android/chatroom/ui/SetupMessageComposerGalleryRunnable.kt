/*
 * Delayed task posted by SetupMessageComposerGalleryClick that closes the fragment's attachment
 * options once its 400 ms delay has passed.
 */
package chat.rocket.android.chatroom.ui

internal class SetupMessageComposerGalleryRunnable(private val setupMessageComposerGalleryClick: SetupMessageComposerGalleryClick) : Runnable {
    override fun run() {
        setupMessageComposerGalleryClick.chatRoomFragment.hideAttachmentOptions()
    }
}
