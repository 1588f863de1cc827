/*
 * Chained configuration calls for an animated number text view: each setter returns the
 * RiseNumberTextView so calls can chain before start.
 */
package com.elnolor.library.view.boundnumber;

public interface RiseNumberBase {

    RiseNumberTextView setDuration(long duration);
    RiseNumberTextView withNumber(int number);
    RiseNumberTextView withNumber(float number);
    RiseNumberTextView withNumber(int number, boolean isInt);
    RiseNumberTextView withNumber(float number, boolean isInt);
    void setOnEnd(RiseNumberTextView.EndListener callback);
    void start();
}
