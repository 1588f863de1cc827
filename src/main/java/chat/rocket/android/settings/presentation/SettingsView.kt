/*
 * Declares the contract a settings screen implements: beyond token, loading and message behaviour,
 * it takes its profile fields and feature flags in one setupSettingsView call, plus a DetailBean
 * through main.
 */
package chat.rocket.android.settings.presentation

import chat.rocket.android.core.behaviours.LoadingView
import chat.rocket.android.core.behaviours.MessageView
import chat.rocket.android.server.presentation.TokenView
import chat.rocket.android.userdetails.di.DetailBean

interface SettingsView : TokenView, LoadingView, MessageView {

    fun setupSettingsView(
        avatar: String?,
        displayName: String?,
        status: String?,
        isAdministrationEnabled: Boolean,
        isAnalyticsTrackingEnabled: Boolean,
        isDeleteAccountEnabled: Boolean,
        serverVersion: String?,
        username: String?
    )
    fun main(tiao: DetailBean)


}
