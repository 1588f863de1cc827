package chat.rocket.android.emoji

interface EmojiKeyboardListener {
    /** An emoji was picked on the keyboard. */
    fun onEmojiAdded(emoji: Emoji)
}
