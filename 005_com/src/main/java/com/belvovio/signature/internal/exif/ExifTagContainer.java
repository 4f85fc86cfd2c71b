package com.belvovio.signature.internal.exif;

import com.belvovio.signature.internal.fileformats.tiff.TiffDataType;

/**
 * Exif tag collection grouped by IFD.
 */
public class ExifTagContainer extends ExifTagStore
{
	/**
	 * Indicates whether [fill not provided value as big endian].
	 */
	private boolean defaultEndian = true;

	private boolean bigEndian;

	/**
	 * Sets a value indicating of [fill not provided value as big endian].
	 */
	public void setBigEndian(boolean value)
	{
		bigEndian = value;
	}

	/**
	 * Gets the Exif tags of IFD#0.
	 */
	public TiffDataType[] getIfd0Tags()
	{
		// Fixed group numbers 0, 1 and 2 select the IFDs; group -1 would return every stored tag.
		return getTags(0);
	}

	/**
	 * Sets the Exif tags of IFD#0.
	 */
	public void setIfd0Tags(TiffDataType[] value)
	{
		// Does not clear group 0 first; a tag whose ID is already stored in another group moves
		// here.
		setTags(0, value);
	}

	/**
	 * Gets the Exif tags collection of IFD#1 (Thumbnail)
	 */
	public TiffDataType[] getIfd1Tags()
	{
		return getTags(1);
	}

	/**
	 * Sets the Exif tags collection of IFD#1 (Thumbnail)
	 */
	public void setIfd1Tags(TiffDataType[] value)
	{
		setTags(1, value);
	}

	/**
	 * Gets the Exif tags collection of IFD#2 (Exif)
	 */
	public TiffDataType[] getIfd2Tags()
	{
		return getTags(2);
	}

	/**
	 * Sets the Exif tags collection of IFD#2 (Exif)
	 */
	public void setIfd2Tags(TiffDataType[] value)
	{
		setTags(2, value);
	}

}
