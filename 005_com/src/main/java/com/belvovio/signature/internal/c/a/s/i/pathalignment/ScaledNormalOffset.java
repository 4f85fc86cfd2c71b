/*
 * Offsets a segment by its unit normal (dy, -dx) times scale on one side and by the negation on
 * the other, giving zeros for a zero-length direction.
 */
package com.belvovio.signature.internal.c.a.s.i.pathalignment;

import com.belvovio.signature.internal.c.a.s.i.path.BoundsRect;

public class ScaledNormalOffset extends AbstractAlignment {

    private float scale;


    public ScaledNormalOffset(float scale) {
        this.scale = scale;

    }

    @Override
    public BoundsRect getNormal(float dx, float dy) {
        BoundsRect retval = new BoundsRect();
        float lengthSquared = dx * dx + dy * dy;
        if (lengthSquared == 0.0F) {
            //zero-length segment, the direction is undefined
            retval.left = 0.0F;
            retval.top = 0.0F;
        } else //normal non-zero-length segment
        {
            float norm = (float) Math.sqrt(lengthSquared);
            //compute normals and negative normals
            float absleft = dy * scale / norm;
            float abstop = -(dx * scale) / norm;
            retval.left = absleft;
            retval.top = abstop;
        }
        retval.right = -retval.left;
        retval.bottom = -retval.top;

        return retval;
    }
}
