/*
 * Opens the add menu as a popup below the add icon and wires up its rows. Each tap dismisses any
 * popup that is still showing and builds a new one from the menu layout. The new popup is stored
 * on the fragment so the row listeners can dismiss it.
 */
package chat.rocket.android.chatrooms.ui

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout

import chat.rocket.android.R
import chat.rocket.android.chatrooms.adapter.CommonPopupWindow

internal class PopupClickListener(val fragment: ChatRoomsFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The screen width in pixels, used below to shift the popup sideways.
        val wm1 = fragment.context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val width = wm1.defaultDisplay.width
        var popupWindow: CommonPopupWindow? = fragment.popupWindow
        if (popupWindow?.isShowing == true) {
            popupWindow.dismiss()
        }
        popupWindow = CommonPopupWindow.Builder(fragment.context)
                //设置PopupWindow布局
                .setView(R.layout.activity_mess_dialog)
                //设置宽高
                .setWidthAndHeight(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                //设置可以点击
                .setOutsideTouchable(true)
                //进行构建
                .create()

        fragment.popupWindow = popupWindow

        fragment.llCreateGroup = popupWindow?.contentView!!.findViewById<LinearLayout>(R.id.ll_create_group)

        fragment.ll_scan_group = popupWindow?.contentView!!.findViewById<LinearLayout>(R.id.ll_scan_group)
        popupWindow?.apply {
            fragment.requireView().findViewById<ImageView>(R.id.iv_add).also {
                // Shows the popup below the add icon, shifted right by the screen width minus 402
                // pixels.
                showAsDropDown(it, width - 402, 0)
            }
        }
        // Both row listeners get this object so they can reach the fragment and its stored popup.
        fragment.llCreateGroup.setOnClickListener(CreateGroupClickListener(this))
        //扫描群组
        fragment.ll_scan_group.setOnClickListener(ScanGroupClickListener(this))
    }
}
