package chat.rocket.android.userdetails.ui

import android.os.Bundle

import androidx.fragment.app.Fragment

/**
 * Creates an instance of UserDetailTwoFragment that receive userId and chatRoomId.
 *
 * @userId An user id to display on this page.
 * @chatRoomId A chatroom id passed to this page.
 */
fun newllInstance(userId: String, chatRoomId: String): Fragment {
    return UserDetailTwoFragment().apply {
        // Capacity 2 matches the two string entries put below.
        arguments = Bundle(2).apply {
            // Keys are private to this file, so both arguments must be read back with these same
            // constants.
            putString(BUNDLE_USER_ID, userId)
            putString(BUNDLE_USER_CHATROOM_ID, chatRoomId)
        }
    }
}

const val TAG_USER_DETAILSTWO_FRAGMENT = "UserDetailTwoFragment"

private const val BUNDLE_USER_ID = "user_id"

private const val BUNDLE_USER_CHATROOM_ID = "user_chatroom_id"
