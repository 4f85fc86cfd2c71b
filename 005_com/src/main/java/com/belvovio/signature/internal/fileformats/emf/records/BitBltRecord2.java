/*
 * Holds the parameters of a bit-block transfer record. These are a destination rectangle, separate
 * destination x, y, width and height, a raster operation code, source offsets, a source matrix, a
 * source background color, a usage value and the source bitmap data. It is created only under a
 * parent record and is a plain store. Nothing here checks the values or relates them to each
 * other.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

final public class BitBltRecord2 extends ShapeRecordBase
{
	/**
	 * Owned rectangle that setDestPoint copies into, so the caller's object is never kept.
	 */
	private com.belvovio.signature.internal.drawing.Rectangle2 destPoint = new com.belvovio.signature.internal.drawing.Rectangle2();

	private int xDest;

	private int yDest;

	private int cxDest;

	private int cyDest;

	private int rasterOperation;

	private int xSrc;

	private int ySrc;

	/**
	 * Stored by reference, unlike destPoint, so later changes to the passed matrix show through
	 * here.
	 */
	private com.belvovio.signature.internal.drawing.Matrix bitmapSource;

	/**
	 * Packed color value kept as one int, with no channel splitting done here.
	 */
	private int bkSrcArgb32Color;

	private int usageSrc;

	/**
	 * Also stored by reference; null is accepted and returned as is.
	 */
	private com.belvovio.signature.internal.fileformats.wmf.objects.DibBitmapData sourceBitmap;
	
	public BitBltRecord2(RecordBase parent)
	{
		super(parent);
	}
	
	
	final public void setDestPoint( com.belvovio.signature.internal.drawing.Rectangle2 value )
	{
		value.copyTo( destPoint );
	}

	final public int getXDest()
	{
		return this.xDest;
	}
	
	final public void setXDest( int value )
	{
		this.xDest = value;
	}

	final public int getYDest()
	{
		return this.yDest;
	}
	
	final public void setYDest( int value )
	{
		this.yDest = value;
	}
	
	final public int getCxDest()
	{
		return this.cxDest;
	}
	
	final public void setCxDest( int value )
	{
		this.cxDest = value;
	}

	final public int getCyDest()
	{
		return this.cyDest;
	}
	
	final public void setCyDest( int value )
	{
		this.cyDest = value;
	}
	
	final public int getBitBltRasterOperation()
	{
		return this.rasterOperation;
	}
	
	final public void setBitBltRasterOperation( int value )
	{
		this.rasterOperation = value;
	}

	final public int getXSrc()
	{
		return this.xSrc;
	}
	
	final public void setXSrc( int value )
	{
		this.xSrc = value;
	}

	final public int getYSrc()
	{
		return this.ySrc;
	}
	
	final public void setYSrc( int value )
	{
		this.ySrc = value;
	}

	final public com.belvovio.signature.internal.drawing.Matrix getBitmapSource()
	{
		return bitmapSource;
	}
	
	final public void setBitmapSource( com.belvovio.signature.internal.drawing.Matrix value )
	{
		bitmapSource = value;
	}

	final public int getBkSrcArgb32Color()
	{
		return bkSrcArgb32Color;
	}
	
	final public void setBkSrcArgb32Color( int value )
	{
		bkSrcArgb32Color = value;
	}

	final public int getUsageSrc()
	{
		return this.usageSrc;
	}
	
	final public void setUsageSrc( int value )
	{
		this.usageSrc = value;
	}
	
	final public com.belvovio.signature.internal.fileformats.wmf.objects.DibBitmapData getSourceBitmap()
	{
		return sourceBitmap;		
	}
	
	final public void setSourceBitmap( com.belvovio.signature.internal.fileformats.wmf.objects.DibBitmapData value )
	{
		this.sourceBitmap = value;
	}
}
