/*
 * Reads the room's id, name, type and flags from the starting intent and, only on a first start,
 * adds the room fragment into the shared fragment container; after recreation the fragment manager
 * restores whatever was there. The toolbar's back icon goes through onBackPressed, so a screen
 * pushed onto the back stack is popped before the activity closes. The more button pushes the
 * group details screen over the room, built from the stored auth values. Hosted fragments get
 * their Dagger injector from here and can set the toolbar title through setupToolbarTitle.
 */
package chat.rocket.android.chatroom.ui

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import chat.rocket.android.R
import chat.rocket.android.chatroom.presentation.ChatRoomNavigator
import chat.rocket.android.helper.UserHelper
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import chat.rocket.android.util.DisplayUtil
import androidx.appcompat.widget.Toolbar
import chat.rocket.android.chatrooms.ui.newGroupDetailInstance
import chat.rocket.android.util.Preference
import chat.rocket.android.util.extensions.addFragment
import chat.rocket.android.util.extensions.replaceFragmentBackStack
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

/**
 * Hosts a chat room (ChatRoomFragment) and the screens opened over it (group details and
 * management, user details, files, members, …) under one toolbar. Started by [chatRoomIntent].
 */
class ChatRoomActivity : AppCompatActivity(), HasSupportFragmentInjector {
    @Inject
    lateinit var fragmentDispatchingAndroidInjector: DispatchingAndroidInjector<Fragment>
    @Inject
    lateinit var serverInteractor: GetCurrentServerInteractor
    @Inject
    lateinit var navigator: ChatRoomNavigator
    @Inject
    lateinit var managerFactory: ConnectionManagerFactory
    @Inject
    lateinit var userHelper: UserHelper
    /**
     * Stored auth values, empty when none is stored; they are only passed on unchanged to the
     * group details screen.
     */
    private val xAuthToken: String by Preference("x_auth_token", "")
    private val xAuthUserId: String by Preference("x_auth_user_id", "")

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs before super.onCreate so the fields are set before any restored fragment
        // is attached and asks this activity for its injector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_room)
        // Without a room id there is nothing to show: the activity finishes and the rest of setup
        // is skipped, leaving the just-set layout empty.
        val chatRoomId = intent.getStringExtra(EXTRA_CHAT_ROOM_ID) ?: return finish()
        val chatRoomName = intent.getStringExtra(EXTRA_CHAT_ROOM_NAME).orEmpty()
        setupToolbarTitle(chatRoomName)
        val chatRoomType = intent.getStringExtra(EXTRA_CHAT_ROOM_TYPE).orEmpty()
        findViewById<Toolbar>(R.id.toolbar).run {
            setNavigationIcon(R.mipmap.ic_back)
            setNavigationOnClickListener { onBackPressed() }
        }
        // The more button opens a group's details over the room; a direct room has none.
        if (chatRoomType == "d") hideExpandMoreForToolbar()
        // The listener is set even when the button is hidden for direct rooms. The extras are read
        // when the button is clicked, with subscribed defaulting to true and favorite to false, as
        // for the room fragment below.
        findViewById<View>(R.id.image_toolbar_more).setOnClickListener {
            replaceFragmentBackStack("GroupDetailFragment", R.id.fragment_container) {
                newGroupDetailInstance(
                    xAuthToken, xAuthUserId, chatRoomId, chatRoomType,
                    intent.getBooleanExtra(EXTRA_CHAT_IS_SUBSCRIBED, true),
                    intent.getBooleanExtra(EXTRA_CHAT_ROOM_IS_FAVORITE, false),
                    false, false
                )
            }
        }
        // Only on a fresh start; after recreation the restored room fragment is already in the
        // container, and adding again would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(TAG_CHAT_ROOM_FRAGMENT, R.id.fragment_container) {
                // A missing last-seen extra becomes -1 and a missing message stays null; the other
                // defaults match those of newInstance, so an intent without extras gives the same
                // room as calling newInstance with only the required values.
                newInstance(
                    chatRoomId,
                    chatRoomName,
                    chatRoomType,
                    intent.getBooleanExtra(EXTRA_CHAT_ROOM_IS_READ_ONLY, false),
                    intent.getLongExtra(EXTRA_CHAT_ROOM_LAST_SEEN, -1),
                    intent.getBooleanExtra(EXTRA_CHAT_IS_SUBSCRIBED, true),
                    intent.getBooleanExtra(EXTRA_CHAT_ROOM_IS_CREATOR, false),
                    intent.getBooleanExtra(EXTRA_CHAT_ROOM_IS_FAVORITE, false),
                    intent.getStringExtra(EXTRA_CHAT_ROOM_MESSAGE)
                )
            }
        }
    }

    /**
     * ChatRoomFragment reaches this injector through AndroidSupportInjection.inject in its
     * onCreate.
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentDispatchingAndroidInjector

    fun setupToolbarTitle(toolbarTitle: String) {
        findViewById<TextView>(R.id.text_toolbar_title).text = toolbarTitle
    }

    fun hideExpandMoreForToolbar() {
        findViewById<View>(R.id.image_toolbar_more).visibility = View.GONE
    }

    /** Colours the status bar and gives [view] room under it, with dark icons. */
    fun setLightStatusBar(view: View, color: Int) {
        window.statusBarColor = color
        DisplayUtil.setAndroidNativeLightStatusBar(this, true)
    }
}
