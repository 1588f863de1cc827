/*
 * Callbacks for a group-member picker: per-member selection changes plus two argument-less events.
 */
package chat.rocket.android.chatrooms.createadapter

import chat.rocket.android.chatrooms.bean.GroupMemberListBean

interface CreateGroupSelector {
    fun onGroupSelected(group: GroupMemberListBean.ResultBean, position: Int, selected: Boolean)
    fun onboomSelected()
    fun onjianSelected()
}
