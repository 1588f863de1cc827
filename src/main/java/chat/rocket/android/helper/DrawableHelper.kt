package chat.rocket.android.helper

import android.content.Context
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import chat.rocket.android.R

object DrawableHelper {

    @JvmStatic
    fun getDrawableFromId(@DrawableRes id: Int, context: Context): Drawable =
        checkNotNull(ContextCompat.getDrawable(context, id)) { "No drawable $id" }

    /** A drawable that can be tinted on every API level. */
    @JvmStatic
    fun wrapDrawable(drawable: Drawable): Drawable = DrawableCompat.wrap(drawable)

    /** Tints a drawable returned by [wrapDrawable] with the colour [colorId]. */
    @JvmStatic
    fun tintDrawable(drawable: Drawable, context: Context, @ColorRes colorId: Int) =
        DrawableCompat.setTint(drawable, ContextCompat.getColor(context, colorId))

    /** Puts [startDrawable] before and [endDrawable] after the text. */
    @JvmStatic
    fun compoundStartAndEndDrawable(textView: TextView, startDrawable: Drawable, endDrawable: Drawable) =
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(startDrawable, null, endDrawable, null)

    /**
     * A small dot in the colour of a user's status: "online", "away", "busy", anything else is
     * offline. [status] may be the status text or an object whose text is the status.
     */
    @JvmStatic
    fun getUserStatusDrawable(status: Any?, context: Context): Drawable {
        val color = when (status?.toString()?.lowercase()) {
            "online" -> R.color.util_status_online
            "away" -> R.color.util_status_away
            "busy" -> R.color.util_status_busy
            else -> R.color.util_status_offline
        }
        val size = context.resources.getDimensionPixelSize(R.dimen.util_status_dot_size)
        return GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(ContextCompat.getColor(context, color))
            setSize(size, size)
        }
    }
}
