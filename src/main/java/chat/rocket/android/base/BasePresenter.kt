/*
 * MVP presenter base that holds the view and a CompositeDisposable. attachView creates a fresh
 * container, observes the view's lifecycle when the view is a LifecycleOwner, and registers with
 * EventBus if enabled. detachView undoes all three, and ON_DESTROY calls it automatically.
 */
package chat.rocket.android.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import org.greenrobot.eventbus.EventBus

abstract class BasePresenter<V : IView> : IPresenter<V>, LifecycleObserver {

    @JvmField
    protected var mView: V? = null
    private var mCompositeDisposable: CompositeDisposable? = null

    fun getMView(): V? {
        return mView
    }

    /**
     * Backs checkViewAttached, which throws MvpViewNotAttachedException when no view is set.
     */
    private fun isViewAttached(): Boolean {
        return mView!=null
    }

    override fun attachView(mView: V) {
        mCompositeDisposable = CompositeDisposable()
        this.mView = mView
        /* 绑定生命周期 */
        if (mView is LifecycleOwner) {
            (mView as LifecycleOwner).lifecycle.addObserver(this)
        }
        if (this.useEventBus()) { //如果要使用EventBus,这里注册
            EventBus.getDefault().register(this)
        }
    }

    override fun detachView() {
        // The isRegistered check lets detachView run twice, explicitly and again from ON_DESTROY,
        // without EventBus complaining.
        if (useEventBus() && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        unDispose()
        mView = null
    }

    @Throws(Throwable::class)
    open fun checkViewAttached() {
        if (!isViewAttached()) throw MvpViewNotAttachedException()
    }


    open fun useEventBus(): Boolean {
        return false
    }


    private class MvpViewNotAttachedException :
        RuntimeException("Please call IPresenter.attachView(IBaseView) before requesting data to the IPresenter")

    open fun addSubscription(disposable: Disposable) {
        /**
         * If the container is null, before attachView or after detachView, the disposable is not
         * tracked and is not disposed on detach.
         */
        if (mCompositeDisposable != null) {
            mCompositeDisposable !!.add(disposable)
        }
    }

    private fun unDispose() {
        if (mCompositeDisposable != null && mCompositeDisposable != null) {
            // clear disposes every tracked subscription so async work stops.
            mCompositeDisposable !!.clear() //保证Activity销毁时取消异步操作
        }
        mCompositeDisposable = null
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy(owner: LifecycleOwner) {
        // detachView runs first, then the observer is removed, so the lifecycle no longer
        // references the presenter.
        detachView()
        owner.getLifecycle().removeObserver(this)
    }

}
