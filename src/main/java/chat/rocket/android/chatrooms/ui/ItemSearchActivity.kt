package chat.rocket.android.chatrooms.ui

import android.content.Context
import android.content.Intent

private const val INTENT_CHAT_ROOM_IMAGE_BUNDLE = "chat_room_image_bundle"
/**
 * This only builds the Intent, so the caller must start it. The extra keys are literals that the
 * receiving screen must read with the same spelling and case.
 */
fun Context.startItemSearchActivity(type: String,
                                    content: String,
                                    isRepeat: Boolean? = false,
                                    isRepeatMul:Boolean?=false,
                                    dialogTitle: String? = "",
                                    displayUrl: String? = "") : Intent {
    return Intent(this, ItemSearchActivity::class.java)
            .putExtra("searchType", type)
            .putExtra("searchContent", content)
            .putExtra("intent_is_repeat", isRepeat)
            .putExtra("repeat_is_mul", isRepeatMul)
            .putExtra("repeat_dialog_title", dialogTitle)
            .putExtra("REPEAT_DIALOG_IMAGE_URL", displayUrl)
}
