package de.pelvodor.schema.algorithmcatalog;

import java.util.Calendar;

/**
 * Months as written in the catalogs; getCalendarValue gives the zero-based value that
 * {@link Calendar#set(int, int, int)} expects.
 */
public enum Month {

    JANUARY(Calendar.JANUARY),
    FEBRUARY(Calendar.FEBRUARY),
    MARCH(Calendar.MARCH),
    APRIL(Calendar.APRIL),
    MAY(Calendar.MAY),
    JUNE(Calendar.JUNE),
    JULY(Calendar.JULY),
    AUGUST(Calendar.AUGUST),
    SEPTEMBER(Calendar.SEPTEMBER),
    OCTOBER(Calendar.OCTOBER),
    NOVEMBER(Calendar.NOVEMBER),
    DECEMBER(Calendar.DECEMBER);

    private final int calendarValue;

    Month(int calendarValue) {
        this.calendarValue = calendarValue;
    }

    public int getCalendarValue() {
        return calendarValue;
    }
}
