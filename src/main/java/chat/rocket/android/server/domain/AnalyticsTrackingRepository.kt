package chat.rocket.android.server.domain

/** Whether the user lets the app report usage. */
interface AnalyticsTrackingRepository {
    fun save(isAnalyticsTrackingEnabled: Boolean)
    fun get(): Boolean
}
