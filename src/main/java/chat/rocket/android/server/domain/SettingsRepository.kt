package chat.rocket.android.server.domain

/** Each server's public settings, as last fetched. */
interface SettingsRepository {
    fun save(url: String, settings: PublicSettings)
    fun get(url: String): PublicSettings?
}
