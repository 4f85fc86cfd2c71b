package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentException;

/**
 Represents recurrences at a regular interval, by month of year.
 */
public class MonthlyRecurrencePattern extends RecurrencePattern {

    private int startPosition = -1;
    private int startDay;
    private int startOffset;

    /**
     Initializes a new instance of the MonthlyRecurrencePattern class.
     */
    public MonthlyRecurrencePattern() {
        this.startDay = -1;
        this.startOffset = 0;
    }

    /**
     Initializes a new instance of the MonthlyRecurrencePattern class.
     @param interval The recurrence interval (e.g. every second month).
     @param startOffset The day of month.
     */
    public MonthlyRecurrencePattern(int startOffset, int interval) {
        this();
        if (interval < 0) {
            throw new ArgumentException(zbnx.a(new byte[]{}));
        }

        this.startOffset = startOffset;
        this.interval = interval;
    }

    /**
     Initializes a new instance of the MonthlyRecurrencePattern class.
     @param startPosition The position of the day in the month, counting from the first day of the month.
     @param startDay The day of week.
     @param interval The recurrence interval (e.g. every second month).
     */
    public MonthlyRecurrencePattern(int startPosition, int startDay, int interval) {
        this();
        if (interval < 0) {
            throw new ArgumentException(zbnx.a(new byte[]{}));
        }

        this.startPosition = startPosition;
        this.startDay = startDay;
        this.interval = interval;
    }

    /**
     The day of week.
     @return Returns the day of week.
     */
    final int getStartDayValue() {
        return startDay;
    }

    /**
     The day of week.
     @return Returns the day of week.
     */
    public final int getStartDay() {
        return startDay;
    }

    /**
     The day of week.
     @param value The day of week.
     */
    public final void setStartDay(int value) {
        startDay = value;
    }

    /**
     Getting/Setting day of the month.
     Must be between 1 to 31.
     @return Returns day of the month.
     */
    public final int getStartOffset() {
        return startOffset;
    }

    /**
     Getting/Setting day of the month.
     Must be between 1 to 31.
     @param value Day of the month.
     */
    public final void setStartOffset(int value) {
        if (value > 31 || value < 1) {
            throw new ArgumentException(zbnx.a(new byte[]{}));
        }
        startOffset = value;
    }

    /**
     The position of the day in the month, counting from the first day of the month.
     @return Returns the position of the day in the month, counting from the first day of the month.
     */
    public final int getStartPosition() {
        return startPosition;
    }

    /**
     The position of the day in the month, counting from the first day of the month.
     @param value The position of the day in the month, counting from the first day of the month.
     */
    public final void setStartPosition(int value) {
        startPosition = value;
    }
}
