/*
 * Pairs the view and presenter for setting the status text. The view gets the server's BaseBean
 * reply when it succeeds.
 */
package chat.rocket.android.mine.presentation

import chat.rocket.android.base.BaseBean
import chat.rocket.android.base.IPresenter
import chat.rocket.android.base.IView

interface SetStatusDescriptionContract {
    interface View: IView{
        fun loadMessage(mBean: BaseBean)
    }

    interface Presenter : IPresenter<View> {
        fun setStatusDescription(des: String)
    }
}
