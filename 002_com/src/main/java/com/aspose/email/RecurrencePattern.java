package com.aspose.email;

import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.system.DateTime;

import java.util.Date;

/** 
 Represents an abstract base class for recurrence pattern definition classes.
*/
public abstract class RecurrencePattern
{
	int weekStart;

	int interval;

	int occurs;

	DateTime endTime = new DateTime();

	/** 
	 Initializes a new instance of the RecurrencePattern class.
	*/
	protected RecurrencePattern()
	{
		occurs = 0;
		DateTime.MinValue.CloneTo(endTime);
		interval = -1;
		weekStart = 1;
	}

	/** 
	 Initializes a new instance of the RecurrencePattern class.
	 @param endDate The pattern's end date.
	*/
	protected RecurrencePattern(java.util.Date endDate)
	{
		this(DateTime.fromJava(endDate));
	}

	RecurrencePattern(DateTime endDate)
	{
		this();
		endDate.CloneTo(endTime);
	}

	/** 
	 Initializes a new instance of the RecurrencePattern class.
	 @param occurs The number of times to repeat the pattern.
	*/
	protected RecurrencePattern(int occurs)
	{
		this();
		this.occurs = occurs;
	}

	/** 
	 Initializes a new instance of the RecurrencePattern class.
	 @param endDate The pattern's end date.
	 @param interval The repeat interval.
	*/
	protected RecurrencePattern(java.util.Date endDate, int interval)
	{
		this(DateTime.fromJava(endDate), interval);
	}

	RecurrencePattern(DateTime endDate, int interval)
	{
		this(endDate.Clone());
		this.interval = interval;
	}

	/** 
	 Initializes a new instance of the RecurrencePattern class.
	 @param occurs The number of times to repeat the pattern.
	 @param interval The repeat interval.
	*/
	protected RecurrencePattern(int occurs, int interval)
	{
		this(occurs);
		this.interval = interval;
	}

	/** 
	 Gets or sets a number which signifies the period to repeat the event.
	*/
	public final int getInterval()
	{
		return interval;
	}
	public final void setInterval(int value)
	{
		interval = value;
	}

	/** 
	 Gets or sets the number of times to repeat the pattern.
	*/
	public final int getOccurs()
	{
		return occurs;
	}
	public final void setOccurs(int value)
	{
		occurs = value;
	}

	/** 
	 Gets or sets the date on which the pattern ends.
	*/
	public final Date getEndDate()
	{
		return DateTime.toJava(getEndTime());
	}

	DateTime getEndTime()
	{
		return endTime;
	}

	public final void setEndDate(java.util.Date value)
	{
		setEndTime(DateTime.fromJava(value));
	}

	void setEndTime(DateTime value)
	{
		value.CloneTo(endTime);
	}

	/** 
	 Gets or sets the first day of the week used by recurrence definition logic.
	*/
	public final int getWeekStart()
	{
		return weekStart;
	}
	public final void setWeekStart(int value)
	{
		weekStart = value;
	}

	/** 
	 For internal use only.
	*/
	static RecurrenceContainer toContainer(YearlyRecurrencePattern pattern)
	{
		RecurrenceRule obj = new RecurrenceRule(RecurrenceRule.YEARLY, pattern.getOccurs());
		if (DateTime.op_GreaterThan(pattern.getEndTime(), DateTime.MinValue))
		{
			obj.setUntil(new RecurrenceDate(pattern.getEndTime().Clone(), true));
		}
		if (pattern.getInterval() > -1)
		{
			obj.setVersion(pattern.getInterval());
		}
		if (pattern.getStartMonth() > -1)
		{
			obj.getReplyToList().addItem(pattern.getStartMonth());
		}
		if (pattern.getStartDayRaw() > -1)
		{
			int count = 0;
			if (pattern.getStartPosition() > -1)
			{
				count = (pattern.getStartPosition() == 5) ? -1 : pattern.getStartPosition();
			}
			switch (pattern.getStartDay())
			{
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
					obj.getExtensions().addItem(RecurrencePattern.toLanguageTag(pattern.getStartDay(), count));
					break;
				case 8:
				case 9:
				case 10:
					obj.getExtensions().clear();
					obj.getExtensions().addItem(RecurrencePattern.toLanguageTag(pattern.getStartDay(), 0));
					if (pattern.getStartPosition() > -1)
					{
						obj.getHeaderList().addItem((pattern.getStartPosition() == 5) ? -1 : pattern.getStartPosition());
					}
					break;
			}
		}
		if (pattern.getStartOffset() > 0 && pattern.getStartOffset() <= 31)
		{
			obj.getBccList().addItem(pattern.getStartOffset());
		}
		obj.setPath(toLanguageTag(pattern.getWeekStart(), 0).getText());
		return new RecurrenceContainer(obj);
	}

	/** 
	 For internal use only.
	*/
	static RecurrenceContainer toContainer(MonthlyRecurrencePattern pattern)
	{
		RecurrenceRule obj = new RecurrenceRule(RecurrenceRule.MONTHLY, pattern.getOccurs());
		if (DateTime.op_GreaterThan(pattern.getEndTime(), DateTime.MinValue))
		{
			obj.setUntil(new RecurrenceDate(pattern.getEndTime().Clone(), true));
		}
		if (pattern.getInterval() > -1)
		{
			obj.setVersion(pattern.getInterval());
		}
		if (pattern.getStartOffset() > 0 && pattern.getStartOffset() <= 31)
		{
			obj.getBccList().addItem(pattern.getStartOffset());
		}
		if (pattern.getWeekStart() == 0)
		{
			obj.setPath(toLanguageTag(1, 0).getText());
		}
		else
		{
			obj.setPath(toLanguageTag(pattern.getWeekStart(), 0).getText());
		}
		RecurrenceContainer container = new RecurrenceContainer(obj);
		if (pattern.getStartDayValue() > -1)
		{
			int count = 0;
			if (pattern.getStartPosition() > -1)
			{
				count = (pattern.getStartPosition() == 5) ? -1 : pattern.getStartPosition();
			}
			switch (pattern.getStartDay())
			{
				case 1:
				case 2:
				case 3:
				case 4:
				case 5:
				case 6:
				case 7:
					obj.getExtensions().addItem(RecurrencePattern.toLanguageTag(pattern.getStartDay(), count));
					break;
				case 8:
				case 9:
				case 10:
					obj.getExtensions().clear();
					obj.getExtensions().addItem(RecurrencePattern.toLanguageTag(pattern.getStartDay(), 0));
					if (pattern.getStartPosition() > -1)
					{
						obj.getHeaderList().addItem((pattern.getStartPosition() == 5) ? -1 : pattern.getStartPosition());
					}
					break;
			}
		}
		return container;
	}

	/** 
	 For internal use only.
	*/
	static RecurrenceContainer toContainer(WeeklyRecurrencePattern pattern)
	{
		RecurrenceRule obj = new RecurrenceRule(RecurrenceRule.WEEKLY, pattern.getOccurs());
		if (DateTime.op_GreaterThan(pattern.getEndTime(), DateTime.MinValue))
		{
			obj.setUntil(new RecurrenceDate(pattern.getEndTime().Clone(), true));
		}
		if (pattern.getInterval() > -1)
		{
			obj.setVersion(pattern.getInterval());
		}
		if (pattern.getStartDays() != null && pattern.getStartDays().length > 0)
		{
			for (int i = 0; i < pattern.getStartDays().length; i++)
			{
				switch (pattern.getStartDays()[i])
				{
					case 1:
					case 2:
					case 3:
					case 4:
					case 5:
					case 6:
					case 7:
						obj.getExtensions().addItem(RecurrencePattern.toLanguageTag(pattern.getStartDays()[i], 0));
						break;
					case 8:
					case 9:
					case 10:
						obj.getExtensions().clear();
						obj.getExtensions().addItem(RecurrencePattern.toLanguageTag(pattern.getStartDays()[i], 0));
						break;
				}
			}
		}
		obj.setPath(toLanguageTag(pattern.getWeekStart(), 0).getText());
		return new RecurrenceContainer(obj);
	}

	/** 
	 For internal use only.
	*/
	static RecurrenceContainer toContainer(DailyRecurrencePattern pattern)
	{
		RecurrenceRule obj = new RecurrenceRule(RecurrenceRule.DAILY, pattern.getOccurs());
		obj.setValue(RecurrenceRule.DAILY);
		if (DateTime.op_Inequality(pattern.getEndTime(), DateTime.MinValue))
		{
			obj.setUntil(new RecurrenceDate(pattern.getEndTime().Clone(), true));
		}
		if (pattern.getInterval() > -1)
		{
			obj.setVersion(pattern.getInterval());
		}
		obj.setPath(toLanguageTag(pattern.getWeekStart(), 0).getText());
		return new RecurrenceContainer(obj);
	}

	private static LanguageTag toLanguageTag(int d, int c)
	{
		switch (d)
		{
			case 1:
				return new LanguageTag("", c);
			case 2:
				return new LanguageTag("", c);
			case 3:
				return new LanguageTag("", c);
			case 4:
				return new LanguageTag("", c);
			case 5:
				return new LanguageTag("", c);
			case 6:
				return new LanguageTag("", c);
			case 7:
				return new LanguageTag("", c);
			case 8:
				return new LanguageTag(StringDecoder.decode(new byte[]{}), c);
			case 9:
				return new LanguageTag(StringDecoder.decode(new byte[]{}), c);
			case 10:
				return new LanguageTag(StringDecoder.decode(new byte[]{}), c);
		}

		return null;
	}


	/** 
	 Returns the string representation of the recurrence pattern.
	 @return The string representation of the recurrence pattern.
	*/
	@Override
	public String toString()
	{
		return AppointmentConverter.convertRecurrence(this).getRule().toString();
	}

	public static RecurrencePattern to_RecurrencePattern(String value)
	{
		if (value == null || StringHelper.areEqual(StringHelper.trim(value), StringHelper.EMPTY))
		{
			return null;
		}
		RecurrenceContainer parser = new RecurrenceContainer();
		parser.parse(value);
		return RecurrenceContainer.fromContainer(parser);
	}
}
