/*
 * Lets the user pick a destination and forwards a message or a file there. The fragment reads what
 * to forward from its arguments in onCreate. It lists channels or users through the injected
 * presenter, which hands batches back through the DirectoryView callbacks. Tapping a listed
 * channel forwards through presenter.repeatMessage only when a message type was given. A group
 * returned to onActivityResult does the same, or, without a message type, goes through
 * getChatRoomId, which uploads a bitmap, opens a file Uri or downloads a URL first. Most view
 * callbacks re-post themselves to the main dispatcher when called off it, and return early once
 * the fragment has no activity, view or context.
 */
package chat.rocket.android.repeat.ui

import android.Manifest
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Looper
import android.provider.MediaStore
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.analytics.event.ScreenViewEvent
import chat.rocket.android.chatroom.binder.BitmapBinder
import chat.rocket.android.chatroom.uimodel.FileVo
import chat.rocket.android.chatrooms.util.SoftKeyBoardHelper
import chat.rocket.android.chatrooms.widet.Divider
import chat.rocket.android.directory.adapter.DirectoryAdapter
import chat.rocket.android.directory.adapter.Selector
import chat.rocket.android.directory.presentation.DirectoryView
import chat.rocket.android.directory.ui.showDirectorySortingBottomSheetFragment
import chat.rocket.android.directory.uimodel.DirectoryUiModel
import chat.rocket.android.helper.DrawableHelper
import chat.rocket.android.helper.EndlessRecyclerViewScrollListener
import chat.rocket.android.main.widet.BarStyle1
import chat.rocket.android.main.widet.ClearableEditText
import chat.rocket.android.organization.ui.startOrgMyGroupActivity
import chat.rocket.android.repeat.presentation.RepeatPresenter
import chat.rocket.android.util.DownloadUtil
import chat.rocket.android.util.MimeTypeUtil
import chat.rocket.android.util.Preference
import chat.rocket.android.util.RxUtils
import chat.rocket.android.util.extension.onQueryTextListener
import chat.rocket.android.util.extensions.inflate
import chat.rocket.android.util.extensions.isNotNullNorBlank
import chat.rocket.android.util.extensions.isNotNullNorEmpty
import chat.rocket.android.util.extensions.showTickToast
import chat.rocket.android.util.extensions.showToast
import com.bumptech.glide.Glide
import com.tbruyelle.rxpermissions.RxPermissions
import dagger.android.support.AndroidSupportInjection
import io.reactivex.Observable
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * These key values match the string literals that onCreate reads, so a renamed key has to change
 * in both places.
 */
private const val BUNDLE_CHAT_ROOM_ID = "BUNDLE_CHAT_ROOM_ID"
private const val INTENT_CHAT_ROOM_IMAGE_BUNDLE = "chat_room_image_bundle"
private const val INTENT_CHAT_ROOM_FILE_DOWNLOAD_URL = "chat_room_file_download_url"
private const val INTENT_CHAT_ROOM_FILE_URI = "chat_room_file_uri"
private const val INTENT_CHAT_ROOM_FILE_NAME = "chat_room_file_name"
private const val INTENT_CHAT_ROOM_FILE_MINE_TYPE = "chat_room_file_mine_type"
private const val INTENT_CHAT_ROOM_MESSAGE_TYPE = "chat_room_message_type"
private const val INTENT_CHAT_ROOM_MESSAGE_ID = "chat_room_message_id"

class RepeatFragment : Fragment(), DirectoryView {
    @Inject
    lateinit var presenter: RepeatPresenter
    @Inject
    lateinit var analyticsManager: AnalyticsManager
    //个人ID
    private var xAuthUserId: String by Preference("x_auth_user_id", "")
    /**
     * Current list mode: false lists users and true lists channels. updateSorting compares against
     * this and isSearchForGlobalUsers to decide whether to relabel the sort button and reset the
     * adapter.
     */
    private var isSortByChannels = false
    /**
     * Sent to the presenter with every sort update. The load-more listeners read it when they
     * fire, not when they are built, so a change here affects the next page request.
     */
    internal var isSearchForGlobalUsers = true
    private var chatRoomId: String = ""
    /**
     * A non-empty value means a message is forwarded by messageId. An empty value means a bitmap,
     * file Uri or download URL is forwarded instead, as decided in onActivityResult and the list
     * selector.
     */
    private var messageType: String = ""
    private var messageId: String = ""
    /**
     * Optional bundle inside the arguments that can carry the bitmap as a binder under the key
     * "bitmap"; onViewCreated unwraps it.
     */
    private var bundle: Bundle? = null
    /**
     * When non-null, it takes precedence over fileUrl and downloadUrl in getChatRoomId.
     */
    internal var bitmap: Bitmap? = null
    /**
     * Holds the MIME type from the arguments. When that is blank, downLoadFile stores the URL's
     * file extension here, such as "png", and getImageContentUri checks the value for "mp4" or
     * "image".
     */
    var mineType: String = ""
    internal var fileName: String = ""
    internal var downloadUrl: String = ""
    /**
     * The recycler view and every endless-scroll listener share this one manager, so they measure
     * the same scroll position.
     */
    internal val linearLayoutManager = LinearLayoutManager(context)
    internal var fileUrl: String = ""
    /**
     * These lazy drawables take their context from the sort label, so their first read must happen
     * after the view exists; updateSortByTitle is where they are read.
     */
    private val hashTagDrawable by lazy {
        val drawableCompat = DrawableHelper.getDrawableFromId(
            R.drawable.ic_hashtag_16dp,
            requireView().findViewById<TextView>(R.id.text_sort_by).context
        )
        drawableCompat
    }
    private val userDrawable by lazy {
        val drawableCompat = DrawableHelper.getDrawableFromId(
            R.mipmap.top_icon_more,
            requireView().findViewById<TextView>(R.id.text_sort_by).context
        )
        drawableCompat
    }
    private val arrowDownDrawable by lazy {
        val drawableCompat = DrawableHelper.getDrawableFromId(
            R.drawable.ic_arrow_down,
            requireView().findViewById<TextView>(R.id.text_sort_by).context
        )
        drawableCompat
    }
    /**
     * The attachment dialog layout is inflated once on first use. The preview, buttons and text
     * fields below all look up their views in this single instance, so they stay bound to the same
     * dialog.
     */
    private val dialogView: View by lazy {
        View.inflate(
            context,
            R.layout.file_attachments_dialog, null)
    }

    /**
     * Built once on first access. If the fragment had no activity at that moment, the lazy keeps
     * null, and alertDialog?.show() does nothing for the rest of this instance.
     */
    internal val alertDialog: AlertDialog? by lazy {
        activity?.let {
            AlertDialog.Builder(it)
                .setView(dialogView)
                .create()
        }
    }

    internal val imagePreview: ImageView by lazy {
        dialogView.findViewById<ImageView>(R.id.image_preview)
    }
    internal val sendButton: Button by lazy {
        dialogView.findViewById<Button>(R.id.button_send_file)
    }
    internal val cancelButton: Button by lazy {
        dialogView.findViewById<Button>(R.id.button_cancel)
    }
    internal val description: EditText by lazy {
        dialogView.findViewById<EditText>(R.id.text_file_description)
    }
    internal val audioVideoAttachment: FrameLayout by lazy {
        dialogView.findViewById<FrameLayout>(R.id.audio_video_attachment)
    }
    internal val textFile: TextView by lazy {
        dialogView.findViewById(R.id.text_file_name)
    }

    internal val textDialogTitle: TextView by lazy {
        dialogView.findViewById(R.id.text_dialog_title)
    }

    /**
     * Adapter for the destination list. Tapping a channel forwards the message with type "user"
     * only while messageType is set. With no message type, and for any user tap, nothing happens
     * here.
     */
    internal val directoryAdapter = DirectoryAdapter(object : Selector {
        override fun onChannelSelected(
            channelId: String,
            channelName: String,
            userName: String,
            userAvatarUri: String,
            userId: String
        ) {
            // The channel name, avatar and user arguments are not needed for forwarding; only
            // channelId and the stored messageId go to the presenter.
            if (messageType.isNotNullNorEmpty()) {
                presenter.repeatMessage(channelId, messageId, "user")
            }
        }

        override fun onUserSelected(username: String, name: String) {}
        override fun onGlobalUserSelected(username: String, name: String) {}
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs before any access to presenter or analyticsManager, all of which happens
        // in later lifecycle callbacks.
        AndroidSupportInjection.inject(this)
        setHasOptionsMenu(true)
        // Missing string arguments become empty strings, which getChatRoomId and the selector
        // treat as not provided. A missing image bundle leaves bundle null.
        arguments?.let {
            chatRoomId = it.getString("BUNDLE_CHAT_ROOM_ID") ?: ""
            messageId = it.getString("chat_room_message_id") ?: ""
            messageType = it.getString("chat_room_message_type") ?: ""
            bundle = it.getBundle("chat_room_image_bundle")
            fileUrl = it.getString("chat_room_file_uri") ?: ""
            mineType = it.getString("chat_room_file_mine_type") ?: ""
            fileName = it.getString("chat_room_file_name") ?: ""
            downloadUrl = it.getString("chat_room_file_download_url") ?: ""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        container?.inflate(R.layout.fragment_directory)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupRecyclerView attaches the adapter before presenter.updateSorting asks for data, so
        // the first batch lands in an empty adapter and is prepended.
        setupToolbar()
        setupRecyclerView()
        setupListeners()
        view.findViewById<BarStyle1>(R.id.dir_bar).setTitle(
            getString(R.string.msg_administration)
        )
        // Initial load lists users (isSortByChannels false) with global search on and no query.
        presenter.updateSorting(isSortByChannels, isSearchForGlobalUsers, null)
        analyticsManager.logScreenView(ScreenViewEvent.Directory)
        initEdit()
        // The bitmap arrives as a binder instead of parcelled bytes, and the cast requires the
        // binder under "bitmap" to be a BitmapBinder. It has to be set before getChatRoomId runs,
        // and that happens only after a destination is chosen.
        bundle?.getBinder("bitmap")?.let {
            bitmap = (it as BitmapBinder).getBitmap()
        }
    }

    /**
     * Wires the search box. Typing re-queries with the trimmed text, and the keyboard's search key
     * does the same after rejecting blank input. Touching the box shows the cursor, and the soft
     * keyboard toggles the group-entry row.
     */
    private fun initEdit() {
        requireView().findViewById<ClearableEditText>(R.id.id_user_search).setCursorVisible(false)
        requireView().findViewById<ClearableEditText>(R.id.id_user_search).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val editable =
                        requireView().findViewById<ClearableEditText>(R.id.id_user_search).getText()
                    var str: String? = null
                    if (s!!.isNotEmpty()) {
                        val content: String = editable.toString()
                        // The loop trims leading and trailing characters at or below ' ', as
                        // String.trim does. For example, "  bob \n" ends with beginIndex 2 and
                        // endIndex 4, so str is "bob". All-blank input such as "   " ends with
                        // beginIndex 3, so str is empty, and updateSorting then ignores it because
                        // the query is blank.
                        var beginIndex = 0
                        var endIndex = content.length - 1
                        var isChecked = false //是否已找到第一个非空白字符
                        while (beginIndex <= endIndex) { //beginIndex一直往右移，endIndex一直往左移
                            val checkIndex = if (!isChecked) beginIndex else endIndex //根据isChecked的值来判定查询的开始位置
                            val checkedChar: Char = content[checkIndex]
                            val isEmptyChar = checkedChar <= ' '
                            if (!isChecked) {
                                if (!isEmptyChar) {
                                    isChecked = true
                                } else {
                                    beginIndex++
                                }
                            } else {
                                if (!isEmptyChar) {
                                    break
                                } else {
                                    endIndex--
                                }
                            }
                        }
                        str = content.subSequence(beginIndex, endIndex + 1).toString() //最终裁剪完的目标字符串
                        updateSorting(isSortByChannels, isSearchForGlobalUsers, str)
                    } else {
                        // An emptied box clears the list and reloads it unfiltered with a null
                        // query directly through the presenter. It does not use the fragment's
                        // updateSorting because that method skips a blank query unless reload is
                        // set.
                        directoryAdapter.clearData()
                        presenter.updateSorting(isSortByChannels, isSearchForGlobalUsers, str)
                    }
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })

        requireView().findViewById<ClearableEditText>(R.id.id_user_search).setOnTouchListener(object :
            View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // The cursor, hidden at the start of initEdit, appears once the finger lifts off
                // the box.
                if (event != null && event.action == MotionEvent.ACTION_UP) {
                    requireView().findViewById<ClearableEditText>(R.id.id_user_search).setCursorVisible(true)
                }
                // Returning false lets the edit text still handle the touch itself, such as
                // focusing and placing the cursor.
                return false
            }
        })
        requireView().findViewById<ClearableEditText>(R.id.id_user_search).setOnEditorActionListener(
            object : TextView.OnEditorActionListener {
                override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                    // 3 is EditorInfo.IME_ACTION_SEARCH, the keyboard's search key. Other actions
                    // return false so their default handling runs.
                    if (actionId == 3) {
                        val editText = requireView().findViewById<ClearableEditText>(R.id.id_user_search)
                        // Both blank checks consume the search key by returning true without
                        // querying: empty text here, and text made only of spaces and newlines
                        // below.
                        if (TextUtils.isEmpty(editText.getText().toString())) {
                            return true
                        }
                        editText.setCursorVisible(true)
                        val editable = editText.getText()
                        if (editable != null) {
                            if (isEmptyIncludeSpaceAndChangeLine(editable)) {
                                return true
                            }
                            val content: String = editable.toString()
                            // Same trim as in afterTextChanged: " ann " searches for "ann".
                            var startIndex = 0
                            var endIndex = content.length - 1
                            //是否已找到第一个非空白字符
                            var beginLoop = false
                            //startIndex一直往右移，endIndex一直往左移
                            while (startIndex <= endIndex) {
                                //根据beginLoop的值来判定查询的开始位置
                                val checkIndex = if (!beginLoop) startIndex else endIndex
                                val checkedChar = content[checkIndex]
                                val isEmptyChar = checkedChar <= ' '
                                //beginLoop为false的情况说明还没找到第一个非空字符
                                if (!beginLoop) {
                                    if (!isEmptyChar) {
                                        beginLoop = true
                                    } else {
                                        startIndex++
                                    }
                                } else {
                                    if (!isEmptyChar) {
                                        break
                                    } else {
                                        endIndex--
                                    }
                                }
                            }
                            val str = content.subSequence(startIndex, endIndex + 1).toString()
                            updateSorting(
                                isSortByChannels,
                                isSearchForGlobalUsers,
                                str
                            ) //搜索user
                            return true
                        } else {
                            return true
                        }
                    }
                    return false
                }
            })

        // While the keyboard is up, constraint_group and view_group are hidden to leave room for
        // results. On hide they come back only if the search box is empty, so an active search
        // keeps them hidden.
        SoftKeyBoardHelper.setOnListener(
            activity,
            object : SoftKeyBoardHelper.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                    requireView().findViewById<ConstraintLayout>(R.id.constraint_group).visibility = View.GONE
                    requireView().findViewById<View>(R.id.view_group).visibility = View.GONE
                }

                override fun keyboardHide(height: Int) {
                    if (requireView().findViewById<ClearableEditText>(R.id.id_user_search).text.toString().isEmpty()) {
                        requireView().findViewById<ConstraintLayout>(R.id.constraint_group).visibility = View.VISIBLE
                        requireView().findViewById<View>(R.id.view_group).visibility = View.VISIBLE
                    }
                }
            }
        )
    }

    /**
     * Sends the prepared content to roomId, choosing by what the arguments supplied in this order:
     * bitmap, then file Uri, then download URL, and otherwise an error toast.
     */
    override fun getChatRoomId(roomId: String) {
        Timber.e("获取chatRoomId: $roomId")
        activity ?: return
        view ?: return
        context ?: return
        if (Looper.getMainLooper() == Looper.myLooper()) {
            when {
                // Passing false skips the confirmation dialog, so the bitmap upload starts at once
                // (see showFileAttachmentDialog).
                bitmap != null -> showFileAttachmentDialog(roomId, bitmap!!, false)
                fileUrl.isNotNullNorEmpty() -> showFileAttachmentDialog(
                    Uri.parse(fileUrl), mineType, roomId,
                    fileName, activity as RepeatActivity, false
                )
                // The download needs both storage permissions first. If they are denied, a toast
                // appears and nothing is downloaded.
                downloadUrl.isNotNullNorEmpty() -> RxPermissions.getInstance(activity).request(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE
                )
                    .subscribe {
                        if (it) downLoadFile(downloadUrl, roomId) else
                            showToast("未获取到存储权限")
                    }
                else -> showToast("文件获取出错")
            }
        } else {
            // The re-posted call runs the whole method again on the main thread, guards included,
            // so the request is dropped if the fragment was detached in between.
            GlobalScope.launch(Dispatchers.Main) {
                getChatRoomId(roomId)
            }
        }
    }

    /**
     * Downloads url into external storage, then turns the saved file into a content Uri and passes
     * it to the attachment path for roomId.
     */
    internal fun downLoadFile(url: String, roomId: String) {
        // With no MIME type given, the extension between the last '.' and the "?rc_uid" marker is
        // used instead. For ".../photo.png?rc_uid=u1", mineType becomes "png". The substrings need
        // that marker to come after the last dot.
        if (mineType.isBlank()) {
            val oldSuffixNamePoint = url.lastIndexOf(".")
            val oldSuffixNamePoint1 = url.indexOf("?rc_uid")
            val oldSuffixName = url.substring(oldSuffixNamePoint, oldSuffixNamePoint1)
            val newSuffixName = url.substring(oldSuffixNamePoint + 1, oldSuffixNamePoint1)
            mineType = newSuffixName
        }
        // Local name of the saved file: a fixed prefix, the current time in milliseconds and
        // mineType, such as ..._1700000000000.png. The dialog below still receives the fragment's
        // fileName field from the arguments.
        val fileName = "contoso_${System.currentTimeMillis()}.".plus(mineType)
        val util = DownloadUtil.get()
        // A successful download emits one FileVo. A failed download shows the failure toast and
        // completes without emitting, so the subscriber never runs.
        Observable.create<Any> { emitter ->
            util.download(url, Environment.getExternalStorageDirectory().absolutePath, fileName,
                object : DownloadUtil.OnDownloadListener {
                    override fun onDownloadSuccess(file: File) {
                        emitter.onNext(FileVo().apply { this.file = file })
                    }

                    override fun onDownloading(progress: Int) {}

                    override fun onDownloadFailed(e: Exception) {
                        Timber.e(e)
                        showMessage("转发失败")
                        emitter.onComplete()
                    }
                })
        }
            .compose(RxUtils.schedulersTransformer()).subscribe {
                try {
                    // The emitted FileVo's file goes through getImageContentUri. A null Uri is
                    // thrown so that it ends in the same failure toast as any other exception in
                    // this block.
                    val file = File((it as FileVo).file.toString())
                    val uri = getImageContentUri(activity as Context, file, mineType)
                    Timber.e("下载完成获取Uri: $uri...$mineType")
                    Timber.e("文件上传: $roomId  $mineType  $uri ")
                    if (uri != null) {
                        showFileAttachmentDialog(
                            uri, mineType, roomId, this.fileName,
                            activity as RepeatActivity, false
                        )
                    } else {
                        throw NullPointerException()
                    }
                } catch (e: Exception) {
                    showToast("转发失败")
                }
            }
    }

    /**
     * Runs after a successful forward. It shows the success toast and finishes the hosting
     * activity, on the main thread.
     */
    override fun repeatFileSuccess() {
        activity ?: return
        view ?: return
        context ?: return
        if (Looper.getMainLooper() == Looper.myLooper()) {
            requireContext().showTickToast(getString(R.string.toast_forward_success))
            activity?.finish()
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                repeatFileSuccess()
            }
        }
    }

    /*
     * 判断去掉空格和换行后的字符串是否为空
     */
    private fun isEmptyIncludeSpaceAndChangeLine(target: CharSequence): Boolean {
        if (TextUtils.isEmpty(target)) {
            return true
        }
        // Only ' ' and '\n' are removed before the checks, so "  \n " counts as empty while a lone
        // tab does not.
        val str = target.toString().replace(" ".toRegex(), "")
        if (TextUtils.isEmpty(str)) {
            return true
        }
        val str1 = str.replace("\n".toRegex(), "")
        if (TextUtils.isEmpty(str1)) {
            return true
        }

        return false
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.directory, menu)
        val searchView = menu.findItem(R.id.action_search).actionView as SearchView
        searchView.setIconifiedByDefault(false)
        // Int.MAX_VALUE lets the expanded search view take the full width available to it.
        searchView.maxWidth = Int.MAX_VALUE
        // Every text change re-queries. A blank text does nothing here because updateSorting skips
        // blank queries.
        searchView.onQueryTextListener { newText -> updateSorting(isSortByChannels, isSearchForGlobalUsers, newText) }
        menu.findItem(R.id.action_search)
            .setOnActionExpandListener(object : MenuItem.OnActionExpandListener {
                override fun onMenuItemActionExpand(item: MenuItem?) = true

                // Collapsing the search reloads the unfiltered list. reload = true is needed
                // because a null query alone would not trigger the reload in updateSorting.
                override fun onMenuItemActionCollapse(item: MenuItem?): Boolean {
                    updateSorting(isSortByChannels, isSearchForGlobalUsers, null, reload = true)
                    return true
                }
            })
    }

    /**
     * Receives channel batches from the presenter. Later batches, requested by the load-more
     * listener, are appended.
     */
    override fun showChannels(dataSet: List<DirectoryUiModel>) {
        activity ?: return
        view ?: return
        context ?: return
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // The first batch after a clear goes into an empty adapter: it is prepended and any
            // earlier load-more listeners are removed. A new listener is attached only when that
            // batch has 60 or more entries.
            if (directoryAdapter.itemCount == 0) {
                directoryAdapter.prependData(dataSet)
                requireView().findViewById<RecyclerView>(R.id.recycler_view).clearOnScrollListeners()
                if (dataSet.size >= 60) {
                    requireView().findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(
                        object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
                            override fun onLoadMore(page: Int, totalItemsCount: Int, recyclerView: RecyclerView) {
                                presenter.loadAllDirectoryChannels()
                            }
                        }
                    )
                }
            } else {
                directoryAdapter.appendData(dataSet)
            }
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                showChannels(dataSet)
            }
        }
    }

    /**
     * Same flow as showChannels, except the load-more listener requests users and passes
     * isSearchForGlobalUsers as it stands when the listener fires.
     */
    override fun showUsers(dataSet: List<DirectoryUiModel>) {
        activity ?: return
        view ?: return
        context ?: return
        if (Looper.getMainLooper() == Looper.myLooper()) {
            if (directoryAdapter.itemCount == 0) {
                directoryAdapter.prependData(dataSet)
                requireView().findViewById<RecyclerView>(R.id.recycler_view).clearOnScrollListeners()
                if (dataSet.size >= 60) {
                    requireView().findViewById<RecyclerView>(R.id.recycler_view).addOnScrollListener(
                        object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
                            override fun onLoadMore(page: Int, totalItemsCount: Int, recyclerView: RecyclerView) {
                                presenter.loadAllDirectoryUsers(isSearchForGlobalUsers)
                            }
                        }
                    )
                }
            } else {
                directoryAdapter.appendData(dataSet)
            }
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                showUsers(dataSet)
            }
        }
    }

    override fun showInvalidFileMessage() {
        showMessage(R.string.msg_invalid_file)
    }

    override fun showInvalidFileSize(fileSize: Int, maxFileSize: Int) {
        context ?: return
        // Integer division turns bytes into whole megabytes: 5242880 gives 5, and 1500000 gives 1.
        val size = maxFileSize / 1024 / 1024
        showMessage(getString(R.string.max_file_size_exceeded, size))
    }

    /**
     * Both showMessage overloads toast only while the fragment has an activity, a view and a
     * context, and they move to the main dispatcher first when called off it.
     */
    override fun showMessage(resId: Int) {
        activity ?: return
        view ?: return
        context ?: return
        if (Looper.getMainLooper() == Looper.myLooper()) {
            showToast(resId)
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                showMessage(resId)
            }
        }
    }

    override fun showMessage(message: String) {
        activity ?: return
        view ?: return
        context ?: return
        if (Looper.getMainLooper() == Looper.myLooper()) {
            showToast(message)
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                showMessage(message)
            }
        }
    }

    override fun showGenericErrorMessage() {
        showMessage(R.string.msg_generic_error)
    }

    override fun showLoading() {
        activity ?: return
        view ?: return
        context ?: return
        if (Looper.getMainLooper() == Looper.myLooper()) {
            // Glide loads the loading drawable into view_loading before it is shown. hideLoading
            // only sets the view to GONE and leaves that load in place.
            Glide.with(this).load(R.drawable.loading).into(requireView().findViewById<ImageView>(R.id.view_loading))
            requireView().findViewById<ImageView>(R.id.view_loading).visibility = View.VISIBLE
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                showLoading()
            }
        }
    }

    override fun hideLoading() {
        activity ?: return
        view ?: return
        context ?: return
        if (Looper.getMainLooper() == Looper.myLooper()) {
            requireView().findViewById<ImageView>(R.id.view_loading).visibility = View.GONE
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                hideLoading()
            }
        }
    }

    /**
     * Applies a search or sort change. A non-blank query, or reload, clears the list and asks the
     * presenter again. A change to either flag relabels the sort button, clears the list, passes
     * the flags to the adapter and asks the presenter. For example, query "ann" with unchanged
     * flags runs only the first block, and a null query with unchanged flags and no reload does
     * nothing.
     */
    fun updateSorting(
        isSortByChannels: Boolean,
        isSearchForGlobalUsers: Boolean,
        query: String? = null,
        reload: Boolean = false
    ) {
        if (query.isNotNullNorBlank() || reload) {
            directoryAdapter.clearData()
            presenter.updateSorting(isSortByChannels, isSearchForGlobalUsers, query)
        }

        // The fields are updated before updateSortByTitle runs, because that method reads
        // isSortByChannels to pick the label.
        if (this.isSortByChannels != isSortByChannels || this.isSearchForGlobalUsers != isSearchForGlobalUsers) {
            this.isSortByChannels = isSortByChannels
            this.isSearchForGlobalUsers = isSearchForGlobalUsers
            updateSortByTitle()
            directoryAdapter.clearData()
            directoryAdapter.setSorting(isSortByChannels, isSearchForGlobalUsers)
            presenter.updateSorting(isSortByChannels, isSearchForGlobalUsers, query)
        }
    }

    private fun setupToolbar() {
        (activity as AppCompatActivity).findViewById<Toolbar>(R.id.toolbar)
    }

    /**
     * Must run before the first data arrives so the adapter and shared layout manager are in
     * place. Off the main thread it re-posts itself.
     */
    private fun setupRecyclerView() {
        activity ?: return
        view ?: return
        context ?: return
        if (Looper.getMainLooper() == Looper.myLooper()) {
            requireView().findViewById<RecyclerView>(R.id.recycler_view).apply {
                layoutManager = linearLayoutManager
                addItemDecoration(
                    Divider.generalRvDividerPlus(
                        activity as Context,
                        DividerItemDecoration.VERTICAL,
                        R.drawable.listview_divider, Divider.IgnoreDelegate { false }
                    )
                )
                adapter = directoryAdapter
            }
        } else {
            GlobalScope.launch(Dispatchers.Main) {
                setupRecyclerView()
            }
        }
    }

    private fun setupListeners() {
        // Opens the sorting bottom sheet with the current flags.
        requireView().findViewById<TextView>(R.id.text_sort_by).setOnClickListener {
            activity?.supportFragmentManager?.let {
                showDirectorySortingBottomSheetFragment(isSortByChannels, isSearchForGlobalUsers, it)
            }
        }

        // 拦截加载层上的点击
        requireView().findViewById<View>(R.id.view_progress).setOnClickListener { }

        // 3003: 选择群组后在 onActivityResult 中处理
        requireView().findViewById<ConstraintLayout>(R.id.constraint_group).setOnClickListener {
            startActivityForResult(activity?.startOrgMyGroupActivity(true), 3003)
        }
    }

    /**
     * Relabels the sort button and swaps its start icon by mode; the end icon is the down arrow in
     * both cases.
     */
    private fun updateSortByTitle() {
        if (isSortByChannels) {
            requireView().findViewById<TextView>(R.id.text_sort_by).apply {
                text = getString(R.string.msg_channels)
                DrawableHelper.compoundStartAndEndDrawable(this, hashTagDrawable, arrowDownDrawable)
            }
        } else {
            requireView().findViewById<TextView>(R.id.text_sort_by).apply {
                text = getString(R.string.msg_users)
                DrawableHelper.compoundStartAndEndDrawable(this, userDrawable, arrowDownDrawable)
            }
        }
    }

    private fun getImageContentUri(context: Context, imageFile: File, mimeType: String): Uri? {
        val filePath = imageFile.getAbsolutePath()
        val cursor = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media._ID),
            MediaStore.Images.Media.DATA + "=? ", arrayOf(filePath), null
        )
        if (cursor != null && cursor.moveToFirst()) {
            // cursor.use closes the cursor after the id is read; the other branch closes it
            // explicitly.
            val id = cursor.use { it.getInt(it.getColumnIndex(MediaStore.MediaColumns._ID)) }
            val baseUri = Uri.parse("content://media/external/images/media")
            return Uri.withAppendedPath(baseUri, "" + id)
        } else {
            cursor?.close()
            if (imageFile.exists()) {
                val values = ContentValues()
                values.put(MediaStore.Images.Media.DATA, filePath)
                if (mimeType.contains("mp4"))
                    values.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
                else if (mimeType.contains("image"))
                    values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
                else {
                    values.put(MediaStore.Files.FileColumns.MIME_TYPE, MimeTypeUtil.getMineType(mimeType, null, context))
                    return context.getContentResolver().insert(MediaStore.Files.getContentUri("external"), values)
                }
                return context.contentResolver.insert(if (mimeType.contains("mp4")) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
            } else {
                return null
            }
        }
    }

    /**
     * onActivityResult 接收群组选择页返回的 channelId
     *
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 3003 matches the request started by the group row in setupListeners. A missing or empty
        // channelId returns without action. Otherwise the message is forwarded with type "room"
        // when messageType is set, or the prepared content is sent through getChatRoomId.
        if (requestCode == 3003) {
            if(data?.getStringExtra("channelId").isNullOrEmpty()){
                return
            }
            if (messageType.isNotNullNorEmpty()){
                presenter.repeatMessage(data?.getStringExtra("channelId") ?:"", messageId, "room")
            }else{
                Timber.e("当前的roomId: ${data?.getStringExtra("channelId") ?:""}")
                getChatRoomId(data?.getStringExtra("channelId") ?:"")
            }

        }
    }
}
