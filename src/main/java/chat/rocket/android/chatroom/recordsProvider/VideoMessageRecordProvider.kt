package chat.rocket.android.chatroom.recordsProvider

import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import chat.rocket.android.R
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.chatroom.adapter.HistoryRecordsAdapter
import chat.rocket.android.chatroom.uimodel.AttachmentUiModel
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatroom.uimodel.SendUserModel
import chat.rocket.android.chatrooms.ui.CloseSoftKeyBoard
import chat.rocket.android.chatrooms.ui.SingleItemRepeat
import chat.rocket.android.player.NewPlayerActivity
import chat.rocket.android.util.DisplayUtil
import chat.rocket.android.util.extensions.isNotNullNorEmpty
import chat.rocket.android.widget.ChatAttachPopup
import chat.rocket.android.widget.RoundedCornersTransform
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.item_provider_video_message.view.*
import org.greenrobot.eventbus.EventBus

/**
 * A video of a forwarded chat record: its cover, played on a tap (unless videos are switched off);
 * the sender's avatar, the selection box and the long-press menu as in the chat room's video row.
 * A record holds sent messages only, so there is no upload state to show.
 */
class VideoMessageRecordProvider(
    private val actionSelectListener: HistoryRecordsAdapter.OnActionSelected,
    private val analyticsManager: AnalyticsManager,
    private val avatarListener: (SendUserModel) -> Unit,
    private val roomType: String,
    private val roomName: String,
    private val roomId: String,
    private val hasPermission: Boolean,
    private val isShowWVideo: Boolean,
    private val xAuthToken: String,
    private val xAuthUserId: String
) : BaseItemProvider<AttachmentUiModel, BaseViewHolder>() {

    override fun viewType(): Int = BaseUiModel.ViewType.VIDEO_MESSAGE.viewType

    override fun layout(): Int = R.layout.item_provider_video_message

    override fun onClick(helper: BaseViewHolder?, data: AttachmentUiModel?, position: Int) {
        super.onClick(helper, data, position)
        if (helper != null && data != null) {
            EventBus.getDefault().post(CloseSoftKeyBoard(1))
        }
    }

    override fun convert(helper: BaseViewHolder?, data: AttachmentUiModel?, position: Int) {
        if (helper == null || data == null) return
        helper.itemView.run {
            day.text = data.currentDayMarkerText
            day_marker_layout.visibility = if (data.showDayMarker) View.VISIBLE else View.GONE
            text_name_receive.visibility = View.GONE
            image_avatar_receiver.visibility = View.INVISIBLE
            image_avatar_sender.visibility = View.INVISIBLE
            if (data.kzType == "1") {
                image_avatar_sender.visibility = View.VISIBLE
                image_avatar_sender.setImageURI(data.avatar)
                ll_audio.gravity = Gravity.RIGHT
            } else {
                image_avatar_receiver.visibility = View.VISIBLE
                image_avatar_receiver.setImageURI(data.avatar)
                text_name_receive.text = data.preview?.sender?.fname ?: data.preview?.sender?.name
                text_name_receive.visibility = if (roomType == "d") View.GONE else View.VISIBLE
                ll_audio.gravity = Gravity.LEFT
            }
            bindVideo(this, data)
        }
    }

    private fun bindVideo(itemView: View, data: AttachmentUiModel) {
        val videoUrl = if (data.hasVideo) data.videoUrl else data.audioUrl
        itemView.play_button.setBackgroundResource(R.drawable.shape_solid_color_e6_corner_5)
        itemView.iv_loading_video.visibility = View.GONE
        itemView.iv_video_upload_fail.visibility = View.GONE
        itemView.circleProgress_video.visibility = View.GONE
        itemView.shadow_video.visibility = View.GONE
        itemView.iv_video_play.visibility = View.VISIBLE
        itemView.tv_video_limit.visibility = if (!isShowWVideo) View.VISIBLE else View.GONE

        val corners = RoundedCornersTransform(itemView.context, DisplayUtil.dp2px(5f))
        corners.setNeedCorner(true, true, true, true)
        val options = RequestOptions.bitmapTransform(corners).diskCacheStrategy(DiskCacheStrategy.ALL)
        val cover = if (data.cover_image_url.isNotNullNorEmpty()) {
            "https://media.example:33000/" + data.cover_image_url + "?rc_uid=" + xAuthUserId + "&rc_token=" + xAuthToken
        } else videoUrl
        Glide.with(itemView.context).asBitmap().load(cover).apply(options).into(itemView.play_button)

        itemView.layout_checkBox.visibility = if (data.message.isShowSelectButton == true) View.VISIBLE else View.GONE
        itemView.checkBox.isChecked = data.message.isSelected ?: false
        itemView.view_select.visibility = if (data.message.isShowSelectButton == true) View.VISIBLE else View.GONE
        itemView.view_select.setOnClickListener {
            itemView.checkBox.isChecked = !itemView.checkBox.isChecked
            data.message.isSelected = itemView.checkBox.isChecked
        }

        itemView.audio_video_attachment.setOnClickListener { v ->
            if (!isShowWVideo || videoUrl == null) return@setOnClickListener
            if (videoUrl.startsWith("http")) {
                NewPlayerActivity.play(v.context, videoUrl, data.messageId)
            } else {
                NewPlayerActivity.playUri(v.context, videoUrl, data.messageId)
            }
        }

        itemView.image_avatar_receiver.setOnClickListener {
            data.message.sender?.id?.let { id ->
                avatarListener.invoke(SendUserModel().apply {
                    userId = id
                    name = data.message.sender?.name
                    username = data.message.sender?.username
                })
            }
        }

        itemView.audio_video_attachment.setOnLongClickListener { v ->
            val popup = ChatAttachPopup(
                (v.context as ContextThemeWrapper).baseContext,
                data,
                object : ChatAttachPopup.PopItemClickListener {
                    override fun result(position: Int) {
                        when (position) {
                            1 -> {
                                actionSelectListener.citeMessage(roomName, roomType, data.messageId, false)
                                analyticsManager.logMessageActionQuote()
                            }
                            2 -> EventBus.getDefault().post(SingleItemRepeat(data.messageId))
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
            XPopup.Builder((v.context as ContextThemeWrapper).baseContext)
                .isDestroyOnDismiss(true)
                .isCenterHorizontal(false)
                .atView(itemView.audio_video_attachment)
                .isViewMode(true)
                .hasShadowBg(false)
                .asCustom(popup)
                .show()
            true
        }
    }
}
