/*
 * Hosts a NewRepeatFragment, found everywhere by the tag ScreenViewEvent.RepeatView.screenName,
 * and switches it between single-select and multi-select mode with the toolbar's two buttons.
 * initData reads the launch extras and adds the fragment. initView injects dependencies, then
 * wires up the toolbar and the search box. The fields mul and num are shared state: the buttons
 * flip mul, and each flip is paired with fragment.mulSelect so both stay in step. The fragment
 * reports its selection count back through setSelectedNum, and that count decides whether "done"
 * calls finishSelect.
 */
package chat.rocket.android.repeat.ui

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import chat.rocket.android.R
import chat.rocket.android.analytics.event.ScreenViewEvent
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.chatrooms.ui.MainSearchActivity
import chat.rocket.android.repeat.uimodel.RecentRoomBean
import chat.rocket.android.util.extensions.addFragment
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

class RepeatActivity : BaseActivity(), HasSupportFragmentInjector {

    /**
     * True while multi-select mode is active; it changes only together with a fragment.mulSelect
     * call.
     */
    var mul = false

    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>

    /**
     * Selected-item count pushed in by the fragment through setSelectedNum. It is reset to 0 when
     * leaving multi-select.
     */
    var num = 0

    override fun initView() {
        AndroidInjection.inject(this)
        setupToolbar()
        setupSearchView()
    }

    lateinit var recentFragment: Fragment

    private fun setupSearchView() {
        // registerForActivityResult must be called before the activity reaches STARTED, so the
        // launcher is registered here during setup rather than inside the click listener.
        val activityResultLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
                val data = result.data
                // Only a result carrying REPEAT_RESULT_CODE (1024) and data becomes a room; any
                // other result, such as a plain back-out, is ignored. The cast expects the
                // fragment added in initData under the same tag.
                if (result.resultCode == REPEAT_RESULT_CODE && data != null) {
                    val recentRoomBean = RecentRoomBean(
                        id = data.getStringExtra("id"),
                        name = data.getStringExtra("name"),
                        fullName = data.getStringExtra("fullName"),
                        userId = data.getStringExtra("userId"),
                        is_CHANNEL_NAME = true
                    )
                    (supportFragmentManager.findFragmentByTag(ScreenViewEvent.RepeatView.screenName) as NewRepeatFragment).addFormSearch(
                        recentRoomBean
                    )
                }
            }
        // The search screen receives the current mode along with the title, image URL and bundle
        // captured in initData.
        findViewById<EditText>(R.id.et_search).setOnClickListener {
            val intent = Intent(this, MainSearchActivity::class.java)
            intent.putExtra(INTENT_REPEAT_IS_MUL, mul)
            intent.putExtra(INTENT_IS_REPEAT, true)
            intent.putExtra(REPEAT_DIALOG_TITLE, dialogTitle)
            intent.putExtra(REPEAT_DIALOG_IMAGE_URL, displayUrl)
            intent.putExtra("chat_room_image_bundle", bitmapBundle)
            // In multi-select mode the search result is returned to this screen
            if (mul) {
                activityResultLauncher.launch(intent)
            } else {
                startActivity(intent)
            }
        }
    }

    /**
     * Filled in by initData and reused each time the search screen is opened.
     */
    private var dialogTitle: String? = ""
    private var displayUrl: String? = ""
    private var bitmapBundle: Bundle? = null
    override fun initData() {
        // Stays null when the extra is absent and is passed to the fragment unchanged.
        val messageIds: ArrayList<String>? = intent.getStringArrayListExtra(REPEAT_SELECTED_IDS)
        //转发弹窗标题
        dialogTitle = intent.getStringExtra(REPEAT_DIALOG_TITLE)
        //转发的类型
        val repeatType = intent.getIntExtra(REPEAT_TYPE, 0)
        displayUrl = intent.getStringExtra(REPEAT_DIALOG_IMAGE_URL)

        val repTitle = intent.getStringExtra(REPEAT_TITLE)
        bitmapBundle = intent.getBundleExtra("chat_room_image_bundle")
        // When an image bundle arrives, the multi-select button is hidden, so only single
        // selection is offered.
        if (bitmapBundle != null) {
            findViewById<TextView>(R.id.btn_select).visibility = View.GONE
        }

        // Adds the fragment under the tag that every later findFragmentByTag lookup in this class
        // depends on.
        addFragment(
            ScreenViewEvent.RepeatView.screenName,
            R.id.fragment_container,
            true
        ) { newInstance(messageIds, dialogTitle, repeatType, displayUrl, repTitle, bitmapBundle) }
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.repeat_bar_toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<Toolbar>(R.id.repeat_bar_toolbar).setBackgroundResource(R.color.color_bg)
        findViewById<Toolbar>(R.id.repeat_bar_toolbar).setNavigationOnClickListener {
            finishActivity()
        }
        // In multi-select mode, cancel restores the single-mode labels and colours, turns the
        // fragment back to single mode and clears num. In single mode it closes the screen.
        findViewById<TextView>(R.id.btn_cancel).setOnClickListener {
            val fragment =
                supportFragmentManager.findFragmentByTag(ScreenViewEvent.RepeatView.screenName) as NewRepeatFragment
            if (mul) {
                findViewById<TextView>(R.id.btn_cancel).text = "关闭"
                findViewById<TextView>(R.id.btn_select).text = "多选"
                findViewById<TextView>(R.id.btn_select).setBackgroundResource(R.color.color_bg)
                findViewById<TextView>(R.id.btn_select).setTextColor(resources.getColor(R.color.colorAccent))
                fragment.mulSelect(!mul)
                mul = !mul
                num = 0
            } else {
                finishActivity()

            }
        }

        // In multi-select mode this button acts as "done" and does nothing until at least one item
        // is selected. In single mode it switches into multi-select.
        findViewById<TextView>(R.id.btn_select).setOnClickListener {
            val fragment =
                supportFragmentManager.findFragmentByTag(ScreenViewEvent.RepeatView.screenName) as NewRepeatFragment

            if (mul) {
                if (num > 0) {
                    fragment.finishSelect()
                }
            } else {
                findViewById<TextView>(R.id.btn_select).text = "完成"
                findViewById<TextView>(R.id.btn_select).setTextColor(resources.getColor(R.color.color_bb))
                findViewById<TextView>(R.id.btn_select).setBackgroundResource(R.drawable.shape_white_radius_4dp)
                findViewById<TextView>(R.id.btn_cancel).text = "取消"
                fragment.mulSelect(!mul)
                mul = !mul
            }
        }
    }

    /**
     * For example, num = 3 gives the label "完成(3)" on a blue background, while num = 0 restores
     * the plain grey label.
     */
    fun setSelectedNum(num: Int) {
        this.num = num
        if (num > 0) {
            findViewById<TextView>(R.id.btn_select).text = "完成($num)"
            findViewById<TextView>(R.id.btn_select).setTextColor(resources.getColor(R.color.white))
            findViewById<TextView>(R.id.btn_select).setBackgroundResource(R.drawable.shape_blue_radius_4dp)
        } else {
            findViewById<TextView>(R.id.btn_select).text = "完成"
            findViewById<TextView>(R.id.btn_select).setTextColor(resources.getColor(R.color.color_bb))
            findViewById<TextView>(R.id.btn_select).setBackgroundResource(R.drawable.shape_white_radius_4dp)
        }
    }

    /**
     * Back delegates to finishActivity so both the toolbar arrow and the device back button take
     * the same path.
     */
    override fun onBackPressed() {
        finishActivity()
    }

    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentDispatchingAndroidInjector

    /**
     * Calls the superclass directly; calling onBackPressed() here would re-enter the override
     * above endlessly.
     */
    private fun finishActivity() {
        super.onBackPressed()
    }

    override fun finish() {
        super.finish()
        // Passing 0 for both animations removes the exit transition.
        overridePendingTransition(0, 0)
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_repeat
    }

    override fun start() {
    }
}
