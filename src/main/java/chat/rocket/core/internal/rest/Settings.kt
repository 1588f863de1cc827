package chat.rocket.core.internal.rest

import chat.rocket.core.RocketChatClient
import chat.rocket.core.model.Permission
import chat.rocket.core.model.Value

/** The server's public settings whose ids are [names] (all of them when none is given), by id. */
suspend fun RocketChatClient.settings(vararg names: String): Map<String, Value<Any>> {
    val query = if (names.isEmpty()) null else
        moshi.adapter(Any::class.java).toJson(mapOf("_id" to mapOf("\$in" to names.toList())))
    val settings = getJson("settings.public", "query" to query, "count" to "0")["settings"] as? List<*> ?: emptyList<Any>()
    return settings.filterIsInstance<Map<*, *>>()
        .mapNotNull { setting ->
            val id = setting["_id"] as? String ?: return@mapNotNull null
            val value = setting["value"] ?: return@mapNotNull null
            id to Value(value)
        }
        .toMap()
}

/** Every permission of the server with the roles that have it. */
suspend fun RocketChatClient.permissions(): List<Permission> = readList(getJson("permissions.listAll")["update"])
