/*
 * An era-based calendar that forwards every date computation to an EraCalendar built from
 * CalendarTables.getJapaneseEraInfo(), passing itself as owner. Only the supported range and the
 * two-digit year limit are handled here. The earliest supported date is a fixed static value, and
 * the latest is a fresh copy of DateTime.maxValue.
 */
package com.belvovio.signature.internal.text.collation;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.compat.dotnet.runtime.text.calendars.CalendarTables;
import com.belvovio.signature.internal.calendars.EraCalendar;
import com.belvovio.signature.internal.compat.dotnet.runtime.ms.System.DateTime;

public class JapaneseCalendar extends Calendar2 {
    static final DateTime minDate = new DateTime(1868, 9, 8);

    EraCalendar impl = new EraCalendar(this, CalendarTables.getJapaneseEraInfo());

  

    @Override
    public int[] getEras() {
        return impl.getEraIds();
    }

    @Override
    public DateTime getMaxSupportedDateTime() {
        return DateTime.maxValue.copy();
    }

    @Override
    public DateTime getMinSupportedDateTime() {
        // Returns the shared static instance, not a copy.
        return minDate;
    }

    @Override
    public int getTwoDigitYearMax() {
        if (twoDigitYearMax == -1) {
            // The default of 99 is set on first read while the field still holds -1.
            twoDigitYearMax = 99;
        }

        return this.twoDigitYearMax;
    }

    @Override
    public void setTwoDigitYearMax(int value) {
        // The read-only check comes first; then the value must lie between 99 and the highest year
        // the era table allows.
        super.checkReadOnly();
        if (value < 99 || value > impl.getMaxYear())
            throw new ArgumentOutOfRangeException2("year");
        twoDigitYearMax = value;
    }

    @Override
    public int getDayOfMonth(DateTime time) {
        return impl.getDay(time);
    }

    @Override
    public int getDayOfWeek(DateTime time) {
        return impl.getDayOfWeek(time);
    }

    @Override
    public int getEra(DateTime time) {
        return impl.getEra(time);
    }

    @Override
    public int getMonth(DateTime time) {
        return impl.getMonth(time);
    }

    @Override
    public int getYear(DateTime time) {
        return impl.getYear(time);
    }

    @Override
    public DateTime toDateTimeWithMillis(int year, int month, int day, int hour, int minute, int second, int millisecond, int era) {
        return impl.toDateTime(year, month, day, hour, minute, second, millisecond, era);
    }

    @Override
    public int getAlgorithmType() {
        return 4;
    }

    @Override
    public Object deepClone() {
        JapaneseCalendar clone = new JapaneseCalendar();
        // The copied value goes through the setter, so it meets the same range check. The new
        // instance is writable, so only the range check can throw.
        clone.setTwoDigitYearMax(getTwoDigitYearMax());
        return clone;
    }
}
