package com.aspose.email;

import com.aspose.email.internal.af.Base64Encoder;
import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.internal.kz.Operators;
import com.aspose.email.system.exceptions.ArgumentException;

/**
*<p>This class is a representation of a sender or a recipient. 
* Use the <code>DisplayName</code> property to set the friendly name of either the sender or the recipient.
* Use the <code>EmailAddress</code> property to set the mail address of the sender or receiver.</p>
*/
public final class MapiElectronicAddress 
{
    private String displayName;
    private String addressType;
    private String emailAddress;
    private String faxNumber;
    private String originalDisplayName;

    /**
     * Initializes an instance of the MapiElectronicAddress class. 
     */
    public MapiElectronicAddress() 
    {
    }

    public MapiElectronicAddress(String displayName, String addressType, String emailAddress) 
    {
        this.displayName = displayName;
        this.emailAddress = emailAddress;
        this.addressType = addressType;
    }

    public MapiElectronicAddress(String emailAddress) 
    {
        this("", emailAddress);
    }

    public MapiElectronicAddress(String faxNumber, String emailAddress) 
    {
        if (StringHelper.isNullOrEmpty(emailAddress))
        {
            throw new ArgumentException(StringDecoder.decode(new byte[]{}));
        }

        this.faxNumber = faxNumber;
        this.emailAddress = emailAddress;
    }

    public static MapiElectronicAddress to_MapiElectronicAddress(String emailAddress) 
    {
        return StringHelper.isNullOrEmpty(emailAddress) ? null : new MapiElectronicAddress(emailAddress);
    }

    public final boolean isEmpty()
    {
        String originalDisplayNameCopy = originalDisplayName;
        originalDisplayNameCopy = originalDisplayNameCopy == null ? StringHelper.empty : originalDisplayNameCopy;
        return StringHelper.equals(StringHelper.trim(Operators.coalesce(this.displayName,StringHelper.empty)), StringHelper.empty) && StringHelper.equals(StringHelper.trim(Operators.coalesce(this.addressType,StringHelper.empty)), StringHelper.empty) && StringHelper.equals(StringHelper.trim(Operators.coalesce(this.emailAddress,StringHelper.empty)), StringHelper.empty) && StringHelper.equals(StringHelper.trim(Operators.coalesce(this.faxNumber,StringHelper.empty)), StringHelper.empty) && StringHelper.equals(StringHelper.trim(Operators.coalesce(this.originalDisplayName,StringHelper.empty)), StringHelper.empty);
    }

    /**
     * Gets/sets the display name.
     * @return The display name value
     */
    	public final String getDisplayName()
	{
		return displayName;
	}
	public final void setDisplayName(String value)
	{
		displayName = value;
	}

    	public final String getOriginalDisplayName()
	{
		return originalDisplayName;
	}
	public final void setOriginalDisplayName(String value)
	{
		originalDisplayName = value;
	}

    /**
     * Gets/sets the address type.
     * @return The address type value
     */
    	public final String getAddressType()
	{
		return addressType;
	}
	public final void setAddressType(String value)
	{
		addressType = value;
	}

    /** 
     * Gets/sets the mail address of the sender or recipient. 
     * A non-empty value is validated according to the address type.
     */
    	public final String getEmailAddress()
	{
		return emailAddress;
	}
	public final void setEmailAddress(String value)
	{
		if (!StringHelper.isNullOrEmpty(value))
		{
			if (StringHelper.compareIgnoreCase(addressType, StringDecoder.decode(new byte[]{}), true) == 0)
			{
				if (!Base64Encoder.isValid(StringHelper.replace(StringHelper.replace(value, " ", StringHelper.empty), ".", StringHelper.empty), StringDecoder.decode(new byte[]{})))
				{
					throw new ArgumentException(StringDecoder.decode(new byte[]{}));
				}
			}
			else 
			{
				if (StringHelper.compareIgnoreCase(addressType, StringDecoder.decode(new byte[]{}), true) == 0)
				{
					if (!EmailAddressValidator.isValid(value))
					{
						throw new ArgumentException(StringDecoder.decode(new byte[]{}));
					}
				}
				else 
				{
					if (StringHelper.compareIgnoreCase(addressType, "", true) == 0)
					{
						if (!Base64Encoder.isValid(value, StringDecoder.decode(new byte[]{})))
						{
							throw new ArgumentException(StringDecoder.decode(new byte[]{}));
						}
					}
					else if (!EmailAddressValidator.isValid(value))
					{
						throw new ArgumentException(StringDecoder.decode(new byte[]{}));
					}
				}
			}
		}
		emailAddress = value;
	}

    /**
     * Gets/sets the fax number of the recipient.
     * 
     * @return The fax number value.
     */
    	public final String getFaxNumber()
	{
		return faxNumber;
	}
	public final void setFaxNumber(String value)
	{
		faxNumber = value;
	}
}
