// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the options XPopup.Builder gives a popup.
package com.lxj.xpopup.core;

import android.view.View;

public class PopupInfo {
    /** The view an attach popup sits next to; in view mode also the window the popup is shown over. */
    public View atView;
    /** Dim what lies behind a popup shown in a dialog. */
    public boolean hasShadowBg = true;
    /** Drop the popup's views when it closes; the next show() builds them again. */
    public boolean isDestroyOnDismiss;
    /** Show in a PopupWindow over atView's window instead of in a dialog of its own. */
    public boolean isViewMode;
    /** Centre an attach popup on atView instead of aligning it with atView's nearer edge. */
    public boolean isCenterHorizontal;
    /** Light text on dark for the built-in list popup. */
    public boolean isDarkTheme;
}
