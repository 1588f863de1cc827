package chat.rocket.android.emoji

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.widget.AppCompatEditText

/**
 * The chat room's text field. Back while the emoji keyboard is open closes that keyboard first
 * ([listener]).
 */
class ComposerEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    var listener: ComposerEditTextListener? = null

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
            listener?.onKeyboardClosed()
        }
        return super.onKeyPreIme(keyCode, event)
    }

    interface ComposerEditTextListener {
        fun onKeyboardClosed()
    }
}
