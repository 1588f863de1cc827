/*
 * Contract for removing a group administrator: a presenter bound to this View, which gets member
 * lists and success callbacks.
 */
package chat.rocket.android.chatrooms.viewmodel

import chat.rocket.android.base.IPresenter
import chat.rocket.android.base.IView
import chat.rocket.android.chatrooms.bean.GroupMemberListBean

class AdministratorContact {
    interface View : IView {

        fun onSuccess(position: Int)

        fun showListInfo(mList:List<GroupMemberListBean.ResultBean>)
    }

    interface Presenter : IPresenter<View> {

        /**
         * The position passed here has a matching Int parameter in View.onSuccess.
         */
        fun removeGroupAdmin(roomId:String,userId:String,position: Int)

        fun groupList(roomId: String)
    }
}
