/*
 * Supplies the rows of the "@" suggestion list. onCreateViewHolder inflates suggestion_member_item
 * without attaching it to the parent, and PeopleSuggestionViewHolder.bind fills that row from a
 * PeopleSuggestionUiModel. Because rows are recycled, binding sets the visibility of the avatar
 * and status views for every item. It also connects the row click to the listener passed to bind.
 */
package chat.rocket.android.chatroom.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import chat.rocket.android.R
import chat.rocket.android.chatroom.adapter.PeopleSuggestionsAdapter.PeopleSuggestionViewHolder
import chat.rocket.android.chatroom.uimodel.suggestion.PeopleSuggestionUiModel
import chat.rocket.android.helper.DrawableHelper
import chat.rocket.android.suggestions.model.SuggestionModel
import chat.rocket.android.suggestions.ui.BaseSuggestionViewHolder
import chat.rocket.android.suggestions.ui.SuggestionsAdapter

import com.facebook.drawee.view.SimpleDraweeView

class PeopleSuggestionsAdapter(context: Context) : SuggestionsAdapter<PeopleSuggestionViewHolder>("@") {

    init {
        val allDescription = context.getString(R.string.suggest_all_description)
        context.getString(R.string.suggest_here_description)
        // The list is built but not handed to the adapter
        listOf(
            PeopleSuggestionUiModel(
                userId = null,
                username = "all",
                name = "all",
                imageUri = allDescription,
                status = null,
                isOnline = false,
                searchList = listOf("all")
            )
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PeopleSuggestionViewHolder {
        return PeopleSuggestionViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.suggestion_member_item, parent, false)
        )
    }

    class PeopleSuggestionViewHolder(view: View) : BaseSuggestionViewHolder(view) {
        /**
         * The item is cast to PeopleSuggestionUiModel, so a SuggestionModel of any other type
         * throws a ClassCastException here.
         */
        override fun bind(
            item: SuggestionModel,
            itemClickListener: SuggestionsAdapter.ItemClickListener?
        ) = with(item as PeopleSuggestionUiModel) {
            with(itemView) {
                val username = findViewById<TextView>(R.id.text_username)
                val name = findViewById<TextView>(R.id.text_name)
                val avatar = findViewById<SimpleDraweeView>(R.id.image_avatar)
                val statusImage = findViewById<ImageView>(R.id.image_status)

                username.text = item.username
                name.text = item.name
                // A null or empty imageUri sets the avatar to GONE, which takes it out of the
                // layout. The VISIBLE branch is still needed, because a recycled row may have been
                // hidden for an earlier item.
                if (!item.imageUri.isNullOrEmpty()) {
                    avatar.visibility = View.VISIBLE
                    avatar.setImageURI(item.imageUri)
                } else {
                    avatar.visibility = View.GONE
                }

                // status is read from the model, the receiver of the outer with. When it is null
                // the status icon is hidden. Otherwise DrawableHelper turns it into a drawable
                // using the row's context.
                status?.let {
                    statusImage.visibility = View.VISIBLE
                    statusImage.setImageDrawable(DrawableHelper.getUserStatusDrawable(it, itemView.context))
                } ?: run {
                    statusImage.visibility = View.GONE
                }

                // Each bind replaces the row's earlier click listener. If itemClickListener is
                // null, a click does nothing.
                setOnClickListener { itemClickListener?.onClick(item) }
            }
        }
    }
}
