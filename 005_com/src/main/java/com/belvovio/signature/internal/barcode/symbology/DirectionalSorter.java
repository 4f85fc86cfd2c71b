/*
 * Orders match candidates by direction. A candidate's direction comes from the line between its
 * prefixBits and endBits points; for a box it comes from the line joining the midpoints of the
 * box's left and right edges. The absolute value that Line.getCoefB returns is compared with π/4.
 * At or below that bound, candidates are sorted by bitsCopy Y then X; above it, by X then Y.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.core.imaging.barcode.recognition.collections.ObjectList;
import com.belvovio.signature.internal.core.imaging.barcode.recognition.drawing.Point2;
import com.belvovio.signature.internal.c.a.b.i.imaging.CornerQuad;
import com.belvovio.signature.internal.c.a.b.i.imaging.Line;
import com.belvovio.signature.internal.arrays.MathHelper;

import java.util.Comparator;

class DirectionalSorter {
    // Splits candidates into mostly horizontal (index 0) and mostly vertical (index 1) ones.
    protected static ObjectList<MatchCandidate>[] splitByAngle(ObjectList<MatchCandidate> bits) {
        ObjectList<MatchCandidate>[] groups = new ObjectList[] {new ObjectList<MatchCandidate>(),
            new ObjectList<MatchCandidate>()};

        for (int i = 0; i < bits.size(); i++) {
            MatchCandidate o = bits.get_Item(i);
            // The value is compared in absolute terms, so -0.5 and 0.5 both go to group 0, 1.0
            // goes to group 1, and a value exactly π/4 counts as group 0.
            double angle = new Line(o.prefixBits.toPoint(),
                    o.endBits.toPoint()).getCoefB();
            if (MathHelper.abs(angle) <= Math.PI / 4) {
                groups[0].add(o);
            } else {
                groups[1].add(o);
            }
        }

        return groups;
    }

    public static ObjectList<MatchCandidate> sortByDirection(final ObjectList<MatchCandidate> input) {
        // The input list is not reordered, because sorting happens on the two fresh group lists.
        // The output holds every candidate once, with all of group 0 before all of group 1.
        ObjectList<MatchCandidate> output = new ObjectList<MatchCandidate>(input.size());
        ObjectList<MatchCandidate>[] groups = splitByAngle(input);

        groups[0].sort(new YFirstComparator());
        groups[1].sort(new XFirstComparator());

        output.addAll(groups[0]);
        output.addAll(groups[1]);

        return output;
    }

    public static ObjectList<MatchCandidate> sortByBoxDirection(final ObjectList<MatchCandidate> spots,
            final CornerQuad box) {
        // The spots are copied so the caller's list keeps its order. The whole copy is sorted with
        // one comparator, chosen by the box's direction rather than per candidate.
        ObjectList<MatchCandidate> sorted = new ObjectList<MatchCandidate>(spots.size());
        sorted.addAll(spots);

        // Midpoint of the left edge: topLeft (0,0) and bottomLeft (0,10) give (0,5). Paired with
        // the right-edge midpoint, it gives the box's left-to-right axis.
        Point2 leftCenter = new Point2((box.topLeft.getX() + box.bottomLeft.getX()) / 2,
                (box.topLeft.getY() + box.bottomLeft.getY()) / 2);
        Point2 rightCenter = new Point2((box.topRight.getX() + box.bottomRight.getX()) / 2,
                (box.topRight.getY() + box.bottomRight.getY()) / 2);
        double angle = new Line(leftCenter.toPoint(), rightCenter.toPoint()).getCoefB();
        if (MathHelper.abs(angle) <= Math.PI / 4) {
            sorted.sort(new YFirstComparator());
        } else {
            sorted.sort(new XFirstComparator());
        }

        return sorted;
    }

    /**
     * Orders by bitsCopy X, with Y breaking ties, and equal points compare as 0. The raw
     * compare(Object,Object) casts both arguments, so a sorted list must hold only MatchCandidate.
     */
    protected static class XFirstComparator implements Comparator {
        public int compare(MatchCandidate x, MatchCandidate y) {
            if (x.bitsCopy.getX() < y.bitsCopy.getX()) {
                return -1;
            } else if (x.bitsCopy.getX() > y.bitsCopy.getX()) {
                return 1;
            } else if (x.bitsCopy.getY() < y.bitsCopy.getY()) {
                return -1;
            } else if (x.bitsCopy.getY() > y.bitsCopy.getY()) {
                return 1;
            }
            return 0;
        }

        @Override
        public int compare(Object x, Object y) {
            return compare((MatchCandidate) x, (MatchCandidate) y);
        }

    }

    /**
     * Mirror of XFirstComparator with Y as the main key and X as the tie-break, so (5,2) sorts
     * before (1,3).
     */
    protected static class YFirstComparator implements Comparator {
        public int compare(MatchCandidate x, MatchCandidate y) {
            if (x.bitsCopy.getY() < y.bitsCopy.getY()) {
                return -1;
            } else if (x.bitsCopy.getY() > y.bitsCopy.getY()) {
                return 1;
            } else if (x.bitsCopy.getX() < y.bitsCopy.getX()) {
                return -1;
            } else if (x.bitsCopy.getX() > y.bitsCopy.getX()) {
                return 1;
            }
            return 0;
        }

        @Override
        public int compare(Object x, Object y) {
            return compare((MatchCandidate) x, (MatchCandidate) y);
        }

    }

}
