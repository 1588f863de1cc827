package chat.rocket.android.chatroom.ui

/**
 * Queued by the voice option's click, so the options close after the tap.
 */
internal class ChatRoomFragmentSetupMessageComposer20Runnable(private val listener: ChatRoomFragmentSetupMessageComposer20) : Runnable {
        override fun run() {
            listener.chatRoomFragment.hideAttachmentOptions()
        }

    }
