/*
 * Single-method callback that reports a GroupList item, its position and its new selection state.
 */
package chat.rocket.android.chatrooms.createadapter

import chat.rocket.android.chatrooms.bean.GroupList

fun interface CreateRoomImageSelector {
    fun onChSelected(group: GroupList, position: Int, selected: Boolean)
}
