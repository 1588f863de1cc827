package chat.rocket.android.authentication.registerusername.presentation

import chat.rocket.android.core.behaviours.LoadingView
import chat.rocket.android.core.behaviours.MessageView

/** The screen to choose a user name after the account was made without one. */
interface RegisterUsernameView : LoadingView, MessageView
