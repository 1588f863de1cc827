/*
 * Relays named events, optionally with string key-value pairs, to one static listener; setting a
 * new listener replaces the old one, and events sent while none is set are silently dropped.
 */
package chat.rocket.android.directory.http;

import android.util.Pair;

public class TmpBridgeHandler {
    public interface EventAction {
        void onEvent(String event, Pair<String, String>... args);
    }

    private static EventAction eventAction;

    public static void setEventAction(EventAction eventAction) {
        TmpBridgeHandler.eventAction = eventAction;
    }

    public static void eventAction(String event) {
        if (eventAction != null) {
            eventAction.onEvent(event);
        }
    }

    public static void eventAction(String event, Pair<String, String>... args) {
        if (eventAction != null) {
            eventAction.onEvent(event, args);
        }
    }
}
