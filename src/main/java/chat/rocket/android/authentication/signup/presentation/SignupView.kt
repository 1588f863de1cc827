package chat.rocket.android.authentication.signup.presentation

import chat.rocket.android.core.behaviours.LoadingView
import chat.rocket.android.core.behaviours.MessageView

/** The screen to create an account. */
interface SignupView : LoadingView, MessageView
