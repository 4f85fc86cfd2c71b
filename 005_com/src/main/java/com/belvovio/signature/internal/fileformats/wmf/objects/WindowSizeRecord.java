package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 This record defines a function that specifies the size of the window of the playback device in logical units.
 */
public class WindowSizeRecord extends WmfClipRect
{
	/**
	 This record defines the height of the window in the logical units of the playback device.
	 */
	private short height;
	
	
	/**
	 This record defines the width of the window in the logical units of the playback device.
	 */
	private short width;
	
	/**
	 * Height and width are signed shorts, each from -32768 to 32767, and both setters store values
	 * without any checks.
	 */
	public short getHeight()
	{
		return this.height;
	}
	public void setHeight(short value)
	{
		this.height = value;
	}
	
	public short getWidth()
	{
		return this.width;
	}
	public void setWidth(short value)
	{
		this.width = value;
	}
}
