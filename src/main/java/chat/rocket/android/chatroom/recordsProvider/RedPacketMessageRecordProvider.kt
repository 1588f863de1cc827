/*
 * Renders red-packet rows in a chat history list, and can query a packet's state over HTTP to
 * decide what to open. The multi-type adapter picks this provider by the RED_PACKET_MESSAGE view
 * type and calls convert() on each bind. convert() fills in the sender name, avatar and day
 * marker, then bindMessage() sets the fixed body label and the avatar tap. getRedEnvelopesState()
 * sends the packet and message ids with the auth headers held by the constructor. It then opens a
 * details screen for the user's own packet, or shows RedEnvelopesDialog on the given
 * ChatRoomActivity.
 */
package chat.rocket.android.chatroom.recordsProvider

import android.app.Activity
import android.os.Build
import android.view.View
import android.widget.TextView

import chat.rocket.android.R
import chat.rocket.android.chatroom.ui.ChatRoomActivity
import chat.rocket.android.chatroom.ui.RedEnvelopesDialog
import chat.rocket.android.chatroom.ui.groupRedPacketDetailsIntent
import chat.rocket.android.chatroom.ui.redPacketDetailsIntent
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatroom.uimodel.MessageUiModel
import chat.rocket.android.chatroom.uimodel.RedEnvelopesState
import chat.rocket.android.chatroom.uimodel.SendUserModel
import chat.rocket.android.chatrooms.ui.ChatRoomLoading
import chat.rocket.android.chatrooms.ui.CloseSoftKeyBoard
import chat.rocket.android.util.FragmentHelper
import chat.rocket.android.util.ToastHelper

import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.facebook.drawee.view.SimpleDraweeView
import com.google.gson.Gson
import com.lzy.okgo.OkGo
import com.lzy.okgo.cache.CacheMode
import com.lzy.okgo.callback.StringCallback
import com.lzy.okgo.model.Response

import org.greenrobot.eventbus.EventBus

/**
 * avatarListener receives the tapped sender. roomType picks between the single and group detail
 * screens, and xAuthToken and xAuthUserId go out as request headers.
 */
class RedPacketMessageRecordProvider(private val avatarListener: (SendUserModel) -> Unit,
                                      private val roomType: String,
                                      private val xAuthToken: String,
                                      private val xAuthUserId: String,
                                      private val activity: Activity) : BaseItemProvider<MessageUiModel, BaseViewHolder>() {

    override fun viewType(): Int {
        return BaseUiModel.ViewType.RED_PACKET_MESSAGE.viewType
    }

    override fun onClick(helper: BaseViewHolder?, data: MessageUiModel?, position: Int) {
        super.onClick(helper, data, position)
        if (helper != null && data != null) {
            // The CloseSoftKeyBoard event is posted to the default EventBus only when both the
            // holder and the item are present.
            EventBus.getDefault().post(CloseSoftKeyBoard(1))
        }

    }

    override fun onLongClick(helper: BaseViewHolder?, data: MessageUiModel?, position: Int): Boolean {
        return super.onLongClick(helper, data, position)
    }

    override fun convert(helper: BaseViewHolder?, data: MessageUiModel?, position: Int) {
        if (helper != null && data != null) {
            val content = helper.itemView
            // The name prefers the preview sender's fname and falls back to name; with no preview
            // or sender, the TextView gets null text and shows nothing.
            content.findViewById<TextView>(R.id.text_sender_link).text =
                    data.preview?.sender?.fname ?: data.preview?.sender?.name
            val ivAvatar = content.findViewById<SimpleDraweeView>(R.id.image_avatar)
            ivAvatar.setImageURI(data.avatar)
            val tvTitle = content.findViewById<TextView>(R.id.text_message_time)
            tvTitle.text = data.currentDayMarkerText

            // convert() runs on every bind of a recycled row, so bindMessage() replaces the avatar
            // listener each time, and the closure refers to the item currently shown.
            bindMessage(content, data)
        }

    }

    private fun bindMessage(itemView: View, data: MessageUiModel) {

        val tvContent = itemView.findViewById<TextView>(R.id.text_content)
        // The body is the same fixed label for every packet; nothing from the packet itself
        // appears in the row.
        tvContent.text = "[红包消息]"
        val ivAvatar = itemView.findViewById<SimpleDraweeView>(R.id.image_avatar)

        ivAvatar.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val id = data.message.sender?.id
                // Taps on a message with no sender id are ignored; otherwise a fresh SendUserModel
                // with id, name and username goes to avatarListener.
                if (id != null) {
                    val sendUserModel = SendUserModel()
                    sendUserModel.userId = id
                    sendUserModel.name = data.message.sender?.name
                    sendUserModel.username = data.message.sender?.username
                    avatarListener(sendUserModel)
                }
            }

        })


    }


    /**
     * Both callbacks post ChatRoomLoading(false) first, so that event goes out on success, on a
     * parse failure and on error alike. Caching is off, so each call reaches the server, and the
     * tag lets OkGo cancel the request by this provider.
     */
    private fun getRedEnvelopesState(itemView: View, data: MessageUiModel) {

        OkGo.get<String>("https://chat.example:33000/api/v1/redpacket.state")
                .tag(this)// 设置请求的tag
                .cacheKey("cachePostKey")
                .cacheMode(CacheMode.NO_CACHE)//缓存模式
                .headers("Content-Type", "application/json")
                .headers("User-Agent", "RC Mobile;${Build.MODEL} Android ${Build.VERSION.RELEASE};1.5.8")
                .headers("X-Auth-Token", xAuthToken)
                .headers("X-User-Id", xAuthUserId)
                .params("redId", data.redPacket?.redId)
                .params("msgId", data.messageId)
                .execute(object : StringCallback() {
                    override fun onSuccess(resp: Response<String>?) {
                        try {
                            EventBus.getDefault().post(ChatRoomLoading(false))
                                // A null or unsuccessful response ends here with no message, after
                                // only the loading event.
                                if (resp != null && resp.isSuccessful) {
                                    val content = resp.body().toString()
                                    // A parse failure or a missing state object throws inside the
                                    // try, and the catch below turns it into a generic retry
                                    // toast.
                                    val redState = Gson().fromJson(content, RedEnvelopesState::class.java)

                                    if(!redState.isSuccess){
                                        ToastHelper.showMessage(itemView.context.getString(R.string.error_red_envelopes), itemView.context)
                                        return
                                    }
                                    val expired = redState.state.expired
                                    val receive = redState.state.receive
                                    // The checks run in a fixed order: own packet, then received,
                                    // then expired. For example, oneself=0, receive=1, expired=1
                                    // shows the dialog with mode 0, not 1, because receive is
                                    // tested first.
                                    if(redState.state.oneself == 1){//自己的红包
                                        // Only roomType "d" opens the single details screen; any
                                        // other room type opens the group one.
                                        if(roomType == "d"){
                                            itemView.context.startActivity(itemView.context?.redPacketDetailsIntent(data.redPacket?.redId ?: ""))
                                        }else{
                                            itemView.context.startActivity(itemView.context?.groupRedPacketDetailsIntent(data.redPacket?.redId ?: ""))
                                        }

                                        return
                                    }else{
                                        if(receive == 1){//已经领过红包
                                            // The cast needs the provider to have been built with
                                            // a ChatRoomActivity; any other Activity throws here,
                                            // and the catch shows the retry toast.
                                            FragmentHelper.showDialog(RedEnvelopesDialog.newInstance(data, roomType, 0), (activity as ChatRoomActivity).supportFragmentManager)
                                        }else if(expired == 1){//已经超时
                                            FragmentHelper.showDialog(RedEnvelopesDialog.newInstance(data, roomType, 1), (activity as ChatRoomActivity).supportFragmentManager)
                                        }else{//正常获取
                                            FragmentHelper.showDialog(RedEnvelopesDialog.newInstance(data, roomType, 66), (activity as ChatRoomActivity).supportFragmentManager)
                                        }
                                    }




                                }

                        } catch (e: Exception) {
                            ToastHelper.showMessage("数据异常, 请重试", itemView.context)
                        }

                    }

                    override fun onError(resp: Response<String>?) {
                        super.onError(resp)
                        EventBus.getDefault().post(ChatRoomLoading(false))
                        ToastHelper.showMessage(itemView.context.getString(R.string.error_red_envelopes), itemView.context)
                    }
                })

    }

    override fun layout(): Int {
        return R.layout.item_provider_history_word_message
    }


}
