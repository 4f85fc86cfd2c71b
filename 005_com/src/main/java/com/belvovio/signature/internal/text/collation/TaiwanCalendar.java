/*
 * A Calendar2 that hands its eras, date parts, day of week, maximum year and DateTime construction
 * to an EraCalendar built over the default CalendarData. The class itself keeps only the range
 * check on the year property and a minimum supported date of 1 January 1912.
 */
package com.belvovio.signature.internal.text.collation;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.core.compat.runtime.impl.calendars.CalendarData;
import com.belvovio.signature.internal.calendars.EraCalendar;
import com.belvovio.signature.internal.core.compat.runtime.ms.System.DateTime;

public class TaiwanCalendar extends Calendar2 {

    static final DateTime minSupportedDate = new DateTime(1912, 1, 1);

    /**
     * Bound to this instance at construction, and every date query passes through it.
     */
    EraCalendar calendarHelper;

    public TaiwanCalendar() {
        calendarHelper = new EraCalendar(this, CalendarData.getDefault());
    }

    @Override
    public int[] getEras() {
        return calendarHelper.getEraIds();
    }

    @Override
    public DateTime getMaxSupportedDate() {
        return DateTime.maxValue.copy();
    }

    @Override
    public DateTime getMinSupportedDate() {
        // Returns the same static instance on each call, whereas the maximum is copied fresh each
        // time.
        return minSupportedDate;
    }

    @Override
    public int getYear() {
        // -1 marks a year that has not been set yet
        if (year == -1) {
            year = 99;
        }
        return this.year;
    }

    @Override
    public void setYear(int value) {
        validateState();
        // The upper bound comes from the helper rather than a fixed value, so the allowed range
        // follows the default CalendarData.
        if (value < 99 || value > calendarHelper.getMaxYear()) {
            throw new ArgumentOutOfRangeException2("year");
        }

        this.year = value;

    }

    @Override
    public int getDayOfMonth(DateTime time) {
        return calendarHelper.getDay(time);
    }

    @Override
    public int getDayOfWeek(DateTime time) {
        return calendarHelper.getDayOfWeek(time);
    }

    @Override
    public int getEra(DateTime time) {
        return calendarHelper.getEra(time);
    }

    @Override
    public int getMonth(DateTime time) {
        return calendarHelper.getMonth(time);
    }

    @Override
    public int getYearOfDate(DateTime time) {
        return calendarHelper.getYear(time);
    }

    @Override
    public DateTime createDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int era) {
        return calendarHelper.toDateTime(year, month, day, hour, minute, second, millisecond, era);
    }

    @Override
    public int getEraCount() {
        return 1;
    }

    @Override
    public Object deepClone() {
        TaiwanCalendar instance = new TaiwanCalendar();
        // An unset source year is copied as its default of 99, and the copy builds its own helper.
        instance.setYear(this.getYear());
        return instance;
    }
}
