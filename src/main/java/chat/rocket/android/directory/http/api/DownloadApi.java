/*
 * Retrofit interface for fetching a file as a streamed body, with ApiManager handing out the one
 * instance held in a Singleton.
 */
package chat.rocket.android.directory.http.api;

import chat.rocket.android.directory.http.StringConverterFactory;
import chat.rocket.android.directory.util.Singleton;

import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApi {
    class ApiManager {
        private static final Singleton<DownloadApi> api = new Singleton<DownloadApi>() {
            @Override
            protected DownloadApi create() {
                // Retrofit tries converters in the order they are added, so the String converter
                // gets the first chance and Gson, which accepts any type, must stay last.
                StringConverterFactory factory = new StringConverterFactory();

                // Read, connect and write each time out after 10 seconds; the read timeout applies
                // to each socket read, not to the whole download.
                OkHttpClient.Builder builder = new OkHttpClient().newBuilder()
                        .readTimeout(10, TimeUnit.SECONDS)
                        .connectTimeout(10, TimeUnit.SECONDS)
                        .writeTimeout(10, TimeUnit.SECONDS);

                return new Retrofit.Builder()
                        .baseUrl("https://chat.example:33000/")
                        .client(builder.build())
                        .addConverterFactory(factory)
                        .addConverterFactory(GsonConverterFactory.create(new Gson()))
                        .build().create(DownloadApi.class);
            }
        };

        private ApiManager() {
            // no instance
        }

        public static DownloadApi getApi() {
            return api.get();
        }
    }


    @GET
    @Streaming
    Call<ResponseBody> downloadFile(@Url String url);
}
