/*
 * Declares the view and presenter pair for global search, where a single search call feeds one
 * showData callback.
 */
package chat.rocket.android.chatrooms.presentation

import chat.rocket.android.base.IPresenter
import chat.rocket.android.base.IView
import chat.rocket.android.chatrooms.bean.IMCreateBean
import chat.rocket.core.model.Msgs
import chat.rocket.core.model.Rooms
import chat.rocket.core.model.Users

/**
 * 全局搜索页面
 */
interface MainSearchContract {
    interface View : IView {
        /**
         * Each of the four lists may be null, so the view must handle a missing category.
         */
        fun showData(
            userData: List<Users>?,
            roomsData: List<Rooms>?,
            msgData: List<Msgs>?,
            analyze: List<String>?
        )
        fun Tiaozhuan(mBean: IMCreateBean, username:String,name:String,othersUserId:String)

    }

    interface Presenter : IPresenter<View> {
        fun search(searchType: String, query_name: String)
        /**
         * Carries the other user's identity through to the view's Tiaozhuan, which receives the
         * same username, name and id.
         */
        fun createGroupList(token: String, userId: String, username: String,name:String,othersUserId:String)
    }
}
