package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentException;

/**
 Represent an yearly recurrence pattern.
*/
public class YearlyRecurrencePattern extends RecurrencePattern
{
	/**
	 Initializes a new instance of the YearlyRecurrencePattern class.
	  
	 
	*/
	public YearlyRecurrencePattern()
	{
		this.startDay = -1;
	}

	/**
	 Initializes a new instance of the YearlyRecurrencePattern class
	  
	 @param startOffset Start offset
	 @param startMonth Start month
	 
	*/
	public YearlyRecurrencePattern(int startOffset, int startMonth)
	{
		this();
		this.startOffset = startOffset;
		this.startMonth = startMonth;
	}

	/**
	 Initializes a new instance of the YearlyRecurrencePattern class
	  
	 @param startDay Start day
	 @param startMonth Start month
	 @param startPosition Start position
	 
	*/
	public YearlyRecurrencePattern(int startDay, int startMonth, int startPosition)
	{
		this();
		this.startDay = startDay;
		this.startMonth = startMonth;
		this.startPosition = startPosition;
	}

	private int startDay;

	/**
	 Gets and sets the day the event starts
	  
	 <p><b>WSNote!</b>
	  <value>Default is -1</value>
	 </p>
	 
	 @see com.aspose.email.YearlyRecurrencePattern#getStartDay()
	 
	*/
	final int getStartDayRaw()
	{
		return this.startDay;
	}

	public final int getStartDay()
	{
		return this.startDay;
	}

	public final void setStartDay(int value)
	{
		this.startDay = value;
	}

	private int startOffset = 0;

	/**
	 Gets and sets start offset
	  
	 <p><b>WSNote!</b>
	  <value>Value must be between 1 and 31. Default is 0</value>
	 </p>
	 
	 @see com.aspose.email.YearlyRecurrencePattern#getStartOffset()
	 
	*/
	public final int getStartOffset()
	{
		return this.startOffset;
	}

	public final void setStartOffset(int value)
	{
		if (value > 31 || value < 1)
		{
			throw new ArgumentException(StringDecoder.decode(new byte[]{}));
		}

		if ((startPosition > 0) || (startDay > 0))
		{
			throw new ArgumentException(StringDecoder.decode(new byte[]{}));
		}
		this.startOffset = value;
	}

	private int startPosition = -1;

	/**
	 Gets and sets start position
	  
	 <p><b>WSNote!</b>
	  <value>Default is -1</value>
	 </p>
	 
	 @see com.aspose.email.YearlyRecurrencePattern#getStartPosition()
	 
	*/
	public final int getStartPosition()
	{
		return this.startPosition;
	}

	public final void setStartPosition(int value)
	{
		this.startPosition = value;
	}

	private int startMonth = 0;

	/**
	 Gets and sets the month the event starts
	  
	 <p><b>WSNote!</b>
	  <value>Default is 0</value>
	 </p>
	 
	 @see com.aspose.email.YearlyRecurrencePattern#getStartMonth()
	 
	*/
	public final int getStartMonth()
	{
		return this.startMonth;
	}

	public final void setStartMonth(int value)
	{
		this.startMonth = value;
	}

}
