package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 *	The BitmapHeaderRecord class stores a generic bitmap header.
 */
public abstract class BitmapHeaderRecord extends com.belvovio.signature.internal.drawing.fileformats.emf.EmfRecordBase
{
	/**
	 Bits per pixel.
	 */
	private short bitCount;
	
	/**
	 The length of the header of the DIB in bytes.
	 */
	private int headerSize;
	/**
	 Represents the number of planes for the target device. This value must be 1.
	 */
	private short planes;
	
	/**
	 Gets header size.
	 */
	public int getHeaderSize()
	{
		return this.headerSize;
	}
	public void setHeaderSize(int value)
	{
		this.headerSize = value;
	}
	
	/**
	 Represents the number of planes for the target device.
	 */
	public short getPlanes()
	{
		// A new header reports 0 until setPlanes(1) is called, so the check in the setter does not
		// cover the default value.
		return this.planes;
	}
	public void setPlanes(short value)
	{
		// Any value other than 1 throws ArgumentException2 and leaves the stored planes unchanged.
		if (value != 0x0001)
		{
			throw new com.belvovio.signature.internal.drawing.internal.Exceptions.ArgumentException2("value", "This value MUST be 0x0001");
		}
		this.planes = value;
	}
	
	/**
	 Bits per pixel.
	 */
	public short getBitCount()
	{
		return this.bitCount;
	}
	public void setBitCount(short value)
	{
		this.bitCount = value;
	}
	
	/**
	 * Writes the header to the specified stream.
	 * @param binaryWriter the writer that receives the header
	 */
	public abstract void writeTo(com.belvovio.signature.internal.drawing.internal.io.BinaryWriter binaryWriter);
}
