/*
 * Runs a combined search over users, groups (rooms) and messages and shows up to three previews of
 * each, with rows that open a full list for one category. Each edit of the query calls
 * MainSearchPresenter.search, and the presenter answers through showData, which refills the three
 * backing lists in place and updates the adapters. A tap on a result either starts a chat or, when
 * the activity was opened for forwarding, returns the pick to the caller or opens a RepeatDialog.
 * EventBus events close the screen once forwarding finishes. The activity registers with EventBus
 * in onCreate and unregisters in onDestroy.
 */
package chat.rocket.android.chatrooms.ui

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.chatroom.binder.BitmapBinder
import chat.rocket.android.chatrooms.adapter.SearchMainGroupAdapter
import chat.rocket.android.chatrooms.adapter.SearchMainMsgAdapter
import chat.rocket.android.chatrooms.adapter.SearchMainUsersAdapter
import chat.rocket.android.chatrooms.bean.IMCreateBean
import chat.rocket.android.chatrooms.presentation.MainSearchContract
import chat.rocket.android.chatrooms.presentation.MainSearchPresenter
import chat.rocket.android.chatrooms.util.SoftKeyBoardHelper
import chat.rocket.android.helper.KeyboardHelper
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.repeat.ui.REPEAT_RESULT_CODE
import chat.rocket.android.repeat.ui.RepeatDialog
import chat.rocket.android.repeat.uimodel.RecentRoomBean
import chat.rocket.core.model.Msgs
import chat.rocket.core.model.Rooms
import chat.rocket.core.model.Users

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_main_search.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import timber.log.Timber

class MainSearchActivity : BaseActivity(), View.OnClickListener, MainSearchContract.View,
    RepeatDialog.OnRepeatDialogClickListener {
    /**
     * Updated on every text change and passed to the item search screen when a "more" row is
     * tapped, so that screen starts with the same query.
     */
    private var searchContent = ""

    @Inject
    lateinit var localRepository: LocalRepository

    @Inject
    lateinit var mPresenter: MainSearchPresenter

    /**
     * Replaced each time showRepeatDialog runs, so onCancelClick always cancels the dialog that
     * was opened last.
     */
    private lateinit var repeatDialog: RepeatDialog

    /**
     * The three lazy adapters are built on these same list objects, and showData clears and
     * refills them instead of assigning new lists.
     */
    private var userList: ArrayList<Users> = ArrayList()
    private var groupList: ArrayList<Rooms> = ArrayList()
    private var msgList: ArrayList<Msgs> = ArrayList()

    private var type = ""
    private var userId = ""
    private var token = ""

    //true:转发时选择新建群或者选择好友
//false：是正常的搜索
    private var isRepeat: Boolean = false
    //true:转发&多选
//false：转发&单选
    private var isRepeatMul = false

    //转发dialog的相关数据
    private var dialogTitle = ""
    /**
     * The forwarding dialog fields come from intent extras and are passed unchanged to
     * RepeatDialog and to the item search screen.
     */
    private var displayUrl = ""
    private var bitmap: Bitmap? = null
    private var bitmapBundle: Bundle? = null

    @Inject
    lateinit var userHelper: UserHelper

    override fun attachLayoutRes(): Int = R.layout.activity_main_search

    /**
     * The EventBus check matters because registering the same subscriber twice throws, and
     * onDestroy removes the registration again.
     */
    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        isRepeat = intent.getBooleanExtra("intent_is_repeat", false)
        isRepeatMul = intent.getBooleanExtra("repeat_is_mul", false)
        dialogTitle = intent.getStringExtra("repeat_dialog_title") ?: ""
        displayUrl = intent.getStringExtra("REPEAT_DIALOG_IMAGE_URL") ?: ""
        // The bitmap arrives as an IBinder inside a nested bundle under "bitmap", not as a plain
        // extra. It is unwrapped through BitmapBinder only when the binder is present, so bitmap
        // stays null otherwise.
        bitmapBundle = intent.getBundleExtra("chat_room_image_bundle")
        val binder: IBinder? = bitmapBundle?.getBinder("bitmap")
        if (binder != null) {
            bitmap = (binder as BitmapBinder).bitmap
        }
    }

    override fun initView() {
        // Injection happens here, so localRepository, mPresenter and userHelper can be used only
        // after this line. The stored user id and token are read right after it.
        AndroidInjection.inject(this)
        mPresenter.attachView(this)
        userId = localRepository.get("_chatrooms_userid") ?: ""
        token = localRepository.get("_chatrooms_token") ?: ""
        text_cancel.setOnClickListener(this)
        ll_contacts.setOnClickListener(this)
        ll_group.setOnClickListener(this)
        ll_msg.setOnClickListener(this)
        iv_clear.setOnClickListener(this)
        setListner()

        // Only onTextChanged does any work; the other two callbacks are empty.
        et_content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {

            }

            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchContent = s.toString()
                // A blank query restores the hint state. For example, tapping iv_clear sets the
                // text to "", this branch runs, and the results view is hidden again.
                if (s.isNullOrBlank()) {
                    constraint_normal.visibility = View.VISIBLE
                    nestedScrollview.visibility = View.GONE
                    text.text = getString(R.string.search_specified_content)
                } else {
                    constraint_normal.visibility = View.GONE
                    // A search is started for every non-blank change, so results arrive while the
                    // user types rather than after a submit.
                    mPresenter.search("0", s.toString())
                }
            }
        })
        // The header text is hidden in forwarding mode.
        text.visibility = if (!isRepeat) View.VISIBLE else View.GONE
    }

    private fun setListner() {
        SoftKeyBoardHelper.setOnListener(this, object : SoftKeyBoardHelper.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                et_content.isCursorVisible = true
            }

            override fun keyboardHide(height: Int) {
                et_content.isCursorVisible = false
            }
        })

        // The listener returns true for every action, so it consumes them all. It only hides the
        // keyboard on IME_ACTION_SEARCH, because the search has already run while typing.
        et_content.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                KeyboardHelper.hideSoftKeyboard(this)
            }
            true
        }
    }

    /**
     * Each of the three RecyclerViews gets its own LinearLayoutManager, an item animator, its
     * adapter binding and a click listener. The listeners are property initializers, so they
     * already exist when this runs.
     */
    override fun initData() {
        val linearLayoutManager = LinearLayoutManager(this@MainSearchActivity)
        rcv_contacts.layoutManager = linearLayoutManager
        rcv_contacts.adapter = mSearchUsersAdapter
        rcv_contacts.run {
            itemAnimator = DefaultItemAnimator()
        }
        mSearchUsersAdapter.bindToRecyclerView(rcv_contacts)
        //设置条目点击事件
        mSearchUsersAdapter.run {
            onItemClickListener = (onItemContactsClickListener)
        }

        val groupManager = LinearLayoutManager(this@MainSearchActivity)
        rcv_group.layoutManager = groupManager
        rcv_group.adapter = mGroupAdapter
        rcv_group.run {
            this.itemAnimator = DefaultItemAnimator()
        }
        mGroupAdapter.bindToRecyclerView(rcv_group)
        //设置条目点击事件
        mGroupAdapter.run {
            onItemClickListener = (onItemGroupClickListener)
        }

        val msgManager = LinearLayoutManager(this@MainSearchActivity)
        rcv_msg.layoutManager = msgManager
        rcv_msg.adapter = mGroupAdapter
        rcv_msg.run {
            this.itemAnimator = DefaultItemAnimator()
        }
        mMsgAdapter.bindToRecyclerView(rcv_msg)
        //设置条目点击事件
        mMsgAdapter.run {
            onItemClickListener = (onItemMsgClickListener)
        }


    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.text_cancel -> {
                finish()
            }
            R.id.iv_clear -> {
                et_content.setText("")
            }
            //跳转至列表页联系人
            R.id.ll_contacts -> {
                startActivity(
                    startItemSearchActivity(
                        "1", searchContent, isRepeat, isRepeatMul, dialogTitle,
                        displayUrl
                    )
                )
            }
            //跳转至列表页组
            R.id.ll_group -> {
                startActivity(
                    startItemSearchActivity(
                        "2", searchContent, isRepeat, isRepeatMul, dialogTitle,
                        displayUrl
                    )
                )
            }
            //跳转至列表页消息
            R.id.ll_msg -> {
                startActivity(
                    startItemSearchActivity(
                        "3", searchContent
                    )
                )
            }
        }
    }

    /**
     * 列表内容
     */
    override fun showData(
        userData: List<Users>?,
        roomsData: List<Rooms>?,
        msgData: List<Msgs>?,
        analyze: List<String>?
    ) {
        // If all three lists are null or empty, the "no results" text is shown and the previous
        // lists are left untouched. Otherwise the scroll view with the result sections is shown.
        if (userData.isNullOrEmpty() && roomsData.isNullOrEmpty() && msgData.isNullOrEmpty()) {
            constraint_normal.visibility = View.VISIBLE
            nestedScrollview.visibility = View.GONE
            text.text = getString(R.string.search_no_results)
            return
        } else {
            constraint_normal.visibility = View.GONE
            nestedScrollview.visibility = View.VISIBLE
        }
        userList.clear()
        groupList.clear()
        msgList.clear()
        // The keyword list is passed to all three adapters only when it is non-empty. With a null
        // or empty list, the adapters keep the keywords from the previous search.
        if (analyze != null && analyze.isNotEmpty()) {
            val mType: Array<String>? = analyze.toTypedArray()
            mSearchUsersAdapter.setKeyword(mType)
            mGroupAdapter.setKeyword(mType)
            mMsgAdapter.setKeyword(mType)
        }
        // Copies at most the first three entries of each result list. For example, with 5 users, 2
        // rooms and no messages, userList gets 3 items, groupList gets 2 and msgList stays empty.
        for (i in 0..2) {
            if (userData != null && userData.size > i) {
                userList.add(userData[i])
            }
            if (roomsData != null && roomsData.size > i) {
                groupList.add(roomsData[i])
            }
            if (msgData != null && msgData.size > i) {
                msgList.add(msgData[i])
            }
        }
        // A "more" row appears only when a category has more than three results, while a section
        // title appears whenever its preview is non-empty. In the example above, ll_contacts and
        // text_contact are shown, ll_group is hidden, and text_department is shown.
        ll_contacts.visibility = if ((userData?.size ?: 0) > 3) View.VISIBLE else View.GONE
        text_contact.visibility = if (userList.size > 0) View.VISIBLE else View.GONE
        ll_group.visibility = if ((roomsData?.size ?: 0) > 3) View.VISIBLE else View.GONE
        text_department.visibility = if (groupList.size > 0) View.VISIBLE else View.GONE
        //转发时没有消息

        if (isRepeat) {
            // In forwarding mode the message section is hidden and mMsgAdapter is not notified.
            // Only the user and group sections refresh.
            text_msg.visibility = View.GONE
            ll_msg.visibility = View.GONE
            rcv_msg.visibility = View.GONE
        } else {
            // The same more-than-three rule applies to messages when the screen is not in
            // forwarding mode.
            ll_msg.visibility = if ((msgData?.size ?: 0) > 3) View.VISIBLE else View.GONE
            text_msg.visibility = if (msgList.size > 0) View.VISIBLE else View.GONE
            mMsgAdapter.notifyDataSetChanged()
        }

        mSearchUsersAdapter.notifyDataSetChanged()
        mGroupAdapter.notifyDataSetChanged()
    }


    /**
     * 搜索结果列表适配器
     */
    private val mSearchUsersAdapter by lazy {
        // All three adapters use the item_search_users row layout. Each is created on its first
        // use in initData.
        SearchMainUsersAdapter(userList, R.layout.item_search_users)
    }
    private val mGroupAdapter by lazy {
        SearchMainGroupAdapter(groupList, R.layout.item_search_users)
    }
    private val mMsgAdapter by lazy {
        SearchMainMsgAdapter(msgList, R.layout.item_search_users)
    }

    override fun showError(errorMsg: String) {

    }

    /**
     * 联系人
     */
    private val onItemContactsClickListener =
        BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            //转发功能跳转
            val mUser = userList[position]
            // The position indexes userList, the preview list of at most three items. In
            // multi-select forwarding, the user is returned to the caller as a result with an
            // empty "id". In single-select forwarding, a dialog opens. In a normal search, the
            // presenter creates a group chat with the stored token and user id, and a missing user
            // id is sent as "".
            if (isRepeat) {
                if (isRepeatMul) {
                    //多选时返回上个界面
                    val intent = Intent()
                    intent.apply {
                        putExtra("id", "")
                        putExtra("name", mUser.username)
                        putExtra("fullName", mUser.fname)
                        putExtra("userId", mUser.userId)
                    }
                    setResult(REPEAT_RESULT_CODE, intent)
                    finish()
                } else {
                    showRepeatDialog(
                        RecentRoomBean(
                            null,
                            mUser.username, mUser.fname,
                            mUser.userId
                        )
                    )
                }
            } else {
                //创建新的群对话
                mPresenter.createGroupList(
                    token, userId, mUser.username.toString(), mUser.name.toString(),
                    mUser.userId ?: ""
                )
            }
        }

    /**
     * 进行转跳
     */
    override fun Tiaozhuan(mBean: IMCreateBean, username: String, name: String, othersId: String) {
        // Logs the created bean as JSON, then opens the channel by the new room's _id through the
        // presenter, passing along the other user's details and the token.
        Timber.e("跳转数据打印: ${Gson().toJson(mBean)}")
        if (type == "P") {
            mPresenter.toChannel(this, mBean.room._id, username, name, othersId, token)
        } else {
            //跳转界面获取房间信息
            mPresenter.toChannel(this, mBean.room._id, username, name, othersId, token)
        }
    }

    /**
     * 群组
     */
    private val onItemGroupClickListener =
        BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val mRooms = groupList[position]
            // Mirrors the contact listener. Here the room id goes into "id" and "userId" is empty.
            // A normal search loads the chat room only when roomId is not null.
            if (isRepeat) {
                if (isRepeatMul) {
                    //多选时返回上个界面
                    val intent = Intent()
                    intent.apply {
                        putExtra("id", mRooms.roomId)
                        putExtra("name", mRooms.name)
                        putExtra("fullName", mRooms.roomName)
                        putExtra("userId", "")
                    }
                    setResult(REPEAT_RESULT_CODE, intent)
                    finish()
                } else {
                    showRepeatDialog(
                        RecentRoomBean(
                            mRooms.roomId, mRooms.name,
                            mRooms.roomName, null
                        )
                    )
                }
            } else {
                mRooms.roomId?.let {
                    mPresenter.loadChatRoom(it, this)
                }
            }
        }
    private val onItemMsgClickListener =
        BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
            val mRooms = msgList[position]
            // Opens the related-messages screen for the tapped message's room, using the current
            // text in the search box as the query.
            startActivity(
                startRelatedMessagesActivity(
                    mRooms.type.toString(),
                    mRooms.roomId.toString(), mRooms.username.toString(),
                    mRooms.roomName.toString(), et_content.text.toString()
                )
            )
        }

    /**
     * 普通动画
     */
    override fun showLoading() {
        // The loading drawable is loaded into view_search_loading with Glide each time before the
        // view is shown. hideLoading only hides the view.
        Glide.with(this@MainSearchActivity).load(R.drawable.loading).into(view_search_loading)
        view_search_loading.visibility = View.VISIBLE
    }


    override fun hideLoading() {
        view_search_loading.visibility = View.GONE
    }

    /**
     * 转发DIALOG
     */
    private fun showRepeatDialog(user: RecentRoomBean? = null) {
        // Builds the dialog with the forwarding title, the image URL, the optional bitmap and the
        // chosen room or user. This activity is registered as its click listener.
        repeatDialog = RepeatDialog(
            this, R.style.like_toast_dialog_style,
            null, user,
            dialogTitle, displayUrl, true, bitmap
        )
        repeatDialog.setClickListener(this)
        repeatDialog.show()
    }

    /**
     * 取消转发
     */
    override fun onCancelClick() {
        // Relies on showRepeatDialog having already assigned repeatDialog, because the field is
        // lateinit.
        repeatDialog.cancel()
    }

    /**
     * 对话框 点击事件
     */
    override fun onSendClick(letter: String) {

    }

    override fun start() {

    }

    //关闭Activity
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun recreate(event: FinishActivity) {
        // Finishes only for events whose type equals 5 and ignores every other type.
        if (event.type == 5) {
            finish()
        }
    }

    /**
     * 转发完成关闭
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun searchActivityRepeat(event: SearchActivityRepeat) {
        // In multi-select forwarding, passes the event's intent straight back as the result before
        // finishing. In single-select mode the event is ignored.
        if (isRepeatMul) {
            setResult(REPEAT_RESULT_CODE, event.intent)
            finish()
        }
    }

    /**
     * 转发成功的回调
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    fun repeatSuccess(event: RepeatSuccess) {
        // With priority 2, EventBus delivers this event to this subscriber before lower-priority
        // subscribers on the same thread mode. The screen closes only when the event reports
        // success.
        if (event.success) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregistering here pairs with onCreate, so events stop reaching a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }
}
