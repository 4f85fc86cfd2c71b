/*
 * Static 2D geometry helpers for chart layout, all in doubles with small absolute tolerances.
 * createSector chains two steps: computeFit searches for the largest-area rectangle for a rotated
 * box, then computeBounds rotates that result through Matrix. The intersection routines build on
 * each other: circleSegmentIntersection uses lineIntersection, distance and segmentsOverlap.
 * findTangentPoint reduces a point to the first quadrant and hands it to solveTangent, which finds
 * the closest point on the ellipse with semi-axes a and b, using bisectionSolve for the general
 * case. Routines with a second result write it into slot 0 of a caller-supplied array.
 */
package com.belvovio.signature.internal.chart.layout;

import com.belvovio.signature.internal.c.a.s.i.codec.FloatRectangle;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.c.a.s.i.matrix.Matrix;
import com.belvovio.signature.internal.chart.layout.shapes.ms.System.MathUtils;

class Geometry {
    /**
     * Returns the size from computeFit and writes into bounds[0] the rectangle that size occupies
     * when rotated by angle about its own center. bounds[0] must already hold an object, because
     * the result is copied into it rather than assigned.
     */
    public static SizeF createSector(SizeF size, double angle, RectangleD[] bounds) {
        SizeF result = computeFit(size.getWidth(), size.getHeight(), angle).copy();
        computeBounds(result.copy(), angle).copyTo(bounds[0]);
        return result;
    }

    /**
     * The band is inclusive: 90.0009 matches 90, but 90.002 does not.
     */
    private static boolean approxEquals(double a, double b) {
        final double TOLERANCE = 0.001;
        return a <= b + TOLERANCE && a >= b - TOLERANCE;
    }

    /**
     * Keeps the largest-area candidate among 101 sampled side lengths. If no sample passes the
     * range checks, the freshly constructed bestFit is returned unchanged.
     */
    private static SizeF computeFit(double width, double height, double angle) {
        SizeF bestFit = new SizeF();
        // Negative angles are shifted once by 360 and then reduced modulo 360, so -30 becomes 330
        // and 450 becomes 90.
        if (angle < 0)
            angle = 360 + angle;
        angle %= 360;
        // Quarter turns skip the search: 0 and 180 keep the size, while 90 and 270 swap width and
        // height, each within the 0.001 band.
        if (approxEquals(angle, 0) || approxEquals(angle, 180))
            return new SizeF(width, height);
        if (approxEquals(angle, 90) || approxEquals(angle, 270))
            return new SizeF(height, width);
        // foldAngle maps the angle into the first quadrant (300 becomes 60) and the constant
        // converts degrees to radians. The quarter-turn cases above keep sin and cos nonzero for
        // the divisions below.
        double alpha = foldAngle(angle) * 0.017453292519943295;
        double cos = MathUtils.cos(alpha);
        double sin = MathUtils.sin(alpha);
        double bigSide = MathUtils.maxDouble(width, height);
        double smallSide = MathUtils.minDouble(width, height);
        double limit = 100;
        // i runs from 0 to 100 inclusive, so side steps from bigSide down to 0 in hundredths; at i
        // = 100, side is 0.
        for (int i = 0; i <= limit; i++) {
            double side = bigSide * (((limit - i) / limit));
            double c = (bigSide - side) / cos;
            double c2 = c * sin;
            double x = (side / sin) * cos;
            double s3 = c2 + x - smallSide;
            double s4 = s3 * cos;
            double s5 = smallSide - x + s4 * cos;
            // Candidates with negative s3, or with s5 outside [0, smallSide], are skipped.
            if (s3 < 0)
                continue;
            if (s5 > smallSide || s5 < 0)
                continue;
            double s6 = s3 * sin;
            SizeF wh = new SizeF();
            // The candidate follows the input's orientation: when width < height, the two
            // components swap places.
            if (width < height)
                wh = new SizeF((side / sin) - s4, c - s6);
            else
                wh = new SizeF(c - s6, (side / sin) - s4);
            // Only a strictly greater area replaces bestFit, so on ties the earlier sample, with
            // the larger side, is kept.
            if (wh.getHeight() * wh.getWidth() > bestFit.getWidth() * bestFit.getHeight())
                wh.copyTo(bestFit);
        }
        return bestFit;
    }

    public static double distance(DoublePoint a, DoublePoint b) {
        double x2 = b.getX() - a.getX();
        double y2 = b.getY() - a.getY();
        return MathUtils.sqrt(x2 * x2 + y2 * y2);
    }

    /**
     * Returns 0 when the lines are parallel within EPSILON. Returns 1 when t lies in [0, 1] with
     * EPSILON slack and u is not negative, otherwise -1. intersectionPoint[0] is always replaced,
     * with a default point for 0 and -1.
     */
    public static int segmentIntersection(DoublePoint p0, DoublePoint p1, DoublePoint p2, DoublePoint p3, DoublePoint[] intersectionPoint) {
        double EPSILON = 0.0000001;
        double diff = (p0.getX() - p1.getX()) * (p3.getY() - p2.getY())
                - (p0.getY() - p1.getY()) * (p3.getX() - p2.getX());
        double d1 = (p0.getX() - p2.getX()) * (p3.getY() - p2.getY())
                - (p0.getY() - p2.getY()) * (p3.getX() - p2.getX());
        double d2 = (p0.getX() - p1.getX()) * (p0.getY() - p2.getY())
                - (p0.getY() - p1.getY()) * (p0.getX() - p2.getX());
        if (MathUtils.abs(diff) < EPSILON) {
            intersectionPoint[0] = new DoublePoint();
            return 0;
        }
        double t = d1 / diff;
        double u = d2 / diff;
        if ((-EPSILON <= t && t <= ((1 + EPSILON))) && (-EPSILON <= u)) {
            // t is the parameter along p0→p1: for p0 (0,0), p1 (2,0) and t = 0.5, the point is
            // (1,0).
            DoublePoint ip = new DoublePoint(p0.getX() + t * (p1.getX() - p0.getX()),
                    p0.getY() + t * (p1.getY() - p0.getY()));
            intersectionPoint[0] = ip;
            return 1;
        }

        intersectionPoint[0] = new DoublePoint();
        return -1;
    }

    /**
     * i1 is where the line through C along d.perpendicular() meets the infinite line p0–p1.
     * Stepping back from i1 by sqrt(radius² − |C i1|²) along the unit direction of d gives the
     * crossing on the p0 side, which is returned only if segmentsOverlap puts it on the segment.
     * For C (0,0), radius 5, p0 (-10,3), p1 (10,3): i1 is (0,3), the offset is 4, and the result
     * is (-4,3).
     */
    public static boolean circleSegmentIntersection(DoublePoint C, double radius, DoublePoint p0, DoublePoint p1, DoublePoint[] intersectionPoint) {
        Vector2D d = new Vector2D(p1.getX() - p0.getX(), p1.getY() - p0.getY());
        DoublePoint i1 = new DoublePoint();
        DoublePoint[] intersectionEx = new DoublePoint[] {i1};
        boolean result = 0 < lineIntersection(C.copy(),
                new DoublePoint(C.getX() + d.perpendicular().getX(), C.getY() + d.perpendicular().getY()),
                p0.copy(), p1.copy(), intersectionEx);
        // lineIntersection stores a new point in intersectionEx[0] instead of filling i1, so the
        // result is copied back into i1.
        intersectionEx[0].copyTo(i1);
        if (result) {
            // number of intersections is equal to 1
            double distCI = distance(i1.copy(), C.copy());
            double offset = MathUtils.sqrt(radius * radius - distCI * distCI);
            Vector2D ddn = d.normalized().copy();
            intersectionPoint[0] = new DoublePoint(i1.getX() - ddn.getX() * offset, i1.getY() - ddn.getY() * offset);
            if (segmentsOverlap(p0.copy(), p1.copy(), intersectionPoint[0].copy()))
                // If the intersection is inside the finite segment, return it
                return true;
        }

        // line does not actually intersect the arc
        intersectionPoint[0] = new DoublePoint();
        return false;
    }

    /**
     * Intersects the infinite lines p0p1 and p2p3. Returns 0 with a default point when |n_a| <
     * EPSILON. Otherwise returns 1 with the point at parameter ua along p0→p1, even when it lies
     * outside both segments.
     */
    public static int lineIntersection(DoublePoint p0, DoublePoint p1, DoublePoint p2, DoublePoint p3, DoublePoint[] intersectionEx) {
        double EPSILON = 0.0000001;
        double n_a = (p0.getX() - p1.getX()) * (p2.getY() - p3.getY()) - (p0.getY() - p1.getY()) * (p2.getX() - p3.getX());
        double n_b = (p0.getX() - p2.getX()) * (p2.getY() - p3.getY()) - (p0.getY() - p2.getY()) * (p2.getX() - p3.getX());
        if (MathUtils.abs(n_a) < EPSILON) {
            intersectionEx[0] = new DoublePoint();
            return 0;
        }

        double ua = n_b / n_a;
        intersectionEx[0] = new DoublePoint(p0.getX() + ua * (p1.getX() - p0.getX()),
                p0.getY() + ua * (p1.getY() - p0.getY()));
        return 1;
    }

    public static boolean isWithinTolerance(double val, double tolerance) {
        return MathUtils.abs(val) <= tolerance;
    }

    /**
     * The check is per axis, so it tests a square neighbourhood rather than Euclidean distance.
     */
    public static boolean nearlyEqual(DoublePoint p1, DoublePoint p2, double tolerance) {
        return MathUtils.abs(p1.getX() - p2.getX()) <= tolerance && MathUtils.abs(p1.getY() - p2.getY()) <= tolerance;
    }

    /**
     * Reports whether test lies on segment p1p2. An endpoint match within about 1e-5 per axis is
     * enough. Otherwise test must be collinear (cross product within an absolute 1e-7, not scaled
     * by segment length) and between the endpoints. With p1 (0,0) and p2 (4,0), test (2,0) gives
     * dots 8 and -8 and passes; (5,0) gives dot_bc 4 and fails.
     */
    public static boolean segmentsOverlap(DoublePoint p1, DoublePoint p2, DoublePoint test) {
        if (nearlyEqual(p1.copy(), test.copy(), 9.999999747378752e-06))
            return true;

        if (nearlyEqual(p2.copy(), test.copy(), 9.999999747378752e-06))
            return true;

        DoublePoint ab = new DoublePoint(p2.getX() - p1.getX(), p2.getY() - p1.getY());
        DoublePoint ac = new DoublePoint(test.getX() - p1.getX(), test.getY() - p1.getY());
        DoublePoint cb = new DoublePoint(test.getX() - p2.getX(), test.getY() - p2.getY());
        double cross_product = ab.getX() * ac.getY() - ac.getX() * ab.getY();
        double dot_product = ab.getX() * ac.getX() + ab.getY() * ac.getY();
        double dot_bc = ab.getX() * cb.getX() + ab.getY() * cb.getY();
        if (isWithinTolerance(cross_product, 0.0000001)
                && dot_product > -1.0E-7
                && dot_bc < 1.0E-7)
            return true;

        return false;
    }

    /**
     * 127 units map to 360 degrees, so 63.5 gives 180; degreesToUnits is the inverse.
     */
    public static double unitsToDegrees(double value) {
        return (value * 360) / 127;
    }

    public static double degreesToUnits(double value) {
        return (value / 360) * 127;
    }

    /**
     * Reduces modulo 360 and lifts negatives by one turn: -90 gives 270 and 450 gives 90.
     */
    public static double normalizeAngle(double angle) {
        angle %= 360.0;
        if (angle < 0)
            angle = 360.0 + angle;
        return angle;
    }

    /**
     * Compares magnitudes only, so signs are ignored, and two zeros return false before the 0/0
     * division. 30 and 45 give a ratio of 0.667 and true. 45 and -45 give 1 and false. A zero with
     * a nonzero angle gives 0 and true.
     */
    public static boolean isParallel(double angle1, double angle2) {
        if (angle1 == 0 && angle2 == 0)
            return false;

        angle1 = MathUtils.abs(angle1);
        angle2 = MathUtils.abs(angle2);
        return isNotAligned(MathUtils.minDouble(angle1, angle2) / MathUtils.maxDouble(angle1, angle2));
    }

    public static boolean isNotAligned(double ratio) {
        return ratio < 0.9999;
    }

    /**
     * Returns the largest size with width/height equal to aspect that fits inside srcWidth ×
     * srcHeight. hFit carries the width and wFit the height, as the constructor call at the end
     * shows. Zero sides are returned unchanged so they are never divided by. For aspect 2 and 100
     * × 40: hFit 100, wFit 50, hRatio 0.8, result 80 × 40.
     */
    public static SizeF computeFitSize(double aspect, double srcWidth, double srcHeight) {
        if (srcWidth == 0 || srcHeight == 0)
            return new SizeF(srcWidth, srcHeight);

        double wFit = srcHeight, hFit = srcWidth;
        if (aspect < 1.0)
            hFit = wFit * aspect;
        else if (aspect == 1.0) {
            if (srcWidth < srcHeight)
                wFit = hFit;
            else
                hFit = wFit;
        } else
            wFit = hFit / aspect;

        double wRatio = MathUtils.minDouble(1, srcWidth / hFit);
        double hRatio = MathUtils.minDouble(1, srcHeight / wFit);
        double ratio = MathUtils.minDouble(wRatio, hRatio);
        wFit = wFit * ratio;
        hFit = hFit * ratio;
        return new SizeF(hFit, wFit);
    }

    public static boolean isFirstKind(int type) {
        return type == 61 || type == 15;
    }

    public static boolean isSecondKind(int type) {
        return type == 22 || type == 27;
    }

    public static boolean isInRangeThirtyFiveToSixty(int handle) {
        return handle >= 35 && handle <= 60;
    }

    /**
     * Rotates the rectangle (0, 0, width, height) by angle about its center through Matrix. The
     * transformed rectangle's left, top, right and bottom go to RectangleD.
     */
    private static RectangleD computeBounds(SizeF size, double angle) {
        Matrix mat = new Matrix();
        mat.rotateAt((float) angle, new PointF((float) (size.getWidth() / 2), (float) (size.getHeight() / 2)));
        FloatRectangle flrect = mat.transform(new FloatRectangle(0, 0, (float) size.getWidth(), (float) size.getHeight())).copy();
        return new RectangleD(flrect.getX(), flrect.getY(), flrect.getRight(), flrect.getBottom());
    }

    /**
     * Folds an angle into the first quadrant: 300 becomes 60, 200 becomes 20.0001 and 120 becomes
     * 60. The third-quadrant branch adds 0.0001, so 180 becomes 0.0001 rather than 0.
     */
    private static double foldAngle(double angle) {
        if (angle < 0) {
            angle = 360 + angle;
        }
        if (angle > 270) {
            angle = 360 - angle;
        } else if (angle >= 180) {
            angle = (angle - 180) + 0.0001;
        } else if (angle > 90) {
            angle = 180 - angle;
        }

        return angle;
    }

    // Clips the segment from the rectangle's center to the point against the rectangle.
    public static DoublePoint clipLineToRect(RectangleD rect, DoublePoint point) {
        double x0 = rect.getX();
        double x1 = rect.getMaxX();
        double y0 = rect.getY();
        double y1 = rect.getMaxY();
        double centerX = x0 + (x1 - x0) / 2;
        double centerY = y0 + (y1 - y0) / 2;
        double curX = point.getX();
        double curY = point.getY();
        // Codes come from outcode(): 1 for x < getX(), 16 for x > getMaxX(), 4096 for y < getY(),
        // 256 for y > getMaxY(), and 0 for inside.
        int outcode0 = outcode(rect.copy(), centerX, centerY);
        int outcode1 = outcode(rect.copy(), curX, curY);
        // Each pass moves an outside endpoint onto the edge named by its first tested bit (y bits
        // before x bits) and recomputes its code. For rect (0,0)–(10,10) and point (20,5), the
        // center (5,5) is inside and the point becomes (10,5).
        while ((outcode0 | outcode1) != 0) {
            // When both endpoints are outside the same side the segment misses the rectangle, so
            // the current point is returned as is.
            if ((outcode0 & outcode1) != 0)
                return new DoublePoint(curX, curY);

            int outcodeOut = (outcode0 != 0) ? outcode0 : outcode1;
            double nextX = 0.0;
            double nextY = 0.0;
            if ((outcodeOut & 4096) == 4096) {
                // Crossings are interpolated from the center, which stays put while outcode0 is 0,
                // so the original direction is kept.
                nextX = centerX + (curX - centerX) * (y0 - centerY) / (curY - centerY);
                nextY = y0;
            } else if ((outcodeOut & 256) == 256) {
                nextX = centerX + (curX - centerX) * (y1 - centerY) / (curY - centerY);
                nextY = y1;
            } else if ((outcodeOut & 16) == 16) {
                nextX = x1;
                nextY = centerY + (curY - centerY) * (x1 - centerX) / (curX - centerX);
            } else if ((outcodeOut & 1) == 1) {
                nextX = x0;
                nextY = centerY + (curY - centerY) * (x0 - centerX) / (curX - centerX);
            }

            if (outcodeOut == outcode0) {
                centerX = nextX;
                centerY = nextY;
                outcode0 = outcode(rect.copy(), centerX, centerY);
            } else {
                curX = nextX;
                curY = nextY;
                outcode1 = outcode(rect.copy(), curX, curY);
            }
        }
        return new DoublePoint(curX, curY);
    }

    /**
     * Projects point onto the circle centered on rect with radius half the larger side, along the
     * ray from the center. A point within 1e-6 of the center maps to the center. For a 10 × 4 rect
     * centered at (5,2) and point (5,10), the result is (5,7).
     */
    public static DoublePoint nearestEllipsePoint(RectangleD rect, DoublePoint point) {
        double radius = (MathUtils.maxDouble(rect.getWidth(), rect.getHeight())) / 2;
        DoublePoint center = rect.getCenter().copy();
        Vector2D vectorPoint = (DoublePoint.subtract(point, center)).copy();
        Vector2D vectorCircle = (isWithinTolerance(vectorPoint.length(), 0.000001) ? new Vector2D() :
                Vector2D.scale(vectorPoint.normalized(), radius)).copy();
        DoublePoint edgePoint = new DoublePoint(center.getX() + vectorCircle.getX(), center.getY() + vectorCircle.getY());
        return edgePoint;
    }

    /**
     * A point whose sum equals exactly 1 counts as inside.
     */
    public static boolean isInsideEllipse(RectangleD ellipse, DoublePoint point) {
        double dX = point.getX() - ellipse.getCenter().getX();   // X-distance from center of ellipse
        double dY = point.getY() - ellipse.getCenter().getY();   // Y-distance from center of ellipse

        return (dX * dX) / (ellipse.getWidth() * ellipse.getWidth()) + (dY * dY) / (ellipse.getHeight() * ellipse.getHeight()) <= 1;
    }

    /**
     * Swaps axes so a is the larger side and uses absolute coordinates, so solveTangent only
     * handles the first quadrant. The signs and the swap are then undone. The closest point goes
     * into result[0], which must already exist because copyTo fills it, and the distance is
     * returned.
     */
    public static double findTangentPoint(SizeF size, DoublePoint point, DoublePoint[] result) {
        double a = size.getWidth();
        double b = size.getHeight();

        double x0 = point.getX();
        double y0 = point.getY();
        double distance = 0;
        if (a < b) {
            a = size.getHeight();
            b = size.getWidth();

            x0 = point.getY();
            y0 = point.getX();
        }
        double absX0 = MathUtils.abs(x0);
        double absY0 = MathUtils.abs(y0);
        double[] x_init = new double[] {0};
        double[] y_init = new double[] {0};
        distance = solveTangent(a, b, absX0, absY0, x_init, y_init);
        double x = x_init[0];
        double y = y_init[0];
        if (x0 < 0)
            x = -x;

        if (y0 < 0)
            y = -y;

        DoublePoint fitPoint;
        if (size.getWidth() < size.getHeight())
            fitPoint = new DoublePoint(y, x);
        else
            fitPoint = new DoublePoint(x, y);

        fitPoint.copyTo(result[0]);
        return distance;
    }

    /**
     * Three cases: a point with both coordinates positive uses bisection, a point with x0 = 0
     * snaps to (0, b), and a point with y0 = 0 uses a closed form or snaps to (a, 0).
     */
    private static double solveTangent(double a, double b, double x0, double y0, double[] x_init, double[] y_init) {
        double distance;
        if (y0 > 0) {
            if (x0 > 0) {
                double a_x0 = x0 / a;
                double b_y0 = y0 / b;
                double k = square(a_x0) + square(b_y0) - 1;
                // k = 0 means the point already lies on the ellipse, so it is its own answer at
                // distance 0.
                if (k != 0) {
                    double m = square(a / b);
                    double t = bisectionSolve(m, a_x0, b_y0, k);
                    // Both coordinates come from the same root t with m = (a/b)²; when a = b, m is
                    // 1 and both divide by t + 1.
                    x_init[0] = m * x0 / (t + m);
                    y_init[0] = y0 / (t + 1);
                    double x_dist = x_init[0] - x0;
                    double y_dist = y_init[0] - y0;
                    distance = MathUtils.sqrt(square(x_dist) + square(y_dist));
                } else {
                    x_init[0] = x0;
                    y_init[0] = y0;
                    distance = 0;
                }
            } else {
                x_init[0] = 0;
                y_init[0] = b;
                distance = (y0 - b);
                distance = MathUtils.abs(distance);
            }
        } else {
            double a_x0 = a * x0;
            double k = square(a) - square(b);
            // With a = 2, b = 1 and x0 = 1: a·x0 = 2 < 3, e = 2/3, point (1.333, 0.745). With x0 =
            // 1.5, a·x0 = 3 is not below 3, so the point is (2, 0) at distance 0.5. When a = b, k
            // is 0 and the point is (a, 0).
            if (a_x0 < k) {
                double e = a_x0 / k;
                x_init[0] = a * e;
                y_init[0] = b * MathUtils.sqrt(1 - square(e));
                double x_dist = x_init[0] - x0;
                double y_dist = y_init[0];
                distance = MathUtils.sqrt(square(x_dist) + square(y_dist));
            } else {
                x_init[0] = a;
                y_init[0] = 0;
                distance = (x0 - a);
                distance = MathUtils.abs(distance);
            }
        }

        return distance;
    }

    private static double square(double x) {
        return x * x;
    }

    /**
     * Bisects f(t) = (m·a_x0/(t+m))² + (b_y0/(t+1))² − 1 on [b_y0 − 1, upper]. upper is 0 for
     * points inside (k < 0), otherwise hypot(m·a_x0, b_y0) − 1. f > 0 raises the lower bound and f
     * < 0 lowers the upper one. Only 10 halvings run, so t is accurate to about 1/1024 of the
     * starting interval.
     */
    private static double bisectionSolve(double m, double a_x0, double b_y0, double k) {
        double k_Value = m * a_x0;
        double t = 0;
        double lower = b_y0 - 1;
        double upper;
        if (k < 0)
            upper = 0;
        else
            upper = hypot(k_Value, b_y0) - 1;

        int iterations = 10;
        t = 0;
        for (int i = 0; i < iterations; i++) {
            t = (lower + upper) / 2;
            // The midpoint equalling a bound means the interval cannot shrink further in double
            // precision.
            if (t == lower || t == upper) {
                break;
            }

            double d = k_Value / (t + m);
            d = square(d);
            double f = d;
            d = b_y0 / (t + 1);
            d = square(d);
            f += d;
            f -= 1.0;
            if (f > 0) {
                lower = t;
            } else {
                if (f < 0) {
                    upper = t;
                } else
                    break;
            }
        }

        return t;
    }

    private static double hypot(double x, double y) {
        return MathUtils.sqrt(x * x + y * y);
    }

    /**
     * Left/right and top/bottom are exclusive pairs, and a point exactly on an edge gets no bit.
     * (-1, 20) in rect (0,0)–(10,10) gets 1 | 256 = 257.
     */
    private static int outcode(RectangleD rect, double curX, double curY) {
        int code = 0;
        if (curX < rect.getX())
            code |= 1;
        else if (curX > rect.getMaxX())
            code |= 16;

        if (curY < rect.getY())
            code |= 4096;
        else if (curY > rect.getMaxY())
            code |= 256;

        return code;
    }
}
