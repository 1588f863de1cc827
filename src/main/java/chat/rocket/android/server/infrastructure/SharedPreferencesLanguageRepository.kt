/*
 * Stores the chosen language and optional country in SharedPreferences under two keys, both
 * written in one edit.
 */
package chat.rocket.android.server.infrastructure

import android.content.SharedPreferences
import androidx.core.content.edit

class SharedPreferencesLanguageRepository(private val preferences: SharedPreferences) : CurrentLanguageRepository {

    override fun save(language: String, country: String?) = preferences.edit {
        putString(LANGUAGE_KEY, language)
        // A null country is written as null, which SharedPreferences treats as removing the key,
        // so a country from an earlier save does not remain.
        putString(COUNTRY_KEY, country)
    }

    override fun getLanguage(): String? = preferences.getString(LANGUAGE_KEY, null)

    override fun getCountry(): String? = preferences.getString(COUNTRY_KEY, null)

    private companion object {
        const val LANGUAGE_KEY = "language"
        const val COUNTRY_KEY = "country"
    }
}
