/*
 * Produces a one-sided offset for a segment. (left, top) stays at the origin, and (right, bottom)
 * is twice the ellipse point for the direction, turned to the side of the segment that the winding
 * selects. isSymmetric reports true.
 */
package com.belvovio.signature.internal.c.a.s.i.pathalignment;

import com.belvovio.signature.internal.arcgeometry.Ellipse;
import com.belvovio.signature.internal.arcgeometry.LineSegment;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.path.BoundsRect;

public class CurveSymmetricOffset extends AbstractAlignment {

    private boolean clockwise;
    private Ellipse curve;

    public CurveSymmetricOffset(boolean clockwise, Ellipse curve) {
        this.clockwise = clockwise;
        this.curve = curve;
    }

    @Override
    public boolean isSymmetric() {
        {
            return true;
        }
    }

    @Override
    public BoundsRect getNormal(float dx, float dy) {
        BoundsRect retval = new BoundsRect();
        float lengthSquared = dx * dx + dy * dy;
        retval.left = 0.0F;
        retval.top = 0.0F;

        if (lengthSquared == 0.0F) {
            //zero-length segment, the direction is undefined
            retval.right = 0.0F;
            retval.bottom = 0.0F;
        } else //normal non-zero-length segment
        {
            //compute the negative normal
            float point[] = curve.intersectRay(dx, dy);
            float absRight = -point[0];
            float absBottom = -point[1];

            PointF l1 = new PointF(0.0F, 0.0F);
            PointF l2 = new PointF(dx, dy);
            PointF c1 = new PointF(absRight, absBottom);
            // locatePoint classifies the negated ellipse point against the line from the origin
            // along (dx, dy).
            LineSegment.Position side = LineSegment.locatePoint(l1, l2, c1);

            //flip the offset onto the side given by the winding
            if (!clockwise) {
                if (side != LineSegment.Position.LEFT) {
                    absRight = -absRight;
                    absBottom = -absBottom;
                }
            } else if (side != LineSegment.Position.RIGHT) {
                absRight = -absRight;
                absBottom = -absBottom;
            }

            // Doubling spans the full width from the path to one side, e.g. a chosen point (0,
            // 1.5) gives right 0 and bottom 3.
            retval.right = 2.0F * absRight;
            retval.bottom = 2.0F * absBottom;
        }
        return retval;
    }
}
