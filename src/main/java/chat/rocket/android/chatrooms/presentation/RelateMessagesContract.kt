/*
 * Declares the view and presenter pair for listing related messages.
 */
package chat.rocket.android.chatrooms.presentation

import chat.rocket.android.base.IPresenter
import chat.rocket.android.base.IView
import chat.rocket.android.chatrooms.bean.IMCreateBean

interface RelateMessagesContract {
    interface View : IView {
        fun Tiaozhuan(mBean: IMCreateBean, username:String,name:String)
        /**
         * The user data list is non-null, while the analyze list may be null.
         */
        fun showData(
            userData: List<chat.rocket.core.model.List>,
            analyze: List<String>?
        )

        fun showMessage(resId: Int)
    }

    interface Presenter : IPresenter<View> {

        /**
         * Loads content for one room, identified by roomId.
         */
        fun load(content: kotlin.String, roomId: String)
        /**
         * Passes username and name through to the view's Tiaozhuan along with the created bean.
         */
        fun createGroupList(token: String, userId: String, username: String,name:String)
    }
}
