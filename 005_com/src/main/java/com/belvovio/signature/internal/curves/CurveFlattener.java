package com.belvovio.signature.internal.curves;

public final class CurveFlattener {

    float ax, ay, bx, by, cx, cy, startX, startY;
    float dx1, dy1, dx2, dy2;

    private final Flattener iterator = new Flattener();

    /**
     * count is the number of floats: 6 for three quadratic points, 8 for four cubic points. Any
     * other count throws.
     */
    public void setCoefficients(float[] data, int count) {
        switch (count) {
            case 6:
                setQuadratic(data[0], data[1], data[2], data[3], data[4], data[5]);
                break;
            case 8:
                setCubic(data[0], data[1], data[2], data[3], data[4], data[5], data[6], data[7]);
                break;
            default:
                throw new InternalError("Curves can only be cubic or quadratic");
        }
    }

    public void setCubic(float p0x, float p0y, float p1x, float p1y,
                         float p2x, float p2y, float p3x, float p3y)
    {
        // These are the power-form coefficients of P(t) = a t^3 + b t^2 + c t + start. dx1/dy1 and
        // dx2/dy2 hold 3a and 2b, so P'(t) = dx1 t^2 + dx2 t + c.
        ax = 3f * (p1x - p2x) + p3x - p0x;
        ay = 3f * (p1y - p2y) + p3y - p0y;
        bx = 3f * (p0x - 2f * p1x + p2x);
        by = 3f * (p0y - 2f * p1y + p2y);
        cx = 3f * (p1x - p0x);
        cy = 3f * (p1y - p0y);
        startX = p0x;
        startY = p0y;

        dx1 = 3f * ax;
        dy1 = 3f * ay;
        dx2 = 2f * bx;
        dy2 = 2f * by;
    }

    public void setQuadratic(float p0x, float p0y, float p1x, float p1y,
                             float p2x, float p2y)
    {
        // With a = 0 the quadratic fits the cubic form, so the root and curvature code serves both
        // kinds of curve.
        ax = 0f;
        ay = 0f;
        bx = p0x - 2f * p1x + p2x;
        by = p0y - 2f * p1y + p2y;
        cx = 2f * (p1x - p0x);
        cy = 2f * (p1y - p0y);
        startX = p0x;
        startY = p0y;

        dx1 = 0f;
        dy1 = 0f;
        dx2 = 2f * bx;
        dy2 = 2f * by;
    }

    /**
     * Gives the parameters where x'(t) = 0, i.e. the x extrema.
     */
    public int rootsX(float[] ret, int off) {
        return CurveMath.quadraticRoots(dx1, dx2, cx, ret, off);
    }

    public int rootsY(float[] ret, int off) {
        return CurveMath.quadraticRoots(dy1, dy2, cy, ret, off);
    }

    public int rootsCritical(float[] ret, int off) {
        // These are the t^2, t and constant coefficients of the negated cross product P' x P''.
        // Negating keeps the roots, which are the inflection parameters.
        return CurveMath.quadraticRoots(
                dx1 * dy2 - dx2 * dy1,
                2f * (cy * dx1 - dy1 * cx),
                cy * dx2 - cx * dy2,
                ret, off);
    }

    /**
     * Finds the roots in [0, 1] of a cubic whose coefficients are built from the
     * curve's derivatives, writing them to roots starting at off.
     *
     * @param roots the output array
     * @param off the first index to write to
     * @return The number of roots
     */
    private int quarticRoots(float[] roots, int off) {
        // The four values form P'(t)·P''(t), whose roots are where the squared speed is
        // stationary.
        assert roots.length >= off + 4;
        int numRoots = 0;
        float a = 2.0f * (dx1 * dx1 + dy1 * dy1);
        float b = 3.0f * (dx1 * dx2 + dy1 * dy2);
        float c = 2.0f * (dx1 * cx + dy1 * cy) + dx2 * dx2 + dy2 * dy2;
        float d = dx2 * cx + dy2 * cy;
        numRoots += CurveMath.cubicRootsInRange(a, b, c, d, roots, off, 0f, 1f);
        return numRoots;
    }

    /**
     * Finds the parameters in [0, 1] where curvature(t) crosses level * level,
     * writes them to ret starting at off and returns how many were written.
     */
    public int levelCrossings(float[] ret, int off, float level, float eps) {
        // The cubic gives up to 3 roots and 1.0 is appended after them, so 4 slots are used. off
        // <= 6 keeps off + 4 within the 10 the array must hold.
        assert off <= 6 && ret.length >= 10;

        int top = off;
        int numCrossings = quarticRoots(ret, off);
        float prevT = 0;
        float prevVal = curvature(prevT) - level*level;
        ret[off + numCrossings] = 1.0f;
        numCrossings++;
        // Results are compacted into ret in place. top never exceeds i, and ret[i] is read before
        // anything is written at top.
        for (int i = off; i < off+numCrossings; i++) {
            float nextT = ret[i];
            float nextVal = curvature(nextT) - level*level;
            // An endpoint sitting exactly on the level is kept as is. Only a strict sign change
            // gets refined.
            if (prevVal == 0f) {
                ret[top++] = prevT;
            } else if (nextVal * prevVal < 0) {
                ret[top++] = refineRoot(prevT, nextT, level * level, eps);
            }
            prevT = nextT;
            prevVal = nextVal;
        }
        return top - off;
    }

    /**
     * Replaces positive infinity with Float.MAX_VALUE and negative infinity with Float.MIN_VALUE.
     *
     * @param v the value to clamp
     * @return the value, or its replacement if it was infinite
     */
    private static float clampInfinity(float v) {
        return (v == Float.POSITIVE_INFINITY) ? Float.MAX_VALUE :
               ((v == Float.NEGATIVE_INFINITY) ? Float.MIN_VALUE : v);
    }

    /**
     * Refines a root of curvature(t) - level between t0 and t1 using the
     * Illinois variant of the false position method.
     *
     * @param t0 The first parameter on the curve.
     * @param t1 The second parameter on the curve.
     * @param level The value the curvature function is compared with
     * @param eps An error term for convergence
     * @return the refined parameter
     */
    private float refineRoot(float t0, float t1, float level, float eps) {
        final int maxIterations = 100;
        int updateCount = 0;
        float hiT = t1;
        // curvature() is infinite where the curve is straight, so infinities are clamped before
        // they enter the secant formula.
        float hiY = clampInfinity(curvature(hiT) - level);
        float loT = t0;
        float loY = clampInfinity(curvature(loT) - level);
        // If the interval already meets the tolerance, the loop never runs and loT is returned.
        float t = loT;

        // Stops after 100 steps, or once the bracket is narrow relative to |hiT + loT|.
        for (int i = 0; i < maxIterations && Math.abs(hiT - loT) > eps * Math.abs(hiT + loT); i++) {
            t = (loY * hiT - hiY * loT) / (loY - hiY);
            float y = curvature(t) - level;
            if (sameSign(y, hiY)) {
                hiY = y;
                hiT = t;
                // Repeatedly keeping the same endpoint shrinks its value.
                if (updateCount < 0) {
                    // Each further repeat divides the stale value by a larger power of two: first
                    // by 2, then 4, then 8.
                    loY /= (float) (1 << (-updateCount));
                    updateCount--;
                } else {
                    updateCount = -1;
                }
            } else {
                // Reached when y is zero, NaN, or has the same sign as neither end. t is returned
                // as the answer.
                if (!(y * loY > 0)) {
                    return t;
                }
                loY = y;
                loT = t;
                if (updateCount > 0) {
                    hiY /= (float) (1 << updateCount);
                    updateCount++;
                } else {
                    updateCount = 1;
                }
            }
        }

        return t;
    }

    private static boolean sameSign(float a, float b) {
        return (a < 0f && b < 0f) || (a > 0f && b > 0f);
    }

    /**
     * Returns the squared radius of curvature at the parameter t.
     *
     * @param t value of the parametric variable
     */
    private float curvature(float t) {
        float xt = t * (t * dx1 + dx2) + cx;
        float yt = t * (t * dy1 + dy2) + cy;
        float xtt    = 2f * dx1 * t + dx2;
        float ytt    = 2f * dy1 * t + dy2;
        float speedSq = xt * xt + yt * yt;
        float accelSq = xtt * xtt + ytt * ytt;
        float dot = xtt * xt + ytt * yt;
        // The denominator equals |P' x P''|^2, so this is |P'|^6 / |P' x P''|^2.
        return speedSq * (speedSq * speedSq / (speedSq * accelSq - dot * dot));
    }

    /**
     * Every call returns the same Flattener and resets it, so an earlier iteration is lost.
     */
    public Flattener flattenTo(float[] points, int stride, float[] ts, int count) {
        assert points.length >= 2 * stride && count <= ts.length;
        iterator.reset(points, stride, ts, count);
        return iterator;
    }

    /**
     * Splits the curve in points at the given parameters, one piece per call to next().
     */
    public static final class Flattener {

        private int index;
        private int outIndex;
        private float prevT;
        private float[] points;
        private int stride;
        private float[] ts;
        private int segments;

        void reset(float[] points, int stride, float[] ts, int count) {
            this.points = points;
            this.stride = stride;
            this.ts = ts;
            this.segments = count;

            this.index = 0;
            this.outIndex = 0;
            this.prevT = 0f;
        }

        /**
         * hasNext() is true count + 1 times: once per split, plus once for the final remainder.
         */
        public boolean hasNext() {
            return index <= segments;
        }

        /**
         * Each split works on the piece left over, so t is rescaled into it. For ts = {0.25, 0.5},
         * the second split is at (0.5 - 0.25) / (1 - 0.25) = 1/3. ts must rise and stay below 1 so
         * that 1 - prevT stays positive.
         */
        public int next() {
            int ret;
            if (index < segments) {
                float t = ts[index];
                float nextT = (t - prevT) / (1f - prevT);
                // The remaining piece at outIndex is split, and the results go to offsets 0 and
                // stride of points.
                CurveMath.subdivide(nextT, points, outIndex, points, 0, points, stride, stride);
                prevT = t;
                ret = 0;
                outIndex = stride;
            } else {

                // The final call returns where the last remainder lies: stride after any split, or
                // 0 when count is 0.
                ret = outIndex;
            }

            index++;

            return ret;
        }
    }
}
