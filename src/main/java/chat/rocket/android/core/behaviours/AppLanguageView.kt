/*
 * Callbacks a view implements to apply a language, optionally with a country, and to receive
 * find-permission state.
 */
package chat.rocket.android.core.behaviours

interface AppLanguageView {
    fun updateLanguage(language: String, country: String? = null)

    fun loadFindPermission(hasPermission: Boolean, url: String, isAuthenticated: Boolean)
}
