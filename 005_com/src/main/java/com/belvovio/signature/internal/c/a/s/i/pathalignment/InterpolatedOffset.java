/*
 * Offsets a segment by a circle of the given radius. The normal (dy, -dx), scaled to radius, and
 * its negative bound the stroke, and the two output vectors are placed between them at
 * startFraction and endFraction. getReverseNormal mirrors the fractions, and the protected fields
 * and computeOffset let subclasses reuse this scheme.
 */
package com.belvovio.signature.internal.c.a.s.i.pathalignment;

import com.belvovio.signature.internal.c.a.s.i.path.BoundsRect;

public class InterpolatedOffset extends AbstractAlignment {

    private float radius;
    protected float startFraction;
    protected float endFraction;

    public InterpolatedOffset(float radius, float startFraction, float endFraction) {
        this.radius = radius;
        this.startFraction = startFraction;
        this.endFraction = endFraction;
    }

    @Override
    public BoundsRect getNormal(float dx, float dy) {
        return computeOffset(dx, dy, startFraction, endFraction);

    }

    @Override
    public BoundsRect getReverseNormal(float dx, float dy) {
        return computeOffset(dx, dy, 1.0f - startFraction, 1.0f - endFraction);
    }

    protected BoundsRect computeOffset(float dx, float dy, float start, float end) {
        BoundsRect retval = new BoundsRect();
        float lengthSquared = dx * dx + dy * dy;

        if (lengthSquared == 0.0F) {
            //zero-length segment, the direction is undefined: all offsets stay zero
        } else //normal non-zero-length segment
        {
            float norm = (float) Math.sqrt(lengthSquared);
            //compute normals and negative normals
            float absleft = dy * radius / norm;
            float abstop = -(dx * radius) / norm;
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
