package chat.rocket.android.core.behaviours

import androidx.annotation.StringRes

/** A screen that can tell the user something, usually with a toast. */
interface MessageView {

    fun showMessage(@StringRes resId: Int)

    fun showMessage(message: String)

    fun showGenericErrorMessage()
}
