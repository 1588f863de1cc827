// Stand-in for Huawei HMS Scan Kit (com.huawei.hms), a device/service SDK that no registry serves: a scanned code: its text, its form, and the structured contents that the app's actions read.
package com.huawei.hms.ml.scan;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/** Travels in intents, so it is Parcelable (the text, the form and the structured content of that form). */
public class HmsScan implements Parcelable {
    /** Plain text. */
    public static final int PURE_TEXT_FORM = 1;
    /** A web address. */
    public static final int URL_FORM = 2;
    /** An e-mail ({@link #getEmailContent()}). */
    public static final int EMAIL_CONTENT_FORM = 3;
    /** A phone number ({@link #getTelPhoneNumber()}). */
    public static final int TEL_PHONE_NUMBER_FORM = 4;
    /** A calendar event ({@link #getEventInfo()}). */
    public static final int EVENT_INFO_FORM = 5;
    /** A contact card ({@link #getContactDetail()}). */
    public static final int CONTACT_DETAIL_FORM = 6;

    private final String originalValue;
    private final int scanTypeForm;
    private final EmailContent emailContent;
    private final TelPhoneNumber telPhoneNumber;
    private final EventInfo eventInfo;
    private final ContactDetail contactDetail;

    public HmsScan(String originalValue, int scanTypeForm) {
        this(originalValue, scanTypeForm, null, null, null, null);
    }

    /** A code with structured content; the one that matches the form is set, the others are null. */
    public HmsScan(String originalValue, int scanTypeForm, EmailContent emailContent, TelPhoneNumber telPhoneNumber,
                   EventInfo eventInfo, ContactDetail contactDetail) {
        this.originalValue = originalValue;
        this.scanTypeForm = scanTypeForm;
        this.emailContent = emailContent;
        this.telPhoneNumber = telPhoneNumber;
        this.eventInfo = eventInfo;
        this.contactDetail = contactDetail;
    }

    public EmailContent getEmailContent() {
        return emailContent;
    }

    public TelPhoneNumber getTelPhoneNumber() {
        return telPhoneNumber;
    }

    public EventInfo getEventInfo() {
        return eventInfo;
    }

    public ContactDetail getContactDetail() {
        return contactDetail;
    }

    public String getOriginalValue() {
        return originalValue;
    }

    public int getScanTypeForm() {
        return scanTypeForm;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(originalValue);
        dest.writeInt(scanTypeForm);
        dest.writeSerializable(emailContent);
        dest.writeSerializable(telPhoneNumber);
        dest.writeSerializable(eventInfo);
        dest.writeSerializable(contactDetail);
    }

    public static final Creator<HmsScan> CREATOR = new Creator<HmsScan>() {
        @Override
        public HmsScan createFromParcel(Parcel in) {
            return new HmsScan(in.readString(), in.readInt(), (EmailContent) in.readSerializable(),
                    (TelPhoneNumber) in.readSerializable(), (EventInfo) in.readSerializable(),
                    (ContactDetail) in.readSerializable());
        }

        @Override
        public HmsScan[] newArray(int size) {
            return new HmsScan[size];
        }
    };

    /** A contact card. */
    public static class ContactDetail implements Serializable {
        private final PeopleName peopleName;
        private final String title;
        private final String company;
        private final AddressInfo[] addressesInfos;
        private final TelPhoneNumber[] telPhoneNumbers;
        private final EmailContent[] emailContents;
        private final String[] contactLinks;

        public ContactDetail(PeopleName peopleName, String title, String company, AddressInfo[] addressesInfos,
                             TelPhoneNumber[] telPhoneNumbers, EmailContent[] emailContents, String[] contactLinks) {
            this.peopleName = peopleName;
            this.title = title;
            this.company = company;
            this.addressesInfos = addressesInfos;
            this.telPhoneNumbers = telPhoneNumbers;
            this.emailContents = emailContents;
            this.contactLinks = contactLinks;
        }

        public PeopleName getPeopleName() {
            return peopleName;
        }

        public String getTitle() {
            return title;
        }

        public String getCompany() {
            return company;
        }

        public AddressInfo[] getAddressesInfos() {
            return addressesInfos;
        }

        public TelPhoneNumber[] getTelPhoneNumbers() {
            return telPhoneNumbers;
        }

        public EmailContent[] getEmailContents() {
            return emailContents;
        }

        public String[] getContactLinks() {
            return contactLinks;
        }
    }

    public static class PeopleName implements Serializable {
        private final String fullName;

        public PeopleName(String fullName) {
            this.fullName = fullName;
        }

        public String getFullName() {
            return fullName;
        }
    }

    /** A postal address: its lines and what it is used for. */
    public static class AddressInfo implements Serializable {
        public static final int OTHER_USE_TYPE = -1;
        public static final int OFFICE_TYPE = 0;
        public static final int RESIDENTIAL_USE_TYPE = 1;

        private final String[] addressDetails;
        private final int addressType;

        public AddressInfo(String[] addressDetails, int addressType) {
            this.addressDetails = addressDetails;
            this.addressType = addressType;
        }

        public String[] getAddressDetails() {
            return addressDetails;
        }

        public int getAddressType() {
            return addressType;
        }
    }

    /** A phone number and what it is used for. */
    public static class TelPhoneNumber implements Serializable {
        public static final int OTHER_USE_TYPE = -1;
        public static final int OFFICE_USE_TYPE = 0;
        public static final int RESIDENTIAL_USE_TYPE = 1;
        public static final int FAX_USE_TYPE = 2;
        public static final int CELLPHONE_NUMBER_USE_TYPE = 3;

        private final String telPhoneNumber;
        private final int useType;

        public TelPhoneNumber(String telPhoneNumber, int useType) {
            this.telPhoneNumber = telPhoneNumber;
            this.useType = useType;
        }

        public String getTelPhoneNumber() {
            return telPhoneNumber;
        }

        public int getUseType() {
            return useType;
        }
    }

    /** An e-mail: address, subject and body, and what the address is used for. */
    public static class EmailContent implements Serializable {
        public static final int OTHER_USE_TYPE = -1;
        public static final int OFFICE_USE_TYPE = 0;
        public static final int RESIDENTIAL_USE_TYPE = 1;

        private final String addressInfo;
        private final String subjectInfo;
        private final String bodyInfo;
        private final int addressType;

        public EmailContent(String addressInfo, String subjectInfo, String bodyInfo, int addressType) {
            this.addressInfo = addressInfo;
            this.subjectInfo = subjectInfo;
            this.bodyInfo = bodyInfo;
            this.addressType = addressType;
        }

        public String getAddressInfo() {
            return addressInfo;
        }

        public String getSubjectInfo() {
            return subjectInfo;
        }

        public String getBodyInfo() {
            return bodyInfo;
        }

        public int getAddressType() {
            return addressType;
        }
    }

    /** A calendar event. */
    public static class EventInfo implements Serializable {
        private final String theme;
        private final String abstractInfo;
        private final String placeInfo;
        private final String sponsor;
        private final String condition;
        private final EventTime beginTime;
        private final EventTime closeTime;

        public EventInfo(String theme, String abstractInfo, String placeInfo, String sponsor, String condition,
                         EventTime beginTime, EventTime closeTime) {
            this.theme = theme;
            this.abstractInfo = abstractInfo;
            this.placeInfo = placeInfo;
            this.sponsor = sponsor;
            this.condition = condition;
            this.beginTime = beginTime;
            this.closeTime = closeTime;
        }

        public String getTheme() {
            return theme;
        }

        public String getAbstractInfo() {
            return abstractInfo;
        }

        public String getPlaceInfo() {
            return placeInfo;
        }

        public String getSponsor() {
            return sponsor;
        }

        public String getCondition() {
            return condition;
        }

        public EventTime getBeginTime() {
            return beginTime;
        }

        public EventTime getCloseTime() {
            return closeTime;
        }
    }

    /** A date and time; the month counts from 1. */
    public static class EventTime implements Serializable {
        private final int year;
        private final int month;
        private final int day;
        private final int hours;
        private final int minutes;
        private final int seconds;

        public EventTime(int year, int month, int day, int hours, int minutes, int seconds) {
            this.year = year;
            this.month = month;
            this.day = day;
            this.hours = hours;
            this.minutes = minutes;
            this.seconds = seconds;
        }

        public int getYear() {
            return year;
        }

        public int getMonth() {
            return month;
        }

        public int getDay() {
            return day;
        }

        public int getHours() {
            return hours;
        }

        public int getMinutes() {
            return minutes;
        }

        public int getSeconds() {
            return seconds;
        }
    }
}
