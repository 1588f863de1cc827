package chat.rocket.android.emoji

/**
 * An emoji of the keyboard: [unicode] for a standard one, [url] for a custom image. A keyboard
 * row with a [viewType] ("recent", "all") is a section header, not an emoji.
 */
data class Emoji(
    val shortname: String,
    val unicode: String = "",
    val url: String? = null,
    val viewType: String? = null
)
