package chat.rocket.android.analytics

import chat.rocket.android.analytics.event.ScreenViewEvent
import timber.log.Timber

/**
 * Records what the user looks at and does. The analytics services are not part of this build,
 * so every event is written to the log, and then handed to the [analytics] given, if any.
 */
class AnalyticsManager(private val analytics: List<Analytics> = emptyList()) {

    fun logScreenView(event: ScreenViewEvent) {
        Timber.d("Screen view: %s", event.screenName)
        analytics.forEach { it.logScreenView(event) }
    }

    fun logMessageActionCopy() = logMessageAction("copy")

    fun logMessageActionDelete() = logMessageAction("delete")

    fun logMessageActionQuote() = logMessageAction("quote")

    fun logMessageActionStar() = logMessageAction("star")

    private fun logMessageAction(action: String) {
        Timber.d("Message action: %s", action)
        analytics.forEach { it.logMessageAction(action) }
    }
}
