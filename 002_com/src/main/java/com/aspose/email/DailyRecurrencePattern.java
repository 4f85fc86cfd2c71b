package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.exceptions.ArgumentException;

import java.util.Date;

/**
 * Represents the pattern of a DailyRecurrence.
 */
public class DailyRecurrencePattern extends RecurrencePattern {
    private int interval = 1;

    /**
     * Creates a Daily Recurrence pattern with the specified end date.
     */
    public DailyRecurrencePattern(Date endDate) {
        this(DateTime.fromJava(endDate));
    }

    DailyRecurrencePattern(DateTime endDate) {
        super(endDate.Clone());
    }

    /**
     * Creates a Daily Recurrence pattern with the specified occurrences.
     */
    public DailyRecurrencePattern(int occurs) {
        super(occurs);
    }

    /**
     * Creates a Daily Recurrence pattern with the specified end date and interval.
     */
    public DailyRecurrencePattern(Date endDate, int interval) {
        this(DateTime.fromJava(endDate), interval);
    }

    DailyRecurrencePattern(DateTime endDate, int interval) {
        super(endDate.Clone(), interval);

        if (interval < 0) {
            throw new ArgumentException(StringDecoder.decode(new byte[] {}));
        }
    }

    /**
     * Creates a Daily Recurrence pattern with the specified occurrences and interval.
     */
    public DailyRecurrencePattern(int occurs, int interval) {
        super(occurs, interval);
        if (interval < 0) {
            throw new ArgumentException(StringDecoder.decode(new byte[] {}));
        }
    }

    DailyRecurrencePattern() {
    }
}
