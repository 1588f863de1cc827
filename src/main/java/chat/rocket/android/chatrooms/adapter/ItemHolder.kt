package chat.rocket.android.chatrooms.adapter

import chat.rocket.android.chatrooms.adapter.model.RoomUiModel

/** One row of the chat list and what it shows. */
interface ItemHolder<T> {
    val data: T
}

data class RoomItemHolder(override val data: RoomUiModel) : ItemHolder<RoomUiModel>
