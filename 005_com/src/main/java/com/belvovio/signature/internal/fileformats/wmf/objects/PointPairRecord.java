package com.belvovio.signature.internal.fileformats.wmf.objects;

/**
 *    This record is a base class for several records that pass a pair of ordinates as a parameter.
 */
public class PointPairRecord extends WmfClipRect
{
	/**
	 *    A point that specifies the ordinate of the pair passed.
	The meaning of this ordinate varies for different records.
	 */
	private com.belvovio.signature.internal.drawing.Point2 point1 = new com.belvovio.signature.internal.drawing.Point2();
	/**
	 *    A point that specifies the ordinate of the pair passed.
	The meaning of this ordinate varies for different records.
	 */
	private com.belvovio.signature.internal.drawing.Point2 point2 = new com.belvovio.signature.internal.drawing.Point2();
	
	/**
	 *    A point that specifies the ordinate of the pair passed.
	The meaning of this ordinate varies for different records.
	 */
	public com.belvovio.signature.internal.drawing.Point2 getPoint1()
	{
		// Returns a copy, so moving the returned point does not change this record.
		return this.point1.copy();
	}
	public void setPoint1(com.belvovio.signature.internal.drawing.Point2 value)
	{
		// Stores a copy of value, so the caller keeps no live link to this record's point. A null
		// value throws.
		this.point1 = value.copy();
	}
	
	/**
	 *    A point that specifies the ordinate of the pair passed.
	The meaning of this ordinate varies for different records.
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
