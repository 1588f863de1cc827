package chat.rocket.android.util.extensions

import android.app.Activity
import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import chat.rocket.android.R

// Toasts in every form the app calls them. A null or empty message shows nothing; toasts are
// always shown on the main thread.

fun Context.showToast(message: String?, duration: Int = Toast.LENGTH_SHORT) {
    if (message.isNullOrEmpty()) return
    val appContext = applicationContext ?: this
    onMainThread { Toast.makeText(appContext, message, duration).show() }
}

fun Context.showToast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) =
    showToast(getString(resId), duration)

/** Same as [showToast] with the context given explicitly; the receiver is not used. */
fun Context.showToast(context: Context?, message: String?) = (context ?: this).showToast(message)

fun Fragment.showToast(message: String?, duration: Int = Toast.LENGTH_SHORT) {
    context?.showToast(message, duration)
}

fun Fragment.showToast(@StringRes resId: Int, duration: Int = Toast.LENGTH_SHORT) {
    context?.showToast(resId, duration)
}

fun String?.showToast(context: Context?) {
    context?.showToast(this)
}

@JvmName("showToastMessageFirst")
fun showToast(message: String?, context: Context?) {
    context?.showToast(message)
}

fun showToast(context: Context?, message: String?) {
    context?.showToast(message)
}

/** Shows [message] through [context] once [activity] runs it on its UI thread. */
fun showToast(activity: Activity?, context: Context?, message: String?) {
    val target = context ?: activity ?: return
    if (activity == null) target.showToast(message) else activity.runOnUiThread { target.showToast(message) }
}

/** With [center] true the toast appears in the middle of the screen instead of near the bottom. */
fun showToast(context: Context?, message: String?, center: Boolean) {
    if (context == null || message.isNullOrEmpty()) return
    val appContext = context.applicationContext ?: context
    onMainThread {
        val toast = Toast.makeText(appContext, message, Toast.LENGTH_SHORT)
        if (center) toast.setGravity(Gravity.CENTER, 0, 0)
        toast.show()
    }
}

/** A toast that starts with a check mark, for actions that succeeded. */
fun Context.showTickToast(message: String?) {
    if (message.isNullOrEmpty()) return
    val appContext = applicationContext ?: this
    onMainThread {
        val padding = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 16f, appContext.resources.displayMetrics
        ).toInt()
        val text = TextView(appContext).apply {
            text = "\u2713  $message"
            setTextColor(ContextCompat.getColor(appContext, R.color.util_tick_toast_text))
            setPadding(padding, padding / 2, padding, padding / 2)
            background = GradientDrawable().apply {
                setColor(ContextCompat.getColor(appContext, R.color.util_tick_toast_background))
                cornerRadius = padding / 2f
            }
        }
        @Suppress("DEPRECATION")
        Toast(appContext).apply {
            view = text
            duration = Toast.LENGTH_SHORT
            setGravity(Gravity.CENTER, 0, 0)
        }.show()
    }
}

@JvmName("showTickToastWithContext")
fun showTickToast(context: Context?, message: String?) {
    context?.showTickToast(message)
}

private fun onMainThread(block: () -> Unit) {
    if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
}
