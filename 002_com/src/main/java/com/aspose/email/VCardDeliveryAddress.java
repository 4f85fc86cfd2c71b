package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;
import com.aspose.email.system.EnumExtensions;
import com.aspose.email.system.exceptions.ArgumentNullException;

/**
 * Represents a card delivery address.
 */
public final class VCardDeliveryAddress
{
	public VCardDeliveryAddress()
	{
	}

	VCardDeliveryAddress(VCardProperty adrProperty)
	{
				this();
		if (adrProperty == null)
		{
			throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));
		}
		// Set attributes
		addressType = VCardTypeHelper.getTypeFlags(adrProperty);

		//Disassemble value
		String[] tokens = VCardProperty.splitSemicolons(adrProperty.getJoinedValues());

		//Set values
		if (tokens.length > 0)
		{
			poBox = tokens[0];
			if (tokens.length > 1)
			{
				extendedAddress = tokens[1];
				if (tokens.length > 2)
				{
					street = tokens[2];
					if (tokens.length > 3)
					{
						locality = tokens[3];
						if (tokens.length > 4)
						{
							region = tokens[4];
							if (tokens.length > 5)
							{
								postalCode = tokens[5];
								if (tokens.length > 6)
								{
									countryName = tokens[6];
								}
							}
						}
					}
				}
			}
		}
	}

	private String poBox;
	/** 
	 Gets or sets post office box.
	*/
	public final String getPoBox()
	{
		return poBox;
	}
	public final void setPoBox(String value)
	{
		poBox = value;
	}

	private String extendedAddress;
	/** 
	 Gets or sets extended address.
	*/
	public final String getExtendedAddress()
	{
		return extendedAddress;
	}
	public final void setExtendedAddress(String value)
	{
		extendedAddress = value;
	}

	private String street;
	/** 
	 Gets or sets street.
	*/
	public final String getStreet()
	{
		return street;
	}
	public final void setStreet(String value)
	{
		street = value;
	}

	private String locality;
	/** 
	 Gets or sets locality.
	*/
	public final String getLocality()
	{
		return locality;
	}
	public final void setLocality(String value)
	{
		locality = value;
	}

	private String region;
	/** 
	 Gets or sets the region.
	*/
	public final String getRegion()
	{
		return region;
	}
	public final void setRegion(String value)
	{
		region = value;
	}

	private String postalCode;
	/** 
	 Gets or sets the postal code.
	*/
	public final String getPostalCode()
	{
		return postalCode;
	}
	public final void setPostalCode(String value)
	{
		postalCode = value;
	}

	private String countryName;
	/** 
	 Gets or sets the country name.
	*/
	public final String getCountryName()
	{
		return countryName;
	}
	public final void setCountryName(String value)
	{
		countryName = value;
	}

	private int addressType;
	/** 
	 Gets or sets type of the address.
	*/
	public final int getAddressType()
	{
		return addressType;
	}
	public final void setAddressType(int value)
	{
		addressType = value;
	}

	VCardProperty toProperty()
	{
		//Create result
		VCardProperty result = new VCardProperty();
		result.setValue(TextDecoder.decode(new byte[] {}));
		result.setDecodedValue(VCardProperty.joinSemicolons(new String []{getPoBox(), getExtendedAddress(), getStreet(), getLocality(), getRegion(), getPostalCode(), getCountryName()}));

		//Get the address type
		if (addressType > 0x00 && addressType <= 0x40)
		{		    
			//Set the type
		    result.setCharset(StringHelper.replace(EnumExtensions.toString(VCardDeliveryAddressType.class, addressType), " ", StringHelper.EMPTY));
		}

		return result;
	}
}
