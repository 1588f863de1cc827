/*
 * Checks Android permissions one at a time and reports the outcome through a callback held in a
 * static field. The activity variant looks only at the first array entry. If it is granted, it
 * reports at once; otherwise it asks the system. The activity must later forward the result to
 * handleResult, which reads the first entry and notifies the same callback.
 */
package com.elnolor.library.tool;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

@Deprecated
public class PermissionUtil {
	public static interface Callback {
		public void onPermGranted(String perm);
		public void onPermDenied(String perm);
	}
	//*************** api 23 or later ********************
	private static final int REQUEST_CODE = 1000;
	private static Callback pCallback;
	@TargetApi(Build.VERSION_CODES.M)
	public static void checkPermission(Activity activity, String[] permissions, Callback callback) {
    	// Stored before checking so handleResult can reach it later; a newer request replaces it.
    	pCallback = callback;
    	String perm = permissions[0];
    	int result = activity.getPackageManager().checkPermission(perm, activity.getPackageName());
    	if(PackageManager.PERMISSION_GRANTED == result) {
    		pCallback.onPermGranted(perm);
    	}else {
    		activity.requestPermissions(new String[] {perm}, REQUEST_CODE);
    	}
    }
	
    public static void handleResult(int resultCode, String [] permissons, int [] grantResults) {
    	if(grantResults[0] == PackageManager.PERMISSION_GRANTED) {
    		pCallback.onPermGranted(permissons[0]);
    	}else {
    		pCallback.onPermDenied(permissons[0]);
    	}
    }
    
	public static boolean checkPermission(Context context, String perm) {
    	PackageManager pm = context.getPackageManager();
    	int result = pm.checkPermission(perm, context.getPackageName());
		return PackageManager.PERMISSION_GRANTED == result;
	}
}
