package chat.rocket.android.chatroom.ui

/**
 * Queued by the drawing button's click, so the options close after the tap.
 */
internal class ChatRoomFragmentSetupMessageComposer19Runnable(private val listener: ChatRoomFragmentSetupMessageComposer19) : Runnable {
        override fun run() {
            listener.chatRoomFragment.hideAttachmentOptions()
        }

    }
