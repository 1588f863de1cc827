/*
 * Shows a dialog anchored to the bottom of the screen with two fixed options, marking as chosen
 * the one whose index was passed to newInstance. The index travels in the fragment arguments and
 * is read in onCreate. onViewCreated then wires the cancel button and fills the list. Row taps and
 * cancel go to the ConfirmClickListener set by the caller, and cancel also dismisses the dialog.
 * The cancelable and touch-outside flags are kept in fields and only applied to the dialog in
 * onStart.
 */
package chat.rocket.android.workspace.ui

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chat.rocket.android.R
import chat.rocket.android.workspace.adapter.SelectAdapter
import chat.rocket.android.workspace.model.ListBean

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

import kotlinx.android.synthetic.main.dialog_select.*

class SelectFragment : DialogFragment(), View.OnClickListener {

    // Index of the option shown as chosen: 0 marks the first item, 1 the second, and any other
    // value marks neither.
    private var currentChoseItem: Int = 0
    private var listener: ConfirmClickListener? = null
    private var cancelable = true
    private var canceledTouchOutside = true

    private var itemList = arrayListOf<ListBean>()
    // Built lazily around itemList on first use in initView; rows added to itemList later appear
    // after notifyDataSetChanged.
    private val mAdapter by lazy {
        SelectAdapter(itemList, R.layout.item_dialog_select)
    }

    companion object {
        private const val EXTRA_CONTENT = "EXTRA_CONTENT"

        fun newInstance(chooseItem: Int): SelectFragment {
            val fragment = SelectFragment()
            val bundle = Bundle()
            bundle.putInt(EXTRA_CONTENT, chooseItem)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.dialog_select, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        tv_cancel.setOnClickListener(this)
        initView()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.style_dialog)
        // Throws if the fragment has no arguments, so it must be created through newInstance.
        currentChoseItem = arguments!!.getInt(EXTRA_CONTENT, 0)
    }

    private fun initView() {
        recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        recyclerView.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        recyclerView.adapter = mAdapter

        val item1 = ListBean()
        item1.content = "包含内部员工"
        item1.isChosed = currentChoseItem == 0

        val item2 = ListBean()
        item2.content = "不包含内部员工"
        item2.isChosed = currentChoseItem == 1

        itemList.add(item1)
        itemList.add(item2)
        mAdapter.notifyDataSetChanged()

        mAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<Any, BaseViewHolder>,
                view: View,
                position: Int
            ) {
                // Passes only the row position, 0 or 1. The dialog stays open and the chosen mark
                // is not updated here.
                listener?.onItemClick(position)
            }
        })
    }

    /**
     * 调整窗口大小
     */
    override fun onStart() {
        super.onStart()

        dialog?.setCancelable(cancelable)
        dialog?.setCanceledOnTouchOutside(canceledTouchOutside)
        val window: Window = dialog!!.window!!
        //设置弹框的大小
        val lp: WindowManager.LayoutParams = window.attributes
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.BOTTOM //设置对话框位置为屏幕底部
        window.attributes = lp
    }

    interface ConfirmClickListener {
        fun onItemClick(position: Int)
        fun onNegative()
    }

    fun setConfirmClickListener(listener: ConfirmClickListener) {
        this.listener = listener
    }

    // Overrides the DialogFragment setter so it only records the flag; onStart applies it to the
    // dialog.
    override fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    fun setCanceledOnTouchOutside(canceledTouchOutside: Boolean) {
        this.canceledTouchOutside = canceledTouchOutside
    }

    override fun onClick(view: View) {
        when (view.id) {
            com.luck.picture.lib.R.id.tv_cancel -> {
                listener?.onNegative()

                dismissAllowingStateLoss()
            }
            else -> {
            }
        }
    }
}
