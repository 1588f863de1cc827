/*
 * Binds a chat message that shares a map location. Binding picks the bubble side and avatar from
 * kzType, fills in the address and description, loads a static map image for the coordinates and
 * sets the day marker. Tapping the map opens a location detail screen, and long-pressing it opens
 * a popup whose result code forwards or deletes the message. Tapping the receiver avatar reports
 * the sender through avatarListener, and long-pressing it posts an @mention to EventBus outside
 * direct rooms. Any exception during binding is caught and logged, so the rest of that bind is
 * skipped.
 */
package chat.rocket.android.chatroom.adapter

import android.app.Activity
import android.util.Log
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import chat.rocket.android.R
import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatroom.uimodel.MessageUiModel
import chat.rocket.android.chatroom.uimodel.SendUserModel
import chat.rocket.android.chatrooms.ui.AddAtMessage
import chat.rocket.android.chatrooms.ui.SingleItemRepeat
import chat.rocket.android.chatrooms.ui.getLocationDecActivityIntent
import chat.rocket.android.emoji.EmojiReactionListener
import chat.rocket.android.widget.ChatAttachPopup
import chat.rocket.core.model.Message

import com.bumptech.glide.Glide
import com.facebook.drawee.view.SimpleDraweeView
import com.lxj.xpopup.XPopup

import org.greenrobot.eventbus.EventBus

class MessageMapLocationsViewHolder (
    itemView: View,
    listener: ActionsListener,
    reactionListener: EmojiReactionListener? = null,
    private val roomType: String?,
    val roomId: String,
    val activity: Activity,
    val actionSelectListener: ChatRoomAdapter.OnActionSelected,
    val analyticsManager: AnalyticsManager,
    private val avatarListener: (SendUserModel) -> Unit
) : BaseViewHolder<MessageUiModel>(
    itemView,
    listener,
    reactionListener
) {
    var lastClickTime: Long = 0L
    var lastUpTime: Long = 0L
    override fun bindViews(data: MessageUiModel) {

        Log.e("=======", data.message.location.toString())
        try {
            // A kzType of "0" puts the bubble on the left, and every other value, including null,
            // puts it on the right.
            if(data.kzType == "0"){
                itemView.findViewById<LinearLayout>(R.id.ll_red_envelopes).gravity = Gravity.LEFT
            }else{
                itemView.findViewById<LinearLayout>(R.id.ll_red_envelopes).gravity = Gravity.RIGHT
            }
            itemView.findViewById<TextView>(R.id.tv_map_location_name).text = data.location?.address
            itemView.findViewById<TextView>(R.id.tv_map_location).text = data.location?.desc
            // Static map preview centered on the shared location
            var url = "https://restapi.amap.com/v3/staticmap?&scale=2&zoom=15&size=225*85&markers=-1,https://a.amap.com/jsapi_demos/static/demo-center/icons/poi-marker-default.png,:${data.location?.longitude?.toDoubleOrNull() ?:0.00},${data.location?.latitude?.toDoubleOrNull() ?:0.00}&key=YOUR_AMAP_KEY"
            Glide.with(itemView.context).load(url).into(itemView.findViewById<ImageView>(R.id.map_location_view))
            itemView.findViewById<TextView>(R.id.day).text = data.currentDayMarkerText

            // Only messages flagged with showDayMarker show the date header above the bubble.
            itemView.findViewById<LinearLayout>(R.id.day_marker_layout).visibility =if (data.showDayMarker) View.VISIBLE else View.GONE

            // A kzType of "1" shows only the sender avatar and hides the name. Any other value
            // shows the receiver avatar and a name, using fname and falling back to name.
            if(data.kzType == "1"){
                itemView.findViewById<TextView>(R.id.text_name_receive).visibility = View.GONE
                itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_sender).visibility = View.VISIBLE
                itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_receiver).visibility = View.GONE
                itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_sender).setImageURI(data.avatar)
            }else{
                itemView.findViewById<TextView>(R.id.text_name_receive).visibility = View.VISIBLE
                itemView.findViewById<TextView>(R.id.text_name_receive).text = data.preview?.sender?.fname?:data.preview?.sender?.name
                itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_sender).visibility = View.GONE
                itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_receiver).visibility = View.VISIBLE
                itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_receiver).setImageURI(data.avatar)
            }
            // Only the receiver avatar gets a click listener, and nothing is reported when the
            // message sender has no id.
            itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_receiver).setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    data.message.sender?.id?.let {
                        val sendUserModel = SendUserModel()
                        sendUserModel.userId = it
                        sendUserModel.name = data.message.sender?.name
                        sendUserModel.username = data.message.sender?.username
                        avatarListener(sendUserModel)
                    }
                }

            })
            itemView.findViewById<SimpleDraweeView>(R.id.image_avatar_receiver).setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(v: View): Boolean {
                    // Both branches return true, so the long press is consumed and no click
                    // follows it. In rooms of type "d" nothing is posted. Otherwise a sender fname
                    // of "Ann(dev)" becomes "@Ann ", because split keeps only the text before the
                    // first "(".
                    return  if(this@MessageMapLocationsViewHolder.roomType == "d") {
                        true
                    }else{
                        EventBus.getDefault().post(AddAtMessage("@" +  (data.message.sender?.fname ?: data.message.sender?.username ?: "").split("(")[0] + " "))
                        true
                    }
                }
            })
            itemView.findViewById<View>(R.id.map_item).setOnLongClickListener(object : View.OnLongClickListener {
                override fun onLongClick(view: View): Boolean {
                    // The popup is built on the base context underneath the view's theme wrapper.
                    val baseContext = (itemView.findViewById<View>(R.id.map_item)?.context as ContextThemeWrapper).baseContext
                    // The popup receives the row's model through its BaseUiModel<Message> type.
                    val viewPosition = data as BaseUiModel<Message>

                    val popupListener = object : ChatAttachPopup.PopItemClickListener {
                        override fun result(resultType: Int) {
                            // A result of 2 posts a SingleItemRepeat event carrying this message
                            // id. A result of 3 deletes the message in this room through
                            // actionSelectListener and then logs the delete action.
                            when (resultType) {
                                0 ->{

                                }
                                1 ->{

                                }
                                2 ->{
                                    EventBus.getDefault().post(SingleItemRepeat(data.messageId))
                                }
                                3 ->{
                                    actionSelectListener.deleteMessage(roomId, data.messageId)
                                    analyticsManager.logMessageActionDelete()
                                }
                            }
                        }
                    }
                    val chatAttachPopup = ChatAttachPopup(
                        baseContext,
                        viewPosition,
                        popupListener,
                        false
                    )
                    // Because of isDestroyOnDismiss, each long press creates a new popup. It is
                    // anchored to the whole row with no shadow behind it.
                    XPopup.Builder((itemView.findViewById<View>(R.id.map_item)?.context as ContextThemeWrapper).baseContext)
                        .isDestroyOnDismiss(true)
                        .isCenterHorizontal(false)
                        .atView(itemView)
                        .isViewMode(true)
                        .hasShadowBg(false)
                        .asCustom(chatAttachPopup)
                        .show()
                    return true
                }
            })
            itemView.findViewById<View>(R.id.map_item).setOnClickListener(object : View.OnClickListener {

                override fun onClick(v: View) {
                    // A missing location becomes "0.0" coordinates and empty texts, so the detail
                    // intent always gets non-null strings along with the message id.
                    this@MessageMapLocationsViewHolder.activity.startActivity(
                        getLocationDecActivityIntent(
                            itemView.context,
                            data.location?.latitude ?:"0.0",
                            data.location?.longitude ?:"0.0",
                            data.location?.address ?:"",
                            data.location?.desc ?:"",
                            data.messageId
                        )
                    )
                }
            })
        }catch(exception: Exception){
            // After a failure, the views set before it keep their new values, while the later
            // views keep whatever the recycled holder last showed.
            Log.e("MessageMapLocations", "bindViews failed", exception)
        }
    }
}
