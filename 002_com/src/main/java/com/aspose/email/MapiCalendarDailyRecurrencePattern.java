package com.aspose.email;

import com.aspose.email.internal.io.BinaryReader;

/**
 * Specifies a daily recurrence pattern for an appointment.
 */
public final class MapiCalendarDailyRecurrencePattern extends MapiCalendarRecurrencePattern
{
	/**
	 The spacing between appointments in minutes.
	 */
	private long periodMinutes;

	private int dayOfWeekMask;
	
	/**
	 Initializes a new instance of the MapiCalendarDailyRecurrencePattern class.
	 */
	public MapiCalendarDailyRecurrencePattern()
	{
		this.setFrequency(8202);
	}

	@Override
	int getRecurrenceTypeCode()
	{
		return (int)this.periodMinutes * 1440;
	}
	
	/**
	 Gets a value that specifies the interval between successive occurrences of the meeting.
	 @return The interval between successive occurrences of the meeting.
	 */
	@Override
	public long getPeriod()
	{
		return (this.periodMinutes & 0xFFFFFFFFL) / 1440;
	}
	@Override
	public void setPeriod(long value)
	{
		this.periodMinutes = (value & 0xFFFFFFFFL) * 1440;
	}

	public final int getDayOfWeek()
	{
		return dayOfWeekMask;
	}
	public final void setDayOfWeek(int value)
	{
		dayOfWeekMask = value;
	}
	
	@Override
	void readFrom(BinaryReader reader)
	{
		if (this.getPatternType() == 0)
		{
			return;
		}
		else if (this.getPatternType() == 1)
		{
			dayOfWeekMask = reader.readByte() & 0xFF;
			reader.skip(3);
		}
	}
	
	/**
	 Builds the recurrence rule with its frequency, count, interval and days.
	 @return The recurrence rule.
	 */
	@Override
	SetCookieHeader getTimeZoneDefinition()
	{
		String typeName = (this.getPatternType() == 1) ? SetCookieHeader.attrNameWeekly : SetCookieHeader.attrNameDaily;
		SetCookieHeader setCookie = new SetCookieHeader(typeName, (int)(this.getOccurrenceCount() & 0xFFFFFFFF));
		setCookie.setVersion((int)(this.getPeriod() & 0xFFFFFFFF));

		if (this.getPatternType() == 1)
		{
			if ((dayOfWeekMask & 0x00000001) > 0) {
				setCookie.getExtensions().add(LanguageTag.NONE);
			}
			if ((dayOfWeekMask & 0x00000002) > 0) {
				setCookie.getExtensions().add(LanguageTag.ZERO);
			}
			if ((dayOfWeekMask & 0x00000004) > 0) {
				setCookie.getExtensions().add(LanguageTag.DEFAULT);
			}
			if ((dayOfWeekMask & 0x00000008) > 0) {
				setCookie.getExtensions().add(LanguageTag.BLANK);
			}
			if ((dayOfWeekMask & 0x00000010) > 0) {
				setCookie.getExtensions().add(LanguageTag.VOID);
			}
			if ((dayOfWeekMask & 0x00000020) > 0) {
				setCookie.getExtensions().add(LanguageTag.UNKNOWN);
			}
			if ((dayOfWeekMask & 0x00000040) > 0) {
				setCookie.getExtensions().add(LanguageTag.NULL_VALUE);
			}
		}
		return setCookie;
	}
}
