package chat.rocket.android.videoconference.presenter

/** The video call screen. */
interface JitsiVideoConferenceView {

    /** Shows the call with [chatRoomId] (a stand-in: the call service is not part of this app). */
    fun startJitsiVideoConference(chatRoomId: String, chatRoomType: String)

    fun finishJitsiVideoConference()
}
