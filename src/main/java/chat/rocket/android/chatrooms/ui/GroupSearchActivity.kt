/*
 * Shows a searchable list of one room's group members and closes itself when a matching event
 * arrives. A caller starts it through newInstence with a token, user id and room id, and onCreate
 * reads them back before building the view. initView wires the title bar, the search box and the
 * recycler. initData then creates the presenter and requests members with an empty query; each
 * later text change or keyboard search repeats that request with the trimmed query. Results come
 * back through displajianListInfo, which refills the adapter. The activity registers on the
 * default EventBus in onCreate and unregisters in onDestroy.
 */
package chat.rocket.android.chatrooms.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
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
import chat.rocket.android.chatrooms.createadapter.GroupAdddeleAdapter
import chat.rocket.android.chatrooms.createadapter.GroupAdddeleSelector
import chat.rocket.android.chatrooms.presentation.GroupSearchPresent
import chat.rocket.android.chatrooms.presentation.gsearchContact
import chat.rocket.android.helper.EndlessRecyclerViewScrollListener

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_create_chatroom.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class GroupSearchActivity : AppCompatActivity(),gsearchContact.View {
    /**
     * Although this field is injected, initPresenter assigns a new GroupSearchPresent built with
     * this view, so every search call goes to that instance.
     */
    @Inject lateinit var presenter: GroupSearchPresent
    private var token: String? = null
    private var roomId: String? = null
    private var userid: String? = null
    /**
     * Created with the activity and shared by the recycler and the endless-scroll listener, which
     * is given this same manager.
     */
    private val linearLayoutManager = LinearLayoutManager(this)

    companion object {
        const val EXTRA_TOKEN = "extra_token"
        const val EXTRA_USERID = "extra_userid"
        const val EXTRA_ROOMID = "extra_roomid"
        // Builds the launch intent and starts it at once. The three extra keys must match those
        // read in onCreate, and initPresenter later unwraps all three with !!, so none may be
        // missing.
        fun newInstence(
                context: Context,
                token: String,
                userid: String,
                roomId: String
        ) {
            val intent = Intent(context, GroupSearchActivity::class.java).apply {
                putExtra(EXTRA_TOKEN, token)
                putExtra(EXTRA_USERID, userid)
                putExtra(EXTRA_ROOMID, roomId)
            }
            context.startActivity(intent)
        }

    }

    private var imagelistString: String = ""
    /**
     * Collects ids of members the adapter reports as selected; only callbacks with bool true add
     * an id, and nothing in this class removes one.
     */
    private val userlist = arrayListOf<String>()
    private val groupAdddeleAdapter = GroupAdddeleAdapter(object : GroupAdddeleSelector {
        override fun onChannelSelected(group: AddList, position: Int, bool: Boolean) {

            if (bool) userlist.add(group.id)

        }

    })


    /**
     * The back icon finishes the screen, and the right action opens GroupAddjianActivity with the
     * same token, user id and room id.
     */
    fun initView() {
        create_bar.setTitle("群成员")
        create_bar.displayLeft(R.mipmap.ic_back, View.OnClickListener {
            finish()
        })

        create_bar.displayRight("添加", View.OnClickListener {
            GroupAddjianActivity.newInstance(this, token.toString(), userid.toString(), roomId.toString(), "1", false)
        })
        // The search listeners are attached here, but they only fire on user input, and by then
        // initData has set the presenter.
        sousuo()

        recycler_view.layoutManager = linearLayoutManager
        recycler_view.addItemDecoration(DividerItemDecoration(recycler_view.context, DividerItemDecoration.VERTICAL))
        recycler_view.adapter = groupAdddeleAdapter
    }

    override fun displajianListInfo(dataSet: List<AddList>) {

        // Drops the previous results before showing the new set, so each query replaces the list
        // rather than extending it.
        groupAdddeleAdapter.clearData()
        if (groupAdddeleAdapter.itemCount == 0) {
            groupAdddeleAdapter.prependData(dataSet)
            // Only a batch of 60 or more items gets the endless-scroll listener: 60 results attach
            // it, while 59 leave none. clearOnScrollListeners runs first so repeated results don't
            // stack listeners.
            if (dataSet.size >= 60){
                recycler_view.clearOnScrollListeners()
                recycler_view.addOnScrollListener(object : EndlessRecyclerViewScrollListener(linearLayoutManager) {
                    override fun onLoadMore(page: Int, totalItemsCount: Int, recyclerView: RecyclerView) {

                    }

                })
            }

        } else {
            groupAdddeleAdapter.appendData(dataSet)
        }
    }


    fun initListener() {

    }

    fun initData() {
        initPresenter()
    }

    /**
     * Replaces the injected presenter and sends the first query with an empty search term.
     */
    override fun initPresenter() {
        presenter = GroupSearchPresent(this)
        presenter.searchGroupMembers(token!!, userid!!, "", roomId!!)
    }

    /**
     * The extras must be read before initView and initData run, because both use token, userid and
     * roomId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_create_chatroom)
        token = intent.getStringExtra(EXTRA_TOKEN)
        userid = intent.getStringExtra(EXTRA_USERID)
        roomId = intent.getStringExtra(EXTRA_ROOMID)
        // The guard keeps the same subscriber from being registered twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

        // Hides rela_id and shows create_bar, adapting the shared create-chatroom layout for this
        // screen.
        rela_id.visibility= View.GONE
        create_bar.visibility=View.VISIBLE
        initView()
        initData()
        initListener()


    }

    override fun showLoadingView() {
    }

    override fun showEmptyView() {
    }

    override fun showErrorView() {
    }

    override fun dismissStateView() {
    }

    override fun Tiaozhuan(tiao: CreateGroupBean, token: String, userId: String) {
    }

    override fun showLoadingDialog() {
    }

    override fun showLoadingDialog(content: String) {
    }

    override fun showUnCancelableLoadingDialog(content: String) {
    }

    override fun showLoadingDialog(content: String, cancelable: Boolean) {
    }

    override fun dismissLoadingDialog() {
    }

    override fun showToastMessage(msg: String) {
    }

    override fun backResource() {
    }

    /**
     * Sets up the search box. Every text change sends a new query and a tap reveals the cursor.
     * The keyboard search key queries only when the input holds something besides spaces and
     * newlines.
     */
    fun sousuo() {

        id_usermgoup_search.isCursorVisible= false //将输入光标，输入的时候设置可见，不输入的时候隐藏。

        //text输入框的内容改变监听
        id_usermgoup_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                s?.isBlank()
                // Runs on every edit, including clearing the box, which sends an empty query just
                // like the initial load.
                presenter.searchGroupMembers(token!!, userid!!, id_usermgoup_search.editableText.toString().trim(), roomId!!)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

        })
        id_usermgoup_search.setOnTouchListener { v, event ->
            when (event?.action) {
                MotionEvent.ACTION_UP -> id_usermgoup_search.isCursorVisible= true
                else -> {
                }
            }
            /**
             * 注意此处，一定要返回false，否则OnTouch会和OnClick冲突。onTouch会一直执行不抬起。那么onClick将不会被调用
             */
            return@setOnTouchListener false
        }
        //editText的软键盘的搜索按钮的监听
        id_usermgoup_search.setOnEditorActionListener(TextView.OnEditorActionListener {

                v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Empty input consumes the search action without querying; returning true marks
                // the action as handled.
                if (TextUtils.isEmpty(id_usermgoup_search.text.toString())) {
                 return@OnEditorActionListener true
                }
                id_usermgoup_search.isCursorVisible= true
                val content=id_usermgoup_search.editableText?:return@OnEditorActionListener true
                if (isEmptyIncludeSpaceAndChangeLine(content))
                {
                    return@OnEditorActionListener true
                }
                presenter.searchGroupMembers(token!!, userid!!, id_usermgoup_search.editableText.toString().trim(), roomId!!)
                return@OnEditorActionListener true
            }
            false

        })

    }
 /**
  * Returns true when text holds only spaces and newlines. For example, " \n " loses its spaces to
  * leave "\n", which then becomes an empty string, so the result is true. Tabs and other
  * whitespace are kept, so "\t" returns false.
  */
 fun isEmptyIncludeSpaceAndChangeLine(text: CharSequence):Boolean
 {
     if (TextUtils.isEmpty(text))
     {
         return true
     }else{

         val string=text.toString()
         var str=string.replace(Regex(" "),"")
        if (TextUtils.isEmpty(str))
        {
            return true
        }else{
            var strs=str.replace(Regex("\n"),"")
            if (TextUtils.isEmpty(strs))
            {
                return true
            }
        }
     }
     return false

 }
    /**
     * Closes this screen when a ZoneGroupSuccessEvent with type 1 is posted; delivery happens on
     * the main thread, so finish runs there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun ZoneGroupSuccessEvent(event: ZoneGroupSuccessEvent) {
        if (event.type==1){
            finish()
        }

    }
    /**
     * Unregisters before super.onDestroy so the bus keeps no reference to the destroyed activity.
     */
    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onDestroy()
    }

    override fun getAttachedContext(): Context {
        return this
    }
}
