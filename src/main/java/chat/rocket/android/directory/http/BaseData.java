/*
 * Defines the common Gson response fields. code and msg are strings, and ext is kept as an
 * unparsed JsonElement.
 */
package chat.rocket.android.directory.http;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import retrofit2.Call;

public class BaseData {

    /**
     * 错误码
     */
    @SerializedName("code")
    public String code;

    /**
     * 错误信息
     */
    @SerializedName("msg")
    public String msg;

    @SerializedName("ext")
    public JsonElement ext;

    /**
     * This field is transient, so Gson skips it both when reading and when writing JSON.
     */
    public transient Call<?> callHolder;
}
