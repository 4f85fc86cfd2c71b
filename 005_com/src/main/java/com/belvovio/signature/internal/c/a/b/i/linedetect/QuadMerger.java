/*
 * Pairs detected line segments whose ends nearly meet at a roughly perpendicular angle. The
 * constructor stores each segment's length in angles, indexed like the line list. pairQuads then
 * greedily matches each unpaired segment with the first later unpaired segment that passes
 * canPair, a length-ratio test and an angle test. The result holds these matches as consecutive
 * pairs, and unmatched segments are dropped.
 */
package com.belvovio.signature.internal.c.a.b.i.linedetect;

import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.ext.vision.engine.core.collections.ObjectList;
import com.belvovio.signature.internal.ext.vision.engine.core.drawing.PointF;
import com.belvovio.signature.internal.ext.vision.engine.core.hough.AngleMath;
import com.belvovio.signature.internal.ext.vision.engine.core.hough.HoughLine;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;

class QuadMerger {
    private ObjectList<HoughLine> lines;
    public double[] angles;

    /**
     * Keeps the given list itself, so angles matches it by index only while the list is not
     * resized or reordered.
     */
    public QuadMerger(ObjectList<HoughLine> objectList) {
        this.lines = objectList;
        this.angles = new double[objectList.size()];
        for (int i = 0; i < objectList.size(); i++) {
            this.angles[i] = lineLength(objectList.getItem(i));
        }
    }

    public ObjectList<HoughLine> pairQuads(boolean relaxed) {
        // Each line joins at most one pair; a paired line is skipped both as first and as second.
        boolean[] paired = new boolean[this.lines.size()];
        // paired lines must meet at an angle between pi/3 and 2*pi/3
        double minAngle = 1.0471975511965976d;
        double maxAngle = 2.0943951023931953d;
        ObjectList<HoughLine> objectList = new ObjectList<>();
        for (int i = 0; i < this.lines.size(); i++) {
            if (!paired[i]) {
                HoughLine first = this.lines.getItem(i);
                double firstLength = this.angles[i];
                // Only later indices are scanned, because earlier ones were already tried as first
                // against this line.
                int j = i + 1;
                while (true) {
                    if (j >= this.lines.size()) {
                        break;
                    } else if (!paired[j]) {
                        HoughLine second = this.lines.getItem(j);
                        if (canPair(i, j, relaxed)) {
                            double length1 = firstLength;
                            double length2 = this.angles[j];
                            double longer = MathHelper.maxDouble(length1, length2);
                            // Rejects a pair whose longer line is five or more times the shorter;
                            // lengths 40 and 10 give 4.0 and pass, while 60 and 10 give 6.0 and
                            // fail.
                            if (longer / MathHelper.minDouble(length1, length2) < 5.0d) {
                                double angle = angleBetween(first, second);
                                if (angle > minAngle && angle < maxAngle) {
                                    paired[i] = true;
                                    paired[j] = true;
                                    objectList.addItem(first);
                                    objectList.addItem(second);
                                    // Takes the first acceptable partner, so the result depends on
                                    // list order rather than on which partner fits best.
                                    break;
                                }
                            }
                        }
                        j++;
                    } else {
                        j++;
                    }
                }
            }
        }
        return objectList;
    }

    /**
     * Endpoint coordinates are narrowed to float before the distance is taken.
     */
    private static double lineLength(HoughLine houghLine) {
        return Geometry.distance(new PointF((float) houghLine.getX1(), (float) houghLine.getY1()), new PointF((float) houghLine.getX2(), (float) houghLine.getY2()));
    }

    /**
     * Takes each line's direction from atan2 of its dy and dx and returns AngleMath's difference
     * of the two.
     */
    private static double angleBetween(HoughLine houghLine, HoughLine houghLine2) {
        return AngleMath.angleDifference(MathHelper.atan2(houghLine.getDy(), houghLine.getDx()), MathHelper.atan2(houghLine2.getDy(), houghLine2.getDx()));
    }

    // The closest endpoints of both lines must lie within a tolerance relative to the shorter line.
    private boolean canPair(int i, int j, boolean relaxed) {
        // With a shorter line of length 50, the strict test needs some endpoint pair closer than 5
        // and the relaxed test closer than 10.
        double tolerance = relaxed ? 0.2d : 0.1d;
        HoughLine first = this.lines.getItem(i);
        HoughLine second = this.lines.getItem(j);
        double minLength = MathHelper.minDouble(this.angles[i], this.angles[j]);
        PointF start1 = new PointF((float) first.getX1(), (float) first.getY1());
        PointF end1 = new PointF((float) first.getX2(), (float) first.getY2());
        PointF start2 = new PointF((float) second.getX1(), (float) second.getY1());
        PointF end2 = new PointF((float) second.getX2(), (float) second.getY2());
        // Pre-check over all four endpoint pairings with manhattanDistance, using a bound 1.5
        // times the final one: 7.5 or 15 in the example above.
        if (MathHelper.minDouble(MathHelper.minDouble(Geometry.manhattanDistance(start1, start2), Geometry.manhattanDistance(start1, end2)), MathHelper.minDouble(Geometry.manhattanDistance(end1, start2), Geometry.manhattanDistance(end1, end2))) > minLength * tolerance * 1.5d) {
            return false;
        }
        // The final decision uses Euclidean distance strictly below the bound.
        return MathHelper.minDouble(MathHelper.minDouble(Geometry.distance(start1, start2), Geometry.distance(start1, end2)), MathHelper.minDouble(Geometry.distance(end1, start2), Geometry.distance(end1, end2))) < minLength * tolerance;
    }
}
