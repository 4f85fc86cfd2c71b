package com.aspose.email;

import com.aspose.email.internal.io.BinaryReader;
import com.aspose.email.system.DateTime;

/**
 	Represents weekly recurrence pattern, every several weeks on a day that is coming every several weeks.
*/
public final class MapiCalendarWeeklyRecurrencePattern extends MapiCalendarRecurrencePattern
{
	/**
	 Initializes a new instance of the {@link MapiCalendarWeeklyRecurrencePattern } class.
	*/
	public MapiCalendarWeeklyRecurrencePattern()
	{
		this.setFrequency(8203);
	}

	/**
	 Gets the period expressed in minutes.
	*/
	@Override int getRecurrenceTypeCode()
	{
		return 10080 * (int)this.getPeriod();
	}

	private long lblPeriod;
	/**
	Gets or sets how often the pattern occurs (in weeks).
	*/
	@Override public long getPeriod()
	{
		return lblPeriod;
	}
	@Override public void setPeriod(long value)
	{
		lblPeriod = value;
	}

	private int privateDayOfWeek;
	/**
	Specifies the day of the week on which the recurrence occurs.
	*/
	public final int getDayOfWeek()
	{
		return privateDayOfWeek;
	}
	public final void setDayOfWeek(int value)
	{
		privateDayOfWeek = value;
	}

	/**
	 Reads pattern specific properties from reader.
	*/
	@Override void readFrom(BinaryReader reader)
	{
		ArgumentGuard.notNull(reader, StringDecoder.decode(new byte[]{}));

		if (this.getPatternType() == 0)
		{
			return;
		}
		if (this.getPatternType() == 1)
		{
			privateDayOfWeek = reader.readByte() & 0xFF;
			reader.readBytes(3);
		}
	}

	/**
	 Create vCalendar recurrence descriptor based on this pattern.
	*/
	@Override SetCookieHeader getTimeZoneDefinition()
	{
		SetCookieHeader descriptor = new SetCookieHeader(SetCookieHeader.WEEKLY, (int) (long) this.getOccurrenceCount());
		descriptor.setPath(RecurrenceRule.getDayName(this.getWeekStartDay()));
		descriptor.setVersion((int) (long) this.lblPeriod);

		if (this.getEndType() == 8225 && DateTime.op_Inequality(this.getEndDateInternal(), DateTime.MinValue))
		{
			descriptor.setExpires(new RecurrenceDate(this.getEndDateInternal().Clone()));
		}

		if ((this.privateDayOfWeek & 0x01) > 0)
		{
			descriptor.getExtensions().add(LanguageTag.NONE);
		}
		if ((this.privateDayOfWeek & 0x02) > 0)
		{
			descriptor.getExtensions().add(LanguageTag.ZERO);
		}
		if ((this.privateDayOfWeek & 0x04) > 0)
		{
			descriptor.getExtensions().add(LanguageTag.DEFAULT);
		}
		if ((this.privateDayOfWeek & 0x08) > 0)
		{
			descriptor.getExtensions().add(LanguageTag.BLANK);
		}
		if ((this.privateDayOfWeek & 0x10) > 0)
		{
			descriptor.getExtensions().add(LanguageTag.VOID);
		}
		if ((this.privateDayOfWeek & 0x20) > 0)
		{
			descriptor.getExtensions().add(LanguageTag.UNKNOWN);
		}
		if ((this.privateDayOfWeek & 0x40) > 0)
		{
			descriptor.getExtensions().add(LanguageTag.NULL_VALUE);
		}
		return descriptor;
	}
}
