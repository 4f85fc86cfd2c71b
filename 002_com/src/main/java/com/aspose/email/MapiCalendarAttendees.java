package com.aspose.email;

/**
 * Specifies appointment attendee information.
 */
public final class MapiCalendarAttendees
{
	private MapiRecipientCollection appointmentUnsendableRecipients;
	/** 
	 The set of recipients in an appointment.
	*/
	private MapiRecipientCollection appointmentRecipients;
	/** 
	 Field indicates if recipient of the meeting has allowed a propose new time change. If true - user cannot propose meeting time from invitation.  
	*/
	private boolean notAllowPropose;
	/** 
	 Field indicates if meeting invitation has received for the current user.
	*/
	private boolean responseRequested;
	
	/** 
	 Initializes a new instance of the MapiCalendarAttendees class.
	*/
	public MapiCalendarAttendees()
	{
		this.appointmentUnsendableRecipients = new MapiRecipientCollection();
		this.appointmentRecipients = new MapiRecipientCollection();
	}

	/**
	 Initializes a new instance of the MapiCalendarAttendees class.
	 
	 @param msg The message.
	*/
	MapiCalendarAttendees(MapiMessageItemBase msg)
	{	
		ArgumentValidator.checkNotNull(msg, zbnx.a(new byte[]{}));

		byte[] data = msg.tryGetPropertyData(msg.getTagById(0x825D));
		if (data != null && data.length > 0)
		{
			this.appointmentUnsendableRecipients = MapiRecipientParser.parseRecipientTable(data, false);
		}
		else
		{
			this.appointmentUnsendableRecipients = new MapiRecipientCollection();
		}
		
		Boolean notAllowProposeValue = msg.getPropertyBoolean(msg.getTagById(0x825A));
		if (notAllowProposeValue == null)
			notAllowProposeValue = false;
		
		this.notAllowPropose = notAllowProposeValue;
		
		Boolean responseRequestedValue = msg.getPropertyBoolean(6488075L);
		if (responseRequestedValue == null)
			responseRequestedValue = false;
		
		this.responseRequested = responseRequestedValue;
		
		this.appointmentRecipients = msg.getRecipients();
	}

	/** 
	 Field indicates if meeting invitation has received for the current user.
	*/
	public final boolean getResponseRequested()
	{
		return this.responseRequested;
	}
	public final void setResponseRequested(boolean value)
	{
		this.responseRequested = value;
	}
	
	/** 
	 Field indicates if recipient of the meeting has allowed a propose new time change. If value=true user cannot propose meeting time from invitation.
	*/
	public final boolean getNotAllowPropose()
	{
		return this.notAllowPropose;
	}
	public final void setNotAllowPropose(boolean value)
	{
		this.notAllowPropose = value;
	}
	
	/** 
	 The set of recipients in an appointment.
	*/
	public final MapiRecipientCollection getAppointmentRecipients()
	{
		return this.appointmentRecipients;
	}
	public final void setAppointmentRecipients(MapiRecipientCollection value)
	{
		this.appointmentRecipients = value;
	}
	
	/** 
	 The set of unsendable recipients in an appointment.
	*/
	public final MapiRecipientCollection getAppointmentUnsendableRecipients()
	{
		return this.appointmentUnsendableRecipients;
	}
	public final void setAppointmentUnsendableRecipients(MapiRecipientCollection value)
	{
		this.appointmentUnsendableRecipients = value;
	}

	/**
	 Writes recipients to the given record.
	 
	 @param record The record.
	*/
	final void writeRecipients(MapiRecord record)
	{
		ArgumentValidator.checkNotNull(record, zbnx.a(new byte[]{}));
		
		HeaderCollection2 headers = record.getHeaders();

		MapiRecipientCollection recipientCollection = (this.appointmentRecipients != null) ? this.appointmentRecipients : new MapiRecipientCollection();
		for (MapiRecipient recipient : recipientCollection)
		{
			boolean canAddDisplayName = record.findProperty(HeaderField2.LITERAL) == null;
			headers.add(recipient.toAddressEntry(canAddDisplayName));
		}

		recipientCollection = (this.appointmentUnsendableRecipients != null) ? this.appointmentUnsendableRecipients : new MapiRecipientCollection();
		for (MapiRecipient recipient : recipientCollection)
		{
			boolean canAddDisplayName = record.findProperty(HeaderField2.LITERAL) == null;
			headers.add(recipient.toAddressEntry(canAddDisplayName));
		}
	}

}
