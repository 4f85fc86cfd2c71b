package com.aspose.email;

import com.aspose.email.internal.common.ApiVisibility;

/**
 * <p>Represents contact photo.</p>
 */

@ApiVisibility
public class ContactPhoto
{
	byte[] data;
	int photoImageFormat = -1;
	private final ObjectIdentifier id = new ObjectIdentifier();
	ContactPhoto()
	{

	}

	/**
	 * <p>Initializes a new instance of the  class.</p>
	 */

	public ContactPhoto(byte[] data, int photoImageFormat)
	{
		if (data == null)
		{
			throw new com.aspose.email.system.exceptions.ArgumentNullException(zbnx.a(new byte[]{}), "Parameter can not be null");
		}

		this.data = data;
		this.photoImageFormat = photoImageFormat;
	}

	/**
	 * <p>Gets the id.</p>
	 */
	public final ObjectIdentifier getId()
	{
		return id;
	}
	/**
	 * <p>Gets the format of the photo image.</p>
	 */
	/// Picture format
	public final int getPhotoImageFormat()
	{
		return photoImageFormat;
	}
	final void setPhotoImageFormat(int value)
	{
		photoImageFormat = value;
	}
	/**
	 * <p>Return of contact photo in byte[] array.</p>
	 */
	/// Photo data
	public final byte[] getData()
	{
		return data;
	}
	final void setData(byte[] value)
	{
		data = value;
	}

}
