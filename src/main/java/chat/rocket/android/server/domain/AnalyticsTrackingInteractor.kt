/*
 * Passes the analytics-tracking choice straight to and from AnalyticsTrackingRepository, adding no
 * logic of its own.
 */
package chat.rocket.android.server.domain

import javax.inject.Inject

class AnalyticsTrackingInteractor @Inject constructor(private val repository: AnalyticsTrackingRepository) {
    fun save(isAnalyticsTrackingEnabled: Boolean) = repository.save(isAnalyticsTrackingEnabled)

    fun get(): Boolean = repository.get()
}
