/*
 * Static, stateless 2D helpers over FloatPoint: moving a point along a direction, measuring
 * segments and polylines, finding directions, testing near-collinearity or betweenness, and
 * intersecting two lines. Lengths funnel through linelen, which distance wraps; pathLength
 * flattens points into an x,y float array for polyLineLength. isDegenerate combines distance with
 * sortedAngle, which uses orderPoints so that a segment's direction does not depend on which end
 * comes first. No fields are shared, so calls need no order.
 */
package com.belvovio.signature.internal.ms.core.geometry.path;

import com.belvovio.signature.internal.c.a.ms.a.drawing.FloatPoint;

public class GeometryUtils {

    /**
     * The four axis directions are matched exactly first because cos and sin of those angles are
     * not exactly zero in floating point (cos(PI/2) is about 6e-17), which would nudge the
     * coordinate that should stay fixed.
     */
    public static FloatPoint offsetPoint(final FloatPoint point, final double angle, final double offset) {
        if (angle == 0) {
            return new FloatPoint((float)(point.getX() + offset), point.getY());
        }
        if (angle == Math.PI) {
            return new FloatPoint((float)(point.getX() - offset), point.getY());
        }
        if (angle == Math.PI / 2.0) {
            return new FloatPoint(point.getX(), (float)(point.getY() + offset));
        }
        if (angle == -3.141592653589793 / 2.0) {
            return new FloatPoint(point.getX(), (float)(point.getY() - offset));
        }
        final float dx = (float)(offset * Math.cos(angle));
        final float dy = (float)(offset * Math.sin(angle));
        return new FloatPoint(point.getX() + dx, point.getY() + dy);
    }

    // True when two of the points are closer than lim or two of the pairwise directions nearly coincide.
    public static boolean isDegenerate(final FloatPoint a, final FloatPoint b, final FloatPoint c, final float lim) {
        // sortedAngle results lie in (-PI/2, PI/2] and ignore which end comes first, so three
        // collinear points give nearly equal values for all three pairs.
        final double acx = sortedAngle(a, b);
        final double acy = sortedAngle(a, c);
        final double bcy = sortedAngle(b, c);
        if (distance(a, b) < lim) {
            return true;
        }
        if (distance(a, c) < lim) {
            return true;
        }
        if (distance(b, c) < lim) {
            return true;
        }
        final float rlimit = 1.0E-4f;
        return Math.abs(acx - acy) < rlimit || Math.abs(acx - bcy) < rlimit || Math.abs(acy - bcy) < rlimit;
    }

    public static boolean isBetween(final FloatPoint a, final FloatPoint b, final FloatPoint c) {
        return isBetweenTolerance(a, b, c, 1.0E-4f);
    }

    /**
     * c lies on segment a-b when the detour through c adds less than lim: for a=(0,0), b=(4,0),
     * c=(1,0) the sum 1+3 equals 4, while c=(1,1) gives about 1.414+3.162-4 = 0.58.
     */
    public static boolean isBetweenTolerance(final FloatPoint a, final FloatPoint b, final FloatPoint c, final float lim) {
        final double abdis = distance(a, b);
        final double asum = distance(a, c);
        final double bsum = distance(b, c);
        return Math.abs(asum + bsum - abdis) < lim;
    }

    public static FloatPoint[] orderPoints(final FloatPoint a, final FloatPoint b) {
        if (a.getX() < b.getX()) {
            return new FloatPoint[]{a, b};
        }
        if (a.getX() > b.getX()) {
            return new FloatPoint[]{b, a};
        }
        if (a.getY() > b.getY()) {
            return new FloatPoint[]{b, a};
        }
        return new FloatPoint[]{a, b};
    }

    public static float linelen(float x0, float y0, float x1, float y1) {
        final float dx = x1 - x0;
        final float dy = y1 - y0;
        return (float)Math.sqrt(dx * dx + dy * dy);
    }

    public static float distance(final FloatPoint p1, final FloatPoint p2) {
        return linelen(p1.getX(), p1.getY(), p2.getX(), p2.getY());
    }

    /**
     * offset and count index floats, not points, and count must be even; each pair from offset+2
     * on adds its distance to the previous pair, so {0,0, 3,4, 3,8} with count 6 gives 5+4 = 9.
     */
    public static float polyLineLength(final float[] points, final int offset, final int count) {
        assert count % 2 == 0 && points.length >= offset + count : "";
        float result = 0.0f;
        for (int idx = offset + 2; idx < offset + count; idx += 2) {
            result += linelen(points[idx], points[idx + 1], points[idx - 2], points[idx - 1]);
        }
        return result;
    }

    public static float pathLength(final FloatPoint[] points, final int offset, final int count) {
        final float[] array = new float[points.length * 2];
        for (int idx = 0; idx < points.length; ++idx) {
            array[idx * 2] = points[idx].getX();
            array[idx * 2 + 1] = points[idx].getY();
        }
        // Here offset and count are in points, so both are doubled to index the flattened x,y
        // array.
        return polyLineLength(array, offset * 2, count * 2);
    }

    /**
     * Direction from a to b in (-PI, PI], with coincident points giving 0.
     */
    public static double angleBetween(final FloatPoint a, final FloatPoint b) {
        double angle;
        final float ax = a.getX();
        final float ay = a.getY();
        final float bx = b.getX();
        final float by = b.getY();
        final double dx = bx - ax;
        final double dy = by - ay;
        if (dx == 0.0 && dy == 0.0) {
            return 0.0;
        }
        if (dx == 0.0 && dy != 0.0) {
            return (ay > by) ? (-3.141592653589793 / 2.0) : (3.141592653589793 / 2.0);
        }
        if (dx != 0.0 && dy == 0.0) {
            return (ax > bx) ? 3.141592653589793 : 0.0;
        }
        // atan only covers (-PI/2, PI/2), so left-half results are shifted by PI: for a=(0,0),
        // b=(-1,-1), atan(1)=PI/4 and subtracting PI gives -3PI/4.
        angle = Math.atan(dy / dx);
        if (dx < 0.0 && dy < 0.0) {
            angle -= 3.141592653589793;
        }
        if (dx < 0.0 && dy >= 0.0) {
            angle += 3.141592653589793;
        }
        return angle;
    }

    // Direction of the segment with its end points ordered by x, then by y.
    private static double sortedAngle(final FloatPoint a, final FloatPoint b) {
        final FloatPoint[] points = orderPoints(a, b);
        final float ax = points[0].getX();
        final float ay = points[0].getY();
        final float bx = points[1].getX();
        final float by = points[1].getY();
        final float dx = bx - ax;
        final float dy = by - ay;
        if (dx == 0.0f && dy == 0.0f) {
            return 0.0;
        }
        if (dx == 0.0f && dy != 0.0f) {
            return (ay > by) ? (-3.141592653589793 / 2.0) : (3.141592653589793 / 2.0);
        }
        if (dx != 0.0f && dy == 0.0f) {
            return 0.0;
        }
        return Math.atan(dy / dx);
    }

    // Intersection of the line p1-p2 with the line p3-p4, or null when their slopes are equal.
    public static FloatPoint intersectLines(final FloatPoint p1, final FloatPoint p2, final FloatPoint p3, final FloatPoint p4) {
        final float x1 = p1.getX();
        final float y1 = p1.getY();
        // Coordinates are taken relative to p1, making the first line y = m1*x through the origin;
        // a nonzero rise over a zero run yields an infinite float slope rather than an exception.
        final float x2 = p2.getX() - x1;
        final float y2 = p2.getY() - y1;
        final float x3 = p3.getX() - x1;
        final float y3 = p3.getY() - y1;
        final float x4 = p4.getX() - x1;
        final float y4 = p4.getY() - y1;
        final float m1 = y2 / x2;
        final float m2 = (y4 - y3) / (x4 - x3);
        if (m1 == m2) {
            return null;
        }
        float x5 = x4;
        float y5 = y4;
        // A vertical second line fixes x at x4, and y then follows from the first line.
        if (x4 - x3 == 0.0f && x2 != 0.0f) {
            x5 = x4;
            y5 = m1 * x4;
        } else if (x4 - x3 == 0.0f && x2 == 0.0f) {
            x5 = x3;
            y5 = y3;
        }
        // With the second line as y = m2*x + b, equating it to y = m1*x gives y = b/(1 - m2/m1):
        // for p1=(0,0), p2=(2,2), p3=(0,2), p4=(2,0), m1=1, m2=-1, b=2, so y=1 and x=1. An
        // infinite m1 makes m2/m1 zero, giving y=b and x=0.
        final float b = y4 - m2 * x4;
        if (x4 - x3 != 0.0f) {
            if (m1 != 0.0f) {
                y5 = b / (1.0f - m2 / m1);
                x5 = y5 / m1;
            } else if (m2 != 0.0f) {
                y5 = -1.0f * b * m1 / m2 / (1.0f - m1 / m2);
                x5 = (y5 - b) / m2;
            }
        }
        return new FloatPoint(x5 + x1, y5 + y1);
    }

}
