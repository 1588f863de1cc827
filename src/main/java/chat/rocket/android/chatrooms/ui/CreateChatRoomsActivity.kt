/*
 * Lets the user pick contacts to form a new group chat. onCreate reads the token, user id,
 * username and an optional preselected default user from the intent. initView then sets up the
 * title bar, a vertical contact list and a horizontal strip of chosen avatars, creates the
 * presenter and asks it for all contacts. Checking a contact adds its username, GroupList and
 * avatar to three parallel lists, unchecking removes them, and the right bar button shows the
 * count. Search text is trimmed and sent to the presenter with the current selection. Confirm
 * joins the selected usernames plus the current user into one comma-separated string for
 * presenter.syan, and Tiaozhuan passes the created group on to presenter.toChannel.
 */
package chat.rocket.android.chatrooms.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.chatrooms.bean.CreateGroupBean
import chat.rocket.android.chatrooms.bean.GroupList
import chat.rocket.android.chatrooms.createadapter.CreateRoomAdapter
import chat.rocket.android.chatrooms.createadapter.CreateRoomImageAdapter
import chat.rocket.android.chatrooms.createadapter.Selector
import chat.rocket.android.chatrooms.createadapter.CreateRoomImageSelector
import chat.rocket.android.chatrooms.presentation.ackContact
import chat.rocket.android.chatrooms.widet.BarStyle4
import chat.rocket.android.chatrooms.widet.HorizontalRecyclerView
import chat.rocket.android.directory.util.OnSingleClickListener
import chat.rocket.android.helper.EndlessRecyclerViewScrollListener
import chat.rocket.android.main.widet.ClearableEditText
import chat.rocket.android.widget.iosdialog.AlertDialogIOS
import javax.inject.Inject

/**
 * Extra keys for the room details that CreateRoomIntent writes.
 */
private const val INTENT_CHAT_ROOM_ID = "chat_room_id"
private const val INTENT_CHAT_ROOM_NAME = "chat_room_name"
private const val INTENT_CHAT_ROOM_TYPE = "chat_room_type"
private const val INTENT_CHAT_ROOM_IS_READ_ONLY = "chat_room_is_read_only"
private const val INTENT_CHAT_ROOM_LAST_SEEN = "chat_room_last_seen"
private const val INTENT_CHAT_IS_SUBSCRIBED = "is_chat_room_subscribed"
private const val INTENT_CHAT_ROOM_IS_CREATOR = "chat_room_is_creator"
private const val INTENT_CHAT_ROOM_IS_FAVORITE = "chat_room_is_favorite"
private const val INTENT_CHAT_ROOM_MESSAGE = "chat_room_message"

/**
 * Builds an explicit intent for this activity that carries one room's details; by default the room
 * is subscribed, not created by the user, not a favorite and has no message. The caller starts the
 * intent.
 */
fun Context.CreateRoomIntent(
        chatRoomId: String,
        chatRoomName: String,
        chatRoomType: String,
        isReadOnly: Boolean,
        chatRoomLastSeen: Long,
        isSubscribed: Boolean = true,
        isCreator: Boolean = false,
        isFavorite: Boolean = false,
        chatRoomMessage: String? = null
): Intent {
    val intent = Intent(this, CreateChatRoomsActivity::class.java)
    intent.putExtra(INTENT_CHAT_ROOM_ID, chatRoomId)
    intent.putExtra(INTENT_CHAT_ROOM_NAME, chatRoomName)
    intent.putExtra(INTENT_CHAT_ROOM_TYPE, chatRoomType)
    intent.putExtra(INTENT_CHAT_ROOM_IS_READ_ONLY, isReadOnly)
    intent.putExtra(INTENT_CHAT_ROOM_LAST_SEEN, chatRoomLastSeen)
    intent.putExtra(INTENT_CHAT_IS_SUBSCRIBED, isSubscribed)
    intent.putExtra(INTENT_CHAT_ROOM_IS_CREATOR, isCreator)
    intent.putExtra(INTENT_CHAT_ROOM_IS_FAVORITE, isFavorite)
    intent.putExtra(INTENT_CHAT_ROOM_MESSAGE, chatRoomMessage)
    return intent
}

/**
 * 创建群聊页面
 */
class CreateChatRoomsActivity : AppCompatActivity(), ackContact.View {
    /**
     * Declared for injection, but initPresenter assigns it directly to a new CreateRoomPresenter
     * bound to this activity.
     */
    @Inject
    lateinit var presenter: ackContact.CreateRoomPresenter

    /**
     * Read from the intent in onCreate. token and userid must be present, because initPresenter,
     * search and confirm use them with !!.
     */
    private var token: String? = null
    private var userid: String? = null
    private var username: String? = null
    /**
     * Set only by the five-argument newInstance; the loaded contact whose username matches it
     * starts out selected.
     */
    private var defaultUser: String? = null
    private var number: String? = null
    /**
     * Comma-joined usernames built on confirm, for example "u1,u2,me".
     */
    private var imagelistString: String = ""
    /**
     * userNameList, imgList and userList are parallel selections kept in step by the selector
     * callback and displayListInfo. The usernames feed the confirm request, the GroupList objects
     * are passed with each search, and the avatars fill the horizontal strip.
     */
    private val userNameList = ArrayList<String>()
    private val imgList = ArrayList<String>()
    private val userList = ArrayList<GroupList>()
    private val linearLayoutManager = LinearLayoutManager(this)
    private val linearLayoutHorizontalManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    /**
     * The adapter reports each toggle with bool true for a check and false for an uncheck.
     */
    private val createRoomAdapter = CreateRoomAdapter(object : Selector {
        override fun onChannelSelected(group: GroupList, position: Int, bool: Boolean) {
            if (bool) {//选中
                userNameList.add(group.username)
                userList.add(group)
                imgList.add(group.avatar)
                // Rebuilds the avatar strip from the whole imgList after each change.
                imagerListInfo(imgList)
            } else {//取消
                // Removal goes by value, so if two contacts share an avatar string the first equal
                // entry is removed.
                if (imgList.size > 0) {
                    if (imgList.contains(group.avatar)) {
                        imgList.remove(group.avatar)
                    }
                    imagerListInfo(imgList)
                }
                if (userNameList.size > 0) {
                    userNameList.remove(group.username)
                }
                if (userList.size > 0) {
                    userList.remove(group)
                }
            }
            // The label shows how many usernames are selected: two picks give "确定(2)", and zero
            // restores plain "确定".
            number = userNameList.size.toString()
            if (userNameList.size > 0) {
                findViewById<TextView>(R.id.bar4_tv_right).setText("确定(" + number + ")")
            } else {
                findViewById<TextView>(R.id.bar4_tv_right).setText("确定")
            }
        }
    })
    private val imagerAdapter = CreateRoomImageAdapter(object : CreateRoomImageSelector {
        override fun onChSelected(group: GroupList, position: Int, bool: Boolean) {
        }
    })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_chatroom)
        // Any of these may be null if the launcher left the extra out; defaultUser is supplied
        // only by the five-argument newInstance.
        token = intent.getStringExtra(EXTRA_TOKEN)
        userid = intent.getStringExtra(EXTRA_USERID)
        username = intent.getStringExtra(EXTRA_USERNAME)
        defaultUser = intent.getStringExtra(EXTRA_DEFAULT_USERNAME)
        findViewById<BarStyle4>(R.id.create_bar).visibility = View.GONE
        findViewById<RelativeLayout>(R.id.rela_id).visibility = View.VISIBLE
        initView()
        initData()
        initListener()
    }

    companion object {
        const val EXTRA_TOKEN = "extra_token"
        const val EXTRA_USERID = "extra_userid"
        const val EXTRA_USERNAME = "extra_username"
        const val EXTRA_DEFAULT_USERNAME = "extra_defaultuser"


        fun newInstance(context: Context, token: String, userId: String, username: String) {
            val intent = Intent(context, CreateChatRoomsActivity::class.java)
            intent.putExtra(EXTRA_TOKEN, token)
            intent.putExtra(EXTRA_USERID, userId)
            intent.putExtra(EXTRA_USERNAME, username)
            context.startActivity(intent)
        }

        fun newInstance(context: Context, token: String, userId: String, username: String, defaultUser: String) {
            val intent = Intent(context, CreateChatRoomsActivity::class.java)
            intent.putExtra(EXTRA_TOKEN, token)
            intent.putExtra(EXTRA_USERID, userId)
            intent.putExtra(EXTRA_USERNAME, username)
            intent.putExtra(EXTRA_DEFAULT_USERNAME, defaultUser)
            context.startActivity(intent)
        }
    }

    fun initView() {
        findViewById<TextView>(R.id.bar4_tv_left).run {
            if (text == "取消") {
            }
        }
        findViewById<TextView>(R.id.bar4_tv_tilte).run {
            text = "添加群成员"
        }
        findViewById<TextView>(R.id.bar4_tv_right).run {
            text = "确定"
        }
        findViewById<TextView>(R.id.bar4_tv_right).setBackgroundResource(R.drawable.shape_blue_6dp)
        findViewById<TextView>(R.id.bar4_tv_left).setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View) {
                this@CreateChatRoomsActivity.onBackPressed()
            }

        })
        // Adds the current user if missing, then joins every name with commas: selections [u1, u2]
        // and username me give "u1,u2,me". If the result equals username alone, nothing is sent
        // and both the string and the list are reset. Any exception, including a null username,
        // token or userid, ends the handler without a request.
        findViewById<TextView>(R.id.bar4_tv_right).setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View) {
                try {
                    var builder = StringBuilder()
                    if (!userNameList.contains(username)) {
                        userNameList.add(username!!)
                    }
                    for (name in userNameList) {
                        if (builder.toString().length > 0) builder.append(",").append(name) else builder.append(name)
                        imagelistString = builder.toString()
                    }
                    if (imagelistString != username) {
                        // The same joined string is passed as both the third and the fourth
                        // argument.
                        presenter.syan(token!!, userid!!, imagelistString, imagelistString)
                    } else {
                        // Clearing also drops the current user added above, so the next confirm
                        // builds its list again from scratch.
                        imagelistString = ""
                        userNameList.clear()
                        return
                    }
                } catch (e: Exception) {
                    return
                }
            }
        })
        findViewById<RecyclerView>(R.id.recycler_view).run {
            layoutManager = linearLayoutManager
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = createRoomAdapter
        }
        // Horizontal strip that shows the avatars of the chosen contacts.
        findViewById<HorizontalRecyclerView>(R.id.recyclerview).run {
            findViewById<HorizontalRecyclerView>(R.id.recyclerview).layoutManager = linearLayoutHorizontalManager
            adapter = imagerAdapter
        }
        // Runs after onCreate has read token and userid, which initPresenter needs for its first
        // list request.
        initPresenter()
        setListener()

    }

    private fun setListener() {

        findViewById<ClearableEditText>(R.id.id_usermgoup_search).run {
            // The cursor stays hidden until the field is touched; see the touch listener below.
            isCursorVisible = false
        }
        findViewById<ClearableEditText>(R.id.id_usermgoup_search)
                .addTextChangedListener(object : TextWatcher {
                    // Runs on every edit. The loop trims characters <= ' ' from both ends as
                    // String.trim does: startIndex moves right past blanks, then len moves left.
                    // Example: "  ab " has len 4; startIndex stops at 2 on 'a', len drops to 3 on
                    // 'b', and the query is "ab". Blank or empty text ends with startIndex > len
                    // and sends an empty query.
                    override fun afterTextChanged(s: Editable?) {
                        //搜索框
                        val iid_usermgoup_search = findViewById<ClearableEditText>(R.id.id_usermgoup_search)!!.editableText.toString()
                        val string: String = iid_usermgoup_search
                        var startIndex = 0
                        var len = string.length - 1
                        var beginSpace = false
                        while (startIndex <= len) {
                            val c = string[if (!beginSpace) startIndex else len]
                            if (!beginSpace) {   //from begin
                                if (c > ' ') {//not space
                                    beginSpace = true
                                } else {//it is space
                                    startIndex++
                                }
                            } else {    //from end
                                if (c > ' ') {//not space
                                    break
                                } else {//it is space
                                    len--
                                }
                            }
                        }
                        // The current selection goes along with the query.
                        presenter.GourpSearchList(token!!, userid!!, string.subSequence(startIndex, len + 1).toString(), userList)
                    }

                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                })
        // Shows the cursor on finger-up and returns false, so the field still handles the touch
        // itself (focus, keyboard).
        findViewById<ClearableEditText>(R.id.id_usermgoup_search).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                if (event?.action == MotionEvent.ACTION_UP) {
                    findViewById<ClearableEditText>(R.id.id_usermgoup_search).isCursorVisible = true
                }
                return false
            }

        })
        // Only the search IME action is consumed. Empty text, or text made only of spaces and
        // newlines, returns true without searching; other text is trimmed the same way as in
        // afterTextChanged and then searched.
        findViewById<ClearableEditText>(R.id.id_usermgoup_search).setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(findViewById<ClearableEditText>(R.id.id_usermgoup_search).text.toString())) {
                        return true
                    }
                    findViewById<ClearableEditText>(R.id.id_usermgoup_search).isCursorVisible = true
                    var apply = findViewById<ClearableEditText>(R.id.id_usermgoup_search)!!.editableText
                    if (apply != null) {
                        // Only ' ' and '\n' count as blank here; a tab-only query passes this
                        // check and is then trimmed to empty by the loop.
                        if (isEmptyIncludeSpaceAndChangeLine(apply)) {
                            return true
                        }
                        val string: String = apply.toString()
                        var startIndex = 0
                        var len = string.length - 1
                        var beginSpace = false
                        while (startIndex <= len) {
                            val c = string[if (!beginSpace) startIndex else len]
                            if (!beginSpace) {   //from begin
                                if (c > ' ') {//not space
                                    beginSpace = true
                                } else {//it is space
                                    startIndex++
                                }
                            } else {    //from end
                                if (c > ' ') {//not space
                                    break
                                } else {//it is space
                                    len--
                                }
                            }
                        }
                        presenter.GourpSearchList(token!!, userid!!, string.subSequence(startIndex, len + 1).toString(), userList)
                        return true
                    }
                    return true
                }
                return false
            }
        })
    }

    /**
     * Replaces any injected presenter with one bound to this activity and loads contacts with an
     * empty filter.
     */
    override fun initPresenter() {
        presenter = ackContact.CreateRoomPresenter(this@CreateChatRoomsActivity)
        presenter?.groupList(token!!, userid!!, "")
    }

    override fun showLoadingDialog() {
    }

    override fun showLoadingDialog(content: String) {
    }

    override fun showLoadingDialog(content: String, cancelable: Boolean) {
    }

    override fun showUnCancelableLoadingDialog(content: String) {
    }

    override fun dismissLoadingDialog() {
    }

    override fun showErrorView() {
    }

    override fun showEmptyView() {
    }

    override fun showLoadingView() {
    }

    override fun dismissStateView() {
    }

    override fun showToastMessage(msg: String) {
    }

    /**
     * Clears the adapter and marks the default user's entry as selected (status_ = true). It adds
     * that entry to the three selection lists only if its username is not already there, so
     * repeated loads or searches don't add it twice. The adapter is then filled by prepend when
     * empty or append otherwise.
     */
    override fun displayListInfo(dataSet: List<GroupList>) {
        createRoomAdapter.clearData()
        for (list in dataSet) {
            if (list.username == defaultUser) {
                list.status_=true
                if (!userNameList.contains(defaultUser)) {//选中
                    defaultUser?.let { userNameList.add(it) }
                    userList.add(list)
                    imgList.add(list.avatar)
                    imagerListInfo(imgList)
                }
            }
        }
        if (createRoomAdapter.itemCount == 0) {
            createRoomAdapter.prependData(dataSet)
            // At 60 or more rows, the old scroll listeners are removed and an
            // EndlessRecyclerViewScrollListener on the same vertical layout manager is added.
            if (dataSet.size >= 60) {
                (findViewById(R.id.recycler_view) as RecyclerView).clearOnScrollListeners()
                (findViewById(R.id.recycler_view) as RecyclerView).addOnScrollListener(object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
                    override fun onLoadMore(page: Int, totalItemsCount: Int, recyclerView: RecyclerView) {
                    }
                })
            }
        } else {
            createRoomAdapter.appendData(dataSet)
        }
    }

    /**
     * Clears the strip and fills it again from the whole list passed in, with the same 60-item
     * scroll-listener rule as the contact list.
     */
    fun imagerListInfo(dataSet: ArrayList<String>) {
        imagerAdapter.clearData()
        if (imagerAdapter.itemCount == 0) {
            imagerAdapter.prependData(dataSet)
            if (dataSet.size >= 60) {
                (findViewById(R.id.recyclerview) as HorizontalRecyclerView).clearOnScrollListeners()
                (findViewById(R.id.recyclerview) as HorizontalRecyclerView).addOnScrollListener(object : EndlessRecyclerViewScrollListener(linearLayoutHorizontalManager) {
                    override fun onLoadMore(page: Int, totalItemsCount: Int, recyclerView: RecyclerView) {
                    }
                })
            }
        } else {
            imagerAdapter.appendData(dataSet)
        }
    }

    override fun backResource() {
    }

    /**
     * Called back once the group has been created; passes the result and credentials to
     * presenter.toChannel with this activity as context.
     */
    override fun Tiaozhuan(mBean: CreateGroupBean, token: String, userid: String) {
        presenter.toChannel(this, mBean, token, userid)
    }

    fun initData() {
    }

    fun initListener() {
    }

    /**
     * True for empty text or text made only of spaces and newlines: " \n " gives true and " a "
     * gives false. Other whitespace, such as a tab, counts as content.
     */
    fun isEmptyIncludeSpaceAndChangeLine(text: CharSequence): Boolean {
        if (TextUtils.isEmpty(text)) {   //str == null || str.length() == 0;  equaLen to this。
            return true
        }
        val str1 = text.toString().replace(" ".toRegex(), "")
        if (TextUtils.isEmpty(str1)) {
            //Only space
            return true
        }
        val str2 = str1.replace("\n".toRegex(), "")
        return TextUtils.isEmpty(str2)
    }

    override fun getAttachedContext(): Context {
        return this
    }

    /**
     * Ignores key and shows a fixed one-button notice taken from R.string.set_group_name_used.
     */
    override fun dialog(key: String) {
        AlertDialogIOS(this).builder().setTitle(getString(R.string.dialog_title_tips))
                .setMsg(getString(R.string.set_group_name_used))
                .setPositiveButton(getString(R.string.dialog_msg_determine)) {}.show()
    }

    /**
     * On each finger-down, if the focused view is an EditText and the touch lands outside it, the
     * keyboard and the search cursor are hidden. The event is then dispatched as usual, so the tap
     * still reaches its target.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val v: View? = currentFocus
            if (isShouldHideKeyboard(v, ev)) {
                val imm: InputMethodManager? = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm?.hideSoftInputFromWindow(v!!.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
                findViewById<ClearableEditText>(R.id.id_usermgoup_search).isCursorVisible = false
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Compares the event's x and y with the view's window position and size. The inequalities are
     * strict, so a touch exactly on the border counts as outside. Example: a field at left 0, top
     * 100 with height 50 keeps the keyboard for y=120 and hides it for y=160. Focus on anything
     * that is not an EditText returns false.
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        if (v != null && v is EditText) {
            val l = intArrayOf(0, 0)
            v.getLocationInWindow(l)
            val left: Int = l[0]
            val top: Int = l[1]
            val bottom: Int = top + (v as EditText).height
            val right: Int = left + v.width
            return !(event.x > left && event.x < right
                    && event.y > top && event.y < bottom)// 保留点击EditText的事件
        }
        return false
    }
}
