package chat.rocket.android.authentication.onboarding.presentation

import chat.rocket.android.core.behaviours.LoadingView
import chat.rocket.android.core.behaviours.MessageView

/** The first screen: connect to the server. */
interface OnBoardingView : LoadingView, MessageView
