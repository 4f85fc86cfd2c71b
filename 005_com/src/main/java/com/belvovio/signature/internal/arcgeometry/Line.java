/*
 * Represents an infinite 2D line by the float coefficients a, b and c. Lines are built from
 * coefficients, from two points, or as a parallel through a point, and they answer intersection,
 * distance and y-at-x queries.
 */
package com.belvovio.signature.internal.arcgeometry;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;

public class Line {
    public float a;
    public float b;
    public float c;

    //line equation: a*x + b*y + c = 0
    public Line(float a, float b, float c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    /**
     * A line from (0,0) to (2,0) gives a = 0, b = 2, c = 0, i.e. 2y = 0. Two equal points give all
     * three coefficients zero.
     */
    public Line(PointF from, PointF to) {
        a = from.getY() - to.getY();
        b = to.getX() - from.getX();
        c = from.getX() * to.getY() - to.getX() * from.getY();
    }

    public static Line parallelLineThrough(Line line, PointF through) {
        float a = line.a;
        float b = line.b;
        // Keeping a and b and setting c = -(a*x + b*y) makes the given point satisfy the equation.
        float c = (line.a * -through.getX() + line.b * - through.getY());

        return new Line(a, b, c);
    }

    public PointF intersection(Line line) {
        return intersection(line, 0.0f);
    }

    public PointF intersection(Line line, float epsilon) {
        // Solves by Cramer's rule on a*x + b*y = -c, with common as the determinant. With epsilon
        // 0, only exactly parallel lines return null.
        float common = a * line.b - line.a * b;
        if (Math.abs(common) <= epsilon) {
            return null;
        }
        float x = -(c * line.b - line.c * b) / common;
        float y = -(a * line.c - line.a * c) / common;
        return new PointF(x, y);
    }

    public float distanceTo(PointF point) {
        return (float) (Math.abs(a * point.getX() + b * point.getY() + c) / Math.sqrt(a * a + b * b));
    }

    public boolean isVertical() {
        return b == 0.0f;
    }

    public boolean isHorizontal() {
        return a == 0.0f;
    }

    public float yAt(float x) {
        // Returns 0 for a vertical line, where y is not a function of x.
        if (isVertical()) {
            return 0;
        } else {
            return (-this.a / this.b) * x + (-this.c / this.b);
        }
    }
}
