/*
 * Pairs the workspace view with its presenter: the presenter runs two requests keyed by user id
 * and token and returns each result through one of the view's callbacks.
 */
package chat.rocket.android.workspace.presentation

import chat.rocket.android.base.IPresenter
import chat.rocket.android.base.IView
import chat.rocket.android.workspace.model.WorkSpaceUiModel

interface WorkspaceContract {

    interface View : IView {
        fun loadData(hasPermission: Boolean,url:String)
        fun loadUIData(data: List<WorkSpaceUiModel.Data>)
    }

    interface Presenter : IPresenter<View> {
        fun getPermission(userId:String,token:String)
        fun getUI(userId:String,token:String)
    }
}
