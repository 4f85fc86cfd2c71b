/*
 * Holds string keys for MHT template fields in three groups: top-level message and calendar
 * fields, a Contact set and a Task set. Most values come from a zbnx.a call that runs when each
 * class initializes, so they are not compile-time constants. Callers read them at run time, and
 * they cannot serve as switch case labels.
 */
package com.aspose.email;

public class MhtTemplateName {
    /**
     * Every field is public static final, so its value is fixed once initialized and shared by all
     * readers. Only the reference is final, which is enough because String is immutable.
     */
    public static final String PAGE_HEADER = zbnx.a(new byte[]{});
    public static final String FROM = zbnx.a(new byte[]{});
    public static final String SENT = zbnx.a(new byte[]{});
    /**
     * TO and CC are string literals, so unlike the neighbouring fields they are compile-time
     * constants that the compiler copies into any class that reads them.
     */
    public static final String TO = "";
    public static final String CC = "";
    public static final String BCC = zbnx.a(new byte[]{});
    public static final String SUBJECT = zbnx.a(new byte[]{});
    public static final String CATEGORIES = zbnx.a(new byte[]{});
    public static final String DATE_TIME = zbnx.a(new byte[]{});
    public static final String IMPORTANCE = zbnx.a(new byte[]{});
    public static final String ATTACHMENTS = zbnx.a(new byte[]{});
    public static final String LOCATION = zbnx.a(new byte[]{});
    public static final String START = zbnx.a(new byte[]{});
    public static final String END = zbnx.a(new byte[]{});
    public static final String SHOW_TIME_AS = zbnx.a(new byte[]{});
    public static final String RECURRENCE = zbnx.a(new byte[]{});
    public static final String RECURRENCE_PATTERN = zbnx.a(new byte[]{});
    public static final String ORGANIZER = zbnx.a(new byte[]{});
    public static final String REQUIRED_ATTENDEES = zbnx.a(new byte[]{});
    public static final String OPTIONAL_ATTENDEES = zbnx.a(new byte[]{});
    public static final String TAB_FIELD = zbnx.a(new byte[]{});

    /**
     * Contact is a static nested class, so its fields are initialized on its own first use and not
     * when the outer class loads.
     */
    public static class Contact {
        public static final String FULL_NAME = zbnx.a(new byte[]{});
        public static final String LAST_NAME = zbnx.a(new byte[]{});
        public static final String MIDDLE_NAME = zbnx.a(new byte[]{});
        public static final String FIRST_NAME = zbnx.a(new byte[]{});
        public static final String JOB_TITLE = zbnx.a(new byte[]{});
        public static final String DEPARTMENT = zbnx.a(new byte[]{});
        public static final String COMPANY = zbnx.a(new byte[]{});
        public static final String BUSINESS_ADDRESS = zbnx.a(new byte[]{});
        public static final String HOME_ADDRESS = zbnx.a(new byte[]{});
        public static final String OTHER_ADDRESS = zbnx.a(new byte[]{});
        public static final String BUSINESS = zbnx.a(new byte[]{});
        public static final String HOME = zbnx.a(new byte[]{});
        public static final String MOBILE = zbnx.a(new byte[]{});
        public static final String BUSINESS_FAX = zbnx.a(new byte[]{});
        public static final String EMAIL = zbnx.a(new byte[]{});
        public static final String EMAIL_DISPLAY_AS = zbnx.a(new byte[]{});
        public static final String EMAIL_2 = zbnx.a(new byte[]{});
        public static final String EMAIL_2_DISPLAY_AS = zbnx.a(new byte[]{});
        public static final String EMAIL_3 = zbnx.a(new byte[]{});
        public static final String EMAIL_3_DISPLAY_AS = zbnx.a(new byte[]{});
        public static final String BIRTHDAY = zbnx.a(new byte[]{});
        public static final String ANNIVERSARY = zbnx.a(new byte[]{});
        public static final String SPOUSE_PARTNER = zbnx.a(new byte[]{});
        public static final String PERSONAL_HOME_PAGE = zbnx.a(new byte[]{});
        public static final String BUSINESS_HOME_PAGE = zbnx.a(new byte[]{});
        public static final String HOBBIES = zbnx.a(new byte[]{});
        public static final String PROFESSION = zbnx.a(new byte[]{});
        public static final String GENDER = zbnx.a(new byte[]{});
        public static final String USER_FIELD_1 = zbnx.a(new byte[]{});
        public static final String USER_FIELD_2 = zbnx.a(new byte[]{});
        public static final String USER_FIELD_3 = zbnx.a(new byte[]{});
        public static final String USER_FIELD_4 = zbnx.a(new byte[]{});
    }

    /**
     * Task repeats the names SUBJECT and CATEGORIES from the outer class, but these are separate
     * fields. Code must qualify them as Task.SUBJECT or MhtTemplateName.SUBJECT to pick one, and
     * nothing here ties their values together.
     */
    public static class Task {
        public static final String SUBJECT = zbnx.a(new byte[]{});
        public static final String START_DATE = zbnx.a(new byte[]{});
        public static final String DUE_DATE = zbnx.a(new byte[]{});
        public static final String PRIORITY = zbnx.a(new byte[]{});
        public static final String STATUS = zbnx.a(new byte[]{});
        public static final String COMPLETE = zbnx.a(new byte[]{});
        public static final String TOTAL_WORK = zbnx.a(new byte[]{});
        public static final String ACTUAL_WORK = zbnx.a(new byte[]{});
        public static final String OWNER = zbnx.a(new byte[]{});
        public static final String CATEGORIES = zbnx.a(new byte[]{});
        public static final String COMPANY = zbnx.a(new byte[]{});
        public static final String MILEAGE = zbnx.a(new byte[]{});
        public static final String BILLING_INFORMATION = zbnx.a(new byte[]{});
    }
}
