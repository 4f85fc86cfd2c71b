/*
 * Describes an origin-centred conic A*x^2 + B*x*y + C*y^2 = F, which is the image of a circle of
 * radius width under the linear part of an affine transform. fromTransform and fromMatrix fill the
 * four public coefficients, and the query methods only read them, so the coefficients must be set
 * before any query. Each query solves a quadratic in float and returns null where the discriminant
 * is negative.
 */
package com.belvovio.signature.internal.arcgeometry;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;

import java.awt.geom.AffineTransform;

public class Ellipse {

    // ellipse equation: A*x^2 + B*x*y + C*y^2 = F
    public float coefficientA;
    public float coefficientB;
    public float coefficientC;
    public float coefficientF;

    /**
     * A null transform stands for the identity. Translation is dropped, because only the four
     * linear entries are passed on.
     */
    public static Ellipse fromTransform(float width, AffineTransform transform) {
        if (transform == null) {
            transform = new AffineTransform();
        }
        return Ellipse.fromMatrix(width, (float) transform.getScaleX(), (float) transform.getShearX(),
                (float) transform.getShearY(), (float) transform.getScaleY());
    }

    /**
     * With M = [[scaleX, shearX], [shearY, scaleY]], part1, part2 (equal to part3) and part4 are
     * the entries of M*M^T, and det is its determinant. A point p = M*u with |u| = width satisfies
     * p^T (M*M^T)^-1 p = width^2, and multiplying by det gives these coefficients. Example: scaleX
     * 2, scaleY 1, no shear and width 2 give A 1, B 0, C 4, F 16, i.e. x^2 + 4y^2 = 16, with
     * half-axes 4 and 2.
     */
    public static Ellipse fromMatrix(float width, float scaleX, float shearX, float shearY, float scaleY) {
        float part1 = scaleX * scaleX + shearX * shearX;
        float part2 = scaleX * shearY + shearX * scaleY;
        float part3 = shearY * scaleX + scaleY * shearX;
        float part4 = shearY * shearY + scaleY * scaleY;

        float det = part1 * part4 - part2 * part3;

        Ellipse res = new Ellipse();
        res.coefficientA = part4;
        res.coefficientB = -part3 - part2;
        res.coefficientC = part1;
        res.coefficientF = width * width * det;
        return res;
    }

    /**
     * Returns the two opposite points where the tangent runs parallel to (vecX, vecY). The ratio t
     * = x/y comes from setting the gradient (2Ax + By, Bx + 2Cy) perpendicular to the vector, and
     * y comes from putting x = t*y into the equation. Example: circle A = C = 1, B = 0, F = 4 with
     * vector (1, 1) gives t = -1 and the points (-1.414, 1.414) and (1.414, -1.414).
     */
    public float[] intersectRay(float vecX, float vecY) {
        // A vertical vector has no slope k. The tangent is vertical where Bx + 2Cy = 0, which for
        // B = 0 means y = 0.
        if (vecX == 0) {
            if (coefficientB == 0) {
                float x = -(float) Math.sqrt(coefficientF / coefficientA);
                return new float[]{x, 0, -x, 0};
            }
            float y = coefficientB * (float) Math.sqrt(coefficientF / (4 * coefficientA * coefficientC * coefficientC - coefficientB * coefficientB * coefficientC));
            float x = -2 * coefficientC * y / coefficientB;
            return new float[]{x, y, -x, -y};
        }
        float k = vecY / vecX;
        float t = -(2 * coefficientC * k + coefficientB) / (2 * coefficientA + coefficientB * k);
        float y = (float) Math.sqrt(coefficientF / (coefficientA * t * t + coefficientB * t + coefficientC));
        float x = t * y;
        return new float[]{x, y, -x, -y};
    }

    public PointF[] intersectLine(Line line) {
        // A line with a = 0 has constant y and one with b = 0 has constant x; each goes to the
        // helper that solves for the remaining coordinate.
        if (line.isHorizontal()) {
            return intersectVerticalLine(line);
        } else if (line.isVertical()) {
            return intersectHorizontalLine(line);
        }
        // Substituting x = (-b*y - c)/a gives a quadratic whose roots are y values. So x1 and x2
        // hold y, y1 and y2 hold the matching x, and that is why each PointF is built as (y, x).
        float a = coefficientA * line.b * line.b - coefficientB * line.a * line.b + coefficientC * line.a * line.a;
        float b = 2 * coefficientA * line.b * line.c - coefficientB * line.a * line.c;
        float c = coefficientA * line.c * line.c - coefficientF * line.a * line.a;
        float d = b * b - 4 * a * c;
        if (d < 0) {
            return null;
        }
        float x1 = (-b + (float) Math.sqrt(d)) / (2 * a);
        float y1 = (-line.b * x1 - line.c) / line.a;
        float x2 = (-b - (float) Math.sqrt(d)) / (2 * a);
        float y2 = (-line.b * x2 - line.c) / line.a;
        return new PointF[]{new PointF(y1, x1), new PointF(y2, x2)};
    }

    /**
     * Fixes y = -c/b and solves A*x^2 + (B*y)*x + (C*y^2 - F) = 0. A zero discriminant returns the
     * same point twice.
     */
    private PointF[] intersectVerticalLine(Line line) {
        float y = -line.c / line.b;
        float a = coefficientA;
        float b = coefficientB * y;
        float c = coefficientC * (y * y) - coefficientF;
        float d = b * b - 4 * a * c;
        if (d < 0) {
            return null;
        }
        float x1 = (-b + (float) Math.sqrt(d)) / (2 * a);
        float x2 = (-b - (float) Math.sqrt(d)) / (2 * a);
        return new PointF[]{new PointF(x1, y), new PointF(x2, y)};
    }

    /**
     * Mirror of the helper above: it fixes x = -c/a and solves C*y^2 + (B*x)*y + (A*x^2 - F) = 0.
     */
    private PointF[] intersectHorizontalLine(Line line) {
        float x = -line.c / line.a;
        float a = coefficientC;
        float b = coefficientB * x;
        float c = coefficientA * (x * x) - coefficientF;
        float d = b * b - 4 * a * c;
        if (d < 0) {
            return null;
        }
        float y1 = (-b + (float) Math.sqrt(d)) / (2 * a);
        float y2 = (-b - (float) Math.sqrt(d)) / (2 * a);
        return new PointF[]{new PointF(x, y1), new PointF(x, y2)};
    }
}
