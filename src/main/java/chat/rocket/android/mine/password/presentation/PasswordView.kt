package chat.rocket.android.mine.password.presentation

import chat.rocket.android.core.behaviours.LoadingView
import chat.rocket.android.core.behaviours.MessageView

/** The change-password screen. */
interface PasswordView : LoadingView, MessageView {

    /** The server took the new password; the old one no longer logs in. */
    fun showPasswordSuccessfullyUpdatedMessage()
}
