/*
 * Builds Intents that open RepeatActivity, and defines the extra keys shared by that activity and
 * its search screen. The message overload writes message ids, dialog title, repeat type, image URL
 * and title; RepeatActivity.initData reads these back with the same constants. The other overloads
 * describe a file, an image bundle or an attachment through private keys. Kotlin picks among the
 * same-named overloads by their parameter types.
 */
@file:JvmName("RepeatActivityKt")

package chat.rocket.android.repeat.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

const val REPEAT_SELECTED_IDS = "repeat_selected_ids"
const val REPEAT_TYPE = "repeat_type"
/**
 * Values for REPEAT_TYPE. initData falls back to 0 when the extra is missing.
 */
const val REPEAT_TYPE_ONE_BY_ONE = 1
const val REPEAT_TYPE_COMBINE = 2

/**
 * title defaults to an empty string, so callers that omit it still send a non-null extra.
 */
fun Context.repeatActivityIntent(
    messageIds: ArrayList<String>, dialogTitle: String, repeatType: Int, displayUrl: String?, title: String? = ""
) = Intent(
    this, RepeatActivity::class.java
).apply {
    putExtra(REPEAT_SELECTED_IDS, messageIds)
    putExtra(REPEAT_DIALOG_TITLE, dialogTitle)
    putExtra(REPEAT_TYPE, repeatType)
    putExtra(REPEAT_DIALOG_IMAGE_URL, displayUrl)
    putExtra(REPEAT_TITLE, title)
}

private const val INTENT_CHAT_ROOM_FILE_URI = "chat_room_file_uri"
private const val INTENT_CHAT_ROOM_FILE_MINE_TYPE = "chat_room_file_mine_type"
private const val INTENT_CHAT_ROOM_FILE_NAME = "chat_room_file_name"
private const val INTENT_CHAT_ROOM_FILE_MESSAGE_ID = "chat_room_file_message_id"
/**
 * The result code that RepeatActivity checks before turning a search result into a room.
 */
const val REPEAT_RESULT_CODE = 1024
const val REPEAT_DIALOG_TITLE = "repeat_dialog_title"
const val REPEAT_DIALOG_IMAGE_URL = "REPEAT_DIALOG_IMAGE_URL"
const val REPEAT_TITLE = "repeat_title"
const val INTENT_IS_REPEAT = "intent_is_repeat"
const val INTENT_REPEAT_IS_MUL = "repeat_is_mul"

/**
 * Chosen when the first argument is a String URI. It differs from the next overload only in that
 * first parameter's type.
 */
fun Context.repeatActivityIntent(
    uri: String, mineType: String, fileName: String, messageId: String
) = Intent(
    this, RepeatActivity::class.java
).apply {
    putExtra(INTENT_CHAT_ROOM_FILE_URI, uri)
    putExtra(INTENT_CHAT_ROOM_FILE_MINE_TYPE, mineType)
    putExtra(INTENT_CHAT_ROOM_FILE_NAME, fileName)
    putExtra(INTENT_CHAT_ROOM_FILE_MESSAGE_ID, messageId)
}

/**
 * Holds the same text as the literal key RepeatActivity reads, so a bundle sent this way hides the
 * multi-select button there.
 */
private const val INTENT_CHAT_ROOM_IMAGE_BUNDLE = "chat_room_image_bundle"
private const val INTENT_CHAT_ROOM_FILE_DOWNLOAD_URL = "chat_room_file_download_url"
private const val INTENT_CHAT_ROOM_MESSAGE_TYPE = "chat_room_message_type"

fun Context.repeatActivityIntent(
    bundle: Bundle, mineType: String, fileName: String, messageId: String
) = Intent(
    this, RepeatActivity::class.java
).apply {
    putExtra(INTENT_CHAT_ROOM_IMAGE_BUNDLE, bundle)
    putExtra(INTENT_CHAT_ROOM_FILE_MINE_TYPE, mineType)
    putExtra(INTENT_CHAT_ROOM_FILE_NAME, fileName)
    putExtra(INTENT_CHAT_ROOM_FILE_MESSAGE_ID, messageId)
}

/**
 * Attachment variant that identifies the file by its download URL instead of a local URI or
 * bundle.
 */
fun Context.attachmentRepeatActivityIntent(
    downloadUrl: String, fileName: String, mineType: String, messageId: String
) = Intent(
    this, RepeatActivity::class.java
).apply {
    putExtra(INTENT_CHAT_ROOM_FILE_NAME, fileName)
    putExtra(INTENT_CHAT_ROOM_FILE_DOWNLOAD_URL, downloadUrl)
    putExtra(INTENT_CHAT_ROOM_FILE_MINE_TYPE, mineType)
    putExtra(INTENT_CHAT_ROOM_FILE_MESSAGE_ID, messageId)
}

/**
 * Minimal variant that carries only the message id and its message type.
 */
fun Context.attachmentRepeatActivityIntent(
    messageId: String, messageType: String
) = Intent(
    this, RepeatActivity::class.java
).apply {
    putExtra(INTENT_CHAT_ROOM_FILE_MESSAGE_ID, messageId)
    putExtra(INTENT_CHAT_ROOM_MESSAGE_TYPE, messageType)
}
