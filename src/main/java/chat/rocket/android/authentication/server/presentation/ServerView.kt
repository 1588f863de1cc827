package chat.rocket.android.authentication.server.presentation

import chat.rocket.android.core.behaviours.LoadingView
import chat.rocket.android.core.behaviours.MessageView

/** The screen to enter the server's address. */
interface ServerView : LoadingView, MessageView
