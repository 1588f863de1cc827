/*
 * Fragment form of the directory picker. It shares the DirectoryScreen layout and flow with
 * DirectoryActivity but is backed by DirectoryPresenter through DirectoryView. The screen's Host
 * requests go to the presenter, and its results come back as list updates, a chosen room id, file
 * errors or upload success. getChatRoomId stores the room in targetRoomId and opens the file
 * chooser, and the chooser's result is acted on only while that room is set.
 */
package chat.rocket.android.directory.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.OpenableColumns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import chat.rocket.android.R
import chat.rocket.android.directory.presentation.DirectoryPresenter
import chat.rocket.android.directory.presentation.DirectoryView
import chat.rocket.android.directory.uimodel.DirectoryUiModel
import chat.rocket.android.organization.ui.RESULT_CODE_ORG_MY_GROUP
import chat.rocket.android.organization.ui.startOrgMyGroupActivity
import chat.rocket.android.util.extensions.showTickToast
import chat.rocket.android.util.extensions.showToast
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

private const val BUNDLE_CHAT_ROOM_ID = "BUNDLE_CHAT_ROOM_ID"
const val TAG_DIRECTORY_FRAGMENT = "DirectoryFragment"
fun newInstance(): Fragment = DirectoryFragment()
/**
 * Builds a fragment whose arguments hold chatRoomId under BUNDLE_CHAT_ROOM_ID; a null id is stored
 * as null.
 */
fun newInstanceTwo(chatRoomId: String?): Fragment {
    val fragment = DirectoryFragment()
    val bundle = Bundle(1).apply {
        putString(BUNDLE_CHAT_ROOM_ID, chatRoomId)
    }
    fragment.arguments = bundle
    return fragment
}

/**
 * These request codes tell the group screen's result apart from the file chooser's in
 * onActivityResult.
 */
private const val REQUEST_CODE_GROUP = 3003
private const val REQUEST_CODE_FILE = 3005

/**
 * The directory as a fragment: as DirectoryActivity, the user picks a channel or a user (or one of
 * their groups), then the file that goes into that room.
 */
class DirectoryFragment : Fragment(), DirectoryView, DirectoryScreen.Host {
    @Inject
    lateinit var presenter: DirectoryPresenter

    private lateinit var screen: DirectoryScreen
    private var targetRoomId: String? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenter is ready before any later callback
        // uses it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_directory, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        screen = DirectoryScreen(view, this)
        screen.bar.setTitle(R.string.directory_title)
        // The listener is bound to viewLifecycleOwner, so it is dropped with the view and results
        // only reach the screen built for the current view.
        parentFragmentManager.setFragmentResultListener(DIRECTORY_SORTING_RESULT, viewLifecycleOwner) { _, result ->
            screen.setSorting(result.getBoolean(DIRECTORY_SORT_BY_CHANNELS))
        }
    }

    override fun load(isSortByChannels: Boolean, query: String?) = presenter.updateSorting(isSortByChannels, query)

    override fun loadMore() = presenter.loadMore()

    override fun chooseChannel(roomId: String) = presenter.selectChannel(roomId)

    override fun chooseUser(username: String) = presenter.selectUser(username)

    /**
     * The sheet goes to parentFragmentManager, the same manager the sorting result listener is
     * registered on.
     */
    override fun chooseSorting(isSortByChannels: Boolean) =
        showDirectorySortingBottomSheetFragment(isSortByChannels, false, parentFragmentManager)

    override fun pickGroup() = startActivityForResult(requireContext().startOrgMyGroupActivity(true), REQUEST_CODE_GROUP)

    override fun showUsers(dataSet: List<DirectoryUiModel>) = screen.show(dataSet)

    override fun showChannels(dataSet: List<DirectoryUiModel>) = screen.show(dataSet)

    override fun getChatRoomId(roomId: String) {
        targetRoomId = roomId
        val pick = Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(Intent.createChooser(pick, getString(R.string.directory_choose_file)), REQUEST_CODE_FILE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // For the group screen's result, an absent or empty channelId is ignored; any other value
        // is handled like a tapped channel.
        if (requestCode == REQUEST_CODE_GROUP && resultCode == RESULT_CODE_ORG_MY_GROUP) {
            data?.getStringExtra("channelId")?.takeIf { it.isNotEmpty() }?.let { presenter.selectChannel(it) }
        } else if (requestCode == REQUEST_CODE_FILE && resultCode == Activity.RESULT_OK) {
            // Without a room from getChatRoomId the file is dropped silently. A result without a
            // URI is reported as an invalid file.
            val roomId = targetRoomId ?: return
            val uri = data?.data ?: return showInvalidFileMessage()
            val resolver = requireContext().contentResolver
            // Takes the name from the provider's DISPLAY_NAME, else the URI's last path segment
            // when there is no cursor, no row or a null value; use closes the cursor.
            val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
                if (it.moveToFirst()) it.getString(0) else null
            } ?: uri.lastPathSegment
            // The lambda defers opening the stream until the presenter calls it.
            presenter.uploadFile(roomId, name, resolver.getType(uri)) { resolver.openInputStream(uri) }
        }
    }

    override fun showInvalidFileMessage() = showMessage(R.string.msg_invalid_file)

    /**
     * Bytes become whole megabytes by integer division, so 5242880 shows 5 and 5242879 shows 4.
     */
    override fun showInvalidFileSize(fileSize: Int, maxFileSize: Int) =
        showMessage(getString(R.string.max_file_size_exceeded, maxFileSize / 1024 / 1024))

    /**
     * context is null once the fragment is detached, so the toast is skipped then; the activity's
     * back handling then leaves the directory.
     */
    override fun repeatFileSuccess() {
        context?.showTickToast(getString(R.string.toast_forward_success))
        activity?.onBackPressed()
    }

    override fun showMessage(resId: Int) = showToast(resId)

    override fun showMessage(message: String) = showToast(message)

    override fun showGenericErrorMessage() = showMessage(R.string.msg_generic_error)

    override fun showLoading() = screen.showLoading(true)

    override fun hideLoading() = screen.showLoading(false)
}
