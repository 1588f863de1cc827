/*
 * Hands out one AppApi service through the static getApi(). The service is built by
 * RetrofitClient.createApi inside a Singleton wrapper, and the private constructor prevents
 * instances.
 */
package chat.rocket.android.directory.http.factory;

import chat.rocket.android.directory.http.RetrofitClient;
import chat.rocket.android.directory.http.api.AppApi;
import chat.rocket.android.directory.util.Singleton;

public class ApiManager {

    private static final Singleton<AppApi> api = new Singleton<AppApi>() {
        @Override
        protected AppApi create() {
            return RetrofitClient.createApi(AppApi.class);
        }
    };

    private ApiManager() {
        // No instance
    }

    public static AppApi getApi() {
        return api.get();
    }
}
