/*
 * Applies a message update to the room's adapter: removed messages are dropped, and the last
 * remaining one goes to updateItem, whose result code picks a follow-up. The list may then scroll.
 */
package chat.rocket.android.chatroom.ui

import androidx.fragment.app.Fragment

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chat.rocket.android.R
import chat.rocket.android.chatroom.uimodel.BaseUiModel

fun Fragment.dispatchUpdateMessage(
    chatRoomFragment: ChatRoomFragment,
    message: List<BaseUiModel<*>>
) {
    activity?.let { activity ->
        view?.let {
            context?.let { context ->
                val list = mutableListOf<BaseUiModel<*>>().apply { addAll(message) }
                // Walks backwards so removeAt does not shift indices not yet visited; e.g. [a,
                // removed b, c] becomes [a, c]. A null isRemoved counts as kept.
                for (i in list.size - 1 downTo 0) {
                    if (list[i].message.isRemoved == true) {
                        list.removeAt(i)
                    }
                }
                if (list.isNotEmpty()) {
                    // Code 0 prepends the first message when several remain. Code 1 shows the
                    // whole list as new. Code 2 moves the item to a prepended position and redraws
                    // everything. Other codes do nothing.
                    when (chatRoomFragment.chatRoomAdapter.updateItem(list.last())) {
                        0 -> {
                            if (list.size > 1)
                                chatRoomFragment.chatRoomAdapter.prependData(listOf(list.first()))
                        }
                        1 -> {
                            chatRoomFragment.showNewMessage(list, after = true, roomId = chatRoomFragment.chatRoomId)
                        }
                        2 -> {
                            chatRoomFragment.chatRoomAdapter.removeItem(list.last().messageId)
                            chatRoomFragment.chatRoomAdapter.prependData(listOf(list.last()))
                            chatRoomFragment.chatRoomAdapter.notifyDataSetChanged()
                        }
                    }

                    // A failed cast or a missing layout manager is swallowed and skips the scroll.
                    // When position 0 is visible, the list scrolls by 300000 pixels vertically.
                    try {
                        val llm =
                            chatRoomFragment.requireView().findViewById<RecyclerView>(R.id.recycler_view).layoutManager as LinearLayoutManager
                        if (llm.findFirstVisibleItemPosition() == 0)
                            chatRoomFragment.requireView().findViewById<RecyclerView>(R.id.recycler_view)
                                .scrollBy(0, 300000)
                    } catch (e: Exception) {
                    }
                }
            }
        }
    }
}
