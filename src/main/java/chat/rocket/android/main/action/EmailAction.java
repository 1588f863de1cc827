/*
 * Builds a send-to intent for composing mail from a scanned email entry, passing the address,
 * subject and body as extras.
 */
package chat.rocket.android.main.action;

import android.content.Intent;
import android.net.Uri;

import com.huawei.hms.ml.scan.HmsScan;

public class EmailAction {

    public static Intent getEmailInfo(HmsScan.EmailContent info) {
        Uri uri = Uri.parse("mailto:" + info.getAddressInfo());
        // EXTRA_EMAIL expects a String array, so the single address is wrapped in one.
        String[] email = {info.getAddressInfo()};
        Intent intent = new Intent(Intent.ACTION_SENDTO, uri);
        intent.putExtra(Intent.EXTRA_EMAIL, email);
        intent.putExtra(Intent.EXTRA_SUBJECT, info.getSubjectInfo());
        intent.putExtra(Intent.EXTRA_TEXT, info.getBodyInfo());
        return intent;

    }
}
