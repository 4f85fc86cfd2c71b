/*
 * Builds region quadrilaterals and selects neighbouring clusters on one side of a MatchSet,
 * working entirely through static helpers with no shared state. computeBounds turns one end range
 * of the set into a boundary line, offset sideways by a signed distance. The filters measure
 * candidate points against that line. buildSubRegions and splitBranch first refine the offset with
 * meanShiftEstimate, then keep nearby neighbour sets through filterByDistance. splitBranch then
 * picks one set with scoreCompatibility, records alternatives as snapshots through mergeBranches
 * and addUnique, and may mark sides on the input and chosen sets. Throughout, the boolean b picks
 * lastRange or firstRange as the base end.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.shaded.barcode.recognition.impl.collections.ObjectList;
import com.belvovio.signature.internal.shaded.barcode.recognition.impl.drawing.Point2;
import com.belvovio.signature.internal.shaded.barcode.recognition.impl.drawing.PointF;
import com.belvovio.signature.internal.c.a.b.i.imaging.CornerQuad;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;
import com.belvovio.signature.internal.c.a.b.i.imaging.Line;
import com.belvovio.signature.internal.c.a.b.i.imaging.LinePairs;
import com.belvovio.signature.internal.c.a.b.i.imaging.PointPair;
import com.belvovio.signature.internal.c.a.b.i.imaging.VectorPair;
import com.belvovio.signature.internal.shaded.barcode.recognition.impl.raster.Bitmap;

/**
 * Holds only static methods; nothing here keeps state between calls, so every effect goes through
 * the MatchSet and list arguments.
 */
class RegionBuilder {

    /**
     * Builds a CornerQuad from two strokes offset from the set's end range. Each offset's absolute
     * value is the distance and its sign picks the side, so n2 = -3 offsets 3 units with the flag
     * set. The two strokes are oriented into a quad pair and scaled by set.weight.
     */
    public static CornerQuad createRegion(final MatchSet set, final boolean b, final float n, final float n2, final float n3, final float n4) {
        final VectorPair left = null;
        final VectorPair right = null;
        VectorPair ofs2 = null;
        VectorPair ofs3 = null;
        // b swaps which range is the base and which is the direction passed to offsetStroke;
        // computeBounds uses the same convention.
        if (b) {
            ofs2 = PathGeometry.offsetStroke(set.lastRange, set.firstRange, set.weight, n, com.belvovio.signature.internal.arrays.MathHelper.absFloat(n2), n2 < 0.0f, n4);
            ofs3 = PathGeometry.offsetStroke(set.lastRange, set.firstRange, set.weight, n, com.belvovio.signature.internal.arrays.MathHelper.absFloat(n3), n3 < 0.0f, n4);
        }
        else {
            ofs2 = PathGeometry.offsetStroke(set.firstRange, set.lastRange, set.weight, n, com.belvovio.signature.internal.arrays.MathHelper.absFloat(n2), n2 < 0.0f, n4);
            ofs3 = PathGeometry.offsetStroke(set.firstRange, set.lastRange, set.weight, n, com.belvovio.signature.internal.arrays.MathHelper.absFloat(n3), n3 < 0.0f, n4);
        }
        return new CornerQuad(PathGeometry.scaleQuad(PathGeometry.orientQuadPair(ofs2, ofs3), set.weight));
    }

    /**
     * Works like createRegion, but first looks for a long enough neighbour range among the first
     * n6 entries of list. When one exists, both offset strokes are stretched to cover its
     * projected ends before the quad is formed.
     */
    public static CornerQuad createRegionWithNeighbours(final MatchSet set, final boolean b, final ObjectList<MatchSet> list, final float n, final float n2, final float n3, final float n4, final float n5, final int n6) {
        final VectorPair left = null;
        final VectorPair right = null;
        VectorPair ofs2 = null;
        VectorPair ofs3 = null;
        if (b) {
            ofs2 = PathGeometry.offsetStroke(set.lastRange, set.firstRange, set.weight, n, com.belvovio.signature.internal.arrays.MathHelper.absFloat(n2), n2 < 0.0f, n4);
            ofs3 = PathGeometry.offsetStroke(set.lastRange, set.firstRange, set.weight, n, com.belvovio.signature.internal.arrays.MathHelper.absFloat(n3), n3 < 0.0f, n4);
        }
        else {
            ofs2 = PathGeometry.offsetStroke(set.firstRange, set.lastRange, set.weight, n, com.belvovio.signature.internal.arrays.MathHelper.absFloat(n2), n2 < 0.0f, n4);
            ofs3 = PathGeometry.offsetStroke(set.firstRange, set.lastRange, set.weight, n, com.belvovio.signature.internal.arrays.MathHelper.absFloat(n3), n3 < 0.0f, n4);
        }
        // Null here means no neighbour range passed the length test in findClosestTrace, and both
        // strokes are then used unchanged.
        final PointPair closestTrace = findClosestTrace(set, b, list, n5, n6);
        if (null != closestTrace) {
            ofs2 = clipSegment(ofs2, closestTrace);
            ofs3 = clipSegment(ofs3, closestTrace);
        }
        return new CornerQuad(PathGeometry.scaleQuad(PathGeometry.orientQuadPair(ofs2, ofs3), set.weight));
    }

    // Widens the segment to the two farthest-apart points among its ends and the trace ends projected onto it.
    protected static VectorPair clipSegment(final VectorPair vectorPair, final PointPair pointPair) {
        // The trace ends go through integer point form before they are projected, so the projected
        // points carry that rounding.
        final Line line = new Line(vectorPair.min.toFloatPoint(), vectorPair.max.toFloatPoint());
        final PointF floatPoint = Geometry.projectPointToLine(Geometry.toFloatPoint(pointPair.start.toIntPoint()).toFloatPoint(), line).toFloatPoint();
        final PointF floatPoint2 = Geometry.projectPointToLine(Geometry.toFloatPoint(pointPair.end.toIntPoint()).toFloatPoint(), line).toFloatPoint();
        final PointF[] array = { vectorPair.min, vectorPair.max, floatPoint, floatPoint2 };
        // Finds an approximate farthest pair in two passes. The first pass keeps the point
        // farthest from array[0], and the second pass keeps the point farthest from that one. For
        // a segment (0,0)-(10,0) with trace ends projecting to (-3,0) and (12,0), pass one picks
        // (12,0) at distance 12, pass two picks (-3,0) at distance 15, and the result is
        // (12,0)-(-3,0).
        final PointF floatPoint3 = array[0].toFloatPoint();
        final PointF floatPoint4 = array[0].toFloatPoint();
        double n = 0.0;
        for (int n2 = 0; n2 < array.length; ++n2) {
            final double distance = Geometry.distanceBetween(floatPoint3.toFloatPoint(), array[n2].toFloatPoint());
            // Strict comparison means that when every distance is zero, floatPoint4 keeps its
            // starting value from array[0].
            if (n < distance) {
                n = distance;
                array[n2].copyTo(floatPoint4);
            }
        }
        floatPoint4.copyTo(floatPoint3);
        double n2 = 0.0;
        for (int n3 = 0; n3 < array.length; ++n3) {
            final double distance2 = Geometry.distanceBetween(floatPoint3.toFloatPoint(), array[n3].toFloatPoint());
            if (n2 < distance2) {
                n2 = distance2;
                array[n3].copyTo(floatPoint4);
            }
        }
        return new VectorPair(floatPoint3.toFloatPoint(), floatPoint4.toFloatPoint());
    }

    /**
     * Returns a neighbour end range at least n times as long as the longest range seen, or null.
     * The own range of the set (lastRange when b, firstRange otherwise) gives the starting length.
     * Neighbours are scanned from the list end when b and from the start otherwise, and only the
     * first n2 of them raise the reference length.
     */
    protected static PointPair findClosestTrace(final MatchSet set, final boolean b, final ObjectList<MatchSet> list, final float n, final int n2) {
        // An empty neighbour list gives null, and createRegionWithNeighbours then leaves its
        // strokes unclipped.
        if (list.size() <= 0) {
            return null;
        }
        PointPair pointPair = null;
        double double1 = 0.0;
        double n3 = 0.0;
        int n4 = 0;
        if (b) {
            pointPair = new PointPair(set.lastRange);
            n3 = Geometry.distance(pointPair.start.toIntPoint(), pointPair.end.toIntPoint());
            for (int n5 = list.size() - 1; 0 <= n5; --n5) {
                final PointPair lastRange = list.get(n5).lastRange;
                final double distance = Geometry.distance(lastRange.start.toIntPoint(), lastRange.end.toIntPoint());
                if (n3 < distance) {
                    final PointPair longestRange = lastRange;
                    n3 = distance;
                }
                // The counter runs after the comparison, so exactly n2 neighbours are examined, or
                // fewer if the list is shorter. With n2 at zero or below, the loop still examines
                // one.
                if (n2 <= ++n4) {
                    break;
                }
            }
        }
        else {
            PointPair pointPair2 = new PointPair(set.firstRange);
            n3 = Geometry.distance(pointPair2.start.toIntPoint(), pointPair2.end.toIntPoint());
            for (int i = 0; i < list.size(); ++i) {
                final PointPair firstRange = list.get(i).firstRange;
                final double distance2 = Geometry.distance(firstRange.start.toIntPoint(), firstRange.end.toIntPoint());
                if (n3 < distance2) {
                    final PointPair longestRange = firstRange;
                    n3 = distance2;
                }
                if (n2 <= ++n4) {
                    break;
                }
            }
            pointPair = pointPair2;
        }
        // Example with b false: own length 10, neighbours 8, 25 and 30, n2 = 2 and n = 0.8. The
        // scan sees 8 and 25, so the threshold is 20. The own length 10 is below it, and the
        // second scan returns the 25 range.
        final double n6 = n * n3;
        double1 = Geometry.distance(pointPair.start.toIntPoint(), pointPair.end.toIntPoint());
        // If the set's own range already reaches the threshold, no neighbour is needed and null is
        // returned.
        if (n6 <= double1) {
            return null;
        }
        PointPair pointPair3 = null;
        // This second scan runs over the whole list, not just the first n2 entries, in the same
        // direction as before, and returns the first range that meets the threshold.
        if (b) {
            for (int j = list.size() - 1; 0 <= j; --j) {
                final PointPair lastRange2 = list.get(j).lastRange;
                if (n6 <= Geometry.distance(lastRange2.start.toIntPoint(), lastRange2.end.toIntPoint())) {
                    pointPair3 = lastRange2;
                    break;
                }
            }
        }
        else {
            for (int k = 0; k < list.size(); ++k) {
                final PointPair firstRange2 = list.get(k).firstRange;
                if (n6 <= Geometry.distance(firstRange2.start.toIntPoint(), firstRange2.end.toIntPoint())) {
                    pointPair3 = firstRange2;
                    break;
                }
            }
        }
        return pointPair3;
    }

    /**
     * Uses the same flag both to pick the base range for the line and to choose prefixBits or
     * endBits, so the measured points lie on the matching end.
     */
    public static ObjectList<MatchCandidate> filterMatches(final MatchSet set, final ObjectList<MatchCandidate> list, final boolean b, final float n, final float n2, final float n3) {
        return filterCandidatesBySide(set, list, b, b, n, n2, n3);
    }

    /**
     * Keeps the candidates whose point lies within n2 of the boundary line, in their original
     * order. b selects the base range and b2 selects prefixBits or endBits.
     */
    public static ObjectList<MatchCandidate> filterCandidatesBySide(final MatchSet set, final ObjectList<MatchCandidate> list, final boolean b, final boolean b2, final float n, final float n2, final float n3) {
        final ObjectList<MatchCandidate> list2 = new ObjectList<MatchCandidate>();
        // A null set returns the input list object itself, not a filtered copy, so callers must
        // not assume a fresh list.
        if (null == set) {
            return list;
        }
        final Line computeBounds = computeBounds(set, b, n, n3);
        final ObjectList<Point2> list3 = new ObjectList<Point2>(list.size());
        if (b2) {
            for (int i = 0; i < list.size(); ++i) {
                list3.add(list.get(i).prefixBits.toIntPoint());
            }
        }
        else {
            for (int j = 0; j < list.size(); ++j) {
                list3.add(list.get(j).endBits.toIntPoint());
            }
        }
        final ObjectList<Double> absProjectPoints = Geometry.absProjectPoints(list3, computeBounds);
        for (int k = 0; k < list.size(); ++k) {
            // The index k is shared between candidates and distances, which relies on
            // absProjectPoints giving one value per input point in the same order.
            if (absProjectPoints.get(k) <= n2) {
                list2.add(list.get(k));
            }
        }
        return list2;
    }

    /**
     * Finds how far the candidate points actually sit from the expected boundary, then returns the
     * neighbour sets near the shifted line. It returns an empty list when the estimated shift is
     * larger than three times set.maxScore.
     */
    public static ObjectList<MatchSet> buildSubRegions(final MatchSet set, final Bitmap bitmap, final ObjectList<MatchCandidate> list, final ObjectList<MatchSet> list2, final boolean b, final boolean b2, final float n, final float n2) {
        final Line computeBounds = computeBounds(set, b, n, n2);
        Point2 lhs = Point2.origin.toIntPoint();
        // The midpoint comes from the range opposite the one computeBounds offsets from:
        // firstRange when b, lastRange otherwise.
        if (b) {
            lhs = new Point2((set.firstRange.start.getX() + set.firstRange.end.getX()) / 2, (set.firstRange.start.getY() + set.firstRange.end.getY()) / 2);
        }
        else {
            lhs = new Point2((set.lastRange.start.getX() + set.lastRange.end.getX()) / 2, (set.lastRange.start.getY() + set.lastRange.end.getY()) / 2);
        }
        double n3 = 1.0;
        // When the midpoint lies on the non-negative side of the line, every projection is
        // negated. This keeps the meaning of the sign of each projection fixed relative to the
        // set's body before the shift is estimated.
        if (0.0 <= Geometry.distanceToLine(lhs.toIntPoint(), computeBounds)) {
            n3 = -1.0;
        }
        final ObjectList<Point2> list3 = new ObjectList<Point2>(list.size());
        if (b2) {
            for (int i = 0; i < list.size(); ++i) {
                list3.add(list.get(i).prefixBits.toIntPoint());
            }
        }
        else {
            for (int j = 0; j < list.size(); ++j) {
                list3.add(list.get(j).endBits.toIntPoint());
            }
        }
        final ObjectList<Double> projectPoints = Geometry.projectPoints(list3, computeBounds);
        if (n3 < 0.0) {
            for (int k = 0; k < projectPoints.size(); ++k) {
                projectPoints.set(k, projectPoints.get(k) * n3);
            }
        }
        // The required support is half of countSegments, for example 7 / 2 = 3 with integer
        // division.
        final int n4 = countSegments(set) / 2;
        // Start offsets are tried at 0, +0.5, -0.5 and +1 times maxScore, with a window of 0.35
        // times maxScore and a fallback minimum support of 5.
        final double meanShiftEstimate = meanShiftEstimate(projectPoints, set.maxScore, new double[] { 0.0, 0.5, -0.5, 1.0 }, 0.35, n4, 5);
        // This also rejects the -2147483647 value meanShiftEstimate returns when no start offset
        // gathers enough support, unless maxScore exceeds about 715 million.
        if (set.maxScore * 3.0 < com.belvovio.signature.internal.arrays.MathHelper.absDouble(meanShiftEstimate)) {
            return new ObjectList<MatchSet>();
        }
        // The line is rebuilt at the base offset plus the estimated shift. The distance tolerance
        // is half of maxScore but at least 1.4; for example, maxScore 4 gives 2.0.
        return filterByDistance(computeBounds(set, b, (float)(n + meanShiftEstimate), n2), bitmap, list2, b2, com.belvovio.signature.internal.arrays.MathHelper.maxFloat(set.maxScore * 0.5f, 1.4f));
    }

    /**
     * Picks the one neighbour set that continues this set across its chosen side, or returns null.
     * It follows the same shift estimation as buildSubRegions, but uses a 1.1 tolerance floor. It
     * then records alternatives on the chosen set and may mark sides on both sets.
     */
    public static MatchSet splitBranch(final MatchSet set, final Bitmap bitmap, final ObjectList<MatchCandidate> list, final ObjectList<MatchSet> list2, final boolean b, final boolean b2, final float n, final float n2, final float n3) {
        // Clearance thresholds scale with maxScore but have floors. For example, maxScore 4 gives
        // 2.4 for the largest distance and 0.8 for the mean; maxScore 1 gives 1.2 and 0.55.
        final float maxFloat = com.belvovio.signature.internal.arrays.MathHelper.maxFloat(set.maxScore * 0.6f, 1.2f);
        final float maxFloat2 = com.belvovio.signature.internal.arrays.MathHelper.maxFloat(set.maxScore * 0.2f, 0.55f);
        // Runs before the bounds are computed, so any side marking on the input set is already in
        // place for the rest of the call.
        adjustSide(set, b, n2, maxFloat, maxFloat2);
        final Line computeBounds = computeBounds(set, b, n, n2);
        Point2 lhs = Point2.origin.toIntPoint();
        if (b) {
            lhs = new Point2((set.firstRange.start.getX() + set.firstRange.end.getX()) / 2, (set.firstRange.start.getY() + set.firstRange.end.getY()) / 2);
        }
        else {
            lhs = new Point2((set.lastRange.start.getX() + set.lastRange.end.getX()) / 2, (set.lastRange.start.getY() + set.lastRange.end.getY()) / 2);
        }
        double n4 = 1.0;
        if (0.0 <= Geometry.distanceToLine(lhs.toIntPoint(), computeBounds)) {
            n4 = -1.0;
        }
        final ObjectList<Point2> list3 = new ObjectList<Point2>(list.size());
        if (b2) {
            for (int i = 0; i < list.size(); ++i) {
                list3.add(list.get(i).prefixBits.toIntPoint());
            }
        }
        else {
            for (int j = 0; j < list.size(); ++j) {
                list3.add(list.get(j).endBits.toIntPoint());
            }
        }
        final ObjectList<Double> projectPoints = Geometry.projectPoints(list3, computeBounds);
        if (n4 < 0.0) {
            for (int k = 0; k < projectPoints.size(); ++k) {
                projectPoints.set(k, projectPoints.get(k) * n4);
            }
        }
        final int n5 = countSegments(set) / 2;
        final double meanShiftEstimate = meanShiftEstimate(projectPoints, set.maxScore, new double[] { 0.0, 0.5, -0.5, 1.0 }, 0.35, n5, 5);
        if (set.maxScore * 3.0 < com.belvovio.signature.internal.arrays.MathHelper.absDouble(meanShiftEstimate)) {
            return null;
        }
        final ObjectList<MatchSet> filterByDistance = filterByDistance(computeBounds(set, b, (float)(n + meanShiftEstimate), n2), bitmap, list2, b2, com.belvovio.signature.internal.arrays.MathHelper.maxFloat(set.maxScore * 0.5f, 1.1f));
        // Null signals that no neighbour set had any candidate within tolerance, or that none
        // survived trimming in filterByDistance.
        if (filterByDistance.size() <= 0) {
            return null;
        }
        final MatchSet bestMatch = findBestMatch(set, filterByDistance);
        // The margin n3 and a candidate count ratio of 0.7 decide which sibling sets are stored as
        // snapshots on bestMatch.
        mergeBranches(set, bestMatch, filterByDistance, n3, 0.7f);
        adjustSide(bestMatch, b, n2, maxFloat, maxFloat2);
        return bestMatch;
    }

    /**
     * Calls PointClusters.markSide for the side opposite b, and only when hasClearance reports
     * that the candidates spread far enough from the end line.
     */
    protected static void adjustSide(final MatchSet set, final boolean b, final float n, final float n2, final float n3) {
        if (!hasClearance(set, b, n, n2, n3)) {
            return;
        }
        PointClusters.markSide(set, !b, 1);
    }

    /**
     * Returns true only when both the largest and the mean absolute distance of candidate points
     * from the end line strictly exceed n2 and n3. With no candidates both values stay 0, so the
     * result is true only for negative thresholds. For example, distances 0.5, 1.0 and 3.0 give a
     * maximum of 3.0 and a mean of 1.5, which pass thresholds 2.4 and 0.8.
     */
    protected static boolean hasClearance(final MatchSet set, final boolean b, final float n, final float n2, final float n3) {
        PointPair pointPair = set.firstRange;
        if (b) {
            pointPair = set.lastRange;
        }
        Line line;
        // A range no longer than n is too short to define a direction from its ends. In that case
        // the line is built by Geometry.lineFromAngle2 from set.weight through the range midpoint.
        if (n < Geometry.distance(pointPair.start.toIntPoint(), pointPair.end.toIntPoint())) {
            line = new Line(pointPair.start.toIntPoint(), pointPair.end.toIntPoint());
        }
        else {
            final PointF pointF = new PointF((pointPair.start.getX() + pointPair.end.getX()) / 2.0f, (pointPair.start.getY() + pointPair.end.getY()) / 2.0f);
            line = Geometry.lineFromAngle2(set.weight, pointF.toFloatPoint());
        }
        final ObjectList<Point2> list = new ObjectList<Point2>(set.candidates.size());
        // The point end is the reverse of the range choice: endBits go with lastRange when b, and
        // prefixBits go with firstRange otherwise.
        if (b) {
            for (int i = 0; i < set.candidates.size(); ++i) {
                list.add(set.candidates.get(i).endBits.toIntPoint());
            }
        }
        else {
            for (int j = 0; j < set.candidates.size(); ++j) {
                list.add(set.candidates.get(j).prefixBits.toIntPoint());
            }
        }
        final ObjectList<Double> absProjectPoints = Geometry.absProjectPoints(list, line);
        double n4 = 0.0;
        double n5 = 0.0;
        for (int k = 0; k < absProjectPoints.size(); ++k) {
            final double n6 = absProjectPoints.get(k);
            if (n4 < n6) {
                n4 = n6;
            }
            n5 += n6;
        }
        if (0 < absProjectPoints.size()) {
            n5 /= absProjectPoints.size();
        }
        return n2 < n4 && n3 < n5;
    }

    /**
     * Keeps at most one snapshot per start value, compared with ==. On a match, the stored entry
     * is replaced only when the new snapshot has a higher cost. In either case the entry at that
     * slot ends with the larger of the two counts. With no match, the snapshot is appended at the
     * end.
     */
    protected static void addUnique(final MatchSet set, final ObjectList<MatchSet.Snapshot> list) {
        final MatchSet.Snapshot snapshot = new MatchSet.Snapshot(set);
        for (int i = 0; i < list.size(); ++i) {
            final MatchSet.Snapshot snapshot2 = list.get(i);
            if (snapshot2.start == snapshot.start) {
                if (snapshot2.cost < snapshot.cost) {
                    list.set(i, snapshot);
                }
                list.get(i).count = com.belvovio.signature.internal.arrays.MathHelper.maxFloat(snapshot.count, snapshot2.count);
                return;
            }
        }
        list.add(snapshot);
    }

    /**
     * Records in set2.snapshots the sibling sets that could stand in for set2. Siblings must have
     * a different index, a non-empty candidate list, and the same totalLength in their first
     * candidate. Their minScore must also differ from set2's by at most max(1.5 × set2.maxScore,
     * 3).
     */
    public static void mergeBranches(final MatchSet set, final MatchSet set2, final ObjectList<MatchSet> list, final float n, final float n2) {
        if (set2.candidates.size() < 1) {
            return;
        }
        final int totalLength = set2.candidates.get(0).totalLength;
        final ObjectList<MatchSet> list2 = new ObjectList<MatchSet>();
        for (int i = 0; i < list.size(); ++i) {
            final MatchSet set3 = list.get(i);
            if (set3.index != set2.index && set3.candidates.size() >= 1 && set3.candidates.get(0).totalLength == totalLength && !(com.belvovio.signature.internal.arrays.MathHelper.maxFloat(set2.maxScore * 1.5f, 3.0f) < com.belvovio.signature.internal.arrays.MathHelper.absFloat(set2.minScore - set3.minScore))) {
                list2.add(set3);
            }
        }
        if (list2.size() < 1) {
            return;
        }
        // The sibling with the highest error is always recorded; on ties the earliest one wins
        // because the comparison is strict.
        MatchSet set4 = list2.get(0);
        for (int j = 0; j < list2.size(); ++j) {
            final MatchSet set5 = list2.get(j);
            if (set4.error < set5.error) {
                set4 = set5;
            }
        }
        addUnique(set4, set2.snapshots);
        final ObjectList<MatchSet> list3 = new ObjectList<MatchSet>();
        for (int k = 0; k < list2.size(); ++k) {
            final MatchSet set6 = list2.get(k);
            final float n3 = set6.error - set2.error;
            // A sibling needs at least n2 times set2's candidate count. With 10 candidates and n2
            // = 0.7, 7 passes and 6 fails. A passing sibling is also recorded when its error
            // exceeds set2's error by at least n.
            if (!(set6.candidates.size() / (float)set2.candidates.size() < n2)) {
                list3.add(set6);
                if (!(n3 < n)) {
                    addUnique(set6, set2.snapshots);
                }
            }
        }
        if (0 < list3.size()) {
            // The best match is chosen from all compatible siblings, not only those that passed
            // the count ratio. The count ratio only decides whether this step runs.
            final MatchSet bestMatch = findBestMatch(set, list2);
            if (null != bestMatch) {
                addUnique(bestMatch, set2.snapshots);
            }
        }
    }

    /**
     * Returns the entry with the highest scoreCompatibility against set, skipping null entries. On
     * ties the earliest entry wins. An empty list gives null, and so does a list whose entries are
     * all null, since the first entry is kept as the answer.
     */
    public static MatchSet findBestMatch(final MatchSet set, final ObjectList<MatchSet> list) {
        if (list.size() <= 0) {
            return null;
        }
        MatchSet matchSet = list.get(0);
        double scoreCompatibility = -2.147483647E9;
        if (null != matchSet) {
            scoreCompatibility = scoreCompatibility(set, matchSet);
        }
        for (int i = 1; i < list.size(); ++i) {
            final MatchSet set2 = list.get(i);
            if (null != set2) {
                final double scoreCompatibility2 = scoreCompatibility(set, set2);
                if (scoreCompatibility < scoreCompatibility2) {
                    scoreCompatibility = scoreCompatibility2;
                    matchSet = set2;
                }
            }
        }
        return matchSet;
    }

    protected static int countSegments(final MatchSet set) {
        // Takes the larger point count of the two end ranges, capped by the number of candidates.
        // For example, 12 and 9 points with 7 candidates gives 7.
        return com.belvovio.signature.internal.arrays.MathHelper.minInt(com.belvovio.signature.internal.arrays.MathHelper.maxInt(LinePairs.countPoints(set.firstRange.start.toIntPoint(), set.firstRange.end.toIntPoint()), LinePairs.countPoints(set.lastRange.start.toIntPoint(), set.lastRange.end.toIntPoint())), set.candidates.size());
    }

    /**
     * Combines three factors into one score. The first is the ratio of the logs of the two
     * candidate counts. The second is set2.error clamped to 0.95, minus 0.3, then floored at 0.01,
     * so it ranges from 0.01 to 0.65. The third is a penalty of 2 × the relative maxScore
     * difference, which makes the score negative once the maxScores differ by more than half of
     * set.maxScore. For example, 20 and 10 candidates, error 0.8 and maxScores 4 and 5 give 0.769
     * × 0.5 × 0.5 ≈ 0.19.
     */
    public static double scoreCompatibility(final MatchSet set, final MatchSet set2) {
        double error = set2.error;
        if (0.95 < error) {
            error = 0.95;
        }
        double n = error - 0.3;
        if (n < 0.01) {
            n = 0.01;
        }
        return com.belvovio.signature.internal.arrays.MathHelper.log(set2.candidates.size()) / com.belvovio.signature.internal.arrays.MathHelper.log(set.candidates.size()) * n * (1.0 - 2.0 * (com.belvovio.signature.internal.arrays.MathHelper.absFloat(set2.maxScore - set.maxScore) / set.maxScore));
    }

    /**
     * Returns the neighbour sets with at least one candidate point within n of the line, in list
     * order. A set with every candidate inside is kept as it is. A set with no candidates inside,
     * or with no candidates at all, is dropped.
     */
    protected static ObjectList<MatchSet> filterByDistance(final Line line, final Bitmap bitmap, final ObjectList<MatchSet> list, final boolean b, final float n) {
        final ObjectList<MatchSet> list2 = new ObjectList<MatchSet>();
        for (int i = 0; i < list.size(); ++i) {
            final MatchSet set = list.get(i);
            if (0 != set.candidates.size()) {
                final ObjectList<Point2> list3 = new ObjectList<Point2>(set.candidates.size());
                if (b) {
                    for (int j = 0; j < set.candidates.size(); ++j) {
                        list3.add(set.candidates.get(j).prefixBits.toIntPoint());
                    }
                }
                else {
                    for (int k = 0; k < set.candidates.size(); ++k) {
                        list3.add(set.candidates.get(k).endBits.toIntPoint());
                    }
                }
                final ObjectList<Double> absProjectPoints = Geometry.absProjectPoints(list3, line);
                final ObjectList<MatchCandidate> list4 = new ObjectList<MatchCandidate>();
                for (int l = 0; l < absProjectPoints.size(); ++l) {
                    if (absProjectPoints.get(l) <= n) {
                        list4.add(set.candidates.get(l));
                    }
                }
                if (list4.size() != 0) {
                    if (list4.size() == set.candidates.size()) {
                        list2.add(set);
                    }
                    else {
                        // A partial match builds a trimmed set with the same unit and index,
                        // finalizes it, and keeps it only if it passes
                        // StrokeFilter.filterByMinPoints with the default threshold.
                        final MatchSet set2 = new MatchSet(set.unit, set.index);
                        set2.candidates.addAll(list4);
                        PointClusters.finalizeCluster(set2);
                        final ObjectList<MatchSet> list5 = new ObjectList<MatchSet>();
                        list5.add(set2);
                        if (StrokeFilter.filterByMinPoints(list5, new StrokeFilter.FilterThreshold()).size() > 0) {
                            // If more than 40% of the candidates stayed, the original untrimmed
                            // set is kept instead. For example, 5 kept out of 10 returns the
                            // original, while 3 out of 10 returns the trimmed set after it is
                            // refined against the bitmap.
                            if (0.4 < set2.candidates.size() / (double)set.candidates.size()) {
                                list2.add(set);
                            }
                            else {
                                PointClusters.refineWithBitmap(set2, bitmap, 0);
                                list2.add(set2);
                            }
                        }
                    }
                }
            }
        }
        return list2;
    }

    // Tries each start offset in turn and returns the mean of the values near it once enough values support it.
    protected static double meanShiftEstimate(final ObjectList<Double> list, double n, final double[] array, double n2, final int n3, final int n4) {
        if (n < 1.0) {
            n = 1.0;
        }
        // The scale is floored at 1, so the window and the start offsets never shrink below their
        // unscaled sizes. For example, 0.35 becomes 0.7 at scale 2.
        n2 *= n;
        final double[] array2 = new double[array.length];
        final int[] array3 = new int[array.length];
        for (int i = 0; i < array.length; ++i) {
            final double n5 = array[i] * n;
            double n6 = 0.0;
            int n7 = 0;
            for (int j = 0; j < list.size(); ++j) {
                double double1 = list.get(j);
                final double n8 = double1 - n5;
                double1 = n8;
                if (n8 < 0.0) {
                    double1 = -double1;
                }
                if (double1 <= n2) {
                    n6 += n8;
                    ++n7;
                }
            }
            // The estimate is the start offset plus the mean deviation of the values inside the
            // window. With scale 2, the second start offset 1 becomes 2, then 1, and so on. For
            // values 0.5, 0.9, 1.1 and 1.2 with start 1 and window 0.7, all four fit, their
            // deviations sum to -0.3, and the result is 0.925.
            final double n9 = n5 + n6 / n7;
            array2[i] = n9;
            array3[i] = n7;
            // The first start offset, in array order, whose support reaches n3 wins at once, so
            // the order of the offsets sets their priority.
            if (n7 >= n3) {
                return n9;
            }
        }
        // Fallback: finds the largest support, keeping the first index on ties. It then requires
        // half of that support, but at least n4, and returns the first estimate in offset order
        // that meets it.
        int n10 = 0;
        for (int k = 0; k < array3.length; ++k) {
            if (array3[n10] < array3[k]) {
                n10 = k;
            }
        }
        final int maxInt = com.belvovio.signature.internal.arrays.MathHelper.maxInt(array3[n10] / 2, n4);
        for (int l = 0; l < array3.length; ++l) {
            if (maxInt <= array3[l]) {
                return array2[l];
            }
        }
        // Reached only when the best support is below n4. Callers treat this large negative value
        // as an out-of-range shift.
        return -2.147483647E9;
    }

    /**
     * Builds the boundary line from the offset stroke of the set's end range: lastRange when b,
     * firstRange otherwise. The offset distance is |n|, and its side comes from the sign of n.
     */
    protected static Line computeBounds(final MatchSet set, final boolean b, final float n, final float n2) {
        VectorPair vectorPair = null;
        if (b) {
            float n3 = 0.0f;
            final double distance = Geometry.distance(set.lastRange.start.toIntPoint(), set.lastRange.end.toIntPoint());
            // When the range is shorter than n2 - 1, the stroke receives half of the shortfall as
            // extra. For example, length 5 and n2 = 10 give (10 - 6) / 2 = 2; otherwise the extra
            // is 0.
            if (distance + 1.0 < n2) {
                n3 = (float)com.belvovio.signature.internal.arrays.MathHelper.absDouble(n2 - (distance + 1.0)) / 2.0f;
            }
            vectorPair = PathGeometry.offsetStroke(set.lastRange, set.firstRange, set.weight, n3, com.belvovio.signature.internal.arrays.MathHelper.absFloat(n), n < 0.0f, n2);
        }
        else {
            float n4 = 0.0f;
            final double distance2 = Geometry.distance(set.firstRange.start.toIntPoint(), set.firstRange.end.toIntPoint());
            if (distance2 + 1.0 < n2) {
                n4 = (float)com.belvovio.signature.internal.arrays.MathHelper.absDouble(n2 - (distance2 + 1.0)) / 2.0f;
            }
            vectorPair = PathGeometry.offsetStroke(set.firstRange, set.lastRange, set.weight, n4, com.belvovio.signature.internal.arrays.MathHelper.absFloat(n), n < 0.0f, n2);
        }
        return new Line(vectorPair.min.toFloatPoint(), vectorPair.max.toFloatPoint());
    }
}
