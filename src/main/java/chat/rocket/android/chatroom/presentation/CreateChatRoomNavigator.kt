/*
 * Routes user actions from CreateChatRoomsActivity to other screens. Most methods build an intent
 * through an extension function on the held activity and start it. toChatDetails instead puts a
 * fragment into the activity's own container. toConfigurableWebPage shows a bottom sheet over the
 * current screen. The navigator keeps no state of its own besides the activity reference.
 */
package chat.rocket.android.chatroom.presentation

import chat.rocket.android.R
import chat.rocket.android.chatdetails.ui.newInstance
import chat.rocket.android.chatinformation.ui.messageInformationIntent
import chat.rocket.android.chatroom.ui.chatRoomIntent
import chat.rocket.android.chatroom.ui.bottomsheet.WebUrlBottomSheet
import chat.rocket.android.chatrooms.ui.CreateChatRoomsActivity
import chat.rocket.android.server.ui.changeServerIntent
import chat.rocket.android.util.extensions.replaceFragmentBackStack
import chat.rocket.android.videoconference.ui.videoConferenceIntent
import chat.rocket.android.webview.ui.webViewIntent

/**
 * Every method uses this activity as the context for intents or as the fragment host, so the
 * navigator only works while that activity is alive.
 */
class CreateChatRoomNavigator(internal val activity: CreateChatRoomsActivity) {

    fun toVideoConference(chatRoomId: String, chatRoomType: String) {
        activity.startActivity(activity.videoConferenceIntent(chatRoomId, chatRoomType))
    }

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
        // Passes the eight room attributes to chatRoomIntent in the same order. The room screen
        // starts on top of this activity, which is not finished.
        activity.startActivity(
            activity.chatRoomIntent(
                chatRoomId,
                chatRoomName,
                chatRoomType,
                isReadOnly,
                chatRoomLastSeen,
                isSubscribed,
                isCreator,
                isFavorite
            )
        )
    }

    fun toChatDetails(
        chatRoomId: String,
        chatRoomType: String,
        isChatRoomSubscribed: Boolean,
        isChatRoomFavorite: Boolean,
        isMenuDisabled: Boolean
    ) {
        // Puts the details fragment into fragment_container under the tag ChatDetailsFragment
        // through replaceFragmentBackStack. The last argument to newInstance is always false from
        // this call.
        activity.replaceFragmentBackStack("ChatDetailsFragment",
            R.id.fragment_container) {
            newInstance(
                chatRoomId,
                chatRoomType,
                isChatRoomSubscribed,
                isChatRoomFavorite,
                isMenuDisabled,
                false
            )
        }
    }

    fun toNewServer() {
        activity.startActivity(activity.changeServerIntent())
        // Finishing right after starting the server change screen removes this activity, so Back
        // from the new screen does not return to it.
        activity.finish()
    }

    fun toDirectMessage(
        chatRoomId: String,
        chatRoomName: String,
        chatRoomType: String,
        isChatRoomReadOnly: Boolean,
        chatRoomLastSeen: Long,
        isChatRoomSubscribed: Boolean,
        isChatRoomCreator: Boolean,
        isChatRoomFavorite: Boolean,
        chatRoomMessage: String
    ) {
        // Builds the same intent as toChatRoom, but also hands chatRoomMessage to chatRoomIntent
        // as a ninth argument.
        activity.startActivity(
            activity.chatRoomIntent(
                chatRoomId,
                chatRoomName,
                chatRoomType,
                isChatRoomReadOnly,
                chatRoomLastSeen,
                isChatRoomSubscribed,
                isChatRoomCreator,
                isChatRoomFavorite,
                chatRoomMessage
            )
        )
    }

    fun toMessageInformation(messageId: String) {
        activity.startActivity(activity.messageInformationIntent(messageId))
    }

    fun toFullWebPage(roomId: String, url: String) {
        // Opens the URL in a separate web view screen, passing null as the second argument to
        // webViewIntent.
        activity.startActivity(activity.webViewIntent(url, null))
    }

    fun toConfigurableWebPage(roomId: String, url: String, heightRatio: String) {
        // The argument order changes here: newInstance takes the URL first and the room id second.
        // heightRatio stays a string, and the sheet is shown with a null fragment tag.
        WebUrlBottomSheet.newInstance(url, roomId, heightRatio)
            .show(activity.supportFragmentManager, null)
    }
}
