package chat.rocket.android.util

import timber.log.Timber

/**
 * Drops the push token [token] at sign-out. Push messaging (Firebase) is not part of this build,
 * so there is no token to drop and this only logs.
 */
fun invalidateFirebaseToken(token: String?) {
    Timber.d("Push token invalidated: %s", token)
}
