/*
 * Checks and requests runtime permissions for the camera, storage, phone calls and location. The
 * has methods ask ContextCompat whether a permission is granted right now. The get methods only
 * start the system request; its answer comes later in the caller's onRequestPermissionsResult,
 * under the matching code. A fragment requests through its own requestPermissions, so the result
 * returns to that fragment, while an activity goes through ActivityCompat.
 */
package chat.rocket.android.helper

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/** Checks and requests the runtime permissions the app needs; the answer comes back with the codes below. */
object AndroidPermissionsHelper {

    /**
     * The three codes are distinct (4, 1 and 5), so a result handler can tell which request is
     * being answered.
     */
    const val CAMERA_CODE = 4
    const val WRITE_EXTERNAL_STORAGE_CODE = 1
    const val LOCATION_CODE = 5

    @JvmStatic
    fun hasCameraPermission(context: Context): Boolean = has(context, Manifest.permission.CAMERA)

    @JvmStatic
    fun getCameraPermission(fragment: Fragment) =
        request(fragment, arrayOf(Manifest.permission.CAMERA), CAMERA_CODE)

    @JvmStatic
    fun getCameraPermission(activity: Activity) =
        request(activity, arrayOf(Manifest.permission.CAMERA), CAMERA_CODE)

    @JvmStatic
    fun hasWriteExternalStoragePermission(context: Context): Boolean =
        has(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)

    @JvmStatic
    fun getWriteExternalStoragePermission(fragment: Fragment) =
        request(fragment, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), WRITE_EXTERNAL_STORAGE_CODE)

    @JvmStatic
    fun hasCallPhonePermission(context: Context): Boolean = has(context, Manifest.permission.CALL_PHONE)

    /**
     * Either fine or coarse location counts as granted.
     */
    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean =
        has(context, Manifest.permission.ACCESS_FINE_LOCATION) || has(context, Manifest.permission.ACCESS_COARSE_LOCATION)

    /**
     * Both location permissions are asked for in one request under LOCATION_CODE.
     */
    @JvmStatic
    fun getLocationPermission(activity: Activity) = request(
        activity,
        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION),
        LOCATION_CODE
    )

    /**
     * Returns true only for PERMISSION_GRANTED; any other answer gives false.
     */
    private fun has(context: Context, permission: String) =
        ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED

    /**
     * Fragment.requestPermissions is deprecated, so the warning is suppressed. It still sends the
     * result to this fragment instead of its activity.
     */
    @Suppress("DEPRECATION")
    private fun request(fragment: Fragment, permissions: Array<String>, requestCode: Int) =
        fragment.requestPermissions(permissions, requestCode)

    private fun request(activity: Activity, permissions: Array<String>, requestCode: Int) =
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
}
