/*
 * A Calendar2 with a single era, numbered 1, spanning the full DateTime range. Day, month and year
 * of a DateTime come from CalendarData date parts of its ticks, and the week day comes from the
 * ticks directly. The year property is separate state that is filled in lazily.
 */
package com.belvovio.signature.internal.text.collation;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.core.compat.runtime.impl.calendars.CalendarData;
import com.belvovio.signature.internal.core.compat.runtime.ms.System.DateTime;

public class SingleEraCalendar extends Calendar2 {

    int type;
    public static int defaultEra = 1;

    public SingleEraCalendar() {
        this(1);
    }

    public SingleEraCalendar(int type) {
        if (type < 1 || type > 12) {
            throw new ArgumentOutOfRangeException2("type");
        }
        this.type = type;
    }

    public int getType() {
        return type;
    }

    @Override
    public int[] getEras() {
        // DateTimeFormatInfo.getEraName looks eras up here, so era 1 maps to era name index 0.
        return new int[]{1};
    }

    @Override
    public DateTime getMaxSupportedDate() {
        return DateTime.maxValue.copy();
    }

    @Override
    public DateTime getMinSupportedDate() {
        return DateTime.minValue.copy();
    }

    @Override
    public int getYear() {
        // -1 marks a year that has not been set yet
        if (year == -1) {
            year = 2029;
        }
        return year;
    }

    @Override
    public void setYear(int value) {
        validateState();
        // validateState runs first, and only then are values outside 99 through 9999 inclusive
        // rejected.
        if (value < 99 || value > 9999) {
            throw new ArgumentOutOfRangeException2("year");
        }

        this.year = value;

    }

    @Override
    public int getDayOfMonth(DateTime time) {
        // The second argument picks the date part: this class passes 3 for day, 2 for month and 0
        // for year.
        return CalendarData.getDatePart(time.getTicks(), 3);
    }

    /**
     * Counts whole days, adds 1 and takes the result modulo 7: tick 0 gives 1, and six full days
     * later gives (6 + 1) % 7 = 0.
     */
    @Override
    public int getDayOfWeek(DateTime time) {
        // 864000000000 ticks make one day
        return (int) (time.getTicks() / 864000000000L + 1L) % 7;
    }

    @Override
    public int getEra(DateTime time) {
        return 1;
    }

    @Override
    public int getMonth(DateTime time) {
        return CalendarData.getDatePart(time.getTicks(), 2);
    }

    @Override
    public int getYearOfDate(DateTime time) {
        return CalendarData.getDatePart(time.getTicks(), 0);
    }

    @Override
    public DateTime createDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond, int era) {
        // Era 0 is accepted as well as 1, and the era is not passed on to the DateTime.
        if (era != 0 && era != 1) {
            throw new ArgumentOutOfRangeException2("era");
        }

        return new DateTime(year, month, day, hour, minute, second, millisecond);
    }

    @Override
    public int getEraCount() {
        return 1;
    }

    @Override
    public Object deepClone() {
        SingleEraCalendar instance = new SingleEraCalendar(getType());
        // Reading through getYear means an unset source year is copied as 2029.
        instance.setYear(this.getYear());
        return instance;
    }
}
