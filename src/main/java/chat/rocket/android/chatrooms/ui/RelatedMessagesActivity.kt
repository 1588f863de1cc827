/*
 * Runs a search over the chat records of a single room or direct chat. The launching intent
 * supplies the room type, id, names and an initial query. Each non-blank edit of the search box
 * asks RelatedMessagesPresenter to load matches for roomId, and the presenter hands them back
 * through showData, which refills messagesList, the list given to ChatRecordAdapter. Tapping the
 * header opens the room through the presenter. A long press on a hit opens a popup that copies,
 * forwards, stars or unstars that message. The extension at the end builds the launching intent,
 * using the same extra keys initView reads.
 */
package chat.rocket.android.chatrooms.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.chatrooms.adapter.ChatRecordAdapter
import chat.rocket.android.chatrooms.bean.IMCreateBean
import chat.rocket.android.chatrooms.presentation.RelateMessagesContract
import chat.rocket.android.chatrooms.presentation.RelatedMessagesPresenter
import chat.rocket.android.chatrooms.util.SoftKeyBoardHelper
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.util.AuthenticationUtil
import chat.rocket.android.util.DisplayUtil
import chat.rocket.android.util.TextHighLight
import chat.rocket.android.util.extensions.showToast
import chat.rocket.core.model.List
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.lxj.xpopup.XPopup
import dagger.android.AndroidInjection
import javax.inject.Inject
import kotlinx.android.synthetic.main.activity_related_messages.*
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import chat.rocket.android.widget.SearchAttachPopup
import chat.rocket.android.util.ToastHelper
import chat.rocket.android.repeat.ui.REPEAT_TYPE_ONE_BY_ONE
import chat.rocket.android.repeat.ui.repeatActivityIntent
import android.content.Context
import android.content.Intent

/**
 * Acts as the view for RelateMessagesContract. It also handles clicks for the header, clear, back,
 * cancel and more-record controls.
 */
class RelatedMessagesActivity : BaseActivity(), View.OnClickListener, RelateMessagesContract.View {
    @Inject
    lateinit var mPresenter: RelatedMessagesPresenter

    @Inject
    lateinit var localRepository: LocalRepository

    @Inject
    lateinit var userHelper: UserHelper

    /**
     * Holds the current search-box text. The not-found message and the presenter's navigation
     * calls use it, so it must stay in step with et_content.
     */
    private var searchContent: String = ""
    /**
     * Backs ChatRecordAdapter and is refilled in place by showData, so the adapter is given this
     * one list once at creation.
     */
    private var messagesList = arrayListOf<List>()
    /**
     * Room type from the intent. It chooses the header avatar source in initHeadUI and the
     * navigation path in onClick.
     */
    private var type = ""
    private var userId = ""
    private var token = ""
    private var username = ""
    private var name = ""
    private var roomId = ""
    private var content = ""

    override fun initView() {
        AndroidInjection.inject(this)

        // The view is attached before the text watcher and the final setText. That final setText
        // can already trigger mPresenter.load, so attaching later would run a search without a
        // view.
        mPresenter.attachView(this)

        type = intent.getStringExtra("searchType") ?: ""
        roomId = intent.getStringExtra("searchRoomId") ?: ""
        username = intent.getStringExtra("searchUsername") ?: ""
        name = intent.getStringExtra("searchName") ?: ""
        content = intent.getStringExtra("searContent") ?: ""

        text_search_head.text = name
        initHeadUI()

        // Both values use !!, so a missing stored user id or token throws NullPointerException
        // here and the screen fails to open.
        userId = localRepository.get("_chatrooms_userid")!!
        token = localRepository.get("_chatrooms_token")!!

        text_cancel.setOnClickListener(this)
        iv_back.setOnClickListener(this)

        text_more_record.setOnClickListener(this)
        iv_clear.setOnClickListener(this)
        con_head_msg.setOnClickListener(this)

        // The cursor starts hidden and is toggled only by the keyboard listener set up in
        // setListner.
        et_content.setCursorVisible(false)
        setListner()
        et_content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                searchContent = s.toString()
                // A blank query hides the result area and restores the prompt text; it sends no
                // request. Any other change, even one character, starts a new load.
                if (s.isNullOrBlank()) {
                    nestedScrollview.visibility = View.GONE
                    text.text = getString(R.string.search_specified_content)
                } else {
                    // Keeps the caret at the end of the text after each edit, for example at index
                    // 5 for "hello".
                    et_content.setSelection(s.toString().length)
                    mPresenter.load(s.toString(), roomId)
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        // Runs after the watcher is registered, so a non-blank initial query from the intent
        // searches at once. An empty one only shows the prompt.
        et_content.setText(content);

    }


    private fun initHeadUI() {
        // Only type "p" loads a room avatar, built from a fixed server path plus roomId, with the
        // organisation icon as fallback. Every other type loads the user's avatar from username.
        if (type == "p") {
            var url = "https://im.example:33000/avatar/room/"
            Glide.with(this).load(url + roomId)
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(
                            DisplayUtil.dp2px(
                                13f
                            )
                        )
                    ).error(R.mipmap.icon_organization_org)
                ).into(civ_avatar)
        } else {
            Glide.with(this).load(AuthenticationUtil.getAvatar(username))
                .apply(
                    RequestOptions.bitmapTransform(
                        RoundedCorners(
                            DisplayUtil.dp2px(
                                13f
                            )
                        )
                    ).error(R.mipmap.icon_avatar)
                ).into(civ_avatar)
        }
        tv_name.text = name
    }

    private fun setListner() {
        SoftKeyBoardHelper.setOnListener(this, object : SoftKeyBoardHelper.OnSoftKeyBoardChangeListener {
            override fun keyBoardShow(height: Int) {
                et_content.setCursorVisible(true);
            }

            override fun keyboardHide(height: Int) {
                et_content.setCursorVisible(false);
            }
        })
    }


    override fun initData() {
        // Attaches the lazily built adapter. Reading mSearchUsersAdapter here creates it around
        // messagesList.
        rcv_chat_record.layoutManager = LinearLayoutManager(this@RelatedMessagesActivity)
        rcv_chat_record.adapter = mSearchUsersAdapter
        rcv_chat_record.itemAnimator = DefaultItemAnimator()
        mSearchUsersAdapter.bindToRecyclerView(rcv_chat_record)
        mSearchUsersAdapter.onItemLongClickListener = onItemLongClickListener
    }


    /**
     * Built on first use with messagesList, so both showData and initData work on the same adapter
     * instance.
     */
    private val mSearchUsersAdapter by lazy {
        ChatRecordAdapter(
            messagesList,
            R.layout.item_chat_record
        )
    }


    override fun start() {}

    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showError(errorMsg: String) {}

    override fun onClick(v: View?) {
        when (v?.id) {
            // Cancel finishes this screen and also posts FinishActivity(5) on the default EventBus
            // for any subscriber. Back only finishes this screen.
            chat.rocket.android.dev.R.id.text_cancel -> {
                finish()
                EventBus.getDefault().post(FinishActivity(5))
            }
            chat.rocket.android.dev.R.id.iv_back -> {
                finish()
            }
            chat.rocket.android.dev.R.id.iv_clear -> {
                et_content.setText("")
            }
            // Type "P" opens the channel directly with the stored credentials. Any other type goes
            // through loadChatRoom, which may call back into Tiaozhuan.
            chat.rocket.android.dev.R.id.con_head_msg -> {
                if (type == "P") {
                    mPresenter.toChannel(
                        this@RelatedMessagesActivity,
                        roomId,
                        username,
                        name,
                        userId,
                        token,
                        searchContent
                    )
                } else {
                    mPresenter.loadChatRoom(roomId, this@RelatedMessagesActivity, searchContent)
                }
            }
        }
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_related_messages
    }

    /**
     * An empty result shows the not-found panel, with the search term highlighted inside the
     * message, and leaves messagesList untouched. A non-empty result replaces the list contents
     * and refreshes the adapter.
     */
    override fun showData(userData: kotlin.collections.List<List>, analyze: kotlin.collections.List<String>?) {
        if (userData.isEmpty()) {
            constraint_normal.visibility = View.VISIBLE
            nestedScrollview.visibility = View.GONE
            val allText = "没有找到“" + searchContent + "”相关聊天记录"
            val words = arrayOf(searchContent)
            text.text = TextHighLight.matcherSearchContent(allText, *words)
        } else {
            messagesList.clear()
            messagesList.addAll(userData)
            nestedScrollview.visibility = View.VISIBLE
            // In this branch userData is non-empty, so after addAll the record section is shown.
            ll_record.visibility = if (messagesList.size > 0) View.VISIBLE else View.GONE
            // The presenter's analysed keywords are copied into a nullable array for setKeyword. A
            // null or empty list keeps the adapter's previous keywords.
            if (analyze != null && analyze.isNotEmpty()) {
                val array: Array<String?> = arrayOfNulls(analyze.size)
                for (i in analyze.indices) {
                    array[i] = analyze[i]
                }
                mSearchUsersAdapter.setKeyword(array)
            }
            mSearchUsersAdapter.notifyDataSetChanged()
        }
    }

    override fun showMessage(resId: Int) {
        showToast(resId)
    }

    private val onItemContactsClickListener =
        object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                mPresenter.toChannel(
                    this@RelatedMessagesActivity,
                    roomId,
                    username,
                    name,
                    userId,
                    token,
                    searchContent
                )
            }
        }

    /**
     * Logs the received bean as JSON and then opens the channel. It uses the activity's own
     * username and name fields, not the parameters of the same names.
     */
    override fun Tiaozhuan(mBean: IMCreateBean, username: String, name: String) {
        Timber.e("跳转数据打印: ${Gson().toJson(mBean)}")
        mPresenter.toChannel(
            this@RelatedMessagesActivity,
            roomId,
            this.username,
            this.name,
            userId,
            token,
            searchContent
        )
    }

    private val onItemLongClickListener =
        object : BaseQuickAdapter.OnItemLongClickListener {
            override fun onItemLongClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ): Boolean {
                // The adapter data at this position is expected to be a List record. The popup
                // receives its collect flag, which decides star versus unstar.
                val messagesBean = adapter.data[position] as List
                val mPopup = SearchAttachPopup(
                    this@RelatedMessagesActivity, messagesBean.collect,
                    object : SearchAttachPopup.PopItemClickListener {
                        override fun result(index: Int) {
                            // 0 copies, 2 forwards, 4 stars (or unstars a starred hit).
                            when (index) {
                                0 -> {//复制文本
                                    // A null msg skips the copy, but the "copied" toast still
                                    // shows.
                                    messagesBean.msg?.let { copyToClipboard(it) }
                                    ToastHelper.showMessage(
                                        getString(R.string.msg_message_copied),
                                        this@RelatedMessagesActivity
                                    )
                                }
                                // Forwarding passes this one message id with
                                // REPEAT_TYPE_ONE_BY_ONE. A null msgId throws before the activity
                                // starts.
                                2 -> startActivity(
                                    repeatActivityIntent(
                                        arrayListOf(messagesBean.msgId!!), messagesBean.msg ?: "",
                                        REPEAT_TYPE_ONE_BY_ONE, null
                                    )
                                )
                                4 -> {
                                    // collect true means the message is already starred, so option
                                    // 4 unstars it. The record itself is passed so the presenter
                                    // can act on it.
                                    if (messagesBean.collect) {
                                        mPresenter.unStarMessage(
                                            messagesBean.msgId!!,
                                            this@RelatedMessagesActivity, messagesBean
                                        )
                                    } else {
                                        mPresenter.starMessage(
                                            messagesBean.msgId!!,
                                            this@RelatedMessagesActivity, messagesBean
                                        )
                                    }
                                }
                            }
                        }
                    })
                // Anchors the popup to the pressed item view, shows it without a shadow backdrop,
                // and destroys it on dismiss.
                XPopup.Builder(this@RelatedMessagesActivity)
                    .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                    .isCenterHorizontal(true)//是否与目标水平居中对齐
                    .atView(view)  // 依附于所点击的View，内部会自动判断在上方或者下方显示
                    .isViewMode(true)
                    .hasShadowBg(false)
                    .asCustom(mPopup)
                    .show();
                // Returning true consumes the long press, so no click event follows it.
                return true
            }
        }

    /**
     * Replaces the system clipboard's primary clip with the message as plain text.
     */
    fun copyToClipboard(message: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("", message)
        clipboard.setPrimaryClip(clip)
    }
}

/**
 * Only builds and returns the Intent; the caller must start it. The extra keys here must match
 * those read in initView, including the spelling "searContent".
 */
fun Context.startRelatedMessagesActivity(type: String, roomId: String, username: String,name: String,content:String)=

        Intent(this, RelatedMessagesActivity::class.java).apply {

            putExtra("searchType", type)
            putExtra("searchRoomId", roomId)
            putExtra("searchUsername", username)
            putExtra("searchName", name)
            putExtra("searContent", content)


        }
