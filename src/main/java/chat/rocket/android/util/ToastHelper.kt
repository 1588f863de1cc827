package chat.rocket.android.util

import android.content.Context
import chat.rocket.android.util.extensions.showToast

/** Toasts for callers that pass the message before the context. */
object ToastHelper {

    @JvmStatic
    fun showMessage(message: String?, context: Context?) {
        context?.showToast(message)
    }

    @JvmStatic
    fun showMsg(message: String?, context: Context?) = showMessage(message, context)
}
