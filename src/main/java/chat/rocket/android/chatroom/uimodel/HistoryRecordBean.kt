package chat.rocket.android.chatroom.uimodel

/** The answer of `messages.records` as the record viewer reads it: the dates its messages span. */
class HistoryRecordBean {
    var success: Boolean = false
    var timeRange: String? = null
}
