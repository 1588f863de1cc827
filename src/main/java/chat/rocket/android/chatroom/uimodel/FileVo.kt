package chat.rocket.android.chatroom.uimodel

import java.io.File

/** A download's result: the file once saved, and how far it got (0..100). */
class FileVo {
    var file: File? = null
    var progress: Int = 0
}
