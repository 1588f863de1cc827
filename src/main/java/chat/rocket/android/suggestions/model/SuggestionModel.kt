package chat.rocket.android.suggestions.model

/** One suggestion of the composer: [text] is put after the token ("@", "#") when picked. */
interface SuggestionModel {
    val text: String
    /** The words a query is matched against. */
    val searchList: List<String>
}
