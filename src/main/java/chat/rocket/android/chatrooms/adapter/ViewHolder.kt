package chat.rocket.android.chatrooms.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** A list row that binds one item of type [T]. */
abstract class ViewHolder<T>(itemView: View) : RecyclerView.ViewHolder(itemView) {
    abstract fun bindViews(data: T)
}
