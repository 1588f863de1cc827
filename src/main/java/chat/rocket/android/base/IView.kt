/*
 * Callbacks for showing loading state and errors.
 */
package chat.rocket.android.base

interface IView {

    fun showLoading()

    fun hideLoading()

    fun showError(errorMsg: String)

}
