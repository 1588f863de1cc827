/*
 * Turns a message's raw text into styled text for display. Emoji shortnames are replaced first,
 * then the result is rendered as markdown, and last each mentioned username is highlighted
 * wherever it appears in the rendered text.
 */
package chat.rocket.android.helper

import android.app.Application
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import chat.rocket.android.R
import chat.rocket.android.emoji.EmojiParser
import chat.rocket.android.server.domain.GetCurrentServerInteractor
import chat.rocket.android.server.domain.GetSettingsInteractor
import chat.rocket.core.model.Message
import ru.noties.markwon.Markwon
import ru.noties.markwon.SpannableConfiguration

/**
 * Renders a message's text for the list: markdown, emoji shortnames, and the @mentions in bold
 * colour (a mention of the current user, or of all, like any other).
 */
class MessageParser(
    val context: Application,
    private val configuration: SpannableConfiguration,
    private val serverInteractor: GetCurrentServerInteractor,
    private val settingsInteractor: GetSettingsInteractor
) {

    fun render(message: Message, selfUsername: String? = null): CharSequence {
        // toString drops any spans the emoji step added, so markdown receives plain text.
        val text = EmojiParser.parse(context, message.message).toString()
        // Trailing whitespace left after rendering is deleted, so the row has no blank tail; for
        // example, "hi\n" becomes "hi".
        val rendered = SpannableStringBuilder(Markwon.markdown(configuration, text)).let { it.delete(it.trimEnd().length, it.length) }
        // Mentions with no username are skipped.
        val mentioned = message.mentions.orEmpty().mapNotNull { it.username }
        val color = ContextCompat.getColor(context, R.color.theme_blue)
        for (username in mentioned) {
            val mention = "@$username"
            var start = rendered.indexOf(mention)
            // The search restarts at each match's end, so every occurrence is marked: "@bob hi
            // @bob" gets spans at 0–4 and 8–12.
            while (start >= 0) {
                val end = start + mention.length
                // EXCLUSIVE_EXCLUSIVE keeps the spans from spreading over text inserted later at
                // either edge.
                rendered.setSpan(ForegroundColorSpan(color), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                rendered.setSpan(StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                start = rendered.indexOf(mention, end)
            }
        }
        return rendered
    }
}
