/*
 * Stores the user's analytics tracking choice as one boolean in SharedPreferences. save goes
 * through the edit extension, which applies the change asynchronously instead of committing it.
 */
package chat.rocket.android.server.infrastructure

import android.content.SharedPreferences
import androidx.core.content.edit
import chat.rocket.android.server.domain.AnalyticsTrackingRepository

class SharedPreferencesAnalyticsTrackingRepository(
    private val preferences: SharedPreferences
) : AnalyticsTrackingRepository {

    override fun save(isAnalyticsTrackingEnabled: Boolean) =
        preferences.edit { putBoolean(ANALYTICS_TRACKING_KEY, isAnalyticsTrackingEnabled) }

    /** On until the user turns it off. */
    override fun get(): Boolean = preferences.getBoolean(ANALYTICS_TRACKING_KEY, true)

    private companion object {
        const val ANALYTICS_TRACKING_KEY = "analytics_tracking"
    }
}
