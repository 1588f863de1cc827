/*
 * Shows a full-width panel pinned to the bottom of the screen, with two option rows and a cancel
 * text. Each one forwards its tap to one method of an OnRemindDialogClickListener. The caller
 * supplies that listener through setClickListener, and onCreate then inflates remind_popup, wires
 * the clicks and sizes the window.
 */
package chat.rocket.android.chatroom.ui

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import chat.rocket.android.R

import com.elnolor.library.tool.PXTODPUtil

class RemindDialog(context: Context, themeId: Int) : Dialog(context, themeId) {
    // The dialog's own (themed) context, not the one passed in
    var mContext: Context = getContext()
    /**
     * Must be set through setClickListener before any row is tapped, because the click handlers
     * read it without a check and an unset listener throws on the first tap.
     */
    lateinit var listener: OnRemindDialogClickListener
    lateinit var btnRemind : ConstraintLayout;
    lateinit var btnRemindPrivate : ConstraintLayout;
    lateinit var btnRemindCancel : TextView;
    public fun setClickListener(clickListener: OnRemindDialogClickListener) {
        listener = clickListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        val inflater = LayoutInflater.from(mContext)
        val v = inflater.inflate(R.layout.remind_popup, null)
        initView(v)
        setContentView(v)
        // Sizing is applied after setContentView. The width fills the parent and the height comes
        // from PXTODPUtil.dip2px(mContext, 268.0f).
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT,
                PXTODPUtil.dip2px(mContext,268.0f))
        window?.setGravity(Gravity.BOTTOM)
    }

    interface OnRemindDialogClickListener {
        fun onRemindClick()
        fun onRemindPrivateClick()
        fun onCancelClick()
    }

    private fun initView(v: View) {
        btnRemind = v.findViewById(R.id.constraint_layout_message)
        btnRemindPrivate = v.findViewById(R.id.constraint_layout_chat)
        btnRemindCancel = v.findViewById(R.id.remind_pop_remind_cancel)
        btnRemind.setOnClickListener {
            listener.onRemindClick()
        }
        btnRemindPrivate.setOnClickListener {
            listener.onRemindPrivateClick()
        }
        btnRemindCancel.setOnClickListener{
            listener.onCancelClick()
        }
    }
}
