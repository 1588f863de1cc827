/*
 * Groups permission names as string constants in a nested permission class, so code can pass
 * Manifest.permission fields instead of repeating the literals; this class shares its simple name
 * with the platform Manifest, so the import decides which one is meant.
 */
package chat.rocket.android;

public final class Manifest {
  public static final class permission {
    public static final String dev = "getui.permission.GetuiService.chat.rocket.android.dev";
    public static final String PROCESS_PUSH_MSG = "chat.rocket.android.dev.permission.PROCESS_PUSH_MSG";
    public static final String PUSH_PROVIDER = "chat.rocket.android.dev.permission.PUSH_PROVIDER";
    public static final String MIPUSH_RECEIVE = "chat.rocket.android.dev.permission.MIPUSH_RECEIVE";
    public static final String PUSH_WRITE_PROVIDER = "chat.rocket.android.dev.permission.PUSH_WRITE_PROVIDER";
  }
}
