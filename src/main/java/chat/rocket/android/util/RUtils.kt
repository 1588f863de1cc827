package chat.rocket.android.util

import android.content.Context

/** Reads string resources by name, for settings that differ between builds. */
class RUtils private constructor(private val context: Context) {

    companion object {
        @JvmStatic
        fun instance(context: Context?): RUtils {
            requireNotNull(context) { "No context to read resources from" }
            return RUtils(context.applicationContext ?: context)
        }
    }

    /** The string resource named [name], or "" when there is none. */
    fun getSring(name: String): String {
        val id = context.resources.getIdentifier(name, "string", context.packageName)
        return if (id == 0) "" else context.getString(id)
    }
}
