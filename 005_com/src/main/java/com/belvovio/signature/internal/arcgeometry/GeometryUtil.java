/*
 * Collects static float geometry helpers used with Line and Ellipse: point tests and distances,
 * signed angles, circle-line intersection, point-at-distance along a line, Bezier evaluation, a
 * quadratic solver and point transformation through a Matrix. Each method works only on its
 * arguments and returns new objects or values, leaving its input points unchanged.
 */
package com.belvovio.signature.internal.arcgeometry;

import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.gradient.Matrix;

public class GeometryUtil {
    public static boolean isFinite(PointF p) {
        return !Float.isNaN(p.getX()) && !Float.isInfinite(p.getX())
                && !Float.isNaN(p.getY()) && !Float.isInfinite(p.getY());
    }

    /**
     * Closeness is checked per axis with an inclusive bound, so the zone is a square of side
     * 2*precision rather than a circle. At precision 1, (0,0) and (1,1) count as close although
     * they lie 1.414 apart.
     */
    public static boolean arePointsClose(PointF p1, PointF p2, float precision) {
        return GeometryUtil.areCoordinatesClose(p1.getX(), p1.getY(), p2.getX(), p2.getY(), precision);
    }

    public static boolean areCoordinatesClose(float aX, float aY, float bX, float bY, float precision) {
        return Math.abs(aX - bX) <= precision && Math.abs(aY - bY) <= precision;
    }

    /**
     * True when the cross product dx1*dy2 - dy1*dx2 is zero or negative. With both dx positive
     * this means dy2/dx2 <= dy1/dx1; e.g. (1, 2) against (1, 1) gives 1 <= 2, true. No division is
     * done, so vertical vectors need no special case.
     */
    public static boolean compareSlopes(float dx1, float dy1, float dx2, float dy2) {
        return dx1 * dy2 <= dy1 * dx2;
    }

    public static float vectorLength(float x, float y) {
        return (float) Math.sqrt(x * x + y * y);
    }

    /**
     * The difference of two atan2 values is not wrapped, so it lies between -2*pi and 2*pi. Going
     * from (-1, 0.001) to (-1, -0.001) gives about -2*pi for a tiny turn.
     */
    public static float angleBetween(float x1, float y1, float x2, float y2) {
        double a1 = Math.atan2(y1, x1);
        double a2 = Math.atan2(y2, x2);
        return (float) (a2 - a1);
    }

    public static double distanceBetween(float x1, float y1, float x2, float y2) {
        // The differences are taken in float and only then widened to double.
        double dx = x1 - x2;
        double dy = y1 - y2;
        return Math.sqrt(dx * dx + dy * dy);
    }

    public static double pointDistance(PointF p1, PointF p2) {
        return GeometryUtil.distanceBetween(p1.getX(), p1.getY(), p2.getX(), p2.getY());
    }

    public static PointF midpoint(PointF p1, PointF p2) {
        return new PointF((p1.getX() + p2.getX()) / 2.0f, (p1.getY() + p2.getY()) / 2.0f);
    }

    /**
     * @return null if the line misses the circle, one point if it touches it, otherwise two points.
     */
    public static PointF[] intersectCircleLine(float radius, float centerX, float centerY, float lineFirstX, float lineFirstY, float lineSecondX, float lineSecondY) {
        // The line is shifted so the circle sits at the origin. a is the squared length of the
        // line's direction, det is the cross product of the shifted points, and D = r^2*a - det^2
        // is the discriminant. The results are intersections with the infinite line through both
        // points, not with the segment. Example: radius 1, centre (0,0) and line (-2,0) to (2,0)
        // give a 16, det 0, D 16 and points (1,0), (-1,0).
        float Ax = lineFirstX - centerX;
        float Bx = lineSecondX - centerX;
        float Ay = lineFirstY - centerY;
        float By = lineSecondY - centerY;
        float Cx = Bx - Ax;
        float Cy = By - Ay;
        float a = Cx * Cx + Cy * Cy;
        float det = Ax * By - Bx * Ay;
        float D = radius * radius * a - det * det;
        if (D < 0) {
            return null;
        }
        float sqrtD = (float) Math.sqrt(D);
        // Cy < 0 ? -1 : 1 is a sign that counts zero as positive, so a horizontal line still
        // yields two distinct x values.
        float t1x = (det * Cy + (Cy < 0 ? -1 : 1) * Cx * sqrtD) / a + centerX;
        float t2x = (det * Cy - (Cy < 0 ? -1 : 1) * Cx * sqrtD) / a + centerX;
        float t1y = (-det * Cx + Math.abs(Cy) * sqrtD) / a + centerY;
        float t2y = (-det * Cx - Math.abs(Cy) * sqrtD) / a + centerY;
        if (D == 0) {
            return new PointF[]{new PointF(t1x, t1y)};
        } else {
            return new PointF[]{new PointF(t1x, t1y), new PointF(t2x, t2y)};
        }
    }

    public static PointF quadraticBezierPoint(float t,
                                              float x0, float y0,
                                              float x1, float y1,
                                              float x2, float y2) {
        // These are the Bernstein weights (1-t)^2, 2t(1-t) and t^2. At t = 0.5 they are 0.25, 0.5
        // and 0.25, and a t outside 0..1 extrapolates along the curve.
        float a = (1 - t) * (1 - t);
        float b = t * (1 - t);
        float c = t * t;
        PointF result = new PointF();
        result.setX(a * x0 + 2 * b * x1 + c * x2);
        result.setY(a * y0 + 2 * b * y1 + c * y2);
        return result;
    }

    public static PointF cubicBezierPoint(float t,
                                          float x0, float y0,
                                          float x1, float y1,
                                          float x2, float y2,
                                          float x3, float y3) {
        // These are the cubic Bernstein weights (1-t)^3, 3t(1-t)^2, 3t^2(1-t) and t^3, which give
        // the start point at t = 0 and the end point at t = 1.
        float a = (1 - t) * (1 - t) * (1 - t);
        float b = t * (1 - t) * (1 - t);
        float c = t * t * (1 - t);
        float d = t * t * t;
        PointF result = new PointF();
        result.setX(a * x0 + 3 * b * x1 + 3 * c * x2 + d * x3);
        result.setY(a * y0 + 3 * b * y1 + 3 * c * y2 + d * y3);
        return result;
    }

    /**
     * Returns null when there is no real root and one root only when the discriminant is exactly
     * 0.0. Otherwise (-b + sqrt)/(2a) comes first, which is the larger root when a > 0.
     */
    public static double[] solveQuadratic(double a, double b, double c) {
        double discriminant = b * b - 4 * a * c;
        if (discriminant < 0) {
            return null;
        } else if (discriminant == 0.0) {
            return new double[]{-b / (2 * a)};
        } else {
            double discSqrt = Math.sqrt(discriminant);
            return new double[]{(-b + discSqrt) / (2 * a), (-b - discSqrt) / (2 * a)};
        }
    }

    // Point on the line at the given distance from center, towards externalPoint (a negative distance goes the other way).
    public static PointF pointOnLineAtDistance(Line line, PointF center, PointF externalPoint, float distance) {
        if (distance == 0) {
            return new PointF(center.getX(), center.getY());
        }

        // For a vertical line only the y direction is used and x stays at center's x, so center is
        // expected to lie on the line.
        if (line.isVertical()) {
            if (externalPoint.getY() > center.getY()) {
                return new PointF(center.getX(), center.getY() + distance);
            } else {
                return new PointF(center.getX(), center.getY() - distance);
            }
        }

        // The line is rewritten as y = m*x + q, and the quadratic intersects it with the circle of
        // radius |distance| around center. Example: line y = x, center (0,0), externalPoint (5,5)
        // and distance 1.414 give roots 1 and -1, and the result is (1, 1).
        double lineSlope = -line.a / line.b;
        double lineYIntercept = -line.c / line.b;

        double a = 1 + lineSlope * lineSlope;
        double b = 2 * lineSlope * (lineYIntercept - center.getY()) - 2 * center.getX();
        double c = (lineYIntercept - center.getY()) * (lineYIntercept - center.getY()) + center.getX() * center.getX() - distance * distance;

        double xx1 = (-b + Math.sqrt(b * b - 4 * a * c)) / (2 * a);
        double xx2 = (-b - Math.sqrt(b * b - 4 * a * c)) / (2 * a);

        double x;

        // A positive distance takes the root on externalPoint's side of center in x, and a
        // negative distance takes the other root. Equal x values fall to the else branch, which
        // treats externalPoint as lying to the left.
        if (center.getX() < externalPoint.getX()) {
            if (distance > 0) {
                if (center.getX() < xx1) {
                    x = xx1;
                } else {
                    x = xx2;
                }
            } else {
                if (center.getX() < xx1) {
                    x = xx2;
                } else {
                    x = xx1;
                }
            }
        } else {
            if (distance > 0) {
                if (center.getX() > xx1) {
                    x = xx1;
                } else {
                    x = xx2;
                }
            } else {
                if (center.getX() > xx1) {
                    x = xx2;
                } else {
                    x = xx1;
                }
            }
        }

        double y = lineSlope * x + lineYIntercept;
        return new PointF((float) x, (float) y);
    }


    /**
     * Applies the full affine mapping, translation included, of the AffineTransform that
     * matrix.getAffineTransform() returns to a single point.
     */
    public static PointF transformPoint(PointF p, Matrix matrix) {
        float[] in = new float[]{p.getX(), p.getY()};
        float[] out = new float[2];
        matrix.getAffineTransform().transform(in, 0, out, 0, 1);
        return new PointF(out[0], out[1]);
    }
}
