package com.aspose.email;

import com.aspose.email.internal.common.ObjectHelper;
import com.aspose.email.system.exceptions.InvalidOperationException;

/** 
 Used with MIME format of recurrence information to recur events by days.
*/
public class ByDay
{
	private int nthOccurrence;
	private int dayOfWeek;
	
	/** 
	 Initializes a new instance of the ByDay class.
	 
	 @param dayOfWeek Day of a week for recurring event
	*/
	public ByDay(int dayOfWeek)
	{
		this.setNthOccurrence(0);
		this.setDayOfWeek(dayOfWeek);
	}
	
	/** 
	 Initializes a new instance of the ByDay class.
	 
	 @param nthOccurrence Recurring every n-th occurrence of
	 @param dayOfWeek Day of a week for recurring event
	*/
	public ByDay(int nthOccurrence, int dayOfWeek)
	{
		this.setNthOccurrence(nthOccurrence);
		this.setDayOfWeek(dayOfWeek);
	}
	
	/** 
	 Gets every n-th occurrence if positive. The -53 to -1 range will specifies the nth occurrence from the end of the month. The default value is 0 - every occurrence.
	*/
	public final int getNthOccurrence()
	{
		return this.nthOccurrence;
	}	
	public final void setNthOccurrence(int value)
	{
		if (value >= -53 && value <= 53)
		{
			this.nthOccurrence = value;
		}
		else
		{
			throw new InvalidOperationException(TextDecoder.decode(new byte[]{}));
		}
	}
	
	/** 
	 Gets week day.
	*/
	public final int getDayOfWeek()
	{
		return this.dayOfWeek;
	}	
	public final void setDayOfWeek(int value)
	{
		this.dayOfWeek = value;
	}
	
	public final boolean isAllOccurrences()
	{
		return getNthOccurrence() == 0;
	}
	
	protected boolean equals(ByDay other)
	{
		if (ObjectHelper.referenceEquals(null, other))
		{
			return false;
		}
		if (ObjectHelper.referenceEquals(this, other))
		{
			return true;
		}
		return other.nthOccurrence == this.nthOccurrence && ObjectHelper.equals(other.dayOfWeek, this.dayOfWeek);
	}
	
	@Override
	public boolean equals(Object obj)
	{
		if (ObjectHelper.referenceEquals(null, obj))
		{
			return false;
		}
		if (ObjectHelper.referenceEquals(this, obj))
		{
			return true;
		}
		if (ObjectHelper.getType(obj) != ObjectHelper.getType(this))
		{
			return false;
		}
		return equals((ByDay)obj);
	}
	
	@Override
	public int hashCode()
	{
		{
			
			return 1;
		}
	}
}
