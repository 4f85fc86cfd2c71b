package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 *    This records defines device-dependent bitmap.
 */
public class BitmapRecord extends com.belvovio.signature.internal.drawing.fileformats.emf.EmfRecordBase
{
	/**
	 * Record type.
	 */
	private short type;
	/**
	 * Width, in pixels.
	 */
	private short width;
	/**
	 * Height, in pixels.
	 */
	private short height;
	/**
	 * Length of each scanned line, in bytes.
	 */
	private short widthBytes;
	/**
	 * Number of color planes
	 */
	private byte planes;
	/**
	 * Number of adjacent color bits on each plane.
	 */
	private byte bitsPixel;
	/**
	 * The bitmap bits, from the top scan line of the bitmap to the bottom.
	 */
	private byte[] bits;
	
	public short getType()
	{
		return this.type;
	}
	public void setType(short value)
	{
		this.type = value;
	}
	
	public short getWidth()
	{
		return this.width;
	}
	public void setWidth(short value)
	{
		this.width = value;
	}
	
	public short getHeight()
	{
		return this.height;
	}
	public void setHeight(short value)
	{
		this.height = value;
	}
	
	public short getWidthBytes()
	{
		return this.widthBytes;
	}
	public void setWidthBytes(short value)
	{
		// Nothing here derives widthBytes from width and bitsPixel, so callers keep them
		// consistent. For example, 10 pixels at 8 bits need at least 10 bytes per line.
		this.widthBytes = value;
	}
	
	public byte getPlanes()
	{
		return this.planes;
	}
	public void setPlanes(byte value)
	{
		this.planes = value;
	}
	
	public byte getBitsPixel()
	{
		return this.bitsPixel;
	}
	public void setBitsPixel(byte value)
	{
		// Planes and bitsPixel are signed bytes, so values above 127 read back as negative.
		this.bitsPixel = value;
	}
	
	public byte[] getBits()
	{
		return this.bits;
	}
	public void setBits(byte[] value)
	{
		// Stores the caller's array itself, so later changes to it show through.
		this.bits = value;
	}
}
