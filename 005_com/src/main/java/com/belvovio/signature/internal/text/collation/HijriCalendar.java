/*
 * Implements a lunar calendar for years 1318 to 1450 from a per-year table. Row year-1318 holds
 * two things: in element 0, a bit mask where bit month-1 marks a 30-day month, and in elements 1
 * to 3, the DateTime year, month and day on which that year starts. The getters run checkTicks,
 * then decodeDate, which finds the table row for a DateTime and peels off month lengths.
 * toDateTimeWithMillis goes the other way through getDateParts and CalendarTables.toTicks. All
 * state apart from twoDigitYearMax is static.
 */
package com.belvovio.signature.internal.text.collation;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.compat.dotnet.runtime.text.calendars.CalendarTables;
import com.belvovio.signature.internal.compat.dotnet.runtime.ms.System.DateTime;
import com.belvovio.signature.internal.compat.dotnet.runtime.ms.System.TimeSpan;

public class HijriCalendar extends Calendar2 {
    private static final int[][] leapMonthMasks = CalendarTables.getLeapMonthMasks();

    static DateTime minDate = new DateTime(1900, 4, 30);



    static DateTime maxDate;

    static {
        DateTime dt = new DateTime(2029, 5, 13, 23, 59, 59, 999); // maximum date supported
        // Adds 9999 ticks so that every tick inside the last millisecond (10,000 ticks each) is
        // still in range.
        maxDate = new DateTime(dt.getTicks() + 9999L);
    }

    public HijriCalendar() {

    }

    @Override
    public int[] getEras() {
        return new int[] {1};
    }

    @Override
    public DateTime getMaxSupportedDateTime() {
        // Returns the shared static instance; the base class returns a copy.
        return maxDate;
    }

    @Override
    public DateTime getMinSupportedDateTime() {
        return minDate;
    }

    @Override
    public int getTwoDigitYearMax() {
        if (twoDigitYearMax == -1) {
            // The default of 1451 is filled in on first read; the setter itself accepts only 99 or
            // 1318 to 1450.
            twoDigitYearMax = 1451;
        }

        return this.twoDigitYearMax;
    }

    @Override
    public void setTwoDigitYearMax(int value) {
        // The range check runs before the read-only check, so an out-of-range value throws
        // ArgumentOutOfRangeException2 even on a read-only instance.
        if (value != 99 && (value < 1318 || value > 1450))
            throw new ArgumentOutOfRangeException2("value");
        super.checkReadOnly();
        twoDigitYearMax = value;
    }

    @Override
    public int getDayOfMonth(DateTime time) {
        return getDatePart(time, 3);
    }


    @Override
    public int getDayOfWeek(DateTime time) {
        // Whole days since tick 0, plus one, modulo 7: day zero yields 1 and each later day
        // advances by one.
        return (int) (time.getTicks() / 864000000000L + 1L) % 7;
    }

    public int getDaysInMonth(int year, int month, int era) {

        checkDate(year, month, era);

        // Example: mask 0b101 with month 3 tests bit 2, which is set, so the month has 30 days;
        // month 2 tests bit 1, which is clear, giving 29.
        return ((leapMonthMasks[year - 1318][0] & (1 << (month - 1))) == 0) ? 29 : 30;
    }

    @Override
    public int getEra(DateTime time) {
        checkTicks(time.getTicks());
        return 1;
    }

    @Override
    public int getMonth(DateTime time) {
        return getDatePart(time, 2);
    }

    @Override
    public int getYear(DateTime time) {
        return getDatePart(time, 0);
    }

    @Override
    public DateTime toDateTimeWithMillis(int year, int month, int day, int hour, int minute, int second, int millisecond, int era) {
        // Days 1 to 29 exist in every month, so only year, month and era are checked. Larger days
        // need the actual month length, and getDaysInMonth runs the same date check first.
        if (day >= 1 && day <= 29) {
            checkDate(year, month, era);
        } else {
            int daysInMonth = getDaysInMonth(year, month, era);
            if (day < 1 || day > daysInMonth)
                throw new ArgumentOutOfRangeException2("day");
        }
        long ticks = toTicks(year, month, day);
        if (ticks < 0)
            throw new ArgumentOutOfRangeException2("ArgumentOutOfRange_BadYearMonthDay");
        // toTicks yields a day count, which is scaled by 864,000,000,000 ticks per day (86,400 s ×
        // 10,000,000) before the time of day is added.
        return new DateTime(ticks * 864000000000L + timeToTicks(hour, minute, second, millisecond));
    }

    @Override
    public int getAlgorithmType() {
        return 1;
    }

    @Override
    public Object deepClone() {
        HijriCalendar clone = new HijriCalendar();
        // Only the two-digit limit is carried over; the new instance starts writable.
        clone.twoDigitYearMax = this.twoDigitYearMax;
        return clone;
    }

    static void checkEra(int era) {
        if (era != 0 && era != 1)
            throw new ArgumentOutOfRangeException2("era");
    }

    static void checkTicks(long ticks) {
        if (maxDate.getTicks() < ticks || minDate.getTicks() > ticks)
            throw new ArgumentOutOfRangeException2("time");
    }

    static void checkDate(int year, int month, int era) {
        checkYear(year, era);

        if (month < 1 || month > 12)
            throw new ArgumentOutOfRangeException2("month");
    }

    static void checkYear(int year, int era) {
        checkEra(era);
        if (year < 1318 || year > 1450)
            throw new ArgumentOutOfRangeException2("year");
    }

    private static void decodeDate(DateTime time, int[] pOutYear, int[] pOutMonth, int[] pOutDay) {
        // The starting row is estimated by dividing the days elapsed since minDate by 355. The
        // loop pre-increments, so it first compares against the next row, and it stops at the
        // first year start that is not before time.
        int i = (int) ((time.getTicks() - minDate.getTicks()) / 864000000000L) / 355;

        while (time.compareTo(makeDate(leapMonthMasks[++i])) > 0) {
        }

        // step back to the previous year unless the date is exactly the start of this one
        if (time.compareTo(makeDate(leapMonthMasks[i])) != 0)
            i--;

        TimeSpan diff = time.subtract(makeDate(leapMonthMasks[i]));

        // first set the year
        pOutYear[0] = i + 1318;

        // now the month, starting with the first month
        pOutMonth[0] = 1;
        pOutDay[0] = 1;

        double numDays = diff.getTotalDays();
        int monthMask = leapMonthMasks[i][0];
        // Example: 45 days into a year whose mask starts with bits 1, 0. Since 45 ≥ 30, 15 days
        // remain and the month becomes 2; 15 < 29 stops the loop, giving day 1 + 15 = 16.
        int monthDays = 29 + (monthMask & 1);

        // consecutively remove the number of days in each month and
        // increment the month until the current months number of days are less
        // than the number of days remaining
        while (numDays >= monthDays) {
            numDays -= monthDays;
            monthMask >>= 1;
            monthDays = 29 + (monthMask & 1);
            pOutMonth[0]++;
        }

        // add the remaining days
        pOutDay[0] += (int) numDays;
    }

    private static void getDateParts(int year, int month, int day, int[] pOutYear, int[] pOutMonth, int[] pOutDay) {
        int yearIndex = year - 1318;

        // Counting starts at the first of the month, so day 1 adds nothing.
        int days = day - 1;

        DateTime time = makeDate(leapMonthMasks[yearIndex]);

        int monthMask = leapMonthMasks[yearIndex][0];
        // Adds the lengths of the months before the target; for month 3 with mask bits 1, 0, this
        // adds 30 + 29 to day - 1.
        for (int i = 1; i < month; i++) {
            days += 29 + (monthMask & 1);
            monthMask >>= 1;
        }

        time = time.addDays(days);

        // Hands back the DateTime year, month and day of the computed date, which
        // CalendarTables.toTicks turns into a day count.
        pOutYear[0] = time.getYear();
        pOutMonth[0] = time.getMonth();
        pOutDay[0] = time.getDay();
    }

    private static long toTicks(int year, int month, int day) {
        int[] outYear = new int[1];
        int[] outMonth = new int[1];
        int[] outDay = new int[1];

        getDateParts(year, month, day, outYear, outMonth, outDay);

        return CalendarTables.toTicks(outYear[0], outMonth[0], outDay[0]);

    }

    private static DateTime makeDate(int[] array) {

        return new DateTime(array[1], array[2], array[3]);

    }

    // part: 0 = year, 1 = day of year, 2 = month, 3 = day of month
    int getDatePart(DateTime time, int part) {
        int[] outYear = new int[1];
        int[] outMonth = new int[1];
        int[] outDay = new int[1];

        checkTicks(time.getTicks());

        decodeDate(time, outYear, outMonth, outDay);

        int year = outYear[0];
        int month = outMonth[0];
        int day = outDay[0];

        if (part == 0)
            return year;

        else if (part == 2)
            return month;

        else if (part == 3)
            return day;

        else if (part != 1)
            throw new InvalidOperationException2("InvalidOperation_DateTimeParsing");

        // Day of year is this date's day count minus that of month 1 day 1, plus one; for example,
        // counts 100 and 70 give 31.
        return ((int) (toTicks(year, month, day) - toTicks(year, 1, 1) + 1));
    }

}
