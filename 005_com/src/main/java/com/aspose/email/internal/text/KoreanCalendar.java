/*
 * Korean calendar that hands every date query, and the era list, to a CalendarTable built from the
 * Korean table data and given this instance. Its own logic is only the year default, the year
 * range check and cloning.
 */
package com.aspose.email.internal.text;

import com.aspose.email.array.DateTime;
import com.aspose.email.exceptions.ArgumentOutOfRangeException2;
import com.aspose.email.internal.culturedata.CalendarTable;
import com.aspose.email.internal.culturedata.CalendarTableData;

public class KoreanCalendar extends Calendar2 
{

	@Override
	public int[] getEras() 
	{
		return calendarTable.getEras();
	}
	/**
	 * Static field, so it is shared across all instances.
	 */
	public static int defaultType = 1;	
	CalendarTable calendarTable;

	public KoreanCalendar()
	{
		calendarTable = new CalendarTable(this,  CalendarTableData.forKorean());
	}

	@Override
	public DateTime getMaxDate()
	{
		// The full DateTime range is accepted at both ends.
		return DateTime.MAX_VALUE.getValue();
	}

	@Override
	public DateTime getMinDate()
	{
		return DateTime.MIN_VALUE.getValue();
	}

	@Override
	public int getYear()
	{
		if (year == -1)
		{
			// A year of -1 is replaced by 4362 on first read.
			year = 0x110a;
		}
		return year;
	}

	@Override
	public void setYear(int value)
	{
		invalidateCache();
		// Accepted years run from 99 up to the table's maximum year.
		if ((value < 0x63) || (value > calendarTable.getMaxYear()))
		{
			throw new ArgumentOutOfRangeException2("year");
		}

		this.year = value;
	}

	@Override
	public int getDayOfYearFromDate(DateTime time)
	{
		return calendarTable.getDayOfYearFromDate(time);
	}

	@Override
	public int getDayOfWeekFromDate(DateTime time)
	{
		return calendarTable.getDayOfWeekFromDate(time);
	}

	@Override
	public int getEraFromDate(DateTime time)
	{
		return calendarTable.getEraFromDate(time);
	}

	@Override
	public int getMonthFromDate(DateTime time)
	{
		return calendarTable.getMonthFromDate(time);
	}

	@Override
	public int getYearFromDate(DateTime time)
	{
		return calendarTable.getYearFromDate(time);
	}

	@Override
	public Object deepClone()
	{
		// Only the year is carried over; the copy builds its own table.
		KoreanCalendar korean = new KoreanCalendar();
		korean.setYear(getYear());
		return korean;
	}
}
