/*
 * Base for calendar systems that map a DateTime to era, year, month and day and back. Subclasses
 * supply the eras, the date-part getters and toDateTimeWithMillis. The base keeps a read-only
 * flag, which setters consult through checkReadOnly, and a two-digit year limit. clone gets the
 * copy from the subclass's deepClone and then clears the read-only flag on it. The static helpers
 * turn a time of day into ticks of 100 nanoseconds for subclasses that build a DateTime.
 */
package com.belvovio.signature.internal.text.collation;

import com.belvovio.signature.internal.animation.exceptions.ArgumentOutOfRangeException2;
import com.belvovio.signature.internal.animation.exceptions.InvalidOperationException2;
import com.belvovio.signature.internal.compat.dotnet.runtime.ms.System.DateTime;
import com.belvovio.signature.internal.compat.dotnet.runtime.ms.System.DeepCloneable;

public abstract class Calendar2 implements DeepCloneable, Cloneable {

	public static int defaultEra = 0;
	private boolean readOnly;
	/**
	 * -1 means not yet set; subclass getters replace it with their own default on first read.
	 */
	int twoDigitYearMax = -1;

	protected Calendar2() {
	}

	public abstract int[] getEras();

	public DateTime getMaxSupportedDateTime() {
		return DateTime.maxValue.copy();
	}

	public DateTime getMinSupportedDateTime() {
		return DateTime.minValue.copy();
	}

	public int getTwoDigitYearMax() {
		return twoDigitYearMax;
	}

	public void setTwoDigitYearMax(int value) {
		checkReadOnly();
		twoDigitYearMax = value;
	}

	public abstract int getAlgorithmType();

	public abstract int getDayOfMonth(DateTime time);

	public abstract int getDayOfWeek(DateTime time);

	public abstract int getEra(DateTime time);

	public abstract int getMonth(DateTime time);

	public abstract int getYear(DateTime time);

	@Override
	public Object clone() {
		Calendar2 clone = (Calendar2) deepClone();
		clone.setReadOnly(false);
		return clone;
	}

	public DateTime toDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond) {
		// Era 0 is passed on; HijriCalendar.checkEra accepts it alongside 1.
		return toDateTimeWithMillis(year, month, day, hour, minute, second, millisecond, 0);
	}

	public abstract DateTime toDateTimeWithMillis(int year, int month, int day, int hour, int minute, int second, int millisecond, int era);

	void setReadOnly(boolean value) {
		readOnly = value;
	}

	static long timeToTicks(int hour, int minute, int second, int millisecond) {

		// Example: 1:02:03.004 gives 3723 s × 10,000,000 = 37,230,000,000 ticks, plus 4 × 10,000,
		// for 37,230,040,000. A bad hour, minute or second throws with no parameter name; only a
		// bad millisecond is named.
		if (hour >= 0 && hour < 24 && minute >= 0 && minute < 60 && second >= 0 && second < 60) {
			if (millisecond < 0 || millisecond >= 1000)
				throw new ArgumentOutOfRangeException2("millisecond");
			return hmsToTicks(hour, minute, second) + millisecond * 10000L;

		}

		throw new ArgumentOutOfRangeException2(null);
	}

	static long hmsToTicks(int hour, int minute, int second) {
		long totalSeconds = hour * 3600L + minute * 60L + second;
		// The bound is the largest second count whose product with 10,000,000 still fits in a
		// long.
		if (totalSeconds > 922337203685L || totalSeconds < -922337203685L)
			throw new ArgumentOutOfRangeException2("Overflow_TimeSpanTooLong");
		return totalSeconds * 10000000L;
	}

	void checkReadOnly() {
		if (readOnly)
			throw new InvalidOperationException2("InvalidOperation_ReadOnly");
	}
}
