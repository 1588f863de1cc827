/*
 * Turns a scanned contact detail into an insert-contact intent. Name, job title and company go in
 * as direct extras, while addresses, phones, emails and links become ContentValues rows in one
 * list under the Data extra. Three static SparseArray tables, filled once in the static
 * initializer, translate scan use types into contacts-provider type codes. Each helper returns an
 * empty list when its source array is null, so missing categories add no rows.
 */
package chat.rocket.android.main.action;

import android.content.ContentValues;
import android.content.Intent;
import android.provider.ContactsContract.CommonDataKinds;
import android.provider.ContactsContract.Contacts;
import android.provider.ContactsContract.Data;
import android.provider.ContactsContract.Intents;
import android.util.Log;
import android.util.SparseArray;

import com.huawei.hms.ml.scan.HmsScan;

import java.util.ArrayList;

public class ContactInfoAction {
    /**
     * Keyed by scan int type with boxed values, so get returns null for an unmapped key; the
     * helpers rely on that null to fall back to the other type.
     */
    private static final SparseArray<Integer> addressMap = new SparseArray<>();
    private static final SparseArray<Integer> phoneMap = new SparseArray<>();
    private static final SparseArray<Integer> emailMap = new SparseArray<>();

    // Maps HMS scan use types to the matching ContactsContract type values
    static {
        addressMap.put(HmsScan.AddressInfo.OTHER_USE_TYPE, CommonDataKinds.StructuredPostal.TYPE_OTHER);
        addressMap.put(HmsScan.AddressInfo.OFFICE_TYPE, CommonDataKinds.StructuredPostal.TYPE_WORK);
        addressMap.put(HmsScan.AddressInfo.RESIDENTIAL_USE_TYPE, CommonDataKinds.StructuredPostal.TYPE_HOME);

        phoneMap.put(HmsScan.TelPhoneNumber.OTHER_USE_TYPE, CommonDataKinds.Phone.TYPE_OTHER);
        phoneMap.put(HmsScan.TelPhoneNumber.OFFICE_USE_TYPE, CommonDataKinds.Phone.TYPE_WORK);
        phoneMap.put(HmsScan.TelPhoneNumber.RESIDENTIAL_USE_TYPE, CommonDataKinds.Phone.TYPE_HOME);
        phoneMap.put(HmsScan.TelPhoneNumber.FAX_USE_TYPE, CommonDataKinds.Phone.TYPE_OTHER_FAX);
        phoneMap.put(HmsScan.TelPhoneNumber.CELLPHONE_NUMBER_USE_TYPE, CommonDataKinds.Phone.TYPE_MOBILE);

        emailMap.put(HmsScan.EmailContent.OTHER_USE_TYPE, CommonDataKinds.Email.TYPE_OTHER);
        emailMap.put(HmsScan.EmailContent.OFFICE_USE_TYPE, CommonDataKinds.Email.TYPE_WORK);
        emailMap.put(HmsScan.EmailContent.RESIDENTIAL_USE_TYPE, CommonDataKinds.Email.TYPE_HOME);
    }

    public static Intent getContactInfoIntent(HmsScan.ContactDetail info) {
        Intent intent = new Intent(Intent.ACTION_INSERT, Contacts.CONTENT_URI);
        // A null people name throws NullPointerException here; it is caught below, and since DATA
        // is attached last, a failure anywhere before that leaves the intent with no data rows.
        try {
            intent.putExtra(Intents.Insert.NAME, info.getPeopleName().getFullName());
            intent.putExtra(Intents.Insert.JOB_TITLE, info.getTitle());
            intent.putExtra(Intents.Insert.COMPANY, info.getCompany());
            // Rows are gathered in a fixed order: addresses, then phones, emails and links.
            ArrayList<ContentValues> cvList = new ArrayList<>();
            cvList.addAll(getAddresses(info));
            cvList.addAll(getPhones(info));
            cvList.addAll(getEmails(info));
            cvList.addAll(getUrls(info));
            intent.putParcelableArrayListExtra(Intents.Insert.DATA, cvList);
        } catch (NullPointerException exception) {
            Log.w("getCalendarEventIntent", exception);
        }
        return intent;
    }

    private static ArrayList<ContentValues> getAddresses(HmsScan.ContactDetail info) {
        ArrayList<ContentValues> cvList = new ArrayList<>();
        if (info.getAddressesInfos() != null) {
            for (HmsScan.AddressInfo ai : info.getAddressesInfos()) {
                ContentValues cv;
                // An address with no detail lines is skipped entirely, whereas every phone and
                // email entry yields a row.
                if (ai.getAddressDetails() != null) {
                    cv = new ContentValues();
                    cv.put(Data.MIMETYPE, CommonDataKinds.StructuredPostal.CONTENT_ITEM_TYPE);
                    StringBuilder address = new StringBuilder();
                    // Lines are joined with no separator, so "1 Main St" and "Springfield" become
                    // "1 Main StSpringfield".
                    for (String line : ai.getAddressDetails()) {
                        address.append(line);
                    }
                    cv.put(CommonDataKinds.StructuredPostal.FORMATTED_ADDRESS, address.toString());
                    // For example OFFICE_TYPE maps to TYPE_WORK; a type absent from addressMap
                    // gets TYPE_OTHER.
                    Integer type = addressMap.get(ai.getAddressType());
                    if (type == null) {
                        type = CommonDataKinds.StructuredPostal.TYPE_OTHER;
                    }
                    cv.put(CommonDataKinds.StructuredPostal.TYPE, type);
                    cvList.add(cv);
                }
            }
        }
        return cvList;
    }

    /**
     * Builds one Phone row per scanned number, with its type taken from phoneMap.
     */
    private static ArrayList<ContentValues> getPhones(HmsScan.ContactDetail info) {
        ArrayList<ContentValues> cvList = new ArrayList<>();
        if (info.getTelPhoneNumbers() != null) {
            for (HmsScan.TelPhoneNumber tn : info.getTelPhoneNumbers()) {
                ContentValues cv = new ContentValues();
                cv.put(Data.MIMETYPE, CommonDataKinds.Phone.CONTENT_ITEM_TYPE);
                cv.put(CommonDataKinds.Phone.NUMBER, tn.getTelPhoneNumber());
                // Fax becomes TYPE_OTHER_FAX and cellphone TYPE_MOBILE; any unmapped use type
                // falls back to TYPE_OTHER.
                Integer type = phoneMap.get(tn.getUseType());
                if (type == null) {
                    type = CommonDataKinds.Phone.TYPE_OTHER;
                }
                cv.put(CommonDataKinds.Phone.TYPE, type);
                cvList.add(cv);
            }
        }
        return cvList;
    }

    /**
     * Builds one Email row per scanned entry; the type is looked up by getAddressType, not by a
     * use type as for phones.
     */
    private static ArrayList<ContentValues> getEmails(HmsScan.ContactDetail info) {
        ArrayList<ContentValues> cvList = new ArrayList<>();
        if (info.getEmailContents() != null) {
            for (HmsScan.EmailContent ec : info.getEmailContents()) {
                ContentValues cv = new ContentValues();
                cv.put(Data.MIMETYPE, CommonDataKinds.Email.CONTENT_ITEM_TYPE);
                cv.put(CommonDataKinds.Email.ADDRESS, ec.getAddressInfo());
                // An unmapped address type falls back to TYPE_OTHER.
                Integer type = emailMap.get(ec.getAddressType());
                if (type == null) {
                    type = CommonDataKinds.Email.TYPE_OTHER;
                }
                cv.put(CommonDataKinds.Email.TYPE, type);
                cvList.add(cv);
            }
        }
        return cvList;
    }

    /**
     * Link rows carry only the URL and no type, so no lookup table is needed.
     */
    private static ArrayList<ContentValues> getUrls(HmsScan.ContactDetail info) {
        ArrayList<ContentValues> cvList = new ArrayList<>();
        if (info.getContactLinks() != null) {
            for (String url : info.getContactLinks()) {
                ContentValues cv = new ContentValues();
                cv.put(Data.MIMETYPE, CommonDataKinds.Website.CONTENT_ITEM_TYPE);
                cv.put(CommonDataKinds.Website.URL, url);
                cvList.add(cv);
            }
        }
        return cvList;
    }
}
