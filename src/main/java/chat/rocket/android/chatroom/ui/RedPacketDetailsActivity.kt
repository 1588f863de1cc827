/*
 * Shows the details of one red packet, whose ID arrives as an intent extra. initView reads the
 * extras and wires the click and scroll listeners, and initData passes the ID to the injected
 * presenter. The presenter answers through showData, which fills the screen via initViewUI, or
 * through showErrorMessage, which shows a toast. The two extension functions at the end build the
 * launching intent with the same extra keys the activity reads back.
 */
package chat.rocket.android.chatroom.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.view.ViewGroup

import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.chatroom.presentation.RedPacketDetailsPresenter
import chat.rocket.android.chatroom.presentation.RedPacketDetailsView
import chat.rocket.android.chatroom.uimodel.RedPacketDetailsBean
import chat.rocket.android.directory.util.TimeUtil
import chat.rocket.android.mine.ui.RedPacketRecordActivity
import chat.rocket.android.util.AuthenticationUtil
import chat.rocket.android.util.DateUtil
import chat.rocket.android.util.DisplayUtil
import chat.rocket.android.widget.DampingReboundNestedScrollView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.tools.ToastUtils

import dagger.android.AndroidInjection

import kotlinx.android.synthetic.main.activity_red_packet_details.*
import org.jetbrains.anko.intentFor

import javax.inject.Inject

/**
 * These keys are shared by the redPacketDetailsIntent builders and initView, so renaming one side
 * breaks the lookup.
 */
private const val INTENT_CHAT_RED_ID = "chat_red_id"
private const val INTENT_PLAY = "play"

class RedPacketDetailsActivity : BaseActivity(), RedPacketDetailsView {

    @Inject
    lateinit var presenter: RedPacketDetailsPresenter
    /**
     * Stays empty until initView copies the ID from the intent, and initData sends whatever value
     * it holds to the presenter.
     */
    private var chatRedId = ""
    private var play = false

    override fun attachLayoutRes(): Int = R.layout.activity_red_packet_details

    override fun start() {}

    override fun initView() {
        // Injection must run before any use of presenter, because reading an unset lateinit
        // property throws.
        AndroidInjection.inject(this)
        setTitleH()
        chatRedId = intent.getStringExtra(INTENT_CHAT_RED_ID)
        play = intent.getBooleanExtra(INTENT_PLAY, false)
        tv_red_packet_record.setOnClickListener { startActivity(intentFor<RedPacketRecordActivity>()) }
        iv_finish_red_packet.setOnClickListener { finish() }
        // When the scroll view reports isShow as true, the large head avatar and top image are
        // hidden, and false shows them again.
        dampingReboundNestedScrollView.setNScrollViewState(object : DampingReboundNestedScrollView.NScrollViewState {
            override fun onState(isShow: Boolean) {
                iv_red_packet_head.visibility = if (isShow) View.GONE else View.VISIBLE
                image_top.visibility = if (isShow) View.GONE else View.VISIBLE
            }

        })
    }

    /**
     * Pushes ll_title down by the system status bar height so the title row sits below the bar.
     * getIdentifier returns 0 when no such resource exists, and then the margin is left unchanged.
     * The 44dp fallback is used only if resources is null at the pixel lookup.
     */
    private fun setTitleH() {
        // 获取状态栏高度
        val resourceId = resources?.getIdentifier("status_bar_height", "dimen", "android")
        val linearParams = ll_title.layoutParams as ViewGroup.MarginLayoutParams // 取控件ll_title当前的布局参数
        if (resourceId != null) {
            if (resourceId > 0) {
                linearParams.setMargins(0, resources?.getDimensionPixelSize(resourceId) ?: DisplayUtil.dp2px(44f), 0, 0) // 控件的类型为linearlayout
                ll_title.layoutParams = linearParams // 使设置好的布局参数应用到控件ll_title
            }
        }

    }

    override fun initData() {
        presenter.getRedPacketDetails(chatRedId)
    }

    override fun showData(dataSet: RedPacketDetailsBean.InfoBean) {
        initViewUI(dataSet)
    }

    override fun showErrorMessage(msg: String) {
        ToastUtils.s(this, msg)
    }

    @SuppressLint("SetTextI18n")
    fun initViewUI(dataSet: RedPacketDetailsBean.InfoBean) {
        tv_author.text = dataSet.name + "发出的红包"

        tv_remarks.text = dataSet.note
        // When oneself is 1, the amount and record rows are shown and view_new is hidden; any
        // other value inverts all three.
        al_integral_sum.visibility = if (dataSet.oneself == 1) View.VISIBLE else View.GONE
        tv_integral_sum.text = dataSet.selfAmount
        al_record.visibility = if (dataSet.oneself == 1) View.VISIBLE else View.GONE

        view_new.visibility = if (dataSet.oneself == 1) View.GONE else View.VISIBLE

        // The tip wording depends on receive. For example, total "3" and amount "30" with receive
        // 1 gives "3个红包共30 积分"; any other receive value adds the waiting-for-claim wording.
        if (dataSet.receive == 1) {
            tv_tip.text = dataSet.total + "个红包共" + dataSet.amount + " 积分"
        } else {
            tv_tip.text = dataSet.total + "个红包" + dataSet.amount + " 积分，等待对方领取"
        }

        // Expiry replaces the tip set above only when the packet was not received. The wording
        // then differs by whether dataSet.userId equals xAuthUserId.
        if (dataSet.expired==1 && dataSet.receive != 1) {
            if (dataSet.userId == xAuthUserId)
                tv_tip.text ="红包已过期，"+ dataSet.total + "个红包共" + dataSet.amount + " 积分已退回小Te家积分中心"
            else
                tv_tip.text ="红包已过期，"+ dataSet.total + "个红包共" + dataSet.amount + " 积分已退回"
        }
        // The same avatar is loaded into both head views that the scroll listener toggles. A null
        // username becomes an empty string, corners are rounded by 15dp, and a failed load shows
        // icon_avatar.
        Glide.with(this@RedPacketDetailsActivity)
                .load(AuthenticationUtil.getAvatar(dataSet.username
                        ?: ""))
                .apply(RequestOptions.bitmapTransform(RoundedCorners(DisplayUtil.dp2px(15f)))
                        .error(R.mipmap.icon_avatar))
                .into(iv_red_packet_head)
        Glide.with(this@RedPacketDetailsActivity)
                .load(AuthenticationUtil.getAvatar(dataSet.username
                        ?: ""))
                .apply(RequestOptions.bitmapTransform(RoundedCorners(DisplayUtil.dp2px(15f)))
                        .error(R.mipmap.icon_avatar))
                .into(iv_red_packet_head_top)

        // When oneself is 1, the tips are hidden and both backgrounds are set to color_f2.
        // Otherwise only the first record is shown, and only when records is non-null and
        // non-empty.
        if (dataSet.oneself == 1) {
            al_tips.visibility = View.GONE
            al_view_parent.setBackgroundColor(resources.getColor(R.color.color_f2))
            al_set_bg.setBackgroundColor(resources.getColor(R.color.color_f2))
        } else {
            if (dataSet.records!=null&&dataSet.records.size>0) {
                cord_record.visibility = View.VISIBLE
                Glide.with(this@RedPacketDetailsActivity)
                        .load(AuthenticationUtil.getAvatar(dataSet.records[0].username
                                ?: ""))
                        .apply(RequestOptions.bitmapTransform(RoundedCorners(DisplayUtil.dp2px(15f)))
                                .error(R.mipmap.icon_avatar))
                        .into(civ_avatar)
                tv_name.text = dataSet.records[0].name
                // The record's datetime string is parsed by DateUtil and then formatted by
                // TimeUtil.formatHour.
                val date = TimeUtil.formatHour(DateUtil.stringToDate(dataSet.records[0].datetime))
                tv_time.text = date
                tv_integral_sum_s.text = dataSet.records[0].amount + "积分"
            }
        }
    }
}
/**
 * This builder omits the play extra, so initView reads the default false.
 */
fun Context.redPacketDetailsIntent(redId: String) = intentFor<RedPacketDetailsActivity>(INTENT_CHAT_RED_ID to redId)
fun Context.redPacketDetailsIntent(redId: String, playSound: Boolean) = intentFor<RedPacketDetailsActivity>(INTENT_CHAT_RED_ID to redId, INTENT_PLAY to playSound)
