/*
 * Result type of sendRepeatMessages, holding a success flag that starts false.
 */
package chat.rocket.android.repeat.uimodel

class RepeatBean {
    var success: Boolean = false
}
