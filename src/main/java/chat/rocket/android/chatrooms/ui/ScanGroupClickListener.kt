/*
 * Handles the popup's scan-group row. With camera permission, it starts an HMS scan from the
 * fragment's activity using the fragment's request code. Without permission, it asks for the
 * camera. Either way, the popup is dismissed afterwards.
 */
package chat.rocket.android.chatrooms.ui

import android.view.View

import chat.rocket.android.chatrooms.adapter.CommonPopupWindow
import chat.rocket.android.directory.util.OnSingleClickListener
import chat.rocket.android.helper.AndroidPermissionsHelper

import com.huawei.hms.hmsscankit.ScanUtil
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions

internal class ScanGroupClickListener(private val listener: PopupClickListener) : OnSingleClickListener() {

    override fun onClicked(v: View?) {

        // With no context attached, neither the scan nor the permission request happens, but the
        // popup is still dismissed.
        listener.fragment.context?.let { mContext ->
            if (AndroidPermissionsHelper.hasCameraPermission(mContext)) {
                ScanUtil.startScan(listener.fragment.activity,
                        listener.fragment.REQUEST_CODE_SCAN_ONE,
                        HmsScanAnalyzerOptions.Creator().create())
            } else {
                AndroidPermissionsHelper.getCameraPermission(listener.fragment)
            }
        }
        val popupWindow: CommonPopupWindow? = listener.fragment.popupWindow
        popupWindow?.dismiss()

    }
}
