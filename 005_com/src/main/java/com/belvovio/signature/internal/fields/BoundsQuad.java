/*
 * Holds four corner points of a quadrilateral, each packed into a long whose low 32 bits are read
 * as the x float and whose y is read through Metrics.unpackY. The constructor caches the midpoint
 * of the left and right corners as the center. scale pulls every corner toward that cached center,
 * and toRectangle averages pairs of corners into an EmfPlusPoint bounds.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.Metrics;

final class BoundsQuad 
{		
    private long left = 0L;
    private long top = 0L;
    private long right = 0L;
    private long bottom = 0L;
    /**
     * Set once in the constructor and never updated by scale. Because left and right move
     * symmetrically toward it, their midpoint stays at this point, up to float rounding.
     */
    private long centerPoint = 0L;
           
    public BoundsQuad(long lx, long ly, long rx, long ry)
    {
        this.right = rx;
        this.left = lx;
        this.top = ly;
        this.bottom = ry;
        this.centerPoint = Metrics.packPoint((Float.intBitsToFloat((int) this.left) + Float.intBitsToFloat((int) this.right)) / 2, (Metrics.unpackY(this.left) + Metrics.unpackY(this.right)) / 2);       
    }
        
    public final void scale(float scale)
    {
        this.left = offsetCorner(left, scale);
        this.top = offsetCorner(top, scale);
        this.right = offsetCorner(right, scale);
        this.bottom = offsetCorner(bottom, scale);
    }

    public final EmfPlusPoint toRectangle()
    {
    	return EmfPlusPoint.ofBounds((Float.intBitsToFloat((int) this.left) + Float.intBitsToFloat((int) this.top)) / 2, (Metrics.unpackY(this.left) + Metrics.unpackY(this.bottom)) / 2, (Float.intBitsToFloat((int) this.bottom) + Float.intBitsToFloat((int) this.right)) / 2, (Metrics.unpackY(this.top) + Metrics.unpackY(this.right)) / 2);
    }

    /**
     * Moves a corner toward the center by the fraction scale of its distance from it. For example,
     * x 10 with center x 4 and scale 0.25 gives 10 - 6 * 0.25 = 8.5. Scale 0 keeps the corner
     * where it is, and scale 1 collapses it onto the center.
     */
    private long offsetCorner(long cur, float scale)
    {
    	return Metrics.packPoint(Float.intBitsToFloat((int) cur) - (Float.intBitsToFloat((int) cur) - Float.intBitsToFloat((int) this.centerPoint)) * scale, Metrics.unpackY(cur) - (Metrics.unpackY(cur) - Metrics.unpackY(this.centerPoint)) * scale);
    }

    public final long getLeft()
    {
        return left;
    }

    public final long getTop()
    {
        return top;
    }

    public final long getRight()
    {
        return right;
    }

    public final long getBottom()
    {
        return bottom;
    }

    public final long getCenter()
    {
        return centerPoint;
    }

    public final long[] toArray()
    {
        return new long[]{ left, top, right, bottom };
    }
}
