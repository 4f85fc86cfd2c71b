/*
 * Holds a chord drawing record as a bounding rectangle with start and end points. It is built
 * either under a parent or standalone with its own type code. The record owns all three value
 * objects from construction, so the getters never return null.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

final public class ChordRecord extends BaseDrawRecord
{
    private com.belvovio.signature.internal.drawing.Rectangle2 bounds = new com.belvovio.signature.internal.drawing.Rectangle2();
    private com.belvovio.signature.internal.drawing.Point2 startPoint = new com.belvovio.signature.internal.drawing.Point2();
    private com.belvovio.signature.internal.drawing.Point2 endPoint = new com.belvovio.signature.internal.drawing.Point2();
	
	public ChordRecord(RecordBase parent)
	{
		super(parent);
	}
    
    public ChordRecord()
	{
        super(46);
	}
	
	
	final public com.belvovio.signature.internal.drawing.Rectangle2 getBounds()
	{
		return this.bounds;
	}
	
	
	final public void setBounds(com.belvovio.signature.internal.drawing.Rectangle2 value)
	{
		// Copies into the owned rectangle instead of keeping value, so later edits to the caller's
		// rectangle do not reach this record. The getters, by contrast, return live objects.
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
