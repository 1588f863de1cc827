/*
 * Fills the fragment's attachment dialog with a bitmap and uploads it through the presenter as
 * image/jpeg to chatRoomId. With isNeedShowDialog, the upload waits for the send button and the
 * dialog is shown. Without it, as getChatRoomId calls it, the upload starts at once. The Uri
 * passed along is a generated name "sample_<millis>.jpg" parsed from a plain string, not a stored
 * file's location.
 */
package chat.rocket.android.repeat.ui

import android.graphics.Bitmap
import android.net.Uri
import android.view.View

import chat.rocket.android.util.extensions.showToast
import chat.rocket.common.util.ifNull

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions

import timber.log.Timber

fun RepeatFragment.showFileAttachmentDialog(chatRoomId: String, bitmap: Bitmap, isNeedShowDialog: Boolean) {
    imagePreview.visibility = View.GONE
    audioVideoAttachment.visibility = View.GONE
    textFile.visibility = View.GONE
    // Without an activity, the description is not cleared and no preview is loaded, but the upload
    // path below still runs.
    activity?.let {
        description.text.clear()
        Glide.with(it).asBitmap().load(bitmap).apply(RequestOptions().fitCenter()).into(imagePreview)
    }
    if (isNeedShowDialog) {
        // The send button uploads and then dismisses the dialog; cancel only dismisses it.
        sendButton.setOnClickListener {
            presenter.uploadImage(chatRoomId, "image/jpeg", Uri.parse("sample_" + System.currentTimeMillis() + ".jpg"), bitmap, "").ifNull {
                showToast("未获取到照片资源")
            }
            alertDialog?.dismiss()
        }
        cancelButton.setOnClickListener { alertDialog?.dismiss() }
        alertDialog?.show()
    } else {
        val uri = Uri.parse("sample_" + System.currentTimeMillis() + ".jpg")
        Timber.e("上传图片的数据: $chatRoomId...image/jpeg..${uri}..")
        presenter.uploadImage(chatRoomId, "image/jpeg", Uri.parse("sample_" + System.currentTimeMillis() + ".jpg"), bitmap, "").ifNull {
            showToast("未获取到照片资源")
        }
    }

}
