package chat.rocket.common.model

import com.squareup.moshi.Json

/** A user as messages carry it (`u`, `editedBy`, mentions): `{"_id","username","name"}`. */
data class SimpleUser(
    @Json(name = "_id") val id: String?,
    val username: String?,
    val name: String?,
    val fname: String? = null
) {
    companion object {
        /** The same user built with the display name given as `alias`. */
        operator fun invoke(id: String?, username: String?, name: String?, alias: String?): SimpleUser =
            SimpleUser(id, username, name, fname = alias)
    }
}
