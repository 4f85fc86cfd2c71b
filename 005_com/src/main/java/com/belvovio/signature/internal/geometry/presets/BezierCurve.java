package com.belvovio.signature.internal.geometry.presets;

import com.belvovio.signature.internal.vendor.engine.core.collections.Generic.GenericList;
import com.belvovio.signature.internal.vendor.engine.core.ms.System.MathUtils;
import com.belvovio.signature.internal.vendor.engine.core.ms.System.SystemArray;
import com.belvovio.signature.internal.c.a.s.i.codec.PointF;
import com.belvovio.signature.internal.vendor.engine.core.geometry.reflection.TypeHelper;

/**
 * Stores the curve as a flattened polyline. segmentLengths[i] is the length from points[i - 1] to
 * points[i], so index 0 always stays 0.
 */
class BezierCurve extends CurveSegment {
    private double totalLength;
    private PointF[] points;
    private double[] segmentLengths;

    // Returns length of the path.
    @Override
    public double getLength() {
        return totalLength;
    }

    // Returns a copy of the curve that shares the same point data.
    @Override
    public CurveSegment copy() {
        return new BezierCurve(totalLength, points, segmentLengths);
    }

    // Shifts curve to a given value and returns shifted copy.
    @Override
    public CurveSegment shift(double shiftValue) {
        double length = 0;
        // Local points and segmentLengths hide the fields, so the source data is read through
        // this.points.
        PointF[] points = (PointF[]) SystemArray.unbox(SystemArray.createInstance(TypeHelper.typeOf(PointF.class),
                this.points.length));
        double[] segmentLengths = new double[this.points.length];
        PointF p0 = this.points[0].copy();
        for (int i = 0; i < this.points.length; i++) {
            PointF p1 = this.points[i].copy();
            // The first point takes its direction from itself toward the next point. Every later
            // point takes its direction from the previous source point toward itself.
            PointF p2 = (i == 0 ? this.points[i + 1] : p1).copy();

            Vector2 tangent = new Vector2(p0.getX() - p2.getX(), p0.getY() - p2.getY());
            tangent.getNormalizer().normalize(tangent);
            points[i] = new PointF((float) (p1.getX() - tangent.getX() * shiftValue),
                    (float) (p1.getY() + tangent.getY() * shiftValue));
            (i == 0 ? p0 : p2).copyTo(p0);

        }
        // Lengths are recomputed because the shifted polyline generally differs in length from the
        // source.
        for (int i = 1; i < points.length; i++) {
            segmentLengths[i] = distance(points[i - 1].copy(), points[i].copy());
            length += segmentLengths[i];
        }
        return new BezierCurve(length, points, segmentLengths);
    }

    // Get point lying on the curve. Percentage means the relative point's position on the curve
    // with respect to the whole curve's length. E.g. percentage = 0.6 means the point is 60%
    // (3/5) from the beginning of the curve and 40% from the end of the curve.
    // The percentage can take values from 0.0 to 1.0 inclusively.
    @Override
    public PointD pointAt(double percentage) {
        PointF p1 = new PointF();
        PointF p2 = new PointF();
        PointF[] p1pt = new PointF[] { p1 };
        PointF[] p2pt = new PointF[] { p2 };
        double[] ratio = new double[] { 0 };
        // The single-element arrays act as out-parameters that locateSegment fills in.
        locateSegment(percentage, p1pt, p2pt, ratio);
        p1pt[0].copyTo(p1);
        p2pt[0].copyTo(p2);
        // Linear interpolation inside the located segment, for example p1.x = 0, p2.x = 4 and
        // ratio 0.25 give x = 1.
        return new PointD(p1.getX() + ratio[0] * (p2.getX() - p1.getX()),
                p1.getY() + ratio[0] * (p2.getY() - p1.getY()));
    }

    // Get normal vector to the curve at given point.
    @Override
    public Vector2 normalAt(double percentage, double pathLength, boolean left) {
        PointF p1 = new PointF();
        PointF p2 = new PointF();
        PointF[] p1pt = new PointF[] { p1 };
        PointF[] p2pt = new PointF[] { p2 };
        double[] ratio = new double[] { 0 };
        // The ratio is not used here. The normal depends only on which segment holds the point, so
        // it is constant along each segment.
        locateSegment(percentage, p1pt, p2pt, ratio);
        p1pt[0].copyTo(p1);
        p2pt[0].copyTo(p2);
        PointD finalP1 = new PointD(p1.getX(), p1.getY());
        PointD finalP2 = new PointD(p2.getX(), p2.getY());

        PointD curveVec = PointD.difference(finalP1, finalP2);
        Vector2 normal = curveVec.toVector();
        normal.getNormalizer().normalize(normal);
        // The left and right results negate opposite components, and both are scaled by
        // pathLength.
        if (left) {
            return new Vector2(-normal.getX() * pathLength, normal.getY() * pathLength);
        } else {
            return new Vector2(normal.getX() * pathLength, -normal.getY() * pathLength);
        }
    }

    /**
     * Initializes bezier curve structure.
     *
     * @param point1
     *            The first point.
     * @param point2
     *            The second point.
     * @param point3
     *            The third point
     * @param point4
     *            The fourth point.
     */
    public BezierCurve(PointD point1, PointD point2, PointD point3, PointD point4) {
        totalLength = fitPoints(point1.copy(), point2.copy(), point3.copy(), point4.copy());
    }

    private BezierCurve(double length, PointF[] points, double[] segmentLengths) {
        this.totalLength = length;
        this.points = points;
        this.segmentLengths = segmentLengths;
    }

    // Locates a segment in the path which a given percentage of length lies on.
    private void locateSegment(double percentage, PointF[] p1, PointF[] p2, double[] ratio) {
        double pathLength = percentage * totalLength;
        double length = 0;
        points[0].copyTo(p1[0]);
        // This is a linear scan, and the first segment whose cumulative end reaches pathLength
        // wins. For lengths 0, 3, 4 with percentage 0.5, pathLength is 3.5, the second segment is
        // chosen, and ratio is (4 - 0.5) / 4... which works out to (4 - (7 - 3.5)) / 4 = 0.125.
        for (int i = 1; i < points.length; i++) {
            points[i].copyTo(p2[0]);
            double segmentLength = segmentLengths[i];
            length += segmentLength;
            if (pathLength <= length) {
                // A zero-length segment gives ratio 0 instead of dividing by zero.
                ratio[0] = ((segmentLength != 0) ? ((segmentLength - (length - pathLength)) / segmentLength) : 0);
                return;
            } else {
                p2[0].copyTo(p1[0]);
            }
        }
        // This point is reached only when pathLength exceeds every cumulative sum, as with
        // percentage above 1 or NaN. The last segment is then used, which needs at least two
        // points.
        int index = points.length - 1;
        double segmentLength = segmentLengths[index];
        points[index - 1].copyTo(p1[0]);
        points[index].copyTo(p2[0]);
        double pathRemain = totalLength - segmentLength;
        ratio[0] = ((segmentLength != 0) ? ((segmentLength - (pathRemain - pathLength)) / segmentLength) : 0);
    }

    /**
     * Approximates the bezier curve by an array of points and returns the length of the resulting path.
     *
     * @param point1
     *            The bezier curve's first point.
     * @param point2
     *            The bezier curve's second point.
     * @param point3
     *            The bezier curve's third point.
     * @param point4
     *            The bezier curve's fourth point.
     */
    private double fitPoints(PointD point1, PointD point2, PointD point3, PointD point4) {
        GenericList listPoints = new GenericList<>();
        ListDocument document = new ListDocument();
        GenericList[] listPointsRef = new GenericList[] { listPoints };
        PointF point1F = point1.toDrawingPointF().copy();
        PointF point2F = point2.toDrawingPointF().copy();
        PointF point3F = point3.toDrawingPointF().copy();
        PointF point4F = point4.toDrawingPointF().copy();
        document.flatten(point1F, point2F, point3F, point4F, listPointsRef);
        GenericList resultPoints = listPointsRef[0];
        points = (PointF[]) resultPoints.toArray(new PointF[0]);
        segmentLengths = new double[resultPoints.size()];
        double totalLength = 0;
        // The sum of chord lengths is never longer than the true arc length of the curve.
        for (int i = 1; i < points.length; i++) {
            segmentLengths[i] = distance(points[i - 1].copy(), points[i].copy());
            totalLength += segmentLengths[i];
        }
        return totalLength;
    }

    // Calculates the distance between two points.
    private double distance(PointF p1, PointF p2) {
        // The differences are computed in float, so each segment length carries float precision.
        float dx = p1.getX() - p2.getX(), dy = p1.getY() - p2.getY();
        return MathUtils.sqrt(dx * dx + dy * dy);
    }

    @Override
    public Object cloneT() {
        return copy();
    }
}
