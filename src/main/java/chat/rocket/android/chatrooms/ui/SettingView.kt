/*
 * Declares the callbacks a profile settings screen implements, and inherits whatever members the
 * token, loading and message interfaces it extends require.
 */
package chat.rocket.android.chatrooms.ui

import chat.rocket.android.core.behaviours.LoadingView
import chat.rocket.android.core.behaviours.MessageView
import chat.rocket.android.server.presentation.TokenView

/**
 * Profile settings view.
 */
interface SettingView : TokenView, LoadingView, MessageView {
    /**
     * Receives all five profile fields together, each as a non-null string.
     */
    fun showProfile(status: String, avatarUrl: String, name: String, username: String, email: String)

    fun onProfileUpdatedSuccessfully(updatedEmail: String, updatedName: String, updatedUserName: String)
    fun resultSuccess()
    fun resultFail(message: String)



    /**
     * Inform that the new user avatar has successfully updated.
     */
    fun reloadUserAvatar(avatarUrl: String)
}
