/*
 * Holds one member suggestion with avatar and presence. Its text returns the username rather than
 * the display name, so that is the value the suggestion reports.
 */
package chat.rocket.android.chatroom.uimodel.suggestion

import chat.rocket.android.suggestions.model.SuggestionModel

/** A member offered after "@". */
data class PeopleSuggestionUiModel(
    val userId: String?,
    val username: String,
    val name: String,
    val imageUri: String?,
    val status: String?,
    val isOnline: Boolean,
    override val searchList: List<String>
) : SuggestionModel {
    override val text: String
        get() = username
}
