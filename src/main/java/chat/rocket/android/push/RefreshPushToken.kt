package chat.rocket.android.push

import timber.log.Timber

/**
 * Registers the device's push token with the servers. The push service is not part of this
 * build: there is no token, so nothing is sent.
 */
fun refreshPushToken() {
    Timber.d("No push service: no push token to register")
}
