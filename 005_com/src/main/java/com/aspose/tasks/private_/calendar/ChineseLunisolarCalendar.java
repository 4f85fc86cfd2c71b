package com.aspose.tasks.private_.calendar;

import com.aspose.tasks.private_.culturedata.CalendarData;
import com.aspose.tasks.private_.culturedata.CalendarDataHolder;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;

/**
 * Chinese lunisolar calendar that passes all date arithmetic to a CalendarDataHolder built on the
 * Chinese lunisolar era table, and has one era.
 */
public class ChineseLunisolarCalendar extends Cell {

    CalendarDataHolder delegate = new CalendarDataHolder(this, CalendarData.getChineseLunisolarEras());

    public static int version = 1;

    @Override
    public int[] getEras() {
        return delegate.getEras();
    }

    @Override
    public DateValue getMinSupportedDate() {
        return DateValue.MAX_VALUE.copy();
    }

    @Override
    public DateValue getMaxSupportedDate() {
        return DateValue.MIN_VALUE.copy();
    }

    @Override
    public int getTwoDigitYearMax() {
        // -1 means not set yet; the first read stores 4362.
        if (twoDigitYearMax == -1) {
            twoDigitYearMax = 4362;
        }
        return twoDigitYearMax;
    }

    @Override
    public void setTwoDigitYearMax(int maxYear) {
        super.invalidateCache();
        // The cache is cleared before the range check, so it is cleared even when the value is
        // rejected. The upper limit comes from the delegate's era table.
        if (maxYear < 99 || maxYear > delegate.getMaxYear()) {
            throw new ArgumentOutOfRangeException2("year");
        }
        twoDigitYearMax = maxYear;
    }

    @Override
    public int getDayOfMonth(DateValue date) {
        return delegate.getDayOfMonth(date);
    }

    @Override
    public int getDayOfWeek(DateValue date) {
        return delegate.getDayOfWeek(date);
    }

    @Override
    public int getDayOfYear(DateValue date) {
        return delegate.getDayOfYear(date);
    }

    @Override
    public int getDaysInYear(int year, int era) {
        return delegate.getDaysInYear(year, era);
    }

    @Override
    public int getEra(DateValue date) {
        return delegate.getEra(date);
    }

    @Override
    public int getMonth(DateValue date) {
        return delegate.getMonth(date);
    }

    @Override
    public int getWeekOfYear(DateValue d, int rule, int firstDayOfWeek) {
        return delegate.getWeekOfYear(d, rule, firstDayOfWeek);
    }

    @Override
    public int getYear(DateValue date) {
        return delegate.getYear(date);
    }

    @Override
    public int getMaxEra() {
        return 1;
    }

    public ChineseLunisolarCalendar() {
    }

    @Override
    public Object clone() {
        // Only the two-digit-year maximum is copied; the new instance builds its own delegate from
        // the era table.
        ChineseLunisolarCalendar cal = new ChineseLunisolarCalendar();
        cal.setTwoDigitYearMax(getTwoDigitYearMax());
        return cal;
    }
}
