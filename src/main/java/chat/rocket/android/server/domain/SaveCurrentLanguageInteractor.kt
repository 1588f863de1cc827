/*
 * Saves the chosen language and, optionally, a country; leaving country out passes null to the
 * repository.
 */
package chat.rocket.android.server.domain

import chat.rocket.android.server.infrastructure.CurrentLanguageRepository
import javax.inject.Inject

class SaveCurrentLanguageInteractor @Inject constructor(private val repository: CurrentLanguageRepository) {
    fun save(language: String, country: String? = null) = repository.save(language, country)
}
