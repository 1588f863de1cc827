package chat.rocket.android.chatroom.uimodel

import com.google.gson.annotations.SerializedName

/** The answer of `messages.notifyUser` / `messages.appNotify`: [message] names who was reminded. */
class MessageNotifiedUsersBean(
    @SerializedName("success") val isSuccess: Boolean,
    val message: String?,
    val error: String?
)
