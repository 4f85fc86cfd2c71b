/*
 * Fits corner geometry to a set of integer points. findCorners takes the two extreme points along
 * the given angle and reduces the cloud to one extreme point per row or column. It then samples
 * points at set distances from both ends and scores every line through pairs of samples, plus
 * lines at the given angle, by average distance to the whole cloud. The best line is kept, and the
 * two extreme points are projected onto it to form a SkewedBox. buildQuad separately orders four
 * given corners into a Quadrangle. Every point-list method reads item 0, so the list must not be
 * empty.
 */
package com.belvovio.signature.internal.clustering;

import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.common.lib.base.impl.collections.ObjectList;
import com.belvovio.signature.internal.common.lib.base.impl.drawing.Point2;
import com.belvovio.signature.internal.common.lib.base.impl.drawing.PointF;
import com.belvovio.signature.internal.common.lib.base.impl.runtime.IntBits;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageCropper;
import com.belvovio.signature.internal.c.a.b.i.imaging.Line;

import java.util.Comparator;

class QuadFinder
{
    /**
     * Keeps one point per distinct Y, choosing the largest X, and returns them by increasing Y.
     * For (3,5), (7,5), (2,6): minI is 5, slot 0 keeps (7,5), slot 1 keeps (2,6). The array spans
     * the whole Y range, so a sparse Y range still allocates every slot in between.
     */
    protected static ObjectList<Point2> extremesByColumn(ObjectList<Point2> points)
    {
        ObjectList result = new ObjectList();
        Comparator c = new ColumnComparator();
        int minI = points.getItem(0).getY();
        int maxI = points.getItem(0).getY();
        for (int i = 0; i < points.size(); ++i)
        {
            Point2 p = points.getItem(i).copy();
            if (p.getY() < minI)
                minI = p.getY();
            if (maxI < p.getY())
                maxI = p.getY();
        }
        Point2[] res = new Point2[maxI - minI + 1];
        boolean[] filled = new boolean[res.length];

        for (int i = 0; i < points.size(); ++i)
        {
            Point2 p = points.getItem(i).copy();
            int pos = p.getY() - minI;
            // The first point in a slot is taken as-is; later points replace it only if
            // ColumnComparator ranks them higher, which within one Y means a larger X.
            if (!filled[pos])
            {
                filled[pos] = true;
                res [pos] = p;
            }
            else if (c.compare(res[pos], p) < 0)
                res [pos] = p;
        }

        for (int i = 0; i < filled.length; ++i)
            if (filled[i])
                result.addItem(res[i].copy());
        return result;
    }

    /**
     * Mirror of extremesByColumn along the other axis. It keeps one point per distinct X with the
     * largest Y and returns them by increasing X.
     */
    protected static ObjectList<Point2> extremesByRow(ObjectList<Point2> points)
    {
        ObjectList result = new ObjectList();
        Comparator c = new RowComparator();
        int minI = points.getItem(0).getX();
        int maxI = points.getItem(0).getX();
        for (int i = 0; i < points.size(); ++i)
        {
            Point2 p = points.getItem(i);
            if (p.getX() < minI)
                minI = p.getX();
            if (maxI < p.getX())
                maxI = p.getX();
        }
        Point2[] res = (Point2[]) SystemArray.toNativeArray(SystemArray.createInstance(IntBits.typeOf(Point2.class), maxI - minI + 1));
        boolean[] filled = new boolean[res.length];

        for (int i = 0; i < points.size(); ++i)
        {
            Point2 p = points.getItem(i);
            int pos = p.getX() - minI;
            // Values are copied into the preallocated slots
            if (!filled[pos])
            {
                filled[pos] = true;
                p.copyTo(res[pos]);
            }
            else if (c.compare(res[pos], p) < 0)
                p.copyTo(res[pos]);
        }

        for (int i = 0; i < filled.length; ++i)
            if (filled[i])
                result.addItem(res[i].copy());
        return result;
    }

    /**
     * Orders points by X, breaking ties by Y.
     */
    public static class RowComparator implements Comparator
    {
        public int compareItems(Point2 l, Point2 r)
        {
            return compareRowFirst(l, r);
        }

        public int compare(Object l, Object r)
        {
            return compareItems((Point2)l, (Point2)r);
        }

        int compareRowFirst(Point2 l, Point2 r)
        {
            int res = CharStringUtils.compare(l.getX(), r.getX());
            if (res == 0)
                res = CharStringUtils.compare(l.getY(), r.getY());
            return res;
        }
    }

    /**
     * Orders points by Y, breaking ties by X; the row-versus-column naming is the reverse of which
     * coordinate comes first.
     */
    public static class ColumnComparator implements Comparator
    {
        public int compareItems(Point2 l, Point2 r)
        {
            return compareColumnFirst(l, r);
        }

        public int compare(Object l, Object r)
        {
            return compareItems((Point2)l, (Point2)r);
        }

        int compareColumnFirst(Point2 l, Point2 r)
        {
            int res = CharStringUtils.compare(l.getY(), r.getY());
            if (res == 0)
                res = CharStringUtils.compare(l.getX(), r.getX());
            return res;
        }
    }

    /**
     * Diagonal from findCorners plus the fitted line whose projections gave its endpoints; the
     * point constructor stores copies of both endpoints.
     */
    static class SkewedBox extends Diagonal
    {
        public Line line = null;

        public SkewedBox()
        {
        }

        public SkewedBox(Point2 startPoint, Point2 endPoint, Line line)
        {
            super(startPoint.copy(), endPoint.copy());
            this.line = line;
        }
    }

    static class Diagonal
    {
        public Point2 startPoint;
        public Point2 endPoint;

        public Diagonal()
        {}

        /**
         * Rounds by adding 0.5 and casting: (2.6, 3.4) becomes (3, 3). The cast truncates toward
         * zero, so -1.7 becomes -1.
         */
        public Diagonal(PointF start, PointF end)
        {
            startPoint = new Point2((int)(start.getX() + 0.5f), (int)(start.getY() + 0.5f));
            endPoint = new Point2((int)(end.getX() + 0.5f), (int)(end.getY() + 0.5f));
        }

        public Diagonal(Point2 startPoint, Point2 endPoint)
        {
            this.startPoint = startPoint;
            this.endPoint = endPoint;
        }
    }

    /**
     * A trial line for findCorners with its score. A lower score means the line lies closer on
     * average to the points.
     */
    protected static class Candidate
    {
        public Line segment = null;
        public double score = 0;

        public Candidate ()
        {}

        public Candidate (Point2 start, Point2 end)
        {
            segment = new Line(start, end);
        }
    }

    /**
     * Orders four corners so that a and b form the base and pointC is the corner nearer pointA.
     * pointD is the other, and angle is the base's signed tilt from the downward vertical.
     */
    public static Quadrangle buildQuad(Point2 a, Point2 b, Point2 c, Point2 d)
    {
        Quadrangle result = new Quadrangle();
        Line basis = new Line(a.copy(), b.copy());
        // ext is a's distance to the nearer of c and d; half of it is the threshold for swapping a
        // and b below.
        double ext = MathHelper.minDouble(Geometry.distance(a, c), Geometry.distance(a, d));

        PointF a1 = Geometry.toFloatPoint(a.copy()).copy();
        PointF b1 = Geometry.toFloatPoint(b.copy()).copy();
        PointF basePt1 = new PointF(a1.getX(), a1.getY() + 100);
        // Measures the angle at a between b and a point 100 units below a, signed by whether b
        // lies right or left of a.
        double angle = MathHelper.signum(b1.getX() - a1.getX()) * Geometry.angleAtVertexAbs(a1, b1, basePt1);

        ObjectList adjusted = new ObjectList();
        adjusted.add(Geometry.toFloatPoint(c.copy()));
        adjusted.add(Geometry.toFloatPoint(d.copy()));
        adjusted = ImageCropper.rotatePoints(adjusted, a1.copy(), angle, true);

        // If either rotated point's X falls below ext/2, a and b swap roles, and the angle is
        // recomputed from the new a1.
        if (((PointF)adjusted.getItem(0)).getX() < ext / 2 || ((PointF)adjusted.getItem(1)).getX() < ext / 2)
        {
            a1 = Geometry.toFloatPoint(b);
            b1 = Geometry.toFloatPoint(a);
            basePt1 = new PointF(a1.getX(), a1.getY() + 100);
            angle = MathHelper.signum(b1.getX() - a1.getX()) * Geometry.angleAtVertexAbs(a1, b1, basePt1);
        }

        PointF c1 = Geometry.toFloatPoint(c.copy()).copy();
        PointF d1 = Geometry.toFloatPoint(d.copy()).copy();

        double distC = Geometry.floatDistance(a1, c1);
        // After any swap, c and d are reordered so c1 is the nearer to a1; on equal distances c
        // stays first.
        if (Geometry.floatDistance(a1, d1) < distC)
        {
            c1 = Geometry.toFloatPoint(d);
            d1 = Geometry.toFloatPoint(c);
        }

        // Each coordinate gets 0.5 added before IntBits.convert produces the integer value.
        result.pointA = new Point2(IntBits.convert(Float.valueOf(a1.getX() + 0.5f), 13), IntBits.convert(Float.valueOf(a1.getY() + 0.5f), 13));
        result.pointB = new Point2(IntBits.convert(Float.valueOf(b1.getX() + 0.5f), 13), IntBits.convert(Float.valueOf(b1.getY() + 0.5f), 13));
        result.pointC = new Point2(IntBits.convert(Float.valueOf(c1.getX() + 0.5f), 13), IntBits.convert(Float.valueOf(c1.getY() + 0.5f), 13));
        result.pointD = new Point2(IntBits.convert(Float.valueOf(d1.getX() + 0.5f), 13), IntBits.convert(Float.valueOf(d1.getY() + 0.5f), 13));
        result.angle = angle;

        return result;
    }

    public static SkewedBox findCorners(ObjectList<Point2> points, double angle)
    {
        Diagonal normalAxe = findExtremes(points, angle);
        Diagonal extremes = null;

        // Pick extremes along the dominant direction
        ObjectList normalExtremes;
        // Below π/4 the points are reduced to one per X; otherwise to one per Y. findExtremes
        // switches at π/6 instead, so between 30° and 45° the two use different orders.
        if (MathHelper.abs(angle) < 0.7853981633974483)
        {
            normalExtremes = extremesByRow(points);
        }
        else
        {
            normalExtremes = extremesByColumn(points);
        }

        ObjectList normalExtremesCouples = new ObjectList();

        normalExtremesCouples.add(normalAxe.startPoint);
        normalExtremesCouples.add(normalAxe.endPoint);

        double sumLenghs = Geometry.distance(normalAxe.startPoint, normalAxe.endPoint);
        // Sample thresholds: a fixed 2.9, then 20% and 30% of the axis length. For an axis of
        // length 100 they are 2.9, 20 and 30.
        double[] distances = new double[] { 2.9, sumLenghs * 0.2, sumLenghs * 0.3};
        boolean[] founds = new boolean[distances.length];

        Point2 startPt = ((Point2)normalExtremes.getItem(0)).copy();

        for (int i = 0; i < normalExtremes.size(); ++i)
        {
            double dist = Geometry.distance(startPt, (Point2)normalExtremes.getItem(i));
            // Each threshold takes the first reduced point at or beyond it. One point can pass
            // several unfilled thresholds at once and is then added once per threshold.
            for (int step = 0; step < distances.length; ++step)
                if (!founds[step] && distances[step] <= dist)
                {
                    founds[step] = true;
                    normalExtremesCouples.addItem(((Point2)normalExtremes.getItem(i)).copy());
                }
        }
        // Repeats the sampling from the last reduced point backwards with fresh flags, so both
        // ends contribute samples.
        founds = new boolean[distances.length];
        startPt = (Point2)normalExtremes.getItem(normalExtremes.size() - 1);
        for (int i = normalExtremes.size() - 1; 0 <= i; --i)
        {
            double dist = Geometry.distance(startPt, (Point2)normalExtremes.getItem(i));
            for (int step = 0; step < distances.length; ++step)
                if (!founds[step] && distances[step] <= dist)
                {
                    founds[step] = true;
                    normalExtremesCouples.addItem(((Point2)normalExtremes.getItem(i)).copy());
                }
        }

        ObjectList candidates = new ObjectList();

        // k starts at i, so each sample is also paired with itself.
        for (int i = 0; i < normalExtremesCouples.size(); ++i)
            for (int k = i; k < normalExtremesCouples.size(); ++k)
            {
                Candidate c = new Candidate((Point2)normalExtremesCouples.getItem(i), (Point2)normalExtremesCouples.getItem(k));
                c.score = Geometry.averageDistanceToLine(points, c.segment);
                candidates.addItem(c);
            }

        // Adds, for each sample, a line through it at the input angle, so the given direction
        // competes with the point-pair lines.
        for (int i = 0; i < normalExtremesCouples.size(); ++i)
        {
            Candidate c = new Candidate();
            c.segment = Geometry.lineFromAngle2(angle, (Point2)normalExtremesCouples.getItem(i));
            c.score = Geometry.averageDistanceToLine(points, c.segment);
            candidates.addItem(c);
        }

        Candidate result = (Candidate)candidates.getItem(0);

        // Picks the lowest score; ties keep the earlier candidate.
        for (int i = 0; i < candidates.size(); ++i)
        {
            if (((Candidate)candidates.getItem(i)).score < result.score)
                result = (Candidate)candidates.getItem(i);
        }

        ObjectList realEnd = new ObjectList();
        realEnd.add(normalAxe.startPoint);
        realEnd.add(normalAxe.endPoint);

        for (int i = 0; i < realEnd.size(); ++i)
        {
            Point2 pt = ((Point2)realEnd.getItem(i)).copy();
            // Builds a line through each axis endpoint from the best segment's coefB and
            // intersects it with that segment. PointF.EMPTY is the fallback when no intersection
            // is found.
            Line onLine = Geometry.lineFromAngle(result.segment.getCoefB(), pt.copy());
            PointF newPt = Geometry.intersectLinesOrDefault(result.segment, onLine, PointF.EMPTY.copy()).copy();
            realEnd.setItem(i, new Point2(IntBits.convert(Float.valueOf(newPt.getX() + 0.5f), 13), IntBits.convert(Float.valueOf(newPt.getY() + 0.5f), 13)).copy());
        }

        return new SkewedBox(((Point2)realEnd.getItem(0)).copy(), ((Point2)realEnd.getItem(1)).copy(), result.segment);
    }

    /**
     * Maps direction index 0..3 to π/2, π/4, 0 and -π/4; any other index falls back to π/2.
     */
    public static double angleOf(int i)
    {
        switch (i)
        {
            case 0:
                return 1.5707963267948966;
            case 1:
                return 0.7853981633974483;
            case 2:
                return 0;
            case 3:
                return -0.7853981633974483;
            default:
                return 1.5707963267948966;
        }
    }

    public static Diagonal findExtremesForIndex(ObjectList<Point2> points, int index)
    {
        return findExtremes(points, QuadFinder.angleOf(index));
    }

    /**
     * Returns the smallest and largest point under the chosen order. For angle 0 and points (5,1),
     * (2,9), (2,3) it gives start (2,3) and end (5,1). Ties keep the earlier point.
     */
    public static Diagonal findExtremes(ObjectList<Point2> points, double angle)
    {
        Diagonal result = new Diagonal();
        Point2 startPt = points.getItem(0).copy();
        Point2 endPt = points.getItem(0).copy();

        Comparator comparator;
        // Angles under π/6 in magnitude compare by X first; steeper angles compare by Y first.
        if (MathHelper.abs(angle) < 0.5235987755982988)
            comparator = new RowComparator();
        else
            comparator = new ColumnComparator();

        for (int i = 0; i < points.size(); ++i)
        {
            Point2 idx = points.getItem(i).copy();

            if (0 < comparator.compare(startPt, idx))
                startPt = idx;

            if (comparator.compare(endPt, idx) < 0)
                endPt = idx;
        }

        result.startPoint = startPt;
        result.endPoint = endPt;

        return result;
    }
}
