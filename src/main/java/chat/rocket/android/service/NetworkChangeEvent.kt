package chat.rocket.android.service

/**
 * Event used when the connectivity changes.
 *
 * @param networkChanged Whether the network connectivity changed.
 */
class NetworkChangeEvent(var networkChanged: Boolean)
