/*
 * Supplies a single-era Calendar2 that reads year, month and day-of-year from a DateTime2 tick
 * count through CalendarMath.getDatePart, using part code 0 for the year, 2 for the month and 3
 * for the day of year. The type given at construction is stored and returned by getType, but no
 * date calculation uses it.
 */
package com.aspose.email.internal.text;

import com.aspose.email.array.DateTime2;
import com.aspose.email.exceptions.ArgumentOutOfRangeException2;
import com.aspose.email.internal.calendar.CalendarMath;

public class CalendarVariant extends Calendar2 {
    int calendarType;

    public static int defaultType = 1;

    public CalendarVariant() {
        this(1);
    }

    /**
     * Only types 1 to 12 inclusive are accepted; 0 or 13 throws ArgumentOutOfRangeException2
     * naming "type".
     */
    public CalendarVariant(int type) {
        if (type < 1 || type > 12)
            throw new ArgumentOutOfRangeException2("type");
        calendarType = type;
    }

    public int getType() {
        return calendarType;
    }

    @Override
    public int[] getEras() {
        return new int[]{1};
    }

    @Override
    public DateTime2 getMaxDate() {
        return DateTime2.maxValue.copy();
    }

    @Override
    public DateTime2 getMinDate() {
        return DateTime2.minValue.copy();
    }

    @Override
    public int getYear() {
        // -1 in the inherited year field marks an unset year, so the first read stores a fixed
        // default and keeps it.
        if (year == -1)
            year = 2029;
        return year;
    }

    @Override
    public void setYear(int value) {
        super.checkReadOnly();
        // The read-only check runs first; the range is inclusive, so 99 and 9999 pass and 98
        // throws.
        if (value < 99 || value > 9999)
            throw new ArgumentOutOfRangeException2("year");
        year = value;
    }

    @Override
    public int getDayOfYearFromDate(DateTime2 time) {
        return CalendarMath.getDatePart(time.getTicks(), 3);
    }

    @Override
    public int getDayOfWeekFromDate(DateTime2 time) {
        // The tick count is divided by the fixed divisor, 1 is added, and the int result is
        // reduced mod 7, so 0 ticks gives 1.
        return (int) (time.getTicks() / 864000000000L + 1) % 7;
    }

    @Override
    public int getEraFromDate(DateTime2 time) {
        return 1;
    }

    @Override
    public int getMonthFromDate(DateTime2 time) {
        return CalendarMath.getDatePart(time.getTicks(), 2);
    }

    @Override
    public int getYearFromDate(DateTime2 time) {
        return CalendarMath.getDatePart(time.getTicks(), 0);
    }

    @Override
    public Object deepClone() {
        CalendarVariant variant = new CalendarVariant(getType());
        // getYear fills in the default first, so the clone always receives a concrete year rather
        // than -1.
        variant.setYear(getYear());
        return variant;
    }
}
