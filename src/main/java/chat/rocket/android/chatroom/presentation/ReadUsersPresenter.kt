/*
 * Loads the users who have read a message and pushes the result to a ReadUsersView. Each request
 * is a subscription held in a CompositeDisposable. attachView creates that container and
 * detachView clears it, so attachView has to run before any request is made.
 */
package chat.rocket.android.chatroom.presentation

import chat.rocket.android.chatroom.uimodel.UnreadUsersModel
import chat.rocket.android.retrofit.exception.ExceptionHandle
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import javax.inject.Inject
import timber.log.Timber

class ReadUsersPresenter @Inject constructor(private val view: ReadUsersView) {

    private val mModel by lazy {
        UnreadUsersModel()
    }

    /**
     * This stays null until attachView runs. While it is null, addSubscription drops the
     * disposable, and detachView cannot clear that request.
     */
    private var mCompositeDisposable: CompositeDisposable? = null

    fun attachView() {
        mCompositeDisposable = CompositeDisposable()
    }

    /** Disposes the running requests so that they no longer call the view. */
    fun detachView() {
        mCompositeDisposable?.clear()
    }

    fun getAllReadUsers(id:String) {
        Timber.i("getAllUnreadUsers id is ${id}")
        // On a result, the isSuccess flag chooses between showReadUsers and a generic error, and
        // loading is then hidden. On a thrown error, showError receives the text that
        // ExceptionHandle builds, and hideLoading is not called.
        val disposable =mModel.getUnreadUsersByMsgId(id).subscribe(Consumer {
            view?.run {
                Timber.i("result is "+it.isSuccess)
                if (it.isSuccess){

                    showReadUsers(it.readUsers)
                }else{

                    showError("error")
                }
                hideLoading()
            }
        }, Consumer { throwable ->
            view?.run {
                Timber.i(ExceptionHandle.handleException(throwable))
                showError(ExceptionHandle.handleException(throwable))
            }
        })

        addSubscription(disposable)
    }

    fun addSubscription(disposable: Disposable) {
        mCompositeDisposable?.add(disposable)
    }
}
