/*
 * Computes a stroke normal under a pure scale. The normal is a vector of length halfWidth
 * perpendicular to the direction, with x multiplied by scaleX and y by scaleY, and the back side
 * is its negation.
 */
package com.belvovio.signature.internal.c.a.s.i.pathalignment;

import com.belvovio.signature.internal.c.a.s.i.path.BoundsRect;

public class ScaledAlignment extends AbstractAlignment {
    private float halfWidth;
    private float scaleX;
    private float scaleY;

    public ScaledAlignment(float halfWidth, float scaleX, float scaleY) {
        this.halfWidth = halfWidth;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /**
     * For dx = 3, dy = 4, halfWidth 2 and unit scale: r = 5, left = 1.6, top = −1.2, right = −1.6
     * and bottom = 1.2. A zero direction yields an all-zero rect instead of dividing by zero.
     */
    @Override
    public BoundsRect getNormal(float dx, float dy) {
        BoundsRect result = new BoundsRect();
        float rr = dx * dx + dy * dy;
        if (rr == 0) {
            result.left = 0;
            result.top = 0;
        } else {
            float r = (float) Math.sqrt(rr);
            result.left = dy * halfWidth * scaleX / r;
            result.top = -(dx * halfWidth * scaleY / r);
        }
        result.right = -result.left;
        result.bottom = -result.top;
        return result;
    }
}
