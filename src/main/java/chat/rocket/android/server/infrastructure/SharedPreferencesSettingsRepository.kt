/*
 * Keeps each server's public settings in a per-url memory cache, backed by LocalRepository, where
 * they are stored as one JSON object of raw values. save updates the cache and the store together.
 * get serves from the cache, and otherwise parses the stored JSON once, wraps each raw value back
 * into Value and caches the result. Both methods are synchronized on this instance.
 */
package chat.rocket.android.server.infrastructure

import chat.rocket.android.infrastructure.LocalRepository
import chat.rocket.android.infrastructure.LocalRepository.Companion.SETTINGS_KEY
import chat.rocket.android.server.domain.PublicSettings
import chat.rocket.android.server.domain.SettingsRepository
import chat.rocket.core.model.Value
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/** The settings of each server as a JSON object of their values in the local repository, read once per server. */
class SharedPreferencesSettingsRepository(private val localRepository: LocalRepository) : SettingsRepository {
    /**
     * The adapter comes from a fresh default Moshi, so raw values read back as Moshi's default
     * types: numbers as Double and objects as maps.
     */
    private val adapter: JsonAdapter<Map<String, Any>> = Moshi.Builder().build()
        .adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    private val cache = HashMap<String, PublicSettings>()

    @Synchronized
    override fun save(url: String, settings: PublicSettings) {
        cache[url] = settings
        localRepository.save(SETTINGS_KEY + url, adapter.toJson(settings.mapValues { it.value.value }))
    }

    @Synchronized
    override fun get(url: String): PublicSettings? = cache[url] ?: localRepository.get(SETTINGS_KEY + url)
        ?.let { adapter.fromJson(it) }
        ?.mapValues { Value(it.value) }
        ?.also { cache[url] = it }
}
