/*
 * Holds a straight line as coefficients A and C, which Geometry.computeLineEquation computes from
 * two integer or float points. It also holds coefB, which is not an equation term but the
 * arctangent of A, the slope angle.
 */
package com.belvovio.signature.internal.c.a.b.i.imaging;

import com.belvovio.signature.internal.ported.core.vision.toolkit.points.Point2;
import com.belvovio.signature.internal.ported.core.vision.toolkit.points.PointF;
import com.belvovio.signature.internal.arrays.MathHelper;

/**
 * The class is used to represent a line equation in a normalized form.
 */
public class Line
{
    protected double coefA;
    protected double coefB;
    protected double coefC = 0;

    private void setFromPoints(Point2 p1, Point2 p2)
    {
        // computeLineEquation returns its results through one-element arrays, which are read back
        // into the fields. coefB is set only after that, so it matches the new coefA.
        double[] a = { this.coefA }, c = { this.coefC };
        Geometry.computeLineEquation(p1, p2, a, c);
        this.coefA = a[0];
        this.coefC = c[0];
        // angle of the slope
        this.coefB = MathHelper.atan(this.getCoefA());
    }

    private void setFromPoints(PointF p1, PointF p2)
    {
        double[] a = { this.coefA }, c = { this.coefC };
        Geometry.computeLineEquation(p1, p2, a, c);
        this.coefA = a[0];
        this.coefC = c[0];
        // angle of the slope
        this.coefB = MathHelper.atan(this.getCoefA());
    }

    public Line(Point2 p1, Point2 p2)
    {
        setFromPoints(p1, p2);
    }

    public Line(PointF p1, PointF p2)
    {
        setFromPoints(p1, p2);
    }

    /**
     * Arguments come in the order a, c, b, and b is stored as given, with no check against
     * atan(a).
     */
    public Line(double a, double c, double b)
    {
        this.coefA = a;
        this.coefC = c;
        this.coefB = b;
    }

    public double getCoefA()
    {
        return coefA;
    }

    public double getCoefB()
    {
        return coefB;
    }

    public double getCoefC()
    {
        return coefC;
    }
}
