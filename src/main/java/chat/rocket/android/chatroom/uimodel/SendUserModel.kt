package chat.rocket.android.chatroom.uimodel

/** The user behind a tapped avatar, handed to the user-details screen. */
class SendUserModel {
    var userId: String? = null
    var name: String? = null
    var username: String? = null
}
