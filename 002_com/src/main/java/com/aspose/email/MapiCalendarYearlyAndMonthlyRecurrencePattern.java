package com.aspose.email;

import com.aspose.email.internal.io.BinaryReader;
import com.aspose.email.internal.utils.StringHelper;

/**
 	Represents a monthly or yearly recurrence pattern.
*/
public class MapiCalendarYearlyAndMonthlyRecurrencePattern extends MapiCalendarRecurrencePattern
{
	/**
	 Initializes a new instance of the {@link MapiCalendarYearlyAndMonthlyRecurrencePattern } class.
	*/
	public MapiCalendarYearlyAndMonthlyRecurrencePattern()
	{
		this.setFrequency(8204);
	}

	/**
	 Gets the period expressed in minutes.
	*/
	@Override int getRecurrenceTypeCode()
	{
		return 43200 * (int)this.lblPeriod;
	}

	/**
	 Gets the recurrence frequency.
	*/
	@Override public int getFrequency()
	{
		if ((this.lblPeriod & 0xFFFFFFFFL) % 12 == 0)
		{
			return 8205;
		}
		else
		{
			return 8204;
		}
	}

	private long lblPeriod;
	/**
	 Gets or sets recurrence period in months.
	*/
	@Override public long getPeriod()
	{
		return lblPeriod;
	}
	@Override public void setPeriod(long value)
	{
		lblPeriod = value;
	}


	private long lblDay;
	public final long getDay()
	{
		return lblDay;
	}
	public final void setDay(long value)
	{
		lblDay = value;
	}

	private int privateDayOfWeek;
	/**
	 Gets and sets the day of the week on which the recurrence occurs.
	*/
	public final int getDayOfWeek()
	{
		return privateDayOfWeek;
	}
	public final void setDayOfWeek(int value)
	{
		privateDayOfWeek = value;
	}

	private int privatePosition;
	/**
	 Gets and sets the occurrence of the specified day in the month.
	 5 to indicate the last specified day in the month.
	*/
	public final int getPosition()
	{
		return privatePosition;
	}
	public final void setPosition(int value)
	{
		privatePosition = value;
	}

	/**
	 Gets and sets the month in which the recurrence occurs.
	*/
	private int privateMonth;
	final int getMonth()
	{
		return privateMonth;
	}
	final void setMonth(int value)
	{
		privateMonth = value;
	}

	/**
	 Reads pattern specific properties from reader.
	*/
	@Override void readFrom(BinaryReader reader)
	{
		switch (this.getPatternType())
		{
			case 2:
			case 4:
			case 10:
			case 12:
				lblDay = reader.readUInt32();
				break;
			case 3:
			case 11:
				privateDayOfWeek = reader.readByte() & 0xFF;
				reader.readBytes(3);
				this.setPosition((int)reader.readUInt32());
				break;
			default:
				throw new AsposeException(StringHelper.concat(new String[]{}));
		}
	}

	/**
	 Create vCalendar recurrence descriptor based on this pattern.
	*/
	@Override SetCookieHeader getTimeZoneDefinition()
	{
		SetCookieHeader descriptor = new SetCookieHeader((this.lblPeriod & 0xFFFFFFFFL) % 12 == 0 ? SetCookieHeader.YEARLY : SetCookieHeader.MONTHLY, (int)this.getOccurrenceCount());
		descriptor.setPath(RecurrenceRule.getDayName(this.getWeekStartDay()));
		descriptor.setVersion((int) ((this.lblPeriod & 0xFFFFFFFFL) % 12 == 0 ? (this.lblPeriod & 0xFFFFFFFFL) / 12 : this.lblPeriod));

		if ((this.lblDay & 0xFFFFFFFFL) != 0)
		{
			descriptor.getBccList().add((int)this.lblDay);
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
		if(this.getMonth() != 0)
		{
			descriptor.getReplyToList().add(getMonth());
		}
		switch (this.getPosition())
		{
			case 1:
				descriptor.getHeaderList().add(1);
				break;
			case 2:
				descriptor.getHeaderList().add(2);
				break;
			case 3:
				descriptor.getHeaderList().add(3);
				break;
			case 4:
				descriptor.getHeaderList().add(4);
				break;
			case 5:
				descriptor.getHeaderList().add(-1);
				break;
			default:
				break;
		}

		return descriptor;
	}
}
