/*
 * Shows a contact's profile in one of two modes chosen by EXTRA_TYPE. Type "1" carries a
 * serialized group member bean, and any other type carries name, username and avatar fields as
 * plain strings. initView reads the extras, fills the header and wires the clicks, while initData
 * calls initPresenter to request details. The presenter answers through the ItemContact.View
 * callbacks. loadPersonalInfo stores phone and othersId, which the call button and Tiaozhuan read
 * later, so both stay empty until it runs.
 */
package chat.rocket.android.chatrooms.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View

import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.chatroom.adapter.AvatarScanHelper
import chat.rocket.android.chatrooms.bean.GroupMemberListBean
import chat.rocket.android.chatrooms.bean.IMCreateBean
import chat.rocket.android.chatrooms.presentation.ItemContact
import chat.rocket.android.chatrooms.presentation.PersonalInfoPresent
import chat.rocket.android.directory.util.OnSingleClickListener
import chat.rocket.android.helper.AndroidPermissionsHelper
import chat.rocket.android.organization.uimodel.PersonalInfoBean
import chat.rocket.android.userdetails.di.DetailBean
import chat.rocket.android.util.extensions.avatarUrl
import chat.rocket.android.util.extensions.showToast

import com.facebook.drawee.backends.pipeline.Fresco
import com.google.gson.Gson

import dagger.android.AndroidInjection

import javax.inject.Inject

import kotlinx.android.synthetic.main.activity_personal_info_new.*

import timber.log.Timber

class PersonalDetailActivity : BaseActivity(),ItemContact.View {
    companion object {
        const val EXTRA_TYPE="extra_type"
        const val EXTRA_TOKEN = "extra_token"
        const val EXTRA_USER_ID = "extra_user_id"
        const val EXTRA_ROOM_ID = "extra_room_id"
        const val EXTRA_GROUP = "extra_group"
        const val EXTRA_ROOM_JOB_NUMBER = "extra_room_job_number"
        const val EXTRA_NAME = "extra_name"
        const val EXTRA_URL = "extra_url"
        const val EXTRA_USER_NAME="extra_username"


        /**
         * Group entry point. initView reads EXTRA_GROUP only when Type is "1", so any other Type
         * leaves group null and the string fields empty.
         */
        fun newInstance(context: Context, token: String, userId: String, roomId: String,group: GroupMemberListBean.ResultBean,Type:String) {
            val intent = Intent(context, PersonalDetailActivity::class.java)
            intent.putExtra(EXTRA_TOKEN, token)
            intent.putExtra(EXTRA_USER_ID, userId)
            intent.putExtra(EXTRA_ROOM_ID, roomId)
            intent.putExtra(EXTRA_GROUP, group)
            intent.putExtra(EXTRA_TYPE, Type)
            context.startActivity(intent)
        }

        /**
         * String entry point. With type "2", initPresenter loads details by roomId; any other type
         * except "1" shows only these extras and never requests details.
         */
        fun newInstance(context: Context, token: String, userId: String, roomId: String, jobNumber: String,name:String,username:String,url:String,type:String) {
            val intent = Intent(context, PersonalDetailActivity::class.java)
            intent.putExtra(EXTRA_TOKEN, token)
            intent.putExtra(EXTRA_USER_ID, userId)
            intent.putExtra(EXTRA_ROOM_ID, roomId)
            intent.putExtra(EXTRA_ROOM_JOB_NUMBER, jobNumber)
            intent.putExtra(EXTRA_NAME, name)
            intent.putExtra(EXTRA_USER_NAME, username)
            intent.putExtra(EXTRA_URL, url)
            intent.putExtra(EXTRA_TYPE, type)
            context.startActivity(intent)
        }
    }
    private var token = ""
    private var userId = ""
    /**
     * Id of the viewed user, set by loadPersonalInfo and passed to toChannel in Tiaozhuan; it is
     * still empty if send is tapped before details arrive.
     */
    private var othersId = ""
    private  var roomId = ""
    private var jobNumber = ""
    private var name = ""
    private var username=""
    private var url = ""
    private var type = ""
    private var phone = ""
    private var group:GroupMemberListBean.ResultBean ?= null
    /**
     * Avatar address shared by the header image and the full-size AvatarScanHelper opened by
     * tapping the avatar.
     */
    private var phoneUrl:String? = ""
    @Inject
    lateinit var presenter: PersonalInfoPresent


    override fun initView() {
        // Injection comes first so presenter is set before any listener or initPresenter uses it.
        AndroidInjection.inject(this)
        type = intent.getStringExtra(EXTRA_TYPE)?:""
        token = intent.getStringExtra(EXTRA_TOKEN)?:""
        userId = intent.getStringExtra(EXTRA_USER_ID)?:""
        roomId = intent.getStringExtra(EXTRA_ROOM_ID)?:""
        jobNumber = intent.getStringExtra(EXTRA_ROOM_JOB_NUMBER)?:""

        if (type=="1"){
            group = intent.getSerializableExtra(EXTRA_GROUP) as GroupMemberListBean.ResultBean?
        }else{
            name = intent.getStringExtra(EXTRA_NAME)?:""
            username = intent.getStringExtra(EXTRA_USER_NAME)?:""
            url = intent.getStringExtra(EXTRA_URL)?:""
        }
        if (type=="1"){
            // If group or its username is null, the address is empty; otherwise it is built from
            // the username plus the viewer's userId and token.
            phoneUrl = group?.username?.let { "https://im.example:33000/".avatarUrl(it,userId, token) } ?: ""
            tv_title.text=group?.username ?: null
            // Evicting first makes Fresco fetch the avatar again instead of reusing a cached image
            // for the same address.
            Fresco.getImagePipeline().evictFromCache(Uri.parse(phoneUrl))
            image_avatar.setImageURI(phoneUrl)
            // A missing group or name shows the unknown-user string.
            text_name.text=group?.name ?: getString(R.string.msg_unknown)
        }else{
            phoneUrl = username?.let { "https://im.example:33000/".avatarUrl(it,userId, token) }
            tv_title.text=username
            Fresco.getImagePipeline().evictFromCache(Uri.parse(phoneUrl))
            image_avatar.setImageURI(phoneUrl)
            text_name.text=name
        }


        initListener()
    }

    override fun initData() {
        initPresenter()
    }

    fun initListener(){
        iv_back.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }

        })

        text_phone.setOnClickListener(object :OnSingleClickListener(){
            override fun onClicked(v: View) {
                // phone stays empty until loadPersonalInfo sets it; a tap does nothing until then.
                // Without CALL_PHONE the number opens in the dialer instead of being called.
                if (phone.isEmpty()) return
                val granted = AndroidPermissionsHelper.hasCallPhonePermission(this@PersonalDetailActivity)
                val intent = Intent(if (granted) Intent.ACTION_CALL else Intent.ACTION_DIAL, Uri.parse("tel:$phone"))
                startActivity(intent)
            }

        })
        text_send.setOnClickListener(object :OnSingleClickListener(){
            override fun onClicked(v: View) {
                if (type=="1"){
                    // toString on a null username yields the text "null", and that text is what
                    // gets sent.
                    presenter.createGroupList(this@PersonalDetailActivity.token,userId,group?.username.toString())
                }else{
                    presenter.createGroupList(this@PersonalDetailActivity.token,userId,username)
                }
            }

        })


        image_avatar.setOnClickListener {
            AvatarScanHelper(this@PersonalDetailActivity,phoneUrl).show()
        }
    }




    /**
     * Called with createGroupList's result; it opens the room mBean.room._id through toChannel,
     * taking names from the group bean in type "1" and from the extras otherwise.
     */
    override fun Tiaozhuan(mBean: IMCreateBean){
        Timber.e("跳转数据打印: ${Gson().toJson(mBean)}")
        if (type=="1"){
            presenter.toChannel(this, mBean.room._id, group?.username ?: "",group?.name ?: "",othersId,token)
        }else{
            presenter.toChannel(this, mBean.room._id, this.username ,this.name,othersId,token)
        }
    }

    override fun isShowPhonePermission(code: Int) {
        // Only code 1 from getPhonePermission shows the phone row; any other code hides it, so a
        // phone tap can't happen.
        text_phone.visibility = if (code==1) View.VISIBLE else View.GONE
    }

    /**
     * Fills the detail rows from the response, saves phone for the call button and starts the
     * phone permission check, which arrives later in isShowPhonePermission.
     */
    override fun loadPersonalInfo(mBean: DetailBean){
        phone = mBean.userInfo.mobile ?: ""
        presenter.getPhonePermission(token,userId,mBean.userInfo.pager?:"")
        text_position.text=mBean.userInfo.title ?: ""
        tv_position_detail.text = mBean.userInfo.department ?: ""
       tv_work_num.text = mBean.userInfo.pager ?: ""
        othersId = mBean.userInfo?.id ?: ""

        //邮箱
        if (!mBean.userInfo.email.isNullOrEmpty()){
          // Only the first address in the email list is shown; a null or empty list leaves the
          // field unchanged.
          tv_email.text=mBean.userInfo.email[0].address
        }

        // Null or empty status text shows a fixed placeholder line.
        if (mBean.userInfo.statusText.isNullOrEmpty()){
          text_status.text="对方暂无个性签名信息～"
        }else{
          text_status.text=mBean.userInfo.statusText //状态
        }

        val Status = mBean.userInfo.status
        // Any status other than online, away or busy, including null, falls back to the invisible
        // icon.
        when (Status) {
            "online" -> { image_chat_icon.setBackgroundResource(R.drawable.ic_status_online_12dp) }
            "away" -> { image_chat_icon.setBackgroundResource(R.drawable.ic_status_away_12dp) }
            "busy" -> { image_chat_icon.setBackgroundResource(R.drawable.ic_status_busy_12dp) }
            else -> { image_chat_icon.setBackgroundResource(R.drawable.ic_status_invisible_12dp) }
        }
    }

    override fun initPresenter() {
        // Only types "2" and "1" fetch details: "2" by roomId from the extras, and "1" by the
        // group bean's id, which becomes the text "null" when group is null. Other types fetch
        // nothing.
        if (type=="2"){
            presenter.GourpFengyeList(this@PersonalDetailActivity.token,userId, roomId)
        }
        else if (type=="1"){
            presenter.GourpFengyeList(this@PersonalDetailActivity.token,userId, group?.id.toString())
        }
    }






    /**
     * The loading, error, empty and dialog hooks of the view contract do nothing here, so no
     * progress or error state appears while requests run.
     */
    override fun showLoadingView() {
    }

    override fun dismissStateView() {
    }

    override fun showErrorView() {
    }

    override fun showEmptyView() {
    }

    override fun showLoadingDialog() {
    }

    override fun showLoadingDialog(content: String) {
    }

    override fun showUnCancelableLoadingDialog(content: String) {
    }

    override fun showLoadingDialog(content: String, cancelable: Boolean) {
    }

    override fun dismissLoadingDialog() {
    }

    override fun getAttachedContext(): Context = this

    override fun start() {

    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_personal_info_new
    }

    override fun backResource() {

    }
    override fun showToastMessage(msg: String) {
        // The activity is passed twice because the showToast extension takes a context argument as
        // well as its receiver.
        showToast(this,this,msg)
    }

    /**
     * This overload for the other bean type is never filled in here; details come only through the
     * DetailBean version.
     */
    override fun loadPersonalInfo(mBean: PersonalInfoBean.Data) {

    }


}
