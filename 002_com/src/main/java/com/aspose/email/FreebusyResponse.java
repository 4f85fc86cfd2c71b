/*
 * Holds the result of a free/busy query: a time window given by a minimum and a maximum, plus
 * string-keyed dictionaries of group and calendar information. The public constructors convert
 * java.util.Date values to the internal DateTime type, then go through the package-private
 * DateTime constructor, which copies every value into this object's own fields. The time setters
 * copy into the existing DateTime instances instead of replacing them. The dictionaries are handed
 * out as they are, so callers change them in place.
 */
package com.aspose.email;

import com.aspose.email.system.DateTime;
import com.aspose.email.system.collections.generic.Dictionary;
import com.aspose.email.system.collections.generic.KeyValuePair;

import java.util.Date;

/** Represents a free/busy response.*/
public class FreebusyResponse
{
	public final static String KIND = TextDecoder.decode(new byte[] {
	});

	/**
	 * Allocated up front so that CloneTo always has a target; a null time given to a constructor
	 * leaves this default value.
	 */
	private DateTime timeMin = new DateTime();
	private DateTime timeMax = new DateTime();
	/**
	 * Entries from a constructor argument are copied one by one, so the caller's dictionary object
	 * is not kept, although the info values are shared.
	 */
	private final Dictionary<String, FreebusyGroupInfo> groups
		= new Dictionary<String, FreebusyGroupInfo>();

	private final Dictionary<String, FreebusyCalendarInfo> calendars
		= new Dictionary<String, FreebusyCalendarInfo>();

	/** Default Constructor */
	public FreebusyResponse()
	{
	}

	public FreebusyResponse(Date timeMin, Date timeMax)
	{
		this(DateTime.fromJava(timeMin), DateTime.fromJava(timeMax));
	}

	FreebusyResponse(DateTime timeMin, DateTime timeMax)
	{
		// Null group and calendar arguments leave both dictionaries empty.
		this(timeMin.Clone(), timeMax.Clone(), null, null);
	}

	public FreebusyResponse(Date timeMin, Date timeMax,
		Dictionary<String, FreebusyGroupInfo> groups,
		Dictionary<String, FreebusyCalendarInfo> calendars)
	{
		this(DateTime.fromJava(timeMin), DateTime.fromJava(timeMax),
			groups, calendars);
	}

	FreebusyResponse(DateTime timeMin, DateTime timeMax,
		Dictionary<String, FreebusyGroupInfo> groups,
		Dictionary<String, FreebusyCalendarInfo> calendars)
	{
		if (timeMin != null)
			setTimeMinDateTime(timeMin);
		if (timeMax != null)
			setTimeMaxDateTime(timeMax);
		if (groups != null)
			for (KeyValuePair<String, FreebusyGroupInfo> group : groups)
				this.groups.addItem(group.getKey(), group.getValue());
		if (calendars != null)
			for (KeyValuePair<String, FreebusyCalendarInfo> calendar : calendars)
				this.calendars.addItem(calendar.getKey(), calendar.getValue());
	}

	/** Gets the start time for specified by the client for the time interval query.*/
	public final Date getTimeMin() { return DateTime.toJava(getTimeMinDateTime()); }
	DateTime getTimeMinDateTime() { return timeMin; }

	public final void setTimeMin(Date value) { setTimeMinDateTime(DateTime.fromJava(value)); }
	/**
	 * Copies into the existing instance, so a DateTime earlier returned by getTimeMinDateTime
	 * shows the new value.
	 */
	void setTimeMinDateTime(DateTime value) { value.CloneTo(timeMin); }

	/** Gets the end time specified by the client for the time interval query.*/
	public final Date getTimeMax() { return DateTime.toJava(getTimeMaxDateTime()); }
	DateTime getTimeMaxDateTime() { return timeMax; }

	public final void setTimeMax(Date value) { setTimeMaxDateTime(DateTime.fromJava(value)); }

	void setTimeMaxDateTime(DateTime value) { value.CloneTo(timeMax); }

	/**
	 * Returns the live dictionary; adding or removing entries changes this response.
	 */
	public final Dictionary<String, FreebusyGroupInfo> getGroups()
	{
		return groups;
	}

	public final Dictionary<String, FreebusyCalendarInfo> getCalendars()
	{
		return calendars;
	}
}
