package chat.rocket.android.directory.util;

import android.os.Build;

/** Facts about the device the app runs on. */
public final class DeviceUtil {

    private DeviceUtil() {
    }

    /** The maker of the device as it names itself ("Xiaomi", "vivo", …). */
    public static String getDeviceManufacturer() {
        return Build.MANUFACTURER;
    }

    /** The major version of MIUI (12 for "V12" or "V12.5"); -1 on a device without MIUI or when it cannot be read. */
    public static int getMiuiVersion() {
        String name = CommandUtil.getSingleInstance().getProperty("ro.miui.ui.version.name");
        if (name == null) {
            return -1;
        }
        java.util.regex.Matcher matcher = java.util.regex.Pattern.compile("\\d+").matcher(name);
        if (!matcher.find()) {
            return -1;
        }
        try {
            return Integer.parseInt(matcher.group());
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
