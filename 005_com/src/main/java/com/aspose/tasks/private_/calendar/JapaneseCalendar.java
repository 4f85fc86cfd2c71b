package com.aspose.tasks.private_.calendar;

import com.aspose.tasks.private_.culturedata.CalendarData;
import com.aspose.tasks.private_.culturedata.CalendarDataHolder;
import com.aspose.tasks.private_.decimal.DateValue;
import com.aspose.tasks.private_.errors2.ArgumentOutOfRangeException2;

/**
 * Japanese calendar that passes all date arithmetic to a CalendarDataHolder built on the Japanese
 * era table; it holds only the two-digit-year setting and the range dates.
 */
public class JapaneseCalendar extends Cell {

    CalendarDataHolder delegate = new CalendarDataHolder(this, CalendarData.getJapaneseEras());

    final static DateValue minDate = new DateValue(1868, 9, 8);

    public JapaneseCalendar() {
    }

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
        return minDate;
    }

    @Override
    public int getTwoDigitYearMax() {
        // -1 means not set yet; the first read stores 99.
        if (twoDigitYearMax == -1) {
            twoDigitYearMax = 99;
        }
        return twoDigitYearMax;
    }

    @Override
    public void setTwoDigitYearMax(int maxYear) {
        super.invalidateCache();
        // The upper limit comes from the era table held by the delegate.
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
        return 4;
    }

    @Override
    public Object clone() {
        // Only the two-digit-year maximum is copied; the new instance builds its own delegate from
        // the era table in its field initializer.
        JapaneseCalendar cal = new JapaneseCalendar();
        cal.setTwoDigitYearMax(getTwoDigitYearMax());
        return cal;
    }
}
