// Stand-in for PictureSelector's com.luck.picture.lib.style.PictureWindowAnimationStyle: the picker's window animations (the system picker has its own).
package com.luck.picture.lib.style;

public class PictureWindowAnimationStyle {
    public static PictureWindowAnimationStyle ofDefaultWindowAnimationStyle() {
        return new PictureWindowAnimationStyle();
    }
}
