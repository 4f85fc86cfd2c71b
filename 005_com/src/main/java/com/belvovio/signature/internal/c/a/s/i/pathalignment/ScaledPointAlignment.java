/*
 * Adds a per-axis scale to InterpolatedOffset. Both normals come from the superclass, then x
 * values are multiplied by scaleX and y values by scaleY.
 */
package com.belvovio.signature.internal.c.a.s.i.pathalignment;

import com.belvovio.signature.internal.c.a.s.i.path.BoundsRect;

public class ScaledPointAlignment extends InterpolatedOffset {
    private float scaleX;
    private float scaleY;

    public ScaledPointAlignment(float halfWidth, float pntX, float pntY, float scaleX, float scaleY) {

        super(halfWidth, pntX, pntY);
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    @Override
    public BoundsRect getNormal(float dx, float dy) {
        BoundsRect result = super.getNormal(dx, dy);
        _scale(result);
        return result;
    }

    @Override
    public BoundsRect getReverseNormal(float dx, float dy) {
        BoundsRect result = super.getReverseNormal(dx, dy);
        _scale(result);
        return result;
    }

    /**
     * Scales the superclass's rect in place and returns that same rect. With scaleX 2 and scaleY
     * 0.5, left 1.6 becomes 3.2 and top −1.2 becomes −0.6.
     */
    private void _scale(BoundsRect result) {
        result.left *= scaleX;
        result.top *= scaleY;
        result.right *= scaleX;
        result.bottom *= scaleY;
    }
}
