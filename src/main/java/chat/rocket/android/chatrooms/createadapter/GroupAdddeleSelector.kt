/*
 * Callback that GroupAdddeleAdapter calls with a tapped AddList row, its position and its
 * inrooomFlag.
 */
package chat.rocket.android.chatrooms.createadapter

import chat.rocket.android.chatrooms.bean.AddList

fun interface GroupAdddeleSelector {
    fun onChannelSelected(group: AddList, position: Int, selected: Boolean)
}
