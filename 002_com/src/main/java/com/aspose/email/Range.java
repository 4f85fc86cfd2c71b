package com.aspose.email;

import com.aspose.email.internal.text.StringHelper;
import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.system.DateTime;

import java.util.Date;

public class Range
{
	private DateTime startTime = new DateTime();

	private DateTime endTime = new DateTime();

	/** 
	 Initializes a new instance of the Range class.
	*/
	public Range()
	{
	}

	/** 
	 Initializes a new instance of the Range class.
	 @param start The start date of the date and time range.
	 @param end The end date of the date and time range.
	*/
	public Range(java.util.Date start, java.util.Date end)
	{
		this(DateTime.fromJava(start), DateTime.fromJava(end));
	}

	Range(DateTime start, DateTime end)
	{
		start.CloneTo(startTime);
		end.CloneTo(endTime);
	}

	/** 
	 Gets or sets the start date of the date range.
	*/
	public final Date getStart()
	{
		return DateTime.toJava(getStartTime());
	}

	DateTime getStartTime()
	{
		return startTime;
	}

	public final void setStart(java.util.Date value)
	{
		setStartTime(DateTime.fromJava(value));
	}

	void setStartTime(DateTime value)
	{
		value.CloneTo(startTime);
	}

	/** 
	 Gets or sets the end date of the date range.
	*/
	public final Date getEnd()
	{
		return DateTime.toJava(getEndTime());
	}

	DateTime getEndTime()
	{
		return endTime;
	}

	public final void setEnd(java.util.Date value)
	{
		setEndTime(DateTime.fromJava(value));
	}

	void setEndTime(DateTime value)
	{
		value.CloneTo(endTime);
	}

	/** 
	 Returns string representation of the date range.
	 @return String representation of the date range.
	*/
	@Override
	public String toString()
	{
		return StringHelper.format(StringDecoder.decode(new byte[]{}), new Object[] { ObjectConverter.box(startTime), ObjectConverter.box(endTime) });
	}
}
