package chat.rocket.android.starredmessages.presentation

/**
 * One page of the user's starred messages (`im.messages?type=star`): the messages, newest first,
 * and [scrollNext] 1 while more pages follow, 0 on the last one.
 */
class MyStarsModule {
    var messages: ArrayList<MessagesBean> = ArrayList()
    var scrollNext: Int = 0

    class MessagesBean {
        var _id: String = ""
        var msg: String = ""
        /** ISO-8601 time of the message. */
        var ts: String = ""
        var u: UserBean = UserBean()
        var attachments: List<AttachmentsBean> = emptyList()
        /** The uploaded file of a file message. */
        var file: FileBean = FileBean()
        /** Set by the list, not sent: the kind of file (FileTypeUtils), 10 for plain text. */
        var fileType: Int = 0

        class AttachmentsBean {
            var title: String? = null
            var title_link: String? = null
        }

        class FileBean {
            var _id: String? = null
            var name: String = ""
            var type: String = ""
        }

        class UserBean {
            var _id: String? = null
            var username: String? = null
            var name: String? = null
        }
    }
}
