/*
 * Attaches the fragment's shared linearLayoutManager, a divider decoration and directoryAdapter to
 * the recycler view. It only does this while the fragment is attached and has a view and context.
 */
package chat.rocket.android.repeat.ui

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.chatrooms.widet.Divider

fun RepeatFragment.setupRecyclerViewUi (uiFragment: Fragment){
    if (uiFragment.activity != null &&uiFragment.view != null && uiFragment.context != null) {
        (uiFragment.requireActivity()).apply {
            val recyclerView = view!!.findViewById<RecyclerView>(R.id.recycler_view)
             recyclerView.layoutManager = linearLayoutManager
             // The activity from apply serves as the context. addItemDecoration adds rather than
             // replaces, so each call stacks one more divider.
             recyclerView.addItemDecoration(Divider.generalRvDividerPlus(this, 1, R.drawable.listview_divider,
                 NoIgnoreDelegate))
             recyclerView.adapter = directoryAdapter

            }
    }
}
