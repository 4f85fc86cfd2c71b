package com.aspose.email;

class PropertyBag extends ComponentBase
{
	/** 
	 Gets custom properties of message.
	*/
	public StringAttribute getCustomProperties()
	{
		return (StringAttribute)getProperty(HeaderField2.CUSTOM_PROPERTIES);
	}

	/** 
	 Gets message body text attribute.
	*/
	public TextValueHolder getBody()
	{
		return (TextValueHolder)getProperty(HeaderField2.BODY);
	}

	/** 
	 Gets meeting recurrence text attribute.
	*/
	public TextAttribute getRecurrence()
	{
		return (TextAttribute)getProperty(HeaderField2.RECURRENCE);
	}

	/** 
	 List of meeting attendees.
	*/
	public AttendeeCollection getAttendees()
	{
		return (AttendeeCollection)getProperty(HeaderField2.ATTENDEES);
	}

	/** 
	 Gets meeting invite information.
	*/
	public EncodedAttachmentData getMeetingInfo()
	{
		return (EncodedAttachmentData)getProperty(HeaderField2.MEETING_INFO);
	}

	/** 
	 Gets message size property.
	*/
	public StringProperty getSize()
	{
		return (StringProperty)getProperty(HeaderField2.SIZE);
	}

	/** 
	 Gets message sensitivity property.
	*/
	public ItemSensitivity getSensitivity()
	{
		return (ItemSensitivity)getProperty(HeaderField2.SENSITIVITY);
	}

	public PropertyBag()
	{
		super(defaultDescriptor);
	}

	public PropertyBag(HeaderCollection2 descriptor)
	{
		super(defaultDescriptor, descriptor);
	}

	public PropertyBag(Duration2 duration)
	{
		this();
		getParams().add(new TextValueHolder(duration));
	}
}
