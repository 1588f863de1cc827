/*
 * Hides the chat room's typing-status line and posts a ShowTypingEvent on the default EventBus,
 * carrying false, null and the fragment's chat room type.
 */
package chat.rocket.android.chatroom.ui

import android.view.View
import android.widget.TextView
import chat.rocket.android.R
import chat.rocket.android.chatroom.event.ShowTypingEvent
import org.greenrobot.eventbus.EventBus

internal fun ChatRoomFragment.hideTypingStatusViewUi() {
    activity?.run {
        view?.run {
            // The nested run blocks only go on when the fragment has an activity, a view and a
            // context; if any is null, no event is posted and nothing is hidden.
            this@hideTypingStatusViewUi.context?.run {
                EventBus.getDefault().post(ShowTypingEvent(false, null, this@hideTypingStatusViewUi.chatRoomType))
                val textTypingView = requireView().findViewById<TextView>(R.id.text_typing_status)
                textTypingView.visibility = View.GONE
            }
        }
    }
}
