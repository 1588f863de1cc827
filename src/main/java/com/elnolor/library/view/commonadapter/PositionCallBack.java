/*
 * Callbacks reporting a clicked view's position, or a position's checkbox state.
 */
package com.elnolor.library.view.commonadapter;

import android.view.View;

public interface PositionCallBack {
    void positionCallBack(View view, int position);
    void positionCheckBoxCallBack(int position, Boolean check);
}
