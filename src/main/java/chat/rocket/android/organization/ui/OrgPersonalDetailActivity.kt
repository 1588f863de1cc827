/*
 * Shows a colleague's profile screen and lets the viewer call them or open a direct chat with
 * them. One of two newInstance overloads starts it: type "1" passes a group member bean, and other
 * types pass name, username and job number strings. initView reads these extras, injects the
 * presenter, builds the avatar URL and fills the header. initPresenter then asks the presenter for
 * details, which come back through loadPersonalInfo or man. Those callbacks fill the phone, AD
 * flag and ids that the send, call and Tiaozhuan paths read later.
 */
package chat.rocket.android.organization.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.chatroom.adapter.AvatarScanHelper
import chat.rocket.android.chatroom.ui.chatRoomTwoIntent
import chat.rocket.android.chatrooms.bean.GroupMemberListBean
import chat.rocket.android.chatrooms.bean.IMCreateBean
import chat.rocket.android.directory.util.OnSingleClickListener
import chat.rocket.android.helper.AndroidPermissionsHelper
import chat.rocket.android.organization.presenter.OrgPersonalInfoContact
import chat.rocket.android.organization.presenter.OrgPersonalInfoPresent
import chat.rocket.android.organization.uimodel.PersonalInfoBean
import chat.rocket.android.userdetails.di.DetailBean
import chat.rocket.android.util.Preference
import chat.rocket.android.util.extensions.avatarUrl
import chat.rocket.android.util.extensions.showToast

import com.facebook.drawee.backends.pipeline.Fresco

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_personal_info_new.*

import timber.log.Timber

/**
 * Acts as the presenter's View, and every UI update arrives through the overridden callbacks
 * below.
 */
class OrgPersonalDetailActivity : BaseActivity(), OrgPersonalInfoContact.View {

    /**
     * token and userid go into every presenter request and into the avatar URL.
     */
    private var token: String = ""
    private var userid: String = ""
    private var roomId: String = ""
    private var jobNumber: String = ""
    private var name: String = ""
    private var username: String = ""
    private var url: String = ""
    /**
     * Holds "1" for the group-member launch, and any other value selects the string-extras launch.
     */
    private var type: String = ""
    private var phone: String = ""

    /**
     * Built once in initView, then reused by the cache eviction and by the avatar tap.
     */
    private var phoneUrl:String? =""

    /**
     * This, mPersonUserName and otherUserId are filled only by loadPersonalInfo and read when
     * Tiaozhuan opens a chat.
     */
    private var mPersonName: String = ""

    private var mPersonUserName: String = ""

    /**
     * Stays 0 until loadPersonalInfo runs, so tapping send before details arrive only shows the
     * toast.
     */
    private var isAdUser: Int = 0//是否是ad用户，0未开通ad账号，1已开通ad账号

    private var otherUserId: String = ""

    /**
     * Non-null only when type is "1" and the extra was present.
     */
    private var group: GroupMemberListBean.ResultBean? = null


    companion object {
        const val EXTRA_TOKEN = "extra_token"
        const val EXTRA_USER_ID = "extra_user_id"
        const val EXTRA_ROOM_ID = "extra_room_id"
        const val EXTRA_GROUP = "extra_group"
        const val EXTRA_ROOM_JOB_NUMBER = "extra_room_job_number"
        const val EXTRA_NAME = "extra_name"
        const val EXTRA_USER_NAME = "extra_username"
        const val EXTRA_URL = "extra_url"
        const val EXTRA_TYPE = "extra_type"


        /**
         * Group-member launch, which puts no job number, name, username or url extras, so those
         * fields stay empty.
         */
        fun newInstance(
            context: Context,
            token: String,
            userId: String,
            roomId: String,
            group: GroupMemberListBean.ResultBean,
            Type: String
        ) {
            var intent = Intent(context, OrgPersonalDetailActivity::class.java)
            intent.putExtra(EXTRA_TOKEN, token)
            intent.putExtra(EXTRA_USER_ID, userId)
            intent.putExtra(EXTRA_ROOM_ID, roomId)
            intent.putExtra(EXTRA_GROUP, group)
            intent.putExtra(EXTRA_TYPE, Type)
            context.startActivity(intent)
        }

        /**
         * Profile launch with plain strings, which puts no room id or group.
         */
        fun newInstance(
            context: Context,
            token: String,
            userId: String,
            jobNumber: String,
            name: String,
            username: String,
            url: String,
            type: String
        ) {
            var intent = Intent(context, OrgPersonalDetailActivity::class.java)
            intent.putExtra(EXTRA_TOKEN, token)
            intent.putExtra(EXTRA_USER_ID, userId)
            intent.putExtra(EXTRA_ROOM_JOB_NUMBER, jobNumber)
            intent.putExtra(EXTRA_NAME, name)
            intent.putExtra(EXTRA_USER_NAME, username)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_TYPE, type)
            context.startActivity(intent)
        }
    }

    @Inject
    lateinit var presenter: OrgPersonalInfoPresent


    override fun initView() {
        // Must run before initPresenter, because presenter is lateinit and is unusable until
        // injected here.
        AndroidInjection.inject(this)
        type = intent.getStringExtra(EXTRA_TYPE) ?: ""
        token = intent.getStringExtra(EXTRA_TOKEN) ?: ""
        userid = intent.getStringExtra(EXTRA_USER_ID) ?: ""
        roomId = intent.getStringExtra(EXTRA_ROOM_ID) ?: ""
        jobNumber = intent.getStringExtra(EXTRA_ROOM_JOB_NUMBER) ?: ""
        // For example, type "1" reads the group bean and leaves name and username empty, while
        // type "0" reads name and username and leaves group null.
        if (type == "1") {
            group = intent.getSerializableExtra(EXTRA_GROUP) as GroupMemberListBean.ResultBean?
        } else {
            name = intent.getStringExtra(EXTRA_NAME) ?: ""
            username = intent.getStringExtra(EXTRA_USER_NAME) ?: ""
            url = intent.getStringExtra(EXTRA_URL) ?: ""
        }
        if (type == "1") {
            // Group path takes the avatar key and title from the group member's username, and the
            // displayed name from group.name.
            phoneUrl = group?.username?.let {
                "https://im-server.example:33000/".avatarUrl(
                    it,
                    userid,
                    token
                )
            }!!
            tv_title.setText(group?.username)
            //清除缓存
            var mImagePipeline = Fresco.getImagePipeline()
            // Evicting the URI from Fresco's cache forces the avatar to be fetched again instead
            // of showing an earlier cached image for the same URL.
            val uri = Uri.parse(phoneUrl)
            mImagePipeline.evictFromCache(uri)
            image_avatar.setImageURI(phoneUrl)
            text_name.setText(group?.name ?: "")
        } else {
            // username is a non-null String, so this block always runs, even when the extra was
            // missing and username is empty.
            username?.let {
                phoneUrl= "https://im-server.example:33000/".avatarUrl(
                    it,
                    userid,
                    token
                )
            }
            tv_title.setText(username)
            var mImagePipeline = Fresco.getImagePipeline()
            val uri = Uri.parse(phoneUrl)
            mImagePipeline.evictFromCache(uri)
            image_avatar.setImageURI(phoneUrl)
            text_name.setText(name)
        }
        initListener()
    }

    override fun initData() {
        initPresenter()

    }

    override fun initPresenter() {
        // The reply arrives in loadPersonalInfo, and jobNumber is empty for the group launch.
        presenter.requestPersonalInfo(token, userid, jobNumber)
    }

    fun initListener() {
        iv_back.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })

        // ACTION_CALL dials at once, or the dialer opens without CALL_PHONE. phone stays empty,
        // and a tap does nothing, until loadPersonalInfo or man fills it.
        text_phone.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View?) {
                if (phone.isEmpty()) return
                val granted = AndroidPermissionsHelper.hasCallPhonePermission(this@OrgPersonalDetailActivity)
                val phoneIntent = Intent(
                    if (granted) Intent.ACTION_CALL else Intent.ACTION_DIAL, Uri.parse(
                        "tel:$phone"
                    )
                )

                startActivity(phoneIntent)
            }

        })

        text_send.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View?) {
                // Any non-zero value counts as having an AD account.
                if(isAdUser==0){
                    showToast(this@OrgPersonalDetailActivity, "该用户尚未拥有AD账号，请联系IT系统管理员开通")
                }else{
                    val xAuthUserId: String by Preference<String>("x_auth_user_id", "")
                    Timber.e("数据打印: "+userid.toString()+"=="+xAuthUserId+"  "+username.toString()+"  "+group?.username.toString())

                    // Creates the direct chat with the group member's username or the launch
                    // username, and the presenter answers through Tiaozhuan.
                    if(type=="1"){
                        presenter.createGroupList(token.toString(), userid.toString(), group?.username.toString())
                    }else{
                        presenter.createGroupList(token.toString(), userid.toString(),username.toString())
                    }

                }

            }

        })

        image_avatar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Opens the avatar viewer with the same URL whose cache entry initView evicted.
                AvatarScanHelper(this@OrgPersonalDetailActivity,phoneUrl).show()
            }

        })
    }

    override fun isShowPhonePermission(code: Int) {
        // Only code 1 shows the phone row, and every other code hides it.
        if (code == 1) {
            text_phone.visibility = View.VISIBLE
        } else {
            text_phone.visibility = View.GONE
        }
    }



    override fun loadPersonalInfo(mBean: PersonalInfoBean.Data) {
        //进入页面后看看是不是开通ad账号
        isAdUser= mBean.is_ad_user
        // Prefers fname, then name, then empty. For example, fname null and name "Li" gives "Li".
        mPersonName = mBean.fname ?: mBean.name ?: ""
        mPersonUserName = mBean.username
        otherUserId = mBean.id
        phone = mBean.mobile ?: ""
        // Keyed on the pager value, and the result comes back through isShowPhonePermission.
        presenter.getPhonePermission(token, userid, mBean.pager)
        text_position.setText(mBean.title ?: "")
        tv_position_detail.setText(mBean.department ?: "")
        text_name.setText((mBean.fname ?: mBean.name) ?: "")
        tv_work_num.setText(mBean.pager ?: "")

        // An empty signature shows a placeholder line instead of a blank.
        if (mBean.statusText.length == 0) {
            text_status.setText("对方暂无个性签名信息～")
        } else {
            text_status.setText(mBean.statusText)
        }

        // Only the first address is shown, and an empty list leaves the field unchanged.
        if (mBean.email.isNotEmpty()) {
            tv_email.setText(mBean.email[0].address)
        }

        // "busy", "away" and "online" get their own icons, and any other status falls back to the
        // invisible icon.
        when (mBean.status) {
            "busy" -> {
                image_chat_icon.setBackgroundResource(R.drawable.ic_status_busy_12dp)
            }
            "away" -> {
                image_chat_icon.setBackgroundResource(R.drawable.ic_status_away_12dp)
            }
            "online" -> {
                image_chat_icon.setBackgroundResource(R.drawable.ic_status_online_12dp)
            }
            else -> {
                image_chat_icon.setBackgroundResource(R.drawable.ic_status_invisible_12dp)
            }
        }
    }

    /**
     * Reached only after send with isAdUser non-zero, so loadPersonalInfo has already filled
     * otherUserId and the person's names used here.
     */
    override fun Tiaozhuan(mBean: IMCreateBean) {
        if (type.equals("1")) {
            // Group path builds the chat intent here, using group.name as the title and the group
            // member's username.
            var intent = chatRoomTwoIntent(
                mBean.room._id,
                group?.name.toString(),
                "d",
                false,
                1600845016609L,
                true,
                true,
                false,
                otherUserId,
                token,
                group?.username.toString()
            )
            startActivity(intent)
        } else {
            // Non-group path hands room id, username, display name and user id to the presenter to
            // open the channel.
            presenter.toChannel(this@OrgPersonalDetailActivity, mBean.room._id,mPersonUserName, mPersonName, otherUserId, token)
        }
    }

    /**
     * Refreshes phone, title, department, email and status, but leaves isAdUser, the person's
     * names and otherUserId untouched, so send and Tiaozhuan still depend on loadPersonalInfo.
     */
    override fun man(mBean: DetailBean) {
        phone = mBean.userInfo.mobile ?: ""
        text_position.setText(mBean.userInfo.title)
        tv_position_detail.setText(mBean.userInfo.department)
        if (mBean.userInfo.email.isNotEmpty()) {
            tv_email.setText(mBean.userInfo.email[0].address)
        }
        when (mBean.userInfo.status) {
            "busy" -> {
                image_chat_icon.setBackgroundResource(R.drawable.ic_status_busy_12dp)
            }
            "away" -> {
                image_chat_icon.setBackgroundResource(R.drawable.ic_status_away_12dp)
            }
            "online" -> {
                image_chat_icon.setBackgroundResource(R.drawable.ic_status_online_12dp)
            }
            else -> {
                image_chat_icon.setBackgroundResource(R.drawable.ic_status_invisible_12dp)

            }
        }
    }

    /**
     * Gives the presenter this activity as its Context.
     */
    override fun getAttachedContext(): Context {
        return this
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_personal_info_new
    }

    /**
     * Loading, state-view and back-resource hooks are deliberately empty, so presenter calls to
     * them change nothing on this screen.
     */
    override fun backResource() {
    }

    override fun showLoadingDialog() {
    }

    override fun dismissLoadingDialog() {
    }

    override fun showLoadingDialog(content: String?) {
    }

    override fun showLoadingDialog(content: String?, cancelable: Boolean) {
    }

    override fun showUnCancelableLoadingDialog(content: String?) {
    }

    override fun start() {
    }

    override fun showLoadingView() {
    }

    override fun showErrorView() {
    }

    override fun showEmptyView() {
    }

    /**
     * The only state hook that shows anything: presenter messages surface as a toast.
     */
    override fun showToastMessage(msg: String) {
        showToast(msg)
    }

    override fun dismissStateView() {
    }
}
