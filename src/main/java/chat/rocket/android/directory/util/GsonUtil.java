/*
 * Converts between JSON text and objects through one shared Gson instance, which both fromJson and
 * toJson use.
 */
package chat.rocket.android.directory.util;

import com.google.gson.Gson;

public final class GsonUtil {

    private static final Gson GSON = new Gson();

    private GsonUtil() {
    }

    public static <T> T fromJson(String json, Class<T> type) {
        return GSON.fromJson(json, type);
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
