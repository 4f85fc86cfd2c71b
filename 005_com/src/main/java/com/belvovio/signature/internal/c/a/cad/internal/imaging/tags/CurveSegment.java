/*
 * Base for one-channel tone curves. Subclasses supply evaluateSegment and isIdentity. evaluate
 * inverts the curve by bisecting over inputs 0 to 1. The coefficients array is the shared state:
 * subclasses fill it when reading and use it when evaluating.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tags;

import com.belvovio.signature.internal.core.api.cad.internal.imaging.text.util.MathUtils;

public abstract class CurveSegment extends TagBase {
    /**
     * Curve data: table values or parametric coefficients
     */
    protected float[] coefficients = null;
    /**
     * Evaluates value specified
     */
    public abstract float evaluateSegment(float value);

    //region Public methods

    /**
     * Finds the input value whose segment output matches the specified value
     */
    public float evaluate(float v) {
        // The search covers the domain [0,1] and treats the curve as non-decreasing: an output at
        // or below f(0) gives 0, and one at or above f(1) gives 1.
        return bisect(v, 0, evaluateSegment(0), 1, evaluateSegment(1));
    }

    /**
     * Resets the curve segment; does nothing by default
     */
    public void reset() {
    }

    /**
     * Determines whether the curve is the identity
     */
    public abstract boolean isIdentity();
    //endregion

    //region Private methods

    /**
     * Finds suitable curve function input value (v) for output value (y) using bisection algorithm
     *
     * @param y  output value
     * @param x0 low search boundary
     * @param y0 value of low boundary
     * @param x1 high search boundary
     * @param y1 value of high boundary
     * @return Function input value
     */
    private float bisect(float y, float x0, float y0, float x1, float y1) {
        if (y <= y0)
            return x0;
        if (y >= y1)
            return x1;
        // Stops once the interval is narrower than 0.00001 and returns the bound whose output is
        // closer to y. For example, y=0.5 with y0=0.49 and y1=0.52 returns x0.
        if ((x1 - x0) <= 0.00001)  // precision threshold
        {
            if (MathUtils.abs(y - y0) < MathUtils.abs(y1 - y)) {
                return x0;
            } else {
                return x1;
            }
        }
        float xn = (x0 + x1) / 2;
        float yn = this.evaluateSegment(xn);
        // Keeps the half whose output range contains y. Each call halves the interval, so 17
        // levels bring it from 1 down below the threshold (1/2^17 ≈ 7.6e-6).
        if (y <= yn) {
            return bisect(y, x0, y0, xn, yn);
        } else {
            return bisect(y, xn, yn, x1, y1);
        }
    }
    //endregion

    //region Properties

    public float[] getCoefficients() {
        return coefficients;
    }

    public void setCoefficients(float[] value) {
        coefficients = value;
    }
    //endregion
}
