package chat.rocket.android.repeat.ui

/**
 * Sender and reader of these extras must use identical keys, or the Bundle lookups return null.
 */
private const val BUNDLE_CHAT_ROOM_ID = "BUNDLE_CHAT_ROOM_ID"
private const val INTENT_CHAT_ROOM_IMAGE_BUNDLE = "chat_room_image_bundle"
private const val INTENT_CHAT_ROOM_FILE_DOWNLOAD_URL = "chat_room_file_download_url"
private const val INTENT_CHAT_ROOM_FILE_URI = "chat_room_file_uri"
private const val INTENT_CHAT_ROOM_FILE_NAME = "chat_room_file_name"
private const val INTENT_CHAT_ROOM_FILE_MINE_TYPE = "chat_room_file_mine_type"
private const val INTENT_CHAT_ROOM_MESSAGE_TYPE = "chat_room_message_type"
private const val INTENT_CHAT_ROOM_MESSAGE_ID = "chat_room_message_id"
