/*
 * Builds a three-line text for support messages: the device maker and model, the Android release
 * and API level, and the app's version name.
 */
package chat.rocket.android.helper

import android.os.Build
import chat.rocket.android.directory.util.ApplicationContext

object TextHelper {

    /** The device, Android version and app version, for a message to the support team. */
    @JvmStatic
    val deviceAndAppInformation: String
        get() {
            val context = ApplicationContext.getApplicationContext()
            // The version reads "unknown" when there is no application context, and also when
            // versionName is null.
            val appVersion = context?.let {
                @Suppress("DEPRECATION")
                it.packageManager.getPackageInfo(it.packageName, 0).versionName
            } ?: "unknown"
            return "Device: ${Build.MANUFACTURER} ${Build.MODEL}\n" +
                "Android: ${Build.VERSION.RELEASE} (API ${Build.VERSION.SDK_INT})\n" +
                "App version: $appVersion"
        }
}
