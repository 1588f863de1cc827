/*
 * Shows an update prompt that cannot be cancelled by touching outside. It displays contentStr,
 * routes the update button to the caller's listener, and hides the cancel button when upStatus is
 * 2. Cancelling stores versionCode in a persisted preference. The back key calls the subclass's
 * close() instead of the default back handling.
 */
package chat.rocket.android.widget

import android.content.Context
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import chat.rocket.android.R
import chat.rocket.android.util.Preference

abstract class UpDataUIDialog(
    context: Context,
    private val upStatus: Int,
    private val versionCode: String,
    private val onClickListener: View.OnClickListener,
    private val contentStr: String
) :
    BaseAlertDialog(context) {

    /**
     * Persisted through the Preference delegate under "update_current_version" with an empty
     * default; it is written only when the user cancels.
     */
    private var currentVersion by Preference("update_current_version", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        init()
        initData()
    }

    open fun init() {
        setCancelable(false)
        // The layout must be set before the findViewById lookups that follow, or they cannot find
        // the views.
        super.setContentView(R.layout.layout_dialog_updata)
        // 状态为 2 时隐藏取消按钮
        val hindTv = upStatus == 2
        // For example, upStatus 2 gives GONE; any other value, such as 1, leaves cancel visible.
        findViewById<TextView>(R.id.tv_cancel).visibility = if (hindTv) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_content).setText(contentStr)
        initListener()
    }

    fun initData() {}
    open fun initListener() {
        val view = findViewById<TextView>(R.id.tv_update)
        // The null check lets a layout without tv_update work without throwing.
        if (view != null) {
            view.setOnClickListener(onClickListener)
        }
        findViewById<TextView>(R.id.tv_cancel).setOnClickListener {
            dismiss()
            currentVersion = versionCode//如果选择了取消这里就更新本地的数据
        }
    }

    /**
     * 按返回键处理
     * @param keyCode
     * @param event
     * @return
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back calls close() and is still passed to super; because onBackPressed is empty, the
        // default back action does not dismiss the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            close()
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * 页面无法点击返回按钮
     */
    override fun onBackPressed() {}

    /**
     * 关闭页面
     */
    abstract fun close()

}
