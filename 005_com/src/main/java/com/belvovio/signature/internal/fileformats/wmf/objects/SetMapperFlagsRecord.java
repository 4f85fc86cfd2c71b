package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 *    This record defines a function that sets the mapper flags used by the font
    mapper when mapping logical fonts to physical fonts.
 */
public class SetMapperFlagsRecord extends WmfRecord
{
	/**
	 Represents the degree to which rendering matches when font mapping is performed.
	 */
	private int mapperValues;
	public int getMapperValues()
	{
		return this.mapperValues;
	}
	public void setMapperValues(int value)
	{
		// Any int is stored as given. The full 32-bit value is kept, with no masking or
		// validation.
		this.mapperValues = value;
	}
}
