/*
 * Shows one person's detail page and lets the user call them, open a direct chat with them, or
 * enlarge their avatar. onCreate reads the launch extras, then initView fills the name, nickname
 * and avatar, initData asks the presenter for details, and initListener wires the buttons; this
 * order matters because each later step reads the fields the extras set. The presenter reports
 * back through man, which stores the phone number and fills title, department and status, and
 * through Tiaozhuan, which opens the chat room and closes this screen. Type "1" takes its data
 * from a serialized group bean, any other type from plain string extras.
 */
package chat.rocket.android.chatrooms.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import chat.rocket.android.R
import chat.rocket.android.chatroom.adapter.AvatarScanHelper
import chat.rocket.android.chatroom.ui.chatRoomtwoIntent
import chat.rocket.android.chatrooms.bean.AllCameraStoreInfoBean
import chat.rocket.android.chatrooms.bean.IMCreateBean
import chat.rocket.android.chatrooms.presentation.GroupItemPresent
import chat.rocket.android.chatrooms.presentation.itemContact
import chat.rocket.android.chatrooms.widet.BarStyle4
import chat.rocket.android.chatrooms.widet.CircleImageView
import chat.rocket.android.directory.util.OnSingleClickListener
import chat.rocket.android.helper.AndroidPermissionsHelper
import chat.rocket.android.userdetails.di.DetailBean
import chat.rocket.android.util.extensions.avatarUrl

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import javax.inject.Inject

import org.greenrobot.eventbus.EventBus

/**
 * Implements the presenter's view contract; the loading, error, empty-state, toast and back
 * callbacks have empty bodies, so those signals change nothing on this screen.
 */
@Suppress("PARAMETER_NAME_CHANGED_ON_OVERRIDE")
class GroupDetailItemActivity : AppCompatActivity(),itemContact.View {

    /**
     * "1" means the person comes from the bean in EXTRA_GROUP; any other value uses the name and
     * username extras. initPresenter fetches only for "1" or "2", so with any other value man
     * never runs and phone stays null.
     */
    private var type: String? = null;
    private var token: String? = null;
    private var userid: String? = null;
    private var roomId: String? = null;
    /**
     * Set only when type is "1" and null otherwise; every read goes through ?., so the type "1"
     * branches do not throw when the bean is missing.
     */
    private var group: AllCameraStoreInfoBean.ResultBean? = null;

    override fun showLoadingDialog() {

    }

    override fun showLoadingDialog(content: String) {

    }

    override fun showLoadingDialog(content: String, cancelable: Boolean) {

    }

    override fun showUnCancelableLoadingDialog(content: String) {

    }

    override fun dismissLoadingDialog() {

    }

    /**
     * Returns the activity itself, so the presenter gets a context bound to this screen.
     */
    override fun getAttachedContext(): Context {
        return this
    }

    override fun showLoadingView() {

    }

    override fun showErrorView() {

    }

    override fun showEmptyView() {

    }

    override fun dismissStateView() {

    }

    override fun showToastMessage(msg: String) {

    }

    override fun backResource() {

    }

    /**
     * Both branches open the room with type "d" through chatRoomtwoIntent. The title comes from
     * the bean's name for type "1" and from the name extra otherwise, and type "1" also passes the
     * bean's username. Each then plays the open transition and posts ZoneOutPeopleEvent(1) on the
     * default EventBus. finish() closes this page, so pressing back in the chat skips it.
     */
    override fun Tiaozhuan(tiao: IMCreateBean) {
        if (type.equals("1")) {
            startActivity(this.chatRoomtwoIntent(tiao.room._id, group?.name.toString(), "d", false, 1600845016609, true, true, false, userid, token, group?.username.toString()))
            this.overridePendingTransition(
                R.anim.open_enter,
                R.anim.open_exit
            )
            EventBus.getDefault().post(ZoneOutPeopleEvent(1))
        }
        else {
            startActivity(this.chatRoomtwoIntent(tiao.room._id, name.toString(), "d", false, 1600845016609, true, true, false, userid, token))
            this.overridePendingTransition(
                R.anim.open_enter,
                R.anim.open_exit
            )
            EventBus.getDefault().post(ZoneOutPeopleEvent(1))
        }
        finish()
    }

    /**
     * Fills the detail rows from the fetched user info and keeps the mobile number in phone for
     * the call button. Status "online", "away" or "busy" picks its own icon; any other value,
     * including a null that toString() turns into "null", shows the invisible icon.
     */
    override fun man(tiao: DetailBean) {
        phone = tiao.userInfo.mobile
        findViewById<TextView>(R.id.zhiwei).text = "职位：" + tiao.userInfo.title.toString()
        findViewById<TextView>(R.id.bumeng).text = "部门：" + tiao.userInfo.department.toString()
        when (tiao.userInfo.status.toString()) {
            "online" -> findViewById<ImageView>(R.id.image_chat_icon).setBackgroundResource(R.drawable.ic_status_online_12dp)
            "away" -> findViewById<ImageView>(R.id.image_chat_icon).setBackgroundResource(R.drawable.ic_status_away_12dp)
            "busy" -> findViewById<ImageView>(R.id.image_chat_icon).setBackgroundResource(R.drawable.ic_status_busy_12dp)
            else-> findViewById<ImageView>(R.id.image_chat_icon).setBackgroundResource(R.drawable.ic_status_invisible_12dp)
        }
    }

    /**
     * Creates the presenter here, replacing any injected instance, and requests details keyed by
     * roomId for type "2" or by the group bean's id for type "1". For example, type "1" with a
     * bean whose id is 42 sends "42", while a missing bean sends the text "null".
     */
    override fun initPresenter() {
        this.presenter = GroupItemPresent(this)
        if (type.equals("2")) {
            presenter.GourpFengyeList(token.toString(), userid.toString(), roomId.toString())
        }
        else if (type.equals("1")) {
            presenter.GourpFengyeList(token.toString(), userid.toString(), group?.id.toString())
        }

    }

    @Inject
    lateinit var presenter: GroupItemPresent
    private var name: String? = null
    private var phone: String? = null
    private var username: String? = null
    private var url: String? = null
    /**
     * The avatar URL built in initView, reused when the avatar is tapped; it stays null when no
     * username is known.
     */
    private var phoneUrl: String? = null

    /**
     * The extras must be read before initView and initData, since both branch on type and use the
     * ids and token.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_newuser_detail)
        type = intent.getStringExtra(EXTRA_TYPE)
        token = intent.getStringExtra(EXTRA_TOKEN)
        userid = intent.getStringExtra(EXTRA_USERID)
        roomId = intent.getStringExtra(EXTRA_ROOMID)
        if (type.equals("1")) {
            group = intent.getSerializableExtra(EXTRA_GROUP) as AllCameraStoreInfoBean.ResultBean?
        }
        else {
            name = intent.getStringExtra(EXTRA_NAME)
            username = intent.getStringExtra(EXTRA_TUSERNAME)
            url = intent.getStringExtra(EXTRA_URL)
        }
        initView()
        initData()
        initListener()
    }

    fun initView() {
        findViewById<BarStyle4>(R.id.create_bar).displayLeft(R.mipmap.ic_back, View.OnClickListener{
            finish()
        })
        if (type.equals("1") ) {
            // The URL is built only when the bean has a username and is otherwise null. Glide
            // skips both memory and disk cache, so the image is fetched again on every open, and
            // it is cut with 14-pixel rounded corners.
            val avatar = group?.username?.let { "https://chat-server.example:33000".avatarUrl(it, userid, token) }
            phoneUrl = avatar
            findViewById<BarStyle4>(R.id.create_bar).setTitle(group?.username)
            Glide
                .with(this)
                .load(avatar)
                .apply(
                    RequestOptions.skipMemoryCacheOf(
                        true
                    )
                ) //不使用内存缓存
                .apply(
                    RequestOptions.diskCacheStrategyOf(
                        DiskCacheStrategy.NONE
                    )
                ) //不使用磁盘缓存
                .apply(RequestOptions.bitmapTransform(RoundedCorners(14))) //使用圆角
                .into(findViewById<CircleImageView>(R.id.image_avatar))
            // Falls back to the msg_unknown string when the bean has no name. The nickname row
            // keeps its label and shows an empty value when username is missing.
            findViewById<TextView>(R.id.text_name).text = if (null != group?.name) group?.name else getString(R.string.msg_unknown)
            findViewById<TextView>(R.id.text_username).text = "昵称：" +(group?.username ?: "")
        }
        else {
            // Same steps as the group branch, keyed on the username extra instead of the bean.
            val avatar = username?.let { "https://chat-server.example:33000".avatarUrl(it, userid, token) }
            phoneUrl = avatar
            findViewById<BarStyle4>(R.id.create_bar).setTitle(username)
            Glide
                .with(this)
                .load(avatar)
                .apply(
                    RequestOptions.skipMemoryCacheOf(
                        true
                    )
                ) //不使用内存缓存
                .apply(
                    RequestOptions.diskCacheStrategyOf(
                        DiskCacheStrategy.NONE
                    )
                ) //不使用磁盘缓存
                .apply(RequestOptions.bitmapTransform(RoundedCorners(14))) //使用圆角
                .into(findViewById<CircleImageView>(R.id.image_avatar))
            findViewById<TextView>(R.id.text_name).setText(if (null != name) name else getString(R.string.msg_unknown))
            findViewById<TextView>(R.id.text_username).text = "昵称：" + (username ?: "")
        }

    }

    fun initData() {
        initPresenter()
    }


    fun initListener() {
        // Until man() has delivered a number, phone is null and a tap does nothing. Without the
        // CALL_PHONE permission the number is opened in the dialer instead of being called.
        findViewById<LinearLayout>(R.id.text_video_call).setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View?) {
                val number = phone ?: return
                val granted = AndroidPermissionsHelper.hasCallPhonePermission(this@GroupDetailItemActivity)
                val intent = Intent(
                    if (granted) Intent.ACTION_CALL else Intent.ACTION_DIAL, Uri.parse(
                        "tel:$number"
                    )
                )
                startActivity(intent)
            }
        })
        findViewById<LinearLayout>(R.id.text_message).setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View?) {
                // Chooses the username by type the same way initView does, so the request names
                // the person shown on screen.
                if (type.equals("1")) {
                    presenter.CreategroupList(token.toString(),userid.toString(),group?.username.toString())
                }
                else{
                    presenter.CreategroupList(token.toString(),userid.toString(),username.toString())
                }
            }
        })
        // Opens AvatarScanHelper with phoneUrl, the same URL Glide loaded into this view.
        findViewById<CircleImageView>(R.id.image_avatar).setOnClickListener { AvatarScanHelper(this,url = phoneUrl).show() }

    }

    /**
     * Two launchers set the extras this screen reads. The type argument is stored as given, so
     * callers of newInstence must pass "1" for the group bean to be read back; with any other type
     * onCreate ignores the bean and looks for the string extras.
     */
    companion object {
        const val EXTRA_TOKEN = "extra_token"
        const val EXTRA_USERID = "extra_userid"
        const val EXTRA_ROOMID = "extra_roomid"
        const val EXTRA_GROUP = "extra_group"
        const val EXTRA_TYPE = "extra_type"
        const val EXTRA_NAME = "extra_name"
        const val EXTRA_URL = "extra_url"
        const val EXTRA_TUSERNAME = "extra_username"
        fun newInstence(context: Context, token:String, userid:String, roomId:String, group:AllCameraStoreInfoBean.ResultBean,Type:String) {
            val intent = Intent(context, GroupDetailItemActivity::class.java)
            intent.putExtra(EXTRA_TOKEN, token)
            intent.putExtra(EXTRA_USERID, userid)
            intent.putExtra(EXTRA_ROOMID, roomId)
            intent.putExtra(EXTRA_GROUP, group)
            intent.putExtra(EXTRA_TYPE, Type)
            context.startActivity(intent)
        }

        /**
         * Stores roomId as well, which initPresenter uses only when type is "2"; the url extra it
         * sets is read in onCreate into url.
         */
        fun newInstencetwo(context: Context, token:String, userid:String, roomId:String,name:String,username:String,url:String,type:String) {
            val intent = Intent(context, GroupDetailItemActivity::class.java)
            intent.putExtra(EXTRA_TOKEN, token)
            intent.putExtra(EXTRA_USERID, userid)
            intent.putExtra(EXTRA_ROOMID, roomId)
            intent.putExtra(EXTRA_NAME, name)
            intent.putExtra(EXTRA_TUSERNAME, username)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_TYPE, type)
            context.startActivity(intent)
        }
    }

}
