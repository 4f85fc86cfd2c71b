package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.ObjectConverter;

/** 
 Provides information about the status of a command.
 
*/
public class CommandStatus
{
	protected int statusCodefield;
	protected String descriptionfield;
	
	/** 
	Initializes a new instance of the <see cref="CommandStatus" /> class.
	
	@param statusCode Code of status.
	@param description Textual description of status.
	*/
	public CommandStatus(int statusCode, String description)
	{
		statusCodefield = statusCode;
		descriptionfield = description;
	}
	
	/** 
	 Gets textual description of the status.
	
	*/
	public String getDescription()
	{
		return descriptionfield;
	}
	
	/** 
	 Gets code of status.
	
	*/
	public int getStatusCode()
	{
		return statusCodefield;
	}
	
	@Override
	public String toString()
	{
		return StringHelper.format(zbnx.a(new byte[]{}), new Object[] {ObjectConverter.box(getStatusCode()), getDescription()});
	}
	
	@Override
	public int hashCode()
	{
		return toString().hashCode();
	}
	
	@Override
	public boolean equals(Object obj)
	{
		CommandStatus status = ObjectConverter.tryCast(obj, CommandStatus.class);
		if (status == null)
		{
			return false;
		}
	
		return StringHelper.areEqual(toString(), status.toString());
	}
}
