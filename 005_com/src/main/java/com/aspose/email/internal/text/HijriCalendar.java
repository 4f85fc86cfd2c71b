/*
 * Turns DateTime ticks into Hijri year, month and day numbers by arithmetic. Ticks become a day
 * count shifted by the adjustment, a year is estimated from 30-year cycles, and that estimate is
 * corrected by one. Every date query goes through getDatePart, which first checks the ticks
 * against minDate and maxDate.
 */
package com.aspose.email.internal.text;

import com.aspose.email.array.DateTime;
import com.aspose.email.exceptions.ArgumentOutOfRangeException2;
import com.aspose.email.exceptions.InvalidOperationException2;

public class HijriCalendar extends Calendar2 
{

	@Override
	public int[] getEras() 
	{
		return new int[] { 1 };
	}

	private static final DateTime maxDate = DateTime.MAX_VALUE.getValue();
	private static final DateTime minDate = new DateTime(0x26e, 7, 0x12);
	/**
	 * Cumulative days before each month, with months alternating 30 and 29 days; e.g. index 2 is
	 * 59, and the last entry, 355, is the leap-year length.
	 */
	private static final int[] daysBeforeMonth = new int[] { 0, 30, 0x3b, 0x59, 0x76, 0x94, 0xb1, 0xcf, 0xec, 0x10a, 0x127, 0x145, 0x163 };
	private int adjustment = 0;

	public int getAdjustment()
	{
		return adjustment;
	}

	public void setAdjustment (int adjustment)
	{
		// Only shifts of -2 to 2 days are accepted; getDatePart adds this value to the day count.
		if ((adjustment < -2) || (adjustment > 2))
		{
			throw new ArgumentOutOfRangeException2("HijriAdjustment");
		}
		invalidateCache();

		this.adjustment = adjustment;
	}

	@Override
	public DateTime getMaxDate()
	{
		return maxDate;
	}

	@Override
	public DateTime getMinDate()
	{
		return minDate;
	}

	@Override
	public int getYear()
	{
		if (year == -1)
		{
			year = 0x5ab;
		}
		return year;
	}

	@Override
	public void setYear(int value)
	{
		invalidateCache();
		if ((value < 0x63) || (value > 0x25c2))
		{
			throw new ArgumentOutOfRangeException2("value");
		}

		this.year = value;
	}

	@Override
	public int getDayOfYearFromDate(DateTime time)
	{
		return getDatePart(time.getTicks(), 1);
	}

	@Override
	public int getDayOfWeekFromDate(DateTime time)
	{
		return (((int)((time.getTicks() / 0xc92a69c000L) + 1L)) % 7);
	}

	public int getDaysInYear(int year, int era)
	{
		validateYear(year, era);
		if (!isLeapYear(year, 0))
		{
			return 0x162;
		}
		return 0x163;
	}

	@Override
	public int getEraFromDate(DateTime date)
	{
		validateTicks(date.getTicks());
		return 1;
	}

	@Override
	public int getMonthFromDate(DateTime time)
	{
		return getDatePart(time.getTicks(), 2);
	}

	@Override
	public int getYearFromDate(DateTime time)
	{
		return getDatePart(time.getTicks(), 0);
	}

	public boolean isLeapYear(int year, int era)
	{
		validateYear(year, era);
		// Because 11 and 30 share no factor, (11y + 14) mod 30 takes every value once in each 30
		// years, so 11 years per cycle are leap years; e.g. year 2 gives 6 (leap) and year 1 gives
		// 25 (not leap).
		return ((((year * 11) + 14) % 30) < 11);
	}

	@Override
	public Object deepClone()
	{
		HijriCalendar hijri = new HijriCalendar();
		hijri.setAdjustment(getAdjustment());
		hijri.setYear(getYear());
		return hijri;
	}

	private static void checkEra(int era)
	{
		if ((era != 0) && (era != 1))
		{
			throw new ArgumentOutOfRangeException2("era");
		}
	}

	private static void validateTicks(long ticks)
	{
		if ((ticks < minDate.getTicks()) || (ticks > maxDate.getTicks()))
		{
			throw new ArgumentOutOfRangeException2("time");
		}
	}

	private static void validateYear(int year, int era)
	{
		checkEra(era);
		if ((year < 1) || (year > 0x25c2))
		{
			throw new ArgumentOutOfRangeException2("year");
		}
	}

	private long getDaysBeforeYear(int year)
	{
		// num counts the years in whole 30-year cycles before this year, and each cycle adds 10631
		// days (19 x 354 + 11 x 355); the remaining years are then added one by one. Year 3 gives
		// 227013 + 355 + 354 = 227722.
		int num = (((year - 1) / 30) * 30);
		long num2 = 227013L + ((num * 10631L) / 30L);
		for (int i = (year - num) - 1; i > 0; i--)
		{
			num2 += 0x162 + (isLeapYear(i, 0) ? 1 : 0);
		}
		return num2;
	}

	private int getDatePart(long ticks, int part)
	{
		validateTicks(ticks);
		long day = (ticks / 0xc92a69c000L) + 1L;
		day += getAdjustment();
		long num2 = day - 227013L;
		int year = ((int)((30L * num2) / 10631L)) + 1;
		long daysBeforeYear = getDaysBeforeYear(year);
		long daysInYear = getDaysInYear(year, 0);
		if (day < daysBeforeYear)
		{
			daysBeforeYear -= daysInYear;
			year--;
		}
		else if (day == daysBeforeYear)
		{
			// A day equal to daysBeforeYear would be day-of-year 0, so it is the last day of the
			// previous year.
			year--;
			daysInYear = getDaysInYear(year, 0);
			daysBeforeYear -= daysInYear;
		}
		else if (day > (daysBeforeYear + daysInYear))
		{
			daysBeforeYear += daysInYear;
			year++;
		}
		if (part == 0)
		{
			return year;
		}
		int dayOfYear = 1;
		daysInYear = day - daysBeforeYear;
		if (part == 1)
		{
			return (int)daysInYear;
		}
		// Month m is the first whose cumulative entry reaches the day-of-year, less one; day 31
		// stops at 3 (31 <= 59), giving month 2 and day 31 - 30 = 1.
		for (; dayOfYear <= 12; dayOfYear++)
		{
			if (daysInYear <= daysBeforeMonth[dayOfYear - 1])
			{
				break;
			}
		}
		dayOfYear--;
		if (part == 2)
		{
			return dayOfYear;
		}
		int num6 = ((int)daysInYear) - daysBeforeMonth[dayOfYear - 1];
		// Part codes are 0 year, 1 day of year, 2 month and 3 day of month; any other code throws.
		if (part != 3)
		{
			throw new InvalidOperationException2("InvalidOperation_DateTimeParsing");
		}
		return num6;
	}
}
