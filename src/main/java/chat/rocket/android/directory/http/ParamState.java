/*
 * Lists the ApiParam states. Helper.transform drops null Optional fields and applies its
 * substitute-or-throw rule only to Necessary ones.
 */
package chat.rocket.android.directory.http;

public enum ParamState {
    Optional,
    Necessary
}
