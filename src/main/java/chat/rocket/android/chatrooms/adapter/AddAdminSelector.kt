package chat.rocket.android.chatrooms.adapter

import chat.rocket.android.chatrooms.bean.GroupMemberListBean

/**
 * Receives the member ticked or unticked in the administrator picker, its position and its new
 * state.
 */
interface AddAdminSelector {
    fun onChannelSelected(group: GroupMemberListBean.ResultBean, position: Int, bool: Boolean)
}
