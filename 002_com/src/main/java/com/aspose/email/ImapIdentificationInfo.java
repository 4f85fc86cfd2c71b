package com.aspose.email;

/** 
 The ImapIdentificationInfo class represents a client or
 an IMAP server identification information during an IMAP transaction.
*/
public class ImapIdentificationInfo
{
	/** 
	 The key of the name parameter.
	*/
	final static String nameKey = com.aspose.email.StringDecoder.decode(new byte[]{});
	/** 
	 The key of the version parameter.
	*/
	final static String versionKey = com.aspose.email.StringDecoder.decode(new byte[]{});
	/** 
	 The key of the OS version parameter.
	*/
	final static String osVersionKey = com.aspose.email.StringDecoder.decode(new byte[]{});
	/** 
	 The key of the information about the server and client vendor.
	*/
	final static String vendorKey = com.aspose.email.StringDecoder.decode(new byte[]{});
	/** 
	 The key of the URL for support.
	*/
	final static String supportUrlKey = com.aspose.email.StringDecoder.decode(new byte[]{});
	/** 
	 The key of the address.
	*/
	final static String addressKey = com.aspose.email.StringDecoder.decode(new byte[]{});
	/** 
	 The key of the date.
	*/
	final static String dateKey = com.aspose.email.StringDecoder.decode(new byte[]{});
	/** 
	 The key of the command parameter.
	*/
	final static String commandKey = com.aspose.email.StringDecoder.decode(new byte[]{});
	/** 
	 The key of the arguments parameter.
	*/
	final static String argumentsKey = com.aspose.email.StringDecoder.decode(new byte[]{});
	/** 
	 The key of the environment parameter.
	*/
	final static String environmentKey = com.aspose.email.StringDecoder.decode(new byte[]{});

	/** 
	 The identification information.
	*/
	private final com.aspose.email.system.collections.generic.Dictionary<String,String> values = new com.aspose.email.system.collections.generic.Dictionary<String,String>();

	/** 
	 Gets or sets the name of the server or client.
	 
	 @return The name of the server or client.
	*/
	public final String getName()
	{
		return values.containsKey(nameKey) ? values.get_Item(nameKey) : null;
	}

	public final void setName(String value)
	{
		if (values.containsKey(nameKey))
		{
			values.removeItemByKey(nameKey);
		}
		if (!com.aspose.email.internal.b.StringHelper.isNullOrEmpty(value))
		{
			values.addItem(nameKey, value);
		}
	}

	/** 
	 Gets or sets the version of the server or client.
	 
	 @return The version of the server or client.
	*/
	public final String getVersion()
	{
		return values.containsKey(versionKey) ? values.get_Item(versionKey) : null;
	}

	public final void setVersion(String value)
	{
		if (values.containsKey(versionKey))
		{
			values.removeItemByKey(versionKey);
		}
		if (!com.aspose.email.internal.b.StringHelper.isNullOrEmpty(value))
		{
			values.addItem(versionKey, value);
		}
	}

	/** 
	 Gets or sets the name of the operating system used by the server or client.
	 
	 @return The name of the operating system used by the server or client.
	*/
	public final String getOs()
	{
		return values.containsKey("") ? values.get_Item("") : null;
	}

	public final void setOs(String value)
	{
		if (values.containsKey(""))
		{
			values.removeItemByKey("");
		}
		if (!com.aspose.email.internal.b.StringHelper.isNullOrEmpty(value))
		{
			values.addItem("", value);
		}
	}

	/** 
	 Gets or sets the operating system information.
	 
	 @return The operating system information.
	*/
	public final String getOsVersion()
	{
		return values.containsKey(osVersionKey) ? values.get_Item(osVersionKey) : null;
	}

	public final void setOsVersion(String value)
	{
		if (values.containsKey(osVersionKey))
		{
			values.removeItemByKey(osVersionKey);
		}
		if (!com.aspose.email.internal.b.StringHelper.isNullOrEmpty(value))
		{
			values.addItem(osVersionKey, value);
		}
	}

	/** 
	 Gets or sets the name of the vendor of the server or client.
	 
	 @return The name of the vendor of the server or client.
	*/
	public final String getVendor()
	{
		return values.containsKey(vendorKey) ? values.get_Item(vendorKey) : null;
	}

	public final void setVendor(String value)
	{
		if (values.containsKey(vendorKey))
		{
			values.removeItemByKey(vendorKey);
		}
		if (!com.aspose.email.internal.b.StringHelper.isNullOrEmpty(value))
		{
			values.addItem(vendorKey, value);
		}
	}

	/** 
	 Gets or sets the URL for support.
	 
	 @return The URL for support.
	*/
	public final String getSupportUrl()
	{
		return values.containsKey(supportUrlKey) ? values.get_Item(supportUrlKey) : null;
	}

	public final void setSupportUrl(String value)
	{
		if (values.containsKey(supportUrlKey))
		{
			values.removeItemByKey(supportUrlKey);
		}
		if (!com.aspose.email.internal.b.StringHelper.isNullOrEmpty(value))
		{
			values.addItem(supportUrlKey, value);
		}
	}

	/** 
	 Gets or sets the address.
	 
	 @return The address.
	*/
	public final String getAddress()
	{
		return values.containsKey(addressKey) ? values.get_Item(addressKey) : null;
	}

	public final void setAddress(String value)
	{
		if (values.containsKey(addressKey))
		{
			values.removeItemByKey(addressKey);
		}
		if (!com.aspose.email.internal.b.StringHelper.isNullOrEmpty(value))
		{
			values.addItem(addressKey, value);
		}
	}

	/** 
	 Gets or sets the date information.
	 
	 @return The date information.
	*/
	public final String getDate()
	{
		return values.containsKey(dateKey) ? values.get_Item(dateKey) : null;
	}

	public final void setDate(String value)
	{
		if (values.containsKey(dateKey))
		{
			values.removeItemByKey(dateKey);
		}
		if (!com.aspose.email.internal.b.StringHelper.isNullOrEmpty(value))
		{
			values.addItem(dateKey, value);
		}
	}

	/** 
	 Gets or sets the command information.
	 
	 @return The command information.
	*/
	public final String getCommand()
	{
		return values.containsKey(commandKey) ? values.get_Item(commandKey) : null;
	}

	public final void setCommand(String value)
	{
		if (values.containsKey(commandKey))
		{
			values.removeItemByKey(commandKey);
		}
		if (!com.aspose.email.internal.b.StringHelper.isNullOrEmpty(value))
		{
			values.addItem(commandKey, value);
		}
	}

	/** 
	 Gets or sets the arguments.
	 
	 @return The arguments.
	*/
	public final String getArguments()
	{
		return values.containsKey(argumentsKey) ? values.get_Item(argumentsKey) : null;
	}

	public final void setArguments(String value)
	{
		if (values.containsKey(argumentsKey))
		{
			values.removeItemByKey(argumentsKey);
		}
		if (!com.aspose.email.internal.b.StringHelper.isNullOrEmpty(value))
		{
			values.addItem(argumentsKey, value);
		}
	}

	/** 
	 Gets or sets the environment information.
	 
	 @return The environment information.
	*/
	public final String getEnvironment()
	{
		return values.containsKey(environmentKey) ? values.get_Item(environmentKey) : null;
	}

	public final void setEnvironment(String value)
	{
		if (values.containsKey(environmentKey))
		{
			values.removeItemByKey(environmentKey);
		}
		if (!com.aspose.email.internal.b.StringHelper.isNullOrEmpty(value))
		{
			values.addItem(environmentKey, value);
		}
	}

	final com.aspose.email.system.collections.generic.Dictionary<String,String> getValues()
	{
		return values;
	}

	/** 
	 Gets default values of client identification information.
	 
	 @return Default values of client identification information.
	*/
	public static ImapIdentificationInfo getDefaultValue()
	{
		ImapIdentificationInfo result = new ImapIdentificationInfo();
		result.setName(HeaderNameConstants.PRODUCT_NAME);
		result.setVersion("25.12");
		result.setOs(com.aspose.email.system.EnumExtensions.toString(com.aspose.email.internal.b.OsFamily.class, com.aspose.email.internal.b.PlatformInfo.getInstance().getFamily()));
		result.setOsVersion(com.aspose.email.internal.b.PlatformInfo.getInstance().getVersion());
		result.setVendor(HeaderNameConstants.VENDOR_NAME);
		result.setSupportUrl(HeaderNameConstants.SUPPORT_URL);
		result.setDate(HeaderNameConstants.RELEASE_DATE);
		return result;
	}

	/** 
	 Returns the string representation of the object.
	 
	 @return The string representation of the object.
	*/
	public String toString()
	{
		com.aspose.email.internal.ae.TextBuilder sb = new com.aspose.email.internal.ae.TextBuilder();

		int index = 0;
		for (com.aspose.email.system.collections.generic.KeyValuePair<String,String> pair : this.getValues())
		{
			sb.appendFormat((index++ > 0) ? com.aspose.email.StringDecoder.decode(new byte[]{}) : com.aspose.email.StringDecoder.decode(new byte[]{}), new Object[]{pair.getKey(), pair.getValue()});
		}

		return sb.toString();
	}
}
