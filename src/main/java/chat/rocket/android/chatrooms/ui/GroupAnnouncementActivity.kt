/*
 * Shows a group announcement and, when the intent marks the user as master, lets them edit it and
 * send it to the server. newInstance packs the token, user id, room id, current text and master
 * flag into the intent and starts this screen for a result from a GroupDetailFragment. initView
 * reads those extras into fields, and initData then uses them to lock or unlock the editor. Saving
 * posts the text with auth headers. A success reply returns the new announcement as the result,
 * posts a ZoneGroupSuccessEvent and finishes.
 */
package chat.rocket.android.chatrooms.ui

import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.chatrooms.bean.GroupAnnouncementBean
import chat.rocket.android.util.extensions.showToast
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_group_ancement.*
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * 群组公告编辑
 */
class GroupAnnouncementActivity : BaseActivity() {
    /**
     * The key strings must match between newInstance and initView. RESULT_CODE_GROUP_ANNOUNCEMENT
     * is used both as the request code here and as the result code in setAnnouncement.
     */
    companion object {
        const val EXTRA_TOKEN = "extra_token"
        private const val EXTRA_USER_ID = "extra_user_id"
        private const val EXTRA_ROOM_ID = "extra_room_id"
        private const val EXTRA_CONTENT = "extra_content"
        const val EXTRA_IS_MASTER = "extra_is_master"
        const val RESULT_CODE_GROUP_ANNOUNCEMENT = 3002

        fun newInstance(
            fragment: GroupDetailFragment,
            context: Context,
            token: String,
            userId: String,
            roomId: String,
            content: String,
            isMaster: Boolean
        ) {
            val intent = Intent(context, GroupAnnouncementActivity::class.java)
            intent.putExtra(EXTRA_TOKEN, token)
            intent.putExtra(EXTRA_USER_ID, userId)
            intent.putExtra(EXTRA_ROOM_ID, roomId)
            intent.putExtra(EXTRA_CONTENT, content)
            intent.putExtra(EXTRA_IS_MASTER, isMaster)
            // The activity is started through the fragment, so the result goes to that fragment's
            // onActivityResult rather than to the hosting activity.
            fragment.startActivityForResult(intent, RESULT_CODE_GROUP_ANNOUNCEMENT)
        }
    }

    /**
     * Empty-string defaults keep these non-null even when an extra is missing.
     */
    private var token = ""
    private var userid = ""
    private var roomId = ""
    private var content = ""
    private var isMaster = false

    override fun attachLayoutRes(): Int {
        return R.layout.activity_group_ancement
    }

    override fun start() {

    }

    override fun initView() {
        intent.apply {
            token = this.getStringExtra(EXTRA_TOKEN) ?: ""
            userid = this.getStringExtra(EXTRA_USER_ID) ?: ""
            roomId = this.getStringExtra(EXTRA_ROOM_ID) ?: ""
            content = this.getStringExtra(EXTRA_CONTENT) ?: ""
            isMaster = this.getBooleanExtra(EXTRA_IS_MASTER, false)
        }
        // Closes through the normal back handling without calling setResult.
        iv_finish.setOnClickListener {
            onBackPressed()
        }

        tv_save.setOnClickListener {
            // Only a completely empty field is rejected; text made only of spaces or newlines is
            // still sent.
            if (auto_content.text.toString().isEmpty()) {
                showToast(this, getString(R.string.toast_failed_notice_content))
            } else {
                setAnnouncement(auto_content.text?.toString() ?: "")
            }

        }

        // The cursor stays hidden, as initData sets it, until a finger lifts on the field.
        // Returning false lets the view still handle the touch for focus and selection.
        auto_content.setOnTouchListener { _, motionEvent ->
            if (motionEvent != null && motionEvent.action == MotionEvent.ACTION_UP) {
                auto_content.isCursorVisible = true
            }
            return@setOnTouchListener false
        }
        // The keyboard's search action is consumed by returning true, so it goes no further; the
        // cursor is shown only when there is text.
        auto_content.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                if (TextUtils.isEmpty(auto_content.text.toString())) {

                } else {
                    auto_content.isCursorVisible = true
                    if (auto_content.editableText != null && isEmptyIncludeSpaceAndChangeLine(auto_content.editableText)) {
                    }
                }
                return@setOnEditorActionListener true
            }
            false
        }
    }


    override fun initData() {
        // Non-masters get a disabled, unfocusable field, so they can only read. Their save button
        // is hidden and ll_pro is shown instead. This reads isMaster and content, so it depends on
        // initView having filled them.
        auto_content.isClickable = isMaster
        auto_content.isEnabled = isMaster
        auto_content.isFocusable = isMaster
        auto_content.isCursorVisible = false
        // A blank announcement shows the hint instead of setting empty text.
        if (content.isNullOrBlank()) {
            auto_content.hint = getString(R.string.set_edit_notice_hint)
        } else {
            auto_content.setText(content)
        }
        tv_save.visibility = if (isMaster) View.VISIBLE else View.GONE
        ll_pro.visibility = if (isMaster) View.GONE else View.VISIBLE
    }

    /**
     * Strips spaces, then newlines, and checks what remains. For example " \n " becomes "\n" and
     * then "", so the result is true. Tabs are not stripped, so "\t" gives false.
     */
    fun isEmptyIncludeSpaceAndChangeLine(text: CharSequence): Boolean {
        if (TextUtils.isEmpty(text)) {
            return true
        }
        val value = text.toString()
        val regex = Regex(" ")
        val newValue = value.replace(regex, "")
        if (TextUtils.isEmpty(newValue)) {
            return true
        }
        return TextUtils.isEmpty(newValue.replace(Regex("\n"), ""))
    }

    /**
     * 设置群组公告
     */
    private fun setAnnouncement(content: String) {
        // roomId and announcement go as request params. The tag ties the request to this activity.
        val url = "https://chat.example:33000//api/v1/groups.setAnnouncement"
        OkGo.post<String>(url)
            .tag(this@GroupAnnouncementActivity)
            .cacheKey("cachePostKey")
            .cacheMode(CacheMode.NO_CACHE)
            .headers("Content-Type", "application/json")
            .headers(
                "User-Agent",
                "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8"
            )
            .headers("X-Auth-Token", token)
            .headers("X-User-Id", userid)
            .params("roomId", roomId)
            .params("announcement", content)
            .execute(object : StringCallback() {
                override fun onSuccess(response: Response<String>?) {
                    if (response != null) {
                        val resultData = response.body().toString()
                        // Success is judged by the substring "true" anywhere in the body. A body
                        // containing neither "true" nor "false" does nothing.
                        if (resultData.contains("true")) {
                            Timber.e("setAnnouncement 接口返回: $resultData")
                            // If parsing gives null, no result intent is set, but the event is
                            // still posted and the activity still finishes.
                            val bean: GroupAnnouncementBean? = Gson().fromJson(resultData, GroupAnnouncementBean::class.java)
                            bean?.let {
                                this@GroupAnnouncementActivity.setResult(
                                    RESULT_CODE_GROUP_ANNOUNCEMENT,
                                    Intent().apply {
                                        this.putExtra("content", bean.announcement)
                                    }
                                )
                            }

                            EventBus.getDefault().post(ZoneGroupSuccessEvent(1))//通知群组信息修改成功
                            finish()
                        } else if (resultData.contains("false")) {
                            showToast(
                                this@GroupAnnouncementActivity,
                                this@GroupAnnouncementActivity,
                                getString(R.string.set_edit_notice_failed)
                            )
                        }
                    }
                }

                // Network or HTTP failures show the same failure toast as a "false" reply.
                override fun onError(response: Response<String>?) {
                    super.onError(response)
                    showToast(
                        this@GroupAnnouncementActivity,
                        getString(R.string.set_edit_notice_failed)
                    )

                }
            })
    }
}
