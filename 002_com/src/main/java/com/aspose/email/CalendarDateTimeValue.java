/*
 * A DateField fixed to calendarDateTimeKey. Each constructor passes that key to the base class and
 * then seeds the value in one of several ways: with a time zone, with content parameters plus a
 * parsed string, with a parsed string alone, with a DateTime, or with a CurrentDateTime.
 */
package com.aspose.email;

import com.aspose.email.system.DateTime;

class CalendarDateTimeValue extends DateField {

    public CalendarDateTimeValue() {
        super(calendarDateTimeKey);
    }

    public CalendarDateTimeValue(TimeZoneInfo timeZoneInfo) {
        super(calendarDateTimeKey, timeZoneInfo);
    }

    public CalendarDateTimeValue(DateTime dateTime) {
        super(calendarDateTimeKey);
        // The field is given the argument's Clone rather than the caller's own DateTime instance.
        this.setDateTime(dateTime.Clone());
    }

    public CalendarDateTimeValue(String str) {
        super(calendarDateTimeKey);
        this.parseValue(str);
    }

    public CalendarDateTimeValue(ContentParameters parameters, String str) {
        super(calendarDateTimeKey, parameters);
        this.parseValue(str);
    }

    public CalendarDateTimeValue(CurrentDateTime currentDateTime) {
        super(calendarDateTimeKey);
        this.setCurrentDateTime(currentDateTime);
    }
}
