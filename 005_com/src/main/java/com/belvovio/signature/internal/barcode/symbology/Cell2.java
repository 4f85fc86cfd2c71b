/*
 * Narrows a pool of Candidate2 recognition results to the ones worth reporting. selectCandidates
 * drives the flow: it ranks the pool with kindOf and maxKind, then either keeps the aspect- and
 * ratio-filtered pool, or, when the options are not flipped, runs the length and bounds filters
 * and lets ShapeGrouper merge groups through ClusterSelector, which reduces each group to one best
 * candidate. The type-specific filters pass candidates of other types through unchanged and build
 * new lists, while clearTexts changes candidates in place. sortByPosition orders results by the
 * center of their corner quad.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.CharStringUtils;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.external.engine.barcode.core.collections.ObjectList;
import com.belvovio.signature.internal.external.engine.barcode.core.drawing.Bitmap;
import com.belvovio.signature.internal.c.a.b.i.imaging.CornerQuad;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;
import com.belvovio.signature.internal.external.engine.barcode.core.primitives.Point2;
import com.belvovio.signature.internal.barcode2.BarCodeType;
import com.belvovio.signature.internal.barcode2.BarCodeTypeBase;
import com.belvovio.signature.internal.barcode2.CodeConstants;
import java.util.Comparator;

/**
 * Filters, selects and orders recognition candidates.
 */
class Cell2 {
    public static ObjectList<Candidate2> selectCandidates(ObjectList<Candidate2> pool, BarCodeTypeBase kind, Bitmap map, DecodeOptions filter) {
        ObjectList clusters = new ObjectList();
        // dominantKind is 4 as soon as any candidate has a type outside the three checked ones, so
        // the later "dominantKind < 4" relaxations apply only when every candidate is aspect,
        // ratio or length checked.
        int dominantKind = Cell2.maxKind(pool);
        ObjectList<Candidate2> stage1 = Cell2.filterByAspect(pool, dominantKind);
        ObjectList<Candidate2> stage2 = Cell2.filterByRatio(stage1, dominantKind);
        ObjectList<Candidate2> stage3 = stage2;
        // With flipped set, the aspect- and ratio-filtered list is the result; otherwise stage3 is
        // rebuilt from the original pool, not from stage2.
        if (!filter.flipped) {
            ObjectList<Candidate2> stage2b = Cell2.filterByLength(pool, dominantKind);
            // Keeps only entries with minWidth at least 0.7 and avgWidth at least 0.72 before
            // grouping.
            ObjectList<Candidate2> stage3b = Cell2.filterByBounds(stage2b, 0.7f, 0.72f);
            stage3 = ShapeGrouper.mergeGroups(stage3b, new ClusterSelector());
        }
        clusters.addRange(stage3);
        return clusters;
    }

    /**
     * Drops an entry when its scale is below minScale, or when it is weak on every other count at
     * once: fewer than two hits, text shorter than four characters, and one of its widths below
     * 0.9.
     */
    public static ObjectList<Candidate2> filterByScore(ObjectList<Candidate2> pool, float minScale) {
        ObjectList<Candidate2> kept = new ObjectList<Candidate2>();
        for (int i = 0; i < pool.size(); ++i) {
            Candidate2 entry = pool.get(i);
            // Example: count 1, text "AB", minWidth 0.95, avgWidth 0.8 is dropped; the same entry
            // with count 2 is kept if its scale is high enough.
            if (entry.scale < minScale || entry.count < 2 && entry.text.length() < 4 && (entry.minWidth < 0.9 || entry.avgWidth < 0.9)) continue;
            kept.add(entry);
        }
        return kept;
    }

    /**
     * Sorts a copy, so the order of the caller's list is left as it was.
     */
    public static ObjectList<Candidate2> sortByPosition(ObjectList<Candidate2> pool) {
        ObjectList result = new ObjectList();
        result.addRange(pool);
        result.sort(new PositionComparator());
        return result;
    }

    /**
     * Blanks the label of every candidate whose style is one of the textual kinds; other
     * candidates keep their labels.
     */
    public static void clearTexts(ObjectList<Candidate2> pool) {
        for (int i = 0; i < pool.size(); ++i) {
            Candidate2 entry = pool.get(i);
            if (!Cell2.hasTextualKind(entry.style)) continue;
            entry.label = "";
        }
    }

    /**
     * Matches eleven types, the three checked types among them.
     */
    protected static boolean hasTextualKind(BarCodeType code) {
        return code.matchesAny(CodeConstants.TEXTUAL_TYPE_ONE, CodeConstants.TEXTUAL_TYPE_TWO, CodeConstants.TEXTUAL_TYPE_THREE, CodeConstants.TEXTUAL_TYPE_FOUR, CodeConstants.LENGTH_CHECKED_TYPE, CodeConstants.RATIO_CHECKED_TYPE, CodeConstants.ASPECT_CHECKED_TYPE, CodeConstants.TEXTUAL_TYPE_FIVE, CodeConstants.TEXTUAL_TYPE_SIX, CodeConstants.TEXTUAL_TYPE_SEVEN, CodeConstants.TEXTUAL_TYPE_EIGHT);
    }

    /**
     * Both limits are inclusive; minAspect is tested against minWidth and minGrid against
     * avgWidth.
     */
    protected static ObjectList<Candidate2> filterByBounds(ObjectList<Candidate2> pool, float minAspect, float minGrid) {
        ObjectList<Candidate2> kept = new ObjectList<Candidate2>();
        for (int i = 0; i < pool.size(); ++i) {
            Candidate2 entry = pool.get(i);
            if (!(minGrid <= entry.avgWidth && minAspect <= entry.minWidth)) continue;
            kept.add(entry);
        }
        return kept;
    }

    /**
     * Only RATIO_CHECKED_TYPE candidates are tested; all others are copied through.
     */
    protected static ObjectList<Candidate2> filterByRatio(ObjectList<Candidate2> pool, int dominantKind) {
        ObjectList result = new ObjectList();
        for (int i = 0; i < pool.size(); ++i) {
            if (!pool.get(i).style.matchesAny(new BarCodeTypeBase[]{CodeConstants.RATIO_CHECKED_TYPE})) {
                result.add(pool.get(i));
                continue;
            }
            Candidate2 item = pool.get(i);
            // side1 is the longer of the left and right edges, side2 the longer of the top and
            // bottom edges.
            double side1 = MathHelper.maxDouble(Geometry.distance(item.bounds.topLeft.copy(), item.bounds.bottomLeft.copy()), Geometry.distance(item.bounds.topRight.copy(), item.bounds.bottomRight.copy()));
            double side2 = MathHelper.maxDouble(Geometry.distance(item.bounds.topLeft.copy(), item.bounds.topRight.copy()), Geometry.distance(item.bounds.bottomLeft.copy(), item.bounds.bottomRight.copy()));
            if (dominantKind < 4 && 50.0 < side1) {
                result.add(item);
                continue;
            }
            // Example with dominantKind 4: side1 60 and avgWidth 0.95 is kept here; side1 60 and
            // avgWidth 0.8 falls through to the ratio test below.
            if (50.0 < side1 && 0.9 < item.avgWidth) {
                result.add(item);
                continue;
            }
            // Passing needs side1 / side2 of at least 1.5 and side2 of at least 70, so side1 must
            // be at least 105; side1 120, side2 75 gives 1.6 and is kept, side1 40, side2 20 is
            // dropped.
            if (side1 / side2 < 1.5 || side2 < 30.0 || side2 < 70.0) continue;
            result.add(item);
        }
        return result;
    }

    /**
     * Only ASPECT_CHECKED_TYPE candidates are tested. One is kept if side1 exceeds 10 when every
     * candidate is of a checked type, or else if side1 exceeds 15, avgWidth exceeds 0.85 and side2
     * exceeds 30.
     */
    protected static ObjectList<Candidate2> filterByAspect(ObjectList<Candidate2> pool, int dominantKind) {
        ObjectList result = new ObjectList();
        for (int i = 0; i < pool.size(); ++i) {
            if (!pool.get(i).style.matchesAny(new BarCodeTypeBase[]{CodeConstants.ASPECT_CHECKED_TYPE})) {
                result.add(pool.get(i));
                continue;
            }
            Candidate2 item = pool.get(i);
            double side1 = MathHelper.maxDouble(Geometry.distance(item.bounds.topLeft.copy(), item.bounds.bottomLeft.copy()), Geometry.distance(item.bounds.topRight.copy(), item.bounds.bottomRight.copy()));
            double side2 = MathHelper.maxDouble(Geometry.distance(item.bounds.topLeft.copy(), item.bounds.topRight.copy()), Geometry.distance(item.bounds.bottomLeft.copy(), item.bounds.bottomRight.copy()));
            if (dominantKind < 4 && 10.0 < side1) {
                result.add(item);
                continue;
            }
            if (15.0 < side1 && 0.85 < item.avgWidth && 30.0 < side2) {
                result.add(item);
            }
        }
        return result;
    }

    /**
     * Only LENGTH_CHECKED_TYPE candidates are tested, and when none is present the pool is
     * returned as a plain copy without building anchors.
     */
    protected static ObjectList<Candidate2> filterByLength(ObjectList<Candidate2> pool, int dominantKind) {
        boolean hasLength = false;
        for (int i = 0; i < pool.size(); ++i) {
            if (!pool.get(i).style.matchesAny(new BarCodeTypeBase[]{CodeConstants.LENGTH_CHECKED_TYPE})) continue;
            hasLength = true;
            break;
        }
        ObjectList result = new ObjectList();
        if (!hasLength) {
            result.addRange(pool);
            return result;
        }
        // Frame-type candidates act as anchors for short candidates that fail every size test
        // below.
        ObjectList anchors = Cell2.filterByFrame(pool);
        for (int i = 0; i < pool.size(); ++i) {
            if (!pool.get(i).style.matchesAny(new BarCodeTypeBase[]{CodeConstants.LENGTH_CHECKED_TYPE})) {
                result.add(pool.get(i));
                continue;
            }
            Candidate2 item = pool.get(i);
            double side1 = MathHelper.maxDouble(Geometry.distance(item.bounds.topLeft.copy(), item.bounds.bottomLeft.copy()), Geometry.distance(item.bounds.topRight.copy(), item.bounds.bottomRight.copy()));
            // Longer text needs less height: more than two characters needs side1 above 10,
            // exactly two needs above 25, and zero or one character relies on the dominant-kind
            // rule or on a neighbour.
            if (2 < item.text.length() && 10.0 < side1) {
                result.add(item);
                continue;
            }
            if (2 == item.text.length() && 25.0 < side1) {
                result.add(item);
                continue;
            }
            if (dominantKind < 4 && 20.0 < side1) {
                result.add(item);
                continue;
            }
            if (!Cell2.hasNeighbour(anchors, item)) continue;
            result.add(item);
        }
        return result;
    }

    /**
     * Returns true at the first candidate whose top edge is roughly parallel to item's top edge
     * and is at least as long as the distance between the midpoints of the two right edges; an
     * empty pool gives false.
     */
    protected static boolean hasNeighbour(ObjectList<Candidate2> pool, Candidate2 item) {
        for (int i = 0; i < pool.size(); ++i) {
            Candidate2 other = pool.get(i);
            // 1.047... is pi / 3: top edges more than 60 degrees apart are never neighbours.
            if (1.0471975511965976 < MathHelper.abs(Geometry.shiftedAngle(other.bounds.topLeft.copy(), other.bounds.topRight.copy(), item.bounds.topLeft.copy(), item.bounds.topRight.copy())) || Geometry.distance(other.bounds.topLeft.copy(), other.bounds.topRight.copy()) < Geometry.distance(new Point2((other.bounds.topRight.getX() + other.bounds.bottomRight.getX()) / 2, (other.bounds.topRight.getY() + other.bounds.bottomRight.getY()) / 2).copy(), new Point2((item.bounds.topRight.getX() + item.bounds.bottomRight.getX()) / 2, (item.bounds.topRight.getY() + item.bounds.bottomRight.getY()) / 2).copy())) continue;
            return true;
        }
        return false;
    }

    /**
     * Keeps the candidates of the six frame types, in pool order.
     */
    protected static ObjectList<Candidate2> filterByFrame(ObjectList<Candidate2> pool) {
        ObjectList<Candidate2> kept = new ObjectList<Candidate2>();
        for (int i = 0; i < pool.size(); ++i) {
            if (!pool.get(i).style.matchesAny(CodeConstants.FRAME_TYPE_ONE, CodeConstants.FRAME_TYPE_TWO, CodeConstants.FRAME_TYPE_THREE, CodeConstants.FRAME_TYPE_FOUR, CodeConstants.FRAME_TYPE_FIVE, CodeConstants.FRAME_TYPE_SIX)) continue;
            kept.add(pool.get(i));
        }
        return kept;
    }

    /**
     * Returns the largest count, with 0 as the floor: an empty pool, or one whose counts are all
     * zero or negative, gives 0.
     */
    protected static int maxGroup(ObjectList<Candidate2> pool) {
        if (pool.size() <= 0) {
            return 0;
        }
        int best = 0;
        for (int i = 0; i < pool.size(); ++i) {
            int value = pool.get(i).count;
            if (best >= value) continue;
            best = value;
        }
        return best;
    }

    /**
     * Returns the highest kindOf rank in the pool, from 0 to 4, or 0 for an empty pool.
     */
    protected static int maxKind(ObjectList<Candidate2> pool) {
        if (pool.size() <= 0) {
            return 0;
        }
        int best = Cell2.kindOf(pool.get(0));
        for (int i = 0; i < pool.size(); ++i) {
            int value = Cell2.kindOf(pool.get(i));
            if (best >= value) continue;
            best = value;
        }
        return best;
    }

    // Ranks a candidate's type; any type outside the three checked ones ranks highest.
    protected static int kindOf(Candidate2 item) {
        int best = 0;
        if (item.style.matchesAny(CodeConstants.ASPECT_CHECKED_TYPE, CodeConstants.RATIO_CHECKED_TYPE, CodeConstants.LENGTH_CHECKED_TYPE)) {
            if (item.style.matchesAny(new BarCodeTypeBase[]{CodeConstants.ASPECT_CHECKED_TYPE})) {
                best = 1;
            }
            // Later checks overwrite earlier ones, so a style matching several of the three gets
            // the highest of their ranks, with LENGTH_CHECKED_TYPE at 3.
            if (item.style.matchesAny(new BarCodeTypeBase[]{CodeConstants.RATIO_CHECKED_TYPE})) {
                best = 2;
            }
            if (item.style.matchesAny(new BarCodeTypeBase[]{CodeConstants.LENGTH_CHECKED_TYPE})) {
                best = 3;
            }
        } else {
            best = 4;
        }
        return best;
    }

    /**
     * Reduces one group handed over by ShapeGrouper to a single candidate.
     */
    static class ClusterSelector
    implements ShapeGrouper.Combiner {
        @Override
        public ObjectList<Candidate2> combine(ObjectList<Candidate2> pool) {
            ObjectList<Candidate2> targets = new ObjectList<Candidate2>();
            if (pool.size() <= 0) {
                return targets;
            }
            // Only candidates of the group's highest rank compete, and the best-scoring of them
            // becomes the first target.
            ObjectList<Candidate2> limited = ClusterSelector.filterByKindCode(pool, Cell2.maxKind(pool));
            Candidate2 target = ClusterSelector.maxScoreItem(limited);
            // Tolerances: an area down to 10% smaller, and minWidth and avgWidth each down to 0.07
            // below the target's.
            ObjectList<Candidate2> check1 = ClusterSelector.collectNear(target, limited, false, 0.1f, 0.07f, 0.07f);
            ObjectList<Candidate2> check2 = ClusterSelector.filterByKind(check1, target.style);
            ObjectList<Candidate2> check3 = CandidateCombiner.filterLongestCandidates(check2);
            ObjectList<Candidate2> check4 = ClusterSelector.keepLargest(check3);
            // If the kind, longest-candidate or count filters leave nothing, the first target is
            // kept.
            if (0 < check4.size()) {
                target = ClusterSelector.maxScoreItem(check4);
            }
            targets.add(target);
            return targets;
        }

        /**
         * Gathers compatible candidates whose index does not exceed the target's and returns only
         * those sharing the smallest such index; with no match at all, the whole pool is returned
         * as a copy.
         */
        protected static ObjectList<Candidate2> collectNear(Candidate2 target, ObjectList<Candidate2> pool, boolean requireMatch, float angleLimit, float minWidth, float minHeight) {
            ObjectList result = new ObjectList();
            ObjectList matched = new ObjectList();
            for (int i = 0; i < pool.size(); ++i) {
                Candidate2 other = pool.get(i);
                if (target.index < other.index || !ClusterSelector.isCompatible(target, other, requireMatch, angleLimit, minWidth, minHeight)) continue;
                matched.add(other);
            }
            if (matched.size() <= 0) {
                result.addRange(pool);
                return result;
            }
            // Example: target index 5 with matches at indices 3, 5 and 3 returns the two with
            // index 3.
            int first = ((Candidate2)matched.get(0)).index;
            for (int i = 0; i < matched.size(); ++i) {
                first = MathHelper.minInt(first, ((Candidate2)matched.get(i)).index);
            }
            ObjectList filtered = new ObjectList();
            for (int i = 0; i < matched.size(); ++i) {
                if (((Candidate2)matched.get(i)).index != first) continue;
                filtered.add(matched.get(i));
            }
            return filtered;
        }

        /**
         * Tests other against target by id count when requireMatch is set, then by area, minWidth
         * and avgWidth; each limit is a lower bound only, so larger or wider candidates always
         * pass.
         */
        protected static boolean isCompatible(Candidate2 target, Candidate2 other, boolean requireMatch, float angleLimit, float minWidth, float minHeight) {
            if (requireMatch && other.ids.length < target.ids.length) {
                return false;
            }
            double targetArea = Geometry.quadrilateralArea(target.bounds);
            double otherArea = Geometry.quadrilateralArea(other.bounds);
            // Example: angleLimit 0.1 and a target area of 1000 require an area of at least 900.
            if (otherArea < targetArea * (1.0 - MathHelper.abs(angleLimit))) {
                return false;
            }
            float targetMin = target.minWidth - MathHelper.abs(minWidth);
            if (other.minWidth < targetMin) {
                return false;
            }
            float targetAvg = target.avgWidth - MathHelper.abs(minHeight);
            if (other.avgWidth < targetAvg) {
                return false;
            }
            return true;
        }

        /**
         * Keeps every candidate whose count equals the group maximum; when all counts are
         * negative, maxGroup gives 0 and none are kept.
         */
        protected static ObjectList<Candidate2> keepLargest(ObjectList<Candidate2> pool) {
            ObjectList result = new ObjectList();
            int value = Cell2.maxGroup(pool);
            for (int i = 0; i < pool.size(); ++i) {
                Candidate2 item = pool.get(i);
                if (item.count != value) continue;
                result.add(item);
            }
            return result;
        }

        /**
         * Keeps a candidate when any default glyph for code accepts its style; the break adds each
         * candidate at most once.
         */
        protected static ObjectList<Candidate2> filterByKind(ObjectList<Candidate2> pool, BarCodeTypeBase code) {
            ObjectList kept = new ObjectList();
            ObjectList glyphs = CompositeGlyph.createDefaults(code);
            for (int i = 0; i < pool.size(); ++i) {
                Candidate2 item = pool.get(i);
                for (int j = 0; j < glyphs.size(); ++j) {
                    if (!((CompositeGlyph)glyphs.get(j)).isApplicable(item.style)) continue;
                    kept.add(item);
                    break;
                }
            }
            return kept;
        }

        /**
         * The pool must not be empty. The strict comparison keeps the earliest of equally scored
         * items.
         */
        protected static Candidate2 maxScoreItem(ObjectList<Candidate2> pool) {
            Candidate2 best = pool.get(0);
            double value = ClusterSelector.scoreOf(best);
            for (int i = 0; i < pool.size(); ++i) {
                double newValue;
                Candidate2 next = pool.get(i);
                if (value >= (newValue = ClusterSelector.scoreOf(next))) continue;
                value = newValue;
                best = next;
            }
            return best;
        }

        /**
         * Requires an exact rank match, so candidates of lower rank are dropped.
         */
        protected static ObjectList<Candidate2> filterByKindCode(ObjectList<Candidate2> pool, int code) {
            ObjectList result = new ObjectList();
            for (int i = 0; i < pool.size(); ++i) {
                Candidate2 item = pool.get(i);
                if (Cell2.kindOf(item) != code) continue;
                result.add(item);
            }
            return result;
        }

        /**
         * Example: area 2000 and avgWidth 0.85 score 500; an avgWidth below 0.6 makes the score
         * negative, however large the area.
         */
        protected static double scoreOf(Candidate2 item) {
            return Geometry.quadrilateralArea(item.bounds) * (item.avgWidth - 0.6);
        }
    }

    /**
     * Raw comparator that casts both arguments to Candidate2, so it suits only lists of
     * candidates.
     */
    protected static class PositionComparator
    implements Comparator {
        @Override
        public int compare(Object value1, Object value2) {
            return this.compareByCenter((Candidate2)value1, (Candidate2)value2);
        }

        /**
         * Orders by the center's Y first and uses X only to break ties; equal centers compare as
         * 0.
         */
        public int compareByCenter(Candidate2 first, Candidate2 second) {
            Point2 p1 = PositionComparator.boundingCenter(first.bounds).copy();
            Point2 p2 = PositionComparator.boundingCenter(second.bounds).copy();
            if (p1.getY() != p2.getY()) {
                return CharStringUtils.compare(p1.getY(), p2.getY());
            }
            if (p1.getX() != p2.getX()) {
                return CharStringUtils.compare(p1.getX(), p2.getX());
            }
            return 0;
        }

        /**
         * Averages the four corners with integer division, which truncates: x values 0, 10, 10, 0
         * give 5, and y values 0, 0, 5, 5 give 2.
         */
        protected static Point2 boundingCenter(CornerQuad bounds) {
            int w2 = bounds.topLeft.getX();
            int h2 = bounds.topLeft.getY();
            int w1 = w2 + bounds.topRight.getX();
            int h1 = h2 + bounds.topRight.getY();
            int w0 = w1 + bounds.bottomRight.getX();
            int h0 = h1 + bounds.bottomRight.getY();
            int w = w0 += bounds.bottomLeft.getX();
            int h = (h0 += bounds.bottomLeft.getY()) / 4;
            return new Point2(w /= 4, h);
        }
    }
}
