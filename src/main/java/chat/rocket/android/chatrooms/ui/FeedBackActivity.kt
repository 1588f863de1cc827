/*
 * Shows a feedback screen built on the group-announcement layout, with a title bar whose left
 * button goes back and whose right button closes the screen, and a hinted text field. The
 * companion's newInstence is the entry point: it packs a token, user id and room id into the
 * launching Intent under the keys declared beside it.
 */
package chat.rocket.android.chatrooms.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import chat.rocket.android.R
import kotlinx.android.synthetic.main.activity_group_ancement.*

class FeedBackActivity : AppCompatActivity() {
    private var announcement: String? = null
    private var token: String? = null
    private var userid: String? = null
    private var roomId: String? = null
    // The layout must be set before initView runs, because the synthetic view properties
    // ancement_bar and auto_content resolve against the inflated content view.
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_group_ancement)
        initView()
        initData()
        initListener()
    }

    fun initView() {
        ancement_bar.setTitle("意见反馈")
        ancement_bar.displayTvLeft("取消", object : View.OnClickListener {
            override fun onClick(v: View?) {
                onBackPressed()
            }
        })
        ancement_bar.displayRight("确定", object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }
        })

        auto_content.setHint("请输入反馈意见")
    }

    fun initData() {
    }

    fun initListener() {
    }

    companion object {
        /**
         * These keys have the same values as GroupAncementActivity's, so one caller can fill both
         * screens the same way.
         */
        const val EXTRA_TOKEN = "extra_token"
        const val EXTRA_USERID = "extra_userid"
        const val EXTRA_ROOMID = "extra_roomid"
        /**
         * Builds an explicit Intent for this activity, adds the three extras and starts it from
         * the given context. It returns nothing to the caller.
         */
        fun newInstence(
            context: Context,
            token: String,
            userid: String,
            roomId: String,
        ) {
            var intent = Intent(context, FeedBackActivity::class.java)
            intent.putExtra(EXTRA_TOKEN, token)
            intent.putExtra(EXTRA_USERID, userid)
            intent.putExtra(EXTRA_ROOMID, roomId)
            context.startActivity(intent)
        }
    }
}
