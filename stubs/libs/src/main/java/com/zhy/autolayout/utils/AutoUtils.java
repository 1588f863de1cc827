// Stand-in for AutoLayout (com.zhy.autolayout), which no registry serves: views keep the sizes their layouts give them.
package com.zhy.autolayout.utils;

import android.view.View;

public class AutoUtils {
    public static void autoSize(View view) {
    }
}
