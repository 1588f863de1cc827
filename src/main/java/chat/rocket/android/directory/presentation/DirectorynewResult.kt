/*
 * Directory entry with an id, an optional name and username, and two ISO-8601 dates held as Long.
 */
package chat.rocket.android.directory.presentation

import chat.rocket.common.internal.ISO8601Date

data class DirectorynewResult(
    val id: String,

    val name: String?,

    val username: String?,

    @ISO8601Date val createdAt: Long?,

    @ISO8601Date val timestamp: Long?
)
