package chat.rocket.android.chatrooms.presentation

import chat.rocket.android.chatrooms.bean.IMCreateBean
import chat.rocket.android.directory.mvp.IBasePresenter
import chat.rocket.android.directory.mvp.ICommonView
import chat.rocket.android.userdetails.di.DetailBean

/**
 * Contract of the older user card (GroupDetailItemActivity and GroupItemPresent): the user's
 * details and a direct chat with them. [ItemContact] is the newer one.
 */
interface itemContact {
    interface View : ICommonView {
        fun backResource()
        fun Tiaozhuan(mBean: IMCreateBean)
        fun man(mBean: DetailBean)
    }

    interface Presenter : IBasePresenter<View> {
        fun CreategroupList(token: String, userId: String, roomName: String)
        fun GourpFengyeList(token: String, userId: String, cid: String)
    }
}
