/*
 * Builds a spannable copy of the text with a foreground-colour span over each case-insensitive
 * match of every keyword. Both public overloads, one for varargs and one for arrays, pass their
 * keywords as a list to highlight.
 */
package chat.rocket.android.util

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.core.content.ContextCompat
import chat.rocket.android.R
import chat.rocket.android.directory.util.ApplicationContext

/** Search results with the searched words coloured. */
object TextHighLight {

    /**
     * Fallback colour, used when no application context has been stored yet.
     */
    private const val DEFAULT_COLOR = 0xFF1E88E5.toInt()

    /**
     * [text] with every occurrence of each of [keywords] (ignoring case) coloured; null when
     * [text] is null. Empty keywords are skipped.
     */
    @JvmStatic
    fun matcherSearchContent(text: String?, vararg keywords: String?): SpannableStringBuilder? =
        highlight(text, keywords.asList())

    /**
     * A vararg of String? compiles to the same JVM signature as this array form, so this overload
     * needs its own name.
     */
    @JvmStatic
    @JvmName("matcherSearchContentArray")
    fun matcherSearchContent(text: String?, keywords: Array<String?>): SpannableStringBuilder? =
        highlight(text, keywords.asList())

    private fun highlight(text: String?, keywords: List<String?>): SpannableStringBuilder? {
        if (text == null) return null
        val builder = SpannableStringBuilder(text)
        // The colour is resolved once per call, not once per match.
        val color = ApplicationContext.getApplicationContext()
            ?.let { ContextCompat.getColor(it, R.color.util_search_highlight) }
            ?: DEFAULT_COLOR
        for (keyword in keywords) {
            if (keyword.isNullOrEmpty()) continue
            var start = text.indexOf(keyword, ignoreCase = true)
            while (start >= 0) {
                val end = start + keyword.length
                builder.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // The search restarts at the end of each match, so matches never overlap. For
                // example, "aa" in "aaaa" colours 0–2 and 2–4.
                start = text.indexOf(keyword, end, ignoreCase = true)
            }
        }
        return builder
    }
}
