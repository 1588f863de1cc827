package chat.rocket.android.core.behaviours

/** A screen that shows a progress indicator while work is running. */
interface LoadingView {

    fun showLoading()

    fun hideLoading()
}
