/*
 * Shows a red-packet chat message as one row type in a multi-type list, and on tap asks the server
 * for the packet's state before deciding what to open. convert sets the row's alignment, avatars,
 * selection checkbox and avatar listeners, then hands off to bindMessage for the title, status
 * text and tint. A tap on the packet either opens details directly or posts a loading event and
 * calls getRedEnvelopesState. That method's callbacks turn loading off, then open a details screen
 * or a RedEnvelopesDialog. The only shared state is the constructor values: room type, auth
 * headers and the hosting activity, which the dialog branch casts to ChatRoomActivity.
 */
package chat.rocket.android.chatroom.provider

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.view.Gravity
import android.view.View

import chat.rocket.android.R
import chat.rocket.android.chatroom.ui.ChatRoomActivity
import chat.rocket.android.chatroom.ui.RedEnvelopesDialog
import chat.rocket.android.chatroom.ui.groupRedPacketDetailsIntent
import chat.rocket.android.chatroom.ui.redPacketDetailsIntent
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatroom.uimodel.MessageUiModel
import chat.rocket.android.chatroom.uimodel.RedEnvelopesState
import chat.rocket.android.chatroom.uimodel.SendUserModel
import chat.rocket.android.chatrooms.ui.AddAtMessage
import chat.rocket.android.chatrooms.ui.ChatRoomLoading
import chat.rocket.android.chatrooms.ui.CloseSoftKeyBoard
import chat.rocket.android.retrofit.RetrofitManager
import chat.rocket.android.util.FragmentHelper
import chat.rocket.android.util.ToastHelper

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

import kotlinx.android.synthetic.main.item_provider_red_envelopes_message.view.*

import org.greenrobot.eventbus.EventBus

/** 红包 消息
 */
class RedPacketMessageProvider(
        private val avatarListener: (SendUserModel) -> Unit,
        val roomType: String,
        private val xAuthToken: String,
        private val xAuthUserId: String,
        private val activity: Activity
) : BaseItemProvider<MessageUiModel, BaseViewHolder>() {

    /**
     * The adapter sends every row whose view type is RED_PACKET_MESSAGE to this provider.
     */
    override fun viewType() = BaseUiModel.ViewType.RED_PACKET_MESSAGE.viewType


    override fun onClick(helper: BaseViewHolder?, data: MessageUiModel?, position: Int) {
        super.onClick(helper, data, position)
        if (helper != null && data != null) {
            // Any tap on the row posts a keyboard-close event, but only when both holder and data
            // are present.
            EventBus.getDefault().post(CloseSoftKeyBoard(1))
        }
    }

    override fun onLongClick(helper: BaseViewHolder?, data: MessageUiModel?, position: Int): Boolean {
        return super.onLongClick(helper, data, position)
    }

    /**
     * Rows are recycled, so every branch below sets both visibility and content; otherwise a
     * previous message's avatar or name could stay visible.
     */
    override fun convert(helper: BaseViewHolder?, data: MessageUiModel?, position: Int) {
        if (helper != null && data != null) {
            val itemView = helper.itemView
            itemView.day.text = data.currentDayMarkerText
            itemView.day_marker_layout.visibility = if (data.showDayMarker) View.VISIBLE else View.GONE
            // Only kzType "1" puts the bubble on the right with the sender avatar. Any other
            // value, null included, puts it on the left with the receiver avatar and name.
            if (data.kzType == "1") {
                itemView.ll_red_envelopes.gravity = Gravity.RIGHT
                itemView.text_name_receive.visibility = View.GONE
                itemView.image_avatar_sender.visibility = View.VISIBLE
                itemView.image_avatar_receiver.visibility = View.GONE
                itemView.image_avatar_sender.setImageURI(data.avatar)
            } else {
                itemView.ll_red_envelopes.gravity = Gravity.LEFT
                itemView.text_name_receive.visibility = View.VISIBLE
                // The name falls back from fname to name; if both are null the label shows no
                // text.
                itemView.text_name_receive.text = data.preview?.sender?.fname
                        ?: data.preview?.sender?.name
                // INVISIBLE keeps the sender avatar's space reserved, while the receiver avatar on
                // the right branch is fully removed.
                itemView.image_avatar_sender.visibility = View.INVISIBLE
                itemView.image_avatar_receiver.visibility = View.VISIBLE
                itemView.image_avatar_receiver.setImageURI(data.avatar)
            }

            bindMessage(itemView, data)
            // isShowSelectButton and isSelected are nullable; only true shows the selector, and
            // null counts as unchecked.
            itemView.layout_checkBox.visibility = if (data.message.isShowSelectButton == true) View.VISIBLE else View.GONE
            itemView.checkBox.isChecked = data.message.isSelected ?: false
            itemView.view_select.visibility = if (data.message.isShowSelectButton == true) View.VISIBLE else View.GONE


            itemView.view_select.setOnClickListener {
                itemView.checkBox.isChecked = !itemView.checkBox.isChecked
                data.message.isSelected = itemView.checkBox.isChecked
            }

            itemView.image_avatar_receiver.setOnClickListener {
                // With no sender id, no callback is fired.
                data.message.sender?.id?.also { it1 ->
                    avatarListener.invoke(SendUserModel().apply {
                        userId = it1
                        name = data.message.sender?.name
                        username = data.message.sender?.username
                    })
                }
            }

            // In direct rooms ("d") a long press does nothing but is still consumed. Elsewhere it
            // posts mention text cut at the first "(", so "Ann(dev)" becomes "@Ann ". A null name
            // gives "@ ".
            itemView.image_avatar_receiver.setOnLongClickListener {
                if (roomType == "d") {
                } else {
                    val name = data.message.sender?.fname
                            ?: data.message.sender?.username
                    EventBus.getDefault().post(AddAtMessage("@" + ((name
                            ?: "").split("(")[0]) + " "))
                }
                true
            }
        }
    }

    private fun bindMessage(itemView: View, data: MessageUiModel) {
        // The sender header is hidden in direct rooms only.
        itemView.message_header_receive.visibility = if (roomType == "d") View.GONE else View.VISIBLE
        // A null or empty note falls back to the default title.
        if (data.redPacket?.note.isNullOrEmpty()) {
            itemView.title_red_envelopes.text = itemView.context.getString(R.string.default_title_red_envelopes)
        } else {
            itemView.title_red_envelopes.text = data.redPacket?.note
        }

        //空,已领完
        if (data.redPacket?.receive == 1) {
            itemView.state_red_envelopes.text = itemView.context.getString(R.string.state_empty_red_envelopes)
        }
        //已过期
        if (data.redPacket?.expired == 1) {
            itemView.state_red_envelopes.text = itemView.context.getString(R.string.state_time_out_red_envelopes)
        }
        //已领取
        if (data.gotRedPacket == true) {
            // These three checks run in order, so the last match wins. For example, receive=1
            // together with gotRedPacket=true shows the "got" text.
            itemView.state_red_envelopes.text = itemView.context.getString(R.string.got_red_envelopes)
        }
        // If any flag is set, the status is shown with the empty tint. Otherwise the text is
        // cleared so a recycled row does not keep an old status.
        if (data.redPacket?.receive == 1 || data.redPacket?.expired == 1 || data.gotRedPacket == true) {
            itemView.state_red_envelopes.visibility = View.VISIBLE
            itemView.ll_red_envelopes.foreground = ColorDrawable(itemView.context.getColor(R.color.red_envelopes_fore_empty))
        } else {
            itemView.state_red_envelopes.text = ""
            itemView.state_red_envelopes.visibility = View.GONE
            itemView.ll_red_envelopes.foreground = ColorDrawable(itemView.context.getColor(R.color.red_envelopes_fore_new))
        }


        itemView.ll_red_envelopes.setOnClickListener {
            // The only tap that skips the server check is on one's own kzType "1" packet in a
            // direct room, which opens details at once.
            if (roomType == "d" && data.kzType == "1") {
                itemView.context.startActivity(itemView.context?.redPacketDetailsIntent(data.redPacket?.redId
                        ?: ""))
            } else {
                // The loading flag set here is turned off in both callbacks of
                // getRedEnvelopesState.
                EventBus.getDefault().post(ChatRoomLoading(true))
                getRedEnvelopesState(itemView, data)
            }
        }
    }


    /**
     * Sends a GET request with redId and msgId as parameters and the user's auth headers, without
     * caching. The request is tagged with this provider instance.
     */
    fun getRedEnvelopesState(itemView: View, data: MessageUiModel) {

        OkGo.get<String>("https://chat.example:33000/api/v1/redpacket.state")
                .tag(this)
                .client(RetrofitManager.getOkHttpClient())
                .cacheKey("cachePostKey")
                .cacheMode(CacheMode.NO_CACHE)
                .headers("Content-Type", "application/json")
                .headers("User-Agent", "RC Mobile;" + Build.MODEL + " Android " + Build.VERSION.RELEASE + ";1.5.8")
                .headers("X-Auth-Token", xAuthToken)
                .headers("X-User-Id", xAuthUserId)
                .params("redId", data.redPacket?.redId)
                .params("msgId", data.messageId)
                .execute(object : StringCallback() {
                    override fun onSuccess(response: Response<String>?) {
                        try {
                            // Loading is turned off before parsing, so the spinner stops even if a
                            // later step throws.
                            EventBus.getDefault().post(ChatRoomLoading(false))
                            // If the response is unsuccessful, nothing is shown beyond stopping
                            // the spinner.
                            if (response != null && response.isSuccessful) {
                                val json = response.body().toString()
                                // Malformed JSON or a missing state throws inside this try, and
                                // the user gets the generic toast below.
                                val redState = Gson().fromJson(json, RedEnvelopesState::class.java)

                                // When the server reports failure, an error toast is shown and no
                                // screen is opened.
                                if (!redState.isSuccess) {
                                    ToastHelper.showMessage(itemView.context.getString(R.string.error_red_envelopes), itemView.context)
                                    return
                                }

                                val expired = redState.state.expired   //是否过期
                                val receive = redState.state.receive  //是否领取完
                                val oneself = redState.state.oneself  //是否是自己的红包
                                // When oneself is 1, details open whatever receive and expired
                                // say: the direct-room screen for "d", the group screen otherwise.
                                if (oneself == 1) {
                                    if (roomType == "d") {
                                        itemView.context.startActivity(itemView.context?.redPacketDetailsIntent(data.redPacket?.redId
                                                ?: ""))
                                    } else {
                                        itemView.context.startActivity(itemView.context?.groupRedPacketDetailsIntent(data.redPacket?.redId
                                                ?: ""))
                                    }
                                } else {
                                    // dialog mode: 0 = all taken, 1 = expired, 66 = can be opened
                                    if (receive == 1) {
                                        // receive is checked before expired, so a packet that is
                                        // both fully taken and expired opens in mode 0.
                                        FragmentHelper.showDialog(RedEnvelopesDialog.newInstance(data, roomType, 0), (activity as ChatRoomActivity).supportFragmentManager)
                                    } else {
                                        if (expired == 1) {
                                            FragmentHelper.showDialog(RedEnvelopesDialog.newInstance(data, roomType, 1), (activity as ChatRoomActivity).supportFragmentManager)
                                        } else {
                                            FragmentHelper.showDialog(RedEnvelopesDialog.newInstance(data, roomType, 66), (activity as ChatRoomActivity).supportFragmentManager)
                                        }
                                    }
                                }
                            }
                        } catch (e: Exception) {
                            // Any exception thrown while parsing or opening a screen ends here
                            // with a fixed message.
                            ToastHelper.showMessage("数据异常, 请重试", itemView.context)
                        }
                    }

                    // On transport failure the spinner is stopped and the same error toast as a
                    // server-reported failure is shown.
                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                        EventBus.getDefault().post(ChatRoomLoading(false))
                        ToastHelper.showMessage(itemView.context.getString(R.string.error_red_envelopes), itemView.context)
                    }
                })

    }

    /**
     * This is the row layout whose views the synthetic itemView accessors above refer to.
     */
    override fun layout() = R.layout.item_provider_red_envelopes_message
}
