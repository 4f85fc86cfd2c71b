/*
 * An era-based calendar that hands every date computation to an EraCalendar built from
 * CalendarTables.getTaiwanEraInfo(). Only the supported range and the two-digit year limit are
 * handled here. The supported range is the whole DateTime range, returned as fresh copies.
 */
package com.belvovio.signature.internal.text.collation;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.compat.dotnet.runtime.text.calendars.CalendarTables;
import com.belvovio.signature.internal.calendars.EraCalendar;
import com.belvovio.signature.internal.compat.dotnet.runtime.ms.System.DateTime;

public class TaiwanCalendar2 extends Calendar2 {

	EraCalendar impl = new EraCalendar(this, CalendarTables.getTaiwanEraInfo());

	public static int currentEra = 1;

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
		return DateTime.minValue.copy();
	}

	@Override
	public int getTwoDigitYearMax() {
		if (twoDigitYearMax == -1) {
			// 99 is set on first read while the field still holds -1.
			twoDigitYearMax = 99;
		}

		return this.twoDigitYearMax;
	}

	@Override
	public void setTwoDigitYearMax(int value) {
		super.checkReadOnly();

		// Valid values run from 99 up to the largest year the era table supports; read-only is
		// checked before the range.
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
		return 1;
	}

	@Override
	public Object deepClone() {
		TaiwanCalendar2 clone = new TaiwanCalendar2();
		// Goes through the setter, so the range check applies to the copied value; the fresh
		// instance is not read-only.
		clone.setTwoDigitYearMax(getTwoDigitYearMax());
		return clone;
	}
}
