/*
 * Pairs a permission id, read by Moshi from the JSON key "_id", with role names.
 */
package chat.rocket.core.model

import com.squareup.moshi.Json

data class Permission(@Json(name = "_id") val id: String, val roles: kotlin.collections.List<String>)
