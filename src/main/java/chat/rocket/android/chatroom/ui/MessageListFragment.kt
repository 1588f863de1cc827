/*
 * Subclasses supply only load. When the view is created, the fragment titles the host toolbar,
 * binds its single adapter to the list and calls load with the room id. The answer comes back
 * through showList, which fills the adapter and toggles the empty-list text. The loading and
 * message callbacks map onto a loading view and toasts.
 */
package chat.rocket.android.chatroom.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.chatroom.adapter.MessageListAdapter
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.core.behaviours.LoadingView
import chat.rocket.android.core.behaviours.MessageView
import chat.rocket.android.util.extensions.showToast
import dagger.android.support.AndroidSupportInjection

/**
 * A list of a room's messages shown over the chat room under the title [title] (the mentions, the
 * starred and the favourite messages). The room's id is the argument "chat_room_id"; [load] asks
 * the presenter, which answers through [showList].
 */
abstract class MessageListFragment(@StringRes private val title: Int) : Fragment(), LoadingView, MessageView {
    /**
     * Held by the fragment rather than the view, so the same adapter and its data are bound again
     * to each new RecyclerView.
     */
    private val adapter = MessageListAdapter()

    abstract fun load(chatRoomId: String)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection happens here, before onViewCreated calls load, so anything a subclass injects
        // is ready by then.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_room_messages, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? ChatRoomActivity)?.setupToolbarTitle(getString(title))
        view.findViewById<RecyclerView>(R.id.recycler_view).run {
            layoutManager = LinearLayoutManager(context)
            // Qualified because inside run the bare name adapter refers to the RecyclerView's own
            // property.
            adapter = this@MessageListFragment.adapter
        }
        // requireArguments throws if the fragment has no arguments; a missing id becomes an empty
        // string, so load runs in every case.
        load(requireArguments().getString("chat_room_id").orEmpty())
    }

    fun showList(dataSet: List<BaseUiModel<*>>) {
        adapter.setData(dataSet)
        // Once the view is gone, the adapter is still updated but the empty label is skipped; an
        // empty list makes the label visible.
        view?.findViewById<View>(R.id.text_no_messages)?.visibility = if (dataSet.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun showLoading() {
        view?.findViewById<View>(R.id.view_loading)?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        view?.findViewById<View>(R.id.view_loading)?.visibility = View.GONE
    }

    override fun showMessage(resId: Int) = showToast(resId)

    override fun showMessage(message: String) = showToast(message)

    override fun showGenericErrorMessage() = showMessage(R.string.msg_generic_error)
}
