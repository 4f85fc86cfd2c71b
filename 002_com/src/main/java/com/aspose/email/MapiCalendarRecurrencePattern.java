package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.IGenericList;
import com.aspose.email.system.collections.generic.List;

import java.util.Date;

/** 
 Represents a recurrence pattern.

*/
public abstract class MapiCalendarRecurrencePattern {
	/** 
	 Start date includes time.<br/>
	 <br/>
	 This field contains the date that this recurrence pattern becomes effective.

	*/
	private DateTime startDate = new DateTime();

	/** 
	 End date includes time.<br/>
	 <br/>
	 This field contains the date after which this recurrence pattern no longer has any occurrences.

	*/
	private DateTime endDate = new DateTime();

	private int frequency;

	private int patternType;

	private int calendarType;

	private int endType;

	/** 
	 The number of occurrences.

	*/
	private long occurrenceCount;

	/** 
	 The first day of the week.

	*/
	private int weekStartDay;

	private final IGenericList<MapiCalendarExceptionInfo> exceptions = new List<MapiCalendarExceptionInfo>();

	private final IGenericList<DateTime> deletedInstances = new List<DateTime>();

	private final IGenericList<DateTime> modifiedInstances = new List<DateTime>();

	private boolean slidingFlag;

	/** 
	 Represents the time zone information.

	*/
	private MapiCalendarTimeZone timeZone;

	void setTimeZone(MapiCalendarTimeZone timeZone) {
		this.timeZone = timeZone;
	}

	final Date toDate(DateTime time) {
		DateTime adjusted = time.Clone();
		if (timeZone != null) {
			adjusted = timeZone.toUtc(adjusted);
		}

		return JavaDateConverter.toJavaDate(adjusted);
	}

	abstract int getRecurrenceTypeCode();

	/** 
	 Gets or sets the start date includes time of pattern.

	*/
	public final Date getStartDate() {
		return toDate(getStartDateInternal());
	}

	DateTime getStartDateInternal() {
		return startDate;
	}

	public final void setStartDate(Date value) {
		setStartDateInternal(JavaDateConverter.fromJavaDate(value));
	}

	void setStartDateInternal(DateTime time) {
		time.CloneTo(startDate);
	}

	/** 
	 Gets or sets the end date includes time of pattern.

	*/
	public final Date getEndDate() {
		return toDate(getEndDateInternal());
	}

	DateTime getEndDateInternal() {
		return endDate;
	}

	public final void setEndDate(Date value) {
		setEndDateInternal(JavaDateConverter.fromJavaDate(value));
	}

	void setEndDateInternal(DateTime time) {
		time.CloneTo(endDate);
	}

	/** 
	 Gets or set the period.

	*/
	public abstract long getPeriod();

	public abstract void setPeriod(long value);

	/** 
	 Gets the frequency type.

	*/
	public int getFrequency() {
		return frequency;
	}

	protected final void setFrequency(int value) {
		frequency = value;
	}

	/** 
	 Gets or sets the first day of the week.

	*/
	public final int getWeekStartDay() {
		return weekStartDay;
	}

	public final void setWeekStartDay(int value) {
		weekStartDay = value;
	}

	/** 
	 Gets or sets the number of occurrences.

	*/
	public final long getOccurrenceCount() {
		return occurrenceCount;
	}

	public final void setOccurrenceCount(long value) {
		occurrenceCount = value;
	}

	/** 
	 Gets or sets the pattern type.

	*/
	public final int getPatternType() {
		return patternType;
	}

	public final void setPatternType(int value) {
		patternType = value;
	}

	/** 
	 Gets or sets the calendar type.

	*/
	public final int getCalendarType() {
		return calendarType;
	}

	public final void setCalendarType(int value) {
		calendarType = value;
	}

	/** 
	 Gets or sets the recurrence end type.

	*/
	public final int getEndType() {
		return endType;
	}

	public final void setEndType(int value) {
		endType = value;
	}

	/** 
	 Gets or sets the sliding flag.

	*/
	public final boolean getSlidingFlag() {
		return slidingFlag;
	}

	public final void setSlidingFlag(boolean value) {
		slidingFlag = value;
	}

	/** 
	 Contains recurrence exceptions. Each exception is replacement of or modification to an instance of the recurrence 
	 pattern.

	*/
	public final IGenericList<MapiCalendarExceptionInfo> getExceptions() {
		return exceptions;
	}

	/** 
	 Gets deleted instances start date.

	*/
	public IGenericList<Date> getDeletedInstanceDates() {
		return new DateTimeListWrapper(deletedInstances);
	}

	IGenericList<DateTime> getDeletedInstanceDatesInternal() {
		return deletedInstances;
	}

	/** 
	 Gets modified instances start dates.

	*/
	public IGenericList<Date> getModifiedInstanceDates() {
		return new DateTimeListWrapper(modifiedInstances);
	}

	IGenericList<DateTime> getModifiedInstanceDatesInternal() {
		return modifiedInstances;
	}

	abstract void readFrom(com.aspose.email.internal.io.BinaryReader reader);

	abstract SetCookieHeader getTimeZoneDefinition();
}
