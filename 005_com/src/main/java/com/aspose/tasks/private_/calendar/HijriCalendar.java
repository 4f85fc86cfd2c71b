package com.aspose.tasks.private_.calendar;

import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.errors2.InvalidOperationException2;

/**
 * Tabular Hijri calendar built on a 30-year cycle of 10631 days that contains 11 leap years.
 */
public class HijriCalendar extends Cell {

    final static DateValue minDate = DateValue.MAX_VALUE.copy();
    final static DateValue maxDate = new DateValue(622, 7, 18);

    /**
     * The number of days before each month, with months alternating 30 and 29 days. Example: day
     * of year 60 exceeds 59, so it falls in month 3, day 1.
     */
    final static int[] cumulativeMonthDays = new int[] {0, 30, 59, 89, 118, 148, 177, 207, 236, 266, 295, 325, 355};

    private int hijriAdjustment = 0;

    @Override
    public int[] getEras() {
        return new int[] {1};
    }

    public int getHijriAdjustment() {
        return hijriAdjustment;
    }

    public void setHijriAdjustment(int value) {
        // The range is checked before the cache is cleared, so a rejected value leaves the state
        // unchanged. The adjustment shifts every day count by -2 to +2 days.
        if (value < -2 || value > 2) {
            throw new ArgumentOutOfRangeException2("HijriAdjustment");
        }
        super.invalidateCache();
        hijriAdjustment = value;
    }

    @Override
    public DateValue getMinSupportedDate() {
        return minDate;
    }

    @Override
    public DateValue getMaxSupportedDate() {
        return maxDate;
    }

    @Override
    public int getTwoDigitYearMax() {
        if (twoDigitYearMax == -1) {
            twoDigitYearMax = 1451;
        }
        return twoDigitYearMax;
    }

    @Override
    public void setTwoDigitYearMax(int maxYear) {
        super.invalidateCache();
        if (maxYear < 99 || maxYear > 9666) {
            throw new ArgumentOutOfRangeException2("value");
        }
        twoDigitYearMax = maxYear;
    }

    @Override
    public int getDayOfMonth(DateValue date) {
        return getDatePart(date.getTicks(), 3);
    }

    @Override
    public int getDayOfWeek(DateValue date) {
        return ((int)((date.getTicks() / 864000000000L) + 1L)) % 7;
    }

    @Override
    public int getDayOfYear(DateValue date) {
        return getDatePart(date.getTicks(), 1);
    }

    @Override
    public int getDaysInYear(int year, int era) {
        checkYear(year, era);
        if (!this.isLeapYear(year, 0)) {
            return 354;
        }
        return 355;
    }

    @Override
    public int getEra(DateValue date) {
        checkTicks(date.getTicks());
        return 1;
    }

    @Override
    public int getMonth(DateValue date) {
        return getDatePart(date.getTicks(), 2);
    }

    @Override
    public int getYear(DateValue date) {
        return getDatePart(date.getTicks(), 0);
    }

    public boolean isLeapYear(int year, int era) {
        checkYear(year, era);
        // Example: year 2 gives 36 % 30 = 6, which is below 11, so it is leap; year 1 gives 25, so
        // it is not.
        return ((year) * 11 + 14) % 30 < 11;
    }

    @Override
    public int getMaxEra() {
        return 1;
    }

    public HijriCalendar() {
    }

    @Override
    public Object clone() {
        HijriCalendar cal = new HijriCalendar();
        cal.setHijriAdjustment(getHijriAdjustment());
        cal.setTwoDigitYearMax(getTwoDigitYearMax());
        return cal;
    }

    private static void checkEra(int era) {
        if (era != 0 && era != 1) {
            throw new ArgumentOutOfRangeException2("era");
        }
    }

    private static void checkTicks(long ticks) {
        if (ticks < maxDate.getTicks() || ticks > minDate.getTicks()) {
            throw new ArgumentOutOfRangeException2("time");
        }
    }

    private static void checkYear(int year, int era) {
        checkEra(era);
        if (year < 1 || year > 9666) {
            throw new ArgumentOutOfRangeException2("year");
        }
    }

    /**
     * Returns the day number just before the first day of year n. It adds whole 30-year cycles
     * plus 227013, then walks the leftover years. Example: n=31 gives 10631+227013 = 237644.
     */
    private long getDaysUpToYear(int n) {
        int yc = ((n - 1) / 30) * 30;
        int i = n - yc;
        long tday = yc * 10631L / 30 + 227013L;
        int n2 = i - 1;
        while (n2 > 0) {
            tday += (354 + (isLeapYear(n2, 0) ? 1 : 0));
            --n2;
        }
        return tday;
    }

    private int getDatePart(long ticks, int n) {
        checkTicks(ticks);
        // The day number is 1-based and shifted by the adjustment, so every part reflects that
        // shift.
        long tday = ticks / 864000000000L + 1L + getHijriAdjustment();
        long days;
        // Dividing by the mean year length of 10631/30 days can miss by one year, which the
        // branches below correct.
        int year = (int)((tday - 227013L) * 30 / 10631L) + 1;
        days = getDaysUpToYear(year);
        long dayOfYear = getDaysInYear(year, 0);
        if (tday < days) {
            days -= dayOfYear;
            --year;
        } else if (tday == days) {
            --year;
            days -= getDaysInYear(year, 0);
        } else if (tday > (days + dayOfYear)) {
            days += dayOfYear;
            ++year;
        }
        // n selects the part: 0 for year, 1 for day of year, 2 for month and 3 for day; other
        // values throw.
        if (n == 0) {
            return year;
        }
        int month = 1;
        dayOfYear = tday - days;
        if (n == 1) {
            return (int)dayOfYear;
        }
        // The scan stops one month past the target, which is why month is decremented afterwards.
        while (month <= 12 && dayOfYear > cumulativeMonthDays[month - 1]) {
            ++month;
        }
        --month;
        if (n == 2) {
            return month;
        }
        int day = ((int)dayOfYear) - cumulativeMonthDays[month - 1];
        if (n == 3) {
            return day;
        }
        throw new InvalidOperationException2("InvalidOperation_DateTimeParsing");
    }
}
