/*
 * Offsets a segment along an ellipse. For a direction it takes the point that curve.intersectRay
 * returns and that point's negative, and places two output vectors between them at the start and
 * end fractions. getReverseNormal uses the fractions mirrored around 0.5.
 */
package com.belvovio.signature.internal.c.a.s.i.pathalignment;

import com.belvovio.signature.internal.arcgeometry.Ellipse;
import com.belvovio.signature.internal.c.a.s.i.path.BoundsRect;

public class CurveInterpolatedOffset extends AbstractAlignment {

    private final float startFraction;
    private final float endFraction;
    private final Ellipse curve;

    public CurveInterpolatedOffset(float startFraction, float endFraction, Ellipse curve) {
        this.startFraction = startFraction;
        this.endFraction = endFraction;
        this.curve = curve;
    }

    @Override
    public BoundsRect getNormal(float dx, float dy) {
        return computeOffset(dx, dy, startFraction, endFraction);
    }

    @Override
    public BoundsRect getReverseNormal(float dx, float dy) {
        // Mirroring swaps the offsets to the other side, e.g. fractions 0.2 and 0.9 become 0.8 and
        // 0.1.
        return computeOffset(dx, dy, 1.0f - startFraction, 1.0f - endFraction);
    }

    private BoundsRect computeOffset(float dx, float dy, float start, float end)
    {
        BoundsRect retval = new BoundsRect();

        if (dx * dx + dy * dy == 0.0F) {
            //zero-length segment, the direction is undefined: all offsets stay zero
        } else //normal non-zero-length segment
        {
            //compute normals and negative normals
            float point[] = curve.intersectRay(dx, dy);
            float absleft = point[0];
            float abstop = point[1];
            float absright = -absleft;
            float absbottom = -abstop;

            //interpolate between the normal and its negative
            retval.left = absleft + (absright - absleft) * start;
            retval.top = abstop + (absbottom - abstop) * start;
            retval.right = absleft + (absright - absleft) * end;
            retval.bottom = abstop + (absbottom - abstop) * end;
        }

        return retval;
    }
}
