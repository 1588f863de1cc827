package chat.rocket.android.util

/** Kinds of files, told by the extension of a name, path or url. */
object FileTypeUtils {

    const val TYPE_OTHER = 0
    const val TYPE_VIDEO = 1
    const val TYPE_AUDIO = 2
    const val TYPE_IMAGE = 3
    const val TYPE_WORD = 4
    const val TYPE_EXCEL = 5
    const val TYPE_PDF = 6
    const val TYPE_PPT = 7

    private val types = mapOf(
        TYPE_VIDEO to setOf("mp4", "3gp", "avi", "mkv", "mov", "wmv", "flv", "rmvb", "webm", "m4v"),
        TYPE_AUDIO to setOf("mp3", "wav", "aac", "amr", "m4a", "ogg", "flac", "wma"),
        TYPE_IMAGE to setOf("jpg", "jpeg", "png", "gif", "bmp", "webp"),
        TYPE_WORD to setOf("doc", "docx"),
        TYPE_EXCEL to setOf("xls", "xlsx"),
        TYPE_PDF to setOf("pdf"),
        TYPE_PPT to setOf("ppt", "pptx")
    )

    /**
     * The kind of file [name] is: [TYPE_VIDEO] (1), [TYPE_AUDIO] (2), [TYPE_IMAGE] (3),
     * [TYPE_WORD] (4), [TYPE_EXCEL] (5), [TYPE_PDF] (6), [TYPE_PPT] (7), or [TYPE_OTHER] (0).
     * [name] may be a bare extension with its dot (".mp4").
     */
    @JvmStatic
    fun getTypeFile(name: String?): Int {
        if (name.isNullOrEmpty()) return TYPE_OTHER
        val extension = name.substringBefore('?').substringAfterLast('.').lowercase()
        return types.entries.firstOrNull { extension in it.value }?.key ?: TYPE_OTHER
    }
}
