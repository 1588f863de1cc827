/*
 * Adds a typed payload to the BaseData envelope. Gson fills value from either a "data" key or a
 * "value" key.
 */
package chat.rocket.android.directory.http;

import com.google.gson.annotations.SerializedName;

public class Result<M> extends BaseData {

    @SerializedName(value = "data", alternate = "value")
    public M value;
}
