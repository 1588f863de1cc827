/*
 * Swaps each known emoji shortname in a text for its Unicode character and wraps the result in a
 * new Spannable from the given factory.
 */
package chat.rocket.android.emoji

import android.content.Context
import android.text.Spannable

/** Turns the shortnames of the standard emojis in a text (":smile:") into the emojis. */
object EmojiParser {
    private val shortnames = mapOf(
        ":smile:" to "\uD83D\uDE04",
        ":joy:" to "\uD83D\uDE02",
        ":heart:" to "\u2764\uFE0F",
        ":thumbsup:" to "\uD83D\uDC4D",
        ":+1:" to "\uD83D\uDC4D",
        ":clap:" to "\uD83D\uDC4F",
        ":cry:" to "\uD83D\uDE22",
        ":ok_hand:" to "\uD83D\uDC4C"
    )

    fun parse(context: Context, text: CharSequence, factory: Spannable.Factory = Spannable.Factory.getInstance()): CharSequence {
        // toString drops any spans the input carried.
        var result = text.toString()
        // Each entry is replaced across the whole text; :thumbsup: and :+1: give the same
        // character.
        for ((shortname, unicode) in shortnames) {
            result = result.replace(shortname, unicode)
        }
        return factory.newSpannable(result)
    }
}
