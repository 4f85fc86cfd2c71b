package com.belvovio.signature.internal.calendars;

import com.belvovio.signature.internal.animation.exceptions.ArgumentException2;
import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.common.api.shared.ms.System.DateTime;
import com.belvovio.signature.internal.text.collation.Calendar2;

/**
 Common logic of the Gregorian-based calendars that have several eras.
 The eras are expected in order from the newest to the oldest.
 */
public final class EraCalendar {
    /**
     * Set from the calendar's minimum supported date when constructed; it is not read anywhere in
     * this class.
     */
    DateTime dateTime;

    int[] eraIds;

    int minYear;
    int maxYear = 9999;
    Calendar2 calendar;

    EraInfo[] eras;

    /**
     * The id list is built once, on the first call, in era-table order (newest first). A clone is
     * returned so callers cannot change the cached array.
     */
    public int[] getEraIds() {
        if (eraIds == null) {
            // Build the era id list lazily from the era table.
            this.eraIds = new int[this.eras.length];
            for (int i = 0; i < this.eras.length; i++) {
                this.eraIds[i] = this.eras[i].eraId;
            }
        }
        return (int[])(int[]) this.eraIds.clone();
    }

    public int getMaxYear() {
        {
            return this.maxYear;
        }
    }

    /**
     * 10,000 ticks per millisecond × 86,400,000 ms per day = 864,000,000,000.
     */
    private final long TICKS_PER_DAY = 864000000000L;

    /**
     * The era array must be non-empty and ordered newest to oldest. Index 0 supplies the year
     * range, and an empty array fails on that access.
     */
    public EraCalendar(Calendar2 cal, EraInfo[] eraInfo) {
        this.calendar = cal;
        this.eras = eraInfo;
        this.dateTime = this.calendar.getMinSupportedDateTime();

        // Initialize our era info.
        this.maxYear = this.eras[0].maxYear;
        this.minYear = this.eras[0].minYear;
    }


    public int getDay(DateTime time) {
        return getDatePart(time.getTicks(), 3);
    }

    public int getDayOfWeek(DateTime time) {
        checkTicks(time.getTicks());
        // Whole days since tick 0, shifted by one, modulo 7. The result is 0–6, and tick 0 gives
        // 1.
        return ((int)((time.getTicks() / TICKS_PER_DAY + 1) % 7));
    }

    /**
     * No range check is done here. Ticks before the oldest era's start throw.
     */
    public int getEra(DateTime time) {
        long ticks = time.getTicks();
        // The eras go from the newest to the oldest, so the first era that
        // starts at or before the given ticks is the one that contains them.
        for (int i = 0; i < this.eras.length; i++) {
            // Check for ticks greater or equal to eras ticks
            if (ticks >= this.eras[i].startTicks) {
                return this.eras[i].eraId;
            }
        }

        // if we fell out of the for loop, then its a bad date. Not supported by this era
        throw new ArgumentOutOfRangeException2("ArgumentOutOfRange_Era");
    }


    /**
     * Era 0 means the calendar's current era. Year 0 passes the first check but must still lie
     * within that era's minYear..maxYear. Example: yearOffset 1988 and year 5 give 1993.
     */
    public int getGregorianYear(int year, int era) {
        if (year < 0) {
            throw new ArgumentOutOfRangeException2("year");
        }

        if (era == 0) {
            era = this.calendar.getCurrentEraValue();
        }

        // An era id that is not in the table falls through to the "era" exception.
        for (int i = 0; i < this.eras.length; i++) {
            if (era == this.eras[i].eraId) {
                // Make sure that the era has enough years


                if ((year < this.eras[i].minYear) || (year > this.eras[i].maxYear)) {
                    throw new ArgumentOutOfRangeException2("year");
                }

                // Sum up underlying gregorian year then subtract the difference
                return (this.eras[i].yearOffset + year);
            }
        }

        throw new ArgumentOutOfRangeException2("era");
    }


    public int getMonth(DateTime time) {
        return getDatePart(time.getTicks(), 2);
    }

    /**
     * Example: a Gregorian year of 1993 in an era whose yearOffset is 1988 returns 5.
     */
    public int getYear
            (DateTime
                     time) {
        long ticks = time.getTicks();

        // Get the year part from the underlying gregorian date
        int year = getDatePart(ticks, 0);

        // Figure out era
        // THIS ASSUMES THAT ERAS ARE IN SORTED ORDER NEWEST -> OLDEST

        for (int i = 0; i < this.eras.length; i++) {
            if (ticks >= this.eras[i].startTicks) {
                // subtract off gregorian base year offset
                return (year - this.eras[i].yearOffset);
            }
        }

        throw new ArgumentException2("Argument_NoEra");
    }


    public DateTime toDateTime(int year, int month, int day, int hour,
                               int minute, int second, int millisecond,
							   int era) {
        // The era year is converted to a Gregorian year first, so dateToDays validates 1–9999 on
        // the Gregorian value. checkTicks runs after the time is added, because the time of day
        // can push a valid date past the calendar's maximum.
        long ticks = dateToTicks(getGregorianYear(year, era), month, day) + timeToTicks(hour, minute, second, millisecond);

        checkTicks(ticks);

        return new DateTime(ticks);
    }

    static long timeToTicks(int hour, int minute, int second, int millisecond) {
        // Validate the time components before converting them.
        if (hour >= 0 && hour < 24 && minute >= 0 && minute < 60 && second >= 0 && second < 60) {
            if (millisecond < 0 || millisecond >= 1000) {
                throw new ArgumentOutOfRangeException2("millisecond");
            }

            // The largest value, 999 × 10,000 = 9,990,000, fits in an int before widening.
            return (hmsToTicks(hour, minute, second) + millisecond * 10000);
        } else
            throw new ArgumentOutOfRangeException2("ArgumentOutOfRange_BadHourMinuteSecond");
    }

    static long hmsToTicks(int hour, int minute, int second) {
        // totalSeconds is bounded by 2^31 * 2^12 + 2^31 * 2^8 + 2^31,
        // which is less than 2^44, meaning we won't overflow totalSeconds.
        long totalSeconds = ((long) hour) * 3600 + ((long) minute) * 60 + (long) second;
        // 922337203685 is Long.MAX_VALUE / 10,000,000 rounded down, so the multiplication below
        // cannot overflow.
        if (totalSeconds > 922337203685L || totalSeconds < -922337203685L)
            throw new ArgumentOutOfRangeException2("Overflow_TimeSpanTooLong");
        else
            return (totalSeconds * (10000 * 1000L));
    }

    static long dateToTicks(int year, int month, int day) {
        // Even 31 Dec 9999 is about 3.65 million days, or about 3.16e18 ticks, which is below
        // Long.MAX_VALUE.
        return dateToDays(year, month, day) * 864000000000L;
    }

    static long dateToDays(int year, int month, int day) {
        if (year < 1 || year > 9999 || month < 1 || month > 12)
            throw new ArgumentOutOfRangeException2("ArgumentOutOfRange_BadYearMonthDay");
        // A year is a leap year if divisible by 4, except centuries not divisible by 400. The
        // table holds cumulative day counts, so days[m] - days[m-1] is the length of month m.
        int[] days = (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0)) ? GregorianCalendarHelper.daysToMonth366 : GregorianCalendarHelper.daysToMonth365;
        if (day < 1 || day > days[month] - days[month - 1]) {
            throw new ArgumentOutOfRangeException2("ArgumentOutOfRange_BadYearMonthDay");
        }
        int y = year - 1;
        // Days before the year, plus days before the month, plus the zero-based day. Example: 1
        // Jan of year 2 gives 365.
        int n = y * 365 + y / 4 - y / 100 + y / 400 + days[month - 1] + day - 1;
        return n;
    }

    /**
     * part selects the result: 0 gives the year, 1 the day of the year, 2 the month, and anything
     * else the day of the month. 146097, 36524 and 1461 are the day counts of 400, 100 and 4
     * Gregorian years.
     */
    int getDatePart(long ticks, int part) {
        // n = number of days since 1/1/0001
        checkTicks(ticks);
        // checkTicks runs first, so the day count is inside the calendar's range before it is
        // narrowed to int.
        int n = (int) (ticks / TICKS_PER_DAY);
        // y400 = number of whole 400-year periods since 1/1/0001
        int y400 = n / 146097;
        // n = day number within 400-year period
        n -= y400 * 146097;
        // y100 = number of whole 100-year periods within 400-year period
        int y100 = n / 36524;
        // Last 100-year period has an extra day, so decrement result if 4
        if (y100 == 4) y100 = 3;
        // n = day number within 100-year period
        n -= y100 * 36524;
        // y4 = number of whole 4-year periods within 100-year period
        int y4 = n / 1461;
        // n = day number within 4-year period
        n -= y4 * 1461;
        // y1 = number of whole years within 4-year period
        int y1 = n / 365;
        // Last year has an extra day, so decrement result if 4
        if (y1 == 4) y1 = 3;
        // Return appropriate year part
        if (part == 0) return y400 * 400 + y100 * 100 + y4 * 4 + y1 + 1;
        // n = day number within year
        n -= y1 * 365;
        if (part == 1) return n + 1;
        // The leap year test uses y1, y4 and y100, which are relative
        // to year 1, not year 0
        int[] days = y1 == 3 && (y4 != 24 || y100 == 3) ? GregorianCalendarHelper.daysToMonth366 : GregorianCalendarHelper.daysToMonth365;
        // n >> 6 is a conservative estimate for the month
        int m = n >> 6 ;
        while (n >= days[m]) m++;
        if (part == 2) return m;
        // Return 1-based day-of-month
        return n - days[m - 1] + 1;
    }


	/**
	 * Throws when ticks fall outside the calendar's supported minimum..maximum.
	 */
	void checkTicks(long ticks) {
        GregorianCalendarHelper.checkTicksRange(ticks, calendar.getMinSupportedDateTime(), calendar.getMaxSupportedDateTime());
    }
}
