/*
 * Acts as a Glide target that waits for the long-pressed image's bitmap, scans it for a code with
 * HMS ScanKit in photo mode, and then shows a bottom list menu. The menu holds repeat and edit,
 * with a scan entry added in front only when the first scan result has a non-empty original value.
 * Taps are dispatched by position, so the menu length decides what each position means. Repeating
 * and editing are handed to the presenter along with the image URL or bitmap and the message id.
 */
package chat.rocket.android.chatroom.presentation

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.text.TextUtils
import chat.rocket.android.R
import chat.rocket.android.main.ui.DisPlayActivity
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScan
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions
import com.lxj.xpopup.XPopup
import java.io.IOException

class LongClickPicTarget(
    private val presenter: ChatRoomPresenter,
    private val context: Context,
    private val imageUrl: String,
    private val messageId: String
) : SimpleTarget<Bitmap>() {
    override fun onResourceReady(bitmap: Bitmap, transition: Transition<in Bitmap>?) {
        try {
            val options = HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create()
            val scans: Array<HmsScan> = ScanUtil.decodeWithBitmap(context,bitmap,options)
            val QrCode = context.getString(R.string.identify_QR_code).toString()
            val Repeat = context.getString(R.string.action_msg_repeat).toString()
            val edit = context.getString(R.string.edit_picture).toString()
            // With no readable code the menu is [Repeat, edit], so position 0 repeats and position
            // 1 edits. With a code, position 0 is the scan entry, and everything shifts down by
            // one.
            val contents = if (!scans.isNullOrEmpty()&&scans[0]!=null){
                let {
                    with(scans[0]){
                        if (!TextUtils.isEmpty(originalValue)){
                            arrayOf(QrCode, Repeat, edit)
                        } else {
                            arrayOf(Repeat, edit)
                        }
                    }
                }
            }else{
                arrayOf(Repeat, edit)
            }

            XPopup.Builder(context)
                .isDarkTheme(false)
                .hasShadowBg(true)
                .asBottomList(
                    "", contents
                ) { position, text ->
                    when (position) {
                        // More than two entries means position 0 is the scan entry. URL-form
                        // results open in a viewer only if some activity resolves the intent.
                        // Other forms are passed whole to DisPlayActivity under SCAN_RESULT.
                        0 -> {
                            if (contents.size > 2){
                                if (scans.isNotEmpty()&&scans[0]!=null){
                                    if(scans[0].scanTypeForm== HmsScan.URL_FORM){
                                        val intent =  Intent(Intent.ACTION_VIEW, Uri.parse(scans[0]!!.originalValue))
                                        if (intent.resolveActivity(context.packageManager) != null) {
                                            context.startActivity(intent)
                                        }
                                    }else{
                                        val intent =  Intent(context,DisPlayActivity::class.java)
                                        intent.putExtra("SCAN_RESULT", scans[0] )
                                        context.startActivity(intent)
                                    }
                                }
                            } else {
                                presenter.repeat(context, imageUrl,messageId)
                            }
                        }
                        1 -> {
                            if (contents.size > 2){
                                presenter.repeat(context, imageUrl,messageId)
                            }else{
                                presenter.editPhotos(bitmap,context, messageId)
                            }
                        }
                        // Position 2 exists only in the three-entry menu, where it is edit.
                        2 -> {
                            presenter.editPhotos(bitmap,context, messageId)
                        }
                    }
                }
                .show()
        } catch (e: IOException) {
            // An IOException thrown in this block is only printed, and no menu appears.
            e.printStackTrace()
        }
    }
}
