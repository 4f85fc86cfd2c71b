/*
 * Holds one user's availability: their calendar appointments, weekly working hours and the
 * time-zone data needed to place those hours on a real date. Code in the same package fills the
 * user, the two transition rules and the bias through package-private setters before a caller asks
 * for a day's range. getWorkingHours(Date) converts the date and calls getWorkingRange, which
 * looks up that weekday's hours, shifts them by the bias and by the standard or daylight bias in
 * force, then converts the result to local time.
 */
package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.InvalidOperationException;

/** <summary>
 * Represents an availability of user.
 * </summary> */
public final class ExchangeUserAvailability {
    /**
     * Set only through the package-private setter below, so public callers can read it but not
     * change it.
     */
    private String user;

    /** <summary>
     * Get user <c>String</c>.
     * </summary> */
    public final String getUser() {
        return user;
    }

    final void setUser(String value) {
        user = value;
    }

    /**
     * Final and created eagerly, so the getter never returns null; callers add to this same
     * instance.
     */
    private final ExchangeCalendarEventCollection calendarAppointments = new ExchangeCalendarEventCollection();

    /** <summary>
     * Gets the user's calendar appointments.
     * </summary> */
    public final ExchangeCalendarEventCollection getCalendarAppointments() {
        return calendarAppointments;
    }

    /**
     * The weekday search in getWorkingRange reads this collection.
     */
    private final ExchangeUserWorkingHoursCollection workingHours = new ExchangeUserWorkingHoursCollection();

    /** <summary>
     * Gets start and end times for the working week.
     * </summary> */
    public final ExchangeUserWorkingHoursCollection getWorkingHours() {
        return workingHours;
    }

    /** <summary>
     * Get user working hours for specified date.
     * </summary> */
    public final DateRange getWorkingHours(java.util.Date date) {
        // Only the date part and weekday of the argument are used; its own time of day is replaced
        // by the working-hours times.
        return getWorkingRange(DateTime.fromJava(date));
    }

    // 
    // Get user working range on specific day.
    // 
    DateRange getWorkingRange(DateTime day) {
        // Linear search that stops at the first entry for the matching weekday, so if two entries
        // share a weekday the later one is ignored.
        ExchangeUserWorkingHours workingDay = null;
        for (int i = 0; i < workingHours.size(); i++) {
            if (workingHours.get_Item(i).getDayOfWeek() == day.getDayOfWeek()) {
                workingDay = workingHours.get_Item(i);
                break;
            }

        }

        // No working time for current day. 
        if (workingDay == null) {
            // A day with no working hours gives an empty DateRange instead of null, so callers
            // must check the range rather than the return value.
            return new DateRange();
        }

        DateRange retDate = new DateRange();
        // Start and end reuse the requested day's year, month and day with the working span's
        // hours, minutes and seconds.
        retDate.setStartDateTime(new DateTime(day.getYear(), day.getMonth(), day.getDay(), workingDay.getStartTimeSpan().getHours(), workingDay.getStartTimeSpan().getMinutes(), workingDay.getStartTimeSpan().getSeconds(), 1L));
        retDate.setEndDateTime(new DateTime(day.getYear(), day.getMonth(), day.getDay(), workingDay.getEndTimeSpan().getHours(), workingDay.getEndTimeSpan().getMinutes(), workingDay.getEndTimeSpan().getSeconds(), 1L));
        // Time-zone adjustment runs only when both transition rules are set; if either is missing,
        // the times go straight to the local-time conversion below.
        if (daylightTime != null && standardTime != null) {
            // The fixed bias is applied to both ends first, before the seasonal bias is chosen.
            retDate.setStartDateTime(retDate.getStartDateTime().addMinutes(bias).Clone());
            retDate.setEndDateTime(retDate.getEndDateTime().addMinutes(bias).Clone());
            // Detect daylight saving on specific day. 
            try {
                // Both transition points are computed for the requested day's year. If either rule
                // cannot produce a date, the catch below keeps only the fixed bias shift.
                DateTime standard = standardTime.toDateTime(day.getYear()).Clone();
                DateTime daylight = daylightTime.toDateTime(day.getYear()).Clone();

                // Define daylight saving for start time. 
                if (DateTime.op_GreaterThan(retDate.getStartDateTime(), standard)) {
                    // Example with the switch to daylight early in the year and back to standard
                    // late in the year (daylight < standard): a start after the standard switch
                    // fails this test and gets the standard bias. If daylight comes after
                    // standard, a start past both gets the daylight bias.
                    if (DateTime.op_GreaterThan(daylight, standard) && DateTime.op_GreaterThan(retDate.getStartDateTime(), daylight)) {
                        retDate.setStartDateTime(retDate.getStartDateTime().addMinutes(daylightTime.getBias()).Clone());
                    } else {
                        retDate.setStartDateTime(retDate.getStartDateTime().addMinutes(standardTime.getBias()).Clone());
                    }

                } else {
                    // Same example: a start before the daylight switch is still in standard time;
                    // a start between the two switches falls to the else branch and gets the
                    // daylight bias.
                    if (DateTime.op_LessThan(daylight, standard) && DateTime.op_LessThan(retDate.getStartDateTime(), daylight)) {
                        retDate.setStartDateTime(retDate.getStartDateTime().addMinutes(standardTime.getBias()).Clone());
                    } else {
                        retDate.setStartDateTime(retDate.getStartDateTime().addMinutes(daylightTime.getBias()).Clone());
                    }

                }

                // Define daylight saving for end time. 
                if (DateTime.op_GreaterThan(retDate.getEndDateTime(), standard)) {
                    // The end time is classified separately, so a range that crosses a transition
                    // can get a different bias at each end.
                    if (DateTime.op_GreaterThan(daylight, standard) && DateTime.op_GreaterThan(retDate.getEndDateTime(), daylight)) {
                        retDate.setEndDateTime(retDate.getEndDateTime().addMinutes(daylightTime.getBias()).Clone());
                    } else {
                        retDate.setEndDateTime(retDate.getEndDateTime().addMinutes(standardTime.getBias()).Clone());
                    }

                } else {
                    // Mirrors the start-time rule: standard bias only when daylight comes first in
                    // the year and the end falls before it.
                    if (DateTime.op_LessThan(daylight, standard) && DateTime.op_LessThan(retDate.getEndDateTime(), daylight)) {
                        retDate.setEndDateTime(retDate.getEndDateTime().addMinutes(standardTime.getBias()).Clone());
                    } else {
                        retDate.setEndDateTime(retDate.getEndDateTime().addMinutes(daylightTime.getBias()).Clone());
                    }

                }
            } catch (InvalidOperationException ex) {
                // do nothing. 
            }

        }

        // Convert time to local. 
        retDate.setStartDateTime(retDate.getStartDateTime().toLocalTime().Clone());
        // Both ends are converted, so a caller compares local times whatever zone the working
        // hours came from.
        retDate.setEndDateTime(retDate.getEndDateTime().toLocalTime().Clone());
        return retDate;
    }

    // 
    // Timezone for standard time. 
    // 
    private TimeZoneTransitionRule standardTime;

    /**
     * Must be set together with setDaylightTime, since the seasonal adjustment is skipped if
     * either rule is null.
     */
    final void setStandardTime(TimeZoneTransitionRule value) {
        standardTime = value;
    }

    // 
    // Timezone for daylight time. 
    // 
    private TimeZoneTransitionRule daylightTime;

    /**
     * Must be set together with setStandardTime for the seasonal adjustment to run.
     */
    final void setDaylightTime(TimeZoneTransitionRule value) {
        daylightTime = value;
    }

    // 
    // Time bias. 
    // 
    private int bias;

    /**
     * Added in minutes to both ends, but only when both transition rules are present.
     */
    final void setBias(int value) {
        bias = value;
    }
}
