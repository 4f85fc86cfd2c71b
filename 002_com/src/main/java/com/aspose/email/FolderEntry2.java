package com.aspose.email;

import com.aspose.email.internal.text.StringHelper;

class FolderEntry2
{
	/** 
	 Folder name
	*/
	private String name;
	/** 
	 Folder alias
	*/
	private String alias;
	/** 
	 Folder location URI
	*/
	private String location;

	FolderEntry2()
	{
	}

	FolderEntry2(String folderName, String folderAlias)
	{
		name = folderName;
		alias = folderAlias;
	}

	final String getName()
	{
		return name;
	}

	final void setName(String value)
	{
		name = value;
	}

	final String getAlias()
	{
		return alias;
	}

	final void setAlias(String value)
	{
		alias = value;
	}

	final String getLocation()
	{
		return location;
	}

	final void setLocation(String value)
	{
		location = value;
	}

	/** 
	 Show short information about FolderEntry structure
	 
	 @return String information about current FolderEntry.
	*/
	@Override
	public String toString()
	{
		return StringHelper.format(TextDecoder.decode(new byte[] { }), new Object[] { getAlias(), getName(), getLocation() });
	}
}
