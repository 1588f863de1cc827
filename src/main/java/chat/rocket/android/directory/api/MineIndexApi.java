/*
 * Declares Retrofit endpoints whose responses arrive as RxJava Flowables of Result envelopes.
 * There are three form-encoded POSTs, for auto-reply settings and for adding or removing a blocked
 * user, plus one directory GET. Callers get the implementation from Factory.getInstance, which
 * delegates to a Singleton holder whose create method builds it with RetrofitClient.createApi.
 */
package chat.rocket.android.directory.api;

import chat.rocket.android.directory.bean.QueryTwo;
import chat.rocket.android.directory.bean.Sort;
import chat.rocket.android.directory.http.Result;
import chat.rocket.android.directory.http.RetrofitClient;
import chat.rocket.android.directory.util.Singleton;

import io.reactivex.Flowable;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface MineIndexApi {

    /**
     * Here uid is a form field of type int, as is autoReplyStatus; the reply text travels as a
     * plain string field.
     */
    @FormUrlEncoded
    @POST("uic/info/saveUserProfile")
    Flowable<Result<String>> saveAutotext(@Field("uid") int uid,
                                          @Field("autoReplyContent") String autoReplyContent,
                                          @Field("autoReplyStatus") int autoReplyStatus);

    /**
     * This call and updateUnBlackUser send the same two fields and differ only in path. Both
     * expect an Integer payload.
     */
    @FormUrlEncoded
    @POST("uic/info/blackUser")
    Flowable<Result<Integer>> updateBlackUser(@Field("uid") String uid,
                                              @Field("blackUid") String blackUid);

    @FormUrlEncoded
    @POST("uic/info/cancelBlackUser")
    Flowable<Result<Integer>> updateUnBlackUser(@Field("uid") String uid,
                                                @Field("blackUid") String blackUid);

    /**
     * The header values are fixed in the annotation and are sent only with this request. Retrofit
     * turns the sort and query objects into query strings through its converters (toString by
     * default). count and offset are already strings.
     */
    @Headers({"Content-Type:application/json",
            "User-Agent:RC Mobile; Android 10; v0.0.2 (2)",
            "X-Auth-Token:YOUR_AUTH_TOKEN",
            "X-User-Id:YOUR_USER_ID",
            "Accept-Language:zh-Hans"
    })
    @GET("api/v1/directory")
    Flowable<Result<Sort>> fetchUserTraceInfo(@Query("sort") Sort sort,
                                              @Query("query") QueryTwo query,
                                              @Query("count") String count,
                                              @Query("offset") String offset);

    /**
     * Holds the shared MineIndexApi, so callers never build their own Retrofit proxy.
     */
    class Factory {
        private static final Singleton<MineIndexApi> webService = new Singleton<MineIndexApi>() {
            @Override
            protected MineIndexApi create() {
                // This is the only place where the API interface is bound to RetrofitClient.
                return RetrofitClient.createApi(MineIndexApi.class);
            }
        };

        public static MineIndexApi getInstance() {
            return webService.get();
        }
    }
}
