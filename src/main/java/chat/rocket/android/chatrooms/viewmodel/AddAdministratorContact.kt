/*
 * Contract for setting a group administrator: a presenter bound to this View, which gets member
 * lists and a success callback.
 */
package chat.rocket.android.chatrooms.viewmodel

import chat.rocket.android.base.IPresenter
import chat.rocket.android.base.IView
import chat.rocket.android.chatrooms.bean.GroupMemberListBean

class AddAdministratorContact {
    interface View : IView {

        fun onSuccess()

        fun showListInfo(mList:List<GroupMemberListBean.ResultBean>)

        fun displayListInfo(mList: List<GroupMemberListBean.ResultBean>)

    }

    interface Presenter : IPresenter<View> {


        fun setGroupAdmin(roomId:String,userId:String)

        /**
         * Takes the query text together with an existing member list and the room id.
         */
        fun sameGroupAdmin(queryText: String,roomId: String,mList:List<GroupMemberListBean.ResultBean>)

        fun groupList(roomId: String)
    }
}
