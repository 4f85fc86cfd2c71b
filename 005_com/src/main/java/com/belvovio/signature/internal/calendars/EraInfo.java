package com.belvovio.signature.internal.calendars;

import com.belvovio.signature.internal.common.api.shared.ms.System.DateTime;

/**
 The EraInfo is used to track eras in the Era calendar.
 Each era is composed of its id, the start date in the Gregorian
 calendar, the year offset to the Gregorian calendar and the
 range of years allowed within the era.
 */

public final class EraInfo {
	public int eraId; 
	public long startTicks;
	/**
	 * Added to a year of this era to get the Gregorian year, and subtracted to go back.
	 */
	public int yearOffset;
	public int minYear;
	public int maxYear;

	/**
	 Constructor, sets all fields & members with passed in values.
	 */

	EraInfo(
		int eraId,
		int startYear, int startMonth, int startDay,
		int yearOffset, int minEraYear, int maxEraYear)
	{
		this.eraId = eraId;
		this.yearOffset = yearOffset;
		this.minYear = minEraYear;
		this.maxYear = maxEraYear;
		// Converted once to ticks. EraCalendar tests ticks >= startTicks, so the start day itself
		// belongs to this era.
		this.startTicks = new DateTime(startYear, startMonth, startDay).getTicks();
	}

}
