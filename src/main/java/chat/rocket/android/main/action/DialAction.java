/*
 * Builds a dial intent that opens the dialer prefilled with the scanned number, without placing
 * the call.
 */
package chat.rocket.android.main.action;

import android.content.Intent;
import android.net.Uri;

import com.huawei.hms.ml.scan.HmsScan;

public class DialAction {

    public static Intent getDialIntent(HmsScan.TelPhoneNumber number) {
        Uri uri = Uri.parse("tel:" + number.getTelPhoneNumber());
        return new Intent(Intent.ACTION_DIAL,uri);
    }
}
