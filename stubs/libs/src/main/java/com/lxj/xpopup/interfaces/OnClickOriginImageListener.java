// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: called when the viewer's original-image button is tapped.
package com.lxj.xpopup.interfaces;

public interface OnClickOriginImageListener {
    void onClickOrigin(int position);
}
