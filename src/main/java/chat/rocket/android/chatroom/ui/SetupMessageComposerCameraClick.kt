/*
 * Handles the composer's camera button. It sets isVP to 1, then takes a picture if camera
 * permission is held or requests the permission if not. After 400 ms it hides the attachment
 * options through SetupMessageComposerCameraRunnable.
 */
package chat.rocket.android.chatroom.ui

import android.view.View
import chat.rocket.android.helper.AndroidPermissionsHelper

internal class SetupMessageComposerCameraClick(val chatRoomFragment: ChatRoomFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        chatRoomFragment.isVP = 1
        chatRoomFragment.context?.run {
            if (AndroidPermissionsHelper.hasCameraPermission(this)) {
                chatRoomFragment.dispatchTakePictureIntent()
            } else {
                AndroidPermissionsHelper.getCameraPermission(chatRoomFragment)
            }
        }
        // The hide is posted even when the context is null, so the options panel closes in every
        // case.
        chatRoomFragment.handler.postDelayed(SetupMessageComposerCameraRunnable(this), 400)
    }
}
