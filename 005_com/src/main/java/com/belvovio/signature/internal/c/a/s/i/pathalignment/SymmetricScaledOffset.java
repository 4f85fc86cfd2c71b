/*
 * Produces a one-sided offset. (left, top) stays on the path, and (right, bottom) is twice the
 * scaled unit normal (dy, -dx), negated for counterclockwise winding. isSymmetric reports true,
 * and DashFactory gives a null triangle cap when this offset is used.
 */
package com.belvovio.signature.internal.c.a.s.i.pathalignment;

import com.belvovio.signature.internal.c.a.s.i.path.BoundsRect;

public class SymmetricScaledOffset extends AbstractAlignment {

    private float scale;
    private boolean clockwise;

    public SymmetricScaledOffset(float scale, boolean clockwise) {
        this.scale = scale;
        this.clockwise = clockwise;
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
        if (lengthSquared == 0.0F) {
            //zero-length segment, the direction is undefined
            retval.left = 0.0F;
            retval.top = 0.0F;
            retval.right = 0.0F;
            retval.bottom = 0.0F;
        } else //normal non-zero-length segment
        {
            float norm = (float) Math.sqrt(lengthSquared);
            //the offset starts on the path and spans twice the scaled normal
            retval.left = 0.0f;
            retval.top = 0.0f;
            // Example: scale 1.5, direction (1, 0) and clockwise winding give right 0 and bottom
            // -3; counterclockwise winding flips bottom to 3.
            retval.right = 2.0f * dy * scale / norm;
            retval.bottom = -(2.0f * dx * scale) / norm;
            if (!clockwise) {
                retval.right = -retval.right;
                retval.bottom = -retval.bottom;
            }
        }
        return retval;
    }
}
