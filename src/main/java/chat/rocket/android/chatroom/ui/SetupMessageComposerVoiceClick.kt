/*
 * Click handler for the voice button. It calls upData, asks the presenter for voice, then hides
 * the attachment options 400 ms later.
 */
package chat.rocket.android.chatroom.ui

import android.view.View

internal class SetupMessageComposerVoiceClick(val chatRoomFragment: ChatRoomFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        chatRoomFragment.upData()
        chatRoomFragment.presenter.voice()
        chatRoomFragment.handler.postDelayed(SetupMessageComposerVoiceRunnable(this@SetupMessageComposerVoiceClick), 400)
    }
}
