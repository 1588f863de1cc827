/*
 * Base AlertDialog that gives its window a transparent background when constructed and offers
 * helpers that size the window as fractions of the default display size. Each helper reads the
 * display size into a Point, changes the window's LayoutParams and writes them back with
 * setAttributes. setSize, setWidth and setHeight cast mContext to Activity, so they need an
 * Activity context. setSquareSize and setSameSize get the display through WINDOW_SERVICE and work
 * with any context.
 */
package chat.rocket.android.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.Display;
import android.view.Window;
import android.view.WindowManager;

import chat.rocket.android.R;

public class BaseAlertDialog extends AlertDialog {
    /**
     * The context passed at construction, used by the sizing helpers and isLandScape.
     */
    public Context mContext;
    private final String TAG = getClass().getSimpleName();

    public BaseAlertDialog(Context context) {
        super(context);
        init(context);
    }

    public BaseAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        init(context);
    }

    /**
     * Both constructors call this after super, so each dialog starts with the transparent
     * background.
     */
    private void init(Context context) {
        mContext = context;

        getWindow().setBackgroundDrawableResource(R.drawable.base_phoneu_game_sdk_drawable_transparent);
    }

    public void setSize(float wPercent, float hPercent) {
        final Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        Point size = new Point();
        display.getSize(size);
        // Fractions are multiplied and truncated. On a 1080x1920 display, hPercent 0.5 gives a
        // height of 960 and wPercent 0.8 gives a width of 864.
        params.height = (int) (size.y * hPercent);
        params.width = (int) (size.x * wPercent);
        window.setAttributes(params);
    }

    public void setWidth(float wPercent) {
        final Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        Point size = new Point();
        display.getSize(size);
        params.width = (int) (size.x * wPercent);
        window.setAttributes(params);
    }

    public void setHeight(float hPercent) {
        final Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        Point size = new Point();
        display.getSize(size);
        params.height = (int) (size.y * hPercent);
        window.setAttributes(params);
    }

    public void setSquareSize(float percent, boolean basedOnHeightOrWidth) {
        // Besides sizing, this clears FLAG_ALT_FOCUSABLE_IM so the dialog's input fields can raise
        // the soft keyboard, and it stops touches outside the dialog from cancelling it.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        this.setCanceledOnTouchOutside(false);

        final Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        Point size = new Point();
        display.getSize(size);
        // true sizes both sides from the height, false from the width. On 1080x1920 with percent
        // 0.4, that gives 768x768 or 432x432.
        if (basedOnHeightOrWidth) {
            params.height = (int) (size.y * percent);
            params.width = params.height;
        } else {
            params.width = (int) (size.x * percent);
            params.height = params.width;
        }
        window.setAttributes(params);
    }

    public void setSameSize(float wPercent, float hPercent, boolean landscape) {
        final Display display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        Point size = new Point();
        display.getSize(size);
        // When landscape is true, the display's two dimensions are swapped: width comes from
        // size.y and height from size.x. On 1080x1920, wPercent 0.5 then gives a width of 960
        // instead of 540.
        if (landscape) {
            params.width = (int) (size.y * wPercent);
            params.height = (int) (size.x * hPercent);
        } else {
            params.width = (int) (size.x * wPercent);
            params.height = (int) (size.y * hPercent);
        }
        window.setAttributes(params);
    }

    /**
     * Returns true only for ORIENTATION_LANDSCAPE. Portrait, undefined and any other value return
     * false.
     */
    public boolean isLandScape() {
        int orientation = mContext.getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            return true;
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            return false;
        }
        return false;
    }

}
