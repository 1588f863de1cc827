package chat.rocket.android.app

import android.content.Context
import com.facebook.soloader.SoLoader
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector
import org.robolectric.util.reflector.Static

/**
 * Fresco's native loader, started by the application, reads the app's native library directory,
 * which a device gives and Robolectric leaves unset: this sets it to the app's cache before the load.
 */
@Implements(SoLoader::class)
class ShadowSoLoader {
    companion object {
        @JvmStatic
        @Implementation
        fun init(context: Context, flags: Int) {
            context.applicationInfo.nativeLibraryDir = context.cacheDir.path
            reflector(SoLoaderReflector::class.java).init(context, flags)
        }
    }

    @ForType(SoLoader::class)
    interface SoLoaderReflector {
        @Static
        @Direct
        fun init(context: Context, flags: Int)
    }
}
