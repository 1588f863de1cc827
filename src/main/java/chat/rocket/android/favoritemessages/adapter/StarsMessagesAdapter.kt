/*
 * Binds each starred message to a list row, showing either an attachment preview or a plain text
 * entry, followed by the uploader name and date. For attachments, it takes the file extension from
 * the first attachment's link and classifies it with FileTypeUtils. That type code picks the label
 * and thumbnail, and it is also written back onto the bean. Messages without a usable attachment
 * link get a text icon and the message body.
 */
package chat.rocket.android.favoritemessages.adapter

import android.view.View
import android.widget.ImageView

import chat.rocket.android.R
import chat.rocket.android.helper.DateTimeHelper
import chat.rocket.android.starredmessages.presentation.MyStarsModule
import chat.rocket.android.util.AuthenticationUtil
import chat.rocket.android.util.DisplayUtil
import chat.rocket.android.util.FileTypeUtils
import chat.rocket.android.util.TimeISOTools
import chat.rocket.android.util.UTF8Util
import chat.rocket.android.widget.RoundedCornersTransform

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Rows are rebuilt through convert whenever the base adapter binds a position, so every view
 * touched in one branch must also be set in the other to avoid leftovers from a recycled row.
 */
class StarsMessagesAdapter(layoutId: Int) :
        BaseQuickAdapter<MyStarsModule.MessagesBean, BaseViewHolder>(layoutId) {
    /**
     * 填充模板
     */
    override fun convert(helper: BaseViewHolder, fileUiModel: MyStarsModule.MessagesBean) {
        // Only the first attachment is considered; an empty list or a null title_link falls
        // through to the plain text branch.
        if (fileUiModel.attachments != null && fileUiModel.attachments.size > 0 && fileUiModel.attachments[0].title_link != null) {
            val utf8Encode = UTF8Util.getUtf8Encode(fileUiModel.attachments[0].title_link)
            val suffixIndex = utf8Encode?.lastIndexOf(".")
            // For "a/clip.mp4" the suffix is ".mp4". With no dot, lastIndexOf gives -1 and
            // substring throws, as does a null encoded link through the !! operators. Either
            // failure lands in the catch.
            val suffix = try {
                utf8Encode!!.substring(suffixIndex!!)
            } catch (e: Exception) {
                // The fallback uses ".png" only when the message's file type mentions "image";
                // otherwise the suffix stays empty.
                if (fileUiModel.file != null && fileUiModel.file.type.contains("image")) {
                    ".png"
                } else {
                    ""
                }
            }
            //处理图片
            val url = AuthenticationUtil.authenticationAttachmentUrl(fileUiModel.attachments[0].title_link)
            // The options give 10dp rounded corners on all four sides with full disk caching, and
            // both Glide loads below share them.
            val requestOptions = RequestOptions.bitmapTransform(
                    RoundedCornersTransform(mContext, DisplayUtil.dp2px(10F))
                            .also {
                                it.setNeedCorner(true, true, true, true)
                            }
            ).diskCacheStrategy(DiskCacheStrategy.ALL)
            // The overlay icon is always loaded, and the next line decides whether it stays
            // visible (type code 1 only).
            Glide.with(mContext).load(R.mipmap.icon_video_above).apply(requestOptions).into(helper.getView(R.id.image_file_media_thumbnail) as ImageView)
            //视频就显示视频标记
            helper.getView<View>(R.id.image_file_media_thumbnail).visibility = if (FileTypeUtils.getTypeFile(suffix) == 1) View.VISIBLE else View.GONE
            // An empty suffix skips classification and uses 20, which matches no branch and lands
            // in the else case.
            val index = if (suffix.isNotEmpty()) FileTypeUtils.getTypeFile(suffix) else 20

            when (index) {
                1 -> {
                    helper.setText(R.id.text_file_name, "【视频】")
                    // Only the type-1 case loads the authenticated URL through Glide; the image
                    // case hands it to Fresco via setImageURI.
                    Glide.with(mContext).load(url).apply(requestOptions).into(helper.getView(R.id.image_file_thumbnail) as ImageView)
                }

                2 -> {
                    helper.setText(R.id.text_file_name, "【语音】")
                    (helper.getView(R.id.image_file_thumbnail) as SimpleDraweeView).setActualImageResource(R.mipmap.icon_vioce_tip)
                }

                3 -> {
                    helper.setText(R.id.text_file_name, "【图片】")
                    (helper.getView(R.id.image_file_thumbnail) as SimpleDraweeView).setImageURI(url)
                }

                4 -> {
                    helper.setText(R.id.text_file_name, fileUiModel.file.name)
                    (helper.getView(R.id.image_file_thumbnail) as SimpleDraweeView).setActualImageResource(R.mipmap.icon_word_tip)
                }

                5 -> {
                    helper.setText(R.id.text_file_name, fileUiModel.file.name)
                    (helper.getView(R.id.image_file_thumbnail) as SimpleDraweeView).setActualImageResource(R.mipmap.icon_excel_tip)
                }

                6 -> {
                    (helper.getView(R.id.image_file_thumbnail) as SimpleDraweeView).setActualImageResource(R.mipmap.icon_pdf_tip)
                    helper.setText(R.id.text_file_name, fileUiModel.file.name)
                }

                7 -> {
                    (helper.getView(R.id.image_file_thumbnail) as SimpleDraweeView).setActualImageResource(R.mipmap.icon_ppt_tip)
                    helper.setText(R.id.text_file_name, fileUiModel.file.name)
                }

                else -> {
                    (helper.getView(R.id.image_file_thumbnail) as SimpleDraweeView).setActualImageResource(R.mipmap.icon_other_tip)
                    helper.setText(R.id.text_file_name, fileUiModel.file?.name)
                }
            }
            // Rendering mutates the model, storing the same type code that chose the branch above.
            fileUiModel.fileType = FileTypeUtils.getTypeFile(suffix)
        } else {
            helper.getView<View>(R.id.image_file_media_thumbnail).visibility = View.GONE
            (helper.getView(R.id.image_file_thumbnail) as SimpleDraweeView).setActualImageResource(R.mipmap.icon_wen_zi)
            helper.setText(R.id.text_file_name, fileUiModel.msg)
            // Text-only rows are tagged with code 10 on the bean.
            fileUiModel.fileType = 10
        }
        //处理名字，时间等
        helper.setText(R.id.text_uploader, "@" + fileUiModel.u.username)
        // Any date parse or conversion failure is swallowed, and the date field is cleared.
        try {
            // The ISO timestamp string is parsed, converted to a long, shifted to local time, then
            // formatted for display.
            helper.setText(R.id.text_upload_date, DateTimeHelper.getDateTime(DateTimeHelper.getLocalDateTime(TimeISOTools.getDateByISO(fileUiModel.ts).toLong())))
        } catch (e: Exception) {
            helper.setText(R.id.text_upload_date, "")
        }
    }

}
