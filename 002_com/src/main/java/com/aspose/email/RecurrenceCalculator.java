/*
 * Date arithmetic for recurrence rules: counting weekdays and weeks in a month or year, finding
 * the nth or nth-from-last weekday, and locating week-numbered dates. Week-based methods take
 * weekStartsOn, and daysSinceWeekStart turns a weekday into a 0–6 position from that start.
 * firstWeekStart and weeksInYear fix where week 1 begins and how many weeks a year has, and
 * dateOfNthWeekday builds on both.
 */
package com.aspose.email;

import com.aspose.email.internal.core.BinaryEncoder;
import com.aspose.email.internal.globalization.CultureCalendar;
import com.aspose.email.internal.globalization.InvariantCulture;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentException;

class RecurrenceCalculator {

    /**
     * Steps back seven days at a time while still in the same month. For example, day 15 counts
     * 15, 8 and 1, giving 3.
     */
    static int countWeeksInMonth(DateTime dateTime) {
        int count = 0;

        DateTime temp = dateTime.Clone();

        while (temp.getMonth() == dateTime.getMonth()) {
            count++;
            temp.addDays(-7.0D).CloneTo(temp);
        }

        return count;
    }

    /**
     * Walks one day at a time from the 1st until the first match, then a week at a time. It counts
     * how many times dayOfWeek falls in the month.
     */
    static int countDayOfWeekInMonth(DateTime dateTime, int dayOfWeek) {
        DateTime temp = new DateTime(dateTime.getYear(), dateTime.getMonth(), 1, 0, 0, 0);
        int count = 0;
        int weekInterval = 1;

        while (temp.getMonth() == dateTime.getMonth()) {
            if (temp.getDayOfWeek() == dayOfWeek) {
                count++;
                weekInterval = 7;
            }

            temp.addDays(weekInterval).CloneTo(temp);
        }

        return count;
    }

    static DateTime getNthDayOfMonth(DateTime dateTime, ByDay byDay) {
        ArgumentGuard.requireNonNull(byDay, StringDecoder.decode(new byte[]{}));

        Logger2.assertTrue(!byDay.isAllOccurrences());

        DateTime temp = new DateTime(dateTime.getYear(), dateTime.getMonth(), 1, dateTime.getHour(), dateTime.getMinute(), dateTime.getSecond());
        int n = byDay.getNthOccurrence();
        int daysInMonth = countDayOfWeekInMonth(dateTime.Clone(), byDay.getDayOfWeek());

        // A negative occurrence counts from the month's end. With five matching weekdays, -1
        // becomes 5. The input's time of day is kept.
        if (n < 0) {
            n = daysInMonth + n + 1;
        }

        return nthWeekdayFrom(temp.Clone(), new ByDay(n, byDay.getDayOfWeek()));
    }

    /**
     * Same as countWeeksInMonth, but bounded by the year.
     */
    static int countWeeksInYear(DateTime dateTime) {
        int count = 0;

        DateTime temp = dateTime.Clone();

        while (temp.getYear() == dateTime.getYear()) {
            count++;
            temp.addDays(-7.0D).CloneTo(temp);
        }

        return count;
    }

    static int countDayOfWeekInYear(DateTime dateTime, int dayOfWeek) {
        DateTime dateTime2 = new DateTime(dateTime.getYear(), 1, 1, 0, 0, 0);
        int count = 0;
        int weekInterval = 1;

        while (dateTime2.getYear() == dateTime.getYear()) {
            if (dateTime2.getDayOfWeek() == dayOfWeek) {
                count++;
                weekInterval = 7;
            }

            dateTime2.addDays(weekInterval).CloneTo(dateTime2);
        }

        return count;
    }

    static DateTime getNthDayOfYear(DateTime dateTime, ByDay byDay) {
        Logger2.assertTrue(!byDay.isAllOccurrences());

        DateTime temp = new DateTime(dateTime.getYear(), 1, 1, dateTime.getHour(), dateTime.getMinute(), dateTime.getSecond());
        int n = byDay.getNthOccurrence();
        int daysInYear = countDayOfWeekInYear(dateTime.Clone(), byDay.getDayOfWeek());

        if (n < 0) {
            n = daysInYear + n + 1;
        }

        return nthWeekdayFrom(temp.Clone(), new ByDay(n, byDay.getDayOfWeek()));
    }

    /**
     * Counts weekly steps back from dateTime to the start of its week-based year. That start is
     * next year's first week if dateTime has already reached it, otherwise this year's.
     */
    static int countOccurrencesUntilNextYear(DateTime dateTime, int dayOfWeek) {
        int count = 0;

        DateTime current = dateTime.Clone();
        DateTime start = firstWeekStart(dateTime.getYear() + 1, dayOfWeek).Clone();

        if (DateTime.op_GreaterThan(start, dateTime)) {
            firstWeekStart(dateTime.getYear(), dayOfWeek).CloneTo(start);
        }

        while (DateTime.op_GreaterThanOrEqual(current, start)) {
            count++;
            current.addDays(-7.0D).CloneTo(current);
        }

        return count;
    }

    static int weeksInYear(int year, int weekStartsOn) {
        CultureCalendar cultureFormat = InvariantCulture.getInvariantCulture().getCalendar();

        // A year has 53 weeks when Jan 1 is three days past the week start, or two days past it in
        // a leap year.
        if (daysSinceWeekStart(new DateTime(year, 1, 1, 1, 1, 1).getDayOfWeek(), weekStartsOn) == 3) {
            return 53;
        }

        if (cultureFormat.isLeapYear(year) && daysSinceWeekStart(new DateTime(year, 1, 1, 1, 1, 1).getDayOfWeek(), weekStartsOn) == 2) {
            return 53;
        }

        return 52;
    }

    static DateTime dateOfNthWeekday(int year, ByDay byDay, int weekStartsOn) {
        // Occurrence 0 is rejected. A negative occurrence counts back from the year's last week,
        // so -1 is the final week.
        if (byDay.getNthOccurrence() == 0) {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));
        }

        DateTime dateTime = firstWeekStart(year, weekStartsOn).Clone();
        int daysSinceWeekstart = daysSinceWeekStart(byDay.getDayOfWeek(), weekStartsOn);
        int weeksInYear = weeksInYear(year, weekStartsOn);
        int weeks = byDay.getNthOccurrence();

        if (weeks < 0) {
            weeks = weeksInYear + weeks + 1;
        }

        dateTime.addDays(daysSinceWeekstart).CloneTo(dateTime);
        return dateTime.addDays(7 * (weeks - 1));

    }

    static DateTime firstWeekStart(int year, int weekStartsOn) {
        DateTime dateTime = new DateTime(year, 1, 1, 0, 0, 0);
        int daysSince = daysSinceWeekStart(dateTime.getDayOfWeek(), weekStartsOn);

        // Week 1 is the week holding Jan 1 when Jan 1 is at most three days into it. Otherwise
        // week 1 starts the following week; for example, daysSince 5 moves forward 2 days.
        if (daysSince > 3) {
            return dateTime.addDays(7 - daysSince);
        }

        return dateTime.addDays(-daysSince);
    }

    /**
     * For example, occurrence -1 of 5 gives 5. Values of zero or above pass through unchanged.
     */
    static int normalizeOccurrence(int occurrence, int totalOccurrences) {
        if (occurrence < 0) {
            return totalOccurrences + occurrence + 1;
        }

        return occurrence;
    }

    /**
     * Moves forward to the first matching weekday on or after dateTime, then adds occurrence-1
     * weeks.
     */
    private static DateTime nthWeekdayFrom(DateTime dateTime, ByDay byDay) {
        DateTime temp = advanceToDayOfWeek(dateTime.Clone(), byDay.getDayOfWeek());
        int occurrence = byDay.getNthOccurrence() - 1;

        return temp.addDays(7 * occurrence);
    }

    private static DateTime advanceToDayOfWeek(DateTime date, int dayOfWeek) {
        int currentDay = BinaryEncoder.toInt32(Integer.valueOf(date.getDayOfWeek()));
        int targetDay = BinaryEncoder.toInt32(Integer.valueOf(dayOfWeek));
        // For example, current 5 and target 2 give 2 + 7 - 5 = 4 days forward. An equal weekday
        // gives 0.
        int daysToAdd = targetDay + (currentDay <= targetDay ? 0 : 7) - currentDay;

        return date.addDays(daysToAdd);
    }

    /**
     * Backs up to the week start and drops the time of day.
     */
    static DateTime startOfWeek(DateTime dateTime, int weekStartsOn) {
        DateTime value = new DateTime();

        dateTime.addDays(-daysSinceWeekStart(dateTime.getDayOfWeek(), weekStartsOn)).CloneTo(value);
        return new DateTime(value.getYear(), value.getMonth(), value.getDay(), 0, 0, 0);
    }

    /**
     * For example, dayOfWeek 1 with weekStartsOn 3 gives -2, which wraps to 5.
     */
    static int daysSinceWeekStart(int dayOfWeek, int weekStartsOn) {
        int days = dayOfWeek - weekStartsOn;

        if (days < 0) {
            return 7 + days;
        }

        return days;
    }
}
