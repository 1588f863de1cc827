/*
 * Toggles the chat composer between voice recording and text typing. Each click first requests the
 * record-audio permission through RxPermissions, whose result only drives a denial toast. The
 * click then stops unless the permission is already held. showVoiceOrKeyboard is the mode flag: 1
 * switches to voice mode, and any other value switches back to text mode, which sets the flag to 1
 * again.
 */
package chat.rocket.android.chatroom.ui

import android.Manifest
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import chat.rocket.android.R
import chat.rocket.android.emoji.ComposerEditText
import chat.rocket.android.util.DisplayUtil
import chat.rocket.android.util.extensions.closeKeyBord
import com.ralrivan.voicebutton.newvoice.RecordButton
import com.ralrivan.voicebutton.utils.PermissionChecker
import com.tbruyelle.rxpermissions.RxPermissions

internal class SetupMessageComposerVoiceSwitchClick(val chatRoomFragment: ChatRoomFragment) : View.OnClickListener {
    open override fun onClick(v: android.view.View?) {
        val rxPermissions = RxPermissions.getInstance(chatRoomFragment.context)
        rxPermissions.request(Manifest.permission.RECORD_AUDIO) // ask single or multiple permission once
                .subscribe(SetupMessageComposerVoicePermissionAction(this@SetupMessageComposerVoiceSwitchClick))
        // The check is synchronous. While permission is not held, for example while the request
        // dialog is still open, the click does nothing further and must be repeated after
        // granting.
        if (!PermissionChecker.checkSelfPermission(chatRoomFragment.context, Manifest.permission.RECORD_AUDIO)) {
            return
        }
        // Value 1 means text mode is showing. Voice mode sets it to 2, and the else branch resets
        // it to 1.
        if (chatRoomFragment.showVoiceOrKeyboard == 1) {
            // 布局底部预留高度
            val layoutParams = chatRoomFragment.requireView().findViewById<ConstraintLayout>(R.id.input_container).layoutParams as ConstraintLayout.LayoutParams
            // A fixed 60 dp height holds the input area steady while the text field is hidden. The
            // else branch restores WRAP_CONTENT so the area fits the text field again.
            layoutParams.height = DisplayUtil.dp2px(60f)
            chatRoomFragment.requireView().findViewById<ConstraintLayout>(R.id.input_container).layoutParams = layoutParams
            chatRoomFragment.showVoiceOrKeyboard = 2
            // The button icon shows the mode a further click switches to: the keyboard icon here,
            // the voice icon in the else branch.
            chatRoomFragment.requireView().findViewById<ImageButton>(R.id.button_show_attachment_voice).setImageResource(R.mipmap.icon_room_keyboard)
            (chatRoomFragment.requireView().findViewById<RecordButton>(R.id.button_voice)).visibility = View.VISIBLE
            (chatRoomFragment.requireView().findViewById<ComposerEditText>(R.id.text_message)).visibility = View.INVISIBLE
            // The emoji panel and attachment options are closed only if currently visible, so
            // voice mode shows neither of them.
            if (chatRoomFragment.requireView().findViewById<LinearLayout>(R.id.al_emoji).visibility == View.VISIBLE) {
                chatRoomFragment.dismissEmojiKeyboard()
            }
            val messageAttachmentOptions = chatRoomFragment.requireView().findViewById<View>(R.id.layout_message_attachment_options)
            if (messageAttachmentOptions.isShown) {
                chatRoomFragment.hideAttachmentOptions()
            }
            // Closes the soft keyboard for the activity's text_message view. This is skipped when
            // the fragment has no activity.
            chatRoomFragment.activity?.let { activity1 ->
                activity1.closeKeyBord(activity1.findViewById<ComposerEditText>(R.id.text_message), activity1)
            }
        } else {
            // 布局底部预留高度
            val layoutParams = chatRoomFragment.requireView().findViewById<ConstraintLayout>(R.id.input_container).layoutParams as ConstraintLayout.LayoutParams
            layoutParams.height = ConstraintLayout.LayoutParams.WRAP_CONTENT
            chatRoomFragment.requireView().findViewById<ConstraintLayout>(R.id.input_container).layoutParams = layoutParams
            chatRoomFragment.showVoiceOrKeyboard = 1
            chatRoomFragment.requireView().findViewById<ImageButton>(R.id.button_show_attachment_voice).setImageResource(R.mipmap.icon_room_voice)
            (chatRoomFragment.requireView().findViewById<RecordButton>(R.id.button_voice)).visibility = View.INVISIBLE
            (chatRoomFragment.requireView().findViewById<ComposerEditText>(R.id.text_message)).visibility = View.VISIBLE
            // Text mode ends with focus and the keyboard on the input, the reverse of the keyboard
            // close done for voice mode.
            chatRoomFragment.requestFocusAndShowKeyboard()
        }
    }
}
