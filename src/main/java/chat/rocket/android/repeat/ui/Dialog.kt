/*
 * Prepares the forward-file dialog of RepeatFragment for one picked uri, then sends the file
 * either from the dialog's send button or right away. It hides the three preview views and shows
 * the one that fits mimeType. For still images it keeps the Glide-decoded Bitmap in a local that
 * the send step reads later. A bitmap goes through presenter.uploadImage, and anything else goes
 * through presenter.uploadFile with a resolved type.
 */
package chat.rocket.android.repeat.ui

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.view.View
import chat.rocket.android.R
import chat.rocket.android.util.MimeTypeUtil
import chat.rocket.android.util.extensions.getMimeType
import chat.rocket.common.util.ifNull
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.luck.picture.lib.config.PictureMimeType
import timber.log.Timber

fun RepeatFragment.showFileAttachmentDialog(uri: Uri, mimeType: String, chatRoomId: String,
                                            fileName: String, activity: RepeatActivity, isNeedShowDialog: Boolean) {
    imagePreview.visibility = View.GONE
    audioVideoAttachment.visibility = View.GONE
    textFile.visibility = View.GONE
    textDialogTitle.setText(R.string.msg_repeat_file)
    var bitmap: Bitmap? = null
    Timber.e("getMimeType类型打印: $uri....${mineType}")
    // The preview block runs only when getMimeType returns non-null for the uri; inside it the
    // branches test the mimeType parameter, not that returned value.
    getMimeType(uri, activity)?.run {
        Timber.e("uri类型打印: $mimeType")
        description.text.clear()
        if (mimeType.startsWith("image")) {
            // GIFs load straight into imagePreview through asGif, so bitmap stays null and a GIF
            // is sent with uploadFile.
            if (mimeType.contains("gif")) {
                //gif动图
                Glide.with(activity)
                        .asGif()
                        .load(uri)
                        .apply(RequestOptions().fitCenter())
                        .into(imagePreview)
            } else {
                //图片类型
                Glide.with(activity).asBitmap()
                        .load(uri).apply(RequestOptions().fitCenter())
                        .into(object : SimpleTarget<Bitmap>() {
                            override fun onLoadFailed(errorDrawable: Drawable?) {
                                super.onLoadFailed(errorDrawable)
                            }

                            // Glide calls this asynchronously once decoding ends, and bitmap is
                            // set only here, so a send that runs before this sees null.
                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                bitmap = resource
                                imagePreview.setImageBitmap(resource)
                            }

                        })

            }
            imagePreview.visibility = View.VISIBLE
        } else if (mimeType.startsWith("video")) {
            audioVideoAttachment.visibility = View.VISIBLE
        } else {
            textFile.visibility = View.VISIBLE
            textFile.text = fileName
        }
    }
    // With the dialog, uploading waits for the send button, by which time a still image may have
    // set bitmap; without it, the upload runs at once and the dialog is never shown.
    if (isNeedShowDialog) {
        sendButton.setOnClickListener {
            bitmap?.run {
                presenter.uploadImage(chatRoomId, mimeType, uri, this, "")
            }.ifNull {
                Timber.e("文件数据打印: ${chatRoomId} ${uri} ${chatRoomId} ${fileName}")
                // Any type PictureMimeType reports as video is sent as video/mp4; other files get
                // the type MimeTypeUtil.getMineType derives from mimeType and the uri, which needs
                // a non-null context or the call throws NullPointerException.
                if (PictureMimeType.isHasVideo(mimeType)) {
                    presenter.uploadFile(chatRoomId, "video/mp4", uri, description.text.toString(), fileName, "")
                } else {
                    presenter.uploadFile(chatRoomId, MimeTypeUtil.getMineType(mimeType, uri, context
                            ?: throw NullPointerException()), uri, description.text.toString(), fileName, "")
                }
            }
            alertDialog?.dismiss()
        }
        cancelButton.setOnClickListener { alertDialog?.dismiss() }
        alertDialog?.show()
    } else {
        // Same choice as the send button: uploadImage when bitmap is already set, otherwise
        // uploadFile.
        bitmap?.run {
            Timber.e("图片上传失败: $chatRoomId...$mimeType..${uri}")
            presenter.uploadImage(chatRoomId, mimeType, uri, this, "")
        }.ifNull {
            Timber.e("文件数据打印: ${chatRoomId} ${mimeType}  ${uri} ${chatRoomId} ${fileName}")
            if (PictureMimeType.isHasVideo(mimeType)) {
                presenter.uploadFile(chatRoomId, "video/mp4", uri, description.text.toString(), fileName, "")
            } else {
                presenter.uploadFile(chatRoomId, MimeTypeUtil.getMineType(mimeType, uri, context
                        ?: throw NullPointerException()), uri, description.text.toString(), fileName, "")
            }
        }
    }

}
