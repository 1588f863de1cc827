/*
 * Contract between a group detail view and its presenter, covering group members, ownership
 * transfer, the public setting, extension info, QR code data, deleting and quitting. Presenter
 * calls take a credential string, a user id and usually a room id. The View declares one method
 * for each kind of data it shows, such as member lists, group detail, extension info and QR code
 * data.
 */
package chat.rocket.android.chatrooms.viewmodel

import android.content.Context

import chat.rocket.android.base.IPresenter
import chat.rocket.android.base.IView
import chat.rocket.android.chatrooms.bean.CreateGroupBean
import chat.rocket.android.chatrooms.bean.GroupExtensionBean
import chat.rocket.android.chatrooms.bean.GroupMemberListBean
import chat.rocket.android.chatrooms.bean.GroupQrCodeBean
import chat.rocket.android.chatrooms.bean.NewGroupDetail
import org.json.JSONException

class GroupDetailContact {

    interface View : IView {

        fun showTranOwnerSuccess()

        fun loadDetailInfo(detail:NewGroupDetail)

        fun loadPublicInfo()

        fun passGroup(content:String)


        fun loadOwnerShipList(list:List<GroupMemberListBean.ResultBean>)

        fun showListInfo(list:List<GroupMemberListBean.ResultBean>)

        fun loadCreateBeanInfo(mBean:CreateGroupBean)

        /**
         * Declared to throw JSONException, so Java callers must catch or declare it.
         */
        @Throws(JSONException::class)
        fun showGroupIsPublic(mBean : GroupExtensionBean.Extension)

        fun showGroupQrInfo(mBean: GroupQrCodeBean.Room)

        fun backResource()

    }

    interface Presenter : IPresenter<View> {



        /**
         * The credential parameter is named taken here but token in groupList and transOwner,
         * which matters for callers using named arguments.
         */
        fun getGroupMember(taken:String,userId:String,roomId: String,roles:String)

        fun setPublic(taken:String,userId:String,roomId:String,isPublic:Int)

        fun groupList(token: String, userId: String, query: String)

        /**
         * The only presenter call that also takes an Android Context.
         */
        fun getGroupInfo(taken: String, userId: String, roomId: String, context:Context)

        fun getOwnerShipList(taken:String,userId:String,roomId: String,roles:String)

        fun searchGroupMembers(taken: String, userId: String, query: String, roomId: String)

        fun deleteGroup(taken: String, userId: String, roomId: String)

        fun quitGroup(taken: String, userId: String, roomId: String)

        fun topGroup(taken: String, userId: String, roomId: String)

        fun getGroupExtension(taken: String, userId: String, roomId: String)

        fun transOwner(token: String, userId: String, roomId: String, newOwnerId: String)
        /**
         * Like showGroupIsPublic, declared to throw JSONException for Java callers.
         */
        @Throws(JSONException::class)
        fun getGroupQrCode(taken: String, userId: String, roomId: String)
    }
}
