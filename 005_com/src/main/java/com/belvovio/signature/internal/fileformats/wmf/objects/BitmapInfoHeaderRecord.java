package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 *	BitmapInfoHeaderRecord contains information about the dimensions and color format of a device-independent bitmap (DIB).
 */
public class BitmapInfoHeaderRecord extends BitmapHeaderRecord
{
	/**
	 The number of color indices that are considered important for
	displaying the bitmap. If this value is zero, all colors are
	important.
	 */
	private int colorImportant;
	
	/**
	 The number of color indices in the color table that are actually
	used by the bitmap. If this value is zero, the bitmap uses
	the maximum number of colors corresponding to the value of
	the BitCount field for the compression mode specified by
	Compression.
	 */
	private int colorUsed;
	
	/**
	  The type of compression for a compressed bottom-up bitmap
	(top-down DIBs cannot be compressed).
	 */
	private int compression;
	
	/**
	 * Height, in pixels.
	 */
	private int height;
	
	/**
	 The size, in bytes, of the image.
	 */
	private int imageSize;
	
	/**
	Width, in pixels.
	 */
	private int width;
	
	/**
	Represents the horizontal resolution, in pixels-per-meter, of the
	target device for the bitmap.
	 */
	private int xPelsPerMeter;
	
	/**
	Represents the vertical resolution, in pixels-per-meter, of the
	target device for the bitmap.
	 */
	private int yPelsPerMeter;
	
	/**
	 Gets the width, in pixels, of the bitmap.
	 */
	public int getWidth()
	{
		return this.width;
	}
	public void setWidth(int value)
	{
		this.width = value;
	}
	
	/**
	 Gets the height, in pixels, of the bitmap.
	 */
	public int getHeight()
	{
		return this.height;
	}
	public void setHeight(int value)
	{
		this.height = value;
	}
	
	/**
	 Gets compression type.
	 */
	public int getCompression()
	{
		return this.compression;
	}
	public void setCompression(int value)
	{
		this.compression = value;
	}
	
	/**
	 Gets the size, in bytes, of the image.
	 */
	public int getImageSize()
	{
		return this.imageSize;
	}
	public void setImageSize(int value)
	{
		// The image size is stored as given. It is not checked against width, height or bit count.
		this.imageSize = value;
	}
	
	/**
	 Gets the horizontal resolution, in pixels-per-meter, of the
	target device for the bitmap.
	 */
	public int getXPelsPerMeter()
	{
		return this.xPelsPerMeter;
	}
	public void setXPelsPerMeter(int value)
	{
		this.xPelsPerMeter = value;
	}
	
	/**
	 Gets the vertical resolution, in pixels-per-meter, of the
	target device for the bitmap.
	 */
	public int getYPelsPerMeter()
	{
		return this.yPelsPerMeter;
	}
	public void setYPelsPerMeter(int value)
	{
		this.yPelsPerMeter = value;
	}
	
	/**
	 * Gets The number of color indices in the color table that are
	 * actually used by the bitmap. 
	 * If this value is zero, the bitmap uses 
	 * the maximum number of colors corresponding to the value of 
	 * the BitCount field for the compression mode specified by Compression.
	 */
	public int getColorUsed()
	{
		return this.colorUsed;
	}
	public void setColorUsed(int value)
	{
		this.colorUsed = value;
	}
	
	/**
	 * Gets The number of color indices that are considered important for 
	 * displaying the bitmap. 
	 * If this value is zero, all colors are important
	 */
	public int getColorImportant()
	{
		return this.colorImportant;
	}
	public void setColorImportant(int value)
	{
		this.colorImportant = value;
	}
	
	@Override
	public void writeTo(com.belvovio.signature.internal.drawing.internal.io.BinaryWriter binaryWriter)
	{
		// Call order fixes the byte layout: three ints, two shorts, then six ints, giving 12 + 4 +
		// 24 = 40 bytes. Reordering these calls changes the written header. The size field is
		// written as stored, not derived from this count.
		binaryWriter.writeInt(this.getHeaderSize());
		binaryWriter.writeInt(this.width);
		// Height is written as a signed int, so a negative value set by the caller passes through
		// unchanged.
		binaryWriter.writeInt(this.height);
		// Planes is 0 unless setPlanes(1) has been called, and that 0 is written as is.
		binaryWriter.writeShort(this.getPlanes());
		binaryWriter.writeShort(this.getBitCount());
		binaryWriter.writeInt(this.compression);
		binaryWriter.writeInt(this.imageSize);
		binaryWriter.writeInt(this.xPelsPerMeter);
		binaryWriter.writeInt(this.yPelsPerMeter);
		binaryWriter.writeInt(this.colorUsed);
		binaryWriter.writeInt(this.colorImportant);
	}

}
