package chat.rocket.android.videoconference.presenter

import chat.rocket.android.analytics.AnalyticsManager
import chat.rocket.android.core.lifecycle.CancelStrategy
import chat.rocket.android.server.domain.CurrentServerRepository
import chat.rocket.android.server.domain.GetSettingsInteractor
import chat.rocket.android.server.infrastructure.ConnectionManagerFactory
import javax.inject.Inject

/**
 * A room's video call. The call itself is a device service that this app does not have, so the
 * screen only stands in for it: it names the room and hangs up.
 */
class VideoConferencePresenter @Inject constructor(
    private val view: JitsiVideoConferenceView,
    @Suppress("UNUSED_PARAMETER") strategy: CancelStrategy,
    @Suppress("UNUSED_PARAMETER") currentServerRepository: CurrentServerRepository,
    @Suppress("UNUSED_PARAMETER") connectionManagerFactory: ConnectionManagerFactory,
    @Suppress("UNUSED_PARAMETER") settings: GetSettingsInteractor,
    @Suppress("UNUSED_PARAMETER") analyticsManager: AnalyticsManager
) {

    fun setupVideoConference(chatRoomId: String, chatRoomType: String) =
        view.startJitsiVideoConference(chatRoomId, chatRoomType)

    fun hangUp() = view.finishJitsiVideoConference()
}
