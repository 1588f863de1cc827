/*
 * Lets the user pick members of a room to make them admins. The presenter fills a member list, and
 * each selection callback from the list adapter updates parallel lists of chosen ids, avatars and
 * member beans. The chosen avatars are mirrored in a horizontal strip. Typing in the search box
 * asks the presenter to filter members, passing the current selections along. Confirming sends the
 * chosen ids as one comma-joined string, and on success the activity returns RESULT_OK to its
 * caller and closes.
 */
package chat.rocket.android.chatrooms.ui

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.chatrooms.adapter.AddAdminAdapter
import chat.rocket.android.chatrooms.adapter.AddAdminSelector
import chat.rocket.android.chatrooms.bean.GroupMemberListBean
import chat.rocket.android.chatrooms.createadapter.AdminImageAdapter
import chat.rocket.android.chatrooms.presentation.AddAdministratorPresent
import chat.rocket.android.chatrooms.viewmodel.AddAdministratorContact
import chat.rocket.android.chatrooms.widet.Check
import chat.rocket.android.util.TextHighLight
import chat.rocket.android.util.extensions.showToast
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_add_administrator.*
import javax.inject.Inject

class AddAdministratorActivity : BaseActivity(), View.OnClickListener, AddAdministratorContact.View {


    @Inject
    lateinit var presenter: AddAdministratorPresent
    /**
     * Ids of the selected members, in selection order; setAdmin joins them and their count labels
     * the confirm button.
     */
    private val userList: java.util.ArrayList<String> = java.util.ArrayList()
    /**
     * Avatar of each selected member, shown in the horizontal strip through imageAdapter.
     */
    private val imageList: java.util.ArrayList<String> = java.util.ArrayList()
    private var roomId = ""
    /**
     * Count of admins the room already has, read from the intent; it is added to the selection
     * count before it reaches the adapter.
     */
    private var adminSum: Int = 0
    private var number: String? = null
    /**
     * Beans of the selected members, passed along with every search request.
     */
    private val itemList: java.util.ArrayList<GroupMemberListBean.ResultBean> = java.util.ArrayList()
    private val horizontalLinearLayoutManager: LinearLayoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)

    private val imageAdapter = AdminImageAdapter()
    private val mAdapter =
        AddAdminAdapter(object : AddAdminSelector {
            // The adapter calls this when a member is checked (bool true) or unchecked. The same
            // member is added to or removed from all three selection lists so they stay in step.
            override fun onChannelSelected(group: GroupMemberListBean.ResultBean, position: Int, bool: Boolean) {
                if (bool == true) {
                    itemList.add(group)
                    userList.add(group.id)
                    imageList.add(group.avatar)
                    imagerListInfo(imageList)
                } else {
                    if (imageList.size > 0) {
                        if (imageList.contains(group.avatar)) {
                            // Removal is by value and drops only the first equal avatar string.
                            imageList.remove(group.avatar)//去掉上一个选中的
                        }
                        imagerListInfo(imageList)
                    }

                    if (userList.size > 0) {
                        userList.remove(group.id)//去掉上一个选中的key
                    }
                    if (itemList.size > 0) {
                        itemList.remove(group)//去掉上一个选中
                    }

                }

                number = userList.size.toString()
                // The adapter gets the total of existing and selected admins, e.g. 2 existing plus
                // 3 picked gives 5.
                setAdminSum(adminSum + userList.size)
                // With nothing selected, the strip and divider are hidden and the confirm button
                // is disabled, so setAdmin is only reachable with at least one id; with 3 picks
                // the button reads 确定(3).
                if (userList.size > 0) {

                    recyclerview.visibility = View.VISIBLE
                    view_line.visibility = View.VISIBLE
                    tv_set_admin_sure.text = "确定($number)"
                    tv_set_admin_sure.isEnabled = true
                } else {
                    recyclerview.visibility = View.GONE
                    view_line.visibility = View.GONE
                    tv_set_admin_sure.text = "确定"
                    tv_set_admin_sure.isEnabled = false
                }
            }

        })

    override fun attachLayoutRes() = R.layout.activity_add_administrator


    override fun initView() {
        tv_set_admin_sure.setOnClickListener(this)
        tv_set_admin_cancel.setOnClickListener(this)
        recycler_view.layoutManager = LinearLayoutManager(this)
        recycler_view.adapter = mAdapter
        recycler_view.itemAnimator = DefaultItemAnimator()

        recyclerview?.apply {
            layoutManager = horizontalLinearLayoutManager
            adapter = imageAdapter

        }
        search()
    }

    override fun initData() {
        intent?.let {
            roomId = it.getStringExtra(EXTRA_CONTENT) ?: ""
            adminSum = it.getIntExtra(EXTRA_ADMIN_SUM, 0)
        }
    }

    /**
     * Injection happens here, before the first presenter call; the member load uses roomId, which
     * initData fills from the intent.
     */
    override fun start() {
        AndroidInjection.inject(this)
        presenter.groupList(roomId)
    }


    /**
     * Wires the search box: the cursor stays hidden until the box is tapped, every text change
     * re-runs the search, and the keyboard search key runs it too unless the box is blank.
     */
    private fun search() {
        id_admin_search.setCursorVisible(false)
        id_admin_search?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // Runs on every edit, clearing included, with the text trimmed of spaces and
                // control characters at both ends.
                presenter.sameGroupAdmin(id_admin_search.editableText.toString().trim { it <= ' ' }, roomId, itemList)
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })
        id_admin_search.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                event?.let {
                    if (it.action == MotionEvent.ACTION_UP) {
                        id_admin_search.setCursorVisible(true)
                    }
                }
                // Returning false leaves the touch to the view's normal handling, so focus and the
                // keyboard still work.
                return false
            }

        })
        id_admin_search.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(id_admin_search.text.toString())) {
                        // Returning true consumes the action, so an empty search does nothing
                        // further.
                        return true
                    }
                    id_admin_search.setCursorVisible(true)
                    val editText = id_admin_search.getEditableText()
                    editText?.let {

                        if (Check.isEmptyIncludeSpaceAndChangeLine(it) == true) {
                            return true
                        } else {
                            presenter.sameGroupAdmin(id_admin_search.editableText.toString().trim { it <= ' ' }, roomId, itemList)
                            return true
                        }

                    }
                    return true
                }
                // Other editor actions are left to the default handling.
                return false
            }
        })
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_set_admin_cancel -> finish()
            R.id.tv_set_admin_sure -> setAdmin()
        }
    }


    /**
     * Joins the ids with commas and no trailing separator, e.g. [a, b, c] gives "a,b,c".
     */
    private fun setAdmin() {
        var stringBuilder = StringBuilder()
        userList.forEach {
            //String类型的list遍历
            if (stringBuilder.toString().length > 0) {
                stringBuilder.append(",")
                stringBuilder.append(it)
            } else {
                stringBuilder.append(it)
            }
        }
        presenter.setGroupAdmin(roomId, stringBuilder.toString())
    }

    companion object {
        private const val EXTRA_CONTENT = "roomId"
        private const val EXTRA_ADMIN_SUM = "admin_sum"

        /**
         * Starts this screen for a result with request code 600; onSuccess answers with RESULT_OK.
         */
        fun newInstance(activity: ChooseAdministratorActivity, roomId: String, adminSum: Int) {
            val intent = Intent(activity, AddAdministratorActivity::class.java)
            intent.putExtra(EXTRA_CONTENT, roomId)
            intent.putExtra(EXTRA_ADMIN_SUM, adminSum)
            activity.startActivityForResult(intent, 600)
        }
    }


    override fun showLoading() {

    }

    override fun hideLoading() {
    }


    /**
     * Replaces the adapter's rows with the full member list.
     */
    override fun showListInfo(dataSet: List<GroupMemberListBean.ResultBean>) {
        mAdapter?.clearData()
        mAdapter?.prependData(dataSet)
    }

    /**
     * Shows search results; an empty result puts a not-found message into the tip, with the query
     * highlighted by TextHighLight.
     */
    override fun displayListInfo(list: List<GroupMemberListBean.ResultBean>) {
        if (list.isEmpty()) {
            tv_search_admin_tip.visibility = View.VISIBLE
            tv_search_admin_tip?.text = TextHighLight.matcherSearchContent(("没有找到“" + id_admin_search.text.toString().trim { it <= ' ' }) + "”相关成员", id_admin_search.text.toString().trim { it <= ' ' })
        } else {
            tv_search_admin_tip.visibility = View.VISIBLE
            tv_search_admin_tip?.text = "搜索到成员："
        }
        mAdapter?.clearData()
        mAdapter?.prependData(list)
    }

    override fun onSuccess() {
        // Hands the launching intent back as the result data.
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    override fun showError(errorMsg: String) {
        showToast(this, errorMsg)
    }

    /**
     * Refreshes the avatar strip from the whole list each time rather than applying single
     * changes.
     */
    fun imagerListInfo(dataSet: java.util.ArrayList<String>) {
        imageAdapter?.clearData()
        imageAdapter?.prependData(dataSet)
    }

    fun setAdminSum(sum: Int) {
        mAdapter?.setAdminSum(sum)
    }
}
