/*
 * Sealed loading states: three carry a Long count, and AuthError is a singleton with no data.
 */
package chat.rocket.android.chatrooms.viewmodel

sealed class LoadingState {
    data class Loading(val count: Long): LoadingState()
    data class Loaded(val count: Long): LoadingState()
    data class Error(val count: Long): LoadingState()
    object AuthError: LoadingState()
}
