package com.aspose.tasks.private_.calendar;

import com.aspose.tasks.private_.culturedata.CalendarData;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;
import com.aspose.tasks.private_.errors2.InvalidOperationException2;

/**
 * Hebrew calendar limited to Hebrew years 5343 to 5999, which map to Gregorian 1583 to 2239
 * through the 3760-year offset used below. There is a single era, 1, and era 0 is also accepted.
 */
public class HebrewCalendar extends Cell {

    final static DateValue minDate = new DateValue(1583, 1, 1);
    /**
     * A tick is 100 ns, so 9999 ticks on top of 23:59:59.999 reach the last tick of that day.
     */
    final static DateValue maxDate = new DateValue((new DateValue(2239, 9, 29, 23, 59, 59, 999)).getTicks() + 9999L);

    /**
     * Two ints per Gregorian year from 1583 on: index 2*(y-1583) holds the start-day code read by
     * getYearInfo, and the next index holds the year type.
     */
    private static final int[] yearInfo = CalendarData.getHebrewYearInfo();

    /**
     * Indexed [yearType][month]; a 0 entry means that month does not exist in years of that type.
     */
    private static final int[][] monthLengths = CalendarData.getHebrewMonthLengths();

    @Override
    public int[] getEras() {
        return new int[] {1};
    }

    @Override
    public DateValue getMinSupportedDate() {
        return maxDate;
    }

    @Override
    public DateValue getMaxSupportedDate() {
        return minDate;
    }

    @Override
    public int getTwoDigitYearMax() {
        // -1 means not set yet; the first read stores the default 5790.
        if (twoDigitYearMax == -1) {
            twoDigitYearMax = 5790;
        }
        return twoDigitYearMax;
    }

    @Override
    public void setTwoDigitYearMax(int maxYear) {
        super.invalidateCache();
        // 99 is accepted without a range check; any other value must be a year from 5343 to 5999.
        if (maxYear != 99) {
            checkYear(maxYear, 1, "value");
        }
        twoDigitYearMax = maxYear;
    }

    @Override
    public int getDayOfMonth(DateValue date) {
        return getDatePart(date.getTicks(), 3);
    }

    @Override
    public int getDayOfWeek(DateValue date) {
        // 864000000000 ticks make one day. Tick 0 falls on day 0 and gives (0+1)%7 = 1.
        return ((int)((date.getTicks() / 864000000000L) + 1L)) % 7;
    }

    @Override
    public int getDayOfYear(DateValue date) {
        // The day of year counts from Hebrew 1/1 of the same Hebrew year, and the +1 makes that
        // first day 1.
        DateValue dt = toDateTime(getYear(date), 1, 1, 0, 0, 0, 0, 0);
        return (int)((date.getTicks() - dt.getTicks()) / 864000000000L) + 1;
    }

    public int getDaysInMonth(int year, int month, int era) {
        checkEra(era);
        int yearType = getYearType(year, era);
        // The month is checked against this year's month count before the table lookup, so the
        // index stays within 1 to 13.
        checkMonth(year, month, era);
        int days = monthLengths[yearType][month];
        if (days == 0) {
            throw new ArgumentOutOfRangeException2("month");
        }
        return days;
    }

    @Override
    public int getDaysInYear(int year, int era) {
        checkEra(era);
        int yearType = getYearType(year, era);
        // Types 1-3 give 353, 354 and 355 days; types 4-6 give 383, 384 and 385 days.
        if (yearType < 4) {
            return 352 + yearType;
        }
        return 382 + (yearType - 3);
    }

    @Override
    public int getEra(DateValue date) {
        return 1;
    }

    @Override
    public int getMonth(DateValue time) {
        return getDatePart(time.getTicks(), 2);
    }

    public int getMonthsInYear(int year, int era) {
        if (!this.isLeapYear(year, era)) {
            return 12;
        }
        return 13;
    }

    @Override
    public int getYear(DateValue date) {
        return getDatePart(date.getTicks(), 0);
    }

    public boolean isLeapYear(int year, int era) {
        checkYear(year, era, "year");
        // 7 of every 19 years are leap. Example: 5784*7+1 = 40489, and 40489 % 19 = 0, which is
        // below 7, so 5784 is a leap year with 13 months.
        return ((year * 7L) + 1L) % 19L < 7L;
    }

    public DateValue toDateTime(int year, int month, int day,
                                int hour, int minute, int second, int millisecond, int era) {
        // Order matters: the month count depends on the year, the day limit depends on the month,
        // and the tick check can only run on the finished date.
        checkYear(year, era, "year");
        checkMonth(year, month, era);
        checkDay(year, month, day, era);

        DateValue dt = toDateTimeInternal(year, month, day, hour, minute, second, millisecond);

        checkTicks(dt.getTicks());

        return dt;
    }

    @Override
    public int getMaxEra() {
        return 1;
    }

    public HebrewCalendar() {
    }

    @Override
    public Object clone() {
        HebrewCalendar cal = new HebrewCalendar();
        cal.setTwoDigitYearMax(getTwoDigitYearMax());
        return cal;
    }

    static void checkEra(int era) {
        if (era != 0 && era != 1) {
            throw new ArgumentOutOfRangeException2("era");
        }
    }

    static int getYearType(int year, int era) {
        checkYear(year, era, "year");
        // Example: Hebrew 5784 maps to Gregorian 2024, which is offset 441 in the table, so the
        // type is read from index 883.
        return yearInfo[2 * (year - 3760 - 1583) + 1];
    }

    private void checkDay(int year, int month, int day, int era) {
        int days = getDaysInMonth(year, month, era);
        if (day < 1 || day > days) {
            throw new ArgumentOutOfRangeException2("day");
        }
    }

    private void checkMonth(int year, int month, int era) {
        int months = getMonthsInYear(year, era);
        if (month < 1 || month > months) {
            throw new ArgumentOutOfRangeException2("month");
        }
    }

    private static void checkYear(int year, int era, String paramName) {
        checkEra(era);
        if (year < 5343 || year > 5999) {
            throw new ArgumentOutOfRangeException2(paramName);
        }
    }

    private static void checkTicks(long ticks) {
        if (ticks < minDate.getTicks()
                || ticks > maxDate.getTicks()) {
            throw new ArgumentOutOfRangeException2("time");
        }
    }

    /**
     * part 0 returns the year, 2 the month and 3 the day; any other part throws. The walk starts
     * from the Hebrew date of Gregorian 1 January and moves forward by whole days.
     */
    static int getDatePart(long ticks, int part) {
        checkTicks(ticks);
        DateValue dt = new DateValue(ticks);
        int y0 = dt.getYear();
        int m0 = dt.getMonth();
        int day0 = dt.getDay();
        int[] y1 = {0};
        int[] m1 = {0};
        int[] d1 = {0};

        // getYearInfo does not write its second argument, so y1 keeps this Hebrew year; m1 and d1
        // receive the month and day of 1 January.
        y1[0] = y0 + 3760;
        int type = getYearInfo(y0, y1, m1, d1);
        int year = y1[0];
        int month = m1[0];
        int dayNo = d1[0];
        long diff = CalendarData.getAbsoluteDate(y0, m0, day0);
        // For 1 January itself no counting is needed; otherwise diff becomes the number of days
        // since 1 January.
        if (m0 != 1 || day0 != 1) {
            diff -= CalendarData.getAbsoluteDate(y0, 1, 1);
            // If the date is still inside the starting Hebrew month, only the day moves.
            if ((diff + d1[0]) <= monthLengths[type][m1[0]]) {
                int day = dayNo + (int)diff;
                if (part == 0) {
                    return year;
                } else if (part == 2) {
                    return month;
                } else if (part == 3) {
                    return day;
                } else {
                    throw new InvalidOperationException2("InvalidOperation_DateTimeParsing");
                }
            }
            month++;
            dayNo = 1;
            // This removes the rest of the starting month; diff is then counted from the first day
            // of the next month.
            diff -= (monthLengths[type][m1[0]] - d1[0]);
            if (diff > 1) {
                while (diff > monthLengths[type][month]) {
                    diff -= monthLengths[type][month++];
                    // past the last month: continue in the next Hebrew year
                    if (month > 13 || monthLengths[type][month] == 0) {
                        year++;
                        type = yearInfo[2 * (y0 + 1 - 1583) + 1];
                        month = 1;
                    }
                }
                dayNo += (int)(diff - 1);
            }
        }
        if (part == 0) {
            return year;
        } else if (part == 2) {
            return month;
        } else if (part == 3) {
            return dayNo;
        } else {
            throw new InvalidOperationException2("InvalidOperation_DateTimeParsing");
        }
    }

    /**
     * Returns the position of (month1, day1) minus that of (month2, day2) within one year type.
     * Example with 30-day months: (1,10) against (2,5) gives -(20+5) = -25.
     */
    private static int getDaysBetween(int type, int month1, int day1, int month2, int day2) {
        if (month1 == month2) {
            return day1 - day2;
        } else {
            boolean isReversed = month1 > month2;
            if (isReversed) {
                int tempMonth = month1;
                int tempDay = day1;
                month1 = month2;
                day1 = day2;
                month2 = tempMonth;
                day2 = tempDay;
            }

            int days = monthLengths[type][month1] - day1;
            for (int monthIndex = month1 + 1;
                    monthIndex < month2;
                    monthIndex++) {
                days += monthLengths[type][monthIndex];
            }

            days += day2;
            return (!isReversed ? -days : days);
        }
    }

    // Returns the year type of a Gregorian year and stores the Hebrew month and day of its 1 January.
    static int getYearInfo(int year, int[] month1, int[] day1, int[] startDay) {
        // The table covers offsets 0 to 656, that is, Gregorian 1583 to 2239.
        int y = year - 1583;
        if (y < 0 || y > 656) {
            throw new ArgumentOutOfRangeException2("gregorianYear");
        }
        int p = y * 2;
        startDay[0] = yearInfo[p];
        int type = yearInfo[p + 1];
        // Codes 0 and 30-33 place 1 January in month 3 or 5 with a remapped day; for example, 31
        // becomes month 5, day 2. Any other code is itself the day within month 4.
        switch (startDay[0]) {
            case 30:
                day1[0] = 3;
                break;

            case 31:
                day1[0] = 5;
                startDay[0] = 2;
                break;

            case 32:
                day1[0] = 5;
                startDay[0] = 3;
                break;

            case 33:
                day1[0] = 3;
                startDay[0] = 29;
                break;

            case 0:
                day1[0] = 5;
                startDay[0] = 1;
                break;

            default:
                day1[0] = 4;
                break;
        }
        return type;
    }

    private static DateValue toDateTimeInternal(int year, int month, int day,
                                                int hour, int minute, int second, int millisecond) {
        // This is the Gregorian year whose 1 January falls inside the requested Hebrew year.
        int y = year - 3760;
        int[] day1 = {0};
        int[] day2 = {0};
        int[] hebrewYear = {0};
        int type = getYearInfo(y, hebrewYear, day1, day2);
        // The requested date is itself Gregorian 1 January, so no day offset is needed.
        if (month == day1[0] && day == day2[0]) {
            return new DateValue(y, 1, 1, hour, minute, second, millisecond);
        }
        // This is the signed number of days from 1 January to the requested date, applied to the 1
        // January ticks together with the time of day.
        int day3 = getDaysBetween(type, month, day, day1[0], day2[0]) + 0;
        DateValue dt = new DateValue(y, 1, 1);
        dt = new DateValue(dt.getTicks() + (day3 * 864000000000L) + timeToTicks(hour, minute, second, millisecond));
        return dt;
    }
}
