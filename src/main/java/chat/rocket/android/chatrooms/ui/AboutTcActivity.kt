/*
 * Shows the app version and opens bundled agreement pages in a web view, choosing the asset by
 * Utils.isZh. Tapping the version row requests storage permissions, then posts to the update URL.
 * The reply is parsed with Gson and, if its code and data pass the checks, an update dialog is
 * built whose button hands the download to DownLoadManage. Requests are tagged with this activity
 * so onDestroy can cancel them.
 */
package chat.rocket.android.chatrooms.ui

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.tinbean.CheckVersionBean
import chat.rocket.android.tintools.UrlUtil
import chat.rocket.android.util.CommonUtil
import chat.rocket.android.util.Utils
import chat.rocket.android.util.extensions.showToast
import chat.rocket.android.webview.ui.webViewIntent
import chat.rocket.android.widget.UpDataUIDialog
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response
import com.tbruyelle.rxpermissions.RxPermissions
import com.solvefen.DownLoadManage
import org.json.JSONObject

class AboutTcActivity : BaseActivity() {


    companion object {
        /**
         * Passes the name under the "userName" extra, which checkVersion reads back; a missing
         * extra is treated there as an empty string.
         */
        fun newInstance(context: Activity, userName: String) {
            val intent = Intent(context, AboutTcActivity::class.java)
            intent.putExtra("userName", userName)
            context.startActivity(intent)
        }
    }

    /**
     * Kept as a field so the dialog's own click listener can dismiss it; stays null until inStall
     * gets as far as building the dialog.
     */
    var upDataDialog: UpDataUIDialog? = null


    override fun initView() {
        findViewById<ImageView>(R.id.iv_finish).setOnClickListener {
            this.finish()
        }
        val tv = findViewById<TextView>(R.id.tv_version)
        tv.text = "V${CommonUtil.getVersion(this@AboutTcActivity)}"
        findViewById<RelativeLayout>(R.id.relative_layout).setOnClickListener {
            // The check runs only when the combined request for both permissions reports granted;
            // otherwise a toast is shown and nothing is sent.
            RxPermissions.getInstance(this@AboutTcActivity)
                    .request(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe { granted ->
                        if (granted) {
                            checkVersion()
                        } else {
                            showToast("未获取到存储权限")
                        }
                    }
        }
    }

    override fun initData() {
        findViewById<TextView>(R.id.text_user_agreement).setOnClickListener {
            // When isZh returns true the first asset page loads, otherwise the second; the title
            // string is the same in both cases.
            if (Utils.isZh(this@AboutTcActivity)) {
                startActivity(webViewIntent(this, "file:///android_asset/user_agreement.html", getString(R.string.msg_user_agreement)))
            } else {
                startActivity(webViewIntent(this, "file:///android_asset/TineChat User Agreement.html", getString(R.string.msg_user_agreement)))
            }
        }
        findViewById<TextView>(R.id.text_privacy_agreement).setOnClickListener {
            if (Utils.isZh(this@AboutTcActivity)) {
                startActivity(webViewIntent(this, "file:///android_asset/privacy_agreement.html", getString(R.string.msg_privacy_agreement)))
            } else {
                startActivity(webViewIntent(this, "file:///android_asset/TineChatPrivacyPolicy.html", getString(R.string.msg_privacy_agreement)))
            }
        }
    }

    override fun start() {}

    internal fun checkVersion() {
        // The "test" account never receives updates
        val userName = this.intent.getStringExtra("userName") ?: ""
        // Exact, case-sensitive match, so "Test" still goes on to the network request.
        if (userName == "test") {
            this@AboutTcActivity.showToast("暂无更新~")
            return
        }

        // tag(this) lets onDestroy cancel this request, and with NO_CACHE every tap goes to the
        // network.
        OkGo.post<String>(UrlUtil.getUpdateUrl(this@AboutTcActivity,1))
                .tag(this)
                .cacheKey("cachePostKey")
                .cacheMode(CacheMode.NO_CACHE)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>) {
                        try {
                            val o = Gson().fromJson(response.body().toString(), CheckVersionBean::class.java)
                            // Any code other than "0000" returns quietly, with no toast.
                            if ("0000" != o.code) {
                                return
                            }
                            inStall(o.data)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            showToast(R.string.msg_generic_error)
                        }
                    }

                    // Only delegates to the superclass; the user sees no message on failure.
                    override fun onError(response: Response<String>) {
                        super.onError(response)
                    }
                })
    }

    private fun inStall(response: CheckVersionBean.DataBean) {
        // Continues only when r is nonzero and ut equals 1: r=0 stops here whatever ut is, and r=1
        // with ut=2 stops too, both showing the same toast.
        if (response.r == 0 || response.ut != 1) {
            showToast(getString(R.string.dialog_msg_new), this)
            return
        }

        try {
            // The fields are read back from the JSON text of response.toString(). Any missing key
            // throws, and the catch below only prints the stack trace, so no dialog appears.
            val jsonObject = JSONObject(response.toString())
            val updateMessage = jsonObject.getString("c")
            val apkUrl = jsonObject.getString("u")
            val versionCode = jsonObject.getString("v")
            val upStatus = jsonObject.getInt("r")
            // The click dismisses the dialog and then passes the same upStatus and apkUrl to
            // DownLoadManage; close() is overridden with an empty body.
            upDataDialog = object : UpDataUIDialog(this@AboutTcActivity, upStatus, versionCode, View.OnClickListener {
                upDataDialog?.dismiss()
                DownLoadManage(upStatus, apkUrl, this@AboutTcActivity)
            }, updateMessage) {
                override fun close() {
                }
            }
            upDataDialog?.show()

        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels any request still carrying this activity's tag after the activity is destroyed.
        OkGo.getInstance().cancelTag(this)
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_about_tc
    }
}
