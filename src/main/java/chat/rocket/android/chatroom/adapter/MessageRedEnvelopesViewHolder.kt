/*
 * Renders a red-packet chat message as a list row and handles taps on it. bindViews reads
 * MessageUiModel to set the row's alignment, title, status text, overlay colour, day marker and
 * avatar, and attaches click handlers. A tap on the packet normally posts ChatRoomLoading(true) on
 * EventBus and calls getRedEnvelopesState. That method sends an OkGo GET request using the token
 * and user id held in Preference-backed properties. The parsed reply then opens a details screen,
 * shows RedEnvelopesDialog or shows a toast, and the success and error callbacks both post
 * ChatRoomLoading(false).
 */
package chat.rocket.android.chatroom.adapter

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import chat.rocket.android.R
import chat.rocket.android.chatroom.ui.ChatRoomActivity
import chat.rocket.android.chatroom.ui.RedEnvelopesDialog
import chat.rocket.android.chatroom.ui.groupRedPacketDetailsIntent
import chat.rocket.android.chatroom.ui.redPacketDetailsIntent
import chat.rocket.android.chatroom.uimodel.MessageUiModel
import chat.rocket.android.chatroom.uimodel.RedEnvelopesState
import chat.rocket.android.chatroom.uimodel.SendUserModel
import chat.rocket.android.chatrooms.ui.AddAtMessage
import chat.rocket.android.chatrooms.ui.ChatRoomLoading
import chat.rocket.android.emoji.EmojiReactionListener
import chat.rocket.android.util.FragmentHelper
import chat.rocket.android.util.Preference
import chat.rocket.android.util.ToastHelper

import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

import org.greenrobot.eventbus.EventBus

/**
 * Row holder for red-packet messages; roomType "d" marks a direct chat throughout, activity must
 * be a ChatRoomActivity for the dialogs to open, and avatarListener receives the tapped sender.
 */
class MessageRedEnvelopesViewHolder(
        itemView: View,
        listener: ActionsListener,
        reactionListener: EmojiReactionListener? = null,
        private val roomType: String?,
        private val roomId: String,
        private val activity: Activity,
        private val avatarListener: (SendUserModel) -> Unit
) : BaseViewHolder<MessageUiModel>(itemView, listener, reactionListener) {

    //用户token
    var xAuthToken: String by Preference("x_auth_token", "")

    //用户Id
    var xAuthUserId: String by Preference("x_auth_user_id", "")

    /**
     * Views are looked up on every bind, and every branch sets text or visibility explicitly, so a
     * recycled row keeps no state from an earlier message.
     */
    override fun bindViews(data: MessageUiModel) = with(itemView) {
        //条目中的视图
        val ll_red_envelopes = findViewById<LinearLayout>(R.id.ll_red_envelopes)
        // Hidden only when roomType is exactly "d"; a null roomType counts as a group and shows
        // the header.
        val message_header_receive = findViewById<LinearLayout>(R.id.message_header_receive)
        val title_red_envelopes = findViewById<TextView>(R.id.title_red_envelopes)
        val state_red_envelopes = findViewById<TextView>(R.id.state_red_envelopes)
        val day = findViewById<TextView>(R.id.day)
        val day_marker_layout = findViewById<LinearLayout>(R.id.day_marker_layout)
        val text_name_receive = findViewById<TextView>(R.id.text_name_receive)
        val image_avatar_sender = findViewById<SimpleDraweeView>(R.id.image_avatar_sender)
        val image_avatar_receiver = findViewById<SimpleDraweeView>(R.id.image_avatar_receiver)

        //发送 or 接收
        if (data.kzType == "0") ll_red_envelopes.gravity = Gravity.LEFT else ll_red_envelopes.gravity = Gravity.RIGHT

        //单聊只显示自己头像
        message_header_receive.visibility = if (roomType != "d") View.VISIBLE else View.GONE

        //红包信息
        if (data.redPacket?.note.isNullOrEmpty()) {
            //没有添加默认文件
            title_red_envelopes.text = context.getString(R.string.default_title_red_envelopes)
        } else {
            //显示提示信息
            title_red_envelopes.text = data.redPacket?.note
        }

        //是否领取完
        if (data.redPacket?.receive == 1) state_red_envelopes.text = context.getString(R.string.state_empty_red_envelopes)
        //是否过期
        if (data.redPacket?.expired == 1) state_red_envelopes.text = context.getString(R.string.state_time_out_red_envelopes)
        //是否领取过
        if (data.gotRedPacket == true) state_red_envelopes.text = context.getString(R.string.got_red_envelopes)

        //红包边框
        if (data.redPacket?.receive != 1 && data.redPacket?.expired != 1 && data.gotRedPacket != true) {
            //红包可领取
            state_red_envelopes.text = ""
            // Reached only when none of the three flags is set. Here the status is blanked and
            // hidden, and the overlay uses the "new" colour.
            state_red_envelopes.visibility = View.GONE
            ll_red_envelopes.foreground = ColorDrawable(context.getColor(R.color.red_envelopes_fore_new))
        } else {
            // When several flags hold, the last matching check above wins. For example, receive=1
            // with gotRedPacket=true shows the already-got text rather than the empty text.
            state_red_envelopes.visibility = View.VISIBLE
            ll_red_envelopes.foreground = ColorDrawable(context.getColor(R.color.red_envelopes_fore_empty))
        }


        //是不是今天
        day.text = data.currentDayMarkerText
        // The day marker text is always assigned, but the marker is shown only when showDayMarker
        // is true.
        day_marker_layout.visibility = if (data.showDayMarker) View.VISIBLE else View.GONE
        //发送者是不是自己
        if (data.kzType == "1") {
            // kzType "1" shows the avatar on the sender side and hides the name. Any other value
            // shows the name and the receiver-side avatar.
            text_name_receive.visibility = View.GONE
            image_avatar_sender.visibility = View.VISIBLE
            image_avatar_receiver.visibility = View.GONE

            image_avatar_sender.setImageURI(data.avatar)
        } else {
            text_name_receive.visibility = View.VISIBLE
            // Falls back to name only when fname is null; an empty fname is shown as an empty
            // label.
            text_name_receive.text = data.preview?.sender?.fname ?: data.preview?.sender?.name
            image_avatar_sender.visibility = View.GONE
            image_avatar_receiver.visibility = View.VISIBLE

            image_avatar_receiver.setImageURI(data.avatar)
        }

        //点击头像显示用户信息
        image_avatar_receiver.setOnClickListener { _ ->
            data.message.sender?.id?.let {
                // Built only when the sender has a non-null id, so taps on an avatar without an id
                // do nothing.
                val sendUserTemp = SendUserModel()
                sendUserTemp.userId = it
                sendUserTemp.name = data.message.sender?.name
                sendUserTemp.username = data.message.sender?.username
                avatarListener(sendUserTemp)
            }
        }

        //长按@用户
        image_avatar_receiver.setOnLongClickListener {
            // The long press is consumed in direct chats without posting, so no mention is added
            // there.
            if (roomType == "d") return@setOnLongClickListener true
            // Prefers fname over username and uses an empty string if both are null, which yields
            // "@ ".
            val user: String = data.message.sender?.fname ?: data.message.sender?.username ?: ""
            // Keeps only the text before the first "(": "abc(x)" becomes "@abc ". A name without
            // "(" is used whole.
            EventBus.getDefault().post(AddAtMessage("@${user.split("(")[0]} "))
            return@setOnLongClickListener true
        }

        //获取红包信息
        ll_red_envelopes.setOnClickListener {
            // In a direct chat, the sender's own packet opens its details straight away. This path
            // makes no request and posts no loading event. A missing redId is passed as "".
            if (roomType == "d" && data.kzType == "1") {
                //发送者点击发送过的红包直接进入详情页
                context.startActivity(context.redPacketDetailsIntent(data.redPacket?.redId ?: ""))
                return@setOnClickListener
            }
            // Shows the loading state before the request; the callbacks below clear it.
            EventBus.getDefault().post(ChatRoomLoading(true))
            getRedEnvelopesState(data)
        }
    }

    /**
     * Queries the server for the packet's current state, keyed by redId and the message id, and
     * routes the UI from the reply.
     */
    private fun getRedEnvelopesState(data: MessageUiModel) {
        // Tagged with this holder and sent with caching disabled. The auth headers come from the
        // preference-backed token and user id read at call time.
        OkGo.get<String>("https://chat.example:33000/api/v1/redpacket.state")
                .tag(this)
                .cacheKey("cachePostKey")
                .cacheMode(CacheMode.NO_CACHE)
                .headers("Content-Type", "application/json")
                .headers("User-Agent", "RC Mobile;${Build.MODEL} Android ${Build.VERSION.RELEASE};1.5.8")
                .headers("X-Auth-Token", xAuthToken)
                .headers("X-User-Id", xAuthUserId)
                .params("redId", data.redPacket?.redId)
                .params("msgId", data.messageId)
                .execute(object : StringCallback() {
                    // The loading state is cleared first, so it is removed even when parsing later
                    // throws.
                    override fun onSuccess(response: Response<String>?) {
                        try {
                            EventBus.getDefault().post(ChatRoomLoading(false))
                            // A null or unsuccessful response only clears the loading state, with
                            // no message to the user.
                            if (response != null && response.isSuccessful) {
                                val resJson = response.body().toString()
                                // A parse failure, or a null state object, throws here and ends in
                                // the generic toast below.
                                val redenvelopes = Gson().fromJson(resJson, RedEnvelopesState::class.java)
                                if (redenvelopes.isSuccess) {
                                    val expired = redenvelopes.state.expired
                                    val receive = redenvelopes.state.receive
                                    val oneself = redenvelopes.state.oneself
                                    // oneself=1 is checked before receive and expired. In that
                                    // case the details screen opens: the single-chat variant when
                                    // roomType is "d", the group variant otherwise.
                                    if (oneself == 1) {
                                        if (roomType == "d") {
                                            itemView.context.startActivity(itemView.context.redPacketDetailsIntent(data.redPacket?.redId
                                                    ?: ""))
                                        } else {
                                            itemView.context.startActivity(itemView.context.groupRedPacketDetailsIntent(data.redPacket?.redId
                                                    ?: ""))
                                        }
                                        return
                                    }

                                    // receive is tested before expired, so a packet that is both
                                    // emptied and expired gets dialog code 0. Dialog code 1 marks
                                    // expired, and code 66 is passed when neither flag is set.
                                    if (receive == 1) {
                                        //红包已领完
                                        FragmentHelper.showDialog(RedEnvelopesDialog.newInstance(data, roomType, 0), (activity as ChatRoomActivity).supportFragmentManager)
                                        return
                                    } else if (expired == 1) {
                                        //红包已过期
                                        FragmentHelper.showDialog(RedEnvelopesDialog.newInstance(data, roomType, 1), (activity as ChatRoomActivity).supportFragmentManager)
                                        return
                                    } else {
                                        FragmentHelper.showDialog(RedEnvelopesDialog.newInstance(data, roomType, 66), (activity as ChatRoomActivity).supportFragmentManager)
                                    }
                                } else {
                                    //数据失败
                                    ToastHelper.showMessage(itemView.context.getString(R.string.error_red_envelopes), itemView.context)
                                }
                            }
                        } catch (e: Exception) {
                            // Shown for any exception thrown in the success path, including parse
                            // and cast failures.
                            ToastHelper.showMessage("数据异常, 请重试", itemView.context)
                        }
                    }

                    // Clears the loading state and shows the same red-packet error text used when
                    // the server reports failure.
                    override fun onError(response: Response<String>) {
                        super.onError(response)
                        EventBus.getDefault().post(ChatRoomLoading(false))
                        ToastHelper.showMessage(itemView.context.getString(R.string.error_red_envelopes), itemView.context)
                    }
                })
    }
}
