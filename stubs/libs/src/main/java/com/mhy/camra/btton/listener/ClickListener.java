// Stand-in for the com.mhy.camra camera library, a device library that no registry serves: a click on one of the camera view's buttons.
package com.mhy.camra.btton.listener;

public interface ClickListener {
    void onClick();
}
