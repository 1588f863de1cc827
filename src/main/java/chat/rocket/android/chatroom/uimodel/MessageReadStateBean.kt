package chat.rocket.android.chatroom.uimodel

/** The answer of `messages.receipts` (who has read a message); its fields come with the read-receipt screens. */
class MessageReadStateBean
