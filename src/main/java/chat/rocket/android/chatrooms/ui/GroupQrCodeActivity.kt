/*
 * Shows one chat room's QR code with its name and avatar, and lets the user save the screen to the
 * photo album. newInstance passes the name and room id as intent extras, and initData reads them
 * back. start loads the avatar and asks the presenter for the room extension, which comes back
 * through showGroupIsPublic. If that extension carries no QR entry, the presenter is asked for
 * one, and showGroupQrInfo is the view callback that fills the image and expiry from it. initView
 * does the injection, so presenter and languageRepository can't be touched before it runs.
 */
package chat.rocket.android.chatrooms.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.chatrooms.bean.CreateGroupBean
import chat.rocket.android.chatrooms.bean.GroupExtensionBean
import chat.rocket.android.chatrooms.bean.GroupMemberListBean
import chat.rocket.android.chatrooms.bean.GroupQrCodeBean
import chat.rocket.android.chatrooms.bean.NewGroupDetail
import chat.rocket.android.chatrooms.presentation.GroupDetailPresent
import chat.rocket.android.chatrooms.viewmodel.GroupDetailContact
import chat.rocket.android.directory.util.ScreenUtil
import chat.rocket.android.helper.DateTimeHelper
import chat.rocket.android.server.infrastructure.CurrentLanguageRepository
import chat.rocket.android.util.DisplayUtil
import chat.rocket.android.util.FileUtil
import chat.rocket.android.util.TimeISOTools
import chat.rocket.android.util.extensions.isNotNullNorEmpty

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

import com.lxj.xpopup.XPopup
import com.lxj.xpopup.interfaces.OnSelectListener

import dagger.android.AndroidInjection

import java.io.File

import javax.inject.Inject

class GroupQrCodeActivity : BaseActivity(), GroupDetailContact.View {

    private var groupName = ""
    private var roomId = ""
    /**
     * Set only in showGroupIsPublic; true only when publicX is exactly 1.
     */
    private var isPublic = true

    @Inject
    lateinit var presenter: GroupDetailPresent

    @Inject
    lateinit var languageRepository: CurrentLanguageRepository

    override fun backResource() {

    }

    override fun hideLoading() {

    }

    override fun loadCreateBeanInfo(mBean: CreateGroupBean) {

    }

    override fun loadDetailInfo(detail: NewGroupDetail) {

    }

    override fun loadOwnerShipList(list: List<GroupMemberListBean.ResultBean>) {

    }

    override fun loadPublicInfo() {

    }

    override fun passGroup(content: String) {

    }

    override fun showError(errorMsg: String) {

    }

    @SuppressLint("SetTextI18n")
    override fun showGroupIsPublic(mBean: GroupExtensionBean.Extension) {
        // With publicX 1 the view_enable overlay and tv_enable text are hidden and the expiry text
        // is shown; any other value, such as 0, flips all three.
        isPublic = mBean.publicX == 1
        findViewById<View>(R.id.view_enable).visibility = if (!isPublic) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_enable).visibility = if (!isPublic) View.VISIBLE else View.GONE
        findViewById<TextView>(R.id.tv_time).visibility = if (isPublic) View.VISIBLE else View.GONE
        if (mBean.qr?.qr.isNotNullNorEmpty()) {
            Glide.with(this).load(mBean.qr?.qr).into(findViewById(R.id.iv_qr_code))
        }

        // A null qr means no image was loaded and no expiry was written here.
        if (mBean.qr==null){
            presenter.getGroupQrCode(xAuthToken, xAuthUserId, roomId)
        }else{
            // The QR code stays valid for seven days after it was created
            val time = TimeISOTools.getDateByISO(mBean.qr?._createdAt) + 7 * 24 * 60 * 60 * 1000
            // Only the language "zh" picks the Chinese format; any other value, and null (which
            // orEmpty turns into ""), gets the English one.
            val stringTime = if (languageRepository.getLanguage().orEmpty() == "zh") DateTimeHelper.getQrCodeTime(localDateTime = DateTimeHelper.getLocalDateTime(time)) else DateTimeHelper.getENQrCodeTime(localDateTime = DateTimeHelper.getLocalDateTime(time))
            findViewById<TextView>(R.id.tv_time).text = getString(R.string.group_qr_code_time, stringTime)
        }

    }

    override fun showListInfo(list: List<GroupMemberListBean.ResultBean>) {

    }

    @SuppressLint("SetTextI18n")
    override fun showGroupQrInfo(mBean: GroupQrCodeBean.Room) {
        if (mBean.extension?.qr?.qr.isNotNullNorEmpty()) {
            Glide.with(this).load(mBean.extension?.qr?.qr).into(findViewById(R.id.iv_qr_code))
        }
        // The QR code stays valid for seven days after it was created
        val time = TimeISOTools.getDateByISO(mBean.extension?.qr?._createdAt) + 7 * 24 * 60 * 60 * 1000
        val stringTime = if (languageRepository.getLanguage().orEmpty() == "zh") DateTimeHelper.getQrCodeTime(localDateTime = DateTimeHelper.getLocalDateTime(time)) else DateTimeHelper.getENQrCodeTime(localDateTime = DateTimeHelper.getLocalDateTime(time))
        findViewById<TextView>(R.id.tv_time).text = getString(R.string.group_qr_code_time, stringTime)
    }

    override fun showLoading() {

    }

    override fun showTranOwnerSuccess() {

    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_group_qr_code
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        groupName = intent.getStringExtra(EXTRA_GROUP_NAME).orEmpty()
        roomId = intent.getStringExtra(EXTRA_ROOM_ID).orEmpty()
        findViewById<TextView>(R.id.tv_group_name).text = groupName
        // Screen width minus a 76dp margin; on a 1080px screen at density 3, 76dp is 228px,
        // leaving 852px.
        val bodyWidth = ScreenUtil.getScreenWidth(this@GroupQrCodeActivity) - DisplayUtil.dip2px(this@GroupQrCodeActivity, 76f)
        findViewById<ImageView>(R.id.iv_qr_code).apply {
            val lp = layoutParams as ConstraintLayout.LayoutParams
            lp.width = bodyWidth.toInt()
            // Height copies width, so the QR image is always a square of that size.
            lp.height = lp.width
            layoutParams = lp
        }
    }


    override fun start() {
        // The avatar gets 15dp rounded corners, and icon_group_avatar is shown if loading fails.
        Glide.with(this)
                .load("https://chat.example:33000/avatar/room/${roomId}")
                .apply(RequestOptions.bitmapTransform(RoundedCorners(DisplayUtil.dp2px(15f))))
                .error(R.mipmap.icon_group_avatar)
            .into(findViewById(R.id.iv_avatar))
        presenter.getGroupExtension(xAuthToken, xAuthUserId, roomId)
    }

    override fun initView() {
        // lateinit fields throw UninitializedPropertyAccessException if read before this
        // injection.
        AndroidInjection.inject(this)
        findViewById<ImageView>(R.id.iv_finish).setOnClickListener {
            finish()
        }
        findViewById<ConstraintLayout>(R.id.constraint_layout).setOnLongClickListener {
            // The list has one entry, so position 0 is the only choice and means save.
            val ss = Array(1) {
                getString(R.string.save_picture)
            }
            XPopup.Builder(this@GroupQrCodeActivity)
                    .isDarkTheme(false)
                    .hasShadowBg(true)
                    .asBottomList("", ss, OnSelectListener { position, text ->
                        when (position) {
                            0 -> {
                                // A millisecond timestamp names the file, so repeated saves don't
                                // reuse a name unless two happen within the same millisecond.
                                val path = FileUtil.getCachePath(this@GroupQrCodeActivity) + "/" + System.currentTimeMillis() + ".png"
                                // Captures the whole constraint_layout, not just the QR image, and
                                // writes it as PNG with quality 100.
                                FileUtil.bitmapToFile(path, getCacheBitmapFromView(findViewById<ConstraintLayout>(R.id.constraint_layout)), 100)
                                FileUtil.saveBmpToAlbum(this@GroupQrCodeActivity, File(path))
                            }
                        }

                    }).show()
            // Returning true consumes the long click, so no other handler reacts to it.
            return@setOnLongClickListener true
        }
    }

    /**
     * Renders the view through its drawing cache and returns a new bitmap built from that cache,
     * or null when the cache can't be built.
     */
    fun getCacheBitmapFromView(view: View): Bitmap? {
        val drawingCacheEnabled = true
        view.isDrawingCacheEnabled = drawingCacheEnabled
        view.buildDrawingCache(drawingCacheEnabled)
        val drawingCache = view.drawingCache
        val bitmap: Bitmap
        if (drawingCache != null) {
            // The bitmap is built from the cache before the cache is turned off.
            bitmap = Bitmap.createBitmap(drawingCache)
            view.isDrawingCacheEnabled = false
        } else {
            return null
        }
        return bitmap
    }

    companion object {

        const val EXTRA_GROUP_NAME = "group_name"
        const val EXTRA_ROOM_ID = "roomId"

        /**
         * Puts both extras under the keys initData reads and starts the activity itself; it
         * returns nothing.
         */
        fun newInstance(
                context: Activity,
                groupName: String,
                roomId: String
        ) {
            val intent = Intent(context, GroupQrCodeActivity::class.java)
            intent.putExtra(EXTRA_GROUP_NAME, groupName)
            intent.putExtra(EXTRA_ROOM_ID, roomId)
            context.startActivity(intent)
        }

    }

}
