/*
 * Binds one attachment row of the older message list. bindViews picks a binder by the row's view
 * type, and each binder first fills the day marker and the sender side through bindSender, then
 * sets the media and the tap handlers of its layout. The handlers are built with this holder, so
 * they can reach its public fields and helpers: the click times, the permission flags, the file
 * link and video file helpers, and the voice animation calls. The image, video and file rows share
 * bindUploadFailure, which reads the upload state of the first attachment.
 */
package chat.rocket.android.chatroom.adapter

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.isVisible
import chat.rocket.android.R
import chat.rocket.android.chatroom.callback.OnClickPicListener
import chat.rocket.android.chatroom.domain.UploadMessageList
import chat.rocket.android.chatroom.media.player.ExoAudioPlayer
import chat.rocket.android.chatroom.uimodel.AttachmentUiModel
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.emoji.EmojiReactionListener
import chat.rocket.android.util.DoubleClick
import chat.rocket.android.util.FileUtil
import chat.rocket.android.util.OnDoubleClickListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import java.io.File
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * The attachment row of [ChatRoomAdapter]: an image, a video, a voice message or a file, in the
 * layout of its kind. The taps are the listeners of this package ([ImageTouchListener],
 * [FilePreviewClickHandler], [AttachmentViewHolderBindAudioLambda], the retry listeners, …);
 * [exoPlayer], [viewList] and [videoIdList] are shared by all rows of the list (the voice playing).
 */
class AttachmentViewHolder(
    itemView: View,
    listener: ActionsListener,
    reactionListener: EmojiReactionListener?,
    val roomId: String,
    val exoPlayer: ExoAudioPlayer,
    val viewList: ArrayList<View>,
    val videoIdList: ArrayList<Long>?,
    val onClickPicListener: OnClickPicListener?,
    val isShowImage: Boolean,
    private val showVideo: Boolean,
    private val seeFilePermission: Boolean
) : BaseViewHolder<AttachmentUiModel>(itemView, listener, reactionListener) {
    var lastClickTime: Long = 0
    var lastUpTime: Long = 0

    fun isShowWVideo(): Boolean = showVideo

    fun isSeeFilePermission(): Boolean = seeFilePermission

    /**
     * Any other view type matches no branch, so nothing is bound.
     */
    override fun bindViews(data: AttachmentUiModel) {
        when (data.viewType) {
            BaseUiModel.ViewType.IMAGE_MESSAGE.viewType -> bindImage(data)
            BaseUiModel.ViewType.VIDEO_MESSAGE.viewType -> bindVideo(data)
            BaseUiModel.ViewType.VOICE_MESSAGE.viewType -> bindVoice(data)
            BaseUiModel.ViewType.FILE_MESSAGE.viewType -> bindFile(data)
        }
    }

    private fun bindImage(data: AttachmentUiModel) {
        bindSender(data)
        val image = itemView.findViewById<SimpleDraweeView>(R.id.image_attachment)
        val loading = AnimationUtils.loadAnimation(itemView.context, R.anim.rotate_anim_loading)
        // Passing the old controller lets Fresco reuse it when the row is recycled, in place of
        // building a new one; the listener receives the rotating animation and this row's data.
        image.controller = Fresco.newDraweeControllerBuilder()
            .setUri(data.imageUrl)
            .setOldController(image.controller)
            .setControllerListener(ImageLoadStateListener(itemView, loading, this, data))
            .build()
        image.setOnTouchListener(ImageTouchListener(itemView, this, data))
        bindUploadFailure(R.id.iv_image_upload_fail, data, ImageUploadRetryListener(itemView, this, data))
    }

    private fun bindVideo(data: AttachmentUiModel) {
        bindSender(data)
        // Rows without a video use the audio url, e.g. hasVideo false gives audioUrl; a null
        // result becomes an empty url for the frame target only.
        val url = if (data.hasVideo) data.videoUrl else data.audioUrl
        // DiskCacheStrategy.ALL keeps both the fetched data and the decoded result in Glide's disk
        // cache, so a row scrolled back into view loads from disk.
        val options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)
        val cover = data.cover_image_url
        // With a cover url, the cover goes into the play button view; without one, Glide decodes a
        // bitmap from the media url itself into AttachmentViewHolderVideoTarget.
        if (cover != null) {
            Glide.with(itemView).load(cover).apply(options)
                .listener(AttachmentViewHolderVideoLoadListener(itemView))
                .into(itemView.findViewById<ImageView>(R.id.play_button))
        } else {
            Glide.with(itemView).asBitmap().load(url).into(AttachmentViewHolderVideoTarget(itemView, url.orEmpty(), options))
        }
        itemView.findViewById<View>(R.id.audio_video_attachment)
            .setOnClickListener(AttachmentViewHolderBindAudioOrVideoLambda(url, this, data))
        bindUploadFailure(R.id.iv_video_upload_fail, data, AttachmentViewHolderBindAudioOrVideoClickListener(itemView, this, data))
    }

    private fun bindVoice(data: AttachmentUiModel) {
        bindSender(data)
        // Voice rows get no failure icon; a null audio url is passed as an empty string.
        itemView.findViewById<View>(R.id.rl_audio)
            .setOnClickListener(AttachmentViewHolderBindAudioLambda(itemView, data.audioUrl.orEmpty(), this, data))
    }

    private fun bindFile(data: AttachmentUiModel) {
        bindSender(data)
        itemView.findViewById<TextView>(R.id.text_file_name).text = data.title
        itemView.findViewById<View>(R.id.rl_file).setOnClickListener(FilePreviewClickHandler(itemView, this, data))
        bindUploadFailure(R.id.iv_file_upload_fail, data, FileUploadRetryListener(itemView, this, data))
    }

    /** The day marker, and the avatar on the sender's side ("1": the user's own) with the name of others. */
    private fun bindSender(data: AttachmentUiModel) {
        itemView.findViewById<TextView>(R.id.day).text = data.currentDayMarkerText
        itemView.findViewById<View>(R.id.day_marker_layout).isVisible = data.showDayMarker
        val own = data.kzType == "1"
        with(itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_sender)) {
            isVisible = own
            setImageURI(data.avatar)
        }
        with(itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_receiver)) {
            isVisible = !own
            setImageURI(data.avatar)
        }
        with(itemView.findViewById<TextView>(R.id.text_name_receive)) {
            isVisible = !own
            // Prefers the display name, then the username; with neither, the name view shows
            // nothing.
            text = data.message.sender?.name ?: data.message.sender?.username
        }
    }

    /** The failure icon (upload state 2, or 0 while no retry is under way); a tap on it retries. */
    private fun bindUploadFailure(id: Int, data: AttachmentUiModel, retry: OnDoubleClickListener) {
        val state = data.message.attachments?.firstOrNull()?.isUploading()
        val failed = itemView.findViewById<ImageView>(id)
        // && binds before ||, so state 2 always shows the icon, state 0 shows it only when the
        // message id is not in UploadMessageList, and null (no attachments) or any other value
        // hides it. E.g. state 0 with the id listed stays hidden.
        failed.isVisible = state == 2 || state == 0 && !UploadMessageList.messageList.contains(data.messageId)
        // Registered on every bind, so a recycled row gets this row's retry listener.
        DoubleClick.registerDoubleClickListener(failed, retry)
    }

    /** The file's link with its name encoded once ("a b.pdf" → "a%20b.pdf"), whether it came plain or encoded once. */
    fun getUtf8Url(data: AttachmentUiModel): String =
        URLEncoder.encode(URLDecoder.decode(data.titleLink, "utf-8"), "utf-8")
            .replace("+", "%20").replace("%3A", ":").replace("%2F", "/")
            .replace("%3F", "?").replace("%3D", "=").replace("%26", "&")

    /** Where a video of the message [messageId] is kept on the device: `<cache>/<messageId>.mp4`. */
    fun getVideoFile(url: String, context: Context, messageId: String): File =
        File(FileUtil.getCachePath(context) + "/" + messageId + ".mp4")

    /** Starts the voice icon's animation. */
    fun play(view: View) {
        (view.background as? AnimationDrawable)?.start()
    }

    /**
     * play() only starts a background that is an AnimationDrawable, so set the background with
     * this call or initReceiveAnim before calling it.
     */
    fun initSentAnim(view: View) = view.setBackgroundResource(R.drawable.rc_an_voice_sent)

    fun initReceiveAnim(view: View) = view.setBackgroundResource(R.drawable.rc_an_voice_receive)

    /**
     * Stops the animation and leaves the given still image as the background.
     */
    fun stopSentAnim(view: ImageView) = stopAnim(view, R.mipmap.ic_voice_sent_play3)

    fun stopReceiveAnim(view: ImageView) = stopAnim(view, R.mipmap.ic_voice_receive_play3)

    private fun stopAnim(view: ImageView, still: Int) {
        // A view whose background is not an AnimationDrawable is left as it is: one never set, or
        // one already replaced by the still image.
        val animation = view.background as? AnimationDrawable ?: return
        animation.stop()
        view.clearAnimation()
        view.setBackgroundResource(still)
    }
}
