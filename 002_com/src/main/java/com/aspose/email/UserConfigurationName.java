package com.aspose.email;

import com.aspose.email.internal.b.StringHelper;

/** 
 Represents user configuration name.
*/
public final class UserConfigurationName
{
	/** 
 User configuration name constructor.
 <param name="name">User configuration name.</param>
 <param name="folderId">Folder id.</param>
	 <exception cref="Aspose.Email.Exceptions.AsposeArgumentException">If <paramref name="name"/> or <paramref name="folderId"/> is null or empty.</exception>
	*/
	public UserConfigurationName(String name, String folderId)
	{
		setName(name);
		setFolderId(folderId);
	}

	private String name;
	/** 
 Gets or sets Name.
 It must not be null or empty.
	*/
	public final String getName()
	{
		return name;
	}
	public final void setName(String value)
	{
		if (StringHelper.isNullOrEmpty(value))
		{
			throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
		}
		name = value;
	}

	private String folderId;
	/** 
 Gets or sets Folder id.
 It must not be null or empty.
	*/
	public final String getFolderId()
	{
		return folderId;
	}
	public final void setFolderId(String value)
	{
		if (StringHelper.isNullOrEmpty(value))
		{
			throw new AsposeArgumentException(TextDecoder.decode(new byte[] {}));
		}
		folderId = value;
	}
}
