package chat.rocket.android.chatdetails.adapter

import chat.rocket.android.chatdetails.domain.Option
import chat.rocket.android.chatrooms.adapter.ItemHolder

/** One option row of the chat details screen. */
data class OptionItemHolder(override val data: Option) : ItemHolder<Option>
