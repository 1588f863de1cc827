/*
 * Shows the readers of one message in a list, with a placeholder text when nobody has read it and
 * a loading view while the list is fetched. newInstance stores the message id in the arguments,
 * and onAttach injects the presenter. onViewCreated attaches the adapter to the RecyclerView and
 * asks the presenter to load, and the presenter answers through the MessageInfoView methods below.
 */
package chat.rocket.android.chatinformation.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.chatinformation.adapter.ReadReceiptAdapter
import chat.rocket.android.chatinformation.presentation.MessageInfoPresenter
import chat.rocket.android.chatinformation.presentation.MessageInfoView
import chat.rocket.android.chatinformation.viewmodel.ReadReceiptViewModel
import chat.rocket.android.util.extensions.showToast
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * The tag under which MessageInfoActivity adds this fragment.
 */
internal const val TAG_MESSAGE_INFO_FRAGMENT = "MessageInfoFragment"
private const val BUNDLE_MESSAGE_ID = "message_id"

fun newInstance(messageId: String): Fragment = MessageInfoFragment().apply {
    arguments = Bundle().apply { putString(BUNDLE_MESSAGE_ID, messageId) }
}

/** The readers of a message, each with the time they read it. */
class MessageInfoFragment : Fragment(), MessageInfoView {
    @Inject
    lateinit var presenter: MessageInfoPresenter
    @Inject
    lateinit var analyticsManager: AnalyticsManager

    /**
     * Created with the fragment, so a recreated view gets the same adapter and the rows it already
     * holds.
     */
    private val adapter = ReadReceiptAdapter()

    override fun onAttach(context: Context) {
        // Injection comes first, so presenter is set before onViewCreated uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_message_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(view.findViewById<RecyclerView>(R.id.recycler_view_read_receipt)) {
            layoutManager = LinearLayoutManager(context)
            adapter = this@MessageInfoFragment.adapter
        }
        // A missing id is sent as an empty string.
        presenter.loadReadReceipts(requireArguments().getString(BUNDLE_MESSAGE_ID).orEmpty())
    }

    override fun showReadReceipts(readReceipts: List<ReadReceiptViewModel>) {
        // view is null when the answer arrives after the view was destroyed; the visibility change
        // is then skipped, while the adapter still takes the rows.
        view?.findViewById<View>(R.id.text_no_read_receipt)?.visibility =
            if (readReceipts.isEmpty()) View.VISIBLE else View.GONE
        adapter.setData(readReceipts)
    }

    override fun showLoading() {
        view?.findViewById<View>(R.id.view_loading_read_receipt)?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        view?.findViewById<View>(R.id.view_loading_read_receipt)?.visibility = View.GONE
    }

    override fun showMessage(resId: Int) = showToast(resId)

    override fun showMessage(message: String) = showToast(message)

    override fun showGenericErrorMessage() = showMessage(R.string.msg_generic_error)
}
