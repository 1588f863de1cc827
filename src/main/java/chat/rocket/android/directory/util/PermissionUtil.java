/*
 * Opens a settings screen where the user can manage this app's permissions, choosing the screen by
 * device manufacturer. Each vendor path builds an explicit Intent that carries the package name.
 * If starting that Intent throws, it falls back to the standard application details screen, and
 * that fallback is started with no catch around it.
 */
package chat.rocket.android.directory.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

public class PermissionUtil {
    private PermissionUtil() {
    }

    /**
     * 跳转到当前应用的设置界面
     */
    public static void startPermissionActivity(Context context) {
        // Compared with TextUtils.equals, so a null or unmatched manufacturer falls through to the
        // generic details screen.
        String manufacturer = DeviceUtil.getDeviceManufacturer();
        if (TextUtils.equals("Xiaomi", manufacturer)) {
            startMiuiPermissionActivity(context);
        } else if (TextUtils.equals("vivo", manufacturer)) {
            startVivoPermissionActivity(context);
        } else {
            startAppInfoActivity(context);
        }
    }

    /**
     * MIUI跳转到当前应用的设置界面
     */
    private static void startMiuiPermissionActivity(Context context) {
        Intent intent = new Intent("miui.intent.action.APP_PERM_EDITOR");
        ComponentName componentName;
        // The version returned by DeviceUtil.getMiuiVersion picks the target activity. A value of
        // 8 or above uses PermissionsEditorActivity, and anything lower uses
        // AppPermissionsEditorActivity.
        int api = DeviceUtil.getMiuiVersion();
        Log.e("yy", "MiuiVersion--》" + api);
        if (api >= 8) {
            componentName = new ComponentName("com.miui.securitycenter",
                    "com.miui.permcenter.permissions.PermissionsEditorActivity");
        } else {
            componentName = new ComponentName("com.miui.securitycenter",
                    "com.miui.permcenter.permissions.AppPermissionsEditorActivity");
        }
        intent.setComponent(componentName);
        // NEW_TASK is needed because the context may not be an Activity. CLEAR_TASK combined with
        // NEW_TASK starts the settings screen in a fresh task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("extra_pkgname", context.getPackageName());
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as the target component not existing on this device, sends the
            // user to the generic app details screen instead.
            startAppInfoActivity(context);
        }
    }

    /**
     * VIVO打开系统管家权限
     */
    private static void startVivoPermissionActivity(Context context) {
        Intent intent = new Intent();
        ComponentName componentName = new ComponentName("com.android.settings",
                "com.android.settings.Settings");
        intent.setComponent(componentName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
                | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("extra_pkgname", context.getPackageName());
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
            startAppInfoActivity(context);
        }
    }

    /**
     * app详情
     */
    private static void startAppInfoActivity(Context context) {
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        // The package URI tells the details screen which app to show.
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
}
