/*
 * Shows a red-packet history page: a header with the user's avatar and totals, then a list of
 * records grouped under year labels. The type argument, "send" or "received", picks which header
 * views are visible and which section of the record bean is read. The factory functions pack the
 * arguments into a Bundle, onCreate unpacks them, and initView builds the header before
 * setupRecyclerView fills the list. The list rows and a parallel groupList are built in the same
 * loop so that adapter positions and sticky group labels line up. Tapping a row opens a group or
 * single red-packet details screen.
 */
package chat.rocket.android.mine.ui

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import chat.rocket.android.R
import chat.rocket.android.base.BaseFragment
import chat.rocket.android.chatroom.adapter.RedPacketRecordAdapter
import chat.rocket.android.chatroom.ui.groupRedPacketDetailsIntent
import chat.rocket.android.chatroom.ui.redPacketDetailsIntent
import chat.rocket.android.mine.mode.ItemsBean
import chat.rocket.android.mine.mode.NameBean
import chat.rocket.android.mine.mode.RedPacketRecordBean
import chat.rocket.android.util.AuthenticationUtil
import chat.rocket.android.util.DisplayUtil
import chat.rocket.android.widget.StickyItemDecoration
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

/**
 * Reads its inputs only from arguments, so instances should come from redPacketRecordNewInstance.
 */
class RedPacketRecordFragment : BaseFragment() {


    /**
     * Flat list of rows from every year group, in the order given by the record bean; it stays
     * empty when no record bean was passed.
     */
    val modelList: ArrayList<ItemsBean> = arrayListOf()
    // 红包类型
    var type: String? = null
    // 用户名字符串
    var userName: String? = null
    // 名字字符串
    var name: String? = null
    // 红包记录 JavaBean
    var recordBean: RedPacketRecordBean.RecordsBean? = null

    // 红包记录 Adapter
    private val redPacketRecordAdapter: RedPacketRecordAdapter by lazy {
        // Built over modelList. setupRecyclerView fills modelList and then calls
        // notifyDataSetChanged so the rows appear.
        return@lazy RedPacketRecordAdapter(modelList, R.layout.item_red_packet_record)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.run {
            type = getString(RED_PACKET_RECORD_TYPE)
            userName = getString(RED_PACKET_RECORD_USER_NAME)
            name = getString(RED_PACKET_RECORD_NAME)
            // getSerializable returns null when the key is absent, as with the three-argument
            // factory, so recordBean may stay null.
            recordBean = getSerializable(RED_PACKET_RECORD_DATA) as RedPacketRecordBean.RecordsBean?
        }
    }

    override fun attachLayoutRes(): Int = R.layout.fragment_red_packet_record

    override fun lazyLoad() {
    }

    override fun initView() {
        initViewUI()
    }

    /**
     * 初始化界面
     */
    private fun initViewUI() {
        // 获取头部视图
        val headView = layoutInflater.inflate(R.layout.head_view_recorde_layout, null, false)
        // Only the exact value "send" hides the best-luck and received sections and shows the sent
        // count. Any other value shows the received layout.
        if (type == "send") {
            // 共收到信息和最佳手气视图状态隐藏
            headView.findViewById<View>(R.id.ll_best_sum).visibility = View.GONE
            // 领取区域视图状态隐藏
            headView.findViewById<View>(R.id.ll_send).visibility = View.GONE
            // 共发出区域视图状态可见
            headView.findViewById<View>(R.id.tv_send_sum).visibility = View.VISIBLE
        } else {
            // 共收到信息和最佳手气视图状态可见
            headView.findViewById<View>(R.id.ll_best_sum).visibility = View.VISIBLE
            // 领取区域视图状态可见
            headView.findViewById<View>(R.id.ll_send).visibility = View.VISIBLE
            // 共发出区域视图状态隐藏
            headView.findViewById<View>(R.id.tv_send_sum).visibility = View.GONE
        }
        // 如果为 received 类型
        if (type == "received") {
            // The label tests "received" rather than "send", so any type other than "received"
            // gets the 共发出 wording.
            headView.findViewById<TextView>(chat.rocket.android.dev.R.id.tv_author).text = "$name 共收到"
        } else {
            headView.findViewById<TextView>(chat.rocket.android.dev.R.id.tv_author).text = "$name 共发出"
        }

        // Loads the avatar with 15dp rounded corners and falls back to icon_avatar if loading
        // fails.
        Glide.with(this)
                .load(AuthenticationUtil.getAvatar(userName ?: ""))
                .apply(
                        RequestOptions.bitmapTransform(
                                RoundedCorners(DisplayUtil.dp2px(15f))
                        ).error(R.mipmap.icon_avatar)
                )
                .into(headView.findViewById<ImageView>(R.id.iv_red_packet_icon))
        // 金额数
        val total = if (type == "received") {
            // Shows "0" when the bean or its received or send section is missing, so the header
            // still renders without data.
            recordBean?.received?.total ?: "0"
        } else {
            recordBean?.send?.total ?: "0"
        }

        // 如果为 received 类型
        if (type == "received") {
            // 最佳手气次数
            headView.findViewById<TextView>(R.id.tv_beast_sum).text = "${recordBean?.received?.bests
                    ?: 0}"
            // 领取次数
            headView.findViewById<TextView>(R.id.tv_received_sum).text = "${recordBean?.received?.gets
                    ?: 0}"
        } else {
            // 文本内容
            val sumText = "发出红包${recordBean?.send?.sends ?: 0}个"
            // SpannableStringBuilder 实例
            val spannableString = SpannableStringBuilder(sumText)
            // The span runs from index 4, just after the four-character prefix 发出红包, up to but not
            // including the trailing 个, so only the number is coloured. For example, sends = 12
            // gives a 7-character text, and the span 4..6 covers "12".
            spannableString.setSpan(
                    ForegroundColorSpan(Color.parseColor("#A2845E")),
                    4,
                    sumText.length - 1,
                    Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            // 发送红包总数
            headView.findViewById<TextView>(R.id.tv_send_sum).text = spannableString
        }
        // The total is shown in both modes, taken from whichever section was chosen above.
        headView.findViewById<TextView>(chat.rocket.android.dev.R.id.tv_integral_sum).text = "$total"
        setupRecyclerView(headView)
    }

    /**
     * 初始化 RecyclerView
     */
    private fun setupRecyclerView(headView: View) {
        // 实例化 LinearLayoutManager
        val layoutManager = LinearLayoutManager(context)

        // Requires the fragment's view to exist; view!! throws if this runs before the view is
        // created or after it is destroyed.
        view!!.findViewById<RecyclerView>(R.id.recycler_red_packet_record).run {
            this.layoutManager = layoutManager
            adapter = redPacketRecordAdapter
        }

        layoutManager.isAutoMeasureEnabled = false
        view!!.findViewById<RecyclerView>(R.id.recycler_red_packet_record).isNestedScrollingEnabled = false

        // 添加头部视图
        redPacketRecordAdapter.addHeaderView(headView)

        // With no record bean, the page shows only the header and its zero defaults, with no rows
        // and no sticky decoration.
        if (null == recordBean) {
            return
        }

        // 用于实现分组功能的数组列表
        val groupList = arrayListOf<NameBean>()
        // 添加空数据
        groupList.add(NameBean())
        // The first groupList entry stands for the header at adapter position 0. After it, each
        // row adds one entry so that groupList[position] gives the row's year group.
        if (type == "received") {
            recordBean?.received?.records?.run {
                // Each element is cast to RecordsRBean, so any other element type throws
                // ClassCastException. For example, one year with three items and another with two
                // give groupList = [header, A, A, A, B, B] and five rows.
                for (index in 0 until this.size) {
                    // 添加模型
                    val model = NameBean()
                    // 设置第一行要显示的名字
                    model.name = "${(this[index] as RedPacketRecordBean.RecordsBean.ReceivedBean.RecordsRBean).year}年"
                    // All items of one year share the same NameBean instance, so neighbouring rows
                    // report the same group name.
                    for (item in (this[index] as RedPacketRecordBean.RecordsBean.ReceivedBean.RecordsRBean).items) {
                        // 添加到分组数组列表中
                        groupList.add(model)
                        // Received rows use the seven-argument ItemsBean constructor with name,
                        // userId and best.
                        modelList.add(
                                ItemsBean(
                                        item.redId,
                                        item.name,
                                        item.userId,
                                        item.datetime,
                                        item.amount,
                                        item.best,
                                        item.type
                                )
                        )
                    }
                }
            }
        } else {
            recordBean?.send?.records?.run {
                for (index in 0 until this.size) {
                    // 添加模型
                    val model = NameBean()
                    // 设置第一行要显示的名字
                    model.name = "${(this[index] as RedPacketRecordBean.RecordsBean.SendBean.RecordsSBean).year}年"
                    // Same grouping as the received branch, but each element is cast to
                    // RecordsSBean.
                    for (item in (this[index] as RedPacketRecordBean.RecordsBean.SendBean.RecordsSBean).items) {
                        // 添加到分组数组列表中
                        groupList.add(model)
                        // Sent rows pass businessName, back and businessId in the places where
                        // received rows pass name, userId and best, and they add quantity and
                        // receive.
                        modelList.add(
                                ItemsBean(
                                        item.redId,
                                        item.businessName,
                                        item.back,
                                        item.datetime,
                                        item.amount,
                                        item.businessId,
                                        item.type,
                                        item.quantity,
                                        item.receive
                                )
                        )
                    }
                }
            }
        }

        view!!.findViewById<RecyclerView>(R.id.recycler_red_packet_record).run {
            // The decoration and the callback both index groupList by adapter position, which
            // relies on the alignment built above.
            addItemDecoration(StickyItemDecoration(groupList, requireContext(),
                    object : StickyItemDecoration.DecorationCallback{
                        override fun getGroupId(position: Int): String {
                            // An entry without a name, such as the header placeholder if its name
                            // is unset, maps to group id "-1".
                            return groupList[position].name ?: "-1"
                        }
                        override fun getGroupFirstLine(position: Int): String {
                            return groupList[position].name ?: ""
                        }
                    }))
        }
        redPacketRecordAdapter.setOnItemClickListener(
                object : BaseQuickAdapter.OnItemClickListener {
                    // The position indexes adapter.data, which is modelList, so the row must be an
                    // ItemsBean.
                    override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {
                        // 红包所对应的模型
                        val itemsBean = (adapter.data[position] as ItemsBean)
                        // 如果为群红包
                        if (itemsBean.type == 2) {
                            // 转入到群红包详情页面
                            startActivity(
                                    requireContext().groupRedPacketDetailsIntent(
                                            itemsBean.redId
                                    )
                            )
                        } else {
                            startActivity(
                                    requireContext().redPacketDetailsIntent(
                                            itemsBean.redId
                                    )
                            )
                        }
                    }

                }
        )
        // Needed because modelList was filled after the adapter and header were attached.
        redPacketRecordAdapter.notifyDataSetChanged()
    }
}

// 红包类型
private const val RED_PACKET_RECORD_TYPE: String = "red_packet_record_type"
// 用户名字符串
private const val RED_PACKET_RECORD_USER_NAME: String = "red_packet_record_user_name"
// 名字字符串
private const val RED_PACKET_RECORD_NAME: String = "red_packet_record_name"
// 红包记录 JavaBean
private const val RED_PACKET_RECORD_DATA: String = "red_packet_record_data"

/**
 * Use this overload to show a list; the record bean is stored as a Serializable under
 * RED_PACKET_RECORD_DATA.
 */
fun redPacketRecordNewInstance(
        type: String,
        userName: String,
        name: String,
        recordBean: RedPacketRecordBean.RecordsBean
): Fragment = RedPacketRecordFragment().apply {
    // The Bundle capacity of 1 is only an initial size, and the Bundle grows to hold all four
    // entries.
    arguments = Bundle(1).apply {
        putString(RED_PACKET_RECORD_TYPE, type)
        putString(RED_PACKET_RECORD_USER_NAME, userName)
        putString(RED_PACKET_RECORD_NAME, name)
        putSerializable(RED_PACKET_RECORD_DATA, recordBean)
    }
}

/**
 * Without a record bean, the fragment shows just the header with zero totals.
 */
fun redPacketRecordNewInstance(
        type: String,
        userName: String,
        name: String
): Fragment = RedPacketRecordFragment().apply {
    arguments = Bundle(1).apply {
        putString(RED_PACKET_RECORD_TYPE, type)
        putString(RED_PACKET_RECORD_USER_NAME, userName)
        putString(RED_PACKET_RECORD_NAME, name)
    }
}
