package chat.rocket.android.chatrooms.ui

import android.os.Bundle

const val EXTRA_TOKEN = "extra_token"
const val EXTRA_USERID = "extra_userid"
const val EXTRA_ROOMID = "extra_roomid"
const val EXTRA_ROLES = "extra_roles"

fun newGroupDetailInstance(
    token: String,
    userId: String,
    roomId: String,
    chatRoomType: String,
    isSubscribed: Boolean,
    isFavorite: Boolean,
    disableMenu: Boolean,
    isSetTop: Boolean
) = GroupDetailFragment().apply {
    arguments = Bundle(5).apply {
        putString(EXTRA_TOKEN, token)
        putString(EXTRA_USERID, userId)
        putString(EXTRA_ROOMID, roomId)
        // These literal keys must match the ones read back in lazyLoad; a mismatched key silently
        // yields the reader's default rather than an error.
        putString("chatRoomType", chatRoomType)
        putBoolean("isSubscribed", isSubscribed)
        putBoolean("isFavorite", isFavorite)
        putBoolean("disableMenu", disableMenu)
        putBoolean("isSetTop", isSetTop)
    }
}
