/*
 * Answers whether the app currently holds a runtime permission by comparing ContextCompat's result
 * with PERMISSION_GRANTED. The private constructor keeps the class a static-only helper.
 */
package com.solvefen;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.content.ContextCompat;

/**
 * Runtime permission checks.
 */
public class PermissionChecker {

    private PermissionChecker() {
    }

    /** Whether the app holds {@code permission}. */
    public static boolean checkSelfPermission(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
