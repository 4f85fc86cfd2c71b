package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 *    This class is a base class for several records that pass a pair of ordinates
    as a parameter and are related to windows.
 */
public class WindowPointPairRecord extends WmfClipRect
{
	/**
	 * The first point, meaningful for certain derived records.
	 */
	private com.belvovio.signature.internal.drawing.Point2 point1 = new com.belvovio.signature.internal.drawing.Point2();
	
	
	/**
	 * The second point, meaningful for certain derived records.
	 */
	private com.belvovio.signature.internal.drawing.Point2 point2 = new com.belvovio.signature.internal.drawing.Point2();
	
	/**
	 * The first point, meaningful for certain derived records.
	 */
	public com.belvovio.signature.internal.drawing.Point2 getPoint1()
	{
		// Returns a copy, so callers cannot move this record's point through the result.
		return this.point1.copy();
	}
	public void setPoint1(com.belvovio.signature.internal.drawing.Point2 value)
	{
		// Stores a copy of value, so the caller keeps no live link. A null value throws.
		this.point1 = value.copy();
	}
	
	/**
	 * The second point, meaningful for certain derived records.
	 */
	public com.belvovio.signature.internal.drawing.Point2 getPoint2()
	{
		return this.point2.copy();
	}
	public void setPoint2(com.belvovio.signature.internal.drawing.Point2 value)
	{
		// Same copy rule as point1. Both points start as fresh objects, so the getters never
		// return null.
		this.point2 = value.copy();
	}
}
