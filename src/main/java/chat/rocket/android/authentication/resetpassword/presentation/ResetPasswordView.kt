package chat.rocket.android.authentication.resetpassword.presentation

import chat.rocket.android.core.behaviours.LoadingView
import chat.rocket.android.core.behaviours.MessageView

/** The screen to ask for a password reset e-mail. */
interface ResetPasswordView : LoadingView, MessageView {

    fun emailSent()
}
