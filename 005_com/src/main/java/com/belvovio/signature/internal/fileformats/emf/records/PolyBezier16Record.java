/*
 * Holds a bounding rectangle with start and end points, built under a parent or standalone with
 * its own type code. Setters copy into objects the record owns, so a caller may reuse its own
 * Point2 or Rectangle2 after setting it.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

final public class PolyBezier16Record extends BaseDrawRecord
{
	private com.belvovio.signature.internal.drawing.Rectangle2 bounds = new com.belvovio.signature.internal.drawing.Rectangle2();
	private com.belvovio.signature.internal.drawing.Point2 startPoint = new com.belvovio.signature.internal.drawing.Point2();
	private com.belvovio.signature.internal.drawing.Point2 endPoint = new com.belvovio.signature.internal.drawing.Point2();
	
	public PolyBezier16Record(RecordBase parent)
	{
		super(parent);
	}
	
	public PolyBezier16Record()
	{
        super(46);
	}
	
	
	final public com.belvovio.signature.internal.drawing.Rectangle2 getBounds()
	{
		return this.bounds;
	}
	
	
	final public void setBounds(com.belvovio.signature.internal.drawing.Rectangle2 value)
	{
		value.copyTo(this.bounds);
	}

	
	final public com.belvovio.signature.internal.drawing.Point2 getStartPoint()
	{
		return this.startPoint;
	}
	
	final public void setStartPoint(com.belvovio.signature.internal.drawing.Point2 value)
	{
		value.copyTo(this.startPoint);
	}

	
	final public com.belvovio.signature.internal.drawing.Point2 getEndPoint()
	{
		// The returned point is the live field, not a copy, so changing it alters the record.
		return this.endPoint;
	}
	
	final public void setEndPoint(com.belvovio.signature.internal.drawing.Point2 value)
	{
		value.copyTo(this.endPoint);
	}
}
