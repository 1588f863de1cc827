/*
 * Renders one video-attachment row in a multi-type chat adapter. convert resets the row's recycled
 * views, picks the sender or receiver side from kzType, then hands off to bindVideo. bindVideo
 * loads a cover image or a video frame, shows the upload and selection state, and wires the click
 * handlers. The play_button tag records which URL plus messageId the view already shows, so
 * rebinding the same message skips the reload and late Glide results for a recycled view are
 * dropped. User actions leave through EventBus events, the adapter's OnActionSelected listener,
 * the avatar callback and analytics calls, and getVideoFile decides whether a download is posted
 * before playback.
 */
package chat.rocket.android.chatroom.provider

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import chat.rocket.android.R
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.chatroom.adapter.RefactoringChatRoomAdapter
import chat.rocket.android.chatroom.domain.UploadMessageList
import chat.rocket.android.chatroom.uimodel.AttachmentUiModel
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatroom.uimodel.SendUserModel
import chat.rocket.android.chatrooms.ui.AddAtMessage
import chat.rocket.android.chatrooms.ui.CloseSoftKeyBoard
import chat.rocket.android.chatrooms.ui.DownLoadVideoFile
import chat.rocket.android.chatrooms.ui.ReUploadFile
import chat.rocket.android.chatrooms.ui.SingleItemRepeat
import chat.rocket.android.player.NewPlayerActivity
import chat.rocket.android.util.DisplayUtil
import chat.rocket.android.util.DoubleClick
import chat.rocket.android.util.FileUtil
import chat.rocket.android.util.OnDoubleClickListener
import chat.rocket.android.util.extensions.getFile
import chat.rocket.android.util.extensions.isNotNullNorEmpty
import chat.rocket.android.widget.ChatAttachPopup
import chat.rocket.android.widget.RoundedCornersTransform
import chat.rocket.android.widget.iosdialog.AlertDialogIOS
import chat.rocket.core.model.attachment.Attachment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.lxj.xpopup.XPopup
import java.io.File
import kotlinx.android.synthetic.main.item_provider_video_message.view.*
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * isShowWVideo gates playback and the limit notice, hasPermission is handed to the long-press
 * popup, and the two auth values are appended to cover-image URLs as query parameters.
 */
class VideoMessageProvider(
    private val actionSelectListener: RefactoringChatRoomAdapter.OnActionSelected,
    private val analyticsManager: AnalyticsManager,
    private val avatarListener: (sendUserModel: SendUserModel) -> Unit,
    private val roomType: String,
    private val roomName: String,
    private val roomId: String,
    private val hasPermission: Boolean,
    private val isShowWVideo: Boolean,
    private val xAuthToken: String,
    private val xAuthUserId: String
) :
    BaseItemProvider<AttachmentUiModel, BaseViewHolder>() {
    /**
     * The adapter routes models of the VIDEO_MESSAGE view type to this provider.
     */
    override fun viewType(): Int = BaseUiModel.ViewType.VIDEO_MESSAGE.viewType

    override fun layout(): Int = R.layout.item_provider_video_message

    /**
     * Tapping anywhere on the row posts CloseSoftKeyBoard(1), but only when both the holder and
     * the model are present.
     */
    override fun onClick(helper: BaseViewHolder?, data: AttachmentUiModel?, position: Int) {
        super.onClick(helper, data, position)
        helper?.run {
            data?.run {
                EventBus.getDefault()
                    .post(CloseSoftKeyBoard(1))
            }
        }
    }

    override fun onLongClick(helper: BaseViewHolder?, data: AttachmentUiModel?, position: Int): Boolean {
        val c = helper ?: return super.onLongClick(helper, data, position)
        val u = data ?: return super.onLongClick(helper, data, position)

        return super.onLongClick(helper, data, position)
    }

    /**
     * Returns without binding if either argument is null. Every visibility is reset first because
     * the same view may previously have shown another message.
     */
    override fun convert(helper: BaseViewHolder?, data: AttachmentUiModel?, position: Int) {
        val c = helper ?: return
        val u = data ?: return
        c.itemView.run {
            day.text = u.currentDayMarkerText
            day_marker_layout.visibility = if (u.showDayMarker) View.VISIBLE else View.GONE
            iv_video_play.visibility = View.GONE
            iv_loading_video.visibility = View.GONE
            text_name_receive.visibility = View.GONE
            // INVISIBLE rather than GONE keeps the avatar's space in the layout, so the bubble
            // keeps its position on both sides.
            image_avatar_receiver.visibility = View.INVISIBLE
            image_avatar_sender.visibility = View.INVISIBLE
            // kzType "1" shows the sender-side avatar with no name. Any other value shows the
            // receiver avatar, plus a name (fname, falling back to name) except in rooms of type
            // "d".
            if (u.kzType == "1") {
                image_avatar_sender.visibility = View.VISIBLE
                image_avatar_sender.setImageURI(u.avatar)
            } else {
                image_avatar_receiver.visibility = View.VISIBLE
                text_name_receive.text = u.preview?.sender?.fname ?: u.preview?.sender?.name
                text_name_receive.visibility =
                    if (roomType == "d") View.GONE else View.VISIBLE
                image_avatar_receiver.setImageURI(u.avatar)
            }
            bindVideo(this, u)
        }
    }

    /**
     * Order matters here: the spinner is started before any load, and each load path later stops
     * it and shows the play icon.
     */
    private fun bindVideo(itemView: View, data: AttachmentUiModel) {
        val videoUrl: String?
        itemView.play_button.setBackgroundResource(R.drawable.shape_solid_color_e6_corner_5)

        if (data.kzType == "1") {
            itemView.ll_audio.gravity = Gravity.RIGHT
        } else {
            itemView.ll_audio.gravity = Gravity.LEFT
        }
        val rotateAnims = AnimationUtils.loadAnimation(
            itemView.context,
            R.anim.rotate_anim_loading
        )
        val linearInterpolator = LinearInterpolator()
        rotateAnims.interpolator = linearInterpolator
        itemView.iv_loading_video.startAnimation(rotateAnims)
        itemView.iv_loading_video.visibility = View.VISIBLE
        itemView.iv_video_play.visibility = View.GONE
        itemView.tv_video_limit.visibility = if (!isShowWVideo) View.VISIBLE else View.GONE

        // The playable and thumbnail source is videoUrl when hasVideo is set, otherwise audioUrl.
        if (data.hasVideo) {
            videoUrl = data.videoUrl
        } else {
            videoUrl = data.audioUrl
        }
        //设置圆角，图片的变化
        val roundedCornersTransform =
            RoundedCornersTransform(itemView.context, DisplayUtil.dp2px( 5f))
        roundedCornersTransform.setNeedCorner(true, true, true, true)
        val options =
            RequestOptions.bitmapTransform(roundedCornersTransform).diskCacheStrategy(
                DiskCacheStrategy.ALL
            )
        //这是一个数据，即当前View加载的数据url为什么
        var urlImage: String = itemView.play_button.tag?.toString() ?: ""
        if (!urlImage.contains(data.messageId)) {
            urlImage = ""
        }
        if (data.cover_image_url.isNotNullNorEmpty()) {
            // The cover path is joined to a fixed media host, and the user id and token are added
            // so the request carries credentials.
            val videoCoverUrl =
                "https://media.example:33000/" + data.cover_image_url + "?rc_uid=" + xAuthUserId + "&rc_token=" + xAuthToken
            //如果等于空或者是和当前的消息不相符合，那就刷新
            if (urlImage.startsWith("https://media.example:33000/") && urlImage != videoCoverUrl + data.messageId || urlImage == "") {
                // The tag is set before the asynchronous load so that a rebind during the load
                // already sees this URL as current.
                itemView.play_button.tag = videoCoverUrl + data.messageId
                Glide.with(itemView.context).load(videoCoverUrl) .apply(options)
                    .listener(object : RequestListener<Drawable?> {
                        override fun onLoadFailed(
                            e: GlideException?,
                            model: Any?,
                            target: Target<Drawable?>?,
                            isFirstResource: Boolean
                        ): Boolean {
                            itemView.iv_loading_video.clearAnimation()
                            itemView.iv_loading_video.visibility = View.GONE
                            itemView.iv_video_play.visibility = View.VISIBLE
                            return false
                        }

                        override fun onResourceReady(
                            resource: Drawable?,
                            model: Any?,
                            target: Target<Drawable?>?,
                            dataSource: DataSource?,
                            isFirstResource: Boolean
                        ): Boolean {
                            itemView.iv_loading_video.clearAnimation()
                            itemView.iv_loading_video.visibility = View.GONE
                            itemView.iv_video_play.visibility = View.VISIBLE
                            return false
                        }
                    }).into(itemView.play_button)
            } else {
                itemView.iv_loading_video.clearAnimation()
                itemView.iv_loading_video.visibility = View.GONE
                itemView.iv_video_play.visibility = View.VISIBLE
            }
        } else if (urlImage != videoUrl + data.messageId) {
            itemView.play_button.tag = videoUrl + data.messageId
            Glide.with(itemView).asBitmap().load(videoUrl)
                .into(object : SimpleTarget<Bitmap>() {
                    public override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?
                    ) {
                        // A recycled view may have been rebound while the frame loaded. A tag
                        // mismatch means this bitmap belongs to another message and is ignored.
                        if (itemView.play_button.tag != videoUrl + data.messageId) return
                        itemView.iv_loading_video.clearAnimation()
                        itemView.iv_loading_video.visibility = View.GONE
                        itemView.iv_video_play.visibility = View.VISIBLE
                        // The first request only signals readiness. The frame is requested again
                        // with the rounded-corner, disk-cached options straight into the view.
                        Glide.with(itemView.context).asBitmap().load(videoUrl)
                            .apply(options)
                            .into(itemView.play_button)
                    }

                    // Nothing to release, since the decoded bitmap is never stored by this target.
                    override fun onLoadCleared(placeholder: Drawable?) {
                    }

                    // Uses the same stale-tag guard as success, so a late failure cannot hide the
                    // spinner of a newer binding.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        if (itemView.play_button.tag != videoUrl + data.messageId) return
                        itemView.iv_loading_video.clearAnimation()
                        itemView.iv_loading_video.visibility = View.GONE
                        itemView.iv_video_play.visibility = View.VISIBLE
                    }
                })
        } else {
            itemView.iv_loading_video.clearAnimation()
            itemView.iv_loading_video.visibility = View.GONE
            itemView.iv_video_play.visibility = View.VISIBLE
        }
        // The progress ring and shadow show only for uploads from this device, and the stored
        // uploadProgress is re-applied on every bind.
        itemView.circleProgress_video.visibility = if(data.isLocalUpload)View.VISIBLE else View.GONE
        itemView.shadow_video.visibility = if(data.isLocalUpload)View.VISIBLE else View.GONE
        var proess = 0
        if (data.isLocalUpload) {
            Timber.e("当前进度条: ${ data.id}...${data.uploadProgress}")
            proess = data.uploadProgress
            itemView.circleProgress_video.setProgress(proess)
        }
        // Upload state is read from the first attachment. 0 shows the fail icon unless the
        // messageId is in UploadMessageList (a retry already requested). 2 shows it always. 1
        // hides both icon and shadow. Other values keep the earlier shadow setting.
        data.message.attachments?.get(0)?.let {
            val isUploading = it.isUploading
            when (isUploading) {
                0 -> {
                    itemView.iv_video_upload_fail.visibility =
                        if (UploadMessageList.messageList.contains(data.messageId)) View.GONE else View.VISIBLE
                    itemView.shadow_video.visibility = View.VISIBLE
                }
                2 -> {
                    itemView.iv_video_upload_fail.visibility = View.VISIBLE
                    itemView.shadow_video.visibility = View.VISIBLE
                }
                1 -> {
                    itemView.iv_video_upload_fail.visibility = View.GONE
                    itemView.shadow_video.visibility = View.GONE
                }
                else -> {
                }
            }
        }
        // Selection mode shows the checkbox and an overlay that takes taps, and the checkbox
        // mirrors message.isSelected (null counts as unchecked).
        itemView.layout_checkBox.visibility =
            if (data.message.isShowSelectButton == true) View.VISIBLE else View.GONE
        itemView.checkBox.isChecked = data.message.isSelected ?: false
        itemView.view_select.visibility =
            if (data.message.isShowSelectButton == true) View.VISIBLE else View.GONE
        // Each toggle is written back to the message, so the selection survives rebinding.
        itemView.view_select.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                itemView.checkBox.isChecked = !itemView.checkBox.isChecked
                data.message.isSelected = itemView.checkBox.isChecked
            }
        })
        //发送失败的时候点击重新上传
        //拦截双击，不然会被认为是两次点击事件
        DoubleClick.registerDoubleClickListener(
            itemView.iv_video_upload_fail,
            object : OnDoubleClickListener {
                // A null or unparsable videoUrl ends in the deleted-video dialog, either directly
                // or through the catch below. Only a successful check continues to the re-upload.
                override fun OnSingleClick(v: View) { val uri: Uri? = data.videoUrl?.let { Uri.parse(it) }
                    try {
                        if (uri == null) { AlertDialogIOS(itemView.context)
                            .builder()
                            .setTitle(itemView.context?.getString(R.string.dialog_title_tips))
                            .setMsg("视频已被删除，无法发送").setPositiveButton(
                                itemView.context?.getString(
                                    R.string.dialog_msg_determine
                                )
                            ) { }.show()
                            return
                        }
                        //判断上传的文件是否存在
                        uri.getFile(itemView.context)?.let { check(FileUtil.isFileExists(it)) }
                    } catch (e: Exception) {
                        AlertDialogIOS(itemView.context)
                            .builder()
                            .setTitle(itemView.context?.getString(R.string.dialog_title_tips))
                            .setMsg("视频已被删除，无法发送").setPositiveButton(
                                itemView.context?.getString(
                                    R.string.dialog_msg_determine
                                )
                            ) { }.show()
                        return
                    }
                    // Adding the id to UploadMessageList keeps the fail icon hidden on later binds
                    // (state 0) while ReUploadFile is handled elsewhere.
                    itemView.iv_video_upload_fail.visibility = View.GONE
                    UploadMessageList.messageList.add(data.messageId)
                    EventBus.getDefault().post(
                        ReUploadFile(
                            data.messageId,
                            uri, ""
                        )
                    )
                }

                override fun OnDoubleClick(v: View?) { }
            })
        // Playback follows the captured videoUrl, which is audioUrl when hasVideo is false.
        itemView.audio_video_attachment.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // When isShowWVideo is false, taps do nothing, matching the limit notice shown in
                // that case.
                if (!isShowWVideo) {
                    return
                }
                // For http URLs, a download is posted only when getVideoFile finds no cached copy,
                // and play is called either way. Any other scheme is treated as local and goes to
                // playUri.
                if ((videoUrl ?: "").startsWith("http")) {
                    if (!getVideoFile(videoUrl ?: "", v!!.context).exists()) {
                        //如果没有的话，那就下载视频
                        EventBus.getDefault().post(
                            DownLoadVideoFile(
                                videoUrl ?: "",
                                v.context
                            )
                        )
                    }
                    videoUrl?.let { NewPlayerActivity.play(v!!.context, it, data.messageId) }
                } else {
                    videoUrl?.let {
                        NewPlayerActivity.playUri(
                            v!!.context,
                            it, data.messageId
                        )
                    }
                }
            }
        })

        // The profile callback fires only when the sender has an id, and name and username may
        // still be null.
        itemView.image_avatar_receiver.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                data.message.sender?.id?.let {
                    val sendUserModel = SendUserModel().apply {
                        userId = it
                        name = data.message.sender?.name
                        username = data.message.sender?.username
                    }
                    avatarListener.invoke(sendUserModel)
                }
            }
        })
        // Direct rooms consume the long press without action. Elsewhere a mention is posted, built
        // from fname or username cut at the first "(": "abc(x)" becomes "@abc ".
        itemView.image_avatar_receiver.setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                if (roomType == "d") {
                    return true
                }
                val name = data.message.sender?.let {
                    it.fname ?: it.username
                }?:""
                EventBus.getDefault().post(
                    AddAtMessage(
                        "@${name.split("(").get(0)} "
                    )
                )
                return true
            }
        })
        // Popup positions map to actions: 1 quotes, 2 posts SingleItemRepeat, 3 deletes using
        // roomId, and 4 stars with true. Quote, delete and star also log analytics, and 0 does
        // nothing here.
        itemView.audio_video_attachment.setOnLongClickListener(object :
            View.OnLongClickListener {
            override fun onLongClick(v: View?): Boolean {
                val myPopup = ChatAttachPopup(
                    (v!!.context as ContextThemeWrapper).baseContext,
                    data as BaseUiModel<Attachment?>,
                    object : ChatAttachPopup.PopItemClickListener {
                        override fun result(position: Int) {
                            when (position) {
                                0 -> {

                                }
                                1 -> {
                                    actionSelectListener.citeMessage(
                                        roomName,
                                        roomType,
                                        data.messageId,
                                        false
                                    )
                                    analyticsManager.logMessageActionQuote()
                                }
                                2 -> {
                                    EventBus.getDefault().post(
                                        SingleItemRepeat(data.messageId)
                                    )
                                }
                                3 -> {
                                    actionSelectListener.deleteMessage(roomId, data.messageId)
                                    analyticsManager.logMessageActionDelete()
                                }
                                4 -> {
                                    actionSelectListener.toggleStar(data.messageId, true)
                                    analyticsManager.logMessageActionStar()
                                }
                            }
                        }
                    },
                    hasPermission
                )
                // Anchored to the attachment view, with no dimmed background, and the popup is
                // destroyed on dismiss, so each long press builds a fresh one.
                XPopup.Builder((mContext as ContextThemeWrapper).baseContext)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(false)
                    .atView(itemView.audio_video_attachment)
                    .isViewMode(true)
                    .hasShadowBg(false)
                    .asCustom(myPopup)
                    .show()
                return true
            }
        })
    }

    /**
     * Builds the cache file name from the URL's parent path segment and its extension. For
     * ".../abc123/clip.mp4?rc_uid=u", ex is ".mp4" (ending at "?rc_uid", or at the end when
     * absent) and name is "abc123", giving cachePath/abc123.mp4.
     */
    fun getVideoFile(url: String, context: Context): File {
        var i = url.lastIndexOf(".")
        // The > 0 test treats both a missing "?rc_uid" and one at index 0 as absent, so the
        // extension then runs to the end of the string.
        var ex = url.substring(i, if (url.indexOf("?rc_uid") > 0) {
            url.indexOf("?rc_uid")
        } else {
            url.length
        })
        var i2 = url.lastIndexOf("/")
        var rootUrl = url.substring(0, i2)
        var name = rootUrl.substring(rootUrl.lastIndexOf("/") + 1, rootUrl.length)
        val file = File(
            FileUtil.getCachePath(context) + "/" + "$name$ex"
        )
        Timber.d("isVideoFileExits${file.path}")
        return file
    }

}
