/*
 * Models a bitmap core header with 16-bit width and height, added to the size, planes and bit
 * count kept by BitmapHeaderRecord, and writes the header out.
 */
package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 *	BitmapCoreHeaderRecord contains information about the dimensions and color format of a device-independent bitmap (DIB).
 */
public class BitmapCoreHeaderRecord extends BitmapHeaderRecord
{
	private short height;
	private short width;
	
	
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
	
	@Override
	public void writeTo(com.belvovio.signature.internal.drawing.internal.io.BinaryWriter binaryWriter)
	{
		// The header size goes out as an int and the rest as shorts, with width before height even
		// though the fields are declared the other way round.
		binaryWriter.writeInt(this.getHeaderSize());
		binaryWriter.writeShort(this.width);
		binaryWriter.writeShort(this.height);
		binaryWriter.writeShort(this.getPlanes());
		binaryWriter.writeShort(this.getBitCount());
	}
}
