package chat.rocket.android.authentication.login.presentation

import chat.rocket.android.core.behaviours.LoadingView
import chat.rocket.android.core.behaviours.MessageView

/** The log in screen: a user name and a password. */
interface LoginView : LoadingView, MessageView
