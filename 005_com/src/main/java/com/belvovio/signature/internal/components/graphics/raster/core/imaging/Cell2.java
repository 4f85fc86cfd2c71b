/*
 * Static 2D geometry helpers for integer Point2 and float PointF coordinates: line equations,
 * signed and absolute point-to-line distances, segment distances, angles, line intersections,
 * areas, orientation and containment tests. The formulas treat a Line's getCoefA as the slope and
 * getCoefC as the intercept of y = A·x + C, and getCoefB as an angle in radians. The distance
 * formulas build the line's normal from that angle, while intersectLines uses the slope and
 * intercept. Several results are composed from others: a perpendicular built by lineFromAngle is
 * intersected with intersectLines to find the foot of a point, which projectPointToLine,
 * minDistanceToSegments and, through them, separationDistance and tangentPoints rely on. No state
 * is kept between calls, and vertical lines are modelled by a slope of ±1e9.
 */
package com.belvovio.signature.internal.components.graphics.raster.core.imaging;

import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.components.graphics.raster.core.collections.ObjectList;
import com.belvovio.signature.internal.components.graphics.raster.core.conversion.IntBits;
import com.belvovio.signature.internal.components.graphics.raster.core.drawing.Point2;
import com.belvovio.signature.internal.components.graphics.raster.core.drawing.PointF;

public class Cell2 {
    // Vertical lines get a large signed slope instead of an infinite one.
    public static void computeLineEquation(Point2 start, Point2 end, double[] a, double[] b) {
        // Results go out through a[0] and b[0], so each array needs at least one element. The sign
        // of the vertical slope follows the direction from start to end in y.
        if (start.getX() == end.getX()) {
            if (start.getY() <= end.getY()) {
                a[0] = (double) 1000000000;
            } else {
                a[0] = (double) -1000000000;
            }
        } else {
            // Each end coordinate is cast to double before subtracting, so the differences are
            // taken in double.
            a[0] = ((double) end.getY() - start.getY()) / ((double) end.getX() - start.getX());
        }
        // The intercept is solved through end. For example, (1,2)→(3,6) gives a = 4/2 = 2 and b =
        // 6 − 2·3 = 0. For a vertical line, b becomes end.y ∓ 1e9·end.x.
        b[0] = (double) end.getY() - a[0] * (double) end.getX();
    }

    public static void computeLineEquation(PointF start, PointF end, double[] a, double[] b) {
        if (start.getX() == end.getX()) {
            if (start.getY() <= end.getY()) {
                a[0] = (double) 1000000000;
            } else {
                a[0] = (double) -1000000000;
            }
        } else {
            // Here the difference and the quotient are computed in float and only then widened to
            // double.
            a[0] = (end.getY() - start.getY()) / (end.getX() - start.getX());
        }
        b[0] = (double) end.getY() - a[0] * (double) end.getX();
    }

    public static double distance(Point2 start, Point2 end) {
        // Differences and squares are int arithmetic; only the square root yields a double.
        int dx = end.getX() - start.getX();
        int dy = end.getY() - start.getY();
        return MathHelper.sqrt(dx * dx + dy * dy);
    }

    public static double distance(PointF start, PointF end) {
        float dx = end.getX() - start.getX();
        float dy = end.getY() - start.getY();
        return MathHelper.sqrt(dx * dx + dy * dy);
    }

    public static double manhattanDistance(PointF start, PointF end) {
        return MathHelper.abs(start.getX() - end.getX()) + MathHelper.abs(start.getY() - end.getY());
    }

    public static double distanceToLine(Point2 pt, Line ln) {
        // The result is x·cos(B+π/2) + y·sin(B+π/2) − C·cos B, which equals cos B·(y − tan B·x −
        // C). When B is the angle whose tangent is the slope A, that is the signed perpendicular
        // distance. Example: B = 0, C = 5 (the line y = 5) and point (3,8) give 8 − 5 = 3.
        double slope = ln.getCoefB() + Math.PI / 2.0;
        double beta = ln.getCoefC() * MathHelper.cos(ln.getCoefB());
        return pt.getX() * MathHelper.cos(slope) + pt.getY() * MathHelper.sin(slope) - beta;
    }

    /**
     * Applies the same signed distance as distanceToLine to every point, keeping input order. The
     * trigonometric terms are computed once, and an empty input yields an empty list.
     */
    public static ObjectList<Double> projectPoints(ObjectList<Point2> data, Line ln) {
        ObjectList<Double> result = new ObjectList<>();
        if (data.size() < 1) {
            return result;
        }
        double slope = ln.getCoefB() + Math.PI / 2.0;
        double beta = ln.getCoefC() * MathHelper.cos(ln.getCoefB());
        double slopeCos = MathHelper.cos(slope);
        double slopeSin = MathHelper.sin(slope);
        for (Point2 pt : data) {
            result.addItem(pt.getX() * slopeCos - beta + pt.getY() * slopeSin);
        }
        return result;
    }

    public static ObjectList<Double> absProjectPoints(ObjectList<Point2> data, Line ln) {
        ObjectList<Double> result = projectPoints(data, ln);
        // Replaces each signed distance in the freshly built list by its magnitude.
        for (int i = 0; i < result.size(); ++i) {
            result.setItem(i, MathHelper.abs(result.getItem(i)));
        }
        return result;
    }

    /**
     * Mean of the absolute distances. An empty list returns 0 rather than dividing by zero.
     */
    public static double averageDistanceToLine(ObjectList<Point2> data, Line ln) {
        double result = 0.0;
        if (data.size() < 1) {
            return result;
        }
        double slope = ln.getCoefB() + Math.PI / 2.0;
        double beta = ln.getCoefC() * MathHelper.cos(ln.getCoefB());
        double slopeCos = MathHelper.cos(slope);
        double slopeSin = MathHelper.sin(slope);
        for (int i = 0; i < data.size(); ++i) {
            Point2 pt = data.getItem(i);
            result += MathHelper.abs(pt.getX() * slopeCos - beta + pt.getY() * slopeSin);
        }
        return result / (double) data.size();
    }

    /**
     * Same formula as the Point2 overload, with float coordinates.
     */
    public static double distanceToLine(PointF pt, Line ln) {
        double slope = ln.getCoefB() + Math.PI / 2.0;
        double beta = ln.getCoefC() * MathHelper.cos(ln.getCoefB());
        return pt.getX() * MathHelper.cos(slope) + pt.getY() * MathHelper.sin(slope) - beta;
    }

    public static double absDistanceToLine(Point2 pt, Line ln) {
        return MathHelper.abs(distanceToLine(pt, ln));
    }

    public static double absDistanceToLine(PointF pt, Line ln) {
        return MathHelper.abs(distanceToLine(pt, ln));
    }

    public static double angleBetweenLines(Line l1, Line l2) {
        // The difference of the two B angles is folded into [0, π/2] when it is at most π. For
        // example, 0.1 and 3.0 differ by 2.9, which becomes π − 2.9 ≈ 0.24.
        double result = MathHelper.abs(l2.getCoefB() - l1.getCoefB());
        if (1.5707963267948966 < result) {
            result = 3.141592653589793 - result;
        }
        return result;
    }

    /**
     * The angle is measured at start, between the rays start→vertex and start→end, as the acos of
     * their normalized dot product, so it lies in [0, π].
     */
    public static double angleAtVertex(Point2 start, Point2 vertex, Point2 end) {
        PointF v1 = new PointF(vertex.getX() - start.getX(), vertex.getY() - start.getY());
        PointF v2 = new PointF(end.getX() - start.getX(), end.getY() - start.getY());
        double angle =
            (v1.getX() * v2.getX() + v1.getY() * v2.getY()) / (MathHelper.sqrt(v1.getX() * v1.getX() + v1.getY() * v1.getY()) * MathHelper.sqrt(v2.getX() * v2.getX() + v2.getY() * v2.getY()));
        // Rounding can push the cosine just outside [−1, 1], where acos is undefined. A
        // zero-length ray gives 0/0 = NaN, which these comparisons leave unchanged.
        if (angle < -1.0) {
            angle = -1.0;
        }
        if (1.0 < angle) {
            angle = 1.0;
        }
        return MathHelper.acos(angle);
    }

    public static double angleAtVertexAbs(Point2 start, Point2 vertex, Point2 end) {
        return MathHelper.abs(angleAtVertex(start, vertex, end));
    }

    public static double angleAtVertex(PointF start, PointF vertex, PointF end) {
        PointF v1 = new PointF(vertex.getX() - start.getX(), vertex.getY() - start.getY());
        PointF v2 = new PointF(end.getX() - start.getX(), end.getY() - start.getY());
        double angle =
            (v1.getX() * v2.getX() + v1.getY() * v2.getY()) / (MathHelper.sqrt(v1.getX() * v1.getX() + v1.getY() * v1.getY()) * MathHelper.sqrt(v2.getX() * v2.getX() + v2.getY() * v2.getY()));
        if (angle < -1.0) {
            angle = -1.0;
        }
        if (1.0 < angle) {
            angle = 1.0;
        }
        return MathHelper.acos(angle);
    }

    public static double angleAtVertexAbs(PointF start, PointF vertex, PointF end) {
        return MathHelper.abs(angleAtVertex(start, vertex, end));
    }

    /**
     * Builds the perpendicular to the segment's line through pt and takes its foot on that line.
     * The result is the distance to that foot when it lies on the segment, else the distance to
     * the nearer endpoint.
     */
    public static double minDistanceToSegments(PointF pt, PointF segStart, PointF segEnd) {
        double result = (double) 1000000000;
        Line l1 = new Line(segStart.deepClone(), segEnd.deepClone());
        // lineFromAngle turns the segment line's angle into the perpendicular direction and passes
        // the line through pt.
        Line l2 = lineFromAngle(l1.getCoefB(), pt.deepClone());
        double length = distance(segStart.deepClone(), segEnd.deepClone());
        SamplePoint isx = intersectLines(l1, l2);
        if (null != isx) {
            PointF exact = isx.getExactPoint().deepClone();
            double d1 = distance(segStart, exact), d2 = distance(segEnd, exact);
            // The foot lies on the segment exactly when it is no farther than the segment length
            // from both endpoints.
            if (d1 <= length && d2 <= length) {
                result = distance(pt, exact);
            } else {
                result = MathHelper.minDouble(MathHelper.minDouble(result, distance(pt, segStart)), distance(pt, segEnd));
            }
        }
        // When intersectLines returns null, result is still the 1e9 sentinel.
        return result;
    }

    public static double minDistanceToSegments(Point2 pt, Point2 segStart, Point2 segEnd) {
        return minDistanceToSegments(new PointF(pt.getX(), pt.getY()), new PointF(segStart.getX(), segStart.getY()), new PointF(segEnd.getX(), segEnd.getY()));
    }

    // Returns null for parallel lines or when the intersection lies outside the working range.
    public static SamplePoint intersectLines(Line l1, Line l2) {
        double deltaA = l2.getCoefA() - l1.getCoefA();
        if (deltaA == 0.0) {
            return null;
        }
        // Equating a1·x + c1 with a2·x + c2 gives x = (c1 − c2)/(a2 − a1). Substituting back gives
        // y = (a2·c1 − a1·c2)/(a2 − a1).
        double x = (l1.getCoefC() - l2.getCoefC()) / deltaA;
        double y = (l2.getCoefA() * l1.getCoefC() - l1.getCoefA() * l2.getCoefC()) / deltaA;
        // Intersections outside the box [−16384, 65536] on either axis are rejected, including
        // far-off crossings of nearly parallel lines.
        if (x < -16384.0 || 65536.0 < x || y < -16384.0 || 65536.0 < y) {
            return null;
        }
        return new SamplePoint(new PointF((float) x, (float) y));
    }

    public static PointF intersectLinesOrDefault(Line l1, Line l2, PointF defaultPt) {
        SamplePoint isx = intersectLines(l1, l2);
        if (null != isx) {
            return isx.getExactPoint();
        }
        return defaultPt;
    }

    /**
     * The integer point comes from SamplePoint.getPixel, not from this method.
     */
    public static Point2 intersectLinesOrDefault(Line l1, Line l2, Point2 defaultPt) {
        SamplePoint isx = intersectLines(l1, l2);
        if (null != isx) {
            return isx.getPixel();
        }
        return defaultPt;
    }

    /**
     * Intersects the infinite lines through the two segments. The point is not checked to lie
     * within either segment.
     */
    public static SamplePoint intersectSegments(Point2 s1Start, Point2 s1End, Point2 s2Start, Point2 s2End) {
        return intersectLines(new Line(s1Start.deepClone(), s1End.deepClone()), new Line(s2Start.deepClone(), s2End.deepClone()));
    }

    public static Point2 intersectSegmentsOrDefault(Point2 s1Start, Point2 s1End, Point2 s2Start, Point2 s2End, Point2 defaultPt) {
        SamplePoint isx = intersectLines(new Line(s1Start.deepClone(), s1End.deepClone()), new Line(s2Start.deepClone(), s2End.deepClone()));
        if (null != isx) {
            return isx.getPixel();
        }
        return defaultPt;
    }

    public static double shiftedAngle(Point2 segStart, Point2 segEnd, Point2 vectorStart, Point2 vectorEnd) {
        // (dx, dy) translates the vector so that it starts at segStart. The angle is then taken at
        // segStart between the segment and the vector's direction. Example: segment (0,0)→(1,0)
        // and vector (5,5)→(5,7) shift to end (0,2), giving π/2.
        int dx = vectorStart.getX() - segStart.getX();
        int dy = vectorStart.getY() - segStart.getY();
        return angleAtVertex(segStart, segEnd, new Point2(vectorEnd.getX() - dx, vectorEnd.getY() - dy));
    }

    public static double separationDistance(Point2 s1Start, Point2 s1End, Point2 s2Start, Point2 s2End) {
        return separationDistance(new PointF(s1Start.getX(), s1Start.getY()), new PointF(s1End.getX(), s1End.getY()), new PointF(s2Start.getX(), s2Start.getY()), new PointF(s2End.getX(), s2End.getY()));
    }

    /**
     * Returns 0 when the segments cross, else the smallest of four endpoint-to-segment distances.
     * Parallel lines, or crossings outside the intersectLines range, go straight to the four
     * distances.
     */
    public static double separationDistance(PointF seg1Start, PointF seg1End, PointF seg2Start, PointF seg2End) {
        double result = (double) 1000000000;
        Line l1 = new Line(seg1Start.deepClone(), seg1End.deepClone());
        Line l2 = new Line(seg2Start.deepClone(), seg2End.deepClone());
        double len1 = distance(seg1Start.deepClone(), seg1End.deepClone());
        double len2 = distance(seg2Start.deepClone(), seg2End.deepClone());
        SamplePoint isx = intersectLines(l1, l2);
        if (null != isx) {
            PointF exact = isx.getExactPoint().deepClone();
            double d1 = distance(seg1Start.deepClone(), exact.deepClone()), d2 = distance(seg1End.deepClone(), exact.deepClone()), d3 = distance(seg2Start.deepClone(), exact.deepClone()), d4 = distance(seg2End.deepClone(), exact.deepClone());
            // The crossing must lie within the length of both endpoints of each segment for the
            // segments themselves to meet.
            if (d1 <= len1 && d2 <= len1 && d3 <= len2 && d4 <= len2) {
                return 0.0;
            }
        }
        // Each endpoint is measured against the other segment. Each call falls back to 1e9 when
        // its perpendicular finds no intersection.
        result = MathHelper.minDouble(result, minDistanceToSegments(seg1Start.deepClone(), seg2Start.deepClone(), seg2End.deepClone()));
        result = MathHelper.minDouble(result, minDistanceToSegments(seg1End.deepClone(), seg2Start.deepClone(), seg2End.deepClone()));
        result = MathHelper.minDouble(result, minDistanceToSegments(seg2Start.deepClone(), seg1Start.deepClone(), seg1End.deepClone()));
        result = MathHelper.minDouble(result, minDistanceToSegments(seg2End.deepClone(), seg1Start.deepClone(), seg1End.deepClone()));
        return result;
    }

    /**
     * Builds the two points at distance rho from urc along a direction set by l's angle, then
     * returns the one nearer to or farther from ulc.
     */
    public static PointF offsetIntersectionPoint(double rho, Line l, PointF urc, PointF ulc, boolean max) {
        double sqrOffset = rho * rho;
        // tan is never negative because angleDifference returns a value in [0, π/2].
        double tan = MathHelper.tan(angleDifference(l.getCoefB(), Math.PI / 2.0));
        double sqrTan = tan * tan;
        // tanRho = rho·|cos|, so the offset (tanRho·tan, tanRho) has length rho. Example: B = π/4
        // and rho = √2 give tan = 1 and offset (1,1); with urc (10,10), p1 is (11,11) and p2 is
        // (9,9).
        double tanRho = MathHelper.sqrt(sqrOffset / (1.0 + sqrTan));
        double yOffset = tanRho;
        double xOffset = tanRho * tan;
        PointF p1 = new PointF(), p2 = new PointF();
        // A negative B mirrors the y offset, so the offset direction follows the sign of the
        // angle.
        if (0.0 <= l.getCoefB()) {
            p1 = new PointF(urc.getX() + (float)xOffset, urc.getY() + (float)yOffset);
            p2 = new PointF(urc.getX() - (float)xOffset, urc.getY() - (float)yOffset);
        } else {
            p1 = new PointF(urc.getX() + (float)xOffset, urc.getY() - (float)yOffset);
            p2 = new PointF(urc.getX() - (float)xOffset, urc.getY() + (float)yOffset);
        }
        double distp1 = distance(ulc, p1);
        double distp2 = distance(ulc, p2);
        PointF result = p1.deepClone();
        // With max set, p2 is returned when it is at least as far from ulc as p1; otherwise p2 is
        // returned only when strictly nearer. All other cases keep p1.
        if (max) {
            if (distp1 <= distp2) {
                p2.copyTo(result);
            }
        } else if (distp2 < distp1) {
            p2.copyTo(result);
        }
        return result;
    }

    public static Point2 offsetIntersectionPoint(double rho, Line l, Point2 urc, Point2 ulc, boolean max) {
        PointF result = offsetIntersectionPoint(rho, l, new PointF(urc.getX(), urc.getY()), new PointF(ulc.getX(), ulc.getY()), max);
        // Each coordinate of the float result is rounded with MathHelper.roundToEven.
        return new Point2((int)MathHelper.roundToEven(result.getX()), (int)MathHelper.roundToEven(result.getY()));
    }

    public static VectorPair tangentPair(double r, Line l, PointF lrc) {
        VectorPair result = new VectorPair();
        double sqrR = r * r;
        // Uses the same offset computation as offsetIntersectionPoint: min receives urc-side
        // candidate p1 and max receives p2, both at distance r from lrc.
        double sqrTan = MathHelper.tan(angleDifference(l.getCoefB(), Math.PI / 2.0));
        double sqrTan2 = sqrTan * sqrTan;
        double m = MathHelper.sqrt(sqrR / (1.0 + sqrTan2));
        double lenX = m * sqrTan, lenY = m;
        PointF v1 = new PointF(), v2 = new PointF();
        if (0.0 <= l.getCoefB()) {
            v1 = new PointF(lrc.getX() + (float)lenX, lrc.getY() + (float)lenY);
            v2 = new PointF(lrc.getX() - (float)lenX, lrc.getY() - (float)lenY);
        } else {
            v1 = new PointF(lrc.getX() + (float)lenX, lrc.getY() - (float)lenY);
            v2 = new PointF(lrc.getX() - (float)lenX, lrc.getY() + (float)lenY);
        }
        v1.copyTo(result.min);
        v2.copyTo(result.max);
        return result;
    }

    /**
     * With max set, pair.max is returned only when it is strictly nearer to ulc. Otherwise it is
     * returned only when strictly farther, and every other case keeps pair.min. This is the
     * reverse of the choice made in offsetIntersectionPoint.
     */
    public static PointF chooseOffsetIntersection(Line l, double r, PointF urc, PointF ulc, boolean max) {
        VectorPair pair = tangentPair(r, l, urc);
        double a = distance(pair.min, ulc), b = distance(pair.max, ulc);
        PointF result = pair.min.deepClone();
        if (max) {
            if (b < a) {
                pair.max.copyTo(result);
            }
        } else {
            if (a < b) {
                pair.max.copyTo(result);
            }
        }
        return result;
    }

    public static double triangleArea(Point2 a, Point2 b, Point2 c) {
        // Half the absolute cross product of b−a and c−a, computed in int. Example: (0,0), (4,0),
        // (0,3) give |−(−4·3)|·0.5 = 6.
        return 0.5 * MathHelper.abs((a.getX() - c.getX()) * (b.getY() - a.getY()) - (a.getX() - b.getX()) * (c.getY() - a.getY()));
    }

    /**
     * Splits the box along the topLeft–bottomRight diagonal into two triangles. The sum is the
     * true area when that diagonal lies inside the shape, as in any convex quadrilateral.
     */
    public static double quadrilateralArea(CornerQuad box) {
        double result = 0.0;
        result += triangleArea(box.topLeft, box.topRight, box.bottomRight);
        result += triangleArea(box.topLeft, box.bottomLeft, box.bottomRight);
        return result;
    }

    public static PointF toFloatPoint(Point2 pt) {
        return new PointF(pt.getX(), pt.getY());
    }

    public static Point2 toIntPoint(PointF pt) {
        // Adds 0.5 and then truncates toward zero: 2.5 becomes 3, while −1.7 becomes −1.
        return new Point2((int)(pt.getX() + 0.5f), (int)(pt.getY() + 0.5f));
    }

    public static double lawOfCosines(double a, double b, double radA) {
        // Third side of a triangle from two sides and the included angle in radians. Example: 3, 4
        // and π/2 give 5.
        return MathHelper.sqrt(a * a + b * b - 2.0 * a * b * MathHelper.cos(radA));
    }

    public static Point2 projectPointToLine(Point2 pt, Line ln) {
        PointF result = projectPointToLine(new PointF(pt.getX(), pt.getY()), ln);
        // 0.5 is added to each coordinate before IntBits.toInt32 converts it.
        return new Point2(IntBits.toInt32((Float)(result.getX() + 0.5f), 13),
                IntBits.toInt32((Float)(result.getY() + 0.5f), 13));
    }

    public static PointF projectPointToLine(PointF pt, Line ln) {
        // Intersects ln with its perpendicular through pt to get the foot. If intersectLines finds
        // no point, a copy of pt is returned.
        return intersectLinesOrDefault(ln, lineFromAngle(ln.getCoefB(), pt.deepClone()), pt.deepClone());
    }

    public static boolean isCounterClockwise(Point2 a, Point2 b, Point2 c) {
        return isCounterClockwise(toFloatPoint(a), toFloatPoint(b), toFloatPoint(c));
    }

    public static boolean isCounterClockwise(PointF a, PointF b, PointF c) {
        PointF v1 = new PointF(b.getX() - a.getX(), b.getY() - a.getY());
        PointF v2 = new PointF(c.getX() - a.getX(), c.getY() - a.getY());
        // Sign of the cross product of b−a and c−a. Collinear points (zero) count as
        // counterclockwise. The sense assumes a y-up frame; with y pointing down it appears
        // clockwise.
        return 0.0f <= v1.getX() * v2.getY() - v2.getX() * v1.getY();
    }

    public static boolean isInsideTriangle(Point2 a, Point2 b, Point2 c, Point2 test) {
        // e1, e2 and e3 give the side of each edge the test point lies on, in int arithmetic. The
        // point is inside when all three share a sign, and points on an edge or vertex count as
        // inside.
        int e1 = (a.getX() - test.getX()) * (b.getY() - a.getY()) - (b.getX() - a.getX()) * (a.getY() - test.getY());
        int e2 = (b.getX() - test.getX()) * (c.getY() - b.getY()) - (c.getX() - b.getX()) * (b.getY() - test.getY());
        int e3 = (c.getX() - test.getX()) * (a.getY() - c.getY()) - (a.getX() - c.getX()) * (c.getY() - test.getY());
        return e1 >= 0 && e2 >= 0 && e3 >= 0 || e1 <= 0 && e2 <= 0 && e3 <= 0;
    }

    public static boolean isInsideQuadrilateral(CornerQuad box, Point2 pt) {
        // Uses the same topLeft–bottomRight diagonal as quadrilateralArea, testing one triangle
        // and then the other.
        if (isInsideTriangle(box.topLeft, box.topRight, box.bottomRight, pt)) {
            return true;
        } else {
            return isInsideTriangle(box.topLeft, box.bottomRight, box.bottomLeft, pt);
        }
    }

    // Projects the pixels onto the segment's line and extends each end to the farthest projection beyond it.
    public static PointPair tangentPoints(Point2 start, Point2 end, Point2[] backgroundPixels) {
        // backgroundPixels must be non-empty, because projectedPixels[0] seeds the search.
        // Projections are rounded to integer points by projectPointToLine.
        Line seg = new Line(start, end);
        Point2[] projectedPixels = new Point2[backgroundPixels.length];
        for (int pIndex = 0; pIndex < projectedPixels.length; ++pIndex) {
            projectedPixels[pIndex] = projectPointToLine(backgroundPixels[pIndex], seg);
        }
        PointPair result = new PointPair(start, end);
        double len = distance(start, end);
        Point2 aTangent = projectedPixels[0].deepClone();
        double d = -1.0;
        // Considers only projections at least as close to start as to end, and keeps the one
        // farthest from end. Example: with start (0,0), end (10,0) and a projection at (−3,0), the
        // distances are 13 and 3, so d becomes 13.
        for (int pIndex = 0; pIndex < projectedPixels.length; ++pIndex) {
            double d1 = distance(end, projectedPixels[pIndex]);
            if (!(d1 < distance(start, projectedPixels[pIndex]))) {
                if (d < d1) {
                    d = d1;
                    projectedPixels[pIndex].copyTo(aTangent);
                }
            }
        }
        // start is replaced only when the farthest projection lies beyond it, i.e. farther from
        // end than the segment length.
        if (len < d) {
            aTangent.copyTo(result.start);
        }
        // aTangent is reset to the first projection so the end-side search does not inherit the
        // start-side winner.
        projectedPixels[0].copyTo(aTangent);
        d = -1.0;
        for (int pIndex = 0; pIndex < projectedPixels.length; ++pIndex) {
            double d2 = distance(start, projectedPixels[pIndex]);
            if (!(d2 < distance(end, projectedPixels[pIndex]))) {
                if (d < d2) {
                    d = d2;
                    projectedPixels[pIndex].copyTo(aTangent);
                }
            }
        }
        if (len < d) {
            aTangent.copyTo(result.end);
        }
        return result;
    }

    public static float distanceF(Point2 a, Point2 b) {
        // The squared differences are summed in int before the square root, and the result is
        // narrowed to float.
        return (float)MathHelper.sqrt((a.getX() - b.getX()) * (a.getX() - b.getX()) + (a.getY() - b.getY()) * (a.getY() - b.getY()));
    }

    public static double angleDifference(double ang1, double ang2) {
        // The absolute difference is folded into [0, π/2] when it is at most π. For example, 0.2
        // and 3.0 give 2.8, which becomes π − 2.8 ≈ 0.34.
        double diff = MathHelper.abs(ang1 - ang2);
        if (1.5707963267948966 < diff) {
            diff = 3.141592653589793 - diff;
        }
        return diff;
    }

    public static double angleCoefficient(double angle) {
        // Returns the perpendicular angle, normalized by atan into (−π/2, π/2). π/4 gives
        // tan(3π/4) = −1, then −π/4. An angle of exactly 0 uses the 1e9 slope, giving nearly π/2.
        double a = (double) 1000000000;
        if (angle != 0.0) {
            a = MathHelper.tan(angle + Math.PI / 2.0);
        }
        return MathHelper.atan(a);
    }

    public static Line lineFromAngle(double angle, PointF limitLineEnd) {
        Line result;
        // Builds the line perpendicular to the direction angle through limitLineEnd. An angle of
        // exactly 0 gets slope 1e9. Example: π/4 through (2,3) passes a = −1, b = 3 + 2 = 5 and
        // theta = −π/4 to Line.
        double a = (double) 1000000000, theta = MathHelper.atan(a);
        if (angle != 0.0) {
            a = MathHelper.tan(angle + Math.PI / 2.0);
            theta = MathHelper.atan(a);
        }
        double b = limitLineEnd.getY() - a * limitLineEnd.getX();
        result = new Line(a, b, theta);
        return result;
    }

    public static Line lineFromAngle(double angle, Point2 limitLineEnd) {
        return lineFromAngle(angle, new PointF(limitLineEnd.getX(), limitLineEnd.getY()));
    }

    public static Line lineFromAngle2(double angle, PointF limitLineEnd) {
        // Unlike lineFromAngle, the line runs along angle itself. Only an angle of exactly π/2 is
        // replaced by slope 1e9; the local theta is not passed on.
        double theta = angle;
        double a = (double) 1000000000;
        double theta2 = MathHelper.atan(a);
        if (angle != Math.PI / 2.0) {
            a = MathHelper.tan(angle);
            theta2 = MathHelper.atan(a);
        }
        double b = limitLineEnd.getY() - a * limitLineEnd.getX();
        return new Line(a, b, theta2);
    }

    public static Line lineFromAngle2(double angle, Point2 limitLineEnd) {
        return lineFromAngle2(angle, new PointF(limitLineEnd.getX(), limitLineEnd.getY()));
    }
}
