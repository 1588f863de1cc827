/*
 * Declares an empty class with no fields, methods or declared supertype.
 */
package chat.rocket.android.chatrooms.util;

public class MyCancelCallback {
}
