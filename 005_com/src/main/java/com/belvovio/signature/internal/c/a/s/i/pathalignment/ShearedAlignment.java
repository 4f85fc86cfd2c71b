/*
 * Puts the whole stroke width on one side of the path under a pure scale. The forward offset stays
 * on the path and the back offset carries twice the scaled half width. The mirror flag picks the
 * side, and isSymmetric reports true.
 */
package com.belvovio.signature.internal.c.a.s.i.pathalignment;

import com.belvovio.signature.internal.c.a.s.i.path.BoundsRect;

public class ShearedAlignment extends AbstractAlignment {
    private float halfWidth;
    private boolean mirrored;
    private float scaleX;
    private float scaleY;

    public ShearedAlignment(float halfWidth, boolean mirror, float scaleX, float scaleY) {
        this.halfWidth = halfWidth;
        this.mirrored = mirror;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public boolean isSymmetric() {
        return true;
    }

    /**
     * For dx = 1, dy = 0, halfWidth 3 and unit scale: r = 1, right = 0 and bottom = −6 when
     * mirrored, flipped to +6 otherwise. A zero direction gives an all-zero rect.
     */
    @Override
    public BoundsRect getNormal(float dx, float dy) {
        BoundsRect result = new BoundsRect();
        float rr = dx * dx + dy * dy;
        if (rr == 0) {
            result.left = 0;
            result.top = 0;
            result.right = 0;
            result.bottom = 0;
        } else {
            float r = (float) Math.sqrt(rr);

            result.left = 0;
            result.top = 0;
            result.right = 2 * dy * halfWidth * scaleX / r;
            result.bottom = -(2 * dx * halfWidth * scaleY / r);
            if (!mirrored) {
                result.right = -result.right;
                result.bottom = -result.bottom;
            }
        }
        return result;
    }
}
