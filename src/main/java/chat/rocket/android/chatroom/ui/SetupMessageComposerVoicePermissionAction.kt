/*
 * Receives the record-audio permission result from the voice switch click and shows a toast only
 * when permission is denied.
 */
package chat.rocket.android.chatroom.ui

import chat.rocket.android.util.extensions.showToast

import rx.functions.Action1

internal class SetupMessageComposerVoicePermissionAction(private val listener: SetupMessageComposerVoiceSwitchClick) : Action1<Boolean> {
        override fun call(granted: Boolean) {
            if (!granted) {
                listener.chatRoomFragment.showToast("未能获取录音权限!")
            }
        }
    }
