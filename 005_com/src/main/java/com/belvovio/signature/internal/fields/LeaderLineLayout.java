/*
 * Spreads overlapping pie-slice labels apart and turns on their leader lines. Labels are stored in
 * a map keyed by midpoint angle and visited by position, with all index arithmetic wrapping around
 * that circular order. buildSpans walks the circle and collects runs of consecutive overlapping
 * labels in the same quadrant as Spans. positionSpans then pushes each run's labels outward from
 * its middle, and shiftLabels carries the push on to neighbours that still overlap. Moving a label
 * changes the bounds that later overlap tests read, so the order of moves matters.
 */
package com.belvovio.signature.internal.fields;

import com.belvovio.signature.internal.pdf.Adapters;
import com.belvovio.signature.internal.pdf.EmfPlusPoint;
import com.belvovio.signature.internal.pdf.IntKeyMap;
import com.belvovio.signature.internal.pdf.MathHelper;
import java.util.ArrayList;

final class LeaderLineLayout
{
    // labels keyed by their angle in 1/60000 degree units
    private IntKeyMap points;
    
    private LeaderLineLayout(final ArrayList list) {
        this.points = buildPointList(list);
    }
    
    /**
     * Null or empty input does nothing.
     */
    static void buildSpans(final ArrayList list) {
        if (list == null || list.size() == 0) {
            return;
        }
        final LeaderLineLayout leaderLineLayout = new LeaderLineLayout(list);
        ArrayList<Span> positionSpans;
        if (leaderLineLayout.points.getCount() != 0) {
            // first label that does not overlap its predecessor, 0 when all of them overlap
            int firstBreak = 0;
            // Starts from the first label that does not overlap the one before it, so that a run
            // is not split across the wrap point. If every neighbouring pair overlaps, the first
            // label in a different quadrant from label 0 is used instead.
            for (int index = 1; index < leaderLineLayout.points.getCount(); ++index) {
                if (!intersects(leaderLineLayout.pointAt(index - 1), leaderLineLayout.pointAt(index))) {
                    firstBreak = index;
                    break;
                }
            }
            final ArrayList<Span> list2 = new ArrayList<Span>();
            int spanStart = firstBreak = firstBreak == 0 ? leaderLineLayout.findAngleBreak() : firstBreak;
            int quadrant = quadrantOf(leaderLineLayout.angleAt(spanStart), true);
            int overlapCount = 0;
            LeaderLabel previous = leaderLineLayout.pointAt(firstBreak);
            // Visits every other label once, in circular order after firstBreak. A label extends
            // the current run when it overlaps the previous label and shares its quadrant.
            // Otherwise the run is recorded if it has at least two labels, and a new run starts at
            // this label. For example, with A, B, C, D where only B and C overlap, the result is
            // Span(1, 2).
            for (int offset = 1; offset < leaderLineLayout.points.getCount(); ++offset) {
                final int wrapIndex = leaderLineLayout.wrapIndex(firstBreak + offset);
                final int quadrantOf = quadrantOf(leaderLineLayout.angleAt(wrapIndex), true);
                final LeaderLabel current = leaderLineLayout.pointAt(wrapIndex);
                if (intersects(previous, current) && quadrantOf == quadrant) {
                    ++overlapCount;
                }
                else {
                    if (overlapCount > 0) {
                        Adapters.add(list2, new Span(spanStart, overlapCount + 1));
                    }
                    spanStart = wrapIndex;
                    overlapCount = 0;
                }
                previous = current;
                quadrant = quadrantOf;
            }
            // Records a run that is still open when the loop ends.
            if (overlapCount > 0) {
                Adapters.add(list2, new Span(spanStart, overlapCount + 1));
            }
            if (list2.size() > 0) {
                positionSpans = list2;
            }
            else {
                positionSpans = null;
            }
        }
        else {
            positionSpans = null;
        }
        if (positionSpans != null) {
            leaderLineLayout.positionSpans(positionSpans);
        }
    }
    
    /**
     * Returns the first index whose quadrant differs from that of label 0, or 0 when all labels
     * share one quadrant.
     */
    private int findAngleBreak() {
        final int firstQuadrant = quadrantOf(this.angleAt(0), true);
        for (int index = 0; index < this.points.getCount(); ++index) {
            if (quadrantOf(this.angleAt(index), true) != firstQuadrant) {
                return index;
            }
        }
        return 0;
    }
    
    private void positionSpans(final ArrayList list) {
        for (final Span span : (ArrayList<Span>) list) {
            int lower;
            // An odd span has a single middle label, with upper equal to lower, and it stays put.
            // An even span has two middle labels, lower and lower + 1. For example, Span(5, 4)
            // gives lower 6 and upper 7, while Span(5, 3) gives 6 for both.
            int upper = lower = span.isEven() ? (span.startIndex + span.count / 2) : (span.startIndex + (int)Math.floor(span.count / 2.0));
            if (span.isEven()) {
                --lower;
            }
            EmfPlusPoint emfPlusPoint;
            if (!span.isEven()) {
                emfPlusPoint = this.pointAt(upper).getLabelBounds();
            }
            else {
                final LeaderLabel pointAt = this.pointAt(upper);
                final LeaderLabel pointAt2 = this.pointAt(lower);
                // When both middle labels can move, they are pushed apart from the centre of their
                // overlap, which acts as a zero-size anchor. When only one can move, it is pushed
                // off the fixed one.
                if (pointAt.canMove() && pointAt2.canMove()) {
                    final EmfPlusPoint overlap = EmfPlusPoint.intersect(pointAt.getLabelBounds(), pointAt2.getLabelBounds());
                    final EmfPlusPoint center = new EmfPlusPoint(overlap.getLeft() + overlap.getWidth() / 2.0f, overlap.getTop() + overlap.getHeight() / 2.0f, 0.0f, 0.0f);
                    this.placeLabel(upper, center, true);
                    this.placeLabel(lower, center, false);
                }
                else if (pointAt.canMove()) {
                    this.placeLabel(upper, pointAt2.getLabelBounds(), true);
                }
                else if (pointAt2.canMove()) {
                    this.placeLabel(lower, pointAt.getLabelBounds(), false);
                }
                // Uses the labels' bounds after any move above.
                emfPlusPoint = EmfPlusPoint.union(pointAt.getLabelBounds(), pointAt2.getLabelBounds());
            }
            EmfPlusPoint combined = emfPlusPoint;
            // Places labels outward in pairs, one upward and one downward per round, each against
            // the union of everything placed so far. A span of 4 takes one round, and a span of 5
            // takes two, covering indices 5 to 9 for Span(5, 5).
            for (int step = 1; step <= (span.count - 1) / 2; ++step) {
                ++upper;
                final EmfPlusPoint placed = this.placeLabel(upper, combined, true);
                --lower;
                combined = EmfPlusPoint.union(placed, this.placeLabel(lower, combined, false));
            }
            // Neighbours beyond either end of the span that now overlap are pushed along as well.
            this.shiftLabels(upper, combined, true);
            this.shiftLabels(lower, combined, false);
        }
    }
    
    /**
     * Walks from index in one direction and moves each next label that overlaps the current one.
     * It stops at the first pair that does not overlap. The count - 1 bound limits the walk to one
     * trip around the circle.
     */
    private void shiftLabels(final int index, final EmfPlusPoint bounds, final boolean forward) {
        int current = index;
        EmfPlusPoint emfPlusPoint2 = bounds;
        for (int step = 1; step < this.points.getCount(); ++step) {
            if (!intersects(this.pointAt(current), this.pointAt(current + (forward ? 1 : -1)))) {
                break;
            }
            current = forward ? current + 1 : current - 1;
            emfPlusPoint2 = this.placeLabel(current, emfPlusPoint2, forward);
        }
    }
    
    /**
     * Moves a movable label just past the anchor along one axis, chosen by the label's quadrant
     * and the direction. Case 0 puts the label's right edge left of the anchor, 1 its left edge
     * right of it, 2 its bottom at the anchor's top, and 3 its top at the anchor's bottom, each
     * with a gap. The gap is half the padding, or a quarter when the anchor has zero size on that
     * axis. For example, with anchor right 100, label left 90 and padding 8, case 1 gives dx = 100
     * - 90 + 4 = 14. Only movable labels get leader lines switched on. The return value is the
     * union of the anchor and the label's bounds, whether the label moved or not.
     */
    private EmfPlusPoint placeLabel(final int index, final EmfPlusPoint anchor, final boolean forward) {
        final LeaderLabel pointAt = this.pointAt(index);
        if (pointAt.canMove()) {
            final int quadrantOf = quadrantOf(this.angleAt(index), forward);
            float dx = 0.0f;
            float dy = 0.0f;
            final float gapX = pointAt.getPadding() / (MathHelper.isZeroFloat(anchor.getWidth()) ? 4 : 2);
            final float gapY = pointAt.getPadding() / (MathHelper.isZeroFloat(anchor.getHeight()) ? 4 : 2);
            switch (quadrantOf) {
                case 0: {
                    dx = anchor.getLeft() - pointAt.getLabelBounds().getRight() - gapX;
                    break;
                }
                case 1: {
                    dx = anchor.getRight() - pointAt.getLabelBounds().getLeft() + gapX;
                    break;
                }
                case 2: {
                    dy = anchor.getTop() - pointAt.getLabelBounds().getBottom() - gapY;
                    break;
                }
                case 3: {
                    dy = anchor.getBottom() - pointAt.getLabelBounds().getTop() + gapY;
                    break;
                }
            }
            pointAt.offset(dx, dy);
            pointAt.setShowLeaderLines(true);
        }
        return EmfPlusPoint.union(anchor, pointAt.getLabelBounds());
    }
    
    /**
     * Maps any integer onto 0 to count - 1 for circular access. For example, with 5 labels, 7
     * gives 2 and -1 gives 4.
     */
    private int wrapIndex(int index) {
        if (Math.abs(index) >= this.points.getCount()) {
            index %= this.points.getCount();
        }
        if (index < 0) {
            index += this.points.getCount();
        }
        return index;
    }
    
    private LeaderLabel pointAt(final int index) {
        return (LeaderLabel)this.points.getValueAt(this.wrapIndex(index));
    }
    
    private double angleAt(final int index) {
        return MathHelper.normalizeAngle(this.points.getKeyAt(this.wrapIndex(index)) / 60000.0);
    }
    
    /**
     * Splits the circle into four 90-degree sectors centred on 0, 90, 180 and 270, and returns the
     * placeLabel case for the given direction. Going backward swaps 0 with 1 and 2 with 3, so the
     * opposite side is pushed. buildSpans always calls it with forward true when it compares
     * quadrants.
     */
    private static int quadrantOf(final double angle, final boolean forward) {
        if (angle >= 315.0 || angle < 45.0) {
            if (forward) {
                return 3;
            }
            return 2;
        }
        else if (angle >= 45.0 && angle < 135.0) {
            if (forward) {
                return 0;
            }
            return 1;
        }
        else {
            if (angle < 135.0 || angle >= 225.0) {
                if (forward) {
                    return 1;
                }
                return 0;
            }
            if (forward) {
                return 2;
            }
            return 3;
        }
    }
    
    private static IntKeyMap buildPointList(final ArrayList list) {
        final IntKeyMap intKeyMap = new IntKeyMap();
        for (final LeaderLabel next : (ArrayList<LeaderLabel>) list) {
            // Truncates to int. For example, 12.5 degrees becomes key 750000.
            final int key = (int)(MathHelper.normalizeAngle(next.getMidAngle()) * 60000.0);
            intKeyMap.set(key, next);
        }
        return intKeyMap;
    }
    
    private static boolean intersects(final LeaderLabel leaderLabel, final LeaderLabel leaderLabel2) {
        // Two labels overlap when the intersection of their current bounds is not empty.
        return !EmfPlusPoint.intersect(leaderLabel.getLabelBounds(), leaderLabel2.getLabelBounds()).isEmpty();
    }
    
    /**
     * A run of count consecutive overlapping labels starting at circular index startIndex. As
     * built by buildSpans, count is at least 2.
     */
    static final class Span
    {
        public int startIndex;
        public int count;
        
        public Span(final int startIndex, final int count) {
            this.startIndex = startIndex;
            this.count = count;
        }
        
        public final boolean isEven() {
            return this.count % 2 == 0;
        }
    }
}
