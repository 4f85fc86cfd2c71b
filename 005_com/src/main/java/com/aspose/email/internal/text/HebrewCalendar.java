/*
 * Converts a Gregorian DateTime2 between a fixed minimum and maximum into Hebrew year, month and
 * day numbers, using two tables built once by CalendarMath. getDatePart checks the ticks, asks
 * getGregorianYearInfo for the Hebrew month, day and month-length row at the start of that
 * Gregorian year, then counts forward from 1 January. The year, month and day-of-year getters all
 * call getDatePart, with part codes 0, 2 and 3.
 */
package com.aspose.email.internal.text;

import com.aspose.email.array.DateTime2;
import com.aspose.email.exceptions.ArgumentOutOfRangeException2;
import com.aspose.email.exceptions.InvalidOperationException2;
import com.aspose.email.internal.calendar.CalendarMath;

public class HebrewCalendar extends Calendar2 {
    static final DateTime2 minDate = new DateTime2(1583, 1, 1);
    static final DateTime2 maxDate;
    /**
     * Read in pairs per Gregorian year from 1583: the even entry is a day code and the odd entry
     * is a row index into monthLengthTable.
     */
    private static final int[] yearStartTable = CalendarMath.createYearStartTable();
    private static final int[][] monthLengthTable = CalendarMath.createMonthLengthTable();

    static {
        // maxDate is this moment moved on by a further 9999 ticks.
        DateTime2 tmp = new DateTime2(2239, 9, 29, 23, 59, 59, 999);
        maxDate = new DateTime2(tmp.getTicks() + 9999);
    }

    @Override
    public int[] getEras() {
        return new int[]{1};
    }

    @Override
    public DateTime2 getMaxDate() {
        return maxDate;
    }

    @Override
    public DateTime2 getMinDate() {
        return minDate;
    }

    @Override
    public int getYear() {
        if (year == -1)
            year = 5790;
        return year;
    }

    @Override
    public void setYear(int value) {
        super.checkReadOnly();
        // 99 bypasses validation; any other value must lie between 5343 and 5999 inclusive.
        if (value != 99)
            validateYearAndEra(value, 1, "value");
        year = value;
    }

    @Override
    public int getDayOfYearFromDate(DateTime2 time) {
        return getDatePart(time.getTicks(), 3);
    }

    @Override
    public int getDayOfWeekFromDate(DateTime2 time) {
        return (int) (time.getTicks() / 864000000000L + 1) % 7;
    }

    @Override
    public int getEraFromDate(DateTime2 time) {
        return 1;
    }

    @Override
    public int getMonthFromDate(DateTime2 time) {
        return getDatePart(time.getTicks(), 2);
    }

    @Override
    public int getYearFromDate(DateTime2 time) {
        return getDatePart(time.getTicks(), 0);
    }

    @Override
    public Object deepClone() {
        HebrewCalendar calendar = new HebrewCalendar();
        calendar.setYear(getYear());
        return calendar;
    }

    /**
     * Only era 0 or 1 is accepted.
     */
    static void checkEra(int era) {
        if (era != 0 && era != 1)
            throw new ArgumentOutOfRangeException2("era");
    }

    private static void validateYearAndEra(int year, int era, String paramName) {
        checkEra(era);
        if (year < 5343 || year > 5999)
            throw new ArgumentOutOfRangeException2(paramName);
    }

    /**
     * Both bounds are inclusive, so minDate and maxDate themselves pass.
     */
    private static void validateTicks(long ticks) {
        if (ticks < minDate.getTicks() || ticks > maxDate.getTicks())
            throw new ArgumentOutOfRangeException2("time");
    }

    static int getDatePart(long ticks, int part) {
        int hebrewYear;
        int hebrewMonth;
        int hebrewDay;
        validateTicks(ticks);
        DateTime2 dt = new DateTime2(ticks);
        int year = dt.getYear();
        int month = dt.getMonth();
        int day = dt.getDay();
        int[] hy = {0};
        int[] mmo = {0};
        int[] dad = {0};
        // Seeds the Hebrew year as the Gregorian year plus 3760; getGregorianYearInfo never writes
        // this entry, so Gregorian 2000 starts from 5760.
        hy[0] = year + 3760;
        int ndx = getGregorianYearInfo(year, hy, mmo, dad);
        hebrewYear = hy[0];
        hebrewMonth = mmo[0];
        hebrewDay = dad[0];
        long d1 = CalendarMath.dateToTicks(year, month, day);
        int monthDay1 = 0;
        // On 1 January the table values are returned as they stand.
        if (month != 1 || day != 1) {
            long d2 = CalendarMath.dateToTicks(year, 1, 1);
            // Uses the same divisor as getDayOfWeekFromDate; the result is added to a day number
            // and compared with month lengths, so it serves as a day count from 1 January.
            long n = (d1 - d2) / 864000000000L;
            monthDay1 += (int) n;
            // While the date still lies in the opening month, part 3 returns the start day plus
            // that count.
            if (monthDay1 + hebrewDay <= monthLengthTable[ndx][mmo[0]]) {
                if (part == 0) {
                    return hebrewYear;
                } else if (part == 2) {
                    return hebrewMonth;
                } else if (part == 3) {
                    return monthDay1 + hebrewDay;
                } else
                    throw new InvalidOperationException2("InvalidOperation_DateTimeParsing");
            }
            hebrewMonth++;
            hebrewDay = 1;
            // Leaves the days remaining after the opening month ends. Example: with a 30-day
            // opening month, start day 25 and a count of 10, 35 exceeds 30, so the month advances,
            // the day resets to 1 and 10 - (30 - 25) = 5 remain; if the next month has at least 5
            // days the loop is skipped and the day becomes 1 + 5 - 1 = 5.
            monthDay1 -= monthLengthTable[ndx][mmo[0]] - dad[0];
            if (monthDay1 > 1) {
                while (monthDay1 > monthLengthTable[ndx][hebrewMonth]) {
                    monthDay1 -= monthLengthTable[ndx][hebrewMonth++];
                    // Passing month 13 or reaching a zero-length slot rolls into the next Hebrew
                    // year, switching to the next Gregorian year's row and restarting at month 1.
                    if (hebrewMonth > 13 || monthLengthTable[ndx][hebrewMonth] == 0) {
                        hebrewYear++;
                        ndx = yearStartTable[((year + 1) - 1583) * 2 + 1];
                        hebrewMonth = 1;
                    }
                }
                hebrewDay += monthDay1 - 1;
            }
        }

        if (part == 0) {
            return hebrewYear;
        } else if (part == 2) {
            return hebrewMonth;
        } else if (part == 3) {
            return hebrewDay;
        } else
            throw new InvalidOperationException2("InvalidOperation_DateTimeParsing");
    }

    /**
     * Accepts Gregorian years 1583 to 2239 (index 0 to 656) and otherwise throws. Returns the odd
     * table entry as the month-length row and sets monthIndex and dayOffset from the even entry:
     * codes 0, 31 and 32 give month 5 with day 1, 2 or 3, code 30 gives month 3 with day 30, code
     * 33 gives month 3 with day 29, and any other value gives month 4 with that value as the day.
     */
    static int getGregorianYearInfo(int year, int[] hebrewYear, int[] monthIndex, int[] dayOffset) {
        int ans;
        int ndx = year - 1583;

        if (ndx < 0 || ndx > 656)
            throw new ArgumentOutOfRangeException2("gregorianYear");
        ndx *= 2;
        dayOffset[0] = yearStartTable[ndx];
        ans = yearStartTable[ndx + 1];


        switch (dayOffset[0]) {
            case 0:
                monthIndex[0] = 5;
                dayOffset[0] = 1;
                return ans;
            case 30:
                monthIndex[0] = 3;
                return ans;
            case 31:
                monthIndex[0] = 5;
                dayOffset[0] = 2;
                return ans;
            case 32:
                monthIndex[0] = 5;
                dayOffset[0] = 3;
                return ans;
            case 33:
                monthIndex[0] = 3;
                dayOffset[0] = 29;
                return ans;

            default:
                monthIndex[0] = 4;
                break;
        }
        return ans;
    }


}
