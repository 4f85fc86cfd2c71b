package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;

import java.util.Date;

/** 
 Colors info
 
*/
public class ColorsInfo
{
	/** 
	 Kind identifier.
	
	*/
	public static final String KIND = zbnx.a(new byte[]{});
	
	/** 
	Initializes a new instance of the <see cref="ColorsInfo"/> class.
	
	@param updated Updated date and time.
	@param calendar Calendar colors
	@param evnt Event colors
	*/
	public ColorsInfo(Date updated, Dictionary<String, Colors> calendar, Dictionary<String, Colors> evnt)
	{
		this(DateTime.fromJava(updated), calendar, evnt);
	}
	
	/** 
	Initializes a new instance of the <see cref="ColorsInfo"/> class.
	
	@param updated Updated date and time.
	@param calendar Calendar colors
	@param evnt Event colors
	*/
	ColorsInfo(DateTime updated, Dictionary<String, Colors> calendar, Dictionary<String, Colors> evnt)
	{
		updated.CloneTo(this.updatedTime);
	
		if (calendar != null)
		{
			for (KeyValuePair<String, Colors> kvp : calendar)
			{
				this.calendarColors.addItem(kvp.getKey(), kvp.getValue());
			}
		}
		if (evnt != null)
		{
			for (KeyValuePair<String, Colors> kvp : evnt)
			{
				this.eventColors.addItem(kvp.getKey(), kvp.getValue());
			}
		}
	}
	
	/** 
	Initializes a new instance of the <see cref="ColorsInfo"/> class.
	*/
	public ColorsInfo()
	{
	}
	
	/** 
	 Gets updated date and time.
	
	*/
	public final Date getUpdated()
	{
		return DateTime.toJava(getUpdatedTime());
	}
	/**
	 Gets updated date and time.
	*/
	
	private DateTime updatedTime = new DateTime();
	
	DateTime getUpdatedTime()
	{
		return updatedTime;
	}
	
	public final void setUpdated(Date value)
	{
		setUpdatedTime(DateTime.fromJava(value));
	}
	/**
	 Sets updated date and time.
	
	@param value The value.
	*/
	void setUpdatedTime(DateTime value)
	{
		value.CloneTo(this.getUpdatedTime());
	}
	
	/** 
	 Gets calendar colors.
	
	*/
	
	private final Dictionary<String, Colors> calendarColors = new Dictionary<String, Colors>();
	public final Dictionary<String, Colors> getCalendar()
	{
		return calendarColors;
	}
	
	/** 
	 Gets event colors.
	
	*/
	private final Dictionary<String, Colors> eventColors = new Dictionary<String, Colors>();
	public final Dictionary<String, Colors> getEvent()
	{
		return eventColors;
	}
}
