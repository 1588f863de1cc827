package chat.rocket.android.chatroom.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.emoji.EmojiReactionListener

/** A row of [ChatRoomAdapter] (the older message list): binds one UI model of type [T]. */
abstract class BaseViewHolder<T>(
    itemView: View,
    private val listener: ActionsListener,
    @Suppress("UNUSED_PARAMETER") reactionListener: EmojiReactionListener?
) : RecyclerView.ViewHolder(itemView) {

    abstract fun bindViews(data: T)

    /**
     * A long press on [view], a part of the row, does what one on the row does (its menu) while
     * [ActionsListener.isActionsEnabled]; the row itself needs nothing more.
     */
    fun setupActionMenu(view: View) {
        if (view === itemView) return
        view.setOnLongClickListener { listener.isActionsEnabled() && itemView.performLongClick() }
    }

    interface ActionsListener {
        fun isActionsEnabled(): Boolean
    }
}
