/*
 * Groups the view and presenter contracts for the chat details screen. View declares callbacks for
 * room details, favourite state, group details, member lists, messages and errors. Presenter
 * declares group operations keyed by token, user id and a room id or query.
 */
package chat.rocket.android.chatdetails.presentation

import chat.rocket.android.base.IPresenter
import chat.rocket.android.base.IView
import chat.rocket.android.chatdetails.domain.ChatDetails
import chat.rocket.android.chatrooms.bean.CreateGroupBean
import chat.rocket.android.chatrooms.bean.GroupMemberListBean
import chat.rocket.android.chatrooms.bean.NewGroupDetail
import chat.rocket.android.core.behaviours.MessageView
import chat.rocket.common.util.ifNull

import org.json.JSONException

class ChatDetailContact {
    interface View : IView {
        fun displayDetails(room: ChatDetails)
        fun showFavoriteIcon(isFavorite: Boolean)
        fun showMessage(message: String)
        fun showMessage(resId: Int)
        fun loadDetailInfo(detail: NewGroupDetail)
        /**
         * Takes a nullable list, so implementations must handle a missing member list.
         */
        fun displaListInfo(grouplist: List<GroupMemberListBean.ResultBean>?)

        fun showGenericErrorMessage()
        fun passGroup(content: String)
        fun loadCreateBeanInfo(mBean: CreateGroupBean)
        fun backResource()
    }

    interface Presenter : IPresenter<View> {
        fun topGroup(token: String,userId: String,roomId: String)
        fun groupList(token: String,userId: String,query: String)
        fun syan(token: String,userId: String,roomId: String,roomName: String,roles: String)
        @Throws(JSONException::class)
        fun deleteGroup( token: String,userId: String,roomId: String)
        @Throws(JSONException::class)
        fun quitGroup( token: String,userId: String,roomId: String)
    }

    /**
     * Shows the exception's message when it is non-null and falls back to showGenericErrorMessage
     * otherwise. As a member extension, it can only be called where a ChatDetailContact instance
     * is in scope.
     */
    fun MessageView.showMessage(ex: Exception){
        ex.message?.let {
            showMessage(it)
        }.ifNull {
            showGenericErrorMessage()
        }
    }

}
