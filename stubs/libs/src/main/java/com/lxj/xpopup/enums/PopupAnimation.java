// Stand-in for XPopup (com.lxj.xpopup), which no registry serves: the corner a popup grows from.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScrollAlphaFromLeftTop,
    ScrollAlphaFromRightTop,
    ScrollAlphaFromLeftBottom,
    ScrollAlphaFromRightBottom
}
