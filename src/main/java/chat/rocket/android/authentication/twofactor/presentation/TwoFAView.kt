package chat.rocket.android.authentication.twofactor.presentation

import chat.rocket.android.core.behaviours.LoadingView
import chat.rocket.android.core.behaviours.MessageView

/** The screen asking for the two-factor code. */
interface TwoFAView : LoadingView, MessageView {

    fun alertBlankTwoFactorAuthenticationCode()
}
