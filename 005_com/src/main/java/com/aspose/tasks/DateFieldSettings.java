/*
 * Holds the option values for a date field: booleans for which parts are shown, an int format,
 * numeric year, month, day and hour values with matching Argb objects, a DateSource, a ViewOptions
 * context, a DateValue and a list of DateValue entries. Public setters write the scalar options.
 * Package-private copy methods push the stored DateValue and Argb objects into objects supplied by
 * the caller through copyFrom, and getSettingsList exposes the list field itself to the package.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.collections2.ObjectList;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.drawing2.Argb;
import com.aspose.tasks.private_.drawing2.DateSource;

public class DateFieldSettings {
    private boolean enabled;
    /**
     * Each instance creates its own DateValue, four Argb objects and an empty list, and no setter
     * replaces them, so the copy methods and getSettingsList never work on null fields.
     */
    private DateValue dateSettings = new DateValue();
    private boolean showTime;
    private int dateFormat;
    private boolean showYear;
    private boolean showMonth;
    private boolean showDay;
    /**
     * Stays null until setDateSource is called, since it has no initializer.
     */
    private DateSource dateSource;
    private Argb yearField = new Argb();
    private int year;
    private Argb monthField = new Argb();
    private int month;
    private Argb dayField = new Argb();
    private int day;
    private Argb hourField = new Argb();
    private int hour;
    private ViewOptions context;
    private ObjectList<DateValue> settingsList = new ObjectList<>();
    private boolean showDate;

    public void setShowTime(boolean showTime) {
        this.showTime = showTime;
    }

    public void setDateFormat(int dateFormat) {
        this.dateFormat = dateFormat;
    }

    public void setShowYear(boolean showYear) {
        this.showYear = showYear;
    }

    public void setShowMonth(boolean showMonth) {
        this.showMonth = showMonth;
    }

    public void setShowDay(boolean showDay) {
        this.showDay = showDay;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public void setHour(int hour) {
        this.hour = hour;
    }

    public void setContext(ViewOptions context) {
        this.context = context;
    }

    public void setShowDate(boolean showDate) {
        this.showDate = showDate;
    }

    /**
     * Copies into destination instead of returning the field, so the caller's object takes the
     * values while this instance keeps its own DateValue. Passing a null destination throws
     * NullPointerException.
     */
    void copyDateSettings(DateValue destination) {
        destination.copyFrom(this.dateSettings);
    }

    void setDateSource(DateSource dateSource) {
        this.dateSource = dateSource;
    }

    void copyYearField(Argb destination) {
        destination.copyFrom(this.yearField);
    }

    void copyMonthField(Argb destination) {
        destination.copyFrom(this.monthField);
    }

    void copyDayField(Argb destination) {
        destination.copyFrom(this.dayField);
    }

    void copyHourField(Argb destination) {
        destination.copyFrom(this.hourField);
    }

    /**
     * Returns the field itself rather than a new list, so anything a caller adds or removes shows
     * up in this instance.
     */
    ObjectList<DateValue> getSettingsList() {
        return this.settingsList;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

}
