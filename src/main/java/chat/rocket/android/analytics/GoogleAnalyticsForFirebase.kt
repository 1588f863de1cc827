package chat.rocket.android.analytics

import android.content.Context
import chat.rocket.android.analytics.event.ScreenViewEvent
import timber.log.Timber

/** Stand-in for the Firebase Analytics backend: events go to the log. */
class GoogleAnalyticsForFirebase(context: Context) : Analytics {

    override fun logScreenView(event: ScreenViewEvent) =
        Timber.d("Firebase: screen view %s", event.screenName)

    override fun logMessageAction(action: String) = Timber.d("Firebase: message action %s", action)
}
