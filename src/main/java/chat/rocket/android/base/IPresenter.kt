/*
 * Binding contract between a presenter and its view.
 */
package chat.rocket.android.base

interface IPresenter<V : IView> {
    fun attachView(mView: V)

    fun detachView()
}
