/*
 * Pairs the page's view callbacks with its presenter requests. Every presenter call takes the
 * token, user id and room id as arguments instead of reading stored credentials.
 */
package chat.rocket.android.chatrooms.presentation

import chat.rocket.android.chatrooms.bean.AllCameraStoreInfoBean
import chat.rocket.android.chatrooms.bean.NewGroupDetail
import chat.rocket.android.directory.mvp.IBasePresenter
import chat.rocket.android.directory.mvp.ICommonView

/**
 * Contract of the older group page (CreateGroupPresent): members, details, leaving and pinning.
 */
interface grkContact {
    interface View : ICommonView {
        fun displaListInfo(grouplist: List<AllCameraStoreInfoBean.ResultBean>)
        fun DetailInfo(detail: NewGroupDetail)
        fun passgroup()
    }

    interface Presenter : IBasePresenter<View> {
        /**
         * roles is passed as a single string.
         */
        fun syan(token: String, userId: String, roomId: String, roles: String)
        fun GourpList(token: String, userId: String, roomId: String)
        fun OutGroup(token: String, userId: String, roomId: String)
        fun TOPGroup(token: String, userId: String, roomId: String)
    }
}
