/*
 * Extension on CreateChannelPresenter that runs a spotlight user search and shows the matching
 * users, a no-users state, or an error, hiding the progress indicator afterward in every case.
 */
package chat.rocket.android.createchannel.presentation

import chat.rocket.common.RocketChatException
import chat.rocket.common.util.ifNull
import chat.rocket.core.internal.rest.spotlight

internal suspend fun CreateChannelPresenter.searchUser(query: String) {
    view.showSuggestionViewInProgress()
    try {
        val result = client.spotlight(query, "")
        val users = result.users
        if (users.isEmpty()) {
            view.showNoUserSuggestion()
        } else {
            view.showUserSuggestion(mapper.mapToUiModelList(users))
        }
    } catch (ex: RocketChatException) {
        // If the exception's message is null, let yields null and ifNull runs searchUserFallback
        // instead of showing a message.
        ex.message?.let {
            view.showMessage(it)
        }.ifNull {
            searchUserFallback(query)
        }
    } finally {
        view.hideSuggestionViewInProgress()
    }
}
