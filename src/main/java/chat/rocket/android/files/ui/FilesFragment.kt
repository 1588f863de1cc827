/*
 * Shows the files of one chat room in a list and opens the one the user taps. newFilesInstance
 * stores the room id in the fragment's arguments, and onCreate injects the presenter and reads the
 * id back. onViewCreated then sets up the list and asks the presenter to load that room's files.
 * The presenter answers through the FilesView callbacks: showFiles hands rows to the adapter, the
 * loading view is shown and hidden, and a tap goes through the adapter to presenter.openFile.
 * openImage, playMedia and openDocument are the ways a file can be shown.
 */
package chat.rocket.android.files.ui

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.chatroom.ui.ChatRoomActivity
import chat.rocket.android.chatroom.ui.filePreviewIntent
import chat.rocket.android.files.adapter.FilesAdapter
import chat.rocket.android.files.presentation.FilesPresenter
import chat.rocket.android.files.presentation.FilesView
import chat.rocket.android.files.uimodel.FileUiModel
import chat.rocket.android.player.NewPlayerActivity
import chat.rocket.android.util.extensions.showToast
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.util.SmartGlideImageLoader
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

const val TAG_FILES_FRAGMENT = "FilesFragment"
private const val BUNDLE_CHAT_ROOM_ID = "chat_room_id"

fun newFilesInstance(chatRoomId: String): Fragment =
    FilesFragment().apply { arguments = bundleOf(BUNDLE_CHAT_ROOM_ID to chatRoomId) }

/** The files shared in a room (reached from the group details), each opened as its kind asks. */
class FilesFragment : Fragment(), FilesView {
    @Inject
    lateinit var presenter: FilesPresenter
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    private lateinit var chatRoomId: String
    /**
     * The adapter is built before injection. Its lambda reads presenter only when a row is tapped,
     * and that happens after onCreate has injected it.
     */
    private val adapter = FilesAdapter { presenter.openFile(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must run before anything reads presenter or analyticsManager, because both are
        // lateinit.
        AndroidSupportInjection.inject(this)
        // requireArguments throws when the fragment was created without arguments, as it would be
        // outside newFilesInstance. A missing id becomes an empty string.
        chatRoomId = requireArguments().getString(BUNDLE_CHAT_ROOM_ID).orEmpty()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_files, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as? ChatRoomActivity)?.setupToolbarTitle(getString(R.string.title_files))
        view.findViewById<RecyclerView>(R.id.recycler_view).run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FilesFragment.adapter
        }
        // This runs every time the view is created, not only the first time the fragment is
        // created.
        presenter.loadFiles(chatRoomId)
    }

    override fun showFiles(dataSet: List<FileUiModel>, total: Long) {
        // total is not read here.
        adapter.prependData(dataSet)
    }

    override fun openImage(url: String, name: String) {
        // The viewer gets a list holding only url. name is not used.
        val urls = listOf<Any>(url)
        XPopup.Builder(requireContext()).asImageViewer(
            null, 0, urls, urls, false, true, -1, -1, -1, true, false, Color.BLACK,
            null, SmartGlideImageLoader(), null, null, null
        ).show()
    }

    override fun playMedia(url: String, fileId: String?) {
        // A null fileId is passed on as an empty string.
        NewPlayerActivity.play(requireContext(), url, fileId.orEmpty())
    }

    override fun openDocument(url: String, fileName: String, messageId: String) {
        // The preview screen gets this fragment's room id and the message id along with the url
        // and file name.
        startActivity(filePreviewIntent(requireContext(), url, fileName, chatRoomId, messageId))
    }

    override fun showMessage(resId: Int) = showToast(resId)

    override fun showMessage(message: String) = showToast(message)

    /**
     * This goes through showMessage(Int) to a toast of the generic error text.
     */
    override fun showGenericErrorMessage() = showMessage(R.string.msg_generic_error)

    override fun showLoading() {
        // view is null before onCreateView and after the view is destroyed, and then this call
        // does nothing. hideLoading behaves the same way.
        view?.findViewById<View>(R.id.view_loading)?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        view?.findViewById<View>(R.id.view_loading)?.visibility = View.GONE
    }
}
