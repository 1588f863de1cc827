/*
 * Opens screens reached from the chat details activity; toVideoConference starts the video
 * conference activity for a room.
 */
package chat.rocket.android.chatroom.presentation

import chat.rocket.android.chatdetails.ui.ChatDetailsActivity
import chat.rocket.android.videoconference.ui.videoConferenceIntent

/** Where the chat details screen leads. */
class ChatDetailsNavigator(internal val activity: ChatDetailsActivity) {

    fun toVideoConference(chatRoomId: String, chatRoomType: String) {
        // The intent comes from the activity's videoConferenceIntent extension, and this activity
        // is not finished here.
        activity.startActivity(activity.videoConferenceIntent(chatRoomId, chatRoomType))
    }
}
