/*
 * Turns an asset-relative path into a file URL inside the Android asset folder.
 */
package chat.rocket.android.util;

public class AssetsHelper {
  public static final String ASSETS_PATH = "file:///android_asset/";

  public static String getPathFromAssets(String src) {
    return ASSETS_PATH + src;
  }
}
