package chat.rocket.android.chatroom.domain

/** The ids of the messages whose attachment this device is uploading now (their rows show no "failed" sign). */
object UploadMessageList {
    val messageList: MutableList<String> = mutableListOf()
}
