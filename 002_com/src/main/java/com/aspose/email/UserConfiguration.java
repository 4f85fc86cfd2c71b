package com.aspose.email;

import com.aspose.email.system.collections.Hashtable;
import com.aspose.email.system.exceptions.ArgumentNullException;

import java.util.Map;

/** 
 User configuration.
*/
public final class UserConfiguration
{
	/** 
 User configuration constructor.
 <param name="userConfigurationName">User configuration name.</param>
	*/
	public UserConfiguration(UserConfigurationName userConfigurationName)
	{
		setUserConfigurationName(userConfigurationName);
	}

	private UserConfigurationName userConfigurationName;
	/** 
 Gets or sets user configuration name.
	*/
	public final UserConfigurationName getUserConfigurationName()
	{
		return userConfigurationName;
	}
	public final void setUserConfigurationName(UserConfigurationName value)
	{
		if (value == null)
		{
			throw new ArgumentNullException(TextDecoder.decode(new byte[] {}));
		}
		userConfigurationName = value;
	}

	private String id;
	/** 
 Gets or sets user configuration id.
	*/
	public final String getId()
	{
		return id;
	}
	public final void setId(String value)
	{
		id = value;
	}

	private final Hashtable dictionary = new Hashtable();
	/** 
 Gets the dictionary containing collection of user configuration values.
	*/
	@SuppressWarnings({"rawtypes"})
	public final Map getDictionary()
	{
		return Hashtable.toJava((getHashtable()));
	}

	Hashtable getHashtable()
	{
		return dictionary;
	}

	private byte[] xmlData;
	/** 
 Gets or sets User configuration xml data.
	*/
	public final byte[] getXmlData()
	{
		return xmlData;
	}
	public final void setXmlData(byte[] value)
	{
		xmlData = value;
	}

	private byte[] binaryData;
	/** 
 Gets or sets User configuration binary data.
	*/
	public final byte[] getBinaryData()
	{
		return binaryData;
	}
	public final void setBinaryData(byte[] value)
	{
		binaryData = value;
	}
}
