/*
 * A bottom dialog lets the user pick one of two red packet types, reported as 1 or 2. The caller
 * creates it through newInstance with the current choice, which onCreate reads back from the
 * arguments to mark the matching row. Row taps and cancel are sent to the ConfirmClickListener
 * given to setConfirmClickListener. The cancel flags are stored until onStart applies them to the
 * dialog.
 */
package chat.rocket.android.chatroom.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import chat.rocket.android.R

import kotlinx.android.synthetic.main.dialog_red_packet_type.*
import kotlinx.android.synthetic.main.dialog_red_packet_type.view.*

class RedPacketTypeFragment : DialogFragment(), View.OnClickListener {

    // These are stored rather than applied at once because the dialog may not exist yet; onStart
    // hands them to it.
    private var cancelable = true
    private var canceledTouchOutside = true
    private var listener: ConfirmClickListener? = null
    // 1 marks the common row and 2 the random row; any other value leaves both check marks hidden.
    private var currentChoseItem = 1

    companion object {
        private const val EXTRA_CONTENT = "EXTRA_CONTENT"
        fun newInstance(chooseItem: Int): RedPacketTypeFragment {
            val fragment = RedPacketTypeFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_CONTENT, chooseItem)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_red_packet_type, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.tv_cancel.setOnClickListener(this@RedPacketTypeFragment)

        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.style_dialog)
        // Missing arguments or a missing key fall back to 1.
        currentChoseItem = arguments?.getInt(EXTRA_CONTENT, 1) ?: 1
    }

    private fun initView() {
        iv_common.visibility = if (currentChoseItem == 1) View.VISIBLE else View.GONE
        iv_random.visibility = if (currentChoseItem == 2) View.VISIBLE else View.GONE
        // Row taps only report the type and leave the dialog open; only the cancel path here
        // dismisses it.
        constraint_common.setOnClickListener { listener?.onItemClick(1) }
        constraint_random.setOnClickListener { listener?.onItemClick(2) }
    }

    override fun onStart() {
        super.onStart()
        dialog?.setCancelable(cancelable)
        dialog?.setCanceledOnTouchOutside(canceledTouchOutside)
        // Each time onStart runs, the window is set to full width and content height, anchored to
        // the bottom of the screen.
        val window = dialog!!.window
        val params = window!!.attributes
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        params.gravity = Gravity.BOTTOM
        window.attributes = params
    }

    /**
     * 设置点击监听
     */
    fun setConfirmClickListener(
            listener: ConfirmClickListener?
    ) {
        this.listener = listener
    }

    // This replaces DialogFragment's setCancelable without calling super, so the value takes
    // effect only in the next onStart.
    override fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    fun setCanceledOnTouchOutside(canceledOnTouchOutside: Boolean) {
        canceledTouchOutside = canceledOnTouchOutside
    }

    // Cancel calls onNegative before dismissing, and dismissAllowingStateLoss does not throw if
    // the host's state has already been saved.
    override fun onClick(view: View) {
        when (view.id) {
            com.luck.picture.lib.R.id.tv_cancel -> {
                listener?.onNegative()
                dismissAllowingStateLoss()
            }
        }
    }

    // Callbacks from the dialog: onNegative for cancel, and onItemClick with 1 or 2 for the tapped
    // row.
    interface ConfirmClickListener {
        fun onNegative()
        fun onItemClick(type: Int)
    }
}
