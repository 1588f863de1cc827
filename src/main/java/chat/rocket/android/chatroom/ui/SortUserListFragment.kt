/*
 * Shows a bottom-anchored dialog that lists members passed in as a serialized argument list, with
 * a letter index bar and section headers, and lets the user filter by name or pick an entry.
 * newInstance puts the list and the owner/moderator flag into arguments and attaches the callback.
 * onViewCreated wires the RecyclerView, the adapter, the SuspensionDecoration and the SideBar,
 * then loads the list. Each keystroke rebuilds the visible list from the full argument list and
 * detaches the section decoration while a query is active. Every selection reports through
 * OnUserClickListener and then dismisses, and onDestroy always signals onSortUserFragmentFinish.
 */
package chat.rocket.android.chatroom.ui

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import chat.rocket.android.R
import chat.rocket.android.chatroom.adapter.SortUserListAdapter
import chat.rocket.android.chatroom.uimodel.pinyin.SortUserListBean
import chat.rocket.android.chatroom.uimodel.pinyin.SuspensionDecoration
import chat.rocket.android.util.DisplayUtil
import chat.rocket.android.util.TextHighLight

import kotlinx.android.synthetic.main.activity_sort_user_list.*

class SortUserListFragment : DialogFragment(), SortUserListAdapter.onItemClickListener {

    // Set only through setUserClickListener. It lives on the instance rather than in the
    // arguments, so a fragment the system re-creates has no listener, and every callback on it
    // does nothing.
    private var listener: OnUserClickListener? = null

    // This is the working list that search narrows. It is cleared and refilled in place, while
    // mData in onViewCreated stays the unfiltered source.
    private var mDatas = ArrayList<SortUserListBean>()
    private lateinit var mAdapter: SortUserListAdapter
    // After onViewCreated this holds the same SuspensionDecoration as decoration. It is only used
    // to push new data into the decoration.
    private var mDecoration: SuspensionDecoration? = null
    // This is the reference that gets added to and removed from the RecyclerView, in onResume, in
    // the search watcher and in onDestroy.
    private var decoration: SuspensionDecoration? = null

    private var mManager: LinearLayoutManager? = null

    // The host's callbacks: one for closing, one for the select-all entry and one for a single
    // picked member.
    interface OnUserClickListener{
        fun onSortUserFragmentFinish()

        fun onClickAll()

        fun onClickUser(mBean: SortUserListBean)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppDialog_Floating)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.activity_sort_user_list, container, false)
    }

    // The window must exist by onStart, because setWindowAnimations is called through !!. Its
    // height is the screen height minus dp2px(128f), which leaves a gap above the bottom-anchored
    // sheet.
    override fun onStart() {
        super.onStart()
        dialog?.window.run {
            val params = this?.attributes
            params?.width = DisplayUtil.getScreenWidth(this@SortUserListFragment.context)
            params?.height = DisplayUtil.getScreenHeight(this@SortUserListFragment.context) - DisplayUtil.dp2px(128f)
            params?.gravity = Gravity.BOTTOM
            this?.attributes = params
            this!!.setWindowAnimations(R.style.BottomPopupAnim)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<RecyclerView>(R.id.rv).also {
            // The same layout manager is handed to the SideBar below, so that taps on the index
            // can scroll this list.
            mManager = LinearLayoutManager(requireContext())
            it.layoutManager = mManager
        }
        mAdapter = SortUserListAdapter(requireContext(), mDatas)
        requireView().findViewById<RecyclerView>(R.id.rv).also {
            it.adapter = mAdapter
            mAdapter.setOnItemClickListener(this)
        }

        decoration = SuspensionDecoration(requireContext(), mDatas,indexBar)
        mDecoration = decoration

        // The SideBar shows the pressed letter in tvSideBarHint and scrolls through mManager.
        requireView().findViewById<SideBar>(R.id.indexBar).setmPressedShowTextView(requireView().findViewById(R.id.tvSideBarHint)).setNeedRealIndex(true).setmLayoutManager(mManager)

        // Expects the list that newInstance stored under "json"; the cast is unchecked.
        val mData = arguments?.getSerializable("json") as ArrayList<SortUserListBean>
        val isOwnerOrMod = arguments?.getBoolean("isOwnerOrMod") ?: false

        mDatas.clear()
        mDatas.addAll(mData)
        mAdapter.setDatas(mData)
        mAdapter.notifyDataSetChanged()
        // The index bar gets the full list, so its letters match the sections of the unfiltered
        // view.
        val bar1 = indexBar.setmSourceDatas(mData)
        if (bar1 != null)
            bar1!!.invalidate()
        mDecoration?.setmDatas(mData)

        // The select-all entry is visible only to owners or moderators.
        if (isOwnerOrMod){
            tv_all.visibility = View.VISIBLE
        }else{
            tv_all.visibility = View.GONE
        }

        // The search is a case-sensitive substring match on each bean's name against the full
        // list. For example, the query "an" over "Anna", "Dan" and "Bob" keeps only "Dan".
        et_content.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                try {
                    val search = s.toString()
                    if (search.isNotEmpty()) {
                        // While a query is active, the section headers, index bar and select-all
                        // entry are hidden and the clear button is shown.
                        if (decoration != null) rv.removeItemDecoration(decoration!!)
                        indexBar.visibility = View.GONE
                        tv_all.visibility = View.GONE
                        iv_clear.visibility = View.VISIBLE
                        mDatas.clear()

                        for (bean in mData) {
                            val str = bean.name
                            if (str.contains(search)) {
                                mDatas.add(bean)
                            }
                        }

                        // When nothing matches, the notice shows a message that contains the
                        // query, with the query highlighted by TextHighLight.
                        if (mDatas.isEmpty()) {
                            val str = "没有找到“$search”相关成员"
                            val builder = TextHighLight.matcherSearchContent(str, search)
                            tv_notice.text =builder
                            tv_notice.visibility = View.VISIBLE
                        } else {
                            tv_notice.visibility = View.GONE
                        }
                    } else {
                        // An empty query restores the decoration, the index bar, the owner-only
                        // select-all entry and the full list.
                        if (decoration != null) rv.addItemDecoration(decoration!!)
                        indexBar.visibility = View.VISIBLE
                        if (isOwnerOrMod) {
                            tv_all.visibility = View.VISIBLE
                        }
                        tv_notice.visibility = View.GONE
                        iv_clear.visibility = View.GONE
                        mDatas.clear()
                        mDatas.addAll(mData)
                    }

                    // Both branches end by handing mDatas to the adapter and redrawing.
                    mAdapter.setDatas(mDatas)
                    mAdapter.notifyDataSetChanged()
                } catch (e: Exception) {

                }

            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }
        })

        // Clearing the text fires afterTextChanged with an empty string, which restores the full
        // list.
        iv_clear.setOnClickListener {
            et_content.setText("")
        }

        iv_finish.setOnClickListener {
            dismiss()
        }

        tv_all.setOnClickListener {
            listener?.onClickAll()
            dismiss()
        }

    }

    // The decoration is re-added only when none is attached and the search is empty, so returning
    // to the screen neither doubles it nor shows headers over filtered results.
    override fun onResume() {
        super.onResume()
        if (decoration != null) {
            if (rv.itemDecorationCount == 0 && et_content.text.isNullOrEmpty()) {
                rv.addItemDecoration(decoration!!)
            }
        }
    }

    override fun onItemClick(mBean: SortUserListBean) {
        listener?.onClickUser(mBean)
        dismiss()
    }

    fun setUserClickListener(listener: OnUserClickListener) {
        this@SortUserListFragment.listener = listener
    }

    override fun onDestroy() {
        super.onDestroy()
        if (decoration != null && rv != null)
            rv!!.removeItemDecoration(decoration!!)
        // Fires on every destroy, whether the dialog closed through a pick, select-all or the
        // close button.
        listener?.onSortUserFragmentFinish()
    }

    companion object {
        /**
         * Members and the flag go into the arguments, while the listener is set directly on the
         * instance.
         */
        fun newInstance(roomId: String?, isOwnerOrMod: Boolean, members:ArrayList<SortUserListBean>,context: OnUserClickListener):SortUserListFragment{
            val f = SortUserListFragment()
            val args = Bundle()
            args.putSerializable("json",members)
            args.putBoolean("isOwnerOrMod",isOwnerOrMod)
            f.arguments = args
            f.setUserClickListener(context)
            return f

        }
    }
}
