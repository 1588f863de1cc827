/*
 * Gson record that maps the JSON keys hoopId, hoopName and status onto differently named zone
 * fields.
 */
package chat.rocket.android.directory.http;

import com.google.gson.annotations.SerializedName;

public class ZoneSimpleInfoDTO {
    @SerializedName("hoopId")
    public String zoneId;
    @SerializedName("hoopName")
    public String zoneName;

    @SerializedName("status")
    public String joinStatus;
}
