package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 *	This record defines a new region for the clipping area.
 */
public class RegionObject extends com.belvovio.signature.internal.drawing.fileformats.emf.EmfRecordBase
{
	/**
	 * Specifies the next object in the chain.
	 */
	private short nextInChain;
	/**
	 * Specifies the object type.
	 */
	private short objectType;
	/**
	 * Specifies the number of bytes in the object.
	 */
	private int objectCount;
	/**
	 * Specifies the number of bytes to follow: the size of the region header, plus the size of the scan data.
	 */
	private short regionSize;
	/**
	 * Specifies the number of scan groups in this region.
	 */
	private short scanCount;
	/**
	 * The maximum size of any one scan group that comprises the region.
	 */
	private short maxScan;
	/**
	 * Starts as an empty rectangle, so getBounds can be called before any setter without hitting
	 * null.
	 */
	private com.belvovio.signature.internal.drawing.Rectangle2 bounds = new com.belvovio.signature.internal.drawing.Rectangle2();
	
	private PolyPolygonBounds[] regions;
	
	public RegionObject()
	{
		
	}
	
	public short getNextInChain()
	{
		return this.nextInChain;
	}
	
	public void setNextInChain(short value)
	{
		this.nextInChain = value;
	}
	
	public short getObjectType()
	{
		return this.objectType;
	}
	
	public void setObjectType(short value)
	{
		this.objectType = value;
	}
	
	public int getObjectCount()
	{
		return this.objectCount;
	}
	
	public void setObjectCount(int value)
	{
		this.objectCount = value;
	}
	
	public short getRegionSize()
	{
		return this.regionSize;
	}
	
	public void setRegionSize(short value)
	{
		this.regionSize = value;
	}
	
	public short getScanCount()
	{
		return this.scanCount;
	}
	
	public void setScanCount(short value)
	{
		this.scanCount = value;
	}
	
	public void setMaxScan(short value)
	{
		this.maxScan = value;
	}
	
	public com.belvovio.signature.internal.drawing.Rectangle2 getBounds()
	{
		// Returns a copy, so changing the result leaves this record's bounds as they were.
		return this.bounds.copy();
	}
	
	public void setBounds(com.belvovio.signature.internal.drawing.Rectangle2 value)
	{
		// Stores a copy, so later changes the caller makes to value do not reach this record. A
		// null value throws.
		this.bounds = value.copy();
	}
	
	public PolyPolygonBounds[] getRegions()
	{
		// Unlike the bounds, the array itself is returned, so changes to its elements are seen by
		// this record.
		return this.regions;
	}
	
	public void setRegions(PolyPolygonBounds[] value)
	{
		this.regions = value;
	}
}
