/*
 * Finds the tight axis-aligned box of a cubic Bezier curve. The derivative of each coordinate is a
 * quadratic, and its roots in [0,1] mark where x or y turns. The box spans the two endpoints plus
 * the curve points at those roots. computeCurveBounds resets pointCount, computeCoefficients fills
 * roots through solveQuadratic and addRoot, and then collectPoints and boundsOfPoints read them.
 * Since roots and pointCount are instance state, calls on one instance must not overlap.
 */
package com.belvovio.signature.internal.c.a.s.i.curves;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.codec.SizeF;
import com.belvovio.signature.internal.core.port.lib.imaging.helpers.TypeHelper;
import com.belvovio.signature.internal.core.port.lib.collections.Generic.GenericList;
import com.belvovio.signature.internal.core.port.lib.dotnet.System.Disposable;
import com.belvovio.signature.internal.core.port.lib.dotnet.System.MathUtils;

import java.util.Iterator;

/** 
 * Computes tight bounding box for a Bezier curve.
 * 
 */
public class BezierBounds {
    // Fields

    private int pointCount;
    /**
     * Holds at most two roots per axis, so four slots suffice; only the first pointCount entries
     * are valid.
     */
    private double[] roots = new double[4];

    // Methods

    public final FloatRectangle computeBounds(BezierShape bezier) {
        if (bezier == null) {
            return FloatRectangle.EMPTY;
        }

        BezierCurve curve = bezier.getCurve().copy();
        return this.computeCurveBounds(curve.getStartPoint().copy(), curve.getControl1().copy(), curve.getControl2().copy(), curve.getEndPoint().copy());
    }

    public final FloatRectangle computeCurveBounds(PointF start, PointF control1, PointF control2, PointF end) {
        // Optimization: See if all points are identical.
        if (PointF.areEqual(start, control1) && PointF.areEqual(start, control2) && PointF.areEqual(start, end)) {
            // Degenerate curve: a zero-size rectangle at the shared point.
            return new FloatRectangle(start.copy(), SizeF.EMPTY.copy());
        } else {
            // Must be reset before solving, or roots from an earlier call would be reused and the
            // array could overflow.
            pointCount = 0;

            computeCoefficients(start.copy(), control1.copy(), control2.copy(), end.copy());
            // For start (0,0), controls (0,1) and (1,1), and end (1,0), x gives a=-6, b=6, c=0
            // with roots 0 and 1. y gives a=0, b=-6, c=3 with root 0.5, whose point is (0.5,0.75).
            // The box is at 0,0 with size 1 by 0.75.
            return boundsOfPoints(collectPoints(start.copy(), control1.copy(), control2.copy(), end.copy()));
        }
    }

    private static double evalBezier(double p0, double p1, double p2, double p3, double t) {
        // Power-basis form of the cubic for one coordinate; t=0 yields p0 and t=1 yields p3.
        return (((p3 - (3 * p2)) + (3 * p1)) - p0) * MathUtils.pow(t, 3) + ((3 * p2) - (6 * p1) + (3 * p0)) * MathUtils.pow(t, 2) + ((3 * p1) - (3 * p0)) * t + p0;
    }

    /**
     * coefficientA, B and C are the t², t and constant terms of the curve's derivative for one
     * coordinate.
     */
    private static double coefficientA(double p0, double p1, double p2, double p3) {
        return ((3 * p3) - (9 * p2) + (9 * p1) - (3 * p0));
    }

    private static double coefficientB(double p0, double p1, double p2) {
        return (double) ((6 * p2) - (12 * p1) + (6 * p0));
    }

    private static double coefficientC(double p0, double p1) {
        return (double) ((3 * p1) - (3 * p0));
    }

    private static double discriminant(double a, double b, double c) {
        return MathUtils.pow(b, 2) - (4 * a * c);
    }

    private static double quadraticRoot(double a, double b, double c, boolean isInc) {
        double m = MathUtils.sqrt(discriminant(a, b, c));
        if (!isInc) {
            m *= -1;
        }
        // isInc picks the plus or minus square root; a must be nonzero, which solveQuadratic
        // checks first.
        return (-b + m) / (2.0 * a);
    }

    private void computeCoefficients(PointF start, PointF control1,
            PointF control2, PointF end) {
        double ax = coefficientA(start.getX(), control1.getX(), control2.getX(), end.getX());
        double bx = coefficientB(start.getX(), control1.getX(), control2.getX());
        double cx = coefficientC(start.getX(), control1.getX());
        double ay = coefficientA(start.getY(), control1.getY(), control2.getY(), end.getY());
        double by = coefficientB(start.getY(), control1.getY(), control2.getY());
        double cy = coefficientC(start.getY(), control1.getY());

        this.solveQuadratic(ax, bx, cx);
        this.solveQuadratic(ay, by, cy);
    }

    private GenericList<PointF> collectPoints(PointF start, PointF control1,
            PointF control2, PointF end) {
        GenericList<PointF> points = new GenericList<PointF>();
        points.addItem(start.copy());
        points.addItem(end.copy());
        for (int i = 0; i < pointCount; i++) {
            double t = roots[i];
            double x = evalBezier(start.getX(), control1.getX(), control2.getX(), end.getX(), t);
            double y = evalBezier(start.getY(), control1.getY(), control2.getY(), end.getY(), t);
            points.addItem(new PointF((float) x, (float) y).copy());
        }

        return points;
    }

    private static FloatRectangle boundsOfPoints(GenericList<PointF> points) {
        float minX = Float.MAX_VALUE;
        float minY = Float.MAX_VALUE;
        // These are the negative of Float.MAX_VALUE. The list always holds start and end, so every
        // bound gets replaced.
        float maxX = -3.4028235E38f;
        float maxY = -3.4028235E38f;

        {
            Iterator<PointF> point_Enumerator = points.getEnumerator();

            try {
                while (point_Enumerator.hasNext()) {
                    PointF point = point_Enumerator.next();
                    minX = MathUtils.minFloat(point.getX(), minX);
                    minY = MathUtils.minFloat(point.getY(), minY);
                    maxX = MathUtils.maxFloat(point.getX(), maxX);
                    maxY = MathUtils.maxFloat(point.getY(), maxY);
                }
            } finally {

                // Disposes the enumerator when it is Disposable, even if iteration throws.
                if (TypeHelper.isInstance(point_Enumerator, Disposable.class)) {
                    ((Disposable) point_Enumerator).dispose();
                }
            }
        }

        return new FloatRectangle(minX, minY, maxX - minX, maxY - minY);
    }

    private void solveQuadratic(double a, double b, double c) {
        double disc = discriminant(a, b, c);
        // No real root means this coordinate has no turning point, so the endpoints alone bound
        // it.
        if (disc < 0) {
            return;
        }

        // The derivative is linear here, giving one root -c/b, or none when b is also zero and the
        // coordinate changes at a constant rate.
        if (a == 0) {
            if (b != 0) {
                this.addRoot(-c / b);
            }

            return;
        }

        // A double root is added only once.
        if (disc == 0) {
            this.addRoot(this.quadraticRoot(a, b, c, true));
        } else {
            this.addRoot(this.quadraticRoot(a, b, c, true));
            this.addRoot(this.quadraticRoot(a, b, c, false));
        }
    }

    private void addRoot(double t) {
        // Only parameters inside the curve's range [0,1] are kept.
        if ((t < 0) || (1 < t)) {
            return;
        }

        this.roots[this.pointCount] = t;
        this.pointCount++;
    }
}
