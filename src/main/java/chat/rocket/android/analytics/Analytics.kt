package chat.rocket.android.analytics

import chat.rocket.android.analytics.event.ScreenViewEvent

/** A destination for analytics events. */
interface Analytics {

    fun logScreenView(event: ScreenViewEvent)

    fun logMessageAction(action: String)
}
