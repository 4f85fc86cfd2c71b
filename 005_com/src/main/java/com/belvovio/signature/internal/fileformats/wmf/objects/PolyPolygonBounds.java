package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 *	This defines the bounds of polyPolygon record
 */
public class PolyPolygonBounds extends com.belvovio.signature.internal.drawing.fileformats.emf.EmfRecordBase
{
	/**
	 * This value specifies the number of associations between polygons and each point's y coordinate
	 */
	private int count;
	/**
	 * This value defines the y-coordinate of the highest point of all polygons in the object.
	 */
	private int top;
	/**
	 * This value defines the y-coordinate of the lowest point of all polygons in the object.
	 */
	private int bottom;
	/**
	 * An array of points
	 */
	private com.belvovio.signature.internal.drawing.Point2[] entries;
	/**
	 * Number of points
	 */
	private int count2;
	
	public PolyPolygonBounds()
	{
		
	}
	
	public int getCount()
	{
		return this.count;
	}
	
	public void setCount(int value)
	{
		this.count = value;
	}
	
	public int getTop()
	{
		return this.top;
	}
	
	public void setTop(int value)
	{
		this.top = value;
	}
	
	public int getBottom()
	{
		return this.bottom;
	}
	
	public void setBottom(int value)
	{
		this.bottom = value;
	}
	
	public com.belvovio.signature.internal.drawing.Point2[] getEntries()
	{
		// Returns the stored array itself, so changes made through it are seen by this object.
		return this.entries;
	}
	
	public void setEntries(com.belvovio.signature.internal.drawing.Point2[] value)
	{
		// Neither count nor count2 is updated here, so both can differ from the length of the
		// array.
		this.entries = value;
	}
	
	public void setCount2(int value)
	{
		this.count2 = value;
	}
}
