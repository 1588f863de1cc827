/*
 * Holds a success flag, a time string and entries of this package's List type, with analyze
 * strings defaulting to null.
 */
package chat.rocket.core.model

data class RelatedMessagesResult(
        val success: Boolean,
        val time: String,
        val list: kotlin.collections.List<chat.rocket.core.model.List>,
        val analyze: kotlin.collections.List<String>? = null
)
