/*
 * Runnable, posted by the voice click, that hides the fragment's attachment options when it runs.
 */
package chat.rocket.android.chatroom.ui

internal class SetupMessageComposerVoiceRunnable(private val listener: SetupMessageComposerVoiceClick) : Runnable {
        override fun run() {
            listener.chatRoomFragment.hideAttachmentOptions()
        }

    }
