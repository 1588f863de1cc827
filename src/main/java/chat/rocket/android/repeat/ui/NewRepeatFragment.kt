/*
 * Lets the user choose recent rooms or users as targets for forwarding messages or a bitmap, then
 * hands the send to RepeatPresenter. Recent rooms arrive page by page through showRecentRooms,
 * thirty per offset step. Taps either open a RepeatDialog for one room or, in multi-select mode,
 * toggle rooms and fill a horizontal strip of avatars. Picks made through search are kept in
 * searchResults and merged into later pages and into the send list. Sending gathers each selected
 * target's userId, or id when userId is empty, and success is posted through EventBus, which
 * closes the activity.
 */
package chat.rocket.android.repeat.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import java.util.ArrayList
import android.graphics.Bitmap
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import chat.rocket.android.R
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.chatroom.binder.BitmapBinder
import chat.rocket.android.chatrooms.ui.RepeatSuccess
import chat.rocket.android.chatrooms.ui.SearchSingleRepeat
import chat.rocket.android.repeat.adapter.RepeatAdapter
import chat.rocket.android.repeat.adapter.RepeatSelectedAdapter
import chat.rocket.android.repeat.presentation.RepeatPresenter
import chat.rocket.android.repeat.presentation.RepeatView
import chat.rocket.android.repeat.uimodel.RecentRoomBean
import chat.rocket.android.util.extensions.isNotNullNorEmpty
import chat.rocket.android.util.extensions.showToast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_repeat.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber

private const val INTENT_CHAT_ROOM_FILE_URI = "chat_room_file_uri"

private const val INTENT_CHAT_ROOM_FILE_DOWNLOAD_URL = "chat_room_file_download_url"

private const val INTENT_CHAT_ROOM_FILE_NAME = "chat_room_file_name"

private const val INTENT_CHAT_ROOM_FILE_MINE_TYPE = "chat_room_file_mine_type"

private const val BUNDLE_CHAT_ROOM_ID = "BUNDLE_CHAT_ROOM_ID"

private const val INTENT_CHAT_ROOM_MESSAGE_ID = "chat_room_message_id"

private const val INTENT_CHAT_ROOM_MESSAGE_TYPE = "chat_room_message_type"

/**
 * newInstance writes this key while onCreate reads the same string as a literal, so the two must
 * stay equal or the bitmap bundle is lost.
 */
private const val INTENT_CHAT_ROOM_IMAGE_BUNDLE = "chat_room_image_bundle"

/**
 * Builds the fragment with its arguments; each key must match the one onCreate reads, a null
 * messageIds leaves messageIds uninitialized, and null text arguments become empty strings.
 */
fun newInstance(messageIds: ArrayList<String>?, dialogTitle: String?, repeatType: Int, displayUrl: String?,
                title: String?, bitmapBundle: Bundle? = null): Fragment = NewRepeatFragment().apply {
    arguments = Bundle(1).apply {
        putStringArrayList("repeat_selected_ids", messageIds)
        putString("repeat_dialog_title", dialogTitle)
        putInt("repeat_type", repeatType)
        putString("REPEAT_DIALOG_IMAGE_URL", displayUrl)
        putString("repeat_title", title)
        putBundle(INTENT_CHAT_ROOM_IMAGE_BUNDLE, bitmapBundle)
    }
}

class NewRepeatFragment : Fragment(), RepeatView, RepeatDialog.OnRepeatDialogClickListener {
    @Inject lateinit var presenter: RepeatPresenter
    @Inject lateinit var analyticsManager: AnalyticsManager
    /**
     * Backing list of repeatAdapter; the click handler indexes it by adapter position, and
     * sendRepeatMessage scans it for selected rooms.
     */
    private var rooms = arrayListOf<RecentRoomBean>()
    /**
     * Rooms chosen through search, kept apart from rooms so picks survive paging; the same room
     * can be added twice, which sendRepeatMessage dedups by id.
     */
    private var searchResults = arrayListOf<RecentRoomBean>()
    /**
     * Avatar strings of the selected rooms, feeding the selected strip; the avatar doubles as the
     * selection key, so removal and the contains check in addFormSearch match by avatar.
     */
    private var selectedRoomsImg = arrayListOf<String>()
    private lateinit var displayUrl: String
    private lateinit var title: String
    private var repeatType = 0
    private var isMul = false
    /**
     * Set only when the arguments carry repeat_selected_ids; sendRepeatMessage reads it on the
     * non-bitmap path, so that path needs the argument.
     */
    private lateinit var messageIds: ArrayList<String>
    private var page = 1
    private lateinit var dialogTitle: String

    private lateinit var repeatDialog: RepeatDialog
    private var bitmapBundle: Bundle? = null
    private var bitmap: Bitmap? = null
    /**
     * Set by onSendClick or searchSingleRepeat before a send; if neither ran, the non-bitmap path
     * of sendRepeatMessage fails with an uninitialized-property error.
     */
    private lateinit var letter: String
    private val repeatAdapter: RepeatAdapter by lazy {
        RepeatAdapter(rooms, R.layout.item_recycle_repeat)
    }
    //已选择图片
    private val repeatSelectedAdapter: RepeatSelectedAdapter by lazy {
        RepeatSelectedAdapter(selectedRoomsImg, R.layout.item_recycle_repeat_selected)
    }
    private var bitmapChatRoomId = ""
    private val onRequestLoadMoreListener = object: BaseQuickAdapter.RequestLoadMoreListener{
        override fun onLoadMoreRequested() {
            page += 1
            // Page 2 starts at offset 30, page 3 at 60.
            presenter.loadRecentRooms((page - 1) * 30)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        AndroidSupportInjection.inject(this)

        setHasOptionsMenu(true)
        // EventBus throws when the same subscriber registers twice, so the check guards the call;
        // onDestroy unregisters under the same check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // bitmapBundle may stay null, which means no image is forwarded and sends use the message
        // path.
        arguments?.let {
            if (it.getStringArrayList("repeat_selected_ids") != null) {
                messageIds =     it.getStringArrayList("repeat_selected_ids")!!
            }
            dialogTitle = it.getString("repeat_dialog_title") ?:""
            repeatType = it.getInt("repeat_type")
            displayUrl = it.getString("REPEAT_DIALOG_IMAGE_URL") ?:""
            title = it.getString("repeat_title") ?:""
            bitmapBundle = it.getBundle("chat_room_image_bundle")
        }

    }



    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_repeat, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    private fun init() {
        presenter.attachView()

        // The image travels as a BitmapBinder inside the bundle; once extracted, a non-null bitmap
        // switches sendRepeatMessage to the image path.
        bitmapBundle?.let {
            if (it.getBinder("bitmap") != null) {
                bitmap = (it.getBinder("bitmap") as BitmapBinder).bitmap
            }
        }
        setupRecyclerView()

    }

    private fun setupRecyclerView(){
        val layoutManager = LinearLayoutManager(context)
        recycler_view_recent.layoutManager = layoutManager
        recycler_view_recent.adapter = repeatAdapter
        repeatAdapter.setOnLoadMoreListener(onRequestLoadMoreListener, recycler_view_recent)
        // Paging restarts at page 1, offset 0, each time the list is set up.
        page = 1
        presenter.loadRecentRooms((page - 1) * 30)
        repeatAdapter.setOnItemClickListener(object: BaseQuickAdapter.OnItemClickListener{
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int) {
                // In multi-select mode a tap toggles the room; only rooms with a name add or
                // remove their avatar in the strip, and the strip hides again once it is empty.
                if (isMul){
                    rooms[i].isSelected = !rooms[i].isSelected
                    if (rooms[i].isSelected && rooms[i].name.isNotNullNorEmpty()){
                        // A named room must have a non-null avatar here, or the !! throws.
                        selectedRoomsImg.add(rooms[i].avatar!!)
                        repeatSelectedAdapter.notifyDataSetChanged()
                        recycler_view_selected.visibility = View.VISIBLE
                    } else if(!rooms[i].isSelected && rooms[i].name.isNotNullNorEmpty()){
                        selectedRoomsImg.remove(rooms[i].avatar!!)
                        repeatSelectedAdapter.notifyDataSetChanged()
                        recycler_view_selected.visibility = View.VISIBLE
                        if (selectedRoomsImg.size == 0){
                            recycler_view_selected.visibility = View.GONE
                        }
                    }
                    // The header background follows the strip: color_bg while the strip shows,
                    // white otherwise.
                    if (recycler_view_selected.visibility == View.VISIBLE){
                        title_recent.setBackgroundResource(R.color.color_bg)
                    }else{
                        title_recent.setBackgroundResource(R.color.white)
                    }
                    // Passing a payload asks for a partial rebind of that one row instead of a
                    // full redraw.
                    repeatAdapter.notifyItemChanged(i,true)
                    recycler_view_selected.scrollToPosition(selectedRoomsImg.size - 1)
                    (activity as RepeatActivity).setSelectedNum(selectedRoomsImg.size)
                }else{
                    // In single mode the tapped room is marked and passed straight to the dialog
                    // with the bitmap; onCancelClick clears the mark if the user backs out.
                    rooms[i].isSelected = true
                    showRepeatDialog(selectedRoomsImg,rooms[i],bitmap)
                }
            }
        })

        recycler_view_selected.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        recycler_view_selected.adapter = repeatSelectedAdapter
    }

    /**
     * Opens the dialog for the whole multi-select set, with no preset room and no bitmap.
     */
    fun finishSelect(){
        showRepeatDialog(selectedRoomsImg)
    }

    /**
     * searchResult is always recorded, but its avatar joins the strip only once; the loaded room
     * with the same userId, or with the same id when userId is empty, is marked selected too.
     */
    fun addFormSearch(searchResult: RecentRoomBean){
        searchResult.isSelected = true
        searchResults.add(searchResult)
        if (searchResult.name.isNotNullNorEmpty() && !selectedRoomsImg.contains(searchResult.avatar!!)){
            selectedRoomsImg.add(searchResult.avatar!!)
            repeatSelectedAdapter.notifyDataSetChanged()
            if (selectedRoomsImg.size > 0){
                recycler_view_selected.visibility = View.VISIBLE
            }
        }
        if (recycler_view_selected.visibility == View.VISIBLE){
            title_recent.setBackgroundResource(R.color.color_bg)
        }else{
            title_recent.setBackgroundResource(R.color.white)
        }
        rooms.forEach {
            if (searchResult.userId.isNullOrEmpty()){
                if (it.id == searchResult.id){
                    it.isSelected = true
                }
            }else{
                if (it.userId == searchResult.userId){
                    it.isSelected = true
                }
            }
        }
        repeatAdapter.notifyDataSetChanged()
        (activity as RepeatActivity).setSelectedNum(selectedRoomsImg.size)
    }

    /**
     * With exactly one avatar, the dialog's room is looked up by that avatar, first in rooms and
     * then in searchResults, so a later match overrides an earlier one; an explicit user wins over
     * that lookup.
     */
    private fun showRepeatDialog(users: ArrayList<String>, user: RecentRoomBean? = null, bitmap: Bitmap? = null){
        var target:RecentRoomBean? =null
        if (users.size == 1) {
            rooms.forEach {
                if (it.avatar == users[0]) {
                    target = it
                }
            }

            searchResults.forEach {
                if (it.avatar == users[0]) {
                    target = it
                }
            }
        }


        repeatDialog = RepeatDialog(requireContext(), R.style.like_toast_dialog_style, users, user?:target,dialogTitle,displayUrl, bitmap = bitmap)
        repeatDialog.setClickListener(this@NewRepeatFragment)
        repeatDialog.show()

    }

    /**
     * Switching modes updates every loaded room; turning multi-select off also drops all
     * selections, search picks and the strip.
     */
    fun mulSelect(mul : Boolean) {
        rooms.forEach {
            it.isMultiple = mul
            if (!mul){
                it.isSelected = mul
            }
        }
        if (!mul){
            selectedRoomsImg.clear()
            searchResults.clear()
            repeatSelectedAdapter.notifyDataSetChanged()
            recycler_view_selected.visibility = View.GONE
        }

        isMul = mul
        repeatAdapter.notifyDataSetChanged()

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun searchSingleRepeat(event: SearchSingleRepeat) {
        letter = event.letter
        sendRepeatMessage(event.room)
    }

    /**
     * Priority 3 puts this handler ahead of lower-priority MAIN subscribers of RepeatSuccess; a
     * true result closes the hosting activity.
     */
    @Subscribe(priority = 3, threadMode = ThreadMode.MAIN)
    fun repeatSuccess(event: RepeatSuccess) {
        if (event.success) {
           activity?.finish()
        }
    }



    override fun hideLoading() {

    }

    override fun showLoading() {

    }

    /**
     * Each new page takes the current mode and is marked selected where a search pick has both the
     * same id and userId, before being appended and the load-more state reset.
     */
    override fun showRecentRooms(recentRooms: List<RecentRoomBean>) {
        recentRooms.forEach{
            it.isMultiple = isMul
            searchResults.forEach { search->
                if (search.id == it.id && search.userId == it.userId){
                    it.isSelected = true
                }
            }
        }
        repeatAdapter.appendData(recentRooms)
        repeatAdapter.loadMoreComplete()
    }

    override fun loadMoreEmd() {
        repeatAdapter.loadMoreEnd()
    }



    /**
     * Targets are collected as userId, else id: a room with userId u1 adds u1, one with empty
     * userId and id r2 adds r2; search picks are added only when not already present.
     */
    override fun sendRepeatMessage(room: RecentRoomBean?) {

        val messages = arrayListOf<String>()
        rooms.forEach {
            if (it.isSelected){
                if (it.userId.isNullOrEmpty()){
                    messages.add(it.id!!)
                }else{
                    messages.add(it.userId!!)
                }
            }
        }

        searchResults.forEach {
            if (it.isSelected) {
                if (it.userId.isNullOrEmpty()) {
                    if (!messages.contains(it.id!!)) messages.add(it.id!!)
                } else {
                    if (!messages.contains(it.userId!!)) messages.add(it.userId!!)
                }
            }
        }

        // A room given directly replaces the selected targets
        val id = if (room != null) {
            if (room.userId.isNotNullNorEmpty()){
                room?.userId ?: ""
            }else{
                room?.id ?:""
            }
        } else {
            ""
        }
        if (id.isNotNullNorEmpty()) {
            messages.clear()
            messages.add(id)
        }
        // With a bitmap, only id from room is used, not the collected list: a room with a userId
        // goes through toChannel, otherwise the image is uploaded under a freshly named jpeg uri;
        // without a bitmap, the collected list and messageIds go to the presenter.
        if (bitmap != null) {
            if (room?.userId.isNotNullNorEmpty()) {
                val name = room?.name ?: ""
                val fullName = room?.fullName ?: ""
                presenter.toChannel(id, name, fullName, bitmap!!)
            } else {
                val fileUri = Uri.parse("tineco_${System.currentTimeMillis()}.jpg")
                presenter.uploadImage(id,"image/jpeg", fileUri, bitmap!!,"")
            }
        } else {
            presenter.sendRepeatMessage(repeatType,messages, messageIds,title,letter)
        }

    }

    /**
     * Posting RepeatSuccess lets other subscribers react, and this fragment's own repeatSuccess
     * handler also finishes the activity.
     */
    override fun sendSuccess() {
        EventBus.getDefault().post(RepeatSuccess(true))
        activity?.finish()
    }

    override fun showMessage(msg: String) {
        Timber.d("sendRepeatMessage $msg")
        showToast(msg)
    }



    override fun getChatRoomId(bitmapChatRoomId: String) {
        this.bitmapChatRoomId = bitmapChatRoomId
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detachView()
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * The dialog's send passes no room, so the current selection is what gets sent before the
     * dialog closes.
     */
    override fun onSendClick(letter: String) {
        this.letter = letter
        sendRepeatMessage()
        repeatDialog.cancel()
    }

    /**
     * Only single mode clears the marks, since there a mark comes from one tap; multi-select keeps
     * its picks.
     */
    override fun onCancelClick() {
        repeatDialog.cancel()
        if (!isMul){
            rooms.forEach {
                it.isSelected = false
            }
        }
    }
}
