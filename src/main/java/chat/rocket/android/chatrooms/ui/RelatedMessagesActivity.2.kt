package chat.rocket.android.chatrooms.ui

import android.content.Context
import android.content.Intent

/**
 * Builds and returns an Intent for RelatedMessagesActivity; the reading side must use these exact
 * extra keys.
 */
fun Context.startRelatedMessagesActivity(type: String, roomId: String, username: String,name: String,content:String)=

        Intent(this, RelatedMessagesActivity::class.java).apply {

            putExtra("searchType", type)
            putExtra("searchRoomId", roomId)
            putExtra("searchUsername", username)
            putExtra("searchName", name)
            putExtra("searContent", content)


        }
