package chat.rocket.android.chatroom.presentation

import android.content.Context
import chat.rocket.android.R
import chat.rocket.android.chatroom.ui.ChatRoomActivity
import chat.rocket.android.chatroom.ui.chatRoomIntent
import chat.rocket.android.chatroom.uimodel.SendUserModel
import chat.rocket.android.files.ui.TAG_FILES_FRAGMENT
import chat.rocket.android.favoritemessages.ui.TAG_FAVORITE_MESSAGES_FRAGMENT
import chat.rocket.android.favoritemessages.ui.newFavoriteMessagesInstance
import chat.rocket.android.files.ui.newFilesInstance
import chat.rocket.android.inviteusers.ui.TAG_INVITE_USERS_FRAGMENT
import chat.rocket.android.inviteusers.ui.newInviteUsersInstance
import chat.rocket.android.members.ui.TAG_MEMBERS_FRAGMENT
import chat.rocket.android.members.ui.newMembersInstance
import chat.rocket.android.mentions.ui.TAG_MENTIONS_FRAGMENT
import chat.rocket.android.mentions.ui.newMentionsInstance
import chat.rocket.android.starredmessages.ui.TAG_PINNED_MESSAGES_FRAGMENT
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

    /** The room's members (from the chat details); a private group's list offers inviting more. */
    fun toMembersList(chatRoomId: String, chatRoomType: String) {
        activity.replaceFragmentBackStack(TAG_MEMBERS_FRAGMENT, R.id.fragment_container) {
            newMembersInstance(chatRoomId, chatRoomType)
        }
    }

    /** Users to add to the private group (from its members list). */
    fun toInviteUsers(chatRoomId: String) {
        activity.replaceFragmentBackStack(TAG_INVITE_USERS_FRAGMENT, R.id.fragment_container) {
            newInviteUsersInstance(chatRoomId)
        }
    }

    /** The room's messages that mention the user (from the chat details). */
    fun toMentions(chatRoomId: String) {
        activity.replaceFragmentBackStack(TAG_MENTIONS_FRAGMENT, R.id.fragment_container) {
            newMentionsInstance(chatRoomId)
        }
    }

    /** The room's messages that someone starred (from the chat details). */
    fun toStarredMessages(chatRoomId: String) {
        activity.replaceFragmentBackStack(TAG_PINNED_MESSAGES_FRAGMENT, R.id.fragment_container) {
            chat.rocket.android.starredmessages.ui.newInstance(chatRoomId)
        }
    }

    /** The room's messages the user starred (from the chat details). */
    fun toFavoriteMessages(chatRoomId: String) {
        activity.replaceFragmentBackStack(TAG_FAVORITE_MESSAGES_FRAGMENT, R.id.fragment_container) {
            newFavoriteMessagesInstance(chatRoomId)
        }
    }

    /** The direct room [roomId] with [name], in place of this one. */
    fun toDirectMessage(roomId: String, name: String) {
        activity.startActivity(activity.chatRoomIntent(roomId, name, "d", false, -1L))
        activity.finish()
    }
}
