/*
 * Holds the full suggestion list for one token and shows only the items with a search word that
 * contains the current query, ignoring case. setItems and filter both redraw the whole list.
 * matching is recomputed on every read, so the item count and positions follow the latest query.
 */
package chat.rocket.android.suggestions.ui

import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.suggestions.model.SuggestionModel

/** The suggestions of one token ("@" people, "#" rooms) that match the current query. */
abstract class SuggestionsAdapter<VH : BaseSuggestionViewHolder>(val token: String) : RecyclerView.Adapter<VH>() {
    private val items = ArrayList<SuggestionModel>()
    private var query = ""
    var itemClickListener: ItemClickListener? = null

    private val matching: List<SuggestionModel>
        get() = if (query.isEmpty()) items else items.filter { item ->
            item.searchList.any { it.contains(query, ignoreCase = true) }
        }

    fun setItems(list: List<SuggestionModel>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun filter(query: String) {
        this.query = query
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = matching.size

    override fun onBindViewHolder(holder: VH, position: Int) {
        holder.bind(matching[position], itemClickListener)
    }

    interface ItemClickListener {
        fun onClick(item: SuggestionModel)
    }
}
