package chat.rocket.android.chatroom.ui

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import chat.rocket.android.R

/**
 * The read state under a message that mentions people: "2" when all have read it, else unread.
 * Tapping it (where the row allows) opens who has read it.
 */
class MessageStateTV @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatTextView(context, attrs) {

    fun setMessageId(readStatus: String?, roomType: String) {
        text = when {
            readStatus == "2" && roomType == "d" -> context.getString(R.string.message_state_read)
            readStatus == "2" -> context.getString(R.string.message_state_all_read)
            else -> context.getString(R.string.message_state_unread)
        }
    }
}
