/*
 * Supplies the rows of the room suggestion list, passing "#" to SuggestionsAdapter.
 * onCreateViewHolder inflates suggestion_room_item for each new row. The holder's bind fills the
 * room's name and full name and forwards row clicks to the given listener.
 */
package chat.rocket.android.chatroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import chat.rocket.android.R
import chat.rocket.android.chatroom.uimodel.suggestion.ChatRoomSuggestionUiModel
import chat.rocket.android.suggestions.model.SuggestionModel
import chat.rocket.android.suggestions.ui.BaseSuggestionViewHolder
import chat.rocket.android.suggestions.ui.SuggestionsAdapter

/**
 * 房间检索适配器
 */
class RoomSuggestionsAdapter : SuggestionsAdapter<RoomSuggestionsAdapter.RoomSuggestionsViewHolder>("#") {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RoomSuggestionsViewHolder {
        return RoomSuggestionsViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.suggestion_room_item, parent, false)
        )
    }

    class RoomSuggestionsViewHolder(view: View) : BaseSuggestionViewHolder(view) {


        /**
         * The item is cast to ChatRoomSuggestionUiModel, so any other SuggestionModel type throws
         * ClassCastException here. Both text views are looked up again on every bind. The click
         * passes the item itself, and a null listener makes the click do nothing.
         */
        override fun bind(item: SuggestionModel, itemClickListener: SuggestionsAdapter.ItemClickListener?) {
            val suggestion = item as ChatRoomSuggestionUiModel
            val fullName = itemView.findViewById<TextView>(R.id.text_fullname)
            val roomName = itemView.findViewById<TextView>(chat.rocket.android.dev.R.id.text_name)
            roomName.text = suggestion.name
            fullName.text = suggestion.fullName

            itemView.setOnClickListener {
                itemClickListener?.onClick(item)
            }
        }
    }
}
