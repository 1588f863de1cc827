package chat.rocket.android.server.domain

import chat.rocket.core.model.Value

/** A server's public settings by id, as settings.public answers them. */
typealias PublicSettings = Map<String, Value<Any>>

// The settings the app reads.
const val SITE_NAME = "Site_Name"
const val USE_REALNAME = "UI_Use_Real_Name"
const val UPLOAD_MAX_FILE_SIZE = "FileUpload_MaxFileSize"
const val ALLOW_MESSAGE_STARRING = "Message_AllowStarring"
const val ALLOW_MESSAGE_PINNING = "Message_AllowPinning"
const val ALLOW_MESSAGE_EDITING = "Message_AllowEditing"
const val ALLOW_MESSAGE_DELETING = "Message_AllowDeleting"

/** The ids RefreshSettingsInteractor asks the server for. */
val SETTINGS = arrayOf(
    SITE_NAME, USE_REALNAME, UPLOAD_MAX_FILE_SIZE,
    ALLOW_MESSAGE_STARRING, ALLOW_MESSAGE_PINNING, ALLOW_MESSAGE_EDITING, ALLOW_MESSAGE_DELETING
)

fun PublicSettings.siteName(): String? = this[SITE_NAME]?.value as? String

fun PublicSettings.useRealName(): Boolean = this[USE_REALNAME]?.value == true

/** The largest upload in bytes; -1 (also when unknown) and 0 mean no limit. */
fun PublicSettings.uploadMaxFileSize(): Int = (this[UPLOAD_MAX_FILE_SIZE]?.value as? Number)?.toInt() ?: -1

fun PublicSettings.allowedMessageStarring(): Boolean = this[ALLOW_MESSAGE_STARRING]?.value != false

fun PublicSettings.allowedMessagePinning(): Boolean = this[ALLOW_MESSAGE_PINNING]?.value != false

fun PublicSettings.allowedMessageEditing(): Boolean = this[ALLOW_MESSAGE_EDITING]?.value != false

fun PublicSettings.allowedMessageDeleting(): Boolean = this[ALLOW_MESSAGE_DELETING]?.value != false
