/*
 * Lets the user type a group announcement and send it to the server's groups.setAnnouncement REST
 * endpoint. onCreate reads the token, user id and room id that newInstence placed in the Intent.
 * jianban then sends the token and user id as auth headers and the room id as a request parameter.
 * Pressing the title bar's right button sends the editor text through jianban. A success response
 * posts ZoneGroupSuccessEvent(1) on EventBus and closes the screen; any other result shows a
 * toast.
 */
package chat.rocket.android.chatrooms.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import chat.rocket.android.R
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_group_ancement.*
import org.greenrobot.eventbus.EventBus

class GroupAncementActivity : AppCompatActivity() {
    private var announcement: String? = null
    private var token: String? = null
    private var userid: String? = null
    private var roomId: String? = null
    /**
     * getStringExtra returns null for a missing key, so the three fields stay nullable and are
     * passed on as they are.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_ancement)
        token = intent.getStringExtra(EXTRA_TOKEN)
        userid = intent.getStringExtra(EXTRA_USERID)
        roomId = intent.getStringExtra(EXTRA_ROOMID)
        initView()
        initData()
        initListener()
    }

    fun initView() {
        ancement_bar.setTitle("群公告")
        ancement_bar.displayTvLeft("取消", object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
        // The text is read with a null Editable treated as an empty string, so an empty
        // announcement is also sent.
        ancement_bar.displayRight("确定", object : View.OnClickListener {
            override fun onClick(v: View?) {
                if ((auto_content.text ?: "").toString() != null) {
                    jianban((auto_content.text ?: "").toString())
                }
            }
        })

        // The cursor starts hidden; the touch listener below shows it on the first finger release.
        auto_content.isCursorVisible = false
        auto_content.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s != null && s.isBlank()) {
                }
                val edit: Editable? = auto_content.getEditableText() //获取EditText的文字
            }
        })
        auto_content.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                when (event?.action) {
                    MotionEvent.ACTION_UP -> auto_content.isCursorVisible = true //再次点击ExitText出现光标
                }
                // Returning false leaves the touch unconsumed, so the EditText still does its own
                // focus, selection and keyboard handling.
                return false
            }
        })
        auto_content.setOnEditorActionListener(object : TextView.OnEditorActionListener {

            override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Only the search IME action is consumed by returning true. Any other action
                // returns false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (TextUtils.isEmpty(auto_content.text.toString())) {
                        return true
                    }
                    auto_content.isCursorVisible = true
                    val edit: Editable? = auto_content.getEditableText() //获取EditText的文字
                    if (edit == null) {
                        return true
                    }
                    //判断是否为空或者去掉空格和换行后是否为空
                    if (isEmptyIncludeSpaceAndChangeLine(edit)) {
                    } else {
                    }
                    return true
                }
                return false
            }
        })
    }

    fun initData() {
    }

    fun initListener() {
    }

    /**
     * 去掉空格和换行后 判断是否为空
     */
    fun isEmptyIncludeSpaceAndChangeLine(text: CharSequence): Boolean {
        // Removes ASCII spaces first, then newline characters; tabs and carriage returns stay. For
        // example, " \n " becomes "" and returns true, while " a\n" becomes "a" and returns false.
        if (TextUtils.isEmpty(text)) return true
        //先去掉空格
        var textStr = text.toString().replace(" ".toRegex(), "")
        if (TextUtils.isEmpty(textStr)) return true
        //再去掉换行
        textStr = textStr.replace("\\n".toRegex(), "")
        return TextUtils.isEmpty(textStr)
    }

    /**
     * 设置群公告
     */
    fun jianban(
        text: String,
    ) {
        // tag(this) ties the request to this activity for OkGo's tag-based cancelling. NO_CACHE
        // means the cache key is neither read nor written.
        OkGo.post<String>("https://rocket-server.example:33000/api/v1/groups.setAnnouncement")
            .tag(this)
            .cacheKey("cachePostKey")
            .cacheMode(CacheMode.NO_CACHE)
            .headers("Content-Type", "application/json")
            .headers(
                "User-Agent",
                "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + "; v0.0.6 (6)"
            )
            .headers("X-Auth-Token", token)
            .headers("X-User-Id", userid)
            .params("roomId", roomId)
            .params("announcement", text)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    if (response != null) {
                        Log.i("群聊信息接口", "" + response.body().toString())
                        // Success is judged by the body containing the substring "true" anywhere,
                        // not by parsing it; a body such as {"success":true} takes this branch.
                        if (response.body().toString().contains("true")) {
                            val jsonObject =
                                response.body().toString()
                            val gson = Gson()
                            // The event goes out before finish(), so EventBus subscribers to
                            // ZoneGroupSuccessEvent receive it as the screen closes.
                            EventBus.getDefault().post(
                                ZoneGroupSuccessEvent(1)
                            )
                            finish()
                        } else {
                            Toast.makeText(this@GroupAncementActivity, "设置群公告失败", Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                // On failure the screen stays open and a short message is shown to the user.
                override fun onError(response: Response<String>?) {
                    // The superclass handler runs before the toast.
                    super.onError(response)
                    Toast.makeText(this@GroupAncementActivity, "设置群公告失败", Toast.LENGTH_SHORT).show()
                }
            })
    }


    companion object {
        const val EXTRA_TOKEN = "extra_token"
        const val EXTRA_USERID = "extra_userid"
        const val EXTRA_ROOMID = "extra_roomid"
        /**
         * Same launch pattern as FeedBackActivity; the extras set here are the ones onCreate reads
         * back.
         */
        fun newInstence(
            context: Context,
            token: String,
            userid: String,
            roomId: String,
        ) {
            var intent = Intent(context, GroupAncementActivity::class.java)
            intent.putExtra(EXTRA_TOKEN, token)
            intent.putExtra(EXTRA_USERID, userid)
            intent.putExtra(EXTRA_ROOMID, roomId)
            context.startActivity(intent)
        }
    }
}
