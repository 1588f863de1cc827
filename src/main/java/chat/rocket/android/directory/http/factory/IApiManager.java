/*
 * Declares no members, so it carries only its type.
 */
package chat.rocket.android.directory.http.factory;

public interface IApiManager {
}
