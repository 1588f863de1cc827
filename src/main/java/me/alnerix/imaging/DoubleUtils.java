/*
 * Reports whether a click comes within 800 ms of the last accepted one, using a static timestamp.
 */
package me.alnerix.imaging;

public class DoubleUtils {
    private static long lastClickTime;
    private static final long TIME = 800;


    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        if (time - lastClickTime < TIME) {
            return true;
        }
        lastClickTime = time;
        return false;
    }
}
