/*
 * Lets an implementation record details of an OkHttp Request.
 */
package chat.rocket.android.directory.http;

import okhttp3.Request;

public interface INetTracker {
    void apiRequestInfoTrack(Request req);
}
