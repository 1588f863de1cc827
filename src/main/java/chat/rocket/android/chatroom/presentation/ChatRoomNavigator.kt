package chat.rocket.android.chatroom.presentation

import android.content.Context
import chat.rocket.android.R
import chat.rocket.android.chatroom.ui.ChatRoomActivity
import chat.rocket.android.chatroom.ui.chatRoomIntent
import chat.rocket.android.chatroom.uimodel.SendUserModel
import chat.rocket.android.files.ui.TAG_FILES_FRAGMENT
import chat.rocket.android.files.ui.newFilesInstance
import chat.rocket.android.userdetails.ui.TAG_USER_DETAILS_FRAGMENT
import chat.rocket.android.userdetails.ui.newUserDetailsInstance
import chat.rocket.android.util.extensions.replaceFragmentBackStack

/** Where the chat room screen leads: screens over the room in its fragment container, or another room. */
class ChatRoomNavigator(internal val activity: ChatRoomActivity) {

    /** The details of the user behind a tapped avatar ([user]'s userId). */
    fun toNewUserDetails(context: Context, token: String, userId: String, user: SendUserModel, roomId: String) {
        val shown = user.userId ?: return
        activity.replaceFragmentBackStack(TAG_USER_DETAILS_FRAGMENT, R.id.fragment_container) {
            newUserDetailsInstance(shown, roomId)
        }
    }

    /** The files shared in the room (from the group details). */
    fun toFileList(chatRoomId: String) {
        activity.replaceFragmentBackStack(TAG_FILES_FRAGMENT, R.id.fragment_container) {
            newFilesInstance(chatRoomId)
        }
    }

    /** The direct room [roomId] with [name], in place of this one. */
    fun toDirectMessage(roomId: String, name: String) {
        activity.startActivity(activity.chatRoomIntent(roomId, name, "d", false, -1L))
        activity.finish()
    }
}
