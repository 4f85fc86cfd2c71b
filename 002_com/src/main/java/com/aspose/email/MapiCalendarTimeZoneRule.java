package com.aspose.email;

import com.aspose.email.internal.io.BinaryReader;
import com.aspose.email.internal.io.MessageStreamWriter;
import com.aspose.email.internal.utils.StringHelper;
import com.aspose.email.internal.utils.MathUtil;
import com.aspose.email.system.DateTime;

import java.util.Date;

/**
 	Specifies when a daylight saving or standard time transition starts for a time zone.
*/
public final class MapiCalendarTimeZoneRule
{
	/**
	 Gets and sets the calendar year.
	*/
	private int year;
	public final int getYear()
	{
		return year;
	}
	public final void setYear(int value)
	{
		year = value;
	}

	/**
	 Gets and sets the calendar month.
	*/
	private int privateMonth = 0;
	public final int getMonth()
	{
		return privateMonth;
	}
	public final void setMonth(int value)
	{
		privateMonth = value;
	}

	/**
	 Gets and sets the day of the week of the change.
	*/
	private int privateDayOfWeek;
	public final int getDayOfWeek()
	{
		return privateDayOfWeek;
	}
	public final void setDayOfWeek(int value)
	{
		privateDayOfWeek = value;
	}

	/**
	 Gets and sets the occurrence of the specified day in the month.
	 5 to indicate the last specified day in the month.
	*/
	private int privatePosition;
	public final int getPosition()
	{
		return privatePosition;
	}
	public final void setPosition(int value)
	{
		privatePosition = value;
	}

	/**
	 Gets and sets the hour at which the transition occurs.
	*/
	private int privateHour = 0;
	public final int getHour()
	{
		return privateHour;
	}
	public final void setHour(int value)
	{
		privateHour = value;
	}

	/**
	 Gets and sets the minute at which the transition occurs.
	*/
	private int privateMinute = 0;
	public final int getMinute()
	{
		return privateMinute;
	}
	public final void setMinute(int value)
	{
		privateMinute = value;
	}

	/**
	 Gets and sets the second at which the transition occurs.
	*/
	private int privateSeconds = 0;
	public final int getSeconds()
	{
		return privateSeconds;
	}
	public final void setSeconds(int value)
	{
		privateSeconds = value;
	}

	/**
	 Gets and sets the millisecond at which the transition occurs.
	*/
	private int privateMilliseconds = 0;
	public final int getMilliseconds()
	{
		return privateMilliseconds;
	}
	public final void setMilliseconds(int value)
	{
		privateMilliseconds = value;
	}

	/**
	  Gets the transition date.
	*/
	public final Date getDate()
	{
		return com.aspose.email.system.DateTime.toJava(getRuleDateTime());
	}

	DateTime getRuleDateTime()
	{
		return toDateTimeForYear(this.getYear() & 0xFFFF);
	}

	/**
	  Initializes a new instance of the {@link MapiCalendarTimeZoneRule } class.
	*/
	public MapiCalendarTimeZoneRule()
	{
		this.setPosition((int)0);
		this.setDayOfWeek((int)0);
	}

	static MapiCalendarTimeZoneRule read(BinaryReader reader)
	{
		if (reader == null)
		{
			throw new com.aspose.email.system.exceptions.ArgumentNullException(StringDecoder.decode(new byte[]{}));
		}

		if (reader.getBaseStream().getLength() - reader.getBaseStream().getPosition() < 16L)
		{
			throw new com.aspose.email.system.exceptions.ArgumentException(StringDecoder.decode(new byte[]{}), StringDecoder.decode(new byte[]{}));
		}

		MapiCalendarTimeZoneRule rule = new MapiCalendarTimeZoneRule();
		rule.setYear(reader.readShort());
		rule.setMonth(reader.readShort());
		rule.setDayOfWeek(reader.readShort() & 0xFFFF);
		rule.setPosition(reader.readShort() & 0xFFFF);
		rule.setHour(reader.readShort());
		rule.setMinute(reader.readShort());
		rule.setSeconds(reader.readShort());
		rule.setMilliseconds(reader.readShort());
		return rule;
	}

	final byte[] toBytes()
	{
		com.aspose.email.system.io.MemoryStream tempStream = new com.aspose.email.system.io.MemoryStream();
		try
		{
			MessageStreamWriter writer = new MessageStreamWriter(tempStream);
			writer.writeShort(this.getYear());
			writer.writeShort(this.getMonth());
			writer.writeShort((this.getDayOfWeek() & 0xFFFF));
			writer.writeShort((this.getPosition() & 0xFFFF));
			writer.writeShort(this.getHour());
			writer.writeShort(this.getMinute());
			writer.writeShort(this.getSeconds());
			writer.writeShort(this.getMilliseconds());
			writer.flush();
			return tempStream.toArray();
		}
		finally
		{
			if (tempStream != null) tempStream.dispose();
		}
	}

	boolean isEmpty()
	{
		return this.getMonth() == 0 && this.getHour() == 0 && this.getMinute() == 0
				&& this.getSeconds() == 0 && this.getMilliseconds() == 0
				&& this.getPosition() == 0 && this.getDayOfWeek() == 0;
	}

	final RecurrenceRuleValue toDescriptor()
	{
		String day;
		switch (this.getDayOfWeek())
		{
			case 1:
				day = "";
				break;
			case 2:
				day = "";
				break;
			case 3:
				day = "";
				break;
			case 4:
				day = "";
				break;
			case 5:
				day = "";
				break;
			case 6:
				day = "";
				break;
			default:
				day = "";
				break;
		}

		String value = StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { this.getPosition(), day, this.getMonth() });
		return new RecurrenceRuleValue(new SetCookieHeader(value));
	}

	final DateTime toDateTimeForYear(int value)
	{
		DateTime rule = new DateTime(value < 1601 ? 1601 : value, (this.getMonth() & 0xFFFF) == 0 ? 1 : this.getMonth() & 0xFFFF, 1, this.getHour(), this.getMinute(), this.getSeconds(), this.getMilliseconds());
		int num = this.getDayOfWeek() - (int)rule.getDayOfWeek();
		if (num < 0)
		{
			num += 7;
		}
		num += 7 * (this.getPosition() - 1);
		int days = com.aspose.email.system.DateTime.daysInMonth(rule.getYear(), rule.getMonth());
		// step back one week when the computed day falls past the end of the month
		rule = rule.addDays(num - (int)MathUtil.ceiling((1.0f + num - days)/days)*7);
		return rule;
	}
}
