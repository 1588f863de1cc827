/*
 * Shows the details of one group red packet, identified by the id passed in the launching intent.
 * initView reads the intent, offsets the title bar, injects the presenter and wires the list and
 * buttons. initData then asks the presenter for the details, and the presenter answers through
 * showData or showErrorMessage. showData fills the header and tip texts, loads the avatars and
 * appends the claim records to the list adapter. initView must run before initData, because the
 * presenter is only injected there.
 */
package chat.rocket.android.chatroom.ui

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.chatroom.adapter.RedPacketDetailsAdapter
import chat.rocket.android.chatroom.presentation.RedPacketDetailsPresenter
import chat.rocket.android.chatroom.presentation.RedPacketDetailsView
import chat.rocket.android.chatroom.uimodel.RedPacketDetailsBean
import chat.rocket.android.mine.ui.RedPacketRecordActivity
import chat.rocket.android.util.AuthenticationUtil
import chat.rocket.android.util.DisplayUtil

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.luck.picture.lib.tools.ToastUtils

import dagger.android.AndroidInjection

import kotlinx.android.synthetic.main.activity_group_red_packet_details.*

import javax.inject.Inject

class GroupRedPacketDetailsActivity : BaseActivity(), RedPacketDetailsView {

  @Inject
  lateinit var presenter: RedPacketDetailsPresenter

  /**
   * Backing list shared with the adapter; records passed to addData end up in this list.
   */
  private var users = ArrayList<RedPacketDetailsBean.InfoBean.RecordsBean>()
  private var chatRedId = ""//红包id
  private var play = false
  /**
   * Built lazily, on first use in setupRecyclerView, so it wraps the users list already declared
   * above.
   */
  private val redPacketRecordAdapter: RedPacketDetailsAdapter by lazy {
    RedPacketDetailsAdapter(users, R.layout.item_red_packet_details)
  }

  override fun initView() {
    // Intents made by either groupRedPacketDetailsIntent builder always carry this id.
    chatRedId = intent.getStringExtra(INTENT_CHAT_RED_ID)
    // Stays false when the one-argument intent builder was used.
    play = intent.getBooleanExtra(INTENT_PLAY, false)
    setTitleH()
    // Fills the lateinit presenter; initData would fail with an uninitialized property if this
    // were skipped.
    AndroidInjection.inject(this)
    setupRecyclerView()
    tv_red_packet_record.setOnClickListener {//查看记录
      startActivity(Intent(this, RedPacketRecordActivity::class.java))
    }
    iv_finish_red_packet.setOnClickListener {
      finish()
    }
    // The scroll view reports a flag; when it is true, the large avatar and the top image are
    // hidden, otherwise both are shown.
    dampingReboundNestedScrollView.setNScrollViewState { isVisibility ->
      iv_red_packet_head.visibility = if (isVisibility) View.GONE else View.VISIBLE
      image_top.visibility = if (isVisibility) View.GONE else View.VISIBLE
    }

  }

  /**
   * Pushes ll_title down by the system status-bar height, looked up as the "status_bar_height"
   * dimen of the android package; if that lookup returns 0, the margin is left unchanged.
   */
  private fun setTitleH() {
    val resourceId = resources?.getIdentifier("status_bar_height", "dimen", "android")
    val margin = ll_title.layoutParams as ViewGroup.MarginLayoutParams
    if (resourceId ?: 0 > 0) {
      margin.setMargins(0, resources?.getDimensionPixelSize(resourceId!!) ?: DisplayUtil.dp2px(44f), 0, 0)
      ll_title.layoutParams = margin
    }
  }

  override fun initData() {
    presenter.getRedPacketDetails(chatRedId)
  }

  private fun setupRecyclerView() {
    recycler_red_packet_details.layoutManager = LinearLayoutManager(this)
    recycler_red_packet_details.adapter = redPacketRecordAdapter
  }

  /**
   * Presenter callback for a successful load: header first, then the records are appended to the
   * list.
   */
  override fun showData(dataSet: RedPacketDetailsBean.InfoBean) {
    initViewUI(dataSet)
    redPacketRecordAdapter.addData(dataSet.records)
  }

  /**
   *UI
   */
   fun initViewUI(dataSet: RedPacketDetailsBean.InfoBean) {
    tv_author.text = "${dataSet.name}发出的红包"
    tv_remarks.text = dataSet.note
    // A oneself value of 1 shows the user's own amount and the record link and hides view_new; any
    // other value does the reverse.
    al_integral_sum.visibility = if (dataSet.oneself == 1) View.VISIBLE else View.GONE
    tv_integral_sum.text = dataSet.selfAmount
    al_record.visibility = if (dataSet.oneself == 1) View.VISIBLE else View.GONE
    view_new.visibility = if (dataSet.oneself == 1) View.GONE else View.VISIBLE
    // A receive value of 1 gives the "all claimed" tip, with how read as elapsed seconds. A how of
    // 0 returns here, so tv_tip_no_get and both avatars are not updated.
    if (dataSet.receive == 1) {
      if (dataSet.how == 0) {
        return
      }
      // Whole units, rounded down: how=45 gives 1 minute, 150 gives 2 minutes, 7200 gives 2 hours
      // and 90000 gives 1 day.
      var time = if (dataSet.how <= 60) {
        "1分钟"
      } else if (dataSet.how < 60 * 60) {//不满是1小时
        "${dataSet.how / 60}分钟"
      } else if (dataSet.how < 60 * 60 * 24) {//不满1天
        "${dataSet.how / (60 * 60)}小时"
      } else {
        "${dataSet.how / (60 * 60 * 24)}天"
      }
      tv_tip.text = "${dataSet.total}个红包，共${dataSet.amount}积分，${time}被抢光"
    } else if (dataSet.expired == 1) {
      // An expired packet shows claimed/total counts and spent/total points.
      tv_tip.text = "红包已过期，已领取${dataSet.get}/${dataSet.total}个红包，${dataSet.spend}/${dataSet.amount}积分"
    }
    else {
      tv_tip.text = "已领取${dataSet.get}/${dataSet.total}个红包，${dataSet.spend}/${dataSet.amount}积分"
    }
    // The "nobody claimed" hint shows only when the get count is 0.
    tv_tip_no_get.visibility = if (dataSet.get == 0) View.VISIBLE else View.GONE

    // The same avatar is loaded into both head views with 15dp rounded corners; icon_avatar is
    // shown if loading fails.
    Glide.with(this)
      .load(AuthenticationUtil.getAvatar(dataSet.username ?: ""))
      .apply(RequestOptions.bitmapTransform(RoundedCorners(DisplayUtil.dp2px(15f)))
        .error(R.mipmap.icon_avatar))
      .into(iv_red_packet_head)

    Glide.with(this)
      .load(AuthenticationUtil.getAvatar(dataSet.username ?: ""))
      .apply(RequestOptions.bitmapTransform(RoundedCorners(DisplayUtil.dp2px(15f)))
        .error(R.mipmap.icon_avatar))
      .into(iv_red_packet_head_top)

  }

  override fun showErrorMessage(msg: String) {
    ToastUtils.s(this, msg)
  }


  override fun start() {
  }

  override fun attachLayoutRes(): Int = R.layout.activity_group_red_packet_details
}

private const val INTENT_CHAT_RED_ID = "chat_red_id"
private const val INTENT_PLAY = "play"

/**
 * Opens the details screen without the play flag, so play reads as false.
 */
fun Context.groupRedPacketDetailsIntent(redId: String): Intent =
  Intent(this, GroupRedPacketDetailsActivity::class.java).apply {
    putExtra(INTENT_CHAT_RED_ID, redId)
  }

fun Context.groupRedPacketDetailsIntent(redId: String, playSound: Boolean): Intent =

  Intent(this, GroupRedPacketDetailsActivity::class.java).apply {
    putExtra(INTENT_CHAT_RED_ID, redId)
    putExtra(INTENT_PLAY, playSound)
  }
