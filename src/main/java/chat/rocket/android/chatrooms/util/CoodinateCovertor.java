/*
 * Turns the point into polar form and applies small sine and cosine corrections. It then shifts
 * the result by fixed offsets and returns a new LngLat, leaving the input unchanged.
 */
package chat.rocket.android.chatrooms.util;

/**
 * Converts AMap (GCJ-02) coordinates to Baidu (BD-09) ones.
 */
public class CoodinateCovertor {

    private static final double X_PI = 3.14159265358979324 * 3000.0 / 180.0;

    public static LngLat bd_encrypt(LngLat gcj) {
        double x = gcj.getLongitude();
        double y = gcj.getLantitude();
        double z = Math.sqrt(x * x + y * y) + 0.00002 * Math.sin(y * X_PI);
        double theta = Math.atan2(y, x) + 0.000003 * Math.cos(x * X_PI);
        return new LngLat(z * Math.cos(theta) + 0.0065, z * Math.sin(theta) + 0.006);
    }
}
