/*
 * A point element that holds its own TransformState position and an index. Coordinates are kept in
 * points, and rounded pixel values are worked out on demand through UnitConverter. When visible,
 * accept wraps the inherited accept between the visitor's beginVisit and endVisit.
 */
package com.belvovio.signature.internal.drawing2;

import com.belvovio.signature.internal.support.foundation.UnitConverter;
import com.belvovio.signature.internal.core.shared.imaging.internal.graphics.TransformState;

public class PointElement extends DataLabels
{
    private TransformState point = TransformState.EMPTY.copy();
    private int index = 0;
    private boolean closed = false;

    public PointElement(float x_, float y_)
    {
    	// Uses index 0 for points given as plain coordinates.
    	this(new TransformState(x_, y_), 0);
    }

    public PointElement(TransformState pt_, int index_)
    {
            pt_.copyTo(this.point);
            this.index = index_;
    }

    public TransformState getPoint()
    {
        return this.point;
    }

    public float getX()
    {
        return this.point.getX();
    }

    public float getY()
    {
        return this.point.getY();
    }

    public int getRoundedX()
    {
        // Converts on each call, so the result follows any change to the point.
        return UnitConverter.pointsToPixelsRounded(this.getX());
    }

    public int getRoundedY()
    {
        return UnitConverter.pointsToPixelsRounded(this.getY());
    }

    
    
    @Override
    public void accept(PointCollection visitor)
    {
        if (this.isVisible())
        {
            visitor.beginVisit(this);
            // If the inherited accept throws a FormatProvider, endVisit still runs before it is
            // rethrown, which keeps begin and end paired for that exception.
            try
            {
               super.accept(visitor);
            }
            catch (FormatProvider ex)
            {
                visitor.endVisit(this);
                throw ex;
            }
            visitor.endVisit(this);
        }
    }
}
