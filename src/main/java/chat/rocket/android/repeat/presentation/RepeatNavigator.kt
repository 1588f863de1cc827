/*
 * Opens a chat room by building an intent with chatRoomIntent and starting it from RepeatActivity.
 * The current activity is left running.
 */
package chat.rocket.android.repeat.presentation

import chat.rocket.android.chatroom.ui.chatRoomIntent
import chat.rocket.android.repeat.ui.RepeatActivity

class RepeatNavigator(internal val activity: RepeatActivity) {

    fun toChatRoom(
        chatRoomId: String,
        chatRoomName: String,
        chatRoomType: String,
        isReadOnly: Boolean,
        chatRoomLastSeen: Long,
        isSubscribed: Boolean,
        isCreator: Boolean,
        isFavorite: Boolean
    ) {
        // Every argument passes straight through, in the order chatRoomIntent takes them.
        activity.startActivity(
            chatRoomIntent(
                activity, chatRoomId, chatRoomName,
                chatRoomType, isReadOnly, chatRoomLastSeen, isSubscribed, isCreator, isFavorite
            )
        )
    }
}
