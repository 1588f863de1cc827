package chat.rocket.android.util.extensions

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorInt
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import timber.log.Timber

fun ViewGroup.inflate(@LayoutRes layoutId: Int, attachToRoot: Boolean = false): View =
    LayoutInflater.from(context).inflate(layoutId, this, attachToRoot)

/** Adds the fragment made by [newInstance] to [layoutId] under [tag], without back stack. */
fun FragmentActivity.addFragment(
    tag: String,
    @androidx.annotation.IdRes layoutId: Int,
    allowStateLoss: Boolean = false,
    newInstance: () -> Fragment
) {
    val transaction = supportFragmentManager.beginTransaction().add(layoutId, newInstance(), tag)
    if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
}

/** Replaces the content of [layoutId] with the fragment made by [newInstance], on the back stack as [tag]. */
fun FragmentActivity.replaceFragmentBackStack(
    tag: String,
    @androidx.annotation.IdRes layoutId: Int,
    allowStateLoss: Boolean = false,
    newInstance: () -> Fragment
) {
    val transaction = supportFragmentManager.beginTransaction()
        .replace(layoutId, newInstance(), tag)
        .addToBackStack(tag)
    if (allowStateLoss) transaction.commitAllowingStateLoss() else transaction.commit()
}

/**
 * Runs [block] with the fragment's activity on the main thread, as long as the fragment is
 * attached and has its view; returns the job when the block had to be posted to the main thread.
 */
fun Fragment.ui(block: (Activity) -> Unit): Job? {
    if (activity == null || view == null) return null
    if (Looper.myLooper() == Looper.getMainLooper()) {
        activity?.let(block)
        return null
    }
    return GlobalScope.launch(Dispatchers.Main) {
        val activity = activity
        if (activity != null && view != null) block(activity)
    }
}

fun View.fadeIn(startValue: Float = 0f, finishValue: Float = 1f, duration: Long = 200) {
    alpha = startValue
    visibility = View.VISIBLE
    animate().alpha(finishValue).setDuration(duration).setListener(null)
}

fun View.fadeOut(startValue: Float = 1f, finishValue: Float = 0f, duration: Long = 200) {
    alpha = startValue
    animate().alpha(finishValue).setDuration(duration).withEndAction { visibility = View.GONE }
}

/** Hides the soft keyboard shown for [view]. */
fun Activity.closeKeyBord(view: View, context: Context) {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/** Lays the status bar out in [color] with dark icons, as on a light screen. */
fun Activity.setLightStatusBar(view: View, @ColorInt color: Int) {
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        view.systemUiVisibility = view.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
    window.statusBarColor = color
}

/** Opens [url] in a browser. */
fun View.openTabbedUrl(url: String?) {
    if (url.isNullOrEmpty()) return
    val uri = Uri.parse(url).let { if (it.scheme == null) Uri.parse("http://$url") else it }
    val intent = Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    try {
        context.startActivity(intent)
    } catch (ex: ActivityNotFoundException) {
        Timber.e(ex, "No browser for %s", url)
    }
}

@JvmName("openTabbedUrlFrom")
fun openTabbedUrl(view: View, url: String?) = view.openTabbedUrl(url)
