package com.aspose.email;

import com.aspose.email.internal.conversion.ObjectConverter;
import com.aspose.email.system.DateTime;
import com.aspose.email.system.Event;
import com.aspose.email.system.EventHandler;

import java.util.Date;

/**
 * Specifies information related to a recurrence of an event.
 */
public final class MapiCalendarEventRecurrence
{
	/** 
	 Specifies if it is an exception related to the recurrence.
	*/
	private boolean exception;

	/** 
	 Specifies start time of an event.
	*/
	private DateTime clipStartTime = new DateTime();

	/** 
	 Specifies end time of an event.
	*/
	private DateTime clipEndTime = new DateTime();
	
	EventHandler changeHandler;

	/** 
	 Fired when the recurrence is changed.
	*/
	final Event<EventHandler> changed = new Event<EventHandler>() {
	{
		changeHandler = new EventInvokingHandler(this);
	}};

	/** 
	 Specifies a time zone definition.
	*/
	private MapiCalendarTimeZone timeZoneStruct;
	
	/** 
	 The time zone in which start time is specified.
	*/
	private MapiCalendarTimeZone recurTimeZone;
	
	/** 
	 Specifies a recurrence pattern for an event.
	*/
	private MapiCalendarRecurrencePattern recurrencePattern;
	
	/** 
	 Initializes a new instance of the MapiCalendarEventRecurrence class.
	*/
	public MapiCalendarEventRecurrence()
	{
		
	}

	/**
	 Initializes a new instance of the MapiCalendarEventRecurrence class.
	 
	 @param msg The message.
	*/
	MapiCalendarEventRecurrence(MapiMessageItemBase msg)
	{
		ArgumentValidator.checkNotNull(msg, zbnx.a(new byte[]{}));

		Boolean propertyBoolean = msg.getPropertyBoolean(msg.getTagById(0xA));
		if (propertyBoolean == null)
			propertyBoolean = false;

		this.exception = propertyBoolean;
		
		long clipStart = msg.getTagById(0x8235);
		DateTime[] clipStartValue = { this.clipStartTime };
		msg.fillDateTime(clipStart, clipStartValue);
		clipStartValue[0].CloneTo(this.clipStartTime);

		long clipEnd = msg.getTagById(0x8236);
		DateTime[] clipEndValue = { this.clipEndTime };
		msg.fillDateTime(clipEnd, clipEndValue);
		clipEndValue[0].CloneTo(this.clipEndTime);

		byte[] data = msg.tryGetPropertyData(msg.getTagById(33331));
		if (data != null && data.length > 47)
		{
			this.timeZoneStruct = MapiCalendarTimeZone.fromTimeZoneStruct(data);
			long key = msg.getTagById(33332);
			this.timeZoneStruct.setKeyName(msg.tryGetPropertyString(key));
		}
		
		data = msg.tryGetPropertyData(msg.getTagById(33376));
		if (data != null)
		{
			this.recurTimeZone = MapiCalendarTimeZone.fromTimeZoneDefinition(data);
		}
		
		data = null;
		long recurrence = msg.getTagById(0x8216);
		if (recurrence > 1)
		{
			data = msg.tryGetPropertyData(recurrence);
		}
		if (data != null)
		{
			this.recurrencePattern = MapiCalendarRecurrencePatternFactory.fromBytes(data);
		}

		if (this.getRecurrencePattern() != null)
		{
			for (MapiCalendarExceptionInfo exinfo : this.getRecurrencePattern().getExceptions())
			{
				MapiAttachment attach = exinfo.findExceptionAttachment(msg.getAttachments());
				
				if (attach != null)
				{
					exinfo.applyCalendar(new MapiCalendar(attach.toMessage(), false));
				}
			}
		}
	}

	/**
	 Gets a MapiCalendarRecurrencePattern class that specifies a recurrence pattern for an event.
	 */
	public final MapiCalendarRecurrencePattern getRecurrencePattern()
	{
		return this.recurrencePattern;
	}
	public final void setRecurrencePattern(MapiCalendarRecurrencePattern value)
	{
		this.recurrencePattern = value;
		this.notifyChanged();
	}

	/**
	 Gets a MapiCalendarTimeZone class that specifies the time zone in which start time is specified.
	 */
	public final MapiCalendarTimeZone getAppointmentTimeZoneDefinitionRecur()
	{
		return this.recurTimeZone;
	}
	
	public final void setAppointmentTimeZoneDefinitionRecur(MapiCalendarTimeZone value)
	{
		this.recurTimeZone = value;
	}
	
	/**
	 Gets the MapiCalendarTimeZone object that specifies a time zone definition.
	 */
	public final MapiCalendarTimeZone getTimeZoneStruct()
	{
		return this.timeZoneStruct;
	}
	public final void setTimeZoneStruct(MapiCalendarTimeZone value)
	{
		this.timeZoneStruct = value;
	}
	
	/**
	 Gets value that specifies if it is an exception related to the recurrence.
	 @return Value that specifies if it is an exception related to the recurrence.
	 */
	public final boolean isException()
	{
		return this.exception;
	}
	public final void setException(boolean value)
	{
		this.exception = value;
	}
	
	/**
	 Gets a value that specifies the start date of the recurrence.
	 @return The start date of the recurrence.
	 */
	public final Date getClipStart()
	{
		return JavaDateConverter.toJavaDate(this.getClipStartValue());
	}
	
	DateTime getClipStartValue()
	{
		return this.clipStartTime;
	}
	
	public final void setClipStart(Date value)
	{
		this.setClipStartValue(DateTime.fromJava(value));
	}
	
	void setClipStartValue(DateTime value)
	{
		value.CloneTo(this.clipStartTime);
	}
	
	/**
	 Gets a value that specifies the end date of the recurrence.
	 @return The end date of the recurrence.
	 */
	public final Date getClipEnd()
	{
		return JavaDateConverter.toJavaDate(this.getClipEndValue());
	}
	
	DateTime getClipEndValue()
	{
		return this.clipEndTime;
	}
	
	public final void setClipEnd(Date value)
	{
		this.setClipEndValue(DateTime.fromJava(value));
	}
	
	void setClipEndValue(DateTime value)
	{
		value.CloneTo(this.clipEndTime);
	}
	
	private void notifyChanged()
	{
		if (this.changeHandler != null)
			this.changeHandler.invoke(this, null);
	}

	/**
	 Writes the time zone and the recurrence rule to the given header block.
	 @param header The message header, where to add information.
	 */
	final void applyTo(HeaderBlock header)
	{
		if (this.recurrencePattern != null)
		{
			MapiRecord record;
			HeaderCollection2 headers;
			if (this.timeZoneStruct != null)
				this.timeZoneStruct.applyTo(header);
			
			record = ObjectConverter.tryCast(header.findItem(ComponentBase.EVENT_LABEL), MapiRecord.class);
			if (record == null)
			{
				record = new MapiRecord();
				header.getItems().add(record);
			}
			headers = record.getHeaders();
			SetCookieHeader setCookie = this.recurrencePattern.getTimeZoneDefinition();
			if (recurrencePattern.getEndType() == 0x2021)
			{
				if (DateTime.op_Inequality(clipEndTime, DateTime.MinValue.Clone()))
				{
					if (isMidnight(clipEndTime))
						setCookie.setExpires(new CurrentDateTime(clipEndTime.Clone()));
					else
						setCookie.setExpiresDateTime(new ZonedDateTime(clipEndTime.Clone()));
				}
				else
				{
					if (isMidnight(recurrencePattern.getEndDateInternal()))
						setCookie.setExpires(new CurrentDateTime(recurrencePattern.getEndDateInternal().Clone()));
					else
						setCookie.setExpiresDateTime(new ZonedDateTime(recurrencePattern.getEndDateInternal().Clone()));
				}
			}
			headers.add(new RecurrenceField(setCookie));
		}
	}

	/**
	 Checks if the date is at midnight, converted by the time zone when one is set.
	 
	 @param date2Check The date to check.
	 
	 @return true if the date is midnight; otherwise, false.
	*/
	private boolean isMidnight(DateTime date2Check)
	{
		if (this.getTimeZoneStruct() == null)
		{
			return date2Check.getHour() == 0 && date2Check.getMinute() == 0;
		}

		date2Check = this.getTimeZoneStruct().convertTime(date2Check.Clone());
		return date2Check.getHour() == 0 && date2Check.getMinute() == 0;
	}
}
