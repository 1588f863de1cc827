package chat.rocket.android.chatdetails.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

/**
 * The chat details screen (members, pin, favourite) opened over a chat room. Only its entry point
 * is written so far (the group screens open it); the screen itself shows nothing yet.
 */
class ChatDetailsFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        FrameLayout(inflater.context)
}

fun newInstance(
    chatRoomId: String,
    chatRoomType: String,
    isSubscribed: Boolean,
    isFavorite: Boolean,
    disableMenu: Boolean,
    isSetTop: Boolean
): Fragment = ChatDetailsFragment().apply {
    arguments = Bundle().apply {
        putString(BUNDLE_CHAT_ROOM_ID, chatRoomId)
        putString(BUNDLE_CHAT_ROOM_TYPE, chatRoomType)
        putBoolean(BUNDLE_IS_SUBSCRIBED, isSubscribed)
        putBoolean(BUNDLE_IS_FAVORITE, isFavorite)
        putBoolean(BUNDLE_DISABLE_MENU, disableMenu)
        putBoolean(BUNDLE_IS_SET_TOP, isSetTop)
    }
}

internal const val BUNDLE_CHAT_ROOM_ID = "BUNDLE_CHAT_ROOM_ID"
internal const val BUNDLE_CHAT_ROOM_TYPE = "BUNDLE_CHAT_ROOM_TYPE"
internal const val BUNDLE_IS_SUBSCRIBED = "BUNDLE_IS_SUBSCRIBED"
internal const val BUNDLE_IS_FAVORITE = "BUNDLE_IS_FAVORITE"
internal const val BUNDLE_DISABLE_MENU = "BUNDLE_DISABLE_MENU"
internal const val BUNDLE_IS_SET_TOP = "BUNDLE_IS_SET_TOP"
