package chat.rocket.android.suggestions.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.suggestions.model.SuggestionModel

/**
 * The list of suggestions above the composer. Each token has its adapter ([addTokenAdapter]);
 * a picked suggestion goes to [onSuggestionPicked] as the token and its text.
 */
class SuggestionsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {
    private val recyclerView = RecyclerView(context).apply {
        layoutManager = LinearLayoutManager(context)
    }
    private val adapters = HashMap<String, SuggestionsAdapter<*>>()
    var onSuggestionPicked: ((token: String, text: String) -> Unit)? = null

    init {
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun addTokenAdapter(adapter: SuggestionsAdapter<*>): SuggestionsView {
        adapters[adapter.token] = adapter
        adapter.itemClickListener = object : SuggestionsAdapter.ItemClickListener {
            override fun onClick(item: SuggestionModel) {
                onSuggestionPicked?.invoke(adapter.token, item.text)
            }
        }
        return this
    }

    fun addItems(token: String, list: List<SuggestionModel>): SuggestionsView {
        adapters[token]?.setItems(list)
        return this
    }

    /** Shows the suggestions of [token] that match [query]. */
    fun show(token: String, query: String) {
        val adapter = adapters[token] ?: return
        adapter.filter(query)
        if (recyclerView.adapter !== adapter) recyclerView.adapter = adapter
        visibility = if (adapter.itemCount > 0) VISIBLE else GONE
    }

    /** Whether the member list is long enough to be picked from the full list screen instead. */
    fun needShowExpand(token: String, list: List<SuggestionModel>): Boolean = token == "@" && list.size > MAX_INLINE

    private companion object {
        const val MAX_INLINE = 5
    }
}
