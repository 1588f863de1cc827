/*
 * Every public builder here passes its values to the private chatRoomIntentOf, which makes an
 * explicit intent for ChatRoomActivity and writes all ten extras under the keys below. The
 * builders only reorder, rename or default the arguments. Receiver forms and Context-first forms
 * sit side by side, and the Context-first ones carry @JvmName so their JVM signatures do not
 * collide. Arguments a builder accepts beyond the ten extras never reach the intent. Forms that
 * take no message or search content leave those extras null.
 */
package chat.rocket.android.chatroom.ui

import android.content.Context
import android.content.Intent

// The intents that open a chat room. Callers across the app name their arguments in several ways
// (lastSeen or chatRoomLastSeen, isCreator or isAdmin, the Context as receiver or as first
// argument), so each form they use is here; all build the same intent.

internal const val EXTRA_CHAT_ROOM_ID = "chat_room_id"
/**
 * Module-internal, so code elsewhere in the module can read the extras back by these same
 * constants; each key is written only in chatRoomIntentOf.
 */
internal const val EXTRA_CHAT_ROOM_NAME = "chat_room_name"
internal const val EXTRA_CHAT_ROOM_TYPE = "chat_room_type"
internal const val EXTRA_CHAT_ROOM_IS_READ_ONLY = "chat_room_is_read_only"
internal const val EXTRA_CHAT_ROOM_LAST_SEEN = "chat_room_last_seen"
internal const val EXTRA_CHAT_IS_SUBSCRIBED = "is_chat_room_subscribed"
internal const val EXTRA_CHAT_ROOM_IS_CREATOR = "is_chat_room_creator"
internal const val EXTRA_CHAT_ROOM_IS_FAVORITE = "is_chat_room_favorite"
internal const val EXTRA_CHAT_ROOM_MESSAGE = "chat_room_message"
internal const val EXTRA_CHAT_ROOM_SEARCH_CONTENT = "chat_room_search_content"

/**
 * Only this function touches the Intent, and it gives the flags no defaults, so each caller
 * decides them. Example: chatRoomIntent(ctx, "r1", "general", "c", false, 0L) reaches here with
 * isSubscribed true, isCreator false, isFavorite false and both strings null.
 */
private fun Context.chatRoomIntentOf(
    chatRoomId: String,
    chatRoomName: String,
    chatRoomType: String,
    isReadOnly: Boolean,
    chatRoomLastSeen: Long,
    isSubscribed: Boolean,
    isCreator: Boolean,
    isFavorite: Boolean,
    chatRoomMessage: String? = null,
    searchContent: String? = null
): Intent = Intent(this, ChatRoomActivity::class.java).apply {
    putExtra(EXTRA_CHAT_ROOM_ID, chatRoomId)
    putExtra(EXTRA_CHAT_ROOM_NAME, chatRoomName)
    putExtra(EXTRA_CHAT_ROOM_TYPE, chatRoomType)
    putExtra(EXTRA_CHAT_ROOM_IS_READ_ONLY, isReadOnly)
    // Written as a Long extra, so it has to be read back with getLongExtra.
    putExtra(EXTRA_CHAT_ROOM_LAST_SEEN, chatRoomLastSeen)
    putExtra(EXTRA_CHAT_IS_SUBSCRIBED, isSubscribed)
    // Forms that take isAdmin store that value under this creator key; there is no separate admin
    // extra.
    putExtra(EXTRA_CHAT_ROOM_IS_CREATOR, isCreator)
    putExtra(EXTRA_CHAT_ROOM_IS_FAVORITE, isFavorite)
    // Both nullable strings are always written, so each key is present even when its value is
    // null.
    putExtra(EXTRA_CHAT_ROOM_MESSAGE, chatRoomMessage)
    putExtra(EXTRA_CHAT_ROOM_SEARCH_CONTENT, searchContent)
}

/**
 * Apart from the five room values, every argument has a default, so a call with six positional
 * values gets subscribed true, creator false and favorite false.
 */
fun Context.chatRoomIntent(
    chatRoomId: String,
    chatRoomName: String,
    chatRoomType: String,
    isReadOnly: Boolean,
    chatRoomLastSeen: Long,
    isSubscribed: Boolean = true,
    isCreator: Boolean = false,
    isFavorite: Boolean = false,
    chatRoomMessage: String? = null,
    searchContent: String? = null
): Intent = chatRoomIntentOf(chatRoomId, chatRoomName, chatRoomType, isReadOnly, chatRoomLastSeen,
    isSubscribed, isCreator, isFavorite, chatRoomMessage, searchContent)

/**
 * With exactly eight positional arguments, Kotlin picks this form over the defaulted one because
 * it needs no default values; naming lastSeen also selects it, and the intent is the same either
 * way.
 */
fun Context.chatRoomIntent(
    chatRoomId: String,
    chatRoomName: String,
    chatRoomType: String,
    isReadOnly: Boolean,
    lastSeen: Long,
    isSubscribed: Boolean,
    isCreator: Boolean,
    isFavorite: Boolean
): Intent = chatRoomIntentOf(chatRoomId, chatRoomName, chatRoomType, isReadOnly, lastSeen,
    isSubscribed, isCreator, isFavorite)

/**
 * Nine positional arguments select this form, since the defaulted one would still need a default
 * for searchContent.
 */
fun Context.chatRoomIntent(
    chatRoomId: String,
    chatRoomName: String,
    chatRoomType: String,
    isReadOnly: Boolean,
    chatRoomLastSeen: Long,
    isSubscribed: Boolean,
    isAdmin: Boolean,
    isFavorite: Boolean,
    chatRoomMessage: String? = null
): Intent = chatRoomIntentOf(chatRoomId, chatRoomName, chatRoomType, isReadOnly, chatRoomLastSeen,
    isSubscribed, isAdmin, isFavorite, chatRoomMessage)

/**
 * On the JVM an extension takes its receiver as the first parameter, so this form would have the
 * same signature as the defaulted receiver form without its own JVM name; Kotlin callers still
 * call it chatRoomIntent.
 */
@JvmName("chatRoomIntentFor")
fun chatRoomIntent(
    context: Context,
    chatRoomId: String,
    chatRoomName: String,
    chatRoomType: String,
    isReadOnly: Boolean,
    chatRoomLastSeen: Long,
    isSubscribed: Boolean = true,
    isCreator: Boolean = false,
    isFavorite: Boolean = false,
    chatRoomMessage: String? = null,
    searchContent: String? = null
): Intent = context.chatRoomIntentOf(chatRoomId, chatRoomName, chatRoomType, isReadOnly, chatRoomLastSeen,
    isSubscribed, isCreator, isFavorite, chatRoomMessage, searchContent)

/** A chat room opened from a person or a group; [userId1] and [token1] are the caller's credentials, unused here. */
fun Context.chatRoomTwoIntent(
    chatRoomId: String,
    chatRoomName: String,
    chatRoomType: String,
    isReadOnly: Boolean,
    lastSeen: Long,
    isSubscribed: Boolean,
    isCreator: Boolean,
    isFavorite: Boolean,
    userId1: String?,
    token1: String?,
    username: String? = null,
    usernames: String? = null
): Intent = chatRoomIntentOf(chatRoomId, chatRoomName, chatRoomType, isReadOnly, lastSeen,
    isSubscribed, isCreator, isFavorite)

/** The same intent named by the search screen: [chatRoomFullname] is the room's name, [fullname_name] its id. */
fun Context.chatRoomTwoIntent(
    chatRoomFullname: String,
    fullname_name: String,
    chatRoomType: String,
    isReadOnly: Boolean,
    chatRoomLastSeen: Long,
    isSubscribed: Boolean,
    isAdmin: Boolean,
    isFavorite: Boolean,
    userId: String?,
    userToken: String?
): Intent = chatRoomIntentOf(fullname_name, chatRoomFullname, chatRoomType, isReadOnly, chatRoomLastSeen,
    isSubscribed, isAdmin, isFavorite)

/**
 * Its JVM name keeps it apart from the search-screen receiver form, whose receiver plus ten
 * parameters give the same JVM parameter types; userId1 and token1 are not written to the intent.
 */
@JvmName("chatRoomTwoIntentFor")
fun chatRoomTwoIntent(
    context: Context,
    chatRoomId: String,
    chatRoomName: String,
    chatRoomType: String,
    isReadOnly: Boolean,
    lastSeen: Long,
    isSubscribed: Boolean,
    isCreator: Boolean,
    isFavorite: Boolean,
    userId1: String?,
    token1: String?
): Intent = context.chatRoomIntentOf(chatRoomId, chatRoomName, chatRoomType, isReadOnly, lastSeen,
    isSubscribed, isCreator, isFavorite)

/**
 * Differs from chatRoomTwoIntent only by the case of one letter in its name; userId, token and
 * username are accepted but not written, so the result equals chatRoomIntent with the same eight
 * values.
 */
fun Context.chatRoomtwoIntent(
    chatRoomId: String,
    chatRoomName: String,
    chatRoomType: String,
    isReadOnly: Boolean,
    chatRoomLastSeen: Long,
    isSubscribed: Boolean,
    isCreator: Boolean,
    isFavorite: Boolean,
    userId: String?,
    token: String?,
    username: String? = null
): Intent = chatRoomIntentOf(chatRoomId, chatRoomName, chatRoomType, isReadOnly, chatRoomLastSeen,
    isSubscribed, isCreator, isFavorite)

/**
 * userId, token and isSetTop are accepted but not written; given only the five room values, it
 * builds the same intent as chatRoomIntent with its defaults.
 */
fun Context.chatRoomllIntent(
    chatRoomId: String,
    chatRoomName: String,
    chatRoomType: String,
    isReadOnly: Boolean,
    chatRoomLastSeen: Long,
    isSubscribed: Boolean = true,
    isCreator: Boolean = false,
    isFavorite: Boolean = false,
    userId: String? = null,
    token: String? = null,
    isSetTop: Boolean = false
): Intent = chatRoomIntentOf(chatRoomId, chatRoomName, chatRoomType, isReadOnly, chatRoomLastSeen,
    isSubscribed, isCreator, isFavorite)

/**
 * Every flag is required here and isSetTop is a nullable Boolean; like the receiver form, it
 * writes only the eight room values.
 */
@JvmName("chatRoomllIntentFor")
fun chatRoomllIntent(
    context: Context,
    chatRoomId: String,
    chatRoomName: String,
    chatRoomType: String,
    isReadOnly: Boolean,
    chatRoomLastSeen: Long,
    isSubscribed: Boolean,
    isCreator: Boolean,
    isFavorite: Boolean,
    userId: String?,
    token: String?,
    isSetTop: Boolean?
): Intent = context.chatRoomIntentOf(chatRoomId, chatRoomName, chatRoomType, isReadOnly, chatRoomLastSeen,
    isSubscribed, isCreator, isFavorite)
