package com.elnolor.library.tool;

import android.content.Context;
import android.widget.Toast;

import com.elnolor.library.MApplication;

/**
 * Toasts through the application context ({@link MApplication#gainContext()}).
 */
public class ToolAlert {

    private ToolAlert() {
    }

    /** Shows {@code msg} briefly; does nothing before the application has started. */
    public static void toastShort(String msg) {
        Context context = MApplication.gainContext();
        if (context != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
