/*
 * Holds the parameters of an angle-arc drawing record: a center point, an integer radius, and
 * float start and sweep angles. It is built either under a parent record or standalone with its
 * own type code, and callers fill it through the setters.
 */
package com.belvovio.signature.internal.fileformats.emf.records;

final public class AngleArcRecord extends BaseDrawRecord
{
    /**
     * Owned instance. setCenter copies into it rather than keeping the caller's object, and
     * getCenter returns this same live instance.
     */
    private com.belvovio.signature.internal.drawing.Point2 center = new com.belvovio.signature.internal.drawing.Point2();
    private int radius;
    private float startAngle;
    private float sweepAngle;
	
	public AngleArcRecord(RecordBase parent)
	{
		super(parent);
	}
    
    public AngleArcRecord()
	{
        super(41);
	}
	
	public final com.belvovio.signature.internal.drawing.Point2 getCenter()
	{
		return this.center;
	}
	
	public final void setCenter(com.belvovio.signature.internal.drawing.Point2 value)
	{
		value.copyTo(this.center);
	}

	public final int getRadius()
	{
		return this.radius;
	}

	public final void setRadius(int value)
	{
		this.radius = value;
	}

	public final float getStartAngle()
	{
		return this.startAngle;
	}

	public final void setStartAngle(float value)
	{
		this.startAngle = value;
	}

	public final float getSweepAngle()
	{
		return this.sweepAngle;
	}

	public final void setSweepAngle(float value)
	{
		this.sweepAngle = value;
	}
}
