/*
 * Shows a list of chat-room members and lets the user tick rows to add to or remove from the room,
 * in one of two modes chosen by the Type extra. onCreate reads the extras, builds the views, and
 * then creates the presenter, which loads the first list. Each tick or untick goes through the
 * adapter callback, which keeps the selected ids, rows and avatars in step and updates the confirm
 * label. Typing in the search box asks the presenter for a filtered list. The presenter answers
 * through the addContact.View methods here. Confirming sends the selected ids as one comma-joined
 * string; when the presenter calls backResource, an event is posted and the screen closes.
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
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chat.rocket.android.R
import chat.rocket.android.chatrooms.bean.AddList
import chat.rocket.android.chatrooms.bean.CreateGroupBean
import chat.rocket.android.chatrooms.createadapter.CreateRoomImageAdapter
import chat.rocket.android.chatrooms.createadapter.GroupAdddeleAdapter
import chat.rocket.android.chatrooms.createadapter.GroupAdddeleSelector
import chat.rocket.android.chatrooms.createadapter.CreateRoomImageSelector
import chat.rocket.android.chatrooms.presentation.GroupAdddelePresent
import chat.rocket.android.chatrooms.presentation.addContact
import chat.rocket.android.directory.util.OnSingleClickListener
import chat.rocket.android.helper.EndlessRecyclerViewScrollListener

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_create_chatroom.*

import org.greenrobot.eventbus.EventBus

class GroupAddjianActivity : AppCompatActivity(), addContact.View {
    @Inject
    lateinit var presenter: GroupAdddelePresent
    /**
     * token, userid and roomId come from the intent and are later unwrapped with !!, so a missing
     * extra throws NullPointerException where it is used; only the confirm handler catches it.
     */
    private var token: String? = null
    private var userid: String? = null
    /**
     * Holds the comma-joined ids built on confirm, not image data.
     */
    private var imageListString: String = ""
    /**
     * Ids of the ticked rows in tick order; when Type is "1" each row contributes _id, otherwise
     * id. remove drops only the first equal entry.
     */
    private val userList = ArrayList<String>()
    /**
     * Avatar strings of the ticked rows, shown in the horizontal strip; removal matches by value,
     * so it drops the first entry equal to the unticked row's avatar.
     */
    private val imageList = ArrayList<String>()
    /**
     * The ticked AddList rows themselves, handed to the presenter with every search.
     */
    private val yuan = ArrayList<AddList>()
    /**
     * Each layout manager serves one RecyclerView and is also given to that list's endless-scroll
     * listener.
     */
    private val linearLayoutManager = LinearLayoutManager(this)
    private val horizontalLinearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
    private var roomId: String? = null
    /**
     * "1" selects the _id field, the biggroup calls and ADDList; any other value, null included,
     * selects id, the samegroup calls and ReduceList.
     */
    private var Type: String? = null
    private var number: String? = null
    /**
     * Chooses which role filter displajianListInfo applies.
     */
    private var isMaster: Boolean = false

    /**
     * bool is true on tick and false on untick. For example, ticking A then B gives userList [a,
     * b] and the label "确定(2)"; unticking A leaves [b] and "确定(1)", and an empty selection
     * restores plain "确定".
     */
    private val groupAddDelAdapter = GroupAdddeleAdapter(GroupAdddeleSelector { group, position, bool ->
        if (bool) {
            if (Type == "1") {
                userList.add(group._id)
            } else {
                userList.add(group.id)
            }
            yuan.add(group)
            imageList.add(group.avatar)
            imagerListInfo(imageList)
        } else {
            // The size checks only skip work when nothing is selected; the strip is rebuilt from
            // the whole imageList after each change.
            if (imageList.size > 0) {
                if (imageList.contains(group.avatar)) {
                    imageList.remove(group.avatar)
                }
                imagerListInfo(imageList)
            }
            if (Type == "1") {
                if (userList.size > 0) {
                    userList.remove(group._id)
                }
            } else {
                if (userList.size > 0) {
                    userList.remove(group.id)
                }
            }
            if (yuan.size > 0) {
                yuan.remove(group)
            }
        }
        number = userList.size.toString() + ""
        if (userList.size > 0) {
            bar4_tv_right.setText("确定(" + number + ")")
        } else {
            bar4_tv_right.setText("确定")
        }
    })
    /**
     * Its selection callback is empty, so tapping an avatar in the strip has no effect.
     */
    private val imageAdapter = CreateRoomImageAdapter(CreateRoomImageSelector { group, position, bool -> })

    companion object {
        const val EXTRA_TYPE = "extra_type"
        const val EXTRA_MASTER = "extra_master"
        const val EXTRA_TOKEN = "extra_token"
        const val EXTRA_USER_ID = "extra_userid"
        const val EXTRA_ROOM_ID = "extra_roomid"
        // Starts the screen with the extras onCreate reads; it returns nothing.
        fun newInstance(context: Context, token: String, userId: String, roomId: String, type: String, isMaster: Boolean) {

            context.startActivity(Intent(context, GroupAddjianActivity::class.java).apply {
                putExtra(EXTRA_TOKEN, token)
                putExtra(EXTRA_USER_ID, userId)
                putExtra(EXTRA_ROOM_ID, roomId)
                putExtra(EXTRA_TYPE, type)
                putExtra(EXTRA_MASTER, isMaster)

            })
        }
    }

    /**
     * Extras must be read before initView because the title and the label logic depend on Type.
     * initData comes last so that the lists' adapters exist before the presenter's first result
     * arrives.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_chatroom)
        token = intent.getStringExtra(EXTRA_TOKEN)
        userid = intent.getStringExtra(EXTRA_USER_ID)
        roomId = intent.getStringExtra(EXTRA_ROOM_ID)
        Type = intent.getStringExtra(EXTRA_TYPE)
        isMaster = intent.getBooleanExtra(EXTRA_MASTER, false)
        create_bar.setVisibility(View.GONE)
        rela_id.setVisibility(View.VISIBLE)
        initView()
        initData()
        initListener()
    }

    fun initView() {
        if (bar4_tv_left.text == "取消") {

        }
        bar4_tv_left.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View?) {
                onBackPressed()
            }
        })
        if (Type == "1") {
            bar4_tv_tilte.setText("添加群成员")
        } else {
            bar4_tv_tilte.setText("删除成员")
        }
        bar4_tv_right.setBackgroundResource(R.drawable.shape_blue_6dp)
        bar4_tv_right.setText("确定")
        // Joins userList with commas; for example, [u1, u2, u3] becomes "u1,u2,u3". An empty
        // selection sends "". Any exception, including one thrown by a null extra, is caught and
        // ignored.
        bar4_tv_right.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View?) {
                try {
                    var builder = StringBuilder()
                    for (user in userList) {
                        if (builder.toString().length > 0) {
                            builder.append(",").append(user)
                        } else {
                            builder.append(user)
                        }
                    }
                    imageListString = builder.toString()
                    if (Type == "1") {
                        presenter.ADDList(token!!, userid!!, roomId!!, imageListString)
                    } else {
                        presenter.ReduceList(token!!, userid!!, roomId!!, imageListString)
                    }
                } catch (e: Exception) {
                }
            }
        })
        search()
        recycler_view.apply {
            layoutManager = linearLayoutManager
            addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
            adapter = groupAddDelAdapter
        }
        // The horizontal strip shows the avatars of the ticked rows.
        recyclerview.apply {
            recyclerview.layoutManager = horizontalLinearLayoutManager
            adapter = imageAdapter
        }

    }

    fun initData() {
        initPresenter()
    }

    fun initListener() {

    }

    /**
     * Treats text as empty when nothing is left after removing spaces and then newlines. For
     * example, " \n " gives true, but a tab remains, so "\t" gives false.
     */
    fun isEmptyIncludeSpaceAndChangeLine(str: CharSequence): Boolean {
        if (TextUtils.isEmpty(str)) {
            return true
        }
        val stringNoSpace = str.toString().replace(" ".toRegex(), "")
        if (TextUtils.isEmpty(stringNoSpace)) {
            return true
        }
        val stringNoChangeLine = stringNoSpace.replace("\n".toRegex(), "")
        return TextUtils.isEmpty(stringNoChangeLine)
    }

    /**
     * The cursor starts hidden and appears on the first tap or search.
     */
    private fun search() {
        id_usermgoup_search.setCursorVisible(false)
        //过滤通讯录
        id_usermgoup_search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

            // Every edit, including one that leaves the field empty, sends the trimmed text and
            // the current selection to the presenter, using the same mode split as the initial
            // load.
            override fun afterTextChanged(s: Editable?) {
                val str = s?.toString()
                if (str == null || str.isBlank()) {
                }
                val strsou = id_usermgoup_search.getEditableText()
                if (Type == "1") {
                    presenter.biggroupsearch(token!!, userid!!, strsou.toString().trim(), roomId!!, yuan)
                } else {
                    presenter.samegroupsearch(token!!, userid!!, strsou.toString().trim(), roomId!!, yuan)
                }
            }
        })
        //因为 实现了 OnTouchListener , 所以要 重写父类方法 onTouch()
        id_usermgoup_search.setOnTouchListener(object : View.OnTouchListener {
            // Returning false lets the touch continue to the field's normal handling, so focus and
            // the keyboard still work.
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                if (event?.getAction() == MotionEvent.ACTION_UP) {
                    id_usermgoup_search.setCursorVisible(true)// 再次点击显示光标

                }
                return false
            }
        })

        // 给输入框设置 软键盘 点击搜索时的监听事件
        id_usermgoup_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            // The search key is always consumed, even when the text is empty or blank and no
            // search is sent; other actions return false and are left to the default handling.
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // 判断 如果是 搜索键
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(id_usermgoup_search.getText().toString())) {
                        return true
                    }
                    id_usermgoup_search.setCursorVisible(true)
                    val editable = id_usermgoup_search.getEditableText()
                    if (editable == null) {
                        return true
                    }
                    if (isEmptyIncludeSpaceAndChangeLine(editable)) {
                        return true
                    }
                    if (Type == "1") {
                        presenter.biggroupsearch(token!!, userid!!, editable.toString().trim(), roomId!!, yuan)
                    } else {
                        presenter.samegroupsearch(token!!, userid!!, editable.toString().trim(), roomId!!, yuan)
                    }
                    return true
                }
                return false
            }
        })
    }

    /**
     * Called by the presenter after a change completes: posts ZoneGroupSuccessEvent(1) on the
     * default EventBus, then closes the screen.
     */
    override fun backResource() {
        EventBus.getDefault().post(ZoneGroupSuccessEvent(1))
        finish()
    }

    /**
     * Messages from the presenter are not shown.
     */
    override fun showToastMessage(msg: String?) {
    }

    /**
     * The list is cleared and then checked. When the count is zero the new rows are prepended,
     * otherwise they are appended, so each call replaces the rows rather than adding a page.
     */
    override fun displaListInfo(dataSet: List<AddList>) {
        groupAddDelAdapter.clearData()
        if (groupAddDelAdapter.itemCount == 0) {
            groupAddDelAdapter.prependData(dataSet)
            // An endless-scroll listener is attached only for 60 or more rows. Its onLoadMore is
            // empty, and each such call replaces any earlier listener.
            if (dataSet.size < 60) {
            } else {
                recycler_view.clearOnScrollListeners()
                recycler_view.addOnScrollListener(object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
                    override fun onLoadMore(page: Int, totalItemsCount: Int, recyclerView: RecyclerView) {
                    }
                })
            }
        } else {
            groupAddDelAdapter.appendData(dataSet)
        }

    }

    /**
     * Rebuilds the avatar strip from the full list it is given, using the same clear-then-fill
     * steps as displaListInfo.
     */
    fun imagerListInfo(dataSet: ArrayList<String>) {
        imageAdapter.clearData()
        if (imageAdapter.itemCount == 0) {
            imageAdapter.prependData(dataSet)
            if (dataSet.size < 60) {
            } else {
                recyclerview.clearOnScrollListeners()
                recyclerview.addOnScrollListener(object : EndlessRecyclerViewScrollListener(horizontalLinearLayoutManager) {
                    override fun onLoadMore(page: Int, totalItemsCount: Int, recyclerView: RecyclerView) {
                    }
                })
            }
        } else {
            imageAdapter.appendData(dataSet)
        }

    }

    /**
     * Filters the rows before showing them. A non-master keeps only rows whose roles are null or
     * empty. A master keeps every row whose roles, as text, do not contain "owner". For example,
     * roles [moderator] are hidden from a non-master but shown to a master, while [owner] is
     * hidden from both.
     */
    override fun displajianListInfo(grouplist: List<AddList>) {
        val ownerchanlist = ArrayList<AddList>()
        if (!isMaster) {
            for (i in 0 until grouplist.size) {
                if (grouplist[i].getRoles() == null || grouplist[i].getRoles().size == 0) {
                    ownerchanlist.add(grouplist[i])
                }
            }
        } else {
            for (i in 0 until grouplist.size) {
                if (grouplist[i].getRoles() == null) {
                    ownerchanlist.add(grouplist[i])
                } else {
                    if (!grouplist[i].getRoles().toString().contains("owner")) {
                        ownerchanlist.add(grouplist[i])
                    }
                }
            }
        }
        groupAddDelAdapter.clearData()
        if (groupAddDelAdapter.itemCount == 0) {
            groupAddDelAdapter.prependData(ownerchanlist)
            if (ownerchanlist.size < 60) {
            } else {
                recycler_view.clearOnScrollListeners()
                recycler_view.addOnScrollListener(object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
                    override fun onLoadMore(page: Int, totalItemsCount: Int, recyclerView: RecyclerView) {
                    }
                })
            }
        } else {
            groupAddDelAdapter.appendData(ownerchanlist)
        }

    }


    /**
     * Binds a new presenter to this view, then loads the first list with an empty search string in
     * the mode chosen by Type.
     */
    override fun initPresenter() {
        presenter = GroupAdddelePresent(this)
        if (Type == "1") {
            presenter.biggroup(token!!, userid!!, "", roomId!!)
        } else {
            presenter.samegroup(token!!, userid!!, "", roomId!!)
        }
    }

    /**
     * The loading and state-view callbacks from here down have empty bodies, so the presenter's
     * requests to show them change nothing on screen.
     */
    override fun showLoadingDialog() {
    }

    override fun showLoadingDialog(content: String?) {
    }

    override fun showLoadingDialog(content: String?, cancelable: Boolean) {
    }

    override fun showUnCancelableLoadingDialog(content: String?) {
    }

    override fun dismissLoadingDialog() {
    }


    override fun Tiaozhuan(tiao: CreateGroupBean, token: String, userId: String) {
    }

    override fun showErrorView() {
    }

    override fun showEmptyView() {
    }

    override fun showLoadingView() {
    }

    override fun dismissStateView() {
    }


    /**
     * The presenter gets the activity itself as its context.
     */
    override fun getAttachedContext(): Context {
        return this
    }
}
