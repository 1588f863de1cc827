/*
 * A lazily created single instance with helpers that start activities with a fade transition, open
 * system screens chosen by a numeric type, and hide the soft keyboard. Each helper catches and
 * prints its exceptions, so a failed start or a bad argument never reaches the caller.
 */
package chat.rocket.android.chatrooms.widet;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.inputmethod.InputMethodManager;

import chat.rocket.android.chatrooms.callback.CallBackValue;

import java.util.ArrayList;

public class WidgetUtils {

    private static WidgetUtils widgetUtils;
    private CallBackValue showDatePickerDialog_callBackValue;

    private WidgetUtils() {

    }

    public static WidgetUtils getInstance(){

        if (widgetUtils==null){
            synchronized (WidgetUtils.class){
                // The second check inside the lock stops a thread that waited on the lock from
                // building a second instance after another thread already did.
                if (widgetUtils == null){
                    widgetUtils = new WidgetUtils();
                }
            }
        }

        return widgetUtils;
    }

    public void startActivity(BaseActivity activity, Intent intent, boolean finish_activity){

        try {

            // When finish_activity is true, the current screen is finished first and the new one
            // is then started from it.
            if (finish_activity){
                activity.finish();
            }

            activity.startActivity(intent);
            // The fade pair replaces the default window animation for this start, so it is applied
            // right after startActivity.
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void startActivityForResult(BaseActivity activity, Intent intent, int request_code, boolean finish_activity){

        try {

            if (finish_activity){
                activity.finish();
            }
            activity.startActivityForResult(intent, request_code);
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public void startActivity(Context context, Intent intent){
        try {
            // A context that is not an activity needs FLAG_ACTIVITY_NEW_TASK to start an activity;
            // this overload plays no fade transition.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void startSystemActivity(BaseActivity activity, int start_system_activity_type, int request_code){

        // Forwards with the activity itself as the only extra value, so values[0] is the activity.
        startSystemActivity(activity,start_system_activity_type, request_code, activity);
    }

    public void startSystemActivity(BaseActivity activity, int start_system_activity_type, int request_code, Object ... values){

        // Type codes: 1 opens the app-details settings page for the package in the URI, 2 opens
        // system settings, 3 opens accessibility settings, 4 opens the dialer, 5 sends to a URI
        // and 6 views a URI. Types 4 to 6 read values[0], and any other number falls through with
        // no effect.
        switch (start_system_activity_type){
            case 1: //应用详情设置页

                try {
                    Intent local_intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:chat.rocket.android.dev"));
                    // This is the only type that starts for a result, so request_code matters only
                    // here.
                    startActivityForResult(activity, local_intent, request_code, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case 2: //系统设置
                try {

                    Intent intent = new Intent(Settings.ACTION_SETTINGS);
                    startActivity(activity, intent, false);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case 3: //无障碍设置

                try {

                    Intent intent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(activity, intent, false);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case 4: //拨号
                try {
                    // For example, values[0] = 12345 gives "tel:12345". ACTION_DIAL only fills in
                    // the number in the dialer and does not place the call.
                    Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+values[0]));
                    startActivity(activity, intent, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 5: //发送
                try {
                    // String.valueOf turns any object into its toString form before parsing, so
                    // for example "smsto:12345" opens a compose screen for that number.
                    Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse(String.valueOf(values[0])));
                    startActivity(activity, intent, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 6: //打开链接
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.valueOf(values[0])));
                    startActivity(activity, intent, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 7:
                try {

                    String path = String.valueOf(values[0]);
                    ArrayList<String> arrayList = new ArrayList<String>();
                    arrayList.add(path);

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    public void hideKeyboard(BaseActivity activity){
        try {

            InputMethodManager inputManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // A window token comes only from a focused view; with nothing focused the call is
            // skipped and the keyboard stays as it is.
            if (activity.getCurrentFocus() != null)
                inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
