/*
 * Gives every activity the same startup path: onCreate makes the status bar transparent with
 * light-mode icons, inflates the layout from attachLayoutRes, locks portrait orientation,
 * optionally registers with EventBus, then calls initView, initData and start in that order.
 * Subclasses supply the layout and those three hooks. Every touch passes through
 * dispatchTouchEvent, which hides the soft keyboard when a press lands outside the focused
 * EditText. The auth token and user id are read and written through Preference delegates.
 */
package chat.rocket.android.base

import android.content.Context
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.appcompat.app.AppCompatActivity

import chat.rocket.android.util.DisplayUtil
import chat.rocket.android.util.Preference
import chat.rocket.android.util.ScreenShotListenManager

import org.greenrobot.eventbus.EventBus

abstract class BaseActivity : AppCompatActivity() {

    private var screenShotListenManager : ScreenShotListenManager?=null
    private var isHasScreenShotListener =false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //全屏透明状态栏
        DisplayUtil.setStatusBarFullTransparent(this)
        DisplayUtil.setAndroidNativeLightStatusBar(this, true)

        // The layout must be set before initView runs, or subclasses looking up views would find
        // none.
        setContentView(attachLayoutRes())
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

        // Registration comes before the init hooks, so subscriber methods are active while
        // initView, initData and start run.
        if (useEventBus()) {//如果要使用eventbus请将此方法返回true
            EventBus.getDefault().register(this)
        }

        initView()
        initData()
        start()

        //截图监听器
        screenShotListenManager = ScreenShotListenManager.newInstance(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // useEventBus must return the same value for the whole activity life, so that this
        // unregister matches the register in onCreate.
        if (useEventBus()) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * Only ACTION_DOWN is checked. The event is always handed to super afterwards, so views still
     * receive the touch that hid the keyboard.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        //拦截点击事件，隐藏虚拟键盘
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // 获得当前得到焦点的View，一般情况下就是EditText
            currentFocus?.apply {
                if (isShouldHideKeyboard(this, ev)) {
                    // 获得InputMethodManager对象
                    val imm = (getSystemService(
                        Context.INPUT_METHOD_SERVICE) as InputMethodManager)

                    //隐藏虚拟键盘
                    imm.hideSoftInputFromWindow(this.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)

                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    open fun isImmersionBarEnabled(): Boolean = true

    open fun useEventBus(): Boolean = false

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    private fun isShouldHideKeyboard(v: View?, event: MotionEvent): Boolean {
        // A null view or a focused view that is not an EditText returns false, so the keyboard is
        // left alone.
        v?.apply {
            if (v is EditText) {
                val l = intArrayOf(0, 0)
                v.getLocationInWindow(l)

                val left = l[0]
                val top = l[1]
                val bottom = top + v.getHeight()
                val right = left + v.getWidth()
                // The bounds are strict, so a touch exactly on an edge counts as outside. Example:
                // an EditText at (0,100) sized 300x50 keeps the keyboard for a touch at (10,120)
                // and hides it for one at (10,200).
                return !(event.x > left && event.x < right
                        && event.y > top && event.y < bottom)
            }
        }

        return false
    }

    /**
     * Stored under the key "x_auth_token". Any caller can read it, but only subclasses can assign
     * it.
     */
    var xAuthToken by Preference("x_auth_token", "")
        protected set

    var xAuthUserId by Preference("x_auth_user_id", "")
        protected set

    /**
     * 设置layout
     */
    protected abstract fun attachLayoutRes(): Int


    /**
     * 初始化View
     */
    abstract fun initView()


    /**
     * 初始化数据
     */
    abstract fun initData()


    /**
     * 逻辑实现
     */
    abstract fun start()


}
