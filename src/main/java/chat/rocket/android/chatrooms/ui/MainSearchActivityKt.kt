/*
 * Builds an explicit Intent for MainSearchActivity from any Context, but does not launch it.
 */
package chat.rocket.android.chatrooms.ui

import android.content.Context
import android.content.Intent

private const val INTENT_CHAT_ROOM_IMAGE_BUNDLE = "chat_room_image_bundle"

fun Context.startMainSearchActivity() = Intent(this, MainSearchActivity::class.java)
