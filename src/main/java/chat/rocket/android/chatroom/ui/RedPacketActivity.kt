/*
 * Lets the user compose and send a points red packet into a room. A direct chat sends one packet
 * with one amount. A group sends a chosen count, either with a per-packet amount (type 1) or with
 * a total split by luck (type 2). Text watchers on the count and points fields recompute the total
 * shown in tv_point_send and recolour fields through overNum, overPoint and overPointWithNum.
 * start requests points info, which loadPointsInfo stores as the balance, the per-packet limit and
 * the member count. Commit rechecks everything, opens a confirm dialog, and its OK button calls
 * sendRedPacket, after which loadSendRedPacketInfo closes the activity.
 */
package chat.rocket.android.chatroom.ui

import android.content.Context
import android.content.Intent
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import chat.rocket.android.R
import chat.rocket.android.base.BaseActivity
import chat.rocket.android.base.BaseBean
import chat.rocket.android.chatroom.presentation.RedPacketContract
import chat.rocket.android.chatroom.presentation.RedPacketPresenter
import chat.rocket.android.chatroom.uimodel.PointsBean
import chat.rocket.android.directory.util.OnSingleClickListener
import chat.rocket.android.mine.ui.RedPacketRecordActivity
import chat.rocket.android.util.DisplayUtil
import chat.rocket.android.util.FragmentHelper
import chat.rocket.android.util.extensions.isNotNullNorEmpty
import chat.rocket.android.util.extensions.showToast
import dagger.android.AndroidInjection
import kotlin.math.roundToInt

/**
 * Extra keys written by createRedPacketIntent; initView reads the same extras using matching
 * literal strings.
 */
private const val INTENT_IS_DIRECT = "is_d"
private const val INTENT_ROOM_ID = "room_id"
private const val INTENT_ROOM_MEMBERS_NUM = "room_members_num"
private const val INTENT_ROOM_NAME = "room_name"

/**
 * Builds the launch intent with room id, name and the direct flag. The member count is not put in,
 * so for groups it only arrives later through loadPointsInfo.
 */
fun Context.createRedPacketIntent(
    roomId: String,
    roomName: String,
    isDirect: Boolean
): Intent {
    val intent = Intent(this, RedPacketActivity::class.java)
    intent.putExtra(INTENT_ROOM_ID, roomId)
    intent.putExtra(INTENT_IS_DIRECT, isDirect)
    intent.putExtra(INTENT_ROOM_NAME, roomName)
    return intent
}

class RedPacketActivity : BaseActivity(), View.OnClickListener, RedPacketContract.View {

    private var roomId = ""
    private var roomName = ""
    /**
     * Stays 0 until loadPointsInfo sets it for a group. Until then, every count check that
     * compares against it rejects any count above 0.
     */
    private var roomMemberNum = 0
    private var isDirect = true //是否是私聊 ture私聊 false群聊
    private var choseType = 2 //红包类型 1普通 2拼手气

    /**
     * Balance from loadPointsInfo. Until it arrives this is 0, so any positive amount is reported
     * as exceeding the available points.
     */
    private var availablePoint = 0f
    /**
     * loadPointsInfo raises any server value below 200 back up to 200, so this limit never drops
     * under 200.
     */
    private var maxSinglePacket = 200 //单个红包积分限制最大，默认200
    /**
     * Index of the next hint that iv_refresh will show. It starts at 1, so the first refresh shows
     * the second entry, and it wraps to 0 after the last one.
     */
    private var contentPosition = 1
    /**
     * Greeting hints rotated by iv_refresh. On commit, the current hint is sent as the content
     * when the user typed nothing.
     */
    private val contentList: List<String> = listOf("恭喜发财，大吉大利","虎年大吉，如虎添翼","虎虎生威，步步高升",
        "生龙活虎，万事顺利","金玉满堂，喜气洋洋","团圆美满，幸福安康","新年快乐，万事如意")
    /**
     * The points watcher checks these prefixes and rewrites matching text as an integer. For
     * example, "07" becomes 7.0, then 7, giving "7", and "0.0" becomes "0".
     */
    private val startList: List<String> = listOf("00","01","02","03","04","05","06","07","08","09","00","0.0")

    /**
     * Created on first use; initView attaches this activity as its view before any request is
     * made.
     */
    private val mPresenter: RedPacketPresenter by lazy {
        RedPacketPresenter()
    }

    override fun attachLayoutRes(): Int {
        return R.layout.activity_red_packet
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        AndroidInjection.inject(this)
        mPresenter.attachView(this)
        roomId = intent.getStringExtra("room_id") ?: "" //房间id
        roomName = intent.getStringExtra("room_name") ?: "" //房间名称
        isDirect = intent.getBooleanExtra("is_d", true) //是否是私聊 ture私聊 false群聊
        choseType = if (isDirect) {
            findViewById<EditText>(R.id.et_point).requestFocus()
            1
        } else {
            findViewById<EditText>(R.id.et_num).requestFocus()
            findViewById<TextView>(R.id.tv_point).text = "总积分"
            findViewById<TextView>(R.id.tv_point).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_red_packet_pin, 0,0,0)
            2
        }
        findViewById<TextView>(R.id.tv_type).visibility = if (isDirect) View.GONE else View.VISIBLE
        findViewById<ConstraintLayout>(R.id.constraint_num).visibility = if (isDirect) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_person_num).visibility = if (isDirect) View.GONE else View.VISIBLE
        findViewById<TextView>(R.id.tv_type).visibility = if (isDirect) View.GONE else View.VISIBLE
    }

    @SuppressLint("SetTextI18n")
    override fun initData() {
        // Runs in a fixed order. First the count itself is checked, and 0 or more than
        // roomMemberNum stops here in red. Then the total is recomputed, the count is cut to five
        // characters, and finally the per-packet limits are checked. Any parse error is swallowed
        // by the catch, leaving the colours and total as they were.
        findViewById<EditText>(R.id.et_num).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            //s:变化后的所有字符
            override fun afterTextChanged(s: Editable?) {
                try {
                    if (s.toString() == "0") {
                        overNum(1)
                        showToast(this@RedPacketActivity, "请选择红包个数", true)
                        return
                    }
                    if(isNotNullNorEmpty(s) && s.toString().toInt() > roomMemberNum){
                        overNum(1)
                        showToast(this@RedPacketActivity, "红包数量不能超过群人数", true)
                        return
                    }
                    overNum(2)
                    //普通红包：根据单个红包积分自动计算总积分
                    if (findViewById<EditText>(R.id.et_point).text.toString().isEmpty()) {
                        findViewById<TextView>(R.id.tv_point_send).text = "0"
                        return
                    } else if (choseType == 1 && !isDirect && inputEditIsAllNotNull()) {
                        // Group type 1 total is the per-packet amount times the count, rounded to
                        // three decimals. For example, 1.5 × 1000 × 3 = 4500, which rounds to
                        // 4500, then /1000f gives "4.5".
                        findViewById<TextView>(R.id.tv_point_send).text = (((findViewById<EditText>(R.id.et_point).text.toString().toFloat() * 1000 *
                                findViewById<EditText>(R.id.et_num).text.toString().toInt()).roundToInt()) / 1000f).toString()
                    } else if (oneInputEditIsNull() && !isDirect) {
                        findViewById<TextView>(R.id.tv_point_send).text = 0.toString()
                    } else {
                        // For type 2 or a direct chat, the total is the typed points themselves.
                        // "2.5" is shown as a float and "3" as an integer.
                        if (findViewById<EditText>(R.id.et_point).text.toString().contains(".")) {
                            findViewById<TextView>(R.id.tv_point_send).text = findViewById<EditText>(R.id.et_point).text.toString().toFloat().toString()
                        } else {
                            findViewById<TextView>(R.id.tv_point_send).text = findViewById<EditText>(R.id.et_point).text.toString().toInt().toString()
                        }
                    }
                    // Text longer than five characters is cut back to five. The delete changes the
                    // Editable, so this watcher runs again with the shorter text.
                    if (s?.length ?: 0 > 5) {
                        s?.delete(5, findViewById<EditText>(R.id.et_num).selectionEnd)
                    }//最大只能输99999个

                    //积分和数量都不为空的时候判断单个红包是否小于0.1积分
                    if (isNotNullNorEmpty(s) && isNotNullNorEmpty(findViewById<EditText>(R.id.et_point).text.toString())) {
                        if (s.toString().toFloat() == 0f || s.toString() == "0") {
                            return
                        }
                        // Only type 2 divides a total among packets here. For example, 1 point
                        // over 20 packets is 0.05, which is below 0.1, so both fields turn red.
                        if(choseType == 2 && findViewById<EditText>(R.id.et_point).text.toString().toFloat() / s.toString().toFloat() < 0.1f){
                            overPointWithNum(1)
                            showToast(this@RedPacketActivity, "单个红包积分不能小于0.1积分", true)
                            return
                        }
                        // For example, 500 points over 2 packets is 250 each, which is above the
                        // default limit of 200, so both fields turn red.
                        if(findViewById<EditText>(R.id.et_point).text.toString().toFloat() / s.toString().toFloat() > maxSinglePacket){
                            overPointWithNum(1)
                            showToast(this@RedPacketActivity, "单个红包积分不能大于${maxSinglePacket}个积分", true)
                            return
                        }
                        overPointWithNum(2)
                        return
                    } else if(isNotNullNorEmpty(findViewById<EditText>(R.id.et_point).text.toString())){
                        overPointWithNum(2)
                        return
                    }else{
                        overNum(2)
                        return
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })
        findViewById<EditText>(R.id.et_point).filters = arrayOf<InputFilter>(DecimalInputFilter(6, 1))//小数点后一位
        // Mirrors the count watcher with point checks added. It normalises leading zeros,
        // recomputes the total and rechecks the count, because a points edit must also refresh the
        // count colours. It then checks the balance and the per-packet limits, and any parse error
        // is swallowed by the catch.
        findViewById<EditText>(R.id.et_point).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            //s:变化后的所有字符
            override fun afterTextChanged(s: Editable?) {
                try {
                    for (prefix in startList) {
                        if (s.toString().startsWith(prefix)) {
                            // setText fires this watcher again with the normalised text, so this
                            // pass returns at once.
                            findViewById<EditText>(R.id.et_point).setText(s.toString().toFloat().toInt().toString())
                            findViewById<EditText>(R.id.et_point).setSelection(
                                findViewById<EditText>(R.id.et_point).text.length
                            )
                            return
                        }
                    }
                    if (s.toString().isEmpty()) {
                        findViewById<TextView>(R.id.tv_point_send).text = 0.toString()
                        return
                    } else if (choseType == 1 && !isDirect && inputEditIsAllNotNull()) {
                        // Same rounding as in the count watcher: the per-packet amount times the
                        // count, kept to three decimals.
                        findViewById<TextView>(R.id.tv_point_send).text = (((s.toString().toFloat() * 1000 * findViewById<EditText>(R.id.et_num).text.toString().toInt()).roundToInt()) / 1000f).toString()
                    } else if (oneInputEditIsNull() && !isDirect) {
                        findViewById<TextView>(R.id.tv_point_send).text = 0.toString()
                    } else {
                        if (findViewById<EditText>(R.id.et_point).text.toString().contains(".")) {
                            findViewById<TextView>(R.id.tv_point_send).text = findViewById<EditText>(R.id.et_point).text.toString().toFloat().toString()
                        } else {
                            findViewById<TextView>(R.id.tv_point_send).text = findViewById<EditText>(R.id.et_point).text.toString().toInt().toString()
                        }
                    }
                    // Count checks are repeated here so that editing the points field also updates
                    // the count colours.
                    if (findViewById<EditText>(R.id.et_num).text.toString() == "0") {
                        overNum(1)
                        showToast(this@RedPacketActivity, "请选择红包个数", true)
                        return
                    }
                    if(isNotNullNorEmpty(findViewById<EditText>(R.id.et_num).text) && findViewById<EditText>(R.id.et_num).text.toString().toInt() > roomMemberNum){
                        overNum(1)
                        showToast(this@RedPacketActivity, "红包数量不能超过群人数", true)
                        return
                    }
                    overNum(2)
                    // A lone "." returns before any toFloat call, which would otherwise throw on
                    // it.
                    if (s.toString() == ".") {
                        return
                    } else if (findViewById<EditText>(R.id.et_num).text.toString() == "0" && isDirect) {
                        overNum(1)
                    } else {
                        overNum(2)
                    }
                    // Zero amounts stop before the balance check, so the points keep the colour
                    // set by earlier checks.
                    if (s.toString() == "0" || s.toString() == "0.0") {
                        return
                    }
                    // Compares the typed value with the balance. For group type 1 this is the
                    // per-packet amount; the commit path checks the full total.
                    if (isNotNullNorEmpty(s) && s.toString().toFloat() > availablePoint) {
                        showToast(this@RedPacketActivity, "可用积分不足", true)
                        overPoint(1)
                        return
                    } else {
                        overPoint(2)
                    }
                    // A direct chat has a single packet, so the typed amount itself is held to
                    // maxSinglePacket.
                    if (isDirect && s.toString().toFloat() > maxSinglePacket) {
                        overPointWithNum(1)
                        showToast(this@RedPacketActivity, "单个红包积分不能大于${maxSinglePacket}个积分", true)
                        return
                    }
                    //判断积分和数量都不为空的时候判断是否能小于0.1积分
                    else if (isNotNullNorEmpty(s) && isNotNullNorEmpty(findViewById<EditText>(R.id.et_num).text.toString())) {
                        if (s.toString().toFloat() == 0f || findViewById<EditText>(R.id.et_num).text.toString() == "0") {
                            return
                        }else if(choseType == 2 && s.toString().toFloat() / findViewById<EditText>(R.id.et_num).text.toString().toFloat() < 0.1f){
                            overPointWithNum(1)
                            showToast(this@RedPacketActivity, "单个红包积分不能小于0.1积分", true)
                            return
                        }else if(s.toString().toFloat() / findViewById<EditText>(R.id.et_num).text.toString().toFloat() > maxSinglePacket){
                            overPointWithNum(1)
                            showToast(this@RedPacketActivity, "单个红包积分不能大于${maxSinglePacket}个积分", true)
                            return
                        }else{
                            overPointWithNum(2)
                            return
                        }
                    } else if(isNotNullNorEmpty(s)){
                        overPointWithNum(2)
                        return
                    }else{
                        overPoint(2)
                        return
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        })

        findViewById<EditText>(R.id.et_content).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            //s:变化后的所有字符
            override fun afterTextChanged(s: Editable?) {
                //最大只能输25个
                if (s?.length ?: 0 > 25) {
                    s?.delete(25, findViewById<EditText>(R.id.et_content).selectionEnd)
                }
            }
        })//内容不超过25个字符

    }

    /**
     * A direct chat requests points with an empty room id, while a group passes roomId. The reply
     * arrives in loadPointsInfo.
     */
    override fun start() {
        if (isDirect) {
            mPresenter.getPoints("")
        } else {
            mPresenter.getPoints(roomId)
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_type -> {
                // The type dialog opens with the current type preselected.
                val typeDialog = RedPacketTypeFragment.newInstance(choseType)
                typeDialog.setConfirmClickListener(object : RedPacketTypeFragment.ConfirmClickListener {
                    override fun onNegative() {
                        typeDialog.dismiss()
                    }

                    @SuppressLint("SetTextI18n")
                    override fun onItemClick(type: Int) {
                        // Picking the type already in use changes nothing and closes the dialog.
                        if (choseType == type) {
                            typeDialog.dismiss()
                            return
                        }
                        choseType = type
                        if (type == 1) {
                            findViewById<TextView>(R.id.tv_type).text = "普通红包"
                            findViewById<TextView>(R.id.tv_point).text = "单个红包积分"
                            findViewById<TextView>(R.id.tv_point).setCompoundDrawablesWithIntrinsicBounds(0, 0,0,0)
                            // Switching to type 1 turns the typed total into a per-packet amount.
                            // For example, 10 over 4 gives "2.5". A count of "0" is skipped so
                            // nothing is divided by zero.
                            if (findViewById<EditText>(R.id.et_num).text.toString().isNotEmpty() && findViewById<EditText>(R.id.et_point).text.toString().isNotEmpty() && findViewById<EditText>(R.id.et_num).text.toString() != "0") {
                                findViewById<EditText>(R.id.et_point).setText(((findViewById<EditText>(R.id.et_point).text.toString().toFloat()) / findViewById<EditText>(R.id.et_num).text.toString().toInt()).toString())
                            }
                        } else {
                            findViewById<TextView>(R.id.tv_type).text = "拼手气红包"
                            findViewById<TextView>(R.id.tv_point).text = "总积分"
                            findViewById<TextView>(R.id.tv_point).setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_red_packet_pin, 0,0,0)
                            if (findViewById<EditText>(R.id.et_num).text.toString().isNotEmpty() && findViewById<EditText>(R.id.et_point).text.toString().isNotEmpty()) {
                                // Switching to type 2 turns the per-packet amount back into a
                                // total, for example 4 × 2.5 = "10.0". Setting the text fires the
                                // points watcher, which recomputes the total and colours.
                                findViewById<EditText>(R.id.et_point).setText((findViewById<EditText>(R.id.et_num).text.toString().toInt() * findViewById<EditText>(R.id.et_point).text.toString().toFloat()).toString())
                            }
                        }
                        typeDialog.dismiss()
                    }
                })
                FragmentHelper.showDialog(typeDialog, supportFragmentManager)
            }
            R.id.iv_refresh -> {
                // Typed text is cleared so that the new hint shows and is the content used on
                // commit.
                if (findViewById<EditText>(R.id.et_content).text.isNotEmpty()) {
                    findViewById<EditText>(R.id.et_content).setText("")
                }
                // Shows the current index, then advances. For example, at index 6 it shows the
                // last entry and the next index becomes 7, which is past the end, so it resets to
                // 0.
                findViewById<EditText>(R.id.et_content).hint = contentList[contentPosition]
                contentPosition += 1
                if (contentPosition > contentList.size - 1) {
                    contentPosition = 0
                }
            }
            R.id.iv_finish -> {
                finish()
            }
            R.id.tv_record -> {
                startActivity(Intent(this, RedPacketRecordActivity::class.java))
            }
            R.id.iv_commit, R.id.tv_commit -> {
                // Reads the computed total rather than the points field, so for group type 1 this
                // is count × per-packet.
                val sPoint = findViewById<TextView>(R.id.tv_point_send).text.toString()
                //判断输入积分
                if (sPoint.isEmpty() || (sPoint.isNotEmpty() && sPoint.toFloat() == 0f)) {
                    showToast(this, "未填写积分", true)
                    return
                } else if(isNotNullNorEmpty(sPoint) && sPoint.toFloat() > availablePoint){
                    showToast(this, "可用积分不足", true)
                    return
                }
                // An empty content field falls back to the hint that is currently showing.
                val content = if (findViewById<EditText>(R.id.et_content).text.isNullOrEmpty()) {
                    findViewById<EditText>(R.id.et_content).hint.toString()
                } else findViewById<EditText>(R.id.et_content).text.toString()
                // The watcher checks are repeated here because fields shown in red do not block
                // the commit button.
                if (!isDirect) {
                    val sNum = findViewById<EditText>(R.id.et_num).text.toString()
                    if (sNum.isEmpty() || (sNum.isNotEmpty() && sNum.toFloat() == 0f)) {
                        showToast(this, "未填写红包个数", true)
                        return
                    } else if(isNotNullNorEmpty(sNum) && sNum.toInt() > roomMemberNum){
                        showToast(this, "红包数量不能超过群人数", true)
                        return
                    }
                    if(choseType == 2 && sPoint.toFloat() / sNum.toFloat() < 0.1f){
                        showToast(this, "单个红包积分不能小于0.1积分", true)
                        return
                    }
                    if(sPoint.toFloat() / sNum.toFloat() > maxSinglePacket){
                        showToast(this, "单个红包积分不能大于${maxSinglePacket}个积分", true)
                        return
                    }
                }else{
                    // A direct chat checks its single amount against maxSinglePacket.
                    if(sPoint.toFloat() > maxSinglePacket){
                        showToast(this, "单个红包积分不能大于${maxSinglePacket}个积分", true)
                        return
                    }
                }
                showCommitDialog(sPoint, content)
            }
        }
    }

    /**
     * 发送红包确认弹窗
     */

    private fun showCommitDialog(sPoint: String, sContent: String) {
        // The direct-chat variant shows v1 and v2 and no summary. The group variant shows a bold
        // title and the count-and-total summary. infoUser text is built for groups, but the view
        // stays GONE in both variants.
        val commitDialogView = LayoutInflater.from(this).inflate(R.layout.dialog_commit_red_packet, null, false)
        val cancel = commitDialogView.findViewById<Button>(R.id.btn_neg)
        val ok = commitDialogView.findViewById<Button>(R.id.btn_pos)
        val title = commitDialogView.findViewById<TextView>(R.id.txt_title)
        val infoRedPacket = commitDialogView.findViewById<TextView>(R.id.tv_info_red_packet)
        val infoUser = commitDialogView.findViewById<TextView>(R.id.tv_info_user)
        val v1 = commitDialogView.findViewById<View>(R.id.v_direct_chat1)
        val v2 = commitDialogView.findViewById<View>(R.id.v_direct_chat2)
        if (isDirect) {
            v1.visibility = View.VISIBLE
            v2.visibility = View.VISIBLE
            infoRedPacket.visibility = View.GONE
            infoUser.visibility = View.GONE
        } else {
            title.typeface = Typeface.DEFAULT_BOLD
            v1.visibility = View.GONE
            v2.visibility = View.GONE
            infoRedPacket.visibility = View.VISIBLE
            infoUser.visibility = View.GONE
            val sNum = findViewById<EditText>(R.id.et_num).text.toString()
            val sPointSend = findViewById<TextView>(R.id.tv_point_send).text.toString()
            infoRedPacket.text = "共计${sNum}个红包，消耗${sPointSend}积分"
            val s = "发送给 $roomName (${roomMemberNum})"
            val builder = SpannableStringBuilder(s)
            // The prefix before the room name is four characters, so the span runs from 4 to the
            // end of the string. For example, a room named Team with 12 members gives "Team (12)",
            // which is 9 characters, so lastSize is 13, equal to s.length.
            val lastSize = (roomName + " (" + roomMemberNum + ")").length + 4
            builder.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_22)), 4, lastSize, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE) //设置指定位置颜色
            infoUser.text = builder
        }
        val dialog = AlertDialog.Builder(this, R.style.dialog).setView(commitDialogView).setCancelable(true).create()
        // Window gravity, width and background are applied after show(), so they replace the size
        // the dialog sets when shown. The width is the screen width minus 80dp.
        dialog.show()
        val window: Window = dialog.window!!
        window.setGravity(Gravity.CENTER)
        val lp = window.attributes
        lp.width = DisplayUtil.getScreenWidth(this) - DisplayUtil.dp2px(80f)
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.attributes = lp
        cancel.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View) {
                dialog.dismiss()
            }
        })
        ok.setOnClickListener(object : OnSingleClickListener() {
            override fun onClicked(v: View) {
                if (isDirect) {
                    // Arguments are count, type, a room kind of 1 for direct or 2 for group, room
                    // id, amount and content. A direct chat always sends count 1 with the total.
                    mPresenter.sendRedPacket(1, choseType, 1, roomId, sPoint.toFloat(), sContent)
                } else {
                    // Group type 1 sends the per-packet value from et_point, while type 2 sends
                    // the total from tv_point_send.
                    if (choseType == 1) {
                        mPresenter.sendRedPacket(
                            findViewById<EditText>(R.id.et_num).text.toString().toInt(),
                            choseType,
                            2,
                            roomId,
                            findViewById<EditText>(R.id.et_point).text.toString().toFloat(),
                            sContent
                        )
                    } else {
                        mPresenter.sendRedPacket(findViewById<EditText>(R.id.et_num).text.toString().toInt(), choseType, 2, roomId, sPoint.toFloat(), sContent)
                    }
                }
                dialog.dismiss()
            }
        })
    }

    /**
     * Stores the balance and raises the per-packet limit to at least 200. The member count and its
     * label are updated only for groups, so in a direct chat roomMemberNum stays 0.
     */
    override fun loadPointsInfo(mBean: PointsBean) {
        availablePoint = mBean.points
        maxSinglePacket = mBean.maxSinglePacket
        if(maxSinglePacket < 200){
            maxSinglePacket = 200
        }
        if (!isDirect) {
            roomMemberNum = mBean.usersCount
            findViewById<TextView>(R.id.tv_person_num).text = "本群共${roomMemberNum}人"
        }
        findViewById<TextView>(R.id.tv_available_point).text = "可用积分：${availablePoint}"
    }

    /**
     * Any result passed here closes the activity; errors arrive through showError instead.
     */
    override fun loadSendRedPacketInfo(mBean: BaseBean) {
        finish()
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    /**
     * Presenter errors are shown as a toast, and the form stays as it was.
     */
    override fun showError(errorMsg: String) {
        showToast(this, errorMsg, true)
    }


    /**
     * True only when both the count and points fields contain text.
     */
    private fun inputEditIsAllNotNull(): Boolean {
        return isNotNullNorEmpty(findViewById<EditText>(R.id.et_num).text.toString()) && isNotNullNorEmpty(findViewById<EditText>(R.id.et_point).text.toString())
    }

    /**
     * True when either the count or points field is empty.
     */
    private fun oneInputEditIsNull(): Boolean {
        return findViewById<EditText>(R.id.et_num).text.toString().isEmpty() || findViewById<EditText>(R.id.et_point).text.toString().isEmpty()
    }

    /**
     * A type of 1 turns the points label, field and unit red; any other value restores the normal
     * colour.
     */
    private fun overPoint(type: Int) {
        if (type == 1) {
            findViewById<TextView>(R.id.tv_point).setTextColor(resources.getColor(R.color.color_red_button))
            findViewById<EditText>(R.id.et_point).setTextColor(resources.getColor(R.color.color_red_button))
            findViewById<TextView>(R.id.tv_point_unit).setTextColor(resources.getColor(R.color.color_red_button))
        } else {
            findViewById<TextView>(R.id.tv_point).setTextColor(resources.getColor(R.color.color_22))
            findViewById<EditText>(R.id.et_point).setTextColor(resources.getColor(R.color.color_22))
            findViewById<TextView>(R.id.tv_point_unit).setTextColor(resources.getColor(R.color.color_22))
        }
    }



    /**
     * Same as overPoint, but for the count label, field and unit.
     */
    private fun overNum(type: Int) {
        if (type == 1) {
            findViewById<TextView>(R.id.tv_num).setTextColor(resources.getColor(R.color.color_red_button))
            findViewById<EditText>(R.id.et_num).setTextColor(resources.getColor(R.color.color_red_button))
            findViewById<TextView>(R.id.tv_num_unit).setTextColor(resources.getColor(R.color.color_red_button))
        } else {
            findViewById<TextView>(R.id.tv_num).setTextColor(resources.getColor(R.color.color_22))
            findViewById<EditText>(R.id.et_num).setTextColor(resources.getColor(R.color.color_22))
            findViewById<TextView>(R.id.tv_num_unit).setTextColor(resources.getColor(R.color.color_22))
        }
    }

    /**
     * Colours both rows together. It is used for per-packet limit checks, which depend on both the
     * points and the count.
     */
    private fun overPointWithNum(type: Int) {
        if (type == 1) {
            findViewById<TextView>(R.id.tv_point).setTextColor(resources.getColor(R.color.color_red_button))
            findViewById<EditText>(R.id.et_point).setTextColor(resources.getColor(R.color.color_red_button))
            findViewById<TextView>(R.id.tv_point_unit).setTextColor(resources.getColor(R.color.color_red_button))
            findViewById<TextView>(R.id.tv_num).setTextColor(resources.getColor(R.color.color_red_button))
            findViewById<EditText>(R.id.et_num).setTextColor(resources.getColor(R.color.color_red_button))
            findViewById<TextView>(R.id.tv_num_unit).setTextColor(resources.getColor(R.color.color_red_button))
        } else {
            findViewById<TextView>(R.id.tv_point).setTextColor(resources.getColor(R.color.color_22))
            findViewById<EditText>(R.id.et_point).setTextColor(resources.getColor(R.color.color_22))
            findViewById<TextView>(R.id.tv_point_unit).setTextColor(resources.getColor(R.color.color_22))
            findViewById<TextView>(R.id.tv_num).setTextColor(resources.getColor(R.color.color_22))
            findViewById<EditText>(R.id.et_num).setTextColor(resources.getColor(R.color.color_22))
            findViewById<TextView>(R.id.tv_num_unit).setTextColor(resources.getColor(R.color.color_22))
        }
    }
}
