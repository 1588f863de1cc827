/*
 * Binds one map-location message row in a chat history list, drawn by the
 * item_provider_history_map_message layout. convert fills in the sender name, avatar and time,
 * then bindMessage shows the location's address and description and wires a tap on the map area.
 * That tap opens the location screen through getLocationDecActivityIntent when location permission
 * is held, and asks for the permission otherwise. A tap on the avatar passes a SendUserModel built
 * from the message sender to avatarListener. A tap on the row posts CloseSoftKeyBoard on the
 * default EventBus.
 */
package chat.rocket.android.chatroom.recordsProvider

import android.app.Activity
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import chat.rocket.android.R
import chat.rocket.android.chatroom.adapter.HistoryRecordsAdapter
import chat.rocket.android.chatroom.uimodel.BaseUiModel
import chat.rocket.android.chatroom.uimodel.MessageUiModel
import chat.rocket.android.chatroom.uimodel.SendUserModel
import chat.rocket.android.chatrooms.ui.CloseSoftKeyBoard
import chat.rocket.android.chatrooms.ui.getLocationDecActivityIntent
import chat.rocket.android.helper.AndroidPermissionsHelper
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.provider.BaseItemProvider
import com.facebook.drawee.view.SimpleDraweeView
import org.greenrobot.eventbus.EventBus

class MapMessageRecordProvider(
    private val actionSelectListener: HistoryRecordsAdapter.OnActionSelected,
    private val avatarListener: (SendUserModel) -> Unit,
    private val roomType: String,
    private val roomId: String,
    private val activity: Activity
) : BaseItemProvider<MessageUiModel, BaseViewHolder>() {

    override fun viewType(): Int {
        return BaseUiModel.ViewType.MAP_MESSAGE.viewType
    }

    override fun layout(): Int {
        return R.layout.item_provider_history_map_message
    }
    override fun onClick(holder: BaseViewHolder?, data: MessageUiModel?, position: Int) {
        super.onClick(holder, data, position)
        holder?.let {
            data?.let{
                // The event is posted only when both the holder and the data are non-null.
                EventBus.getDefault().post(CloseSoftKeyBoard(1))
            }
        }
    }

    override fun onLongClick(holder: BaseViewHolder?, data: MessageUiModel?, position: Int): Boolean {
        return super.onLongClick(holder, data, position)
    }

    override fun convert(holder: BaseViewHolder?, item: MessageUiModel?, position: Int) {
        holder?.let {
            item?.let {
                with(holder.itemView) {
                    // The sender's fname is preferred, and name is used when fname is null; if the
                    // preview or sender is missing, the text is set to null.
                    findViewById<TextView>(R.id.text_name_receive).text = item.preview?.sender?.fname ?: item.preview?.sender?.name
                    findViewById<SimpleDraweeView>(R.id.image_avatar_receiver).setImageURI(item.avatar)
                    findViewById<TextView>(R.id.text_message_time).text = item.currentDayMarkerText
                    bindMessage(holder.itemView, item)
                    findViewById<SimpleDraweeView>(R.id.image_avatar_receiver).setOnClickListener {
                        // When the sender or its id is null the tap does nothing, so
                        // avatarListener never gets a model without a userId.
                        item.message.sender?.id?.let{
                            avatarListener(SendUserModel().apply {
                                userId = it
                                name = item.message.sender?.name
                                username = item.message.sender?.username
                            })
                        }
                    }
                }

            }
        }
    }

    private fun bindMessage(
        itemView: View,
        data: MessageUiModel
    ) {
        // Null location fields leave these TextViews with null text rather than text from a
        // previously bound row.
        itemView.findViewById<TextView>(R.id.tv_map_location_name).apply {
            text = data.location?.address
        }
        itemView.findViewById<TextView>(R.id.tv_map_location).apply {
            text = data.location?.desc
        }
        itemView.findViewById<RelativeLayout>(R.id.rl_map).apply {
            setOnClickListener {
                itemView.context?.let{
                    // Permission is checked on each tap rather than at bind time, so granting it
                    // later takes effect on the next tap without a rebind.
                    if (AndroidPermissionsHelper.hasLocationPermission(it)) {
                        // Missing coordinates are sent as the string "0.0", and a missing address
                        // or description as an empty string; messageId goes through unchanged.
                        activity.startActivity(
                            itemView.context.getLocationDecActivityIntent(
                                data.location?.latitude ?: "0.0",
                                data.location?.longitude ?: "0.0",
                                data.location?.address ?: "",
                                data.location?.desc ?: "",
                                data.messageId
                            )
                        )
                    } else {
                        // On this branch the location screen is not opened; the tap only asks the
                        // activity for location permission.
                        AndroidPermissionsHelper.getLocationPermission(activity)
                    }
                }
            }
        }

    }
}
