/*
 * Base for tone curves whose data array holds either samples or parameters. find() inverts a curve
 * by bisecting apply() over [0, 1], so it assumes the curve never decreases. For example, on x
 * squared, find(0.25) sees apply(0.5)=0.25, narrows to [0, 0.5] and returns 0.5.
 */
package com.belvovio.signature.internal.icc.icctag;

import com.belvovio.signature.internal.environment.MathUtils;

public abstract class ToneCurve extends TagBase {
    protected float[] data = null;

    public void begin() {
    }

    public abstract float apply(float x);

    public float find(float y) {
        return bisect(y, 0, apply(0), 1, apply(1));
    }

    public abstract boolean isIdentity();

    // Inverts the curve by bisection on the interval [xx, xy].
    private float bisect(float y, float xx, float yx, float xy, float yy) {
        // Recursion stops once the interval is at most 0.00001 wide, after about 17 halvings, and
        // then returns whichever endpoint's value is closer to y.
        double SMALLXERROR = 0.00001;
        if (y <= yx) {
            return xx;
        }
        if (y >= yy) {
            return xy;
        }
        if (xy - xx <= SMALLXERROR) {
            if (MathUtils.abs(y - yx) < MathUtils.abs(yy - y)) {
                return xx;
            } else {
                return xy;
            }
        }

        float midx = (xy + xx) / 2;
        float midy = apply(midx);
        if (y <= midy) {
            return bisect(y, xx, yx, midx, midy);
        } else {
            return bisect(y, midx, midy, xy, yy);
        }
    }

    public float[] getData() {
        return data;
    }

    public void setData(float[] value) {
        this.data = value;
    }
}
