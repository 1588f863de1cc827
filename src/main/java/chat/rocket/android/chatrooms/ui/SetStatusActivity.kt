/*
 * Lets the user pick one of four presence statuses and hands the choice back to the launching
 * activity. A caller starts it through newInstance with the current status and a request code.
 * initView then marks that status by showing one check image and wires the row listeners. Tapping
 * a row shows its check, stores the chosen status string under status_key and finishes with
 * RESULT_OK. The close button finishes without a result, so the caller sees RESULT_CANCELED.
 */
package chat.rocket.android.chatrooms.ui

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.directory.util.OnSingleClickListener
import dagger.android.AndroidInjection

class SetStatusActivity : BaseActivity() {
    override fun initView() {
        AndroidInjection.inject(this)
        status = intent.getStringExtra(EXTRA_STATUS)
        // Each recognised value returns early, so the hiding below runs only for null or an
        // unrecognised status.
        when (status) {
            "offline" -> {
                setIvOffline()
                initListener()
                return
            }

            "online" -> {
                setIvOnline()
                initListener()
                return
            }

            "away" -> {
                setIvAway()
                initListener()
                return
            }

            "busy" -> {
                setIvBusy()
                initListener()
                return
            }


        }
        // With no known status, no check image is shown at all.
        findViewById<ImageView>(R.id.iv_online).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_away).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_busy).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_invisible).visibility = View.GONE

        initListener()


    }

    /**
     * Holds the status passed in by newInstance; it is read only in initView.
     */
    private var status: String? = null
    override fun attachLayoutRes(): Int = R.layout.activity_set_status
    override fun start() {

    }


    override fun initData() {
    }

    /**
     * The single-click listeners are only attached here, so every path through initView must call
     * this or the rows stay inert.
     */
    fun initListener() {
        findViewById<ImageView>(R.id.iv_finish).setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View?) {
                finish()
            }
        })
        findViewById<LinearLayout>(R.id.ll_msg_online).setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View?) {
                setIvOnline()
                showLogoutDialog("online")
            }
        })
        findViewById<LinearLayout>(R.id.ll_msg_away).setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View?) {
                setIvAway()

                showLogoutDialog("away")
            }
        })
        findViewById<LinearLayout>(R.id.ll_msg_busy).setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View?) {
                setIvBusy()

                showLogoutDialog("busy")
            }
        })
        findViewById<LinearLayout>(R.id.ll_msg_invisible).setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View?) {
                // The invisible row maps to the status string "offline", matching the initView
                // branch that shows iv_invisible.
                setIvOffline()
                showLogoutDialog("offline")
            }
        })
    }

    /**
     * Reuses the launching intent rather than a new one, so the result also still carries
     * EXTRA_STATUS. For example, launching with "away" and tapping busy returns extra_status
     * "away" and status_key "busy".
     */
    private fun showLogoutDialog(status: String) {
        var data = getIntent()
        data.putExtra("status_key", status)
        setResult(Activity.RESULT_OK, data)
        finish()
    }

    /**
     * Each setIv helper sets all four check images, leaving exactly one visible whatever was shown
     * before.
     */
    private fun setIvOffline() {
        findViewById<ImageView>(R.id.iv_online).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_away).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_busy).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_invisible).visibility = View.VISIBLE
    }

    private fun setIvBusy() {
        findViewById<ImageView>(R.id.iv_online).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_away).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_busy).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_invisible).visibility = View.GONE
    }

    private fun setIvAway() {
        findViewById<ImageView>(R.id.iv_online).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_away).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_busy).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_invisible).visibility = View.GONE
    }

    private fun setIvOnline() {
        findViewById<ImageView>(R.id.iv_online).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.iv_away).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_busy).visibility = View.GONE
        findViewById<ImageView>(R.id.iv_invisible).visibility = View.GONE
    }

    companion object {

        const val EXTRA_STATUS = "extra_status"

        /**
         * Starts the screen for a result, so the chosen status reaches the caller's
         * onActivityResult under the given request code.
         */
        fun newInstance(context: Activity, status: String, code: Int) {
            val intent = Intent(context, SetStatusActivity::class.java)
            intent.putExtra(EXTRA_STATUS, status)

            context.startActivityForResult(intent, code)
        }
    }
}
