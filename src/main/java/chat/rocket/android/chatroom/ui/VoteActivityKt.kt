/*
 * Builds the launch intent for VoteActivity and holds the vote host's URL prefixes, which callers
 * complete by appending ids.
 */
package chat.rocket.android.chatroom.ui

import android.content.Context
import android.content.Intent

/**
 * Builds the intent that opens [VoteActivity] for the given page and room.
 */
fun Context.voteWebViewIntent(
    webPageUrl: String,
    roomId:String
) = Intent(this, VoteActivity::class.java).apply {
    putExtra(INTENT_WEB_PAGE_URL, webPageUrl)
    putExtra(INTENT_ROOM_ID, roomId)
}


/**
 * VoteActivity reads these keys as literal strings, so renaming one requires the same change
 * there.
 */
private const val INTENT_WEB_PAGE_URL = "web_page_url"
private const val INTENT_ROOM_ID = "web_page_room_id"
const val VOTE_URL = "https://vote-host.example:33000/hybrid/vote?vote_id="
const val VOTE_LIST = "https://vote-host.example:33000/hybrid/voteList?rid="
const val VOTE_URL_MSG_ID = "&msg_id="
const val VOTE_LIST_TYPE = "&type=first"
const val CREATE_VOTE = "https://vote-host.example:33000/hybrid/createVote?rid="
