/*
 * Holds an arc-to drawing record as a bounding rectangle plus start and end points. The record
 * creates each of the three value objects itself. Setters copy into them, and getters hand back
 * those same objects, so edits made through a getter change the record.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

final public class ArcToRecord extends BaseDrawRecord
{
    private com.belvovio.signature.internal.drawing.Rectangle2 bounds = new com.belvovio.signature.internal.drawing.Rectangle2();
    private com.belvovio.signature.internal.drawing.Point2 startPoint = new com.belvovio.signature.internal.drawing.Point2();
    private com.belvovio.signature.internal.drawing.Point2 endPoint = new com.belvovio.signature.internal.drawing.Point2();
	
	public ArcToRecord(RecordBase parent)
	{
		super(parent);
	}
    
    public ArcToRecord()
	{
        super(55);
	}
	
	final public com.belvovio.signature.internal.drawing.Rectangle2 getBounds()
	{
		return this.bounds;
	}
	
	
	final public void setBounds(com.belvovio.signature.internal.drawing.Rectangle2 value)
	{
		// A null value throws NullPointerException here, because copyTo is called on it.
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
		return this.endPoint;
	}
	
	final public void setEndPoint(com.belvovio.signature.internal.drawing.Point2 value)
	{
		value.copyTo(this.endPoint);
	}
}
