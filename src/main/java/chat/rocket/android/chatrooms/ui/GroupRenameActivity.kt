/*
 * Shows a group's current name and, for the group owner, lets it be edited and sent to the server
 * as a rename request. initView copies the intent extras into fields, and initData relies on those
 * fields, so initView must run before initData. Pressing save calls groupRename, which posts the
 * room id and new name with the token and user id as headers. A successful reply sets a result
 * carrying the server's name, posts an event and finishes; a rejected or failed request opens a
 * message dialog through dialog().
 */
package chat.rocket.android.chatrooms.ui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.Editable
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView

import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.chatrooms.bean.GroupRenameBean
import chat.rocket.android.chatrooms.dialog.EnergyDialog
import chat.rocket.android.directory.util.OnSingleClickListener

import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

import kotlinx.android.synthetic.main.activity_group_rename.*

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

import java.util.regex.Pattern

@SuppressLint("Registered")
@Suppress("NAME_SHADOWING")
class GroupRenameActivity : BaseActivity() {

    /**
     * The four dialog fields are lateinit and assigned only inside dialog(), so reading them
     * before the first dialog is shown throws; each call replaces them.
     */
    lateinit var queding:LinearLayout
    lateinit var  quedingtv:TextView
    lateinit var login_exmess:TextView
    lateinit var energyDialog:EnergyDialog

    @SuppressLint("ClickableViewAccessibility")
    override fun initView() {
        // getStringExtra yields null for a missing key, and these nullable fields then go into the
        // request headers and params unchanged.
        token=intent.getStringExtra(EXTRA_TOKEN)
        userid=intent.getStringExtra(EXTRA_USERID)
        roomId = intent.getStringExtra(EXTRA_ROOMID)
        name = intent.getStringExtra(EXTRA_NAME)
        isMaster = intent.getBooleanExtra(EXTRA_IS_MASTER, false)

        iv_finish.setOnClickListener { onBackPressed() }
        tv_save.setOnClickListener {
            // The typed text is sent as is, including empty or blank input; no check runs before
            // the request.
            val name = et_group_name.text ?: ""
            groupRename(name.toString())
        }

        //设置光标可见
        et_group_name.setOnTouchListener { _, event ->
            if (event != null && event.action == MotionEvent.ACTION_UP) {
                // The cursor is hidden in initData and shown on the first touch release; returning
                // false below leaves focus and selection to the EditText.
                et_group_name.isCursorVisible = true
            }
            false
        }

        // 监听键盘上的回车键
        et_group_name.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                // Empty text consumes the search action and does nothing else.
                if (TextUtils.isEmpty(et_group_name.text.toString())) {
                    return@OnEditorActionListener true
                }
                et_group_name.isCursorVisible = true//设置光标可见
                val textContent = et_group_name.editableText
                if (textContent != null) {
                    // 判断editText中内容是否全为 空格或回车（回车点击后：\n\r）
                    if (this.isEmptyIncludeSpaceAndChangeLine(textContent)) {
                    }
                }
                // Returning true consumes the search action, so the keyboard's default handling
                // does not run.
                return@OnEditorActionListener true
            }
            false
        })

    }


    /**
     * A missing extra defaults to false, which makes the field read-only and hides the save
     * button.
     */
    private var isMaster = false
    override fun initData() {
        et_group_name.isClickable = isMaster
        et_group_name.isEnabled = isMaster
        et_group_name.isFocusable = isMaster

        //清除图标仅群主可见
        et_group_name.setClearIconVisible(isMaster)
        et_group_name.isCursorVisible = false //设置光标不可见

        et_group_name.setText(Editable.Factory.getInstance().newEditable(name))// 设置EditText默认显示内容
        // The save button and the hint row are shown in opposite cases, so exactly one is visible.
        tv_save.visibility = if (isMaster) View.VISIBLE else View.GONE

        //pro hint, shown only to non-owners
        ll_pro.visibility = if (isMaster) View.GONE else View.VISIBLE

    }


    @Suppress("NAME_SHADOWING")
    fun isEmptyIncludeSpaceAndChangeLine(text: CharSequence): Boolean {
        if (TextUtils.isEmpty(text)) {
            return true
        } else {
            val fString = Pattern.compile(" ").matcher(text.toString()).replaceAll("")
            return if (TextUtils.isEmpty(fString)) {
                true
            } else {
                TextUtils.isEmpty(Pattern.compile("\n").matcher(fString).replaceAll(""))
            }
        }
    }




    /**
     * All four fields are filled from the intent in initView and read by groupRename.
     */
    private var name: String? = null
    private var roomId: String? = null
    private var userid: String? = null
    private var token: String? = null
    @SuppressLint("WrongConstant")
    private fun groupRename(name:String){
        OkGo.post<String>("https://messaging.example:33000/" + "/api/v1/groups.rename")
            .tag(this)
            .cacheKey("cachePostKey")
            .cacheMode(CacheMode.NO_CACHE)
            .headers("Content-Type", "application/json")
            .headers("User-Agent","RC Mobile;"+Build.MODEL+" Android "+Build.VERSION.RELEASE+";1.5.8")
            .headers("X-Auth-Token", token)
            .headers("X-User-Id", userid)
            .params("roomId", roomId)
            .params("name", name)
            .execute(object : StringCallback() {
                // Success is decided by substring: a body containing "true" is checked first, so
                // it wins even if "false" also appears. A body with neither leaves the screen open
                // with no feedback.
                override fun onSuccess(response: Response<String>?) {
                    if (response != null) {
                        val jsonObject = response.body().toString()
                        if (jsonObject.contains("true")){
                            Timber.e("group-rename 接口返回: $jsonObject")
                            val groupRenameBean = Gson().fromJson(jsonObject, GroupRenameBean::class.java)

                            if (groupRenameBean != null&&groupRenameBean.group!= null){
                                val resultIntent = Intent()
                                // The returned extra is the group's fname from the server reply,
                                // not the typed text. If the group is missing, no result is set,
                                // so the caller gets the default RESULT_CANCELED.
                                resultIntent.putExtra("name", groupRenameBean.group!!.fname)
                                setResult(RESULT_CODE_GROUP_RENAME, resultIntent)
                            }

                            // The event is posted and the activity finishes even when the reply
                            // could not be mapped to a group.
                            EventBus.getDefault().post(ZoneGroupSuccessEvent(1))
                            finish()
                        }else if (jsonObject.contains("false")){
                            val string= getString(R.string.set_group_name_used)
                            dialog(string)
                        }

                    }
                }

                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    Timber.e("group-rename 请求失败: ${response?.message()}")
                    // The dialog shows the response message, or the generic error string when the
                    // message is null.
                    dialog(response?.message() ?: getString(R.string.msg_generic_error))
                }

            })


    }

    /**
     * Each call builds a new EnergyDialog, rebinds the view fields to it, and wires both the
     * confirm row and its text to dismiss it.
     */
    fun dialog(key:String){
        energyDialog= EnergyDialog(this)
        energyDialog.setContentView(R.layout.activity_login_mess)
        login_exmess = energyDialog.findViewById<TextView>(R.id.login_exmess)
        queding = energyDialog.findViewById<LinearLayout>(R.id.true_lin)
        quedingtv = energyDialog.findViewById<TextView>(R.id.true_tv)
        energyDialog.setCanceledOnTouchOutside(true)
        energyDialog.show()

        //确定框框
        login_exmess.text=key

        queding.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View) {
                energyDialog.dismiss()

            }
        })
        quedingtv.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View) {
                energyDialog.dismiss()

            }
        })

    }


    override fun start() {

    }

    override fun attachLayoutRes(): Int = R.layout.activity_group_rename

    companion object {
        /**
         * This value is also passed as the request code in newInstance, so on success the fragment
         * receives 3001 as both request and result code.
         */
        const val RESULT_CODE_GROUP_RENAME = 3001
        const val EXTRA_TOKEN="extra_token"
        const val EXTRA_USERID="extra_userid"
        const val EXTRA_ROOMID = "extra_roomid"
        const val EXTRA_NAME = "extra_name"
        const val EXTRA_IS_MASTER = "extra_is_master"
        /**
         * Starts the activity instead of returning one. The context only builds the intent;
         * launching from the fragment sends the result to that fragment's onActivityResult.
         */
        fun newInstance(
            fragment: GroupDetailFragment,
            context: Context,
            token:String,
            userId:String,
            roomId: String,
            name: String,
            isMaster: Boolean
        ) {
            val intent = Intent(context, GroupRenameActivity::class.java)
            intent.putExtra(EXTRA_TOKEN, token)
            intent.putExtra(EXTRA_USERID, userId)
            intent.putExtra(EXTRA_ROOMID, roomId)
            intent.putExtra(EXTRA_NAME, name)
            intent.putExtra(EXTRA_IS_MASTER, isMaster)
            fragment.startActivityForResult(intent, RESULT_CODE_GROUP_RENAME)
        }
    }
}
