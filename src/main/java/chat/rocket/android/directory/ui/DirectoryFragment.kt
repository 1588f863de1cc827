package chat.rocket.android.directory.ui

import android.os.Bundle
import androidx.fragment.app.Fragment

/**
 * Same string as the key in DirectoryActivity.kt, but each file keeps its own private copy.
 */
private const val BUNDLE_CHAT_ROOM_ID = "BUNDLE_CHAT_ROOM_ID"
const val TAG_DIRECTORY_FRAGMENT = "DirectoryFragment"
fun newInstance(): Fragment = DirectoryFragment()
/**
 * A null room id is still stored, so the argument key is always set.
 */
fun newInstanceTwo(chatRoomId: String?): Fragment {
    val fragment = DirectoryFragment()
    val bundle = Bundle(1).apply {
        putString(BUNDLE_CHAT_ROOM_ID, chatRoomId)
    }
    fragment.arguments = bundle
    return fragment
}
