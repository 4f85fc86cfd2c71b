/*
 * Pairs a name with a byte array. setData keeps the array it is given, so later changes to that
 * array show through getData.
 */
package com.belvovio.signature.internal.font2;

class FontEntryData
{
	private String name;
	
	public final String getName()
	{
		return name;
	}
	
	public final void setName(String value)
	{
		name = value;
	}
	
	private byte[] data;
	
	public final byte[] getData()
	{
		return data;
	}
	
	public final void setData(byte[] value)
	{
		data = value;
	}
}
