package chat.rocket.android.util

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Asks for runtime permissions and reports the answer to a listener. */
object DVPermissionUtils {

    @JvmField
    val PERMISSION_CAMERA = arrayOf(Manifest.permission.CAMERA)

    @JvmField
    val PERMISSION_FILE_STORAGE = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    @JvmField
    val PERMISSION_MICROPHONE = arrayOf(Manifest.permission.RECORD_AUDIO)

    interface OnPermissionListener {
        fun onPermissionGranted()
        fun onPermissionDenied()
    }

    /** All the permissions of [arrays], each once, in order. */
    @JvmStatic
    fun arrayConcatAll(vararg arrays: Array<String>): Array<String> =
        arrays.flatMap { it.asList() }.distinct().toTypedArray()

    @JvmStatic
    fun verifyHasPermission(context: Context, permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /**
     * Asks for [permissions] the user has not granted yet; [listener] hears whether all of them
     * were granted. The activity must be a [FragmentActivity], which receives the answer.
     */
    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: Array<String>, listener: OnPermissionListener) {
        if (verifyHasPermission(activity, permissions)) {
            listener.onPermissionGranted()
            return
        }
        val fragmentManager = (activity as FragmentActivity).supportFragmentManager
        val fragment = PermissionFragment().apply {
            this.listener = listener
            arguments = Bundle().apply { putStringArray(PermissionFragment.PERMISSIONS, permissions) }
        }
        fragmentManager.beginTransaction().add(fragment, PermissionFragment.TAG).commitAllowingStateLoss()
    }

    /** A fragment without view that asks for the permissions and removes itself once answered. */
    class PermissionFragment : Fragment() {

        companion object {
            const val TAG = "DVPermissionUtils"
            const val PERMISSIONS = "permissions"
            private const val REQUEST_CODE = 0x5eed
        }

        internal var listener: OnPermissionListener? = null

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            val permissions = arguments?.getStringArray(PERMISSIONS)
            if (listener == null || permissions == null) {
                parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
                return
            }
            @Suppress("DEPRECATION")
            requestPermissions(permissions, REQUEST_CODE)
        }

        @Deprecated("Deprecated in Java")
        override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
            if (requestCode != REQUEST_CODE) return
            val granted = grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }
            val listener = listener
            this.listener = null
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            if (granted) listener?.onPermissionGranted() else listener?.onPermissionDenied()
        }
    }
}
