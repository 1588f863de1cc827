package chat.rocket.android.chatroom.presentation

import android.content.Context
import chat.rocket.android.chatroom.ui.ChatRoomActivity
import chat.rocket.android.chatroom.uimodel.SendUserModel
import timber.log.Timber

/** Where the chat room screen leads. */
class ChatRoomNavigator(internal val activity: ChatRoomActivity) {

    /**
     * The details of the user behind a tapped avatar. The user-details screen
     * (userdetails.ui.UserDetailTwoFragment, shown over the room) is not in the build yet, so for
     * now the tap is only logged.
     */
    fun toNewUserDetails(context: Context, token: String, userId: String, user: SendUserModel, roomId: String) {
        Timber.d("User details of %s in %s", user.userId, roomId)
    }

    /**
     * The files shared in the room (from the group details). The files screen (files.ui) is not in
     * the build yet, so for now the tap is only logged.
     */
    fun toFileList(chatRoomId: String) {
        Timber.d("Files of %s", chatRoomId)
    }
}
