package chat.rocket.android.chatroom.uimodel

import com.google.gson.annotations.SerializedName

/** The answer of `messages.receipts`: who of the message's room has read it and who has not. */
class MessageReadStateBean(
    @SerializedName("success") val isSuccess: Boolean,
    val readUsers: List<ReadUsersBean>,
    val unreadUsers: MutableList<UnreadUsersBean>
) {
    class ReadUsersBean(val _id: String, val username: String?, val name: String?)

    /** [notified] is 1 once the user was reminded of the message; [isSelected] is the screen's choice. */
    class UnreadUsersBean(val _id: String, val username: String?, val name: String?, val notified: Int) {
        @Transient
        var isSelected = false
    }
}
