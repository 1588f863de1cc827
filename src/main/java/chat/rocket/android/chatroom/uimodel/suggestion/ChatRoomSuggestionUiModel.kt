/*
 * Holds one room suggestion. Its text returns the short room name, not fullName.
 */
package chat.rocket.android.chatroom.uimodel.suggestion

import chat.rocket.android.suggestions.model.SuggestionModel

/** A room offered after "#". */
data class ChatRoomSuggestionUiModel(
    val name: String,
    val fullName: String,
    override val searchList: List<String>
) : SuggestionModel {
    override val text: String
        get() = name
}
