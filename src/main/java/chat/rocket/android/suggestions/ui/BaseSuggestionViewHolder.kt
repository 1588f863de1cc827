/*
 * The base holder for every suggestion row: SuggestionsAdapter calls bind with the matching item
 * and its click listener, which may be null.
 */
package chat.rocket.android.suggestions.ui

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.suggestions.model.SuggestionModel

abstract class BaseSuggestionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bind(item: SuggestionModel, itemClickListener: SuggestionsAdapter.ItemClickListener?)
}
