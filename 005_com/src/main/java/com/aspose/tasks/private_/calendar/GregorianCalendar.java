/*
 * A Gregorian calendar over tick-based DateValue timestamps. Year, month, day of month and day of
 * year come from CalendarData.getDatePart with a part code, the day of week comes from whole days
 * since tick 0, and week numbers follow one of three rules. It has a single era, numbered 1, and a
 * shared default instance created on first request.
 */
package com.aspose.tasks.private_.calendar;

import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.globalization.CalendarData;

public class GregorianCalendar extends Cell {
    /**
     * Range 1 to 12, checked by the constructor; clone carries it over.
     */
    int calendarType;
    private static Cell defaultInstance;
    public static int defaultType = 1;

    public GregorianCalendar() {
        this(1);
    }

    public GregorianCalendar(int type) {
        if (type < 1 || type > 12) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("type");
        }
        calendarType = type;
    }

    public int getCalendarType() {
        return calendarType;
    }

    @Override
    public int[] getEras() {
        return new int[] { 1 };
    }

    @Override
    public DateValue getMinDate() {
        return DateValue.minValue.copy();
    }

    @Override
    public DateValue getMaxDate() {
        return DateValue.maxValue.copy();
    }

    @Override
    public int getTwoDigitYearMax() {
        // -1 marks an unset value; the first read replaces it with 2029 and stores it.
        if (twoDigitYearMax == -1) {
            twoDigitYearMax = 2029;
        }
        return twoDigitYearMax;
    }

    @Override
    public void setTwoDigitYearMax(int value) {
        // verifyWritable runs before the range check, which accepts 99 through 9999.
        super.verifyWritable();
        if (value < 99 || value > 9999) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("year");
        }
        twoDigitYearMax = value;
    }

    @Override
    public int getMonth(DateValue time) {
        // getYear, getDayOfYear, getDayOfMonth and getMonth share this tick decoder and differ
        // only in the part code they pass.
        return CalendarData.getDatePart(time.getTicks(), 3);
    }

    /**
     * Counts whole days since tick 0, adds one and takes the remainder modulo 7. Tick 0 gives 1,
     * and any tick in day 6 gives 0. Whole-day counts fit in an int, so casting before % loses
     * nothing.
     */
    @Override
    public int getDayOfWeek(DateValue time) {
        // 864000000000 ticks per day
        return (int)(time.getTicks() / 864000000000L + 1L) % 7;
    }

    @Override
    public int getDayOfMonth(DateValue time) {
        return CalendarData.getDatePart(time.getTicks(), 1);
    }

    @Override
    public int getDaysInYear(int year, int era) {
        // Eras 0 and 1 are both accepted.
        if (era != 0 && era != 1) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("era");
        }
        if (year < 1 || year > 9999) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("year");
        }
        // Leap years are divisible by 4, except century years not divisible by 400. So 1900 gives
        // 365, 2000 gives 366 and 2024 gives 366.
        if (year % 4 != 0 || year % 100 == 0 && year % 400 != 0) {
            return 365;
        }
        return 366;
    }

    public static Cell getDefaultInstance() {
        // Created lazily on the first call and then shared by all callers.
        if (defaultInstance == null) {
            defaultInstance = new GregorianCalendar();
        }

        return defaultInstance;
    }

    @Override
    public int getEraCountRule(DateValue time) {
        return 1;
    }

    @Override
    public int getDayOfYear(DateValue time) {
        return CalendarData.getDatePart(time.getTicks(), 2);
    }

    @Override
    public int getWeekOfYear(DateValue time, int rule, int firstDayOfWeek) {
        if (firstDayOfWeek < 0 || firstDayOfWeek > 6) {
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("firstDayOfWeek");
        }
        // Rule 0 uses the base class's first-day computation. Rules 1 and 2 call the same
        // CalendarData helper and differ only in the argument 7 versus 4.
        switch (rule) {
        case 0:
            return super.getFirstDayWeekOfYear(time, firstDayOfWeek);
        case 1:
            return CalendarData.getWeekOfYear(this, time, firstDayOfWeek, 7, 365);
        case 2:
            return CalendarData.getWeekOfYear(this, time, firstDayOfWeek, 4, 365);
        default:
            throw new com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2("rule");
        }
    }

    @Override
    public int getYear(DateValue time) {
        return CalendarData.getDatePart(time.getTicks(), 0);
    }

    @Override
    public int getEraCount() {
        return 1;
    }

    @Override
    public Object clone() {
        GregorianCalendar c = new GregorianCalendar(this.getCalendarType());
        // Reading getTwoDigitYearMax fills in 2029 if the value is unset, so the copy always
        // receives a value in the accepted range.
        c.setTwoDigitYearMax(this.getTwoDigitYearMax());

        return c;
    }

}
