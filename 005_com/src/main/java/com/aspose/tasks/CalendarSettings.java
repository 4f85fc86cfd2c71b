/*
 * Holds one set of working-time values: start, finish and break amounts, start and finish dates,
 * day offset, hours per day and days per week. fromResource fills a new instance from a resource's
 * properties.
 */
package com.aspose.tasks;

import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.decimal.DecimalNumber;

public class CalendarSettings {
    private DecimalNumber startTime = new DecimalNumber();
    private DecimalNumber finishTime = new DecimalNumber();
    /**
     * Both counts start at 1 until set.
     */
    private int hoursPerDay = 1;
    private int dayOffset;
    private DateValue startDate = new DateValue();
    private DateValue finishDate = new DateValue();
    private DecimalNumber breakTime = new DecimalNumber();
    private int daysPerWeek = 1;

    public int getHoursPerDay() {
        return hoursPerDay;
    }

    public void setHoursPerDay(int hoursPerDay) {
        this.hoursPerDay = hoursPerDay;
    }

    public int getDayOffset() {
        return dayOffset;
    }

    public void setDayOffset(int dayOffset) {
        this.dayOffset = dayOffset;
    }

    public int getDaysPerWeek() {
        return daysPerWeek;
    }

    public void setDaysPerWeek(int daysPerWeek) {
        this.daysPerWeek = daysPerWeek;
    }

    DecimalNumber getStartTime() {
        return startTime;
    }

    /**
     * Calls copyTo on the argument with the stored start time as target, so the argument is the
     * source despite the name; the finish and break time methods work the same way.
     */
    void copyStartTimeTo(DecimalNumber amount) {
        amount.copyTo(startTime);
    }

    DecimalNumber getFinishTime() {
        return finishTime;
    }

    void copyFinishTimeTo(DecimalNumber amount) {
        amount.copyTo(finishTime);
    }

    /**
     * Calls cloneTo on the given date with the stored start date as target; copyFinishDateTo does
     * the same for the finish date.
     */
    void copyStartDateTo(DateValue date) {
        date.cloneTo(startDate);
    }

    void copyFinishDateTo(DateValue date) {
        date.cloneTo(finishDate);
    }

    DecimalNumber getBreakTime() {
        return breakTime;
    }

    void copyBreakTimeTo(DecimalNumber amount) {
        amount.copyTo(breakTime);
    }

    /**
     * Maps StartAmountKey to break time, IncrementKey to start time, EndAmountKey to finish time,
     * ScaleKey to days per week and PrecisionKey to hours per day; the start date is a fixed
     * constant and the finish date is the unset value.
     */
    static CalendarSettings fromResource(Resource resource) {
        CalendarSettings settings = new CalendarSettings();
        settings.copyBreakTimeTo(resource.get(PropertyKeys.StartAmountKey).copy());
        settings.setDaysPerWeek(resource.get(PropertyKeys.ScaleKey).intValue());
        settings.copyFinishTimeTo(resource.get(PropertyKeys.EndAmountKey).copy());
        settings.setHoursPerDay(resource.get(PropertyKeys.PrecisionKey).intValue());
        settings.copyStartTimeTo(resource.get(PropertyKeys.IncrementKey).copy());
        settings.copyStartDateTo(new DateValue(1984, 1, 1));
        settings.copyFinishDateTo(DateValue.UNSET.duplicate());
        return settings;
    }
}
