package chat.rocket.android.server.infrastructure

/** The language the user chose for the app ("zh", "en", …), with its country when one was chosen. */
interface CurrentLanguageRepository {
    fun save(language: String, country: String? = null)
    fun getLanguage(): String?
    fun getCountry(): String?
}
