/*
 * Float helpers for Bézier curves stored as flat coordinate arrays: quadratic and cubic root
 * solvers, a range filter and insertion sort for roots, halving and arbitrary-position splitting
 * of quadratic (six floats) and cubic (eight floats) curves, array growth, and unit-in-last-place
 * helpers. The root functions share one convention: roots are written into the caller's array
 * starting at offset, and the return value is how many were kept. solveCubic reuses those same
 * slots, passing them through solveQuadratic and then filterRootsInRange. The split functions read
 * every source coordinate before writing anything, so the source array may also serve as an
 * output.
 */
package com.belvovio.signature.internal.core.graphics.drawing.geom.curves;

import java.util.Arrays;

final class CurveMath {

    /**
     * Closed-interval test on the difference. Value 1.05 against target 1.0 with tolerance 0.1
     * gives delta -0.05, which is inside. A NaN anywhere makes both comparisons false, so the
     * result is false.
     */
    static boolean withinTolerance(float value, float target, float tolerance) {
        float delta = target - value;
        return (delta <= tolerance) && (delta >= -tolerance);
    }

    /**
     * Double twin of the float test; solveCubic uses it to treat a tiny discriminant as zero.
     */
    static boolean withinTolerance(double value, double target, double tolerance) {
        double delta = target - value;
        return (delta <= tolerance) && (delta >= -tolerance);
    }

    /**
     * Writes the real roots of a*x^2 + b*x + c = 0 from offset onward and returns 0, 1 or 2, so
     * two free slots are needed. The sign of b picks which of two algebraically equal forms
     * computes each root, so the formula never subtracts nearly equal numbers. Example: a=1, b=-3,
     * c=2 gives discriminant 1; b is negative, so the roots come out as (3+1)/2 = 2 and then
     * 2*2/(3+1) = 1, unsorted.
     */
    static int solveQuadratic(float a, float b, float c, float[] roots, int offset) {
        int count = offset;
        // With a zero the equation is linear; with a and b both zero nothing is written, whatever
        // c is.
        if (a != 0.0f) {
            float discriminant = (b * b) - (4.0f * a * c);
            if (discriminant > 0.0f) {
                float root = (float) Math.sqrt(discriminant);
                if (b >= 0.0f) {
                    // Here root > 0 and b >= 0, so -b - root is strictly negative and neither
                    // division is by zero; the else branch mirrors this with -b + root > 0.
                    roots[count++] = 2.0f * c / (-b - root);
                    roots[count++] = (-b - root) / (2.0f * a);
                } else {
                    roots[count++] = (-b + root) / (2.0f * a);
                    roots[count++] = 2.0f * c / (-b + root);
                }
            } else if (discriminant == 0.0f) {
                roots[count++] = -b / (2.0f * a);
            }
        } else if (b != 0.0f) {
            roots[count++] = -c / b;
        }
        return count - offset;
    }

    // Solves a*x^3 + b*x^2 + c*x + d = 0 and keeps only the roots in [min, max).
    static int solveCubic(float a, float b, float c, float d, float[] roots, int offset, float min, float max) {
        // A zero leading term drops to the quadratic solver. Its count runs through the range
        // filter, and subtracting offset turns the filter's end index back into a count.
        if (a == 0.0f) {
            return filterRootsInRange(roots, offset, solveQuadratic(b, c, d, roots, offset), min, max) - offset;
        }

        // Divides through by a to make the cubic monic; b, c and d are reassigned, so everything
        // below sees the normalized values.
        b /= a;
        c /= a;
        d /= a;

        // r and s are coefficients of the depressed form, with x shifted by the amount bprime
        // removes at the end. z = s*s + r*r*r is the discriminant that picks the branch.
        double q = b * b;
        double r = 0.3333333333333333D * (0.3333333333333333D * -q + c);
        double s = 0.5D * (0.07407407407407407D * b * q - 0.3333333333333333D * b * c + d);
        double t = r * r * r;
        double z = s * s + t;

        int count;
        // Negative z means three real roots, found in trigonometric form; -t is positive here, so
        // the square roots are defined. Three slots from offset are written.
        if (z < 0.0D) {
            double phi = 0.3333333333333333D * Math.acos(-s / Math.sqrt(-t));
            double crtr = 2.0D * Math.sqrt(-r);
            roots[offset + 0] = (float) (crtr * Math.cos(phi));
            roots[offset + 1] = (float) (-crtr * Math.cos(phi + 1.0471975511965976D));
            roots[offset + 2] = (float) (-crtr * Math.cos(phi - 1.0471975511965976D));
            count = 3;
        } else {
            double sqrtZ = Math.sqrt(z);
            double u = Math.cbrt(sqrtZ - s);
            double v = -Math.cbrt(sqrtZ + s);
            roots[offset] = (float) (u + v);
            count = 1;

            // When z is within 1e-8 of zero the two other roots coincide, so minus half the first
            // root is added once as that repeated root.
            if (withinTolerance(z, 0.0D, 1.0E-8D)) {
                roots[offset + 1] = -(roots[offset] / 2.0f);
                count = 2;
            }
        }

        // Undoes the shift on every root. Example: x^3 - 3x^2 + 3x - 1 (b=-3, c=3, d=-1) gives r,
        // s and z all zero; both stored roots are 0, and subtracting bprime = -1 makes them 1 and
        // 1.
        float bprime = 0.33333334F * b;

        for (int i = 0; i < count; i++) {
            roots[offset + i] -= bprime;
        }

        return filterRootsInRange(roots, offset, count, min, max) - offset;
    }

    /**
     * Returns the same array when it can hold space more values after count used slots. Otherwise
     * it returns a copy sized to twice the need: length 4, count 3, space 2 needs 5, so the copy
     * has length 10 with the old values first. Callers must keep the returned reference.
     */
    static float[] ensureCapacity(float[] array, int count, int space) {
        return array.length >= count + space ? array : Arrays.copyOf(array, 2 * (count + space));
    }

    // Compacts the roots lying in [min, max) to the front and returns the new end index.
    static int filterRootsInRange(float[] roots, int offset, int count, float min, float max) {
        // Kept roots overwrite the slots from offset in their original order, so filtering works
        // in place. Roots {-0.2, 0.5, 1.0} at offset 0 with range [0, 1) keep only 0.5 and return
        // end index 1; max itself is excluded.
        int ret = offset;

        for (int i = offset; i < offset + count; i++) {
            if ((roots[i] >= min) && (roots[i] < max)) {
                roots[ret++] = roots[i];
            }
        }

        return ret;
    }

    /**
     * Halves a curve, choosing by coordinate count: 6 for a quadratic, 8 for a cubic, the same
     * codes as StrokeItem's QUAD_TYPE and CUBIC_TYPE. Any other value throws InternalError.
     */
    static void subdivide(float[] src, int srcoff, float[] left,
                          int leftoff, float[] right, int rightoff,
                          int type) {
        switch (type) {
            case 6:
                subdivideQuadHalf(src, srcoff, left, leftoff, right, rightoff);
                break;
            case 8:
                subdivideCubicHalf(src, srcoff, left, leftoff, right, rightoff);
                break;
            default:
                throw new InternalError("Unknown curve type");
        }
    }

    /**
     * Ascending in-place sort of count values starting at offset; it suits the few unsorted roots
     * the solvers produce.
     */
    static void insertionSort(float[] rorv, int offset, int count) {
        for (int i = offset + 1; i < offset + count; i++) {
            float a = rorv[i];
            int j;

            for (j = i - 1; (j >= offset) && (rorv[j] > a); j--) {
                rorv[j + 1] = rorv[j];
            }

            rorv[j + 1] = a;
        }
    }

    /**
     * Splits a cubic (start, two controls, end) at its parameter midpoint by repeated averaging.
     * left gets the first half and right the second, eight floats each, and either may be null to
     * skip it. The left end and the right start are the same point on the curve.
     */
    static void subdivideCubicHalf(float[] src, int srcoff, float[] left,
                                   int leftoff, float[] right, int rightoff) {
        float x0 = src[srcoff + 0];
        float y0 = src[srcoff + 1];
        float ctrlx1 = src[srcoff + 2];
        float ctrly1 = src[srcoff + 3];
        float ctrlx2 = src[srcoff + 4];
        float ctrly2 = src[srcoff + 5];
        float x1 = src[srcoff + 6];
        float y1 = src[srcoff + 7];
        // center first holds the midpoint of the two controls; after the last averaging round it
        // is the point on the curve.
        float centerx = (ctrlx1 + ctrlx2) / 2.0f;
        float centery = (ctrly1 + ctrly2) / 2.0f;

        if (left != null) {
            left[leftoff + 0] = x0;
            left[leftoff + 1] = y0;
        }

        if (right != null) {
            right[rightoff + 6] = x1;
            right[rightoff + 7] = y1;
        }

        // The locals are reused across rounds, so the statement order matters; for example, x0
        // must be computed only after ctrlx1 has been averaged.
        ctrlx1 = (x0 + ctrlx1) / 2.0f;
        ctrly1 = (y0 + ctrly1) / 2.0f;
        ctrlx2 = (x1 + ctrlx2) / 2.0f;
        ctrly2 = (y1 + ctrly2) / 2.0f;
        x0 = (ctrlx1 + centerx) / 2.0f;
        y0 = (ctrly1 + centery) / 2.0f;
        x1 = (ctrlx2 + centerx) / 2.0f;
        y1 = (ctrly2 + centery) / 2.0f;
        centerx = (x0 + x1) / 2.0f;
        centery = (y0 + y1) / 2.0f;

        if (left != null) {
            left[leftoff + 2] = ctrlx1;
            left[leftoff + 3] = ctrly1;
            left[leftoff + 4] = x0;
            left[leftoff + 5] = y0;
            left[leftoff + 6] = centerx;
            left[leftoff + 7] = centery;
        }

        if (right != null) {
            right[rightoff + 0] = centerx;
            right[rightoff + 1] = centery;
            right[rightoff + 2] = x1;
            right[rightoff + 3] = y1;
            right[rightoff + 4] = ctrlx2;
            right[rightoff + 5] = ctrly2;
        }
    }

    /**
     * Splits a cubic at parameter pos by repeated linear interpolation; pos is not range-checked,
     * and pos = 0.5 gives the same halves as subdivideCubicHalf. All source floats are read first,
     * so src may alias left or right.
     */
    static void splitCubicAt(float pos, float[] src, int srcoff, float[] left,
                             int leftoff, float[] right, int rightoff) {
        float x0 = src[srcoff + 0];
        float y0 = src[srcoff + 1];
        float ctrlx1 = src[srcoff + 2];
        float ctrly1 = src[srcoff + 3];
        float ctrlx2 = src[srcoff + 4];
        float ctrly2 = src[srcoff + 5];
        float x1 = src[srcoff + 6];
        float y1 = src[srcoff + 7];

        if (left != null) {
            left[leftoff + 0] = x0;
            left[leftoff + 1] = y0;
        }

        if (right != null) {
            right[rightoff + 6] = x1;
            right[rightoff + 7] = y1;
        }

        // cx1, cx0 and cx2 are the first interpolation round between neighbouring control points,
        // ctrlx1/ctrlx2 the second round, and x0/y0 the split point.
        float cx1 = x0 + pos * (ctrlx1 - x0);
        float cy1 = y0 + pos * (ctrly1 - y0);
        float cx2 = ctrlx2 + pos * (x1 - ctrlx2);
        float cy2 = ctrly2 + pos * (y1 - ctrly2);
        float cx0 = ctrlx1 + pos * (ctrlx2 - ctrlx1);
        float cy0 = ctrly1 + pos * (ctrly2 - ctrly1);
        ctrlx1 = cx1 + pos * (cx0 - cx1);
        ctrly1 = cy1 + pos * (cy0 - cy1);
        ctrlx2 = cx0 + pos * (cx2 - cx0);
        ctrly2 = cy0 + pos * (cy2 - cy0);
        x0 = ctrlx1 + pos * (ctrlx2 - ctrlx1);
        y0 = ctrly1 + pos * (ctrly2 - ctrly1);

        if (left != null) {
            left[leftoff + 2] = cx1;
            left[leftoff + 3] = cy1;
            left[leftoff + 4] = ctrlx1;
            left[leftoff + 5] = ctrly1;
            left[leftoff + 6] = x0;
            left[leftoff + 7] = y0;
        }

        if (right != null) {
            right[rightoff + 0] = x0;
            right[rightoff + 1] = y0;
            right[rightoff + 2] = ctrlx2;
            right[rightoff + 3] = ctrly2;
            right[rightoff + 4] = cx2;
            right[rightoff + 5] = cy2;
        }
    }

    /**
     * Quadratic midpoint split over six floats. Example on x: 0, 2, 4 gives midpoints 1 and 3 and
     * the curve point 2, so left is 0, 1, 2 and right is 2, 3, 4.
     */
    static void subdivideQuadHalf(float[] src, int srcoff, float[] left,
                                  int leftoff, float[] right, int rightoff) {
        float x0 = src[srcoff + 0];
        float y0 = src[srcoff + 1];
        float ctrlx = src[srcoff + 2];
        float ctrly = src[srcoff + 3];
        float x1 = src[srcoff + 4];
        float y1 = src[srcoff + 5];

        if (left != null) {
            left[leftoff + 0] = x0;
            left[leftoff + 1] = y0;
        }

        if (right != null) {
            right[rightoff + 4] = x1;
            right[rightoff + 5] = y1;
        }

        x0 = (x0 + ctrlx) / 2.0f;
        y0 = (y0 + ctrly) / 2.0f;
        x1 = (x1 + ctrlx) / 2.0f;
        y1 = (y1 + ctrly) / 2.0f;
        ctrlx = (x0 + x1) / 2.0f;
        ctrly = (y0 + y1) / 2.0f;

        if (left != null) {
            left[leftoff + 2] = x0;
            left[leftoff + 3] = y0;
            left[leftoff + 4] = ctrlx;
            left[leftoff + 5] = ctrly;
        }

        if (right != null) {
            right[rightoff + 0] = ctrlx;
            right[rightoff + 1] = ctrly;
            right[rightoff + 2] = x1;
            right[rightoff + 3] = y1;
        }
    }

    /**
     * Quadratic split at pos, with the same aliasing and null rules as the cubic version. Example
     * on x: 0, 2, 4 at pos 0.25 gives cx1 = 0.5, cx2 = 2.5 and cx = 1.0, so left is 0, 0.5, 1.0
     * and right is 1.0, 2.5, 4.
     */
    static void splitQuadAt(float pos, float[] src, int srcoff, float[] left,
                            int leftoff, float[] right, int rightoff) {
        float x0 = src[srcoff + 0];
        float y0 = src[srcoff + 1];
        float ctrlx = src[srcoff + 2];
        float ctrly = src[srcoff + 3];
        float x1 = src[srcoff + 4];
        float y1 = src[srcoff + 5];

        if (left != null) {
            left[leftoff + 0] = x0;
            left[leftoff + 1] = y0;
        }

        if (right != null) {
            right[rightoff + 4] = x1;
            right[rightoff + 5] = y1;
        }

        float cx1 = x0 + pos * (ctrlx - x0);
        float cy1 = y0 + pos * (ctrly - y0);
        float cx2 = ctrlx + pos * (x1 - ctrlx);
        float cy2 = ctrly + pos * (y1 - ctrly);
        float cx = cx1 + pos * (cx2 - cx1);
        float cy = cy1 + pos * (cy2 - cy1);

        if (left != null) {
            left[leftoff + 2] = cx1;
            left[leftoff + 3] = cy1;
            left[leftoff + 4] = cx;
            left[leftoff + 5] = cy;
        }

        if (right != null) {
            right[rightoff + 0] = cx;
            right[rightoff + 1] = cy;
            right[rightoff + 2] = cx2;
            right[rightoff + 3] = cy2;
        }
    }

    /**
     * Dispatches on the same 6 and 8 codes as subdivide, but any other type returns with left and
     * right untouched instead of throwing.
     */
    static void splitAt(float pos, float[] src, int srcoff, float[] left,
                        int leftoff, float[] right, int rightoff, int type) {
        switch (type) {
            case 6:
                splitQuadAt(pos, src, srcoff, left, leftoff, right, rightoff);
                break;
            case 8:
                splitCubicAt(pos, src, srcoff, left, leftoff, right, rightoff);
        }
    }

    // Size of one unit in the last place of the given value.
    static double ulp(double value) {
        // Masks out the exponent field of the IEEE 754 bit pattern and removes its bias.
        int exponent = (int) (((Double.doubleToRawLongBits(value) & 9218868437227405312L) >> 52) - 1023L);
        // An all-ones exponent (NaN or infinity) returns abs(value), and zero or a subnormal
        // returns the smallest positive double. Otherwise the result is two to the power of
        // exponent minus 52, built as normal bits, or as a subnormal bit pattern when that power
        // falls below the normal range. For 1.0 the exponent is 0, giving 2^-52.
        return exponent == 1024 ? Math.abs(value) : (exponent == -1023 ? 4.9E-324D : ((exponent -= 52) >= -1022 ? Double.longBitsToDouble((long) (exponent + 1023) << 52 & 9218868437227405312L) : Double.longBitsToDouble(1L << exponent - -1074)));
    }

    /**
     * Float twin with a 23-bit mantissa: 1.0f gives 2^-23, while zero and subnormals give the
     * smallest positive float.
     */
    static float ulp(float value) {
        int exponent = ((Float.floatToRawIntBits(value) & 2139095040) >> 23) - 127;
        return exponent == 128 ? Math.abs(value) : (exponent == -127 ? 1.4E-45F : ((exponent -= 23) >= -126 ? Float.intBitsToFloat(exponent + 127 << 23 & 2139095040) : Float.intBitsToFloat(1 << exponent - -149)));
    }
}
