/*
 * Binds chat rows that show an image attachment inside a multi-type adapter. convert fills the day
 * marker, sender name and avatar and the selection checkbox, then hands off to bindImage.
 * bindImage sizes the picture through setViewSize, loads it with a Fresco controller whose
 * listener switches the loading and error overlays, and shows upload progress or failure. It also
 * wires tap, long-press menu, retry, selection and avatar handlers. The tap timestamps and ratio
 * are provider fields shared by every row, and outgoing actions go either to the action listener
 * or to EventBus as posted events.
 */
package chat.rocket.android.chatroom.provider

import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import chat.rocket.android.R
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.chatroom.adapter.RefactoringChatRoomAdapter
import chat.rocket.android.chatroom.callback.OnClickPicListener
import chat.rocket.android.chatroom.domain.UploadMessageList
import chat.rocket.android.chatroom.uimodel.AttachmentUiModel
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatroom.uimodel.SendUserModel
import chat.rocket.android.chatrooms.ui.AddAtMessage
import chat.rocket.android.chatrooms.ui.CloseSoftKeyBoard
import chat.rocket.android.chatrooms.ui.ReUploadFile
import chat.rocket.android.chatrooms.ui.SingleItemRepeat
import chat.rocket.android.util.DisplayUtil
import chat.rocket.android.util.DoubleClick
import chat.rocket.android.util.FileUtil
import chat.rocket.android.util.OnDoubleClickListener
import chat.rocket.android.util.extensions.getFile
import chat.rocket.android.widget.ChatAttachPopup
import chat.rocket.android.widget.CircularProgressView
import chat.rocket.android.widget.iosdialog.AlertDialogIOS
import chat.rocket.core.model.attachment.Attachment
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.lxj.xpopup.XPopup
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import org.greenrobot.eventbus.EventBus
import timber.log.Timber

/**
 * One instance serves every image row of the adapter, so its mutable fields are shared by all
 * bound rows rather than kept per message.
 */
class ImageMessageProvider constructor(
        var onClickPicListener: OnClickPicListener,
        private val actionSelectListener: RefactoringChatRoomAdapter.OnActionSelected,
        private val analyticsManager: AnalyticsManager,
        private val avatarListener: (SendUserModel) -> Unit,
        private val roomType: String,
        private val roomName: String,
        private val roomId: String,
        private val hasPermission: Boolean,
        private val isShowImage: Boolean
) : BaseItemProvider<AttachmentUiModel, BaseViewHolder>() {

    /**
     * Time of the last ACTION_DOWN on any image, read on ACTION_UP to tell a short tap from a long
     * press.
     */
    private var lastClickTime: Long = 0
    /**
     * Time at which a picture was last opened by a tap; a new tap only opens a picture when more
     * than 500 ms have passed since then.
     */
    private var lastUpTime: Long = 0


    private var widthS: Int = 0
    /**
     * Pixel limits for the attachment view, converted from dp once when the provider is built;
     * setViewSize picks among them by the image's aspect.
     */
    private val tooLargeWidth = DisplayUtil.dp2px(230f);

    private val tooLargeHeight = DisplayUtil.dp2px(200f);

    private val normalWidth = DisplayUtil.dp2px(180f);

    private val normalHeight = DisplayUtil.dp2px(180f);

    /**
     * Used when the reported width equals the height.
     */
    private val squareSize = DisplayUtil.dp2px(150f);

    /**
     * Fallback box used when a dimension is missing or zero.
     */
    private val gifSize = DisplayUtil.dp2px(120f);

    /**
     * Lower bound for the short side of a very wide or very tall image, so it never collapses to a
     * sliver.
     */
    private val minSize = DisplayUtil.dp2px(50f);

    /**
     * Long side divided by short side, rounded to two decimals; only meaningful during a
     * setViewSize call, which resets it to 1.0 before returning.
     */
    private var ratio = 1.0;

    override fun viewType(): Int = BaseUiModel.ViewType.IMAGE_MESSAGE.viewType

    override fun layout(): Int = R.layout.item_provider_image_message

    override fun onClick(helper: BaseViewHolder?, data: AttachmentUiModel?, position: Int) {
        super.onClick(helper, data, position)
        if (helper == null || data == null) {
            return
        }
        // Any click on the row asks listeners to hide the soft keyboard; null holder or data
        // returns before posting.
        EventBus.getDefault().post(CloseSoftKeyBoard(1))
    }

    override fun onLongClick(helper: BaseViewHolder?, data: AttachmentUiModel?, position: Int): Boolean {
        return super.onLongClick(helper, data, position)

    }

    /**
     * Views are recycled, so every visibility is set explicitly on each bind, including the hidden
     * state, to avoid showing a previous message's state.
     */
    override fun convert(helper: BaseViewHolder?, data: AttachmentUiModel?, position: Int) {
        if (helper == null || data == null) {
            return
        }

        with(helper.itemView) {
            findViewById<TextView>(R.id.day).text = data.currentDayMarkerText
            findViewById<LinearLayout>(R.id.day_marker_layout).visibility = if (data.showDayMarker) VISIBLE else GONE

            findViewById<TextView>(R.id.text_name_receive).visibility = GONE
            findViewById<SimpleDraweeView>(R.id.image_avatar_receiver).visibility = INVISIBLE
            findViewById<SimpleDraweeView>(R.id.image_avatar_sender).visibility = INVISIBLE

            // A kzType of "1" is drawn on the sending side with the sender avatar; every other
            // value is drawn on the receiving side.
            if (data.kzType == "1") {
                findViewById<SimpleDraweeView>(R.id.image_avatar_sender).visibility = VISIBLE
                findViewById<SimpleDraweeView>(R.id.image_avatar_sender).setImageURI(data.avatar)
            } else {
                findViewById<SimpleDraweeView>(R.id.image_avatar_receiver).visibility = VISIBLE
                // Prefers the preview sender's fname and falls back to name; both may be null,
                // leaving the text null.
                findViewById<TextView>(R.id.text_name_receive).text = data.preview?.sender?.fname
                        ?: data.preview?.sender?.name
                // Rooms of type "d" hide the sender name; other room types show it.
                findViewById<TextView>(R.id.text_name_receive).visibility = if (roomType == "d") GONE else VISIBLE
                findViewById<SimpleDraweeView>(R.id.image_avatar_receiver).setImageURI(data.avatar)
            }

            // A null isShowSelectButton or isSelected counts as false.
            findViewById<View>(R.id.layout_checkBox).visibility = if (data.message.isShowSelectButton ?: false) VISIBLE else GONE
            findViewById<CheckBox>(R.id.checkBox).isChecked = data.message.isSelected ?: false
            findViewById<View>(R.id.view_select).visibility = if (data.message.isShowSelectButton ?: false) VISIBLE else GONE

            bindImage(this, data, position)
        }
    }


    /**
     * Order matters: the view is sized before the Fresco controller is built, and the handlers are
     * registered after it, capturing this row's data and position.
     */
    private fun bindImage(itemView: View, data: AttachmentUiModel, position: Int) {

        itemView.findViewById<SimpleDraweeView>(R.id.image_attachment).tag = null
        if (data.kzType == "1") {
            itemView.findViewById<LinearLayout>(R.id.ll_image).gravity = Gravity.RIGHT
        } else {
            itemView.findViewById<LinearLayout>(R.id.ll_image).gravity = Gravity.LEFT
        }
        // The limit notice is shown exactly when images are not to be shown; taps on the picture
        // are then swallowed in the touch handler.
        itemView.findViewById<TextView>(R.id.tv_image_limit).visibility = if (isShowImage) View.GONE else View.VISIBLE

        // One rotation animation per bind is captured by the listener below and started on submit,
        // so each row spins its own loading indicator.
        val animation = AnimationUtils.loadAnimation(itemView.context, R.anim.rotate_anim_loading)
        //LinearInterpolator为匀速效果
        val interpolator = LinearInterpolator()
        animation.interpolator = interpolator


        setViewSize(itemView, data)

        val draweeController = Fresco.newDraweeControllerBuilder()
        if (data.imageUrl.orEmpty().startsWith("/storage/emulated/")) {
            val imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse("file://" + data.imageUrl!!))
                    .build()
            itemView.findViewById<SimpleDraweeView>(R.id.image_attachment).tag = "file://" + data.imageUrl!!

            draweeController.setImageRequest(imageRequest)
        } else {
            val imageRequest = ImageRequestBuilder
                    .newBuilderWithSource(Uri.parse(data.imageUrl.orEmpty()))
                    .setLocalThumbnailPreviewsEnabled(true)
                    .build()
            itemView.findViewById<SimpleDraweeView>(R.id.image_attachment).tag = Uri.parse(data.imageUrl.orEmpty())
            draweeController.setImageRequest(imageRequest)
        }

        Timber.e("图片地址: ${data.imageUrl}")

        // Drives the overlays from the request lifecycle: submit shows the spinner and hides the
        // error icon, a final image or release hides the spinner, and failure swaps the spinner
        // for the error icon.
        val controllerListener = object : BaseControllerListener<ImageInfo>() {
            override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                super.onFinalImageSet(id, imageInfo, animatable)
                itemView.findViewById<ImageView>(R.id.iv_loading_img).clearAnimation()
                itemView.findViewById<RelativeLayout>(R.id.iv_loading).visibility = View.GONE
            }

            override fun onRelease(id: String?) {
                super.onRelease(id)
                itemView.findViewById<ImageView>(R.id.iv_loading_img).clearAnimation()
                itemView.findViewById<RelativeLayout>(R.id.iv_loading).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.iv_error_image).visibility = View.GONE
            }

            override fun onSubmit(id: String?, callerContext: Any?) {
                super.onSubmit(id, callerContext)
                itemView.findViewById<RelativeLayout>(R.id.iv_loading).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_loading_img).startAnimation(animation)
                itemView.findViewById<ImageView>(R.id.iv_error_image).visibility = View.GONE
            }

            override fun onFailure(id: String?, throwable: Throwable?) {
                super.onFailure(id, throwable)
                itemView.findViewById<ImageView>(R.id.iv_loading_img).clearAnimation()
                itemView.findViewById<RelativeLayout>(R.id.iv_loading).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.iv_error_image).visibility = View.VISIBLE
            }
        }

        itemView.isDrawingCacheEnabled = true


        //设置监听器

        draweeController.controllerListener = controllerListener
        draweeController.setAutoPlayAnimations(true) //自动播放gif动画
        // Passing the current controller as the old one lets Fresco reuse it on a recycled view.
        draweeController.oldController = itemView.findViewById<SimpleDraweeView>(R.id.image_attachment).controller
        itemView.findViewById<SimpleDraweeView>(R.id.image_attachment).controller = draweeController.build()





        // Progress ring and shadow appear only for local uploads; the shadow may still be switched
        // on again by the upload state below.
        itemView.findViewById<CircularProgressView>(R.id.circleProgress_image).visibility = if (data.isLocalUpload) VISIBLE else GONE
        itemView.findViewById<View>(R.id.shadow_image).visibility = if (data.isLocalUpload) VISIBLE else GONE
        if (data.isLocalUpload) {
            Timber.e("当前进度条: ${data.id}...${data.uploadProgress}")
            itemView.findViewById<CircularProgressView>(R.id.circleProgress_image).setProgress(data.uploadProgress)
        }

        //上传状态 1 上传成功 2 上传失败
        val uploadFlag = data.message.attachments?.get(0)?.isUploading
        when (uploadFlag) {
            0 -> {
                // For state 0 the fail icon is hidden while the message id is already queued for
                // re-upload, so a retry in progress does not look failed.
                itemView.findViewById<ImageView>(R.id.iv_image_upload_fail).visibility = if (UploadMessageList.messageList.contains(data.messageId)) GONE else VISIBLE
                itemView.findViewById<View>(R.id.shadow_image).visibility = VISIBLE
            }
            1 -> {
                itemView.findViewById<ImageView>(R.id.iv_image_upload_fail).visibility = GONE
                itemView.findViewById<View>(R.id.shadow_image).visibility = GONE
            }
            2 -> {
                itemView.findViewById<ImageView>(R.id.iv_image_upload_fail).visibility = VISIBLE
                itemView.findViewById<View>(R.id.shadow_image).visibility = VISIBLE
            }
            else -> {

            }
        }
        Timber.e("iv_image_upload_fail:${itemView.findViewById<ImageView>(R.id.iv_image_upload_fail).visibility == VISIBLE}  ${UploadMessageList.messageList}")
        // A single tap on the fail icon retries the upload; double taps do nothing.
        DoubleClick.registerDoubleClickListener(itemView.findViewById<ImageView>(R.id.iv_image_upload_fail), object : OnDoubleClickListener {
            override fun OnDoubleClick(v: View) {}
            override fun OnSingleClick(v: View) {

                val url = data.imageUrl
                val uri = url?.let { Uri.parse(it) }
                // A null URL shows the deleted-image dialog and stops before queuing anything.
                try {
                    if (uri == null) {
                        AlertDialogIOS(itemView.context).builder()
                                .setTitle(itemView.context?.getString(R.string.dialog_title_tips))
                                .setMsg("图片已被删除，无法发送")
                                .setPositiveButton(itemView.context?.getString(R.string.dialog_msg_determine)) { }
                                .show()
                        return
                    }
                    // Only a null URL, a missing file or an exception while resolving the file
                    // shows the "deleted" dialog and stops the retry.
                    uri.getFile(itemView.context)?.let { check(FileUtil.isFileExists(it)) }
                } catch (e: Exception) {
                    AlertDialogIOS(itemView.context).builder()
                            .setTitle(itemView.context?.getString(R.string.dialog_title_tips))
                            .setMsg("图片已被删除，无法发送")
                            .setPositiveButton(itemView.context?.getString(R.string.dialog_msg_determine)) { }
                            .show()
                    return
                }

                // The id is recorded in the shared list before the event is posted, so a rebind
                // during the upload keeps the fail icon hidden for state 0.
                itemView.findViewById<ImageView>(R.id.iv_image_upload_fail).visibility = GONE
                UploadMessageList.messageList.add(data.messageId)
                // uri cannot be null here, because the null case returned earlier.
                EventBus.getDefault().post(ReUploadFile(data.messageId, uri!!, ""))
            }
        })

        // Opening is done on ACTION_UP rather than through a click listener so it can be combined
        // with the long-press menu; returning false lets the long click still fire.
        itemView.findViewById<SimpleDraweeView>(R.id.image_attachment).setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(view: View?, event: MotionEvent?): Boolean {

                val action = event!!.action
                if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_DOWN) {
                    if (action == MotionEvent.ACTION_UP) {
                        // A short tap opens the picture; a long press exceeds the time limit
                        if (System.currentTimeMillis() - lastClickTime < 500 && System.currentTimeMillis() - lastUpTime > 500) {
                            // With images disabled the tap is consumed and nothing opens.
                            if (!isShowImage) return true

                            Timber.d("SSIVListener click $position ${data.imageUrl}")
                            onClickPicListener?.onClickPic(itemView.findViewById<SimpleDraweeView>(R.id.image_attachment), data.messageId)
                            lastUpTime = System.currentTimeMillis()
                        }
                    } else if (action == MotionEvent.ACTION_DOWN) {
                        lastClickTime = System.currentTimeMillis()
                    }
                    return false
                }
                return false
            }

        })
        // The overlay toggles the checkbox and writes the result into the message, so the
        // selection survives rebinding.
        itemView.findViewById<View>(R.id.view_select).setOnClickListener {
            itemView.findViewById<CheckBox>(R.id.checkBox).isChecked = !itemView.findViewById<CheckBox>(R.id.checkBox).isChecked
            data.message.isSelected = itemView.findViewById<CheckBox>(R.id.checkBox).isChecked
        }
        // An empty click listener makes the shadow consume taps so they never reach the image
        // beneath it.
        itemView.findViewById<View>(R.id.shadow_image).setOnClickListener { }

        // Builds a ChatAttachPopup anchored at the image; its result index selects quote, repeat,
        // delete or star, and index 0 does nothing here.
        itemView.findViewById<SimpleDraweeView>(R.id.image_attachment).setOnLongClickListener(object : View.OnLongClickListener {
            override fun onLongClick(view: View): Boolean {
                val listener = object : ChatAttachPopup.PopItemClickListener {
                    override fun result(position: Int) {
                        when (position) {
                            0 -> {
                            }
                            1 -> {
                                // Quotes with false as the last argument; each action that goes
                                // through the action listener also logs its own analytics event.
                                actionSelectListener.citeMessage(roomName, roomType, data.messageId, false)
                                analyticsManager.logMessageActionQuote()
                            }
                            2 -> {
                                EventBus.getDefault().post(SingleItemRepeat(data.messageId))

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
                }
                // The popup is given the base context unwrapped from the view's theme wrapper; the
                // cast throws if the context is not a ContextThemeWrapper.
                val popMenu = ChatAttachPopup(
                        (view.context as ContextThemeWrapper).baseContext, data as BaseUiModel<Attachment>, listener, hasPermission)
                // XPopup is built on the adapter's context, unwrapped the same way.
                val context = (mContext as ContextThemeWrapper).baseContext

                // 长按点击
                XPopup.Builder(context)
                        .isDestroyOnDismiss(true) //对于只使用一次的弹窗，推荐设置这个
                        .isCenterHorizontal(false)
                        .atView(view)
                        .isViewMode(true)
                        .hasShadowBg(false)
                        .asCustom(popMenu)
                        .show()
                return true

            }
        })
        // Tapping the receiver avatar reports the sender's id, name and username; without a sender
        // id the tap does nothing.
        itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_receiver).setOnClickListener {
            val id = data.message.sender?.id
            if (id != null) {
                val receiver = SendUserModel().apply {
                    this.userId = id
                    this.name = data.message.sender?.name
                    this.username = data.message.sender?.username
                }
                avatarListener(receiver)
            }
        }

        // Long-pressing the avatar inserts an @mention, except in rooms of type "d", where the
        // press is still consumed.
        itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_receiver).setOnLongClickListener { v ->
            if (roomType == "d") {
                return@setOnLongClickListener true
            }
            // Prefers fname, then username, then the empty string, which gives a bare "@ "
            // mention.
            var name = data.message.sender?.fname ?: data.message.sender?.username ?: ""
            // Only the text before the first "(" is kept, e.g. "abc(x)" becomes "@abc ".
            EventBus.getDefault().post(AddAtMessage("@" + name.split("(")[0] + " "))
            return@setOnLongClickListener true
        }

    }

    /**
     * Sets the attachment view's width and height from the reported image dimensions, keeping the
     * aspect but clamping to the fixed boxes.
     */
    private fun setViewSize(itemView: View, data: AttachmentUiModel) {
        try {
            val imageAttachmentLayoutParams = itemView.findViewById<SimpleDraweeView>(R.id.image_attachment).layoutParams
            val width: Int = data.image_dimensions?.width ?: 0
            val height: Int = data.image_dimensions?.height ?: 0
            // Landscape case; both dimensions must be non-zero to avoid dividing by zero.
            if (width > height && width != 0 && height != 0) {
                // The ratio is formatted with US symbols so the decimal point parses back, e.g.
                // 400x300 gives "1.33" and then 1.33.
                ratio = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US)).format(width.toDouble() / height.toDouble()).toDouble()
                // This is integer division, so the branch needs width of at least three times the
                // height, e.g. 1200x400 gives 3 and uses the wide box, while 900x400 gives 2 and
                // does not.
                if (width / height > 2) {
                    if ((tooLargeWidth / ratio).toInt() < minSize) {
                        imageAttachmentLayoutParams.height = minSize
                    } else {
                        imageAttachmentLayoutParams.height = (tooLargeWidth / ratio).toInt()
                    }

                    imageAttachmentLayoutParams.width = tooLargeWidth
                } else {
                    imageAttachmentLayoutParams.width = normalWidth
                    // Example: 400x300 makes the view normalWidth wide and normalWidth / 1.33
                    // high.
                    imageAttachmentLayoutParams.height = (normalWidth / ratio).toInt()
                }
            } else if (width < height && width != 0 && height != 0) {
                ratio = DecimalFormat("#.00", DecimalFormatSymbols(Locale.US)).format(height.toDouble() / width.toDouble()).toDouble()
                // Again integer division, so only images at least three times taller than wide use
                // the tall box, and their width is kept at or above minSize.
                if (height / width > 2) {
                    if ((tooLargeHeight / ratio).toInt() < minSize) {
                        imageAttachmentLayoutParams.width = minSize
                    } else {
                        imageAttachmentLayoutParams.width = (tooLargeHeight / ratio).toInt()
                    }

                    imageAttachmentLayoutParams.height = tooLargeHeight
                } else {
                    // Example: 300x600 gives ratio 2.00, so the view is normalHeight / 2 wide and
                    // normalHeight high.
                    imageAttachmentLayoutParams.width = (normalHeight / ratio).toInt()
                    imageAttachmentLayoutParams.height = normalHeight
                }
            } else if (height == width && width != 0) {
                imageAttachmentLayoutParams.width = squareSize
                imageAttachmentLayoutParams.height = squareSize
            } else {
                imageAttachmentLayoutParams.width = gifSize
                imageAttachmentLayoutParams.height = gifSize
            }

            Timber.d("setViewSize $width  $height  $ratio")
        } catch (e: Exception) {
        }
        // Runs after every call, so a computed ratio never carries over to the next row.
        ratio = 1.0
    }

}
