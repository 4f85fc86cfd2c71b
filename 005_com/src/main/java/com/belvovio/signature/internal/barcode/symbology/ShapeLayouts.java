package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.barcode.engine.core.recognition.collections.ObjectList;
import com.belvovio.signature.internal.barcode.engine.core.recognition.drawing.Point2;
import com.belvovio.signature.internal.barcode.engine.core.recognition.drawing.PointF;
import com.belvovio.signature.internal.barcode.engine.core.recognition.drawing.Rect;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;
import com.belvovio.signature.internal.c.a.b.i.imaging.Hull;
import com.belvovio.signature.internal.c.a.b.i.imaging.Line;
import com.belvovio.signature.internal.c.a.b.i.imaging.LinePairs;
import com.belvovio.signature.internal.c.a.b.i.imaging.Orientations;
import com.belvovio.signature.internal.barcode.engine.core.recognition.imaging.Bitmap;

/**
 * Computes geometric and rotational layout for sets of input zones.
 * Supports rotated and axis-aligned extent computation strategies.
 */
public class ShapeLayouts {
    
    /**
     * Applies the layout mode to every match set of the list.
     *
     * @param matchSets    the region groups to update
     * @param frame        frame context with pixel data
     * @param layoutTarget mode: 0 = axis-aligned, 1 = rotated
     */
    public static void applyToAllGroups(ObjectList<MatchSet> matchSets, Bitmap frame, int layoutTarget) {
        // Each group is laid out on its own, in list order, and no group's result feeds into
        // another's.
        for (int i = 0; i < matchSets.size(); i++) {
            applyLayoutMode(matchSets.get(i), frame, layoutTarget);
        }
    }

    /**
     * Updates the metrics of the match set from its candidates: the mean score,
     * the hull of the candidate points with its center, and the mean weight.
     */
    public static void computeGroupMetrics(MatchSet matchSet) {
        float totalScore = 0;

        for (int i = 0; i < matchSet.candidates.size(); i++) {
            MatchCandidate rc = matchSet.candidates.get(i);
            totalScore += rc.score;
        }
        matchSet.error = totalScore / matchSet.candidates.size();

        // The list holds both ends of every candidate, so the hull covers prefix and end points
        // together.
        ObjectList points = new ObjectList<>();
        for (int i = 0; i < matchSet.candidates.size(); i++) {
            MatchCandidate rc = matchSet.candidates.get(i);
            points.add(rc.prefixBits.toPoint());
            points.add(rc.endBits.toPoint());
        }

        matchSet.hull = new Hull(points);

        Rect r = matchSet.hull.getShape().getBounds();

        // This is the center of the hull's bounding box. For example, bounds at x 10, width 20, y
        // 4, height 6 give (20, 7).
        matchSet.bits = new Point2(r.getX() + r.getWidth() / 2, r.getY() + r.getHeight() / 2);

        float bitSpanSum = 0;
        float totalLength = 0;
        for (int i = 0; i < matchSet.candidates.size(); i++) {
            MatchCandidate rc = matchSet.candidates.get(i);
            bitSpanSum += rc.weight;
            // only the last candidate's length is kept
            totalLength = rc.totalLength;
        }

        // With no candidates, minScore and maxScore keep their previous values.
        if (0 < matchSet.candidates.size()) {
            matchSet.minScore = bitSpanSum / matchSet.candidates.size();
            // This is the mean weight divided by the last candidate's length. For example, weights
            // 2 and 4 with a last length of 6 give minScore 3 and maxScore 0.5.
            matchSet.maxScore = matchSet.minScore / totalLength;
        }
    }

    /**
     * Computes the rotation of the group, then updates its ranges with the
     * layout mode: 0 = axis-aligned, 1 = rotated, anything else = axis-aligned.
     */
    public static void applyLayoutMode(MatchSet group, Bitmap src, int mode) {
        // This must run before either layout, because both read group.weight, which
        // computeRotation sets.
        computeRotation(group, src);

        switch (mode) {
            case 0:
                computeBoundsUnrotated(group);
                break;
            case 1:
                computeBoundsRotated(group);
                break;

            default:
                computeBoundsUnrotated(group); // fallback to default layout
                break;
        }
    }

    /**
     * Updates the first and last ranges of the group with the axis-aligned layout.
     *
     * @param group  the target group to update
     */
    protected static void computeBoundsUnrotated(MatchSet group) {
        ObjectList prefixBoxes = new ObjectList<>();
        ObjectList endBoxes = new ObjectList<>();

        // Prefix and end points are gathered in one pass, so entry i of each list comes from the
        // same candidate.
        for (int i = 0; i < group.candidates.size(); i++) {
            MatchCandidate rc = group.candidates.get(i);
            prefixBoxes.add(rc.prefixBits.toPoint());
            endBoxes.add(rc.endBits.toPoint());
        }
        group.firstRange = PointSelector.getUpperLowerWithSingleCheck(prefixBoxes, group.weight);
        group.lastRange = PointSelector.getUpperLowerWithSingleCheck(endBoxes, group.weight);
    }

    /**
     * Updates boundary along rotated axis.
     */
    protected static void computeBoundsRotated(MatchSet group) {
        // An empty group returns here and keeps its ranges. Going on would divide 0f by 0 and give
        // a NaN midpoint.
        if (group.candidates.size() <= 0) {
            return;
        }

        ObjectList prefixBoxes = new ObjectList<>();
        ObjectList endBoxes = new ObjectList<>();

        int centerX = 0;
        int centerY = 0;
        for (int i = 0; i < group.candidates.size(); i++) {
            MatchCandidate rc = group.candidates.get(i);
            prefixBoxes.add(rc.prefixBits.toPoint());
            endBoxes.add(rc.endBits.toPoint());
            // The midpoint comes from bitsCopy, not from the prefix or end points collected beside
            // it.
            centerX += rc.bitsCopy.getX();
            centerY += rc.bitsCopy.getY();
        }

        // For example, bitsCopy points (10, 20) and (14, 26) give a midpoint of (12, 23).
        PointF rotatedMid = new PointF((float)centerX / group.candidates.size(), (float)centerY / group.candidates.size());
        Line lineOfOrientation = Geometry.lineFromAngle2(group.weight, rotatedMid.normalize());

        // Both ends use the same orientation line, so the first and last ranges share one axis.
        group.firstRange = PointSelector.getBalancedDistantPoints(prefixBoxes, group.weight, lineOfOrientation, false);
        group.lastRange = PointSelector.getBalancedDistantPoints(endBoxes, group.weight, lineOfOrientation, false);
    }

    /**
     * Updates only the first (front) or the last range of the group with the
     * layout mode: 0 = axis-aligned, 1 = rotated, anything else = axis-aligned.
     */
    public static void applySideMode(MatchSet group, boolean isOnFront, int mode) {
        // Nothing here recomputes group.weight, so the value set by an earlier computeRotation is
        // used as it stands.
        switch (mode) {
            case 0:
                applySide(group, isOnFront);
                break;
            case 1:
                computeSideBounds(group, isOnFront);
                break;

            default:
                applySide(group, isOnFront); // fallback to default layout
                break;
        }
    }

    // Axis-aligned (standard)
    protected static void applySide(MatchSet group, boolean isOnFront) {
        // Only one side is written; the other range keeps its current value.
        if (isOnFront) {
            ObjectList boxes = new ObjectList<>();
            for (int i = 0; i < group.candidates.size(); i++) {
                boxes.add(group.candidates.get(i).prefixBits.toPoint());
            }
            group.firstRange = PointSelector.getUpperLowerWithSingleCheck(boxes, group.weight);
        }
        else {
            ObjectList reversedBoxes = new ObjectList<>();
            for (int i = 0; i < group.candidates.size(); i++) {
                reversedBoxes.add(group.candidates.get(i).endBits.toPoint());
            }
            group.lastRange = PointSelector.getUpperLowerWithSingleCheck(reversedBoxes, group.weight);
        }
    }

    // Rotated-axis layout
    protected static void computeSideBounds(MatchSet group, boolean isOnFront) {
        // An empty group returns here and keeps its ranges, which avoids a NaN midpoint.
        if (group.candidates.size() <= 0) {
            return;
        }

        int centerX = 0;
        int centerY = 0;
        for (int i = 0; i < group.candidates.size(); i++) {
            MatchCandidate rc = group.candidates.get(i);

            centerX += rc.bitsCopy.getX();
            centerY += rc.bitsCopy.getY();
        }

        PointF midPoint = new PointF((float)centerX / group.candidates.size(), (float)centerY / group.candidates.size());
        Line axisLine = Geometry.lineFromAngle2(group.weight, midPoint.normalize());

        if (isOnFront) {
            ObjectList prefixPoints = new ObjectList<>();

            for (int i = 0; i < group.candidates.size(); i++) {
                MatchCandidate rc = group.candidates.get(i);
                prefixPoints.add(rc.prefixBits.toPoint());
            }
            group.firstRange = PointSelector.getBalancedDistantPoints(prefixPoints, group.weight, axisLine, false);
        }
        else {
            ObjectList finalPoints = new ObjectList<>();

            for (int i = 0; i < group.candidates.size(); i++) {
                MatchCandidate rc = group.candidates.get(i);
                finalPoints.add(rc.endBits.toPoint());
            }
            group.lastRange = PointSelector.getBalancedDistantPoints(finalPoints, group.weight, axisLine, false);
        }
    }

    /**
     * Estimates the orientation angle of the match set from a sample of its
     * candidate segments and stores its negation as the group's weight.
     *
     * @param matchSet The match candidate group being refined.
     * @param frame    The full image frame context.
     */
    protected static void computeRotation(MatchSet matchSet, Bitmap frame) {
        // A fresh accumulator is made on each call, so sums from earlier groups never carry over.
        float[] acc = new float[4];
        int step = StrokeSampler.countSamples(20, matchSet.candidates.size(), matchSet.minScore);

        // Sampling starts at index 0 and takes every step-th candidate. The loop only ends if step
        // is positive.
        for (int i = 0; i < matchSet.candidates.size(); i += step) {
            MatchCandidate rc = matchSet.candidates.get(i);
            Orientations.accumulateGradients(LinePairs.fromPoints(rc.prefixBits.toPoint(), rc.endBits.toPoint()), frame, acc);
        }

        // The stored weight is the negated angle, and every later layout call reads this sign.
        matchSet.weight = -Orientations.arcTangentRaw(Orientations.computeAngle(acc));
    }
}
