/*
 * Computes the axis-aligned bounding box of a cubic Bezier curve whose four points are packed into
 * longs: the low 32 bits hold the first coordinate's float bits, and PackedPoints.toFloat reads
 * the second. For each axis it finds where the curve's derivative is zero inside [0, 1], evaluates
 * the curve at those parameters, and takes the minimum and maximum over these points and the two
 * endpoints. The roots collect in the instance fields roots and rootCount, which are reset at the
 * start of each call.
 */
package com.belvovio.signature.internal.pdf;

final class BezierBoundsCalculator
{
    public final EmfPlusPoint calculateBounds(EmfPlusCurve curve)
    {
        if (curve == null)
        {
            return EmfPlusPoint.EMPTY;
        }

        long start = curve.getP0();
        long control1 = curve.getP1();
        long control2 = curve.getP2();
        long end = curve.getP3();

        // Four equal points form a single point, so the search for extrema is skipped.
        if (PackedPoints.isEqual(start, control1) && PackedPoints.isEqual(start, control2) && PackedPoints.isEqual(start, end))
        {
            return new EmfPlusPoint(start, 0L);
        }

        // The extrema lie where the derivative of the curve is zero, checked per axis
        this.rootCount = 0;
        this.addQuadraticRoots(cubicCoefficientA(Float.intBitsToFloat((int) start), Float.intBitsToFloat((int) control1), Float.intBitsToFloat((int) control2), Float.intBitsToFloat((int) end)), cubicCoefficientB(Float.intBitsToFloat((int) start), Float.intBitsToFloat((int) control1), Float.intBitsToFloat((int) control2)), cubicCoefficientC(Float.intBitsToFloat((int) start), Float.intBitsToFloat((int) control1)));
        // Each axis adds at most two roots, which is why roots has four slots; both axes share the
        // one list.
        this.addQuadraticRoots(cubicCoefficientA(PackedPoints.toFloat(start), PackedPoints.toFloat(control1), PackedPoints.toFloat(control2), PackedPoints.toFloat(end)), cubicCoefficientB(PackedPoints.toFloat(start), PackedPoints.toFloat(control1), PackedPoints.toFloat(control2)), cubicCoefficientC(PackedPoints.toFloat(start), PackedPoints.toFloat(control1)));

        ArrayList2Long points = new ArrayList2Long();
        points.add(start);
        points.add(end);

        for (int i = 0; i < this.rootCount; ++i)
        {
            double t = this.roots[i];
            // Every root is evaluated on both axes, and the extra point lies on the curve, so it
            // cannot widen the box.
            points.add(PackedPoints.pack((float) evaluateCubic(Float.intBitsToFloat((int) start), Float.intBitsToFloat((int) control1), Float.intBitsToFloat((int) control2), Float.intBitsToFloat((int) end), t), (float) evaluateCubic(PackedPoints.toFloat(start), PackedPoints.toFloat(control1), PackedPoints.toFloat(control2), PackedPoints.toFloat(end), t)));
        }

        // These sentinels are always replaced, since points holds at least the two endpoints.
        float left = Float.MAX_VALUE;
        float top = Float.MAX_VALUE;
        float right = -Float.MAX_VALUE;
        float bottom = -Float.MAX_VALUE;
        for (int i = 0; i < points.getCount(); ++i)
        {
            long point = (points.get(i));
            left = java.lang.Math.min(Float.intBitsToFloat((int) point), left);
            top = java.lang.Math.min(PackedPoints.toFloat(point), top);
            right = java.lang.Math.max(Float.intBitsToFloat((int) point), right);
            bottom = java.lang.Math.max(PackedPoints.toFloat(point), bottom);
        }

        return new EmfPlusPoint(left, top, right - left, bottom - top);
    }

    private static double evaluateCubic(double a, double b, double c, double d, double t)
    {
        return (d - 3 * c + 3 * b - a) * Math.pow(t, 3) + (3 * c - 6 * b + 3 * a) * Math.pow(t, 2) + (3 * b - 3 * a) * t + a;
    }

    /**
     * A, B and C are the coefficients of the derivative A t^2 + B t + C for one coordinate.
     */
    private static double cubicCoefficientA(double a, double b, double c, double d)
    {
        return 3 * d - 9 * c + 9 * b - 3 * a;
    }

    private static double cubicCoefficientB(double a, double b, double c)
    {
        return 6 * c - 12 * b + 6 * a;
    }

    private static double cubicCoefficientC(double a, double b)
    {
        return 3 * b - 3 * a;
    }

    private static double discriminant(double a, double b, double c)
    {
        return Math.pow(b, 2) - 4 * a * c;
    }

    private static double quadraticRoot(double a, double b, double c, boolean plus)
    {
        return (-b + Math.sqrt(discriminant(a, b, c)) * (plus ? 1 : -1)) / (2 * a);
    }

    /**
     * Example: values 0, 1, 1, 0 give A = 0, B = -6 and C = 3, so the linear branch adds t = 0.5,
     * where evaluateCubic yields the maximum 0.75. A negative discriminant adds nothing, and b = 0
     * together with a = 0 means a constant derivative with no root.
     */
    private void addQuadraticRoots(double a, double b, double c)
    {
        double select;
        if ((select = discriminant(a, b, c)) < 0)
        {
            return;
        }

        if (a == 0)
        {
            if (b != 0)
            {
                this.addRoot(-c / b);
            }
        }
        else if (select == 0)
        {
            this.addRoot(quadraticRoot(a, b, c, true));
        }
        else
        {
            this.addRoot(quadraticRoot(a, b, c, true));
            this.addRoot(quadraticRoot(a, b, c, false));
        }
    }

    /**
     * Parameters outside [0, 1] lie beyond the curve segment and are dropped.
     */
    private void addRoot(double root)
    {
        if (root < 0 || 1 < root)
        {
            return;
        }

        this.roots[this.rootCount++] = root;
    }


    private int rootCount;

    private double[] roots = new double[4];
}
