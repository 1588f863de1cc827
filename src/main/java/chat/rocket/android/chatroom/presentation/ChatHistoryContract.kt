package chat.rocket.android.chatroom.presentation

import chat.rocket.android.base.IPresenter
import chat.rocket.android.base.IView
import chat.rocket.android.chatroom.uimodel.BaseUiModel

/**
 * Contract between the forwarded-record viewer and its presenter: the presenter loads the messages
 * of a chat record and the dates they span, and the view shows them.
 */
interface ChatHistoryContract {
    interface View : IView {
        fun loadRangeTime(time: String)
        fun showMessages(dataSet: List<BaseUiModel<*>>)
    }

    interface Presenter : IPresenter<View> {
        fun getHistoryRecords(msgId: String)
        fun getRangeTime(msgId: String)
    }
}
