package chat.rocket.android.chatdetails.presentation

import chat.rocket.android.chatdetails.domain.ChatDetails
import chat.rocket.android.chatrooms.bean.GroupMemberListBean
import chat.rocket.android.core.behaviours.MessageView

/** The chat details screen: the room's name, topic, announcement and description, and its members. */
interface ChatDetailsView : MessageView {

    fun displayDetails(room: ChatDetails)

    fun displayMembers(members: List<GroupMemberListBean.ResultBean>)
}
