/*
 * Offsets a segment by the point an ellipse returns for its direction: (left, top) is that point
 * and (right, bottom) its negative. getReverseNormal is inherited from AbstractAlignment.
 */
package com.belvovio.signature.internal.c.a.s.i.pathalignment;

import com.belvovio.signature.internal.arcgeometry.Ellipse;
import com.belvovio.signature.internal.c.a.s.i.path.BoundsRect;

public class CurveNormalOffset extends AbstractAlignment {

    private Ellipse curve;

    public CurveNormalOffset(Ellipse curve) {
        this.curve = curve;
    }

    @Override
    public BoundsRect getNormal(float surfeX, float surfeY ) {
        BoundsRect rect = new BoundsRect();
        if (surfeX * surfeX + surfeY * surfeY == 0.0F) {
            //zero-length segment, the direction is undefined
            rect.left = 0.0F;
            rect.top = 0.0F;
        } else //normal non-zero-length segment
        {
            //compute normals and negative normals
            float[] point = curve.intersectRay(surfeX, surfeY);
            rect.left = point[0];
            rect.top = point[1];
        }
        // The negation runs in both branches, so a zero-length direction yields four zeros.
        rect.right = -rect.left;
        rect.bottom = -rect.top;
        return rect;
    }
}
