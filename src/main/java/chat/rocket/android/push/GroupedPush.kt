package chat.rocket.android.push

import java.util.concurrent.ConcurrentHashMap

/**
 * The notifications shown, grouped by the server they came from, so that a server's group can be
 * summed up and cleared as one.
 */
class GroupedPush {
    /** Per server url, the notifications shown, oldest first. */
    val groupMap = ConcurrentHashMap<String, MutableList<PushMessage>>()

    fun add(host: String, message: PushMessage) {
        groupMap.getOrPut(host) { mutableListOf() }.add(message)
    }

    fun clear(host: String) {
        groupMap.remove(host)
    }
}
