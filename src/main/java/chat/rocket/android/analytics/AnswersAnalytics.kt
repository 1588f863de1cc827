package chat.rocket.android.analytics

import chat.rocket.android.analytics.event.ScreenViewEvent
import timber.log.Timber

/** Stand-in for the Answers (Crashlytics) backend: events go to the log. */
class AnswersAnalytics : Analytics {

    override fun logScreenView(event: ScreenViewEvent) =
        Timber.d("Answers: screen view %s", event.screenName)

    override fun logMessageAction(action: String) = Timber.d("Answers: message action %s", action)
}
