/*
 * Shows a user's profile settings (avatar, presence status, status description and logout) and
 * lets the user change them. newInstance packs a token, user id, name, avatar URL and a DetailBean
 * into the Intent, and initView unpacks them, paints the status icon and texts, and wires the
 * click listeners. Status and description edits happen in other activities started for a result,
 * and onActivityResult applies their answers to the screen, passing a new status on to
 * presenter.setStatus. A camera or gallery image goes to the presenter for upload, and the
 * presenter then calls reloadUserAvatar with the new URL.
 */
package chat.rocket.android.chatrooms.ui

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.chatrooms.presentation.SettingContact
import chat.rocket.android.chatrooms.presentation.SettingPresent
import chat.rocket.android.directory.util.OnSingleClickListener
import chat.rocket.android.helper.AndroidPermissionsHelper
import chat.rocket.android.mine.ui.SetStatusDescriptionActivity
import chat.rocket.android.userdetails.di.DetailBean
import chat.rocket.android.util.DisplayUtil
import chat.rocket.android.util.Preference
import chat.rocket.android.util.extension.dispatchImageSelection
import chat.rocket.android.util.extension.dispatchTakePicture
import chat.rocket.android.util.extensions.showTickToast
import chat.rocket.android.util.extensions.showToast
import chat.rocket.android.widget.iosdialog.ActionSheetDialog
import chat.rocket.android.widget.iosdialog.AlertDialogIOS
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.facebook.drawee.backends.pipeline.Fresco
import dagger.android.AndroidInjection
import kotlinx.android.synthetic.main.activity_personalsetting.*
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.io.Serializable
import javax.inject.Inject

/**
 * Request code for the gallery pick; onActivityResult passes the returned content Uri to
 * presenter.updateAvatar.
 */
private const val REQUEST_CODE_FOR_PERFORM_SAF = 1

/**
 * Request code for the camera; onActivityResult reads a Bitmap from the "data" extra and passes it
 * to presenter.preparePhotoAndUpdateAvatar.
 */
private const val REQUEST_CODE_FOR_PERFORM_CAMERA = 2

class SettingActivity : BaseActivity(), SettingContact.View {

    @Inject
    lateinit var presenter: SettingPresent
    private var token: String?=null
    private var userid:String?=null
    private var name:String?=null
    private var imgurl:String?=null
    private var group :chat.rocket.android.userdetails.di.DetailBean?=null
    private var roomId: String? = null
    /**
     * Last known status key, first taken from the DetailBean and replaced after each status
     * change; the status row opens SetStatusActivity only while this is non-null.
     */
    private var statusStr:String?=null
    /**
     * Request codes for the two child screens; onActivityResult tells their results apart from the
     * avatar codes declared above the class.
     */
    private val REQUEST_CODE_STATUS_UPDATE = 3001
    private val REQUEST_CODE_STATUS_DESCRIPTION = 3004


    companion object {
        const val EXTRA_TOKEN = "extra_token"
        const val EXTRA_USERID = "extra_userid"
        const val EXTRA_ROOMID = "extra_roomid"
        const val EXTRA_URL = "extra_url"
        const val EXTRA_NAME = "extra_name"
        const val EXTRA_GROUP = "extra_pergroup"
        /**
         * Starts the activity rather than returning one; the group is put as a Serializable extra
         * and initView casts it back to DetailBean.
         */
        fun newInstance(token:String,userid:String,context: Context,name:String,url: String,group:chat.rocket.android.userdetails.di.DetailBean) {
            val intent = Intent(context, SettingActivity::class.java).apply {
                putExtra(EXTRA_TOKEN, token)
                putExtra(EXTRA_USERID, userid)
                putExtra(EXTRA_NAME, name)
                putExtra(EXTRA_URL, url)
                putExtra(EXTRA_GROUP, group as Serializable)
            }
            context.startActivity(intent)
        }
    }


    override fun attachLayoutRes(): Int = R.layout.activity_personalsetting

    override fun initView() {
        // Injection runs before anything else so the lateinit presenter is set before
        // onActivityResult can call it.
        AndroidInjection.inject(this)
        token = intent.getStringExtra(EXTRA_TOKEN)
        userid = intent.getStringExtra(EXTRA_USERID)
        // Missing URL and name extras become empty strings.
        imgurl = intent.getStringExtra(EXTRA_URL)?:""
        name = intent.getStringExtra(EXTRA_NAME)?:""
        group = intent.getSerializableExtra(EXTRA_GROUP) as DetailBean?
        initListener()
        // Drops Fresco's cached copy of this URL before setImageURI, so the view loads the current
        // image instead of a stale one stored under the same address.
        Fresco.getImagePipeline().evictFromCache( if(imgurl!=null){Uri.parse(imgurl)}else{null})
        image_avatar.setImageURI(imgurl)
        // Maps the status key to an icon and label. For example, "away" gives the away icon and
        // msg_away text. An unknown key such as "x" gets the invisible icon with "x" as the label,
        // and a null status (no group or userInfo) gets the invisible icon with a null label.
        when(group?.userInfo?.status){
            "offline"->{
                image_chat_iconl.setBackgroundResource(R.drawable.ic_status_invisible_12dp)
                nowstatus.text = getString(R.string.msg_invisible)
            }
            "online"->{
                image_chat_iconl.setBackgroundResource(R.drawable.ic_status_online_12dp)
                nowstatus.text = getString(R.string.msg_online)
            }
            "away"->{
                image_chat_iconl.setBackgroundResource(R.drawable.ic_status_away_12dp)
                nowstatus.text = getString(R.string.msg_away)
            }
            "busy"->{
                image_chat_iconl.setBackgroundResource(R.drawable.ic_status_busy_12dp)
                nowstatus.text =  getString(R.string.msg_busy)
            }
            else->{
                image_chat_iconl.setBackgroundResource(R.drawable.ic_status_invisible_12dp)
                nowstatus.text =  group?.userInfo?.status
            }
        }

        statusStr = group?.userInfo?.status

        name_one.text = name
        // Shows the first email address, or null when the list is empty or absent.
        youxiang_one.text = group?.userInfo?.email?.firstOrNull()?.address
        tv_work_num.text = group?.userInfo?.pager?:""
        // An empty or missing statusText shows the placeholder text, which the description row
        // later compares against.
        if ((group?.userInfo?.statusText?:"").isEmpty()){
            tv_status_detail.text = "未填写"
        }else{
            tv_status_detail.text = group?.userInfo?.statusText
        }
    }

    override fun resultSuccess() {
    }

    override fun resultFail(message:String) {
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun showMessage(message: String) {
            showToast(message)

    }

    override fun showGenericErrorMessage() {
        // Routes the generic error through showMessage, so it appears as a toast.
        showMessage(getString(R.string.msg_generic_error))
    }

    override fun initPresenter() {
    }

    override fun initData() {
    }
    override fun start() {
    }

    fun initListener(){
        // popout and text_logout both lead to the same logout confirmation.
        iv_finish.setOnClickListener { finish() }
        popout.setOnClickListener(object :OnSingleClickListener(){
            override fun onClicked(v: View) {
                showLogoutDialog()
            }
        })
        ll_status_set.setOnClickListener(object :OnSingleClickListener(){
            override fun onClicked(view: View?) {
                // The request code routes the chosen status back to onActivityResult; a null
                // statusStr makes the tap do nothing.
                statusStr?.let { SetStatusActivity.newInstance(context = this@SettingActivity,status = it,code = REQUEST_CODE_STATUS_UPDATE) }
            }
        })
        ll_status_detail.setOnClickListener(object :OnSingleClickListener(){
            override fun onClicked(p0: View?) {
                // The placeholder is turned back into an empty string so the description screen
                // opens blank instead of editing the placeholder text.
                if(tv_status_detail.text.toString() == "未填写"){
                    SetStatusDescriptionActivity.newInstance(this@SettingActivity,"",REQUEST_CODE_STATUS_DESCRIPTION)
                }else{
                    SetStatusDescriptionActivity.newInstance(this@SettingActivity,tv_status_detail.text.toString(),REQUEST_CODE_STATUS_DESCRIPTION)

                }
            }
        })
        text_logout.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(view: View) {
                showLogoutDialog()
            }
        })
        ll_avatar.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(view: View) {
                showAlbumChoiceDialog()
            }

        })
    }

    private fun showAlbumChoiceDialog() {
        ActionSheetDialog(this).builder()
                .setCancelable(true)
                .setCanceledOnTouchOutside(true)
                .addSheetItem(getString(R.string.action_take_a_photo), ActionSheetDialog.SheetItemColor.Blue,
                        object : ActionSheetDialog.OnSheetItemClickListener {
                            override fun onClick(which: Int) {
                                // Without camera permission this tap only asks for it and does not
                                // open the camera.
                                if (AndroidPermissionsHelper.hasCameraPermission(this@SettingActivity)) {
                                    dispatchTakePicture(this@SettingActivity, REQUEST_CODE_FOR_PERFORM_CAMERA)
                                } else {
                                    AndroidPermissionsHelper.getCameraPermission(this@SettingActivity)
                                }
                            }
                        })
                .addSheetItem(getString(R.string.action_select_photo_from_gallery), ActionSheetDialog.SheetItemColor.Blue,
                        object : ActionSheetDialog.OnSheetItemClickListener {
                            override fun onClick(which: Int) {
                                dispatchImageSelection(this@SettingActivity, REQUEST_CODE_FOR_PERFORM_SAF)
                            }
                        }).show()
    }
    override fun getAttachedContext(): Context {
      return this
    }

    private fun showLogoutDialog() {
        AlertDialogIOS(this)
                .builder().setTitle(getString(R.string.dialog_title_tips))
                .setMsg(getString(R.string.title_are_you_sure))
                .setPositiveButton(getString(R.string.dialog_msg_determine), View.OnClickListener {
                    // On confirm, it posts LoginOutEvent(1) to EventBus subscribers, clears
                    // Preference and closes this screen, in that order.
                    EventBus.getDefault().post(LoginOutEvent(1))
                    Preference.clearPreference()
                    finish()
                }
                ).setNegativeButton(getString(R.string.dialog_msg_cancel), View.OnClickListener {
                }).show()
    }



    private fun initPresenter(status:String){
        // Sends the new status with the token and user id taken from the launching Intent.
        presenter.setStatus(token =token.toString(),userId = userid.toString(),status = status)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, resultData: Intent?) {
        super.onActivityResult(requestCode, resultCode, resultData)
        // Handles a status picked in SetStatusActivity; the same key-to-icon mapping as initView
        // is applied to the returned value.
        if(requestCode == REQUEST_CODE_STATUS_UPDATE && resultCode == Activity.RESULT_OK){
            // A missing "status_key" extra becomes "", which takes the else branch (empty label,
            // invisible icon) and is still sent to the presenter.
            var status = resultData?.getStringExtra("status_key")?:""
            when(status){
                    "offline"->{
                        image_chat_iconl.setBackgroundResource(R.drawable.ic_status_invisible_12dp)
                        nowstatus.text =  getString(R.string.msg_invisible)
                    }
                    "online"->{
                        nowstatus.text =  getString(R.string.msg_online)
                        image_chat_iconl.setBackgroundResource(R.drawable.ic_status_online_12dp)
                    }
                    "away"->{
                        nowstatus.text =  getString(R.string.msg_away)
                        image_chat_iconl.setBackgroundResource(R.drawable.ic_status_away_12dp)
                    }
                    "busy"->{
                        nowstatus.text = getString(R.string.msg_busy)
                        image_chat_iconl.setBackgroundResource(R.drawable.ic_status_busy_12dp)
                    }
                    else->{
                        nowstatus.text =  status
                        image_chat_iconl.setBackgroundResource(R.drawable.ic_status_invisible_12dp)
                    }

            }
            // Stores the new key so the next tap on the status row opens SetStatusActivity with
            // it.
            statusStr = status
            initPresenter(status)
        }else{
            if (resultCode == REQUEST_CODE_STATUS_DESCRIPTION){
                // An empty or missing "des" extra puts the placeholder back, keeping it in step
                // with the check in the description row's listener.
                val description = resultData?.getStringExtra("des")?:""
                if (description.isNotEmpty()){
                    tv_status_detail.text = description
                }else{
                    tv_status_detail.text = "未填写"
                }
            }else{
                // A cancelled pick or an empty result leaves the avatar unchanged.
                if (resultData == null || resultCode != Activity.RESULT_OK) {
                    return
                }else{
                    try {
                        // A gallery pick delivers a content Uri in data. The camera delivers no Uri:
                        // its branch reads a Bitmap from the "data" extra.
                        if(resultData.data==null && requestCode != REQUEST_CODE_FOR_PERFORM_CAMERA){
                            (showToast(getString(R.string.toast_no_image_resource)))
                        }else{
                            // Gallery results go to the presenter as a Uri, and camera results as
                            // the thumbnail Bitmap; a null Uri or Bitmap is silently skipped.
                            if (requestCode == REQUEST_CODE_FOR_PERFORM_SAF) {
                                resultData.data?.let { uri ->
                                    presenter.updateAvatar(uri)
                                }
                            } else if (requestCode == REQUEST_CODE_FOR_PERFORM_CAMERA) {
                                (resultData.extras?.get("data") as Bitmap?)?.let { bitmap ->
                                    presenter.preparePhotoAndUpdateAvatar(bitmap)
                                }
                            }
                        }

                    }catch (e:Exception){
                        // Any exception while reading the result or calling the presenter is
                        // logged and reported with a toast instead of crashing the activity.
                        Timber.e("头像更换失败: $e")
                        (showToast(getString(R.string.toast_no_image_acquisition)))
                    }
                }

            }
        }


    }

    /**
     * Called by the presenter after the upload succeeds; it confirms with a tick toast and redraws
     * the avatar from the new URL.
     */
    override fun reloadUserAvatar(avatarUrl: String) {
        showTickToast(this,getString(R.string.toast_modified_successfully))
        // Skips Glide's memory and disk caches so the new image is fetched even if the URL is
        // unchanged, and rounds its corners by 18dp converted to pixels.
        Glide.with(this)
                .load(avatarUrl)
                .apply(RequestOptions.skipMemoryCacheOf(true))
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE))
                .apply(RequestOptions.bitmapTransform(RoundedCorners(DisplayUtil.dp2px(18f))))
                .into(image_avatar)
        // Also evicts the URL from Fresco so Fresco-based views such as image_avatar in initView
        // stop showing the old picture.
        Fresco.getImagePipeline().evictFromCache(Uri.parse(avatarUrl))
        // Tells subscribers of RefreshMineFragmentEvent to refresh after the avatar change.
        EventBus.getDefault().post(RefreshMineFragmentEvent(true))
    }
}
