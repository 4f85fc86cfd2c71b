package com.aspose.email;

import com.aspose.email.internal.lang.StringHelper;

/** 
 Represents the Distribution list object in the Exchange Online
*/
public class ExchangeDistributionList
{
	private String id;
	private String changeKey;

	private String displayName;

	/** 
	 Gets the display name.
	 
	 @return The display name.
	*/
	public final String getDisplayName()
	{
		return displayName;
	}

	/**
	 Sets the display name.
	 @param value The display name.
	*/
	public final void setDisplayName(String value)
	{
		displayName = value;
	}

	/** 
	 Gets the unique identifier of distribution list
	 
	 @return The unique identifier of distribution list
	*/
	public final String getId()
	{
		return id;
	}

	/**
	 Sets the unique identifier of distribution list
	 @param value The unique identifier of distribution list
	*/
	public final void setId(String value)
	{
		id = value;
	}

	/** 
	 Gets the Exchange change key of distribution list 
	 
	 @return Exchange change key of distribution list 
	*/
	public final String getChangeKey()
	{
		return changeKey;
	}

	public final void setChangeKey(String value)
	{
		changeKey = value;
	}

	/** 
	 Returns MailAddress object corresponding to this distribution list
	 
	 @return MailAddress object corresponding to this distribution list
	*/
	public final MailAddress toMailAddress()
	{
		if (StringHelper.isNullOrEmpty(id))
		{
			throw new AsposeArgumentException(StringDecoder.decode(new byte[] {}));
		}

		MailAddress addr = new MailAddress(StringDecoder.decode(new byte[] {}), true);
		addr.getId().setValue(id);
		return addr;
	}
}
