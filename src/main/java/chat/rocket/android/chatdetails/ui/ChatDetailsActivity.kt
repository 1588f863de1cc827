package chat.rocket.android.chatdetails.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity

/**
 * Shows [ChatDetailsFragment] on a screen of its own (the older group details screen opens it).
 */
class ChatDetailsActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = FrameLayout(this).apply { id = View.generateViewId() }
        setContentView(container)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(container.id, newInstance(
                intent.getStringExtra(BUNDLE_CHAT_ROOM_ID).orEmpty(),
                intent.getStringExtra(BUNDLE_CHAT_ROOM_TYPE).orEmpty(),
                intent.getBooleanExtra(BUNDLE_IS_SUBSCRIBED, true),
                intent.getBooleanExtra(BUNDLE_IS_FAVORITE, false),
                intent.getBooleanExtra(BUNDLE_DISABLE_MENU, false),
                false
            )).commit()
        }
    }
}

fun getChatDetailsActivityIntent(
    context: Context,
    chatRoomId: String,
    chatRoomType: String,
    isSubscribed: Boolean,
    isFavorite: Boolean,
    disableMenu: Boolean
): Intent = Intent(context, ChatDetailsActivity::class.java).apply {
    putExtra(BUNDLE_CHAT_ROOM_ID, chatRoomId)
    putExtra(BUNDLE_CHAT_ROOM_TYPE, chatRoomType)
    putExtra(BUNDLE_IS_SUBSCRIBED, isSubscribed)
    putExtra(BUNDLE_IS_FAVORITE, isFavorite)
    putExtra(BUNDLE_DISABLE_MENU, disableMenu)
}
