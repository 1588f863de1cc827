/*
 * Retrofit interface whose form-encoded POSTs choose a server action through the action query
 * parameter in each path and return Flowables of Result. The favorite endpoints share one
 * controller, with action 20080 to add and 20079 to check.
 */
package chat.rocket.android.directory.http.api;

import chat.rocket.android.directory.http.Result;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface AppApi {

    String BASE_HOST_NAME = "";

    @FormUrlEncoded
    @POST("forum/public/trackUserLogController.do?action=21002")
    Flowable<Result<Object>> update21002(@Field("params") String params);

    @Deprecated
    @FormUrlEncoded
    @POST("forum/public/motorfavController.do?action=20080")
    Flowable<Result<String>> addFavorite(
            @Field("code") int code,
            @Field("autherid") int autherId,
            @Field("type") String type,
            @Field("relatedid") int relatedId);


    /**
     * Same endpoint as the deprecated overload; only relatedid becomes a String, which lets ids
     * that are not ints be sent.
     */
    @FormUrlEncoded
    @POST("forum/public/motorfavController.do?action=20080")
    Flowable<Result<String>> addFavorite(
            @Field("code") int code,
            @Field("autherid") int autherId,
            @Field("type") String type,
            @Field("relatedid") String relatedId);

    /**
     * Matches the 1 and 0 results documented on hasFavored.
     */
    @interface CollectState {
        int  Collected = 1;//已经收藏
        int UnCollected = 0;//未收藏
    }



    @GET
    @Streaming
    Flowable<ResponseBody> downloadFile(@Url String url);

    /**
     * 判断是否已经收藏
     * @return 1，已收藏
     *         0，未收藏
     */
    @FormUrlEncoded
    @POST("forum/public/motorfavController.do?action=20079")
    Flowable<Result<Integer>> hasFavored(
            @Field("autherid") int autherId,
            @Field("type") String type,
            @Field("relatedid") int relatedId);
}
