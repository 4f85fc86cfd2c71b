/*
 * Filters lists of match sets and match candidates by point count, weight per length, score and
 * error bounds, measured height and bitmap darkness. Each list filter builds a new list in input
 * order and does not change its input. The bitmap checks run through ParallelFilterTask: it copies
 * the input into its own list, ParallelRunner calls process on strided slices, and each slice
 * appends its survivors to one shared result list under the range lock. The result is therefore
 * grouped by slice rather than kept in input order. The band and interval filters work out their
 * limits from a reference height and scale factors, then apply plain inclusive min/max tests.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.vendor.barcode.core.impl.collections.CharCodeMap;
import com.belvovio.signature.internal.vendor.barcode.core.impl.collections.ObjectList;
import com.belvovio.signature.internal.vendor.barcode.core.impl.conversion.IntBits;
import com.belvovio.signature.internal.vendor.barcode.core.impl.drawing.Bitmap;
import com.belvovio.signature.internal.c.a.b.i.imaging.BitmapOps.RunSegment;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;
import com.belvovio.signature.internal.vendor.barcode.core.impl.parallel.ParallelRunner;
import com.belvovio.signature.internal.vendor.barcode.core.impl.parallel.ParallelTask;
import com.belvovio.signature.internal.vendor.barcode.core.impl.parallel.WorkRange;

import java.util.Objects;

class StrokeFilter {

    /**
     * A count equal to minCount passes. With the default FilterThreshold of 4, a 3-point set is
     * rejected.
     */
    public static boolean hasMinPoints(MatchSet matchSet, FilterThreshold minPoints) {
        if (matchSet.candidates.size() < minPoints.minCount) {
            return false;
        }

        return (true);
    }

    public static ObjectList<MatchSet> filterByMinPoints(ObjectList<MatchSet> matchSets,
                                                         FilterThreshold minPoints) {
        ObjectList<MatchSet> filtered = new ObjectList<MatchSet>();
        for (int i = 0; i < matchSets.size(); i++) {
            MatchSet set = matchSets.get(i);
            if (hasMinPoints(set, minPoints)) {
                filtered.add(set);
            }
        }

        return (filtered);
    }

    /**
     * A segment is dropped only when both its weight per unit length is below minWeight and its
     * score is below maxScore, so either value reaching its bound keeps it. Example: weight 6 over
     * length 4 gives 1.5; with minWeight 2 and maxScore 10, a score of 3 drops the segment and a
     * score of 12 keeps it.
     */
    public static ObjectList<MatchCandidate> filterSegmentsByRatio(ObjectList<MatchCandidate> segments,
                                                                   float minWeight, float maxScore) {
        ObjectList<MatchCandidate> filtered = new ObjectList<MatchCandidate>();
        for (int i = 0; i < segments.size(); i++) {
            MatchCandidate segment = segments.get(i);
            if (((segment.weight / segment.totalLength) < minWeight) && segment.score < maxScore) {
                continue;
            }

            filtered.add(segment);
        }

        return (filtered);
    }

    /**
     * Uses the same rule that both values must fail: a set is dropped only if maxScore is below
     * minScore and error is below minError.
     */
    public static ObjectList<MatchSet> filterByBounds(ObjectList<MatchSet> matchSets, float minScore,
                                                      float minError) {
        ObjectList<MatchSet> filtered = new ObjectList<MatchSet>();
        for (int i = 0; i < matchSets.size(); i++) {
            MatchSet set = matchSets.get(i);

            if (set.maxScore < minScore && set.error < minError) {
                continue;
            }

            filtered.add(set);
        }

        return (filtered);
    }

    /**
     * Height is the longer of the two right edges (top-right to bottom-right) of the first and
     * last ranges. The set passes when that height is at least max(maxError, maxScore × average).
     * Example: edges 12 and 15, maxScore 4, average 3, maxError 10 give max(10, 12) = 12 ≤ 15, so
     * it passes.
     */
    public static boolean fitsWithin(MatchSet matchSet, float average, float maxError) {
        double height = MathHelper.maxDouble(
                Geometry.distance(matchSet.firstRange.topRight.toPoint(),
                        matchSet.firstRange.bottomRight.toPoint()),
                Geometry.distance(matchSet.lastRange.topRight.toPoint(), matchSet.lastRange.bottomRight.toPoint()));

        return (MathHelper.maxFloat(maxError, matchSet.maxScore * average) <= height);
    }

    /**
     * Uses the same height test as fitsWithin, with maxScore as the factor on the set's maxScore
     * and minWeight as the floor.
     */
    public static boolean fitsWithinBounds(MatchSet matchSet, float maxScore, float minWeight) {
        double height = MathHelper.maxDouble(
                Geometry.distance(matchSet.firstRange.topRight.toPoint(),
                        matchSet.firstRange.bottomRight.toPoint()),
                Geometry.distance(matchSet.lastRange.topRight.toPoint(), matchSet.lastRange.bottomRight.toPoint()));

        return (MathHelper.maxFloat(minWeight, matchSet.maxScore * maxScore) <= height);
    }

    /**
     * heightRatio becomes the factor and weightRatio the floor in fitsWithinBounds.
     */
    public static ObjectList<MatchSet> filterWithin(ObjectList<MatchSet> matchSets, float heightRatio,
                                                    float weightRatio) {
        ObjectList<MatchSet> filtered = new ObjectList<MatchSet>();
        for (int i = 0; i < matchSets.size(); i++) {
            if (fitsWithinBounds(matchSets.get(i), heightRatio, weightRatio)) {
                filtered.add(matchSets.get(i));
            }
        }

        return (filtered);
    }

    /**
     * Keeps sets whose error is at least midCapHeight; equal values pass.
     */
    public static ObjectList<MatchSet> filterByMinHeight(ObjectList<MatchSet> matchSets, float midCapHeight) {
        ObjectList<MatchSet> filtered = new ObjectList<MatchSet>();
        for (int i = 0; i < matchSets.size(); i++) {
            MatchSet set = matchSets.get(i);
            if (midCapHeight <= set.error) {
                filtered.add(set);
            }
        }

        return (filtered);
    }

    public static boolean passesCheck(MatchSet matchSet, Bitmap bitmap, boolean direction, int layer, int strokes) {
        float dpi = 150f;
        // Example: layer 2 and maxScore 5 give min(10, 150) − 1 = 9. With maxScore 100 the product
        // 200 is capped to 150, giving 149.
        float low = MathHelper.minFloat(layer * matchSet.maxScore, dpi) - 1;
        // The sample step count comes from the set's height measured against a target of 40, as
        // computed in StrokeSampler.
        int steps = StrokeSampler.countSamplesFor(40, matchSet);
        // strokes 3 with maxScore 5 passes 16 here. With strokes 0 it passes 1.
        return (ShapeMatcher.exceedsDarkRatio(matchSet,
                bitmap,
                direction,
                strokes * matchSet.maxScore + 1,
                low,
                0.8f,
                steps));
    }

    /**
     * Differs from passesCheck in calling ShapeMatcher.matchesWithDefaults and in passing
     * min(layer × maxScore, 150) in two argument slots without subtracting 1.
     */
    public static boolean passesAltCheck(MatchSet matchSet, Bitmap bitmap, boolean direction, int layer,
                                         int strokes) {
        float dpi = 150f;
        float lo = MathHelper.minFloat(layer * matchSet.maxScore, dpi);
        float hi = MathHelper.minFloat(layer * matchSet.maxScore, dpi);
        int steps = StrokeSampler.countSamplesFor(40, matchSet);
        return (ShapeMatcher.matchesWithDefaults(matchSet,
                bitmap,
                direction,
                strokes * matchSet.maxScore + 1,
                lo,
                hi,
                steps));
    }

    /**
     * Method code 0 makes each worker apply passesCheck. Strokes are 0 here, so each check
     * receives 0 × maxScore + 1 = 1.
     */
    public static ObjectList<MatchSet> filterByCheck(ObjectList<MatchSet> matchSets, Bitmap bitmap, boolean direction,
                                                     int layer) {
        ParallelFilterTask filter = new ParallelFilterTask(matchSets, bitmap, direction, layer, 0, 0);
        return (filter.execute());
    }

    /**
     * Method code 1 makes each worker apply passesAltCheck with the given strokes.
     */
    public static ObjectList<MatchSet> filterByCheckRange(ObjectList<MatchSet> matchSets, Bitmap bitmap, boolean direction,
                                                          int layer, int strokes) {
        ParallelFilterTask filter = new ParallelFilterTask(matchSets, bitmap, direction, layer, strokes, 1);
        return (filter.execute());
    }

    public static ObjectList<MatchSet> filterByCheckDefault(ObjectList<MatchSet> matchSets, Bitmap bitmap, boolean direction,
                                                            int layer) {
        return (filterByCheckRange(matchSets, bitmap, direction, layer, 0));
    }

    /**
     * A segment with start 0 passes without any run being read. Otherwise the target is
     * |prefixBits − endBits| / totalLength × strokeRatio. Runs next to start are summed, toward
     * index 0 when not ascending and toward the end when ascending, until their total reaches the
     * target or the list ends. The segment fails only when the dark share of what was gathered is
     * below minDark. Example: target 10 and runs of 4 dark, 3 light, 5 light give totals 4, 7 and
     * 12, then stop; 4/12 ≈ 0.33 fails at minDark 0.5.
     */
    public static boolean passesDensityCheck(MatchCandidate segment, ObjectList<RunSegment> runs,
                                             boolean ascending, float strokeRatio, float minDark) {
        if (0 != segment.start) {
            float target =
                    ((float) MathHelper
                            .abs(segment.prefixBits.getValue() - segment.endBits.getValue()) /
                            segment.totalLength) * strokeRatio;
            int dark = 0;
            int light = 0;
            // walk the neighbouring runs until they cover the target length
            if (!ascending) {
                // Starting at start − 1 leaves the run at start itself out. The condition is
                // tested before each run, so a target of 0 or less reads no run at all.
                for (int i = segment.start - 1; 0 <= i && !(target <= dark + light); i--) {
                    // A run counts as light when IntBits.toInt of its value with 6 returns 0, and
                    // as dark otherwise.
                    if (0 == IntBits.toInt(Byte.valueOf(runs.get(i).value), 6)) {
                        light += runs.get(i).length;
                    } else {
                        dark += runs.get(i).length;
                    }
                }
            } else {
                for (int i = segment.start + 1; i < runs.size() && !(target <= dark + light); i++) {
                    if (0 == IntBits.toInt(Byte.valueOf(runs.get(i).value), 6)) {
                        light += runs.get(i).length;
                    } else {
                        dark += runs.get(i).length;
                    }
                }
            }

            // The 0 < dark + light guard avoids 0/0 when no run was read, for example with no
            // neighbours or a non-positive target; such segments pass.
            if (0 < dark + light && (float) dark / (dark + light) < minDark) {
                return (false);
            }
        }

        return (true);
    }

    /**
     * Keeps segments whose index leaves the same remainder modulo divisor as seed. Example: seed 7
     * and divisor 3 keep indices 1, 4, 7. Java's % keeps the dividend's sign, so index −2 gives
     * −2, not 1. A divisor of 0 throws ArithmeticException at the seed step before the loop runs.
     */
    public static ObjectList<MatchCandidate> filterByRemainder(ObjectList<MatchCandidate> segments, int seed,
                                                               int divisor) {
        ObjectList<MatchCandidate> filtered = new ObjectList<MatchCandidate>();
        int remainder = (seed % divisor);
        for (int i = 0; i < segments.size(); i++) {
            MatchCandidate segment = segments.get(i);
            if (remainder == (segment.index % divisor)) {
                filtered.add(segment);
            }
        }

        return (filtered);
    }

    /**
     * The first set of each equal group is kept, in input order. Only kept sets are stored in
     * buckets keyed by index, so each new set is compared just with kept sets that share its
     * index.
     */
    public static ObjectList<MatchSet> removeDuplicates(ObjectList<MatchSet> matchSets) {
        ObjectList<MatchSet> unique = new ObjectList<MatchSet>();
        CharCodeMap<Integer, ObjectList<MatchSet>> map =
                new CharCodeMap<Integer, ObjectList<MatchSet>>();
        for (int i = 0; i < matchSets.size(); i++) {
            MatchSet matchSet = matchSets.get(i);
            if (!isDuplicate(map, matchSet)) {
                unique.add(matchSet);
                ObjectList[] lists = {null};
                // newlyCreated is true when the lookup found no bucket. In that case a new list is
                // stored under the index before the set is appended; otherwise the bucket read
                // from lists[0] is reused.
                boolean newlyCreated = !map.tryGetValue(matchSet.index, lists);
                ObjectList<MatchSet> list = lists[0];
                if (newlyCreated) {
                    list = new ObjectList<MatchSet>();
                    map.set(matchSet.index, list);
                }

                list.add(matchSet);
            }
        }

        return (unique);
    }

    /**
     * Returns false when no bucket exists for the index. Otherwise a set matches a kept one when
     * unit is equal by ==, index is equal by Objects.equals (boxed values compare by value),
     * candidate counts are equal, and PointThinner.thinOut on the two candidate lists with 0.5
     * returns no elements.
     */
    protected static boolean isDuplicate(
            CharCodeMap<Integer, ObjectList<MatchSet>> map,
            MatchSet matchSet) {
        ObjectList[] lists = {null};
        boolean newlyCreated = !map.tryGetValue(matchSet.index, lists);
        ObjectList list = lists[0];
        if (newlyCreated) {
            return (false);
        }

        for (int i = 0; i < list.size(); i++) {
            MatchSet match = (MatchSet) list.get(i);
            if ((match.unit == matchSet.unit && Objects.equals(match.index, matchSet.index)) &&
                    match.candidates.size() == matchSet.candidates.size() &&
                    PointThinner.thinOut(match.candidates, matchSet.candidates,
                            0.5F).size() <= 0) {
                return (true);
            }
        }

        return (false);
    }

    public static ObjectList<MatchCandidate> filterByRange(ObjectList<MatchCandidate> segments,
                                                           float margin, float midCapHeight, float offsetInPoints, float subSuperScalePct,
                                                           float eps, float subSuperGap) {
        // Lower bound: the smaller of midCapHeight × offsetInPoints and midCapHeight − eps, then
        // raised to at least midCapHeight − subSuperGap. Example: midCapHeight 20, offsetInPoints
        // 0.7, eps 2, subSuperGap 5 give min(14, 18) = 14, then max(14, 15) = 15.
        float minStroke = MathHelper.minFloat(midCapHeight * offsetInPoints, midCapHeight - eps);
        minStroke = MathHelper.maxFloat(minStroke, midCapHeight - subSuperGap);
        // Upper bound: the larger of midCapHeight × subSuperScalePct and midCapHeight + eps, then
        // lowered to at most midCapHeight + subSuperGap. With 1.3 in the example this gives
        // max(26, 22) = 26, then min(26, 25) = 25, so the band is [15, 25].
        float maxStroke = MathHelper.maxFloat(midCapHeight * subSuperScalePct, midCapHeight + eps);
        maxStroke = MathHelper.minFloat(maxStroke, midCapHeight + subSuperGap);
        return (filterByBand(segments, margin, minStroke, maxStroke));
    }

    /**
     * The interval runs from min(markScale × scalingSubSuperScalePct, markScale − 2) to
     * max(markScale × subSuperGap, markScale + 3), so it always reaches at least 2 below and 3
     * above markScale. It tests raw weight, not weight per length. Example: markScale 10 with 0.7
     * and 1.3, as StrokeMerger passes, gives min(7, 8) = 7 and max(13, 13) = 13, so [7, 13].
     */
    public static ObjectList<MatchCandidate> filterByScaledRange(
            ObjectList<MatchCandidate> segments,
            float markScale, float scalingSubSuperScalePct, float subSuperGap) {
        float minDotDif = 2;
        float minStroke = MathHelper.minFloat(markScale * scalingSubSuperScalePct,
                markScale - minDotDif);
        float maxStroke = MathHelper.maxFloat(markScale * subSuperGap, markScale + 3);
        return (filterByInterval(segments, minStroke, maxStroke));
    }

    /**
     * The tested value is weight per length times margin, and both bounds are inclusive. Example:
     * weight 30 over length 10 with margin 5 gives 15, which is kept in [15, 25].
     */
    public static ObjectList<MatchCandidate> filterByBand(ObjectList<MatchCandidate> segments, float margin,
                                                          float minStroke, float maxStroke) {
        ObjectList<MatchCandidate> filtered = new ObjectList<MatchCandidate>();
        for (int i = 0; i < segments.size(); i++) {
            MatchCandidate segment = segments.get(i);
            float strokes = (segment.weight / segment.totalLength) * margin;
            if (strokes < minStroke || maxStroke < strokes) {
                continue;
            }

            filtered.add(segment);
        }

        return (filtered);
    }

    /**
     * Both bounds are inclusive and apply to raw weight.
     */
    public static ObjectList<MatchCandidate> filterByInterval(ObjectList<MatchCandidate> segments, float minWeight,
                                                              float maxWeight) {
        ObjectList<MatchCandidate> filtered = new ObjectList<MatchCandidate>();
        for (int i = 0; i < segments.size(); i++) {
            MatchCandidate segment = segments.get(i);
            if (segment.weight < minWeight || maxWeight < segment.weight) {
                continue;
            }

            filtered.add(segment);
        }

        return (filtered);
    }

    static class FilterThreshold {
        public int minCount = 4;
    }

    /**
     * step selects the check: 0 means passesCheck, 1 means passesAltCheck, and any other value
     * means passesCheck. flag, index and offset carry direction, layer and strokes into every
     * check.
     */
    protected static class ParallelFilterTask implements ParallelTask {
        public ObjectList<MatchSet> results = new ObjectList<MatchSet>();

        protected int step;

        protected ObjectList<MatchSet> items = new ObjectList<MatchSet>();

        protected Bitmap context;

        protected boolean flag;

        protected int index;

        protected int offset;

        public ParallelFilterTask(ObjectList<MatchSet> objects, Bitmap bitmap, boolean direction,
                                  int layer, int strokes, int method) {
            this.items.addAll(objects);
            this.context = bitmap;
            this.flag = direction;
            this.index = layer;
            this.offset = strokes;
            this.step = method;
        }

        /**
         * results is reset on each call, so repeated calls do not accumulate. An empty item list
         * returns at once without calling the runner; otherwise one worker per item is requested.
         */
        public ObjectList<MatchSet> execute() {
            this.results = new ObjectList<MatchSet>();
            if (this.items.size() <= 0) {
                return (this.results);
            }

            int numThreads = this.itemCount();
            ParallelRunner.instance.run(numThreads, this);
            return (this.results);
        }

        protected int itemCount() {
            return (this.items.size());
        }

        @Override
        public void process(WorkRange range) {
            ObjectList<MatchSet> filtered = new ObjectList<MatchSet>();
            // The worker visits range.start, then every range.step items after it.
            for (int i = range.start; i < this.items.size();
                 i += range.step) {
                MatchSet set = this.items.get(i);
                boolean keep = false;
                switch (this.step) {
                    case 0:
                        keep =
                                StrokeFilter.passesCheck(set, this.context,
                                        this.flag, this.index, this.offset);
                        break;

                    case 1:
                        keep =
                                StrokeFilter.passesAltCheck(set, this.context,
                                        this.flag, this.index, this.offset);
                        break;

                    default:
                        keep =
                                StrokeFilter.passesCheck(set, this.context,
                                        this.flag, this.index, this.offset);
                        break;
                }

                if (keep) {
                    filtered.add(set);
                }
            }

            // Survivors are gathered locally first, so each slice takes the lock only once, to
            // append to the shared results.
            synchronized (range.syncRoot) {
                this.results.addAll(filtered);
            }
        }
    }
}
