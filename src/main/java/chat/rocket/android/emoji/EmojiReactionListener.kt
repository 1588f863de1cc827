/*
 * Callbacks for adding, touching and long-clicking emoji reactions, keyed by message id or
 * shortname.
 */
package chat.rocket.android.emoji

interface EmojiReactionListener {
    fun onReactionAdded(messageId: String, emoji: Emoji)
    fun onReactionTouched(messageId: String, emojiShortname: String)
    fun onReactionLongClicked(shortname: String, isCustom: Boolean, url: String?, usernames: List<String>)
}
