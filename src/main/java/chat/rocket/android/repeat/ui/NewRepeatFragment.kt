package chat.rocket.android.repeat.ui

import android.os.Bundle
import androidx.fragment.app.Fragment
import java.util.ArrayList

private const val INTENT_CHAT_ROOM_FILE_URI = "chat_room_file_uri"

private const val INTENT_CHAT_ROOM_FILE_DOWNLOAD_URL = "chat_room_file_download_url"

private const val INTENT_CHAT_ROOM_FILE_NAME = "chat_room_file_name"

private const val INTENT_CHAT_ROOM_FILE_MINE_TYPE = "chat_room_file_mine_type"

private const val BUNDLE_CHAT_ROOM_ID = "BUNDLE_CHAT_ROOM_ID"

private const val INTENT_CHAT_ROOM_MESSAGE_ID = "chat_room_message_id"

private const val INTENT_CHAT_ROOM_MESSAGE_TYPE = "chat_room_message_type"

private const val INTENT_CHAT_ROOM_IMAGE_BUNDLE = "chat_room_image_bundle"

/**
 * Keys are literal strings, so the fragment must read them back with the same spelling and case. A
 * null bitmapBundle is stored as null.
 */
fun newInstance(messageIds: ArrayList<String>?, dialogTitle: String?, repeatType: Int, displayUrl: String?,
                title: String?, bitmapBundle: Bundle? = null): Fragment = NewRepeatFragment().apply {
    // 1 is only a capacity hint; the Bundle grows to hold all six entries.
    arguments = Bundle(1).apply {
        putStringArrayList("repeat_selected_ids", messageIds)
        putString("repeat_dialog_title", dialogTitle)
        putInt("repeat_type", repeatType)
        putString("REPEAT_DIALOG_IMAGE_URL", displayUrl)
        putString("repeat_title", title)
        putBundle(INTENT_CHAT_ROOM_IMAGE_BUNDLE, bitmapBundle)
    }
}
