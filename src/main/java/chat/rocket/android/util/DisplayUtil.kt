package chat.rocket.android.util

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.WindowManager

/** Unit conversions, screen size and status bar appearance. */
object DisplayUtil {

    /** [dp] density-independent pixels in pixels, on this device's screen. */
    @JvmStatic
    fun dp2px(dp: Float): Int = applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem())

    @JvmStatic
    fun dip2px(context: Context, dp: Float): Int = applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources)

    /** [sp] scaled pixels in pixels, with the user's font scale. */
    @JvmStatic
    fun sp2px(sp: Float): Int = applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, Resources.getSystem())

    @JvmStatic
    fun getScreenWidth(context: Context?): Int = resources(context).displayMetrics.widthPixels

    @JvmStatic
    fun getScreenHeight(context: Context?): Int = resources(context).displayMetrics.heightPixels

    /** Lets the content draw under a transparent status bar. */
    @JvmStatic
    fun setStatusBarFullTransparent(activity: Activity) = setStatusBarFullTransparent(activity.window)

    @JvmStatic
    fun setStatusBarFullTransparent(window: Window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        @Suppress("DEPRECATION")
        window.decorView.systemUiVisibility = window.decorView.systemUiVisibility or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /** Dark status bar icons when [dark] is true (for light screens), light ones otherwise. */
    @JvmStatic
    fun setAndroidNativeLightStatusBar(activity: Activity, dark: Boolean) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return
        val decor = activity.window.decorView
        @Suppress("DEPRECATION")
        decor.systemUiVisibility = if (dark) {
            decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        } else {
            decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
        }
    }

    private fun resources(context: Context?): Resources = context?.resources ?: Resources.getSystem()

    private fun applyDimension(unit: Int, value: Float, resources: Resources): Int =
        (TypedValue.applyDimension(unit, value, resources.displayMetrics) + 0.5f).toInt()
}
