/*
 * Declares an empty class with no fields and no methods.
 */
package chat.rocket.android.chatrooms.widet;

public class ZoneDisLikePopWindow{
}
