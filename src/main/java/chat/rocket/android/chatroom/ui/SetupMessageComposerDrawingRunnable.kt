/*
 * Runnable, posted by the drawing click, that hides the fragment's attachment options when it
 * runs.
 */
package chat.rocket.android.chatroom.ui

internal class SetupMessageComposerDrawingRunnable(private val listener: SetupMessageComposerDrawingClick) : Runnable {
        override fun run() {
            listener.chatRoomFragment.hideAttachmentOptions()
        }

    }
