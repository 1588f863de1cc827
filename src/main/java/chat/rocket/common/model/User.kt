/*
 * Models a user as Moshi reads it: `_id` maps to id, and each emails entry is an Email whose
 * verified flag defaults to false.
 */
package chat.rocket.common.model

import com.squareup.moshi.Json

data class User(
    @Json(name = "_id") val id: String,
    val username: String?,
    val name: String?,
    val status: String?,
    val utcOffset: Float?,
    val active: Boolean? = null,
    val emails: List<Email>? = null,
    val roles: List<String>?,
    val fname: String? = null
)

data class Email(val address: String, val verified: Boolean = false)
