/*
 * Binds one file-attachment row in a chat room list and wires every tap on it. convert clears the
 * avatar and name views, shows the side that kzType picks, then hands off to bindFile. bindFile
 * sets the file name and type icon, the upload progress and failure state, and the selection
 * checkbox. It also attaches listeners for preview, retry, the long-press action popup and avatar
 * taps. Retries share UploadMessageList.messageList with other code, and other screens are reached
 * through EventBus posts, the adapter's OnActionSelected callback and avatarListener.
 */
package chat.rocket.android.chatroom.provider

import android.net.Uri
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import chat.rocket.android.R
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.chatroom.adapter.RefactoringChatRoomAdapter
import chat.rocket.android.chatroom.domain.UploadMessageList
import chat.rocket.android.chatroom.ui.filePreviewIntent
import chat.rocket.android.chatroom.uimodel.AttachmentUiModel
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatroom.uimodel.SendUserModel
import chat.rocket.android.chatrooms.ui.AddAtMessage
import chat.rocket.android.chatrooms.ui.CloseSoftKeyBoard
import chat.rocket.android.chatrooms.ui.ReUploadFile
import chat.rocket.android.chatrooms.ui.SingleItemRepeat
import chat.rocket.android.player.NewPlayerActivity
import chat.rocket.android.util.DoubleClick
import chat.rocket.android.util.FileUtil
import chat.rocket.android.util.OnDoubleClickListener
import chat.rocket.android.util.extensions.getFile
import chat.rocket.android.widget.ChatAttachPopup
import chat.rocket.android.widget.iosdialog.AlertDialogIOS
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.lxj.xpopup.XPopup
import kotlinx.android.synthetic.main.item_provider_file_message.view.*
import org.greenrobot.eventbus.EventBus
import timber.log.Timber
import java.net.URLDecoder
import java.net.URLEncoder

/**
 * hasPermission is only passed on to ChatAttachPopup. isSeeFilePermission both shows the limit
 * notice and blocks opening the file.
 */
class FileMessageProvider(
        val actionSelectListener: RefactoringChatRoomAdapter.OnActionSelected,
        val analyticsManager: AnalyticsManager,
        private val avatarListener: ((SendUserModel) -> Unit),
        val roomType: String,
        val roomName: String,
        val roomId: String,
        val hasPermission: Boolean,
        val isSeeFilePermission: Boolean
) : BaseItemProvider<AttachmentUiModel, BaseViewHolder>() {
    /**
     * The adapter routes rows whose view type is FILE_MESSAGE to this provider.
     */
    override fun viewType(): Int {
        return BaseUiModel.ViewType.FILE_MESSAGE.viewType
    }

    override fun layout(): Int {
        return R.layout.item_provider_file_message
    }

    /**
     * A tap anywhere on the row asks for the soft keyboard to close, but only when both holder and
     * data are present.
     */
    override fun onClick(helper: BaseViewHolder?, data: AttachmentUiModel?, position: Int) {
        super.onClick(helper, data, position)
        helper ?: return
        data ?: return
        EventBus.getDefault().post(CloseSoftKeyBoard(1))
    }

    /**
     * Long presses on the file box are handled by the listener set in bindFile, not here.
     */
    override fun onLongClick(
            helper: BaseViewHolder?,
            data: AttachmentUiModel?,
            position: Int
    ): Boolean {
        return super.onLongClick(helper, data, position)
    }

    /**
     * Rows are recycled, so every bind sets each visibility again instead of relying on what the
     * view showed before.
     */
    override fun convert(helper: BaseViewHolder?, data: AttachmentUiModel?, position: Int) {
        helper ?: return
        data ?: return
        helper.itemView.day.text = data.currentDayMarkerText
        helper.itemView.day_marker_layout.visibility = if (data.showDayMarker) {
            VISIBLE
        } else {
            GONE
        }

        // Both avatars and the name start hidden, so switching a recycled row between sides leaves
        // no stale view showing.
        helper.itemView.text_name_receive.visibility = View.GONE
        helper.itemView.image_avatar_receiver.visibility = View.INVISIBLE
        helper.itemView.image_avatar_sender.visibility = View.INVISIBLE

        // When kzType is "1", only the sender avatar is shown. Any other value shows the receiver
        // avatar and name, with fname preferred over name.
        if (data.kzType == "1") {
            helper.itemView.image_avatar_sender.visibility = View.VISIBLE
            helper.itemView.image_avatar_sender.setImageURI(data.avatar)
        } else {
            helper.itemView.image_avatar_receiver.visibility = View.VISIBLE
            helper.itemView.text_name_receive.text = data.preview?.sender?.fname
                    ?: data.preview?.sender?.name

            // The sender's name is hidden when roomType is "d" and shown in every other room type.
            helper.itemView.text_name_receive.visibility =
                    if (roomType != "d") {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
            helper.itemView.image_avatar_receiver.setImageURI(
                    data.avatar
            )
        }

        bindFile(helper.itemView, data)
    }

    /**
     * Listeners are set again on each bind, so their lambdas always capture the data of the
     * current row.
     */
    private fun bindFile(itemView: View, data: AttachmentUiModel) {
        // The file bubble lines up with the avatar side that convert chose.
        if (data.kzType == "1") {
            itemView.ll_file.gravity = Gravity.RIGHT
        } else {
            itemView.ll_file.gravity = Gravity.LEFT
        }

        itemView.rl_file.visibility = View.VISIBLE

        // Without isSeeFilePermission the limit notice shows, and the click listener below refuses
        // to open the file.
        if (!isSeeFilePermission) {
            itemView.tv_file_limit.visibility = View.VISIBLE
        } else {
            itemView.tv_file_limit.visibility = View.GONE
        }

        // Decoding the URL, or taking the substring when "?rc_uid" is absent (indexOf gives -1, so
        // substring throws), lands in the catch below.
        try {
            itemView.text_file_name.text =
                    URLDecoder.decode(data.title.toString())
            val url = getUtf8Url(data)
            // the extension sits between the last '.' and the "?rc_uid" query
            val fileType = ((url.substring(
                    (url.lastIndexOf(
                            "."
                    ) + 1
                    ), url.indexOf(
                    "?rc_uid"
            )
                    )))
            val iconRes = when (fileType) {
                "doc", "dot", "txt", "docx" -> R.mipmap.icon_word_tip
                "ppt", "pptx" -> R.mipmap.icon_ppt_tip
                "xls", "xla", "xlsx" -> R.mipmap.icon_excel_tip
                "pdf" -> R.mipmap.icon_pdf_tip
                else -> R.mipmap.icon_other_tip
            }

            Glide.with(itemView.context).load(iconRes).into(itemView.iv_file_type)
        } catch (e: Exception) {
            // As a fallback, the raw undecoded title and the generic icon are shown.
            itemView.text_file_name.text = data.title.toString()
            Glide.with(itemView.context).load(R.mipmap.icon_other_tip).into(itemView.iv_file_type)
        }

        // The progress ring and shadow appear only for an upload that is running locally.
        itemView.circleProgress_file.visibility = if (data.isLocalUpload) {
            VISIBLE
        } else {
            GONE
        }
        itemView.shadow_file.visibility = if (data.isLocalUpload) {
            VISIBLE
        } else {
            GONE
        }
        if (data.isLocalUpload) {
            Timber.e("当前进度条: ${data.id}...${data.uploadProgress}")
            itemView.circleProgress_file.setProgress(data.uploadProgress)
        }
        // This runs after the shadow is set from isLocalUpload, so it overrides it. A null result,
        // such as when attachments is null, leaves the earlier state in place.
        when (data.message.attachments?.get(0)?.isUploading()) {
            1 -> {
                itemView.iv_file_upload_fail.visibility = View.GONE
                itemView.shadow_file.visibility = GONE
            }
            0 -> {
                // With status 0, the fail icon stays hidden once this message id has been queued
                // for re-upload by the retry handler below.
                if (!UploadMessageList.messageList.contains(data.messageId)) {
                    itemView.iv_file_upload_fail.visibility = VISIBLE
                } else {
                    itemView.iv_file_upload_fail.visibility = GONE
                }
                itemView.shadow_file.visibility = VISIBLE
            }
            2 -> {
                itemView.iv_file_upload_fail.visibility = VISIBLE
                itemView.shadow_file.visibility = VISIBLE
            }
            else -> {
            }
        }

        // The checkbox and the tap overlay show only when isShowSelectButton is true. A null value
        // counts as false.
        itemView.layout_checkBox.visibility =
                if (data.message.isShowSelectButton == true) View.VISIBLE else View.GONE
        itemView.checkBox.isChecked = (data.message.isSelected == true)
        itemView.view_select.visibility =
                if (data.message.isShowSelectButton != true) View.GONE else View.VISIBLE
        // The overlay flips the box and writes the new state back to the message, so the choice
        // survives rebinding.
        itemView.view_select.setOnClickListener {
            itemView.checkBox.isChecked = !itemView.checkBox.isChecked
            data.message.isSelected = itemView.checkBox.isChecked


        }

        // Only a single tap on the fail icon retries. The double-tap handler is empty.
        DoubleClick.registerDoubleClickListener(
                itemView.iv_file_upload_fail,
                object : OnDoubleClickListener {
                    override fun OnSingleClick(v: View?) {
                        // The retry expects the local copy at the cache path plus "/" plus the
                        // title, decoded once.
                        val uri = Uri.parse(
                                Uri.decode(
                                        FileUtil.getCachePath(
                                                itemView.context
                                        ) + "/" + data.title
                                )
                        )
                        // check throws IllegalStateException when the file is missing. Any
                        // exception, including one from getFile, shows the dialog and stops the
                        // retry.
                        try {
                            val file = uri.getFile(itemView.context)
                            check(FileUtil.isFileExists(file))
                        } catch (e: Exception) {
                            val alertDialogBuilder = AlertDialogIOS(itemView.context).builder().setTitle(
                                    itemView.context?.getString(
                                            R.string.dialog_title_tips
                                    )
                            ).setMsg(
                                    "文件已被删除，无法发送"
                            ).setPositiveButton(itemView.context?.getString(R.string.dialog_msg_determine)) {
                            }
                            alertDialogBuilder.show()
                            return
                        }
                        // The id is added before posting so a rebind during the upload keeps the
                        // fail icon hidden (see the status 0 branch). The title is decoded for the
                        // event.
                        itemView.iv_file_upload_fail.visibility = GONE
                        UploadMessageList.messageList.add(data.messageId)
                        EventBus.getDefault().post(
                                ReUploadFile(
                                        data.messageId,
                                        uri,
                                        URLDecoder.decode(data.title.toString())
                                )
                        )
                    }

                    override fun OnDoubleClick(v: View?) {
                    }
                }
        )

        // Opening the file needs upload status 1 and isSeeFilePermission. Otherwise the tap does
        // nothing.
        itemView.rl_file.setOnClickListener {
            try {
                if (data.message.attachments?.get(0)?.isUploading() != 1) return@setOnClickListener
                if (!isSeeFilePermission) return@setOnClickListener
                val url = getUtf8Url(data)
                Timber.e(
                        "文件预览Url:  ${data.titleLink}   $url"
                )
                val fileType = ((url.substring(
                        (url.lastIndexOf(
                                "."
                        ) + 1
                        ), url.indexOf(
                        "?rc_uid"
                )
                        )))
                // Only an exact "mp4" extension goes to the in-app player. Every other type opens
                // the preview screen with the name as shown on screen.
                if (fileType == "mp4") {
                    NewPlayerActivity.play(
                            itemView.text_file_name.context,
                            url,
                            data.messageId
                    )
                } else {
                    it.context.startActivity(
                            filePreviewIntent(
                                    it.context,
                                    url,
                                    itemView.text_file_name.text.toString(),
                                    roomId,
                                    data.messageId
                            )
                    )
                }
            } catch (e: Exception) {
                // If anything above throws, such as an extension parse with no "?rc_uid", the file
                // is still opened through the preview screen. This path skips the player.
                it.context.startActivity(
                        filePreviewIntent(
                                it.context,
                                getUtf8Url(data),
                                itemView.text_file_name.text.toString(),
                                roomId,
                                data.messageId
                        )
                )
            }
        }
        // The popup reports a position: 1 quotes, 2 posts a repeat event, 3 deletes, 4 stars.
        // Quote, delete and star are also logged to analytics.
        itemView.rl_file.setOnLongClickListener {
            // The cast assumes the view context is a ContextThemeWrapper. Its base context is what
            // the popup is built with.
            val timer = ChatAttachPopup((it.context as ContextThemeWrapper).baseContext, data,
                    object : ChatAttachPopup.PopItemClickListener {
                        override fun result(position: Int) {
                            when (position) {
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

            // The popup is anchored to the pressed file box and is destroyed when dismissed.
            // Returning true consumes the long press, so the row's own long-click does not run.
            XPopup.Builder((mContext as ContextThemeWrapper).baseContext)
                    .isDestroyOnDismiss(true)
                    .isCenterHorizontal(false) // 是否与目标水平居中对齐
                    .atView(it)
                    .isViewMode(true)
                    .hasShadowBg(false)
                    .asCustom(timer).show()
            return@setOnLongClickListener true

        }



        // Nothing happens without a sender id. Otherwise the id, name and username are handed to
        // avatarListener.
        itemView.image_avatar_receiver.setOnClickListener {
            val id = data.message.sender?.id ?: return@setOnClickListener
            val sendUserModel = SendUserModel()
            sendUserModel.userId = id
            sendUserModel.name = data.message.sender?.name
            sendUserModel.username = data.message.sender?.username
            avatarListener.invoke(sendUserModel)
        }

        // Outside "d" rooms, this posts an @mention built from fname, falling back to username,
        // cut at the first "(". For example, "Ann(Sales)" becomes "@Ann " with a trailing space.
        itemView.image_avatar_receiver.setOnLongClickListener {
            if (roomType != "d") {
                EventBus.getDefault().post(
                        AddAtMessage(
                                "@${
                                    (data.message.sender?.fname ?: data.message.sender?.username
                                    ?: "").split(
                                            "("
                                    )[0]
                                } "
                        )
                )
            }
            return@setOnLongClickListener true
        }
    }

    /**
     * Decodes once so a link that was percent-encoded once comes back to plain text, then
     * encodes once. URLEncoder turns spaces into '+', so '+' is swapped for %20, and the
     * separators are put back so the URL keeps its scheme, path and query. Example: "a%20b"
     * decodes to "a b", and encodes to "a+b", which becomes "a%20b". A literal '+'
     * in the link is decoded to a space and so also ends up as %20.
     */
    fun getUtf8Url(data: AttachmentUiModel): String {
        // Only these five separators are restored, so other reserved characters such as '#' stay
        // percent-encoded. A malformed '%' sequence makes URLDecoder.decode throw to the caller.
        return URLEncoder.encode(
                URLDecoder.decode(
                        data.titleLink,
                        "utf-8"
                ),
                "utf-8"
        ).replace(Regex("\\+"), "%20").replace(Regex("%3A"), ":").replace(Regex("%2F"), "/")
                .replace(Regex("%3F"), "?").replace(Regex("%3D"), "=").replace(Regex("%26"), "&")
    }
}
