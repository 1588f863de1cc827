/*
 * Forwards content to the chosen room and checks its sources in order. An in-memory bitmap is sent
 * first. If there is none, a local file URL is sent with its mime type and name. If there is
 * neither, a download URL is fetched once storage permissions are granted. With no source at all,
 * an error toast is shown. At most one branch runs for each call.
 */
package chat.rocket.android.repeat.ui

import android.Manifest
import android.net.Uri
import androidx.fragment.app.Fragment
import chat.rocket.android.util.extensions.isNotNullNorEmpty
import chat.rocket.android.util.extensions.showToast
import com.tbruyelle.rxpermissions.RxPermissions

fun RepeatFragment.getChatRoomIdUi (uiFragment: Fragment, roomId: String) {
    // Does nothing unless the fragment is attached and has both a view and a context.
    if (uiFragment.activity != null &&uiFragment.view != null && uiFragment.context != null) {
        uiFragment.requireActivity()

        if (bitmap != null) {
            showFileAttachmentDialog(
                roomId,
                bitmap!!,
                false
            )
        } else if (fileUrl.isNotNullNorEmpty()){
            // fileUrl was checked non-empty just above, so the `!!` cannot fail for a null value
            // here.
            val fileUri = fileUrl?.let { Uri.parse(it) }!!
            val mimeType = mineType
            showFileAttachmentDialog(
               fileUri,
                mimeType,
                roomId,
                fileName,
                activity as RepeatActivity,
                false
            )
        } else if (downloadUrl.isNotNullNorEmpty()){
            // RxPermissions emits one combined result, true only if both storage permissions are
            // granted.
            RxPermissions.getInstance(activity)
                .request(
                   Manifest.permission.WRITE_EXTERNAL_STORAGE,
                   Manifest.permission.READ_EXTERNAL_STORAGE
                )
                .subscribe {
                    if (it) {
                        downLoadFile(downloadUrl,roomId)
                    } else {
                        // Toast text says storage permission was not obtained.
                        showToast("未获取到存储权限")
                    }
                }
        } else {
            // Toast text says getting the file failed.
            showToast("文件获取出错")
        }

    }
}
