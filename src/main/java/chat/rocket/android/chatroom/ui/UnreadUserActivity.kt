package chat.rocket.android.chatroom.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import chat.rocket.android.R
import chat.rocket.android.chatroom.adapter.ReadStateFragmentAdapter
import chat.rocket.android.chatrooms.ui.SetMessageReadTabTitle
import chat.rocket.android.util.DisplayUtil
import com.google.android.material.tabs.TabLayout
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UnreadUserActivity : AppCompatActivity(), HasSupportFragmentInjector {
    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>
    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentDispatchingAndroidInjector
    var tabList: ArrayList<String> = arrayListOf()
    var fragmentList: ArrayList<Fragment> = arrayListOf()
    override fun onCreate(savedInstanceState: Bundle?) {
        AndroidInjection.inject(this)
        DisplayUtil.setStatusBarFullTransparent(this)
        DisplayUtil.setAndroidNativeLightStatusBar(this, true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_unread_user)
        findViewById<TextView>(R.id.read_state_bar_title).text =
            getString(R.string.message_recipient_list)
        setupToolbar()
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this)

        intent.run {
            val chatRoomId = getStringExtra(INTENT_CHAT_ROOM_ID) ?: throw IllegalArgumentException(
                "no chat_room_id provided in Intent extras"
            )
            val chatRoomName = getStringExtra(INTENT_CHAT_ROOM_NAME) ?: throw IllegalArgumentException(
                "no chat_room_name provided in Intent extras"
            )
            val chatRoomType = getStringExtra(INTENT_CHAT_ROOM_TYPE) ?: throw IllegalArgumentException(
                "no chat_room_type provided in Intent extras"
            )
            val isOwner = getBooleanExtra(INTENT_CHAT_ROOM_IS_OWNER, false)
            val messageId = getStringExtra(INTENT_CHAT_ROOM_MESSAGE_ID)
            setType(chatRoomType)
            fragmentList.add(unreadUserNewInstance(chatRoomId, chatRoomName, chatRoomType, isOwner, messageId))
            fragmentList.add(readUserNewInstance(chatRoomId, chatRoomName, chatRoomType, messageId))
        }

        findViewById<ViewPager>(R.id.read_state_viewpager).run {
            adapter =  ReadStateFragmentAdapter(supportFragmentManager, fragmentList)
            this@UnreadUserActivity.findViewById<TabLayout>(R.id.message_read_state_tab).setupWithViewPager(findViewById(R.id.read_state_viewpager))
        }

        findViewById<TextView>(R.id.btn_select_all).setOnClickListener {
            (fragmentList[0] as UnreadUsersFragment).clickedSelectAll()
        }

        findViewById<ViewPager>(R.id.read_state_viewpager).addOnPageChangeListener(object: ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                findViewById<TextView>(R.id.btn_select_all).visibility = if (position == 1) View.GONE else View.VISIBLE
            }
        })
    }

    override fun onBackPressed() {
       finishActivity()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun setTabTitle(event: SetMessageReadTabTitle) {
        findViewById<TabLayout>(R.id.message_read_state_tab).getTabAt(event.position)?.text = event.title
    }

    private fun setupToolbar() {
        setSupportActionBar(findViewById(R.id.read_state_bar_toolbar))
        supportActionBar?.setDisplayShowTitleEnabled(false)
        findViewById<Toolbar>(R.id.read_state_bar_toolbar).setNavigationIcon(R.mipmap.ic_back)
        findViewById<Toolbar>(R.id.read_state_bar_toolbar).setCollapseIcon(R.mipmap.ic_back)
        findViewById<Toolbar>(R.id.read_state_bar_toolbar).setBackgroundResource(R.color.transparent)
        findViewById<Toolbar>(R.id.read_state_bar_toolbar).setNavigationOnClickListener {
            finishActivity()
        }
    }

    fun finishActivity() {
        super.onBackPressed()
    }
}

private const val INTENT_CHAT_ROOM_ID = "chat_room_id"
private const val INTENT_CHAT_ROOM_NAME = "chat_room_name"
private const val INTENT_CHAT_ROOM_TYPE = "chat_room_type"
private const val INTENT_CHAT_ROOM_IS_OWNER = "chat_room_is_owner"
private const val INTENT_CHAT_ROOM_MESSAGE_ID = "message_id"

fun Context.unreadIntent(
    chatRoomId: String,
    chatRoomName: String,
    chatRoomType: String,
    isOwner: Boolean = false,
    messageId: String
) = Intent(this, UnreadUserActivity::class.java).apply {
    putExtra(INTENT_CHAT_ROOM_ID, chatRoomId)
    putExtra(INTENT_CHAT_ROOM_NAME, chatRoomName)
    putExtra(INTENT_CHAT_ROOM_TYPE, chatRoomType)
    putExtra(INTENT_CHAT_ROOM_IS_OWNER, isOwner)
    putExtra(INTENT_CHAT_ROOM_MESSAGE_ID, messageId)
}
