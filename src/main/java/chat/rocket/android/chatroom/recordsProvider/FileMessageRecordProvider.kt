/*
 * Renders a file message in a history record list: sender name, avatar, time, decoded file name,
 * size and a type icon. convert checks that the holder and item are non-null and hands the row
 * view to bindFile. bindFile takes the extension from the URL that getUtf8Url rebuilds, then sets
 * tap handlers. A file tap opens the video player for mp4 and a file preview for other types; an
 * avatar tap passes the sender to avatarListener.
 */
package chat.rocket.android.chatroom.recordsProvider

import android.view.View
import chat.rocket.android.R
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.chatroom.adapter.HistoryRecordsAdapter
import chat.rocket.android.chatroom.ui.filePreviewIntent
import chat.rocket.android.chatroom.uimodel.AttachmentUiModel
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatroom.uimodel.SendUserModel
import chat.rocket.android.chatrooms.ui.CloseSoftKeyBoard
import chat.rocket.android.player.NewPlayerActivity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.elnolor.library.tool.ConvertUtils
import kotlinx.android.synthetic.main.item_provider_history_file_message.view.*
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * roomId is passed into every preview intent, and isSeeFilePermission decides whether a file tap
 * opens anything.
 */
class FileMessageRecordProvider(
        private val actionSelectListener: HistoryRecordsAdapter.OnActionSelected,
        private val analyticsManager: AnalyticsManager,
        private val avatarListener: (SendUserModel) -> Unit,
        private val roomType: String,
        private val roomName: String,
        internal val roomId: String,
        private val hasPermission: Boolean,
        internal val isSeeFilePermission: Boolean
) : BaseItemProvider<AttachmentUiModel, BaseViewHolder>() {
    /**
     * The adapter sends items of the FILE_MESSAGE type to this provider.
     */
    override fun viewType(): Int {
        return BaseUiModel.ViewType.FILE_MESSAGE.viewType
    }

    /**
     * Runs the base handling first, then posts CloseSoftKeyBoard(1) on the default EventBus only
     * when both the holder and the item are present.
     */
    override fun onClick(helper: BaseViewHolder?, data: AttachmentUiModel?, position: Int) {
        super.onClick(helper, data, position)
        if (helper != null) {
            if (data != null) {
                EventBus.getDefault().post(CloseSoftKeyBoard(1))
            }
        }
    }

    override fun onLongClick(helper: BaseViewHolder?, data: AttachmentUiModel?, position: Int): Boolean {
        return super.onLongClick(helper, data, position)
    }

    override fun convert(helper: BaseViewHolder?, data: AttachmentUiModel?, position: Int) {
        if (helper != null) {
            if (data != null) {
                helper.itemView.run {
                    // Uses fname when present; if fname, preview or sender is null it falls back
                    // to name.
                    text_name_receive.text = data.preview?.sender?.fname ?: data.preview?.sender?.name
                    image_avatar_receiver.setImageURI(data.avatar)
                    text_message_time.text = data.currentDayMarkerText
                    // The listeners are set again on every bind, so a recycled row never keeps
                    // handlers bound to an earlier item.
                    bindFile(helper.itemView, data)
                }
            }
        }
    }

    private fun bindFile(itemView: View, data: AttachmentUiModel) {
        try {
            // If decoding, size formatting or extension parsing throws, the catch shows the raw
            // title and the generic icon.
            itemView.text_file_name.text = URLDecoder.decode(data.title.toString())
            itemView.text_size.text = ConvertUtils.byte2FitSize(data.size)
            val url = getUtf8Url(data)
            // The file extension sits between the last "." and "?rc_uid"
            val fileType: String = url.substring(url.lastIndexOf(".") + 1, url.indexOf("?rc_uid"))

            val fileDrawableId: Int = when (fileType) {
                "doc", "dot", "txt", "docx" -> R.mipmap.icon_word_tip
                "pdf" -> R.mipmap.icon_pdf_tip
                "ppt", "pptx" -> R.mipmap.icon_ppt_tip
                "xla", "xls", "xlsx" -> R.mipmap.icon_excel_tip
                else -> R.mipmap.icon_other_tip
            }
            Glide.with(itemView.context).load(fileDrawableId).into(itemView.iv_file_type)
        } catch (e: Exception) {
            // Fallback: shows the title as stored, without URL decoding.
            itemView.text_file_name.text = data.title.toString()
            Glide.with(itemView.context).load(R.mipmap.icon_other_tip).into(itemView.iv_file_type)
        }

        itemView.rl_file.setOnClickListener() {
            try {
                // Only an attachment with isUploading equal to 1 can be opened; a null attachments
                // list or any other value leaves the tap with no effect.
                val uploading: Int? = data.message.attachments?.get(0)?.isUploading

                if (uploading != 1) {
                    return@setOnClickListener
                }
                // Without this permission, tapping the file does nothing.
                if (!isSeeFilePermission) {
                    return@setOnClickListener
                }
                val url = getUtf8Url(data)
                Timber.e("文件预览Url:  " + data.titleLink + "   " + url)
                val fileType: String = url.substring(url.lastIndexOf(".") + 1, url.indexOf("?rc_uid"))
                // The extension is worked out again from a fresh URL; mp4 files play in the
                // player, keyed by messageId.
                if (fileType == "mp4") {
                    NewPlayerActivity.play(itemView.text_file_name.context, url,
                            data.messageId)
                } else {
                    // The preview intent gets the file name as displayed, so it is the decoded
                    // name when decoding succeeded.
                    it.context.startActivity(filePreviewIntent(it.context, url, itemView.text_file_name.text.toString(), roomId, data.messageId))
                }
            } catch (e: Exception) {
                // An exception in the steps above, such as the extension substring failing, still
                // opens the preview with the same URL, name, room and message.
                it.context.startActivity(filePreviewIntent(it.context, getUtf8Url(data), itemView.text_file_name.text.toString(), roomId, data.messageId))
            }
        }
        itemView.image_avatar_receiver.setOnClickListener {
            // The avatar tap does nothing when the sender or its id is null; otherwise it builds a
            // SendUserModel from id, name and username.
            data.message.sender?.id?.let { id ->
                val user = SendUserModel().apply {
                    userId = id
                    name = data.message.sender?.name
                    username = data.message.sender?.username
                }
                avatarListener.invoke(user)
            }
        }
    }

    /**
     * Decodes titleLink once, then re-encodes it once and restores the URL separators. For
     * example, "a b.pdf?rc_uid=1" encodes to "a+b.pdf%3Frc_uid%3D1" and comes back as
     * "a%20b.pdf?rc_uid=1".
     */
    internal fun getUtf8Url(data: AttachmentUiModel): String {
        var utf8Url: String
        // Decoding first keeps a link that is already percent-encoded from being encoded a second
        // time.
        var millisecond: String? = URLDecoder.decode(data.titleLink, "utf-8")
        utf8Url = URLEncoder.encode(millisecond, "utf-8")
        // URLEncoder会将所有符号转义，请自行替换回编码前的符号
        utf8Url = utf8Url.replace("\\+".toRegex(), "%20")
        // Only ":", "/", "?", "=" and "&" are restored; every other encoded character stays
        // encoded.
        utf8Url = utf8Url.replace("%3A".toRegex(), ":")
        utf8Url = utf8Url.replace("%2F".toRegex(), "/")
        utf8Url = utf8Url.replace("%3F".toRegex(), "?")
        utf8Url = utf8Url.replace("%3D".toRegex(), "=")
        utf8Url = utf8Url.replace("%26".toRegex(), "&")
        return utf8Url
    }

    override fun layout(): Int = R.layout.item_provider_history_file_message
}
