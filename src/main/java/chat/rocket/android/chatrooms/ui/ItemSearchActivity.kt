/*
 * Runs a search in one category (contacts, group chats or chat records, chosen by the searchType
 * extra) and acts on the tapped result. onCreate reads the forwarding flags, dialog title, image
 * URL and an optional bitmap from the intent. initView injects dependencies, reads the query and
 * stored credentials, and wires the search box so that each non-blank edit calls the presenter.
 * initData binds the adapter for the chosen category, and showData fills the matching backing
 * list. In forwarding mode a tap either posts the target on EventBus or opens RepeatDialog;
 * otherwise it opens a chat or the related-messages screen.
 */
package chat.rocket.android.chatrooms.ui

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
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
import chat.rocket.android.repeat.ui.RepeatDialog
import chat.rocket.android.repeat.uimodel.RecentRoomBean
import chat.rocket.android.util.TextHighLight
import chat.rocket.core.model.Msgs
import chat.rocket.core.model.Rooms
import chat.rocket.core.model.Users
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_item_search.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import timber.log.Timber
import javax.inject.Inject

/**
 * This is the bundle key that onCreate reads with the same literal. startItemSearchActivity
 * doesn't add the bundle, so a bitmap arrives only if a caller puts it on the returned Intent.
 */
private const val INTENT_CHAT_ROOM_IMAGE_BUNDLE = "chat_room_image_bundle"
/**
 * Only builds the Intent; the caller must start it. Each extra key must match what onCreate and
 * initView read back, and searchType must be "1", "2" or "3" for initData to bind a list.
 */
fun Context.startItemSearchActivity(type: String,
                                    content: String,
                                    isRepeat: Boolean? = false,
                                    isRepeatMul:Boolean?=false,
                                    dialogTitle: String? = "",
                                    displayUrl: String? = "") : Intent {
    return Intent(this, ItemSearchActivity::class.java)
            .putExtra("searchType", type)
            .putExtra("searchContent", content)
            .putExtra("intent_is_repeat", isRepeat)
            .putExtra("repeat_is_mul", isRepeatMul)
            .putExtra("repeat_dialog_title", dialogTitle)
            .putExtra("REPEAT_DIALOG_IMAGE_URL", displayUrl)
}

/**
 * 搜索页面
 * ·相关联系人
 * ·相关群聊
 * ·相关聊天记录
 */
class ItemSearchActivity : BaseActivity(), View.OnClickListener, MainSearchContract.View, RepeatDialog.OnRepeatDialogClickListener {
    @Inject
    lateinit var mPresenter: MainSearchPresenter
    @Inject
    lateinit var localRepository: LocalRepository
    //搜索类型:1.相关联系人 2.相关群聊 3.相关聊天记录
    private var searchType = ""
    private var searchContent = ""
    /**
     * Holds the category label that showData appends to the not-found message; initData sets it.
     */
    private var searchTypeS = ""
    private var userId = ""
    private var token = ""
    /**
     * The three lists are handed to the adapters when they are created, so showData mutates them
     * in place rather than assigning new lists.
     */
    private var userList = arrayListOf<Users>()
    private var groupList = arrayListOf<Rooms>()
    private var msgList = arrayListOf<Msgs>()
    private var type = ""
    /**
     * Built on first use, each adapter wrapping its own list instance.
     */
    private val mSearchUsersAdapter by lazy {
        SearchMainUsersAdapter(userList, R.layout.item_search_users)
    }
    private val mGroupAdapter by lazy {
        SearchMainGroupAdapter(groupList, R.layout.item_search_users)
    }
    private val mMsgAdapter by lazy {
        SearchMainMsgAdapter(msgList, R.layout.item_search_users)
    }
    @Inject
    lateinit var userHelper: UserHelper
    private lateinit var repeatDialog: RepeatDialog
    private var dialogTitle = ""
    private var displayUrl = ""
    private var bitmapBundle: Bundle? = null

    /**
     * Holds a bitmap passed in-process through a BitmapBinder in the image bundle, for
     * RepeatDialog to show; it stays null when no bundle or binder was supplied.
     */
    private var bitmap: Bitmap? = null
    private var isRepeat = false
    private var isRepeatMul = false


    /**
     * Registers on EventBus and reads the forwarding extras; missing strings fall back to empty
     * text and missing flags to false.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (!EventBus.getDefault().isRegistered(this)) { EventBus.getDefault().register(this) }
        isRepeat = intent.getBooleanExtra("intent_is_repeat", false)
        isRepeatMul = intent.getBooleanExtra("repeat_is_mul", false)
        dialogTitle = intent.getStringExtra("repeat_dialog_title")?:""
        displayUrl = intent.getStringExtra("REPEAT_DIALOG_IMAGE_URL")?:""
        bitmapBundle = intent.getBundleExtra("chat_room_image_bundle")
        val binder = bitmapBundle?.getBinder("bitmap")
        if (binder != null) {
            // The cast assumes the binder stored under "bitmap" is a BitmapBinder; any other
            // binder type throws ClassCastException.
            bitmap = (binder as BitmapBinder).bitmap
        }
    }

    /**
     * AndroidInjection.inject must run first, because mPresenter, localRepository and userHelper
     * are lateinit and throw if read before injection.
     */
    override fun initView() {
        AndroidInjection.inject(this)
        mPresenter.attachView(this)
        searchType = intent.getStringExtra("searchType")?:""
        searchContent = intent.getStringExtra("searchContent")?:""
        // The credentials come from local storage, and !! throws if either key was never stored.
        userId = localRepository.get("_chatrooms_userid")!!
        token = localRepository.get("_chatrooms_token")!!
        text_cancel.setOnClickListener(this)
        iv_back.setOnClickListener(this)
        iv_clear.setOnClickListener(this)
        et_content.isCursorVisible = false
        setListner()
        et_content.addTextChangedListener(object: TextWatcher {
            override fun afterTextChanged(s: Editable?) {
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Every edit updates searchContent. Blank text shows the hint panel and hides the
            // results; anything else searches at once, so no submit step is needed.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchContent = s.toString()
                if (s.isNullOrBlank()) {
                    constraint_normal.visibility = View.VISIBLE
                    nestedScrollview.visibility = View.GONE
                    text.text = getString(R.string.search_specified_content)
                } else {
                    mPresenter.search(searchType, s.toString())
                }
            }

        })
        // Returns true for every action. The search key only hides the keyboard, because the text
        // watcher has already searched.
        et_content.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyboardHelper.hideSoftKeyboard(this@ItemSearchActivity)
                }
                return true
            }
        })
        // Setting the text after the watcher is attached fires onTextChanged, so a non-empty
        // initial query is searched at once; setSelection then puts the cursor after the text.
        et_content.setText(searchContent)
        et_content.setSelection(searchContent.length)
    }

    /**
     * Closes the page when a RepeatSuccess reports success; priority 1 delivers it here before
     * default-priority subscribers on the same thread.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun repeatSuccess(event: RepeatSuccess) {
        if (event.success) {
            finish()
        }
    }

    /**
     * Builds a new RepeatDialog on every call, using the stored title, image URL and bitmap with
     * this activity as listener; repeatDialog must be set here before onCancelClick can use it.
     */
    private fun showRepeatDialog(user: RecentRoomBean? = null) {
        repeatDialog = RepeatDialog(
            this,
            R.style.like_toast_dialog_style,
            null,
            user,
            dialogTitle,
            displayUrl, true, bitmap
        )
        repeatDialog.setClickListener(this)
        repeatDialog.show()
    }

    /**
     * 软键盘监听
     */
    private fun setListner() {
        // Keeps the cursor visible only while the soft keyboard is up.
        SoftKeyBoardHelper.setOnListener(this, object : SoftKeyBoardHelper.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                et_content.isCursorVisible = true
            }

            override fun keyboardHide(height: Int) {
                et_content.isCursorVisible = false
            }
        })
    }

    /**
     * Picks the label, adapter and click handler from searchType; any other value leaves the
     * recycler without an adapter.
     */
    override fun initData() {
        when(searchType) {
            //相关联系人
            "1" -> {
                searchTypeS = "相关联系人"
                text_contact.text = getString(R.string.search_contacts)
                rcv_item.layoutManager = LinearLayoutManager(this)
                rcv_item.adapter = mSearchUsersAdapter
                rcv_item.itemAnimator = DefaultItemAnimator()
                mSearchUsersAdapter.apply {
                    bindToRecyclerView(rcv_item)
                    onItemClickListener = this@ItemSearchActivity.onItemContactsClickListener
                }
            }
            //相关群聊
            "2" -> {
                text_contact.text = getString(R.string.msg_channels)
                searchTypeS = "相关群聊"
                rcv_item.layoutManager = LinearLayoutManager(this)
                rcv_item.adapter = mGroupAdapter
                rcv_item.itemAnimator = DefaultItemAnimator()
                mGroupAdapter.apply {
                    bindToRecyclerView(rcv_item)
                    onItemClickListener = this@ItemSearchActivity.onItemGroupClickListener
                }
            }

            "3" -> {//相关聊天记录
                searchTypeS = "相关聊天记录"
                text_contact.text = getString(R.string.search_chat_record)
                rcv_item.layoutManager = LinearLayoutManager(this)
                rcv_item.adapter = mGroupAdapter
                rcv_item.itemAnimator = DefaultItemAnimator()
                mMsgAdapter.apply {
                    bindToRecyclerView(rcv_item)
                    onItemClickListener = onItemMsgClickListener
                }
            }
        }
    }

    /**
     * In multi-forward mode, a contact tap posts the person as a target with an empty room id and
     * closes the page. Single forward opens the dialog with a null room id. Outside forwarding,
     * the tap asks the presenter to create a chat with that user.
     */
    private val onItemContactsClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
        val users = userList[position]

        if (isRepeat) {
            if (isRepeatMul) {
                val intent = Intent()
                intent.putExtra("id", "")
                intent.putExtra("name", users.username)
                intent.putExtra("fullName", users.fname)
                intent.putExtra("userId", users.userId)

                EventBus.getDefault().post(SearchActivityRepeat(intent))
                finish()
            } else {
                showRepeatDialog(RecentRoomBean(null,  users.username, users.fname, users.userId))
            }
        } else {
            mPresenter.createGroupList(token, userId, users.username.toString(), users.name.toString(), users.userId?:"")
        }
    }

    /**
     * Follows the contact case but fills in the room and leaves userId empty, so a receiver can
     * tell rooms from people; outside forwarding, a room with no id is ignored.
     */
    private val onItemGroupClickListener = BaseQuickAdapter.OnItemClickListener { adapter, view, position ->
        val rooms = groupList[position]

        if (isRepeat) {
            if (isRepeatMul) {
                val intent = Intent()
                intent.putExtra("id", rooms.roomId)
                intent.putExtra("name", rooms.name)
                intent.putExtra("fullName", rooms.roomName)
                intent.putExtra("userId", "")

                EventBus.getDefault().post(SearchActivityRepeat(intent))
                finish()
            } else {
                showRepeatDialog(RecentRoomBean(rooms.roomId,  rooms.name, rooms.roomName, null))
            }
        } else {
            rooms.roomId?.let {
                mPresenter.loadChatRoom(it, this@ItemSearchActivity)
            }
        }
    }

    //消息
    private val onItemMsgClickListener = BaseQuickAdapter.OnItemClickListener { _, view, position ->
        val msgs = msgList[position]
        // Opens the related-messages screen for the tapped message's room, passing the search
        // box's current text as the keyword.
        startActivity(startRelatedMessagesActivity(msgs.type.toString(), msgs.roomId.toString(),
            msgs.username.toString(), msgs.roomName.toString(), findViewById<EditText>(R.id.et_content).text.toString()))
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            // Cancel finishes the page and posts FinishActivity(5), so every subscriber that
            // closes on type 5, this activity's recreate included, finishes too.
            chat.rocket.android.dev.R.id.text_cancel -> {
                finish()
                EventBus.getDefault().post(FinishActivity(5))
            }
            chat.rocket.android.dev.R.id.iv_back -> finish()
            chat.rocket.android.dev.R.id.iv_clear -> {
                findViewById<EditText>(R.id.et_content).setText("")
            }
        }
    }

    /**
     * When all three categories come back empty, shows the not-found message with searchContent
     * highlighted. Otherwise it shows the results panel and refreshes only the list for
     * searchType.
     */
    override fun showData(userData: List<Users>?, roomsData: List<Rooms>?, msgData: List<Msgs>?, analyze: List<String>?) {
        if (userData.isNullOrEmpty() && roomsData.isNullOrEmpty() && msgData.isNullOrEmpty()) {
            constraint_normal.visibility = View.VISIBLE
            nestedScrollview.visibility = View.GONE
            text.text = TextHighLight.matcherSearchContent("没有找到“" + searchContent + "”" + searchTypeS, searchContent)
            return
        } else {
            constraint_normal.visibility = View.GONE
            nestedScrollview.visibility = View.VISIBLE
        }
        // The list for the current type is unwrapped with !!, so it must be non-null whenever any
        // category returned data. For example, searchType "2" with three rooms replaces groupList
        // with those three, sets analyze as the highlight keywords, and redraws.
        when(searchType) {
            //相关联系人
            "1" -> {
                userList.clear()
                userList.addAll(userData!!)
                analyze?.let {
                    mSearchUsersAdapter.setKeyword(it.toTypedArray())
                }

                mSearchUsersAdapter.notifyDataSetChanged()
            }
            //相关群聊
            "2" -> {
                groupList.clear()
                groupList.addAll(roomsData!!)
                analyze?.let {
                    mGroupAdapter.setKeyword(it.toTypedArray())
                }
                mGroupAdapter.notifyDataSetChanged()
            }
            //相关聊天记录
            "3" -> {
                msgList.clear()
                msgList.addAll(msgData!!)
                analyze?.let {
                    mMsgAdapter.setKeyword(it.toTypedArray())
                }
                mMsgAdapter.notifyDataSetChanged()
            }
            else -> {
            }
        }
    }
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showError(errorMsg: String) {
    }

    /**
     * 跳转聊天详情页面
     */
    override fun Tiaozhuan(mBean: IMCreateBean, username: String, name: String, othersUserId: String) {
        // Logs the created room as JSON, then opens it through toChannel; mBean.room._id must be
        // non-null or !! throws.
        Timber.e("跳转数据打印: ${Gson().toJson(mBean)}")
        if (type == "P") {
            mPresenter.toChannel(this,mBean.room._id!!,username, name,othersUserId,token)
        } else {
            mPresenter.toChannel(this,mBean.room._id!!,username, name,othersUserId,token)
        }
    }

    /**
     * Closes on FinishActivity type 5, including the event this activity posts from its own cancel
     * button.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun recreate(event: FinishActivity) {
        if (event.type == 5) {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters so the bus keeps no reference to the destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    override fun onCancelClick() {
        // Dismisses the dialog last built by showRepeatDialog.
        repeatDialog.cancel()
    }

    override fun attachLayoutRes(): Int = R.layout.activity_item_search

    override fun start() {
    }

    override fun onSendClick(letter: String) {
    }
}
