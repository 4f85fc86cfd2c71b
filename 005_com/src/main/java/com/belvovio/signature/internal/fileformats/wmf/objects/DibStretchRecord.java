package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 *    The DibStretchRecord class defines the information required
 */
public class DibStretchRecord extends WmfRecord
{
	/**
	 * This field defines the format of the DIB bitmap.
	 */
	private int colorUsage;
	/**
	 * Specifies the number of scan lines to be used from the source bitmap.
	 */
	private int scanCount;
	/**
	 * Specifies the index of the scan that serves as the beginning of the section of the bitmap that will reside inside the cropping bounding box specified by the SrcRect.
	 */
	private int startScan;
	/**
	 * A point that specifies the source coordinates of the source
	drawing bounding box within the bitmap.
	 */
	private com.belvovio.signature.internal.drawing.Point2 srcRect = new com.belvovio.signature.internal.drawing.Point2();
	/**
	 * Specifies the vertical extent to be cropped (if any) from the bitmap in logical units.
	 */
	private int height;
	/**
	 * Specifies the horizontal extent to be cropped (if any) from the bitmap in logical units.
	 */
	private int width;
	/**
	 * A point that specifies the destination coordinates of the upper-left
	corner of the destination rectangle for the DIB.
	 */
	private com.belvovio.signature.internal.drawing.Point2 dstRect = new com.belvovio.signature.internal.drawing.Point2();
	/**
	 * Palette
	 */
	private DibBitmapData palette;
	
	/**
	 * This field defines the format of the DIB bitmap.
	 */
	public int getColorUsage()
	{
		return this.colorUsage;
	}
	public void setColorUsage(int value)
	{
		// The color usage is kept as a raw int and is not checked against any enumeration.
		this.colorUsage = value;
	}
	
	/**
	 The number of scan lines to be used from the source bitmap.
	 */
	public int getScanCount()
	{
		return this.scanCount;
	}
	public void setScanCount(int value)
	{
		// Scan count and start scan are stored independently. Nothing here relates them to each
		// other or to the height.
		this.scanCount = value;
	}
	
	/**
	 The index of the scan that serves as the beginning of the section of
	the bitmap that will reside inside the cropping bounding box
	specified by the SrcRect.
	 */
	public int getStartScan()
	{
		return this.startScan;
	}
	public void setStartScan(int value)
	{
		this.startScan = value;
	}
	
	/**
	 A point that specifies the source coordinates of the source
	drawing bounding box within the bitmap.
	 */
	public com.belvovio.signature.internal.drawing.Point2 getSrcRect()
	{
		// Returns a copy, so moving the returned point leaves this record unchanged.
		return this.srcRect.copy();
	}
	public void setSrcRect(com.belvovio.signature.internal.drawing.Point2 value)
	{
		// Stores a copy, so later changes to the argument are not seen here. A null argument
		// throws.
		this.srcRect = value.copy();
	}
	
	/**
	 The vertical extent to be cropped (if any) from the bitmap in logical units.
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
	 The horizontal extent to be cropped (if any) from the bitmap in
	logical units.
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
	 A point that specifies the destination coordinates of the upper-left
	corner of the destination rectangle for the DIB.
	 */
	public com.belvovio.signature.internal.drawing.Point2 getDstRect()
	{
		// Follows the same copy rule as the source point, so the destination point is never shared
		// with callers.
		return this.dstRect.copy();
	}
	public void setDstRect(com.belvovio.signature.internal.drawing.Point2 value)
	{
		this.dstRect = value.copy();
	}
	
	public DibBitmapData getPalette()
	{
		return this.palette;
	}
	
}
