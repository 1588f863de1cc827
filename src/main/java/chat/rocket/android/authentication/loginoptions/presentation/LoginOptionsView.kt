package chat.rocket.android.authentication.loginoptions.presentation

import chat.rocket.android.core.behaviours.LoadingView
import chat.rocket.android.core.behaviours.MessageView

/** The choice between logging in and creating an account. */
interface LoginOptionsView : LoadingView, MessageView
