/*
 * Renders image-message rows in a chat history list and supplies their layout and view type.
 * convert fills the sender name, avatar and day marker, then bindImage sizes the image view
 * through setViewSize and loads the image with a Fresco controller. A controller listener switches
 * the loading and error overlays as the load moves on. Tapping the image opens a full-screen
 * XPopup viewer, and tapping the avatar passes the sender to avatarListener. The ratio field is
 * scratch space that only setViewSize writes, and it is reset after each call.
 */
package chat.rocket.android.chatroom.recordsProvider

import android.graphics.Color
import android.graphics.drawable.Animatable
import android.net.Uri
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import chat.rocket.android.R
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.chatroom.adapter.HistoryRecordsAdapter
import chat.rocket.android.chatroom.callback.OnClickPicListener
import chat.rocket.android.chatroom.uimodel.AttachmentUiModel
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatroom.uimodel.SendUserModel
import chat.rocket.android.chatrooms.ui.CloseSoftKeyBoard
import chat.rocket.android.directory.util.OnSingleClickListener
import chat.rocket.android.util.DisplayUtil

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.ControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.facebook.imagepipeline.request.ImageRequestBuilder
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.ImageViewerPopupView
import com.lxj.xpopup.interfaces.OnClickOriginImageListener
import com.lxj.xpopup.interfaces.OnImageRepeatListener
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener
import com.lxj.xpopup.interfaces.OnSrcViewUpdateListener
import com.lxj.xpopup.util.SmartGlideImageLoader

import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale

import org.greenrobot.eventbus.EventBus

import timber.log.Timber

class ImageMessageRecordProvider(
    private var onClickPicListener: OnClickPicListener,
    private val actionSelectListener: HistoryRecordsAdapter.OnActionSelected,
    private val analyticsManager: AnalyticsManager,
    private val avatarListener: (SendUserModel) -> Unit,
    private val roomType: String,
    private val roomName: String,
    private val roomId: String,
    private val hasPermission: Boolean,
    private val isShowImage: Boolean
) : BaseItemProvider<AttachmentUiModel, BaseViewHolder>() {

    private var lastClickTime = 0L
    private var lastUpTime: Long = 0

    private var widthS = 0

    /**
     * Target box sizes in pixels, converted from dp once when the provider is built; setViewSize
     * picks one pair per image shape.
     */
    private val tooLargeWidth = DisplayUtil.dp2px(230f)            //宽图
    private val tooLargeHeight = DisplayUtil.dp2px(200f)           //长图
    private val normalWidth = DisplayUtil.dp2px(180f)             //普通宽图
    private val normalHeight = DisplayUtil.dp2px(180f)            //普通长图
    private val squareSize = DisplayUtil.dp2px(150f)               //普通方形
    private val gifSize = DisplayUtil.dp2px(120f)                  //大gif图
    /**
     * Floor for the short side of very elongated images, so a thin strip never collapses below
     * this size.
     */
    private val minSize = DisplayUtil.dp2px(50f)                  //最小

    /**
     * Long side divided by short side, rounded to two decimals; setViewSize sets it back to 1.0 on
     * exit so no value carries into the next row.
     */
    private var ratio = 1.0

    /**
     * Ties this provider to the IMAGE_MESSAGE view type, so the adapter sends only those rows
     * here.
     */
    override fun viewType(): Int {
        return BaseUiModel.ViewType.IMAGE_MESSAGE.viewType
    }

    /**
     * After the default handling, posts CloseSoftKeyBoard(type = 1) on the default EventBus, but
     * only when both the holder and the model are non-null.
     */
    override fun onClick(helper: BaseViewHolder?, data: AttachmentUiModel?, position: Int) {
        super.onClick(helper, data, position)
        if (helper != null && data != null) {
            EventBus.getDefault()
                .post(CloseSoftKeyBoard(type = 1))
        }
    }

    override fun onLongClick(helper: BaseViewHolder?, data: AttachmentUiModel?, position: Int): Boolean {
        return super.onLongClick(helper, data, position)
    }

    /**
     * Returns early on a null holder or model, so every later step can assume both exist.
     */
    override fun convert(helper: BaseViewHolder?, data: AttachmentUiModel?, position: Int) {
        if (helper == null || data == null) {
            return
        }
        with(helper.itemView) {
            val tvName = findViewById<TextView>(R.id.text_name_receive)
            // Prefers fname and falls back to name; if both are null the label is set to null.
            tvName.text = data.preview?.sender?.fname ?: data.preview?.sender?.name
            findViewById<SimpleDraweeView>(R.id.image_avatar_receiver)
                .setImageURI(data.avatar)
            findViewById<TextView>(R.id.text_message_time).text = data.currentDayMarkerText
            bindImage(helper.itemView, data, position)
        }
    }

    private fun bindImage(itemView: View, data: AttachmentUiModel, position: Int) {

        // Clears the tag so a recycled view does not keep the previous row's source; it is set
        // again below, to a String for local files or to a Uri for remote ones.
        itemView.findViewById<SimpleDraweeView>(R.id.image_attachment).tag=null
        // Spinner rotation with a linear interpolator, so it turns at a constant speed while the
        // overlay is shown.
        val animation = AnimationUtils.loadAnimation(itemView.context, R.anim.rotate_anim_loading)
        val lin = LinearInterpolator()
        animation.interpolator = lin

        // Sizing runs before the controller is built, so the view already has its final box when
        // the image arrives.
        setViewSize(itemView,data)

        val draweeController = Fresco.newDraweeControllerBuilder()

        // Local files are loaded through a file:// uri, everything else through the url itself
        if ((data.imageUrl ?: "").startsWith("/storage/emulated/")){
            val imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse("file://${data.imageUrl}"))
                .build()

            itemView.findViewById<SimpleDraweeView>(R.id.image_attachment).tag="file://${data.imageUrl}"
            draweeController.imageRequest = imageRequest
        } else {
            // A null url is parsed as an empty string; local thumbnail previews are enabled only
            // on this branch.
            val imageRequest = ImageRequestBuilder
                .newBuilderWithSource(Uri.parse(data.imageUrl.orEmpty()))
                .setLocalThumbnailPreviewsEnabled(true)
                .build()

            itemView.findViewById<SimpleDraweeView>(R.id.image_attachment).tag=Uri.parse(data.imageUrl.orEmpty())
            draweeController.imageRequest = imageRequest
        }

        Timber.e("图片地址: ${data.imageUrl}")

        itemView.setDrawingCacheEnabled(true)
        // onSubmit shows the spinner and hides the error icon, the final image hides the spinner,
        // failure hides the spinner and shows the error icon, and release clears both; the
        // intermediate callbacks do nothing, so the spinner stays until the final result.
        draweeController.controllerListener = object : ControllerListener<ImageInfo> {
            override fun onSubmit(id: String?, callerContext: Any?) {
                itemView.findViewById<RelativeLayout>(R.id.iv_loading).visibility = View.VISIBLE
                itemView.findViewById<ImageView>(R.id.iv_loading_img).startAnimation(animation)
                itemView.findViewById<ImageView>(R.id.iv_error_image).visibility = View.GONE
            }

            override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                itemView.findViewById<ImageView>(R.id.iv_loading_img).clearAnimation()
                itemView.findViewById<RelativeLayout>(R.id.iv_loading).visibility = View.GONE
            }

            override fun onIntermediateImageSet(id: String?, imageInfo: ImageInfo?) {

            }

            override fun onIntermediateImageFailed(id: String?, throwable: Throwable?) {

            }

            override fun onFailure(id: String?, throwable: Throwable?) {
                itemView.findViewById<ImageView>(R.id.iv_loading_img).clearAnimation()
                itemView.findViewById<RelativeLayout>(R.id.iv_loading).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.iv_error_image).visibility = View.VISIBLE
            }

            override fun onRelease(id: String?) {
                itemView.findViewById<ImageView>(R.id.iv_loading_img).clearAnimation()
                itemView.findViewById<RelativeLayout>(R.id.iv_loading).visibility = View.GONE
                itemView.findViewById<ImageView>(R.id.iv_error_image).visibility = View.GONE
            }
        }
        // Animated images such as GIFs start playing as soon as they are set.
        draweeController.autoPlayAnimations = true
        // Passing the view's current controller lets Fresco reuse it when the row is recycled,
        // instead of always making a new one.
        draweeController.oldController = itemView.findViewById<SimpleDraweeView>(R.id.image_attachment).controller
        val request = draweeController.build()


        itemView.findViewById<SimpleDraweeView>(R.id.image_attachment).controller = request



        // The viewer gets a one-item list holding the raw imageUrl (an empty string if null), not
        // the file-scheme form used for Fresco, and it loads that item through
        // SmartGlideImageLoader on a black background; its listeners are empty.
        itemView.findViewById<SimpleDraweeView>(R.id.image_attachment).setOnClickListener(object :OnSingleClickListener(){
            override fun onClicked(v: View?) {
                var list = ArrayList<Any>()
                list.add(data.imageUrl?:"")
                // Sets XPopup's animation duration to 100 ms before the viewer is built.
                XPopup.setAnimationDuration(100)
                XPopup.Builder(itemView.context)
                    .asImageViewer(itemView.findViewById<SimpleDraweeView>(R.id.image_attachment), 0, list, null, false,
                        true, -1,-1,-1,false,false, Color.rgb(0,0,0),
                        OnSrcViewUpdateListener { srcView: ImageViewerPopupView, srcPosition: Int ->  }, SmartGlideImageLoader(), OnImageViewerLongPressListener { popupView: BasePopupView?, longPressPosition: Int -> },
                        OnImageRepeatListener {
                        },
                        OnClickOriginImageListener {
                        })
                    .show()
            }
        })

        itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_receiver).setOnClickListener {
            // No user is sent when the sender or its id is null; name and username may still be
            // null in the model passed on.
            if (data.message.sender?.id != null) {
                val user = SendUserModel().apply {
                    userId = data.message.sender!!.id
                    name = data.message.sender?.name
                    username = data.message.sender?.username
                }
                avatarListener.invoke(user)
            }
        }
    }


    /**
     * Sets the image view's layout width and height from the stored image dimensions, treating
     * missing dimensions as zero.
     */
    private fun setViewSize(itemView: View,data: AttachmentUiModel){
        try{
            val view=itemView.findViewById<SimpleDraweeView>(R.id.image_attachment)
            val lp = view.layoutParams
            val width = data.image_dimensions?.width ?: 0
            val height = data.image_dimensions?.height ?: 0
            //长宽相等 正方形 4/4
            //飞常宽 1/4
            //长图            4/1


            when {
                width>height && width!=0 && height!=0 -> {
                    ratio = DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(width.toDouble()/height.toDouble()).toDouble()
                    // Integer division decides the very-wide case: 900x300 gives 3 and takes the
                    // tooLarge branch, while 1000x400 gives 2 and takes the normal branch even
                    // though its ratio is 2.5. For 1200x200 the ratio is 6, and 230dp/6 is about
                    // 38dp, which is below 50dp, so the height is clamped to minSize.
                    if (width/height>2){
                        if ((tooLargeWidth/ratio).toInt() < minSize){
                            lp.height = minSize
                        } else {
                            lp.height = (tooLargeWidth/ratio).toInt()
                        }
                        lp.width = tooLargeWidth
                    } else {
                        lp.width = normalWidth
                        lp.height = (normalWidth/ratio).toInt()
                    }
                }
                // Mirror of the landscape branch with the axes swapped: height tooLargeHeight and
                // width tooLargeHeight/ratio, floored at minSize when height/width (integer) is
                // above 2, otherwise height normalHeight.
                width<height && width!=0 && height!=0 -> {
                    ratio = DecimalFormat("#.00", DecimalFormatSymbols.getInstance(Locale.US)).format(height.toDouble()/width.toDouble()).toDouble()
                    if (height/width>2){
                        if ((tooLargeHeight/ratio).toInt() < minSize) {
                            lp.width = minSize
                        } else {
                            lp.width = (tooLargeHeight/ratio).toInt()
                        }
                        lp.height = tooLargeHeight
                    } else {
                        lp.width = (normalHeight/ratio).toInt()
                        lp.height = (normalHeight)
                    }
                }
                // Only equal, non-zero dimensions reach this branch; they get the fixed square
                // box.
                height==width&& width!=0 -> {
                    lp.width = squareSize
                    lp.height = squareSize
                }
                else -> {
                    // Reached when either dimension is zero or missing, e.g. 0x400; the image gets
                    // a fixed gifSize box.
                    lp.width = gifSize
                    lp.height = gifSize
                }
            }
            Timber.d("setViewSize $width  $height  $ratio")
        }catch (ex:Exception){
        }
        // Runs even when the try block threw; an exception leaves the layout params as they were
        // before the call.
        ratio =1.0
    }

    /**
     * Row layout inflated for every image-message item.
     */
    override fun layout(): Int {
        return R.layout.item_provider_history_image_message
    }
}
