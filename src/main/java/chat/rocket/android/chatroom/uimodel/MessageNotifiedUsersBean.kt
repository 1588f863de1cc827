package chat.rocket.android.chatroom.uimodel

/** The answer of `messages.notifyUser` / `messages.appNotify`; its fields come with the read-receipt screens. */
class MessageNotifiedUsersBean
