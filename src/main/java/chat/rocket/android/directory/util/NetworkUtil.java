/*
 * Reports whether the device has a connected active network, answering false when the context, the
 * connectivity service or the active network is missing.
 */
package chat.rocket.android.directory.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public final class NetworkUtil {

    private NetworkUtil() {
    }

    /** Whether the device is connected to a network; false without a context. */
    @SuppressWarnings("deprecation")
    public static boolean netIsAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        // Having an active network is not enough; it must also report itself connected.
        return info != null && info.isConnected();
    }
}
