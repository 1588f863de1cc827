/*
 * Builds the client's Moshi and holds the custom adapters it registers. Moshi asks factories in
 * the order they were added, so the Kotshi adapters, the date adapter, the code adapters and the
 * Reactions adapter are chosen before KotlinJsonAdapterFactory, which takes any model none of them
 * claims. The date adapter is picked by the @ISO8601Date annotation on a Long; the other factories
 * match by type alone and decline any annotated type. Each custom adapter reads the JSON with a
 * JsonReader and writes the same shape back with a JsonWriter.
 */
package chat.rocket.core.internal

import chat.rocket.common.internal.ISO8601Date
import chat.rocket.common.model.RoomType
import chat.rocket.common.model.roomTypeOf
import chat.rocket.core.model.ChatRoomRole
import chat.rocket.core.model.DirectMessage
import chat.rocket.core.model.DirectoryResult
import chat.rocket.core.model.KotshiArgsJsonAdapter
import chat.rocket.core.model.KotshiArgsObjectJsonAdapter
import chat.rocket.core.model.KotshiChatRoomRoleJsonAdapter
import chat.rocket.core.model.KotshiDirectMessageJsonAdapter
import chat.rocket.core.model.KotshiDirectoryResultJsonAdapter
import chat.rocket.core.model.KotshiMessageJsonAdapter
import chat.rocket.core.model.KotshiPermissionJsonAdapter
import chat.rocket.core.model.KotshiRelatedMessagesResultJsonAdapter
import chat.rocket.core.model.KotshiRoomsJsonAdapter
import chat.rocket.core.model.KotshiSearchResultJsonAdapter
import chat.rocket.core.model.KotshiUsersJsonAdapter
import chat.rocket.core.model.Args
import chat.rocket.core.model.ArgsObject
import chat.rocket.core.model.Message
import chat.rocket.core.model.MessageType
import chat.rocket.core.model.Permission
import chat.rocket.core.model.Reactions
import chat.rocket.core.model.RelatedMessagesResult
import chat.rocket.core.model.Rooms
import chat.rocket.core.model.SearchResult
import chat.rocket.core.model.Users
import chat.rocket.core.model.messageTypeOf
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import org.threeten.bp.Instant
import org.threeten.bp.format.DateTimeParseException
import java.lang.reflect.Type

/**
 * The client's Moshi: the Kotshi adapters in chat.rocket.core.model for their models, adapters for
 * the ISO-8601 dates, room and message types and reactions, and reflection for the other models.
 */
internal fun buildMoshi(): Moshi = Moshi.Builder()
    .add(KotshiAdapters)
    .add(Iso8601Adapters)
    .add(CodeAdapters)
    .add(Reactions::class.java, ReactionsAdapter)
    .add(KotlinJsonAdapterFactory())
    .build()

/**
 * Matches the exact class with ==, so a subclass of one of these models falls through to the next
 * factory. Some of the generated adapters take the Moshi to look up adapters for their fields, and
 * the others take none.
 */
private object KotshiAdapters : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty()) return null
        return when (type) {
            Message::class.java -> KotshiMessageJsonAdapter(moshi)
            DirectMessage::class.java -> KotshiDirectMessageJsonAdapter(moshi)
            DirectoryResult::class.java -> KotshiDirectoryResultJsonAdapter(moshi)
            ChatRoomRole::class.java -> KotshiChatRoomRoleJsonAdapter(moshi)
            Permission::class.java -> KotshiPermissionJsonAdapter(moshi)
            SearchResult::class.java -> KotshiSearchResultJsonAdapter(moshi)
            RelatedMessagesResult::class.java -> KotshiRelatedMessagesResultJsonAdapter(moshi)
            Users::class.java -> KotshiUsersJsonAdapter()
            Rooms::class.java -> KotshiRoomsJsonAdapter()
            Args::class.java -> KotshiArgsJsonAdapter(moshi)
            ArgsObject::class.java -> KotshiArgsObjectJsonAdapter()
            else -> null
        }
    }
}

/** `@ISO8601Date` Long: written as an ISO-8601 string; read from one, from `{"$date": millis}` or from a number. */
private object Iso8601Adapters : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.size != 1 || annotations.first() !is ISO8601Date) return null
        return when (type) {
            Long::class.javaPrimitiveType -> Iso8601Adapter.nonNull()
            Long::class.javaObjectType -> Iso8601Adapter.nullSafe()
            else -> null
        }
    }
}

private object Iso8601Adapter : JsonAdapter<Long>() {
    /**
     * The format is chosen from the next token. For example, 1500000000000 is kept as it is,
     * {"$date": 1500000000000} gives 1500000000000, and "2017-07-14T02:40:00Z" is parsed by
     * Instant.parse to the same millis.
     */
    override fun fromJson(reader: JsonReader): Long = when (reader.peek()) {
        JsonReader.Token.NUMBER -> reader.nextLong()
        JsonReader.Token.BEGIN_OBJECT -> {
            var millis: Long? = null
            reader.beginObject()
            while (reader.hasNext()) {
                // Keys other than $date are skipped. If $date appears twice, the last value wins.
                if (reader.nextName() == "\$date") millis = reader.nextLong() else reader.skipValue()
            }
            reader.endObject()
            // An object without $date is a JsonDataException, which has the reader's path in its
            // message.
            millis ?: throw com.squareup.moshi.JsonDataException("no \$date at ${reader.path}")
        }
        else -> {
            // Any other token must be a string, because nextString throws on booleans, arrays and
            // other tokens.
            val text = reader.nextString()
            try {
                Instant.parse(text).toEpochMilli()
            } catch (e: DateTimeParseException) {
                throw com.squareup.moshi.JsonDataException("not an ISO-8601 date: $text at ${reader.path}")
            }
        }
    }

    override fun toJson(writer: JsonWriter, value: Long?) {
        // A null value never reaches this line, because the nonNull or nullSafe wrapper handles it
        // first. For example, 1500000000000 is written as "2017-07-14T02:40:00Z".
        writer.value(Instant.ofEpochMilli(value!!).toString())
    }
}

/** RoomType and MessageType as their wire codes. */
private object CodeAdapters : JsonAdapter.Factory {
    override fun create(type: Type, annotations: Set<Annotation>, moshi: Moshi): JsonAdapter<*>? {
        if (annotations.isNotEmpty()) return null
        // The raw type is checked with isAssignableFrom, so a subtype of RoomType or MessageType
        // also gets the code adapter.
        val raw = Types.getRawType(type)
        return when {
            RoomType::class.java.isAssignableFrom(raw) -> codeAdapter({ it.code }, ::roomTypeOf)
            MessageType::class.java.isAssignableFrom(raw) -> codeAdapter({ it.code }, ::messageTypeOf)
            else -> null
        }
    }

    /**
     * Reads a JSON string and maps it with [of]. Writes the value's code with [code]. The nullSafe
     * wrapper lets null pass both ways, so value!! in toJson is only reached with a value.
     */
    private fun <T> codeAdapter(code: (T) -> String, of: (String) -> T): JsonAdapter<T> = object : JsonAdapter<T>() {
        override fun fromJson(reader: JsonReader): T = of(reader.nextString())
        override fun toJson(writer: JsonWriter, value: T?) {
            writer.value(code(value!!))
        }
    }.nullSafe()
}

/** `{":smile:": {"usernames": [..], "names": [..]}}` */
private object ReactionsAdapter : JsonAdapter<Reactions>() {
    override fun fromJson(reader: JsonReader): Reactions? {
        // A null reactions field reads as null instead of an empty Reactions.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull()
        val reactions = Reactions()
        reader.beginObject()
        while (reader.hasNext()) {
            val shortname = reader.nextName()
            var usernames = emptyList<String>()
            var names = emptyList<String>()
            // Each shortname's value must itself be an object. A missing "usernames" or "names"
            // stays an empty list, and unknown keys are skipped.
            reader.beginObject()
            while (reader.hasNext()) {
                when (reader.nextName()) {
                    "usernames" -> usernames = readStrings(reader)
                    "names" -> names = readStrings(reader)
                    else -> reader.skipValue()
                }
            }
            reader.endObject()
            // Stores the entry through Reactions' set operator, with the shortname and usernames
            // as the keys and the names as the value.
            reactions[shortname, usernames] = names
        }
        reader.endObject()
        return reactions
    }

    /**
     * Every element must be a string. A null or a number inside the array makes nextString throw.
     */
    private fun readStrings(reader: JsonReader): List<String> {
        val list = ArrayList<String>()
        reader.beginArray()
        while (reader.hasNext()) list.add(reader.nextString())
        reader.endArray()
        return list
    }

    /**
     * Writes one object per entry, with the pair's first list as "usernames" and its second as
     * "names". This is the shape that fromJson reads.
     */
    override fun toJson(writer: JsonWriter, value: Reactions?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.beginObject()
        for ((shortname, pair) in value) {
            writer.name(shortname).beginObject()
            writer.name("usernames").beginArray()
            pair.first.forEach { writer.value(it) }
            writer.endArray()
            writer.name("names").beginArray()
            pair.second.forEach { writer.value(it) }
            writer.endArray()
            writer.endObject()
        }
        writer.endObject()
    }
}
