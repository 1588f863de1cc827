/*
 * Activity that hosts the directory picker. DirectoryScreen renders the list and forwards the
 * user's requests through the Host methods to DirectoryActivityPresenter, which answers through
 * the DirectoryActivityView callbacks. When the presenter reports a room through getChatRoomId,
 * the room is kept in targetRoomId and the system file chooser opens. The chooser's result becomes
 * a name, a MIME type and a deferred stream for presenter.uploadFile, but only while a room is
 * stored.
 */
package chat.rocket.android.directory.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import chat.rocket.android.R
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.analytics.event.ScreenViewEvent
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.directory.uimodel.DirectoryUiModel
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.organization.presenter.DirectoryActivityPresenter
import chat.rocket.android.organization.presenter.DirectoryActivityView
import chat.rocket.android.organization.ui.RESULT_CODE_ORG_MY_GROUP
import chat.rocket.android.organization.ui.startOrgMyGroupActivity
import chat.rocket.android.util.extensions.showTickToast
import chat.rocket.android.util.extensions.showToast
import dagger.android.AndroidInjection
import javax.inject.Inject

private const val BUNDLE_CHAT_ROOM_ID = "BUNDLE_CHAT_ROOM_ID"
/**
 * Request code that marks the file chooser's result in onActivityResult.
 */
private const val REQUEST_CODE_FILE = 3005

/**
 * Builds the launch intent, with roomId carried as the BUNDLE_CHAT_ROOM_ID extra.
 */
fun Context.intentDirectoryActivity(roomId: String): Intent =
        Intent(this, DirectoryActivity::class.java).putExtra(BUNDLE_CHAT_ROOM_ID, roomId)

/**
 * Sends a file to someone: the user picks a channel or a user of the chat server's directory (or
 * one of their groups), then the file, which goes into that room.
 */
class DirectoryActivity : BaseActivity(), DirectoryActivityView, DirectoryScreen.Host {
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    @Inject
    lateinit var presenter: DirectoryActivityPresenter
    @Inject
    lateinit var userHelper: UserHelper

    private lateinit var screen: DirectoryScreen
    /** The room the chosen file goes to, once the user has picked one. */
    private var targetRoomId: String? = null

    override fun attachLayoutRes(): Int = R.layout.fragment_directory

    // Injection runs first, so presenter and analyticsManager are set before the screen can
    // forward any request. The listener applies the sort choice made in the bottom sheet opened by
    // chooseSorting.
    override fun initView() {
        AndroidInjection.inject(this)
        screen = DirectoryScreen(window.decorView, this)
        screen.bar.setTitle(R.string.directory_title)
        screen.bar.displayLeft(R.mipmap.ic_back) { finish() }
        supportFragmentManager.setFragmentResultListener(DIRECTORY_SORTING_RESULT, this) { _, result ->
            screen.setSorting(result.getBoolean(DIRECTORY_SORT_BY_CHANNELS))
        }
    }

    override fun initData() {
        analyticsManager.logScreenView(ScreenViewEvent.Directory)
    }

    override fun start() {
    }

    // The screen's requests

    override fun load(isSortByChannels: Boolean, query: String?) = presenter.updateSorting(isSortByChannels, query)

    override fun loadMore() = presenter.loadMore()

    override fun chooseChannel(roomId: String) = presenter.selectChannel(roomId)

    override fun chooseUser(username: String) = presenter.selectUser(username)

    override fun chooseSorting(isSortByChannels: Boolean) =
        showDirectorySortingBottomSheetFragment(isSortByChannels, false, supportFragmentManager)

    override fun pickGroup() = startActivityForResult(startOrgMyGroupActivity(true), RESULT_CODE_ORG_MY_GROUP)

    // DirectoryActivityView

    override fun showUsers(dataSet: List<DirectoryUiModel>) = screen.show(dataSet)

    override fun showChannels(dataSet: List<DirectoryUiModel>) = screen.show(dataSet)

    /** The room is chosen: now the file. */
    override fun getChatRoomId(roomId: String) {
        targetRoomId = roomId
        // ACTION_GET_CONTENT with any MIME type plus CATEGORY_OPENABLE limits the choices to
        // content that openInputStream can read.
        val pick = Intent(Intent.ACTION_GET_CONTENT).setType("*/*").addCategory(Intent.CATEGORY_OPENABLE)
        startActivityForResult(Intent.createChooser(pick, getString(R.string.directory_choose_file)), REQUEST_CODE_FILE)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The group screen is started and answers with the same code. An absent or empty channelId
        // is ignored; any other value is handled like a channel tapped in the list.
        if (requestCode == RESULT_CODE_ORG_MY_GROUP && resultCode == RESULT_CODE_ORG_MY_GROUP) {
            data?.getStringExtra("channelId")?.takeIf { it.isNotEmpty() }?.let { presenter.selectChannel(it) }
        } else if (requestCode == REQUEST_CODE_FILE && resultCode == Activity.RESULT_OK) {
            // With no stored room there is nothing to upload into, so the result is dropped
            // silently. A result without a URI is reported as an invalid file.
            val roomId = targetRoomId ?: return
            val uri = data?.data ?: return showInvalidFileMessage()
            // The stream is opened only when the presenter invokes the lambda, not here.
            presenter.uploadFile(roomId, displayName(uri), contentResolver.getType(uri)) { contentResolver.openInputStream(uri) }
        }
    }

    // Takes DISPLAY_NAME from the provider's first row. It falls back to the URI's last path
    // segment when the query gives no cursor, no row or a null name, and use closes the cursor.
    private fun displayName(uri: Uri): String? =
        contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment

    override fun showInvalidFileMessage() = showMessage(R.string.msg_invalid_file)

    // maxFileSize is in bytes and is shown in whole megabytes, so 10485760 gives 10 and 15728639
    // truncates to 14.
    override fun showInvalidFileSize(fileSize: Int, maxFileSize: Int) =
        showMessage(getString(R.string.max_file_size_exceeded, maxFileSize / 1024 / 1024))

    // The upload is done, so confirm it and close the picker.
    override fun repeatFileSuccess() {
        showTickToast(getString(R.string.toast_forward_success))
        finish()
    }

    override fun showMessage(resId: Int) = showToast(resId)

    override fun showMessage(message: String) = showToast(message)

    override fun showGenericErrorMessage() = showMessage(R.string.msg_generic_error)

    override fun showLoading() = screen.showLoading(true)

    override fun hideLoading() = screen.showLoading(false)
}
