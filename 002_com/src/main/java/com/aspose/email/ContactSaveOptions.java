package com.aspose.email;

import com.aspose.email.system.exceptions.ArgumentException;

/** 
 Provides options for contact save format.
*/
public abstract class ContactSaveOptions
{
	private int privateVersion;
	private final int privateSaveFormat;

	/** 
	 Initializes a new instance of the class with the specified contact save format.
	 
	 @param format Contact save format.
	*/
	protected ContactSaveOptions(int format)
	{
		privateSaveFormat = format;
	}

	/** 
	 Gets the output contact save format.
	*/
	public final int getSaveFormat()
	{
		return privateSaveFormat;
	}

	/** 
	 Gets the version of the VCard contact format.
	*/
	public final int getVersion()
	{
		return privateVersion;
	}
	/**
	 Sets the version of the VCard contact format.
	*/
	public final void setVersion(int value)
	{
		if (!com.aspose.email.system.Enum.isDefined(com.aspose.email.internal.reflection.ObjectConverter.toType(VCardVersion.class), value))
		{
			throw new ArgumentException(zbnx.a(new byte[]{}), zbnx.a(new byte[]{}));
		}
		privateVersion = value;
	}
}
