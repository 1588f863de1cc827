package chat.rocket.android.chatroom.presentation

import chat.rocket.android.chatroom.uimodel.MessageNotifiedUsersBean
import chat.rocket.android.chatroom.uimodel.MessageReadStateBean
import chat.rocket.android.chatroom.uimodel.UnreadUsersModel
import chat.rocket.android.retrofit.exception.ExceptionHandle
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject

/** The users who have not read a message, and reminding the selected ones (in the room or in private). */
class UnreadUsersPresenter @Inject constructor(private val view: UnreadUsersView) {

    private val mModel by lazy { UnreadUsersModel() }

    private var mCompositeDisposable: CompositeDisposable? = null

    /** Must be called before the other calls, as for ReadUsersPresenter. */
    fun attachView() {
        mCompositeDisposable = CompositeDisposable()
    }

    /** Disposes the running requests so that they no longer call the view. */
    fun detachView() {
        mCompositeDisposable?.clear()
    }

    fun getAllUnreadUsers(id: String) {
        view.showLoading()
        mCompositeDisposable?.add(mModel.getUnreadUsersByMsgId(id).subscribe({
            view.hideLoading()
            if (it.isSuccess) {
                view.showUnreadUsers(it.unreadUsers)
                view.noUnreadUser(it.unreadUsers.isEmpty())
            } else {
                view.showError("error")
            }
        }, { throwable ->
            view.hideLoading()
            view.showError(ExceptionHandle.handleException(throwable))
        }))
    }

    /** Reminds the selected [users] with a message in the room that mentions them. */
    fun remindUsers(id: String, users: ArrayList<MessageReadStateBean.UnreadUsersBean>) {
        remind(mModel.notifyUsers(id, users)) {
            view.showDialog(it)
            getAllUnreadUsers(id)
        }
    }

    /** Reminds the selected [users] each in private. */
    fun remindUsersPrivate(id: String, users: ArrayList<MessageReadStateBean.UnreadUsersBean>) {
        remind(mModel.notifyUsersPrivate(id, users)) { view.remindUserSuccess(it) }
    }

    private fun remind(call: Observable<MessageNotifiedUsersBean>, done: (String) -> Unit) {
        mCompositeDisposable?.add(call.subscribe({
            if (it.isSuccess) done(it.message.orEmpty()) else view.showError(it.error ?: "error")
        }, { throwable ->
            view.showError(ExceptionHandle.handleException(throwable))
        }))
    }
}
