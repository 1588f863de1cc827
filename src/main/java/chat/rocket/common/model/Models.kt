package chat.rocket.common.model

import com.squareup.moshi.Json

/** A room as messages name it (`channels`). */
data class SimpleRoom(@Json(name = "_id") val id: String, val name: String?)

/** The room a reminder message points at. */
data class LinkedGroup(val room_id: String?, val room_fname: String?)

/** A shared location; the coordinates are decimal strings. */
data class LocationBean(val address: String?, val desc: String?, val latitude: String?, val longitude: String?)

/** A vote a message carries; `multi` is "0" for a single choice, `end_time` a date string. */
data class SimpleVote(val id: String?, val title: String?, val content: String?, val multi: String?, val end_time: String?)
