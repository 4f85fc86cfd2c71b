/*
 * Picks the two end points of a scattered point set and fits a line through it, for use by barcode
 * symbology code. getBalancedDistantPoints scores each point with Geometry.absProjectPoints
 * against an initial line, keeps one point per column or row, and hands the kept points to
 * findExtremePair. findExtremePair takes the end points from getUpperLower and thins the set with
 * filterByX or filterByY. It then gathers candidate points at set distances from each end, scores
 * candidate lines by the average distance of all points to them, and projects both end points onto
 * the best line. The magnitude of globalAngle decides at each step whether points are ordered or
 * bucketed by x or by y; all methods are static and share no state.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.components.engine.barcode.core.drawing.Point2;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;
import com.belvovio.signature.internal.c.a.b.i.imaging.PointPair;
import java.util.Comparator;

class PointSelector
{
    /**
     * Pairs a point with a numeric score; in scorePoints the score is the value
     * Geometry.absProjectPoints gives for that point against a line.
     */
    protected static class ScoredPoint
    {
        public com.belvovio.signature.internal.components.engine.barcode.core.drawing.Point2 point;

        public double score;

        public ScoredPoint(com.belvovio.signature.internal.components.engine.barcode.core.drawing.Point2 point, double score)
        {
            // Holds a new Point2 filled by copyTo instead of keeping the caller's reference.
            this.point = new com.belvovio.signature.internal.components.engine.barcode.core.drawing.Point2();
            point.copyTo(this.point);
            this.score = score;
        }
    }

    /**
     * A candidate line and its score; in findExtremePair a lower score is better.
     */
    protected static class ScoredPair
    {
        public com.belvovio.signature.internal.c.a.b.i.imaging.Line line;

        public double score;

        public ScoredPair()
        {
            this.line = null;
            this.score = 0;
        }

        /**
         * Leaves score at 0; findExtremePair sets it after building the line.
         */
        public ScoredPair(com.belvovio.signature.internal.components.engine.barcode.core.drawing.Point2 p1, com.belvovio.signature.internal.components.engine.barcode.core.drawing.Point2 p2)
        {
            this.line = new com.belvovio.signature.internal.c.a.b.i.imaging.Line(p1.copy(), p2.copy());
        }
    }

    /**
     * Orders points by Y and breaks ties by X, so the greatest point has the largest Y and, among
     * those, the largest X.
     */
    protected static class YThenXComparator implements Comparator
    {
        public int compareYThenX(com.belvovio.signature.internal.components.engine.barcode.core.drawing.Point2 point1, com.belvovio.signature.internal.components.engine.barcode.core.drawing.Point2 point2)
        {
            int result = com.belvovio.signature.internal.arrays.CharStringUtils.compare(point1.getY(), point2.getY());
            if (result == 0)
            {
                result = com.belvovio.signature.internal.arrays.CharStringUtils.compare(point1.getX(), point2.getX());
            }

            return result;
        }

        @Override
        public int compare(Object point1, Object point2)
        {
            return compareYThenX((Point2) point1, (Point2) point2);
        }
    }

    /**
     * Orders points by X and breaks ties by Y.
     */
    protected static class XThenYComparator implements Comparator
    {
        public int compareXThenY(com.belvovio.signature.internal.components.engine.barcode.core.drawing.Point2 point1, com.belvovio.signature.internal.components.engine.barcode.core.drawing.Point2 point2)
        {
            int result = com.belvovio.signature.internal.arrays.CharStringUtils.compare(point1.getX(), point2.getX());
            if (result == 0)
            {
                result = com.belvovio.signature.internal.arrays.CharStringUtils.compare(point1.getY(), point2.getY());
            }

            return result;
        }

        @Override
        public int compare(Object point1, Object point2)
        {
            return compareXThenY((Point2) point1, (Point2) point2);
        }
    }

    /**
     * A point pair that also carries the line it was fitted to, as returned by findExtremePair.
     */
    static class PointPairResult extends PointPair
    {
        public com.belvovio.signature.internal.c.a.b.i.imaging.Line line = null;

        public PointPairResult()
        {
        }

        public PointPairResult(com.belvovio.signature.internal.components.engine.barcode.core.drawing.Point2 s, com.belvovio.signature.internal.components.engine.barcode.core.drawing.Point2 e, com.belvovio.signature.internal.c.a.b.i.imaging.Line l)
        {
            super(s.copy(), e.copy());
            this.line = l;
        }
    }

    /**
     * Keeps one point per distinct X value: the one greatest under XThenYComparator, which for a
     * shared X is the one with the largest Y. The result is in ascending X order, e.g. (2,5),
     * (2,9), (4,1) gives (2,9), (4,1). The list must be non-empty, since its first point seeds the
     * range.
     */
    protected static com.belvovio.signature.internal.components.engine.barcode.core.collections.ObjectList<Point2> filterByX(com.belvovio.signature.internal.components.engine.barcode.core.collections.ObjectList<Point2> points)
    {
        com.belvovio.signature.internal.components.engine.barcode.core.collections.ObjectList<Point2> result = new com.belvovio.signature.internal.components.engine.barcode.core.collections.ObjectList<Point2>();
        Comparator xyCmp = new XThenYComparator();
        int xMin = points.getItem(0).getX();
        int xMax = points.getItem(0).getX();
        for (int i = 0; i < points.size(); i++)
        {
            com.belvovio.signature.internal.components.engine.barcode.core.drawing.Point2 p = points.getItem(i).copy();
            if (p.getX() < xMin)
            {
                xMin = p.getX();
            }
            if (xMax < p.getX())
            {
                xMax = p.getX();
            }
        }

        // One slot per integer X from xMin to xMax, so a wide spread of X values makes a long
        // array even when there are few points.
        com.belvovio.signature.internal.components.engine.barcode.core.drawing.Point2[] buckets = (Point2[]) com.belvovio.signature.internal.components.engine.barcode.core.arrays.ArrayHelper.toJavaArray(com.belvovio.signature.internal.components.engine.barcode.core.arrays.ArrayHelper.createInstance(com.belvovio.signature.internal.components.engine.barcode.core.runtime.IntBits.typeOf(com.belvovio.signature.internal.components.engine.barcode.core.drawing.Point2.class), xMax - xMin + 1));
        boolean[] has = new boolean[buckets.length];
        for (int i = 0; i < points.size(); i++)
        {
            com.belvovio.signature.internal.components.engine.barcode.core.drawing.Point2 p = points.getItem(i).copy();
            int idx = p.getX() - xMin;
            // The first point seen for an X fills its slot; a later point replaces it only if it
            // compares strictly greater, so equal points keep the first.
            if (!has[idx])
            {
                has[idx] = true;
                p.copyTo(buckets[idx]);
            }
            else if (xyCmp.compare(buckets[idx].copy(), p.copy()) < 0)
            {
                p.copyTo(buckets[idx]);
            }
        }

        // Walking the slots in index order yields the points sorted by X, with empty columns
        // skipped.
        for (int i = 0; i < has.length; i++)
        {
            if (has[i])
            {
                result.addItem(buckets[i].copy());
            }
        }

        return result;
    }

    /**
     * Same as filterByX with the axes swapped: one point per distinct Y, the one with the largest
     * X, returned in ascending Y order.
     */
    protected static com.belvovio.signature.internal.components.engine.barcode.core.collections.ObjectList<Point2> filterByY(com.belvovio.signature.internal.components.engine.barcode.core.collections.ObjectList<Point2> points)
    {
        com.belvovio.signature.internal.components.engine.barcode.core.collections.ObjectList<Point2> result = new com.belvovio.signature.internal.components.engine.barcode.core.collections.ObjectList<Point2>();
        Comparator yxCmp = new YThenXComparator();
        int yMin = points.getItem(0).getY();
        int yMax = points.getItem(0).getY();
        for (int i = 0; i < points.size(); i++)
        {
            com.belvovio.signature.internal.components.engine.barcode.core.drawing.Point2 p = points.getItem(i).copy();
            if (p.getY() < yMin)
            {
                yMin = p.getY();
            }
            if (yMax < p.getY())
            {
                yMax = p.getY();
            }
        }

        com.belvovio.signature.internal.components.engine.barcode.core.drawing.Point2[] buckets = (Point2[]) com.belvovio.signature.internal.components.engine.barcode.core.arrays.ArrayHelper.toJavaArray(com.belvovio.signature.internal.components.engine.barcode.core.arrays.ArrayHelper.createInstance(com.belvovio.signature.internal.components.engine.barcode.core.runtime.IntBits.typeOf(com.belvovio.signature.internal.components.engine.barcode.core.drawing.Point2.class), yMax - yMin + 1));
        boolean[] has = new boolean[buckets.length];
        for (int i = 0; i < points.size(); i++)
        {
            com.belvovio.signature.internal.components.engine.barcode.core.drawing.Point2 p = points.getItem(i).copy();
            int idx = p.getY() - yMin;
            if (!has[idx])
            {
                has[idx] = true;
                p.copyTo(buckets[idx]);
            }
            else if (yxCmp.compare(buckets[idx].copy(), p.copy()) < 0)
            {
                p.copyTo(buckets[idx]);
            }
        }

        for (int i = 0; i < has.length; i++)
        {
            if (has[i])
            {
                result.addItem(buckets[i].copy());
            }
        }

        return result;
    }

    /**
     * Pairs each point with the value at the same index in the result of Geometry.absProjectPoints
     * against the line sl; the loop runs over the size of that result.
     */
    protected static com.belvovio.signature.internal.components.engine.barcode.core.collections.ObjectList<ScoredPoint> scorePoints(com.belvovio.signature.internal.components.engine.barcode.core.collections.ObjectList<com.belvovio.signature.internal.components.engine.barcode.core.drawing.Point2> points, com.belvovio.signature.internal.c.a.b.i.imaging.Line sl)
    {
        com.belvovio.signature.internal.components.engine.barcode.core.collections.ObjectList<ScoredPoint> result = new com.belvovio.signature.internal.components.engine.barcode.core.collections.ObjectList<ScoredPoint>(points.size());

        com.belvovio.signature.internal.components.engine.barcode.core.collections.ObjectList<Double> distances = Geometry.absProjectPoints(points, sl);
        for (int i = 0; i < distances.size(); i++)
        {
            result.addItem(new ScoredPoint(points.getItem(i).copy(), distances.getItem(i)));
        }

        return result;
    }

    /**
     * Finds the two end points of the set and the line that best fits it, then moves the end
     * points onto that line. The candidates are the two ends from getUpperLower plus points of the
     * thinned set, found by walking it forward from its first point and backward from its last.
     * Each line through two candidates, and each line at globalAngle through one candidate, is
     * scored by the average distance of all input points to it. The lowest score wins, and ties
     * keep the earlier line.
     */
    public static PointPairResult findExtremePair(com.belvovio.signature.internal.components.engine.barcode.core.collections.ObjectList<com.belvovio.signature.internal.components.engine.barcode.core.drawing.Point2> points, double globalAngle)
    {
        PointPair extremePair = null;
        extremePair = getUpperLower(points, globalAngle);
        com.belvovio.signature.internal.components.engine.barcode.core.collections.ObjectList<Point2> remaining = null;
        // Thins by X when the angle's magnitude is below this constant and by Y otherwise, so the
        // thinned set is ordered along the chosen axis.
        if (com.belvovio.signature.internal.arrays.MathHelper.abs(globalAngle) < 0.78539816339744828)
        {
            remaining = filterByX(points);
        }
        else
        {
            remaining = filterByY(points);
        }

        com.belvovio.signature.internal.components.engine.barcode.core.collections.ObjectList<Point2> candidates = new com.belvovio.signature.internal.components.engine.barcode.core.collections.ObjectList<Point2>();
        candidates.addItem(extremePair.start.copy());
        candidates.addItem(extremePair.end.copy());
        // The distance thresholds are a fixed 2.9 and 20% and 30% of the end-to-end length; for
        // example, a length of 20 gives 2.9, 4 and 6.
        double length = Geometry.distance(extremePair.start.copy(), extremePair.end.copy());
        double[] minimalDistances = new double[]
                {2.9, length * 0.2, length * 0.3};
        boolean[] matchedForward = new boolean[minimalDistances.length];
        // The forward pass measures distances from the first thinned point. Each threshold is used
        // once: the first point at least that far away is added. A point that meets several
        // thresholds at once is added once per threshold, so with 2.9, 4 and 6 a first point at
        // distance 5 is added twice.
        Point2 currPoint = remaining.getItem(0).copy();
        for (int i = 0; i < remaining.size(); i++)
        {
            double distance = Geometry.distance(currPoint.copy(), remaining.getItem(i).copy());
            for (int distLevel = 0; distLevel < minimalDistances.length; distLevel++)
            {
                if ((!matchedForward[distLevel]) && (minimalDistances[distLevel] <= distance))
                {
                    matchedForward[distLevel] = true;
                    candidates.addItem(remaining.getItem(i).copy());
                }

            }

        }

        boolean[] matchedLevels = new boolean[minimalDistances.length];
        // the backward pass measures distances from the last point
        remaining.getItem(remaining.size() - 1).copyTo(currPoint);
        for (int i = remaining.size() - 1; 0 <= i; i--)
        {
            double distance = Geometry.distance(currPoint.copy(), remaining.getItem(i).copy());
            for (int s = 0; s < minimalDistances.length; s++)
            {
                if ((!matchedLevels[s]) && (minimalDistances[s] <= distance))
                {
                    matchedLevels[s] = true;
                    candidates.addItem(remaining.getItem(i).copy());
                }

            }

        }

        // score lines through each pair of candidates and lines at the global angle through each candidate
        PointSelector.ScoredPair best = null;
        com.belvovio.signature.internal.components.engine.barcode.core.collections.ObjectList<PointSelector.ScoredPair> lines = new com.belvovio.signature.internal.components.engine.barcode.core.collections.ObjectList<PointSelector.ScoredPair>();
        for (int i = 0; i < candidates.size(); i++)
        {
            // j starts at i, so each candidate is also paired with itself.
            for (int j = i; j < candidates.size(); j++)
            {
                PointSelector.ScoredPair ln = new PointSelector.ScoredPair(candidates.getItem(i).copy(), candidates.getItem(j).copy());
                // The score counts all input points, not only the candidates.
                ln.score = Geometry.averageDistanceToLine(points, ln.line);
                lines.addItem(ln);
            }

        }

        for (int i = 0; i < candidates.size(); i++)
        {
            PointSelector.ScoredPair ln = new PointSelector.ScoredPair();
            ln.line = Geometry.lineFromAngle2(globalAngle, candidates.getItem(i).copy());
            ln.score = Geometry.averageDistanceToLine(points, ln.line);
            lines.addItem(ln);
        }

        // The strict less-than keeps the first of equally scored lines; lines is never empty
        // because candidates always holds at least the two end points.
        best = lines.getItem(0);
        for (int i = 0; i < lines.size(); i++)
        {
            if (lines.getItem(i).score < best.score)
            {
                best = lines.getItem(i);
            }

        }

        com.belvovio.signature.internal.components.engine.barcode.core.collections.ObjectList<Point2> result = new com.belvovio.signature.internal.components.engine.barcode.core.collections.ObjectList<Point2>();
        result.addItem(extremePair.start.copy());
        result.addItem(extremePair.end.copy());
        // Projects each end point onto the best line: a line built from the best line's B
        // coefficient through the point is intersected with the best line, and the point itself is
        // passed as the fallback.
        for (int pointNum = 0; pointNum < result.size(); pointNum++)
        {
            com.belvovio.signature.internal.components.engine.barcode.core.drawing.Point2 currentPoint = result.getItem(pointNum).copy();
            com.belvovio.signature.internal.c.a.b.i.imaging.Line perpendicular = Geometry.lineFromAngle(best.line.getCoefB(), currentPoint.copy());
            com.belvovio.signature.internal.components.engine.barcode.core.drawing.Point2 extremePoint = Geometry.intersectLinesOrDefault(best.line, perpendicular, currentPoint.copy());
            extremePoint.copyTo(currentPoint);
            result.setItem(pointNum, currentPoint.copy());
        }

        // start and end are getUpperLower's start and end, moved onto best.line.
        return new PointSelector.PointPairResult(result.getItem(0).copy(), result.getItem(1).copy(), best.line);
    }

    /**
     * Returns the least and greatest points under a comparator chosen by the angle: X then Y when
     * its magnitude is below π/6, otherwise Y then X. start is the least point and end the
     * greatest; for a single point both equal it. The list must be non-empty.
     */
    public static PointPair getUpperLower(com.belvovio.signature.internal.components.engine.barcode.core.collections.ObjectList<Point2> points, double globalAngle)
    {
        PointPair result = new com.belvovio.signature.internal.c.a.b.i.imaging.PointPair();
        Point2 minPoint = points.getItem(0).copy();
        Point2 maxPoint = points.getItem(0).copy();
        Comparator xyCmp = null;
        if (com.belvovio.signature.internal.arrays.MathHelper.abs(globalAngle) < (Math.PI / 6))
        {
            xyCmp = new XThenYComparator();
        }
        else
        {
            xyCmp = new YThenXComparator();
        }

        // The loop starts at 0, so the first point is compared with itself, which changes nothing.
        for (int i = 0; i < points.size(); i++)
        {
            Point2 currentPoint = points.getItem(i).copy();
            int c = xyCmp.compare(minPoint.copy(), currentPoint.copy());
            if (0 < c)
            {
                currentPoint.copyTo(minPoint);
            }

            c = xyCmp.compare(maxPoint.copy(), currentPoint.copy());
            if (c < 0)
            {
                currentPoint.copyTo(maxPoint);
            }

        }

        minPoint.copyTo(result.start);
        maxPoint.copyTo(result.end);
        return result;
    }

    /**
     * Wraps getUpperLower with explicit handling of sizes 0 and 1: an empty list throws
     * InvalidOperationException2, and one point gives a pair holding that point twice.
     */
    public static PointPair getUpperLowerWithSingleCheck(com.belvovio.signature.internal.components.engine.barcode.core.collections.ObjectList<Point2> points, double globalAngle)
    {
        if (points.size() == 0)
        {
            throw new com.belvovio.signature.internal.components.engine.barcode.core.exceptions.InvalidOperationException2("List in GetUpperLowerWithSigleCheck is zero");
        }

        if (points.size() == 1)
        {
            return new PointPair(points.getItem(0).copy(), points.getItem(0).copy());
        }
        else
        {
            return getUpperLower(points, globalAngle);
        }

    }

    /**
     * Keeps one point per column when |globalAngle| is below π/4, otherwise one per row. Within
     * each it picks the lowest score when minimal is true and the highest otherwise, then passes
     * the kept points, ordered by that coordinate, to findExtremePair. Example with minimal true:
     * points at x 3, 3 and 5 with scores 1.0, 0.4 and 2.0 keep the second and third points. Empty
     * input throws, and a single point gives a pair of that point.
     */
    public static PointPair getBalancedDistantPoints(com.belvovio.signature.internal.components.engine.barcode.core.collections.ObjectList<Point2> points, double globalAngle, com.belvovio.signature.internal.c.a.b.i.imaging.Line initialLine, boolean minimal)
    {
        if (points.size() == 0)
        {
            throw new com.belvovio.signature.internal.components.engine.barcode.core.exceptions.InvalidOperationException2("List in GetBalancedDistantPoints is zero");
        }

        if (points.size() == 1)
        {
            return new PointPair(points.getItem(0).copy(), points.getItem(0).copy());
        }

        PointSelector.ScoredPoint[] segments = null;
        com.belvovio.signature.internal.components.engine.barcode.core.collections.ObjectList<ScoredPoint> points3 = scorePoints(points, initialLine);
        if (com.belvovio.signature.internal.arrays.MathHelper.abs(globalAngle) < (Math.PI / 4))
        {
            int minBound = points3.getItem(0).point.getX();
            int maxBound = points3.getItem(0).point.getX();
            for (int i = 0; i < points3.size(); i++)
            {
                int x = points3.getItem(i).point.getX();
                if (x < minBound)
                {
                    minBound = x;
                }

                if (maxBound < x)
                {
                    maxBound = x;
                }

            }

            segments = new ScoredPoint[(maxBound - minBound) + 1];
            for (int i = 0; i < points3.size(); i++)
            {
                int idx = points3.getItem(i).point.getX() - minBound;
                // The first point in a slot stays unless a later one strictly beats its score, so
                // ties keep the earlier point.
                if (null == segments[idx])
                {
                    segments[idx] = points3.getItem(i);
                }
                else if (minimal)
                {
                    if (points3.getItem(i).score < segments[idx].score)
                    {
                        segments[idx] = points3.getItem(i);
                    }

                }
                else if (segments[idx].score < points3.getItem(i).score)
                {
                    segments[idx] = points3.getItem(i);
                }

            }

        }
        else
        {
            // Mirror of the X branch, bucketing by Y instead.
            int minBound = points3.getItem(0).point.getY();
            int maxBound = points3.getItem(0).point.getY();
            for (int i = 0; i < points3.size(); i++)
            {
                int y = points3.getItem(i).point.getY();
                if (y < minBound)
                {
                    minBound = y;
                }

                if (maxBound < y)
                {
                    maxBound = y;
                }

            }

            segments = new ScoredPoint[(maxBound - minBound) + 1];
            for (int i = 0; i < points3.size(); i++)
            {
                int idx = points3.getItem(i).point.getY() - minBound;
                if (null == segments[idx])
                {
                    segments[idx] = points3.getItem(i);
                }
                else if (minimal)
                {
                    if (points3.getItem(i).score < segments[idx].score)
                    {
                        segments[idx] = points3.getItem(i);
                    }

                }
                else if (segments[idx].score < points3.getItem(i).score)
                {
                    segments[idx] = points3.getItem(i);
                }

            }

        }

        if (null == segments)
        {
            return null;
        }

        PointPair result = null;
        // A single slot means every point shares the same coordinate, so the pair is the one kept
        // point twice.
        if (segments.length <= 1)
        {
            result = new PointPair(segments[0].point.copy(), segments[0].point.copy());
        }
        else
        {
            com.belvovio.signature.internal.components.engine.barcode.core.collections.ObjectList<Point2> extremeCandidates = new com.belvovio.signature.internal.components.engine.barcode.core.collections.ObjectList<Point2>(segments.length);
            // Empty slots are columns or rows with no points and are skipped.
            for (int i = 0; i < segments.length; i++)
            {
                if (null != segments[i])
                {
                    extremeCandidates.addItem(segments[i].point.copy());
                }

            }

            result = findExtremePair(extremeCandidates, globalAngle);
        }

        return result;
    }
}
