// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: called when the viewer's forward button is tapped.
package com.lxj.xpopup.interfaces;

public interface OnImageRepeatListener {
    void onRepeat(int position);
}
