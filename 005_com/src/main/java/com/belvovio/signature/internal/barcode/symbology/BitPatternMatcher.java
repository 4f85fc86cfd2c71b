/*
 * Scores windows of consecutive run-length segments against the bar/space templates held in
 * SymbolLayoutState objects and reports the best-fitting layout at each starting run. For each
 * anchor and layout, matchAtPosition or matchAtPositionAlternating reads the window's widths and
 * rejects windows that are too short or too uneven. It then sorts each run into narrow (bit 1) or
 * wide (bit 0) around a threshold and hands the bits to one of the matchPattern variants, which
 * look up or compare template masks and score width deviations. The best-per-anchor methods keep
 * the longest, then highest-scoring, candidate across layouts, and the matchAll methods collect
 * one candidate per anchor. No state is shared between calls; every method works only from its
 * arguments.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.vendor.engine.barcode.core.collections.ObjectList;
import com.belvovio.signature.internal.vendor.engine.barcode.core.conversion.IntBits;
import com.belvovio.signature.internal.c.a.b.i.imaging.BitmapOps;

/**
 * Holds only static matchers plus the MatchResult pair and keeps no instance state, so its methods
 * can be called in any order.
 */
class BitPatternMatcher extends PointThinner {

    /**
     * Produces at most one candidate per anchor, in ascending anchor order. Anchors too close to
     * the end for any layout's window yield nothing. Candidates from neighbouring anchors may
     * overlap, since none are removed here.
     */
    public static ObjectList<MatchCandidate> matchAllPositions(
            ObjectList<BitmapOps.RunSegment> runs,
            ObjectList<SymbolLayoutState> layouts,
            int cond,
            float near,
            float far,
            float tol,
            int maxDiffs
    ) {
        ObjectList<MatchCandidate> results = new ObjectList<MatchCandidate>();
        for (int index = 0; index < runs.size(); index++) {
            MatchCandidate candidate =
                    matchBestPosition(
                            runs,
                            index,
                            layouts,
                            cond,
                            near,
                            far,
                            tol,
                            maxDiffs
                    );
            if (null != candidate) {
                results.addItem(candidate);
            }
        }
        return results;
    }

    // Picks the longest match at the anchor, preferring the higher score among equal lengths.
    public static MatchCandidate matchBestPosition(
            ObjectList<BitmapOps.RunSegment> runs,
            int anchor,
            ObjectList<SymbolLayoutState> layouts,
            int cond,
            float near,
            float far,
            float tol,
            int maxDiffs
    ) {
        MatchCandidate out = null;
        // Worked example: out has length 5 and score 0.9. A candidate of length 7 and score 0.6
        // replaces it by length. A candidate of length 5 and score 0.95 replaces it by score. A
        // candidate of length 4 is ignored even with score 1.0. An equal length with an equal
        // score keeps the earlier layout.
        for (int index = 0; index < layouts.size(); index++) {
            MatchCandidate candidate = null;
            candidate =
                    matchAtPosition(
                            runs,
                            anchor,
                            layouts.getItem(index),
                            cond,
                            near,
                            far,
                            tol,
                            maxDiffs
                    );
            if (null != candidate) {
                if (null == out) {
                    out = candidate;
                }
                if (out.length < candidate.length) {
                    out = candidate;
                }
                if (candidate.length >= out.length) {
                    if (out.score < candidate.score) {
                        out = candidate;
                    }
                }
            }
        }
        if (null == out) {
            return null;
        } else {
            return out;
        }
    }

    /**
     * Same collection as matchAllPositions, but each anchor is scored with the alternating
     * matcher, in which every second run is measured against one shared reference width.
     */
    public static ObjectList<MatchCandidate> matchAllAlternating(
            ObjectList<BitmapOps.RunSegment> runs,
            ObjectList<SymbolLayoutState> layouts,
            int cond,
            float near,
            float far,
            float tol,
            int maxDiffs
    ) {
        ObjectList<MatchCandidate> results = new ObjectList<MatchCandidate>();
        for (int index = 0; index < runs.size(); index++) {
            MatchCandidate candidate = null;
            candidate = matchBestAlternating(
                    runs,
                    index,
                    layouts,
                    cond,
                    near,
                    far,
                    tol,
                    maxDiffs
            );

            if (null != candidate) {
                results.addItem(candidate);
            }
        }
        return results;
    }

    /**
     * Same choice as matchBestPosition: longer candidates win, and among equal lengths the
     * strictly higher score wins, so ties keep the earlier layout.
     */
    public static MatchCandidate matchBestAlternating(
            ObjectList<BitmapOps.RunSegment> runs,
            int anchor,
            ObjectList<SymbolLayoutState> layouts,
            int cond,
            float near,
            float far,
            float tol,
            int maxDiffs
    ) {
        MatchCandidate out = null;
        for (int index = 0; index < layouts.size(); index++) {
            MatchCandidate candidate = null;
            candidate =
                    matchAtPositionAlternating(
                            runs,
                            anchor,
                            layouts.getItem(index),
                            cond,
                            near,
                            far,
                            tol,
                            maxDiffs
                    );
            if (null != candidate) {
                if (null == out) {
                    out = candidate;
                }
                if (out.length < candidate.length) {
                    out = candidate;
                }
                if (candidate.length >= out.length) {
                    if (out.score < candidate.score) {
                        out = candidate;
                    }
                }
            }
        }
        if (null == out) {
            return null;
        } else {
            return out;
        }
    }

    // Looks up the exact bit mask and scores how far widths deviate from the per-colour averages.
    protected static MatchResult matchPattern(
            byte[] bits,
            int[] widths,
            SymbolLayoutState pattern,
            int total,
            float tol
    ) {
        // Bit i of the mask is set when position i reads as 1 (narrow), so position 0 is the
        // lowest bit. Masks stay distinct only while there are at most 32 positions, because Java
        // takes int shift counts mod 32.
        int mask = 0;
        for (int index = 0; index < bits.length; index++) {
            if (IntBits.convertToInt(Byte.valueOf(bits[index]), 6) == 1) {
                mask += (1 << index);
            }
        }
        Integer[] temp1 = new Integer[]{-1};
        // indexMap maps a template mask to its slot. A miss means no layout template has exactly
        // this narrow/wide sequence, and the method gives up without scoring.
        boolean check = !pattern.indexMap.tryGetValue(Integer.valueOf(mask), temp1);
        int slot = temp1[0].intValue();
        if (check) {
            return null;
        }
        float error = 0.0F;
        int blackWidth = 0;
        int blackLen = 0;
        int whiteWidth = 0;
        int whiteLen = 0;
        // Averages are taken per colour class, where bit 0 is wide and anything else is narrow. An
        // empty class keeps an average of 0, which does no harm because no position then refers to
        // it.
        for (int index = 0; index < widths.length; index++) {
            int width = widths[index];
            if (IntBits.convertToInt(Byte.valueOf(bits[index]), 6) == 0) {
                whiteWidth += width;
                whiteLen++;
            } else {
                blackWidth += width;
                blackLen++;
            }
        }
        float blackAverage = 0.0F;
        if (0 < blackLen) {
            blackAverage = (float) blackWidth / (float) blackLen;
        }
        float whiteAverage = 0.0F;
        if (0 < whiteLen) {
            whiteAverage = (float) whiteWidth / (float) whiteLen;
        }
        for (int index = 0; index < widths.length; index++) {
            float width = widths[index];
            float mean = 0.0F;
            if (IntBits.convertToInt(Byte.valueOf(bits[index]), 6) == 0) {
                mean = width - whiteAverage;
            } else {
                mean = width - blackAverage;
            }
            if (mean < 0.0F) {
                mean = -mean;
            }
            error += (float) mean;
        }
        // total is expected to be the sum of widths. Example: widths [2,4,6] with bits [1,1,0]
        // give a narrow average of 3 and a wide average of 6, an error of 1+1+0=2, and a score of
        // (12-2)/12≈0.83. The score is 1 only when every width equals its class average, and it
        // can go negative when the error exceeds total.
        float score = (total - (float) error) / total;
        if (score < tol) {
            return null;
        } else {
            return new MatchResult(slot, score);
        }
    }

    // Falls back to trying every single-bit flip of the mask.
    protected static MatchResult matchPatternExhaustive(
            byte[] bits,
            int[] widths,
            SymbolLayoutState pattern,
            int total,
            float tol
    ) {
        MatchResult out = matchPattern(bits, widths, pattern, total, tol);
        if (out != null) {
            return out;
        }
        // The class averages are built from the observed bits, not the flipped ones, so a flipped
        // position is measured against the average of the class it was moved into.
        int blackWidth = 0;
        int blackLen = 0;
        int whiteWidth = 0;
        int whiteLen = 0;
        for (int index = 0; index < widths.length; index++) {
            int width = widths[index];
            if (IntBits.convertToInt(Byte.valueOf(bits[index]), 6) == 0) {
                whiteWidth += width;
                whiteLen++;
            } else {
                blackWidth += width;
                blackLen++;
            }
        }
        float blackAverage = 0.0F;
        if (0 < blackLen) {
            blackAverage = (float) blackWidth / (float) blackLen;
        }
        float whiteAverage = 0.0F;
        if (0 < whiteLen) {
            whiteAverage = (float) whiteWidth / (float) whiteLen;
        }
        out = null;
        byte[] copy =
                IntBits.castTo(
                        SystemArray.wrap(bits).copy(),
                        byte[].class
                );
        // Each pass flips exactly one position, looks the resulting mask up in indexMap and scores
        // it. With n positions this is n hash lookups, whatever the number of templates.
        for (int index = 0; index < bits.length; index++) {
            if (0 != IntBits.convertToInt(Byte.valueOf(bits[index]), 6)) {
                copy[index] = 0;
            } else {
                copy[index] = 1;
            }
            int template = 0;
            for (int inner = 0; inner < copy.length; inner++) {
                if (IntBits.convertToInt(Byte.valueOf(copy[inner]), 6) == 1) {
                    template += (1 << inner);
                }
            }
            Integer[] temp2 = new Integer[]{-1};
            boolean check =
                    pattern.indexMap.tryGetValue(
                            Integer.valueOf(template),
                            temp2
                    );
            int slot = temp2[0].intValue();
            if (check) {
                float error = 0.0F;
                for (int inner = 0; inner < widths.length; inner++) {
                    float width = widths[inner];
                    float mean = 0.0F;
                    if (IntBits.convertToInt(Byte.valueOf(copy[inner]), 6) == 0) {
                        mean = width - whiteAverage;
                    } else {
                        mean = width - blackAverage;
                    }
                    if (mean < 0.0F) {
                        mean = -mean;
                    }
                    error += (float) mean;
                }
                float score = (total - (float) error) / total;
                // Only scores at or above tol are kept. The strict comparison means the first
                // flipped position reaching the top score wins ties.
                if (tol <= score) {
                    MatchResult candidate = new MatchResult(slot, score);
                    if (null == out) {
                        out = candidate;
                    }
                    if (out.score < candidate.score) {
                        out = candidate;
                    }
                }
            }
            // Restoring the position from bits before the next pass keeps only one flip active at
            // a time, so no trial ever differs from the observed bits in two places.
            copy[index] = bits[index];
        }
        return out;
    }

    // Compares against every template, allowing up to maxDiffs mismatching bits.
    protected static MatchResult matchPatternLimited(
            byte[] bits,
            int[] widths,
            SymbolLayoutState pattern,
            int total,
            float tol,
            int maxDiffs
    ) {
        MatchResult out = matchPattern(bits, widths, pattern, total, tol);
        if (out != null) {
            return out;
        }
        int blackWidth = 0;
        int blackLen = 0;
        int whiteWidth = 0;
        int whiteLen = 0;
        for (int index = 0; index < widths.length; index++) {
            int width = widths[index];
            if (IntBits.convertToInt(Byte.valueOf(bits[index]), 6) == 0) {
                whiteWidth += width;
                whiteLen++;
            } else {
                blackWidth += width;
                blackLen++;
            }
        }
        float blackAverage = 0.0F;
        if (0 < blackLen) {
            blackAverage = (float) blackWidth / (float) blackLen;
        }
        float whiteAverage = 0.0F;
        if (0 < whiteLen) {
            whiteAverage = (float) whiteWidth / (float) whiteLen;
        }
        out = null;
        // templateIndex here is the position in pattern.elements, while matchPattern takes it from
        // indexMap. Both are later used to index pattern.segments, so the two must agree for the
        // same template.
        for (int slot = 0; slot < pattern.elements.length; slot++) {
            int template = pattern.elements[slot];
            float error = 0.0F;
            int diffs = 0;
            for (int index = 0; index < widths.length; index++) {
                // Template bit i is compared with position i, matching the mask layout built in
                // matchPattern.
                int expected = (template >> index) & 1;
                float width = widths[index];
                if (IntBits.convertToInt(Byte.valueOf(bits[index]), 6) != expected) {
                    diffs++;
                }
                // Stops scanning a template once it has more mismatches than allowed. The partial
                // error is then discarded by the check below.
                if (maxDiffs < diffs) {
                    break;
                }
                float mean = 0.0F;
                if (0 == expected) {
                    mean = width - whiteAverage;
                } else {
                    mean = width - blackAverage;
                }
                if (mean < 0.0F) {
                    mean = -mean;
                }
                error += (float) mean;
            }
            // Example with maxDiffs 1: template 0101 against observed 0111 differs only at bit 1,
            // so it is scored, using the template's expected class average for each position.
            if (maxDiffs >= diffs) {
                float score = (total - error) / total;
                if (!(score < tol)) {
                    if (null == out) {
                        out = new MatchResult(slot, score);
                    }
                    // The result object is reused and updated in place. A later template replaces
                    // it only with a strictly higher score, so ties keep the lowest slot.
                    if (out.score < score) {
                        out.templateIndex = slot;
                        out.score = score;
                    }
                }
            }
        }
        return out;
    }

    // Positions with index % 2 == offset are scored against the fixed reference width.
    protected static MatchResult matchPatternStridedSimple(
            byte[] bits,
            int[] widths,
            SymbolLayoutState pattern,
            int total,
            int offset,
            float reference,
            float tol
    ) {
        // The mask covers every position, including the strided ones. Callers set those to 1, so
        // templates in indexMap must carry 1 at those positions to be found.
        int mask = 0;
        for (int index = 0; index < bits.length; index++) {
            if (IntBits.convertToInt(Byte.valueOf(bits[index]), 6) == 1) {
                mask += (1 << index);
            }
        }
        Integer[] temp1 = new Integer[]{-1};
        boolean check =
                !pattern.indexMap.tryGetValue(
                        Integer.valueOf(mask),
                        temp1
                );
        int slot = temp1[0].intValue();
        if (check) {
            return null;
        }
        float error = 0.0F;
        int blackWidth = 0;
        int blackLen = 0;
        int whiteWidth = 0;
        int whiteLen = 0;
        for (int index = 0; index < widths.length; index++) {
            // Only non-strided positions feed the class averages. Strided widths are kept out so
            // they cannot pull the narrow/wide averages.
            if (index % 2 != offset) {
                int width = widths[index];
                if (IntBits.convertToInt(Byte.valueOf(bits[index]), 6) == 0) {
                    whiteWidth += width;
                    whiteLen++;
                } else {
                    blackWidth += width;
                    blackLen++;
                }
            }
        }
        float blackAverage = 0.0F;
        if (0 < blackLen) {
            blackAverage = (float) blackWidth / (float) blackLen;
        }
        float whiteAverage = 0.0F;
        if (0 < whiteLen) {
            whiteAverage = (float) whiteWidth / (float) whiteLen;
        }
        for (int index = 0; index < widths.length; index++) {
            float width = widths[index];
            // Strided positions are scored against the caller's reference width and the others
            // against their class average. Example: reference 3 with strided widths 2 and 4 adds
            // an error of 1+1=2.
            if (index % 2 == offset) {
                float mean = reference - width;
                if (mean < 0.0F) {
                    mean = -mean;
                }
                error += (float) mean;
            } else {
                float mean = 0.0F;
                if (IntBits.convertToInt(Byte.valueOf(bits[index]), 6) == 0) {
                    mean = width - whiteAverage;
                } else {
                    mean = width - blackAverage;
                }
                if (mean < 0.0F) {
                    mean = -mean;
                }
                error += (float) mean;
            }
        }
        // total here is the span of all widths, strided ones included, so strided errors lower the
        // score in the same units as the others.
        float score = (total - (float) error) / total;
        if (score < tol) {
            return null;
        } else {
            return new MatchResult(slot, score);
        }
    }

    protected static MatchResult matchPatternStrided(
            byte[] bits,
            int[] widths,
            SymbolLayoutState pattern,
            int total,
            int offset,
            float weight,
            float tol,
            int maxDiffs
    ) {
        // Exact mask lookup is tried first. The per-template comparison below runs only when that
        // fails or scores under tol.
        MatchResult out = matchPatternStridedSimple(bits, widths, pattern, total, offset, weight, tol);
        if (out != null) {
            return out;
        }
        int blackWidth = 0;
        int blackLen = 0;
        int whiteWidth = 0;
        int whiteLen = 0;
        for (int index = 0; index < widths.length; index++) {
            if (index % 2 != offset) {
                int width = widths[index];
                if (IntBits.convertToInt(Byte.valueOf(bits[index]), 6) == 0) {
                    whiteWidth += width;
                    whiteLen++;
                } else {
                    blackWidth += width;
                    blackLen++;
                }
            }
        }
        float blackAverage = 0.0F;
        if (0 < blackLen) {
            blackAverage = (float) blackWidth / (float) blackLen;
        }
        float whiteAverage = 0.0F;
        if (0 < whiteLen) {
            whiteAverage = (float) whiteWidth / (float) whiteLen;
        }
        out = null;
        for (int slot = 0; slot < pattern.elements.length; slot++) {
            int template = pattern.elements[slot];
            float error = 0.0F;
            int diffs = 0;
            for (int index = 0; index < widths.length; index++) {
                float width = widths[index];
                // Strided positions add only their width error against weight. Their template bits
                // are never compared, so they never count toward diffs.
                if (index % 2 == offset) {
                    float mean = weight - width;
                    if (mean < 0.0F) {
                        mean = -mean;
                    }
                    error += (float) mean;
                } else {
                    int expected = (template >> index) & 1;
                    if (IntBits.convertToInt(Byte.valueOf(bits[index]), 6) != expected) {
                        diffs++;
                    }
                    // Breaking early leaves diffs above maxDiffs, which makes the check below skip
                    // this template.
                    if (maxDiffs < diffs) {
                        break;
                    }
                    float mean = 0.0F;
                    if (0 == expected) {
                        mean = width - whiteAverage;
                    } else {
                        mean = width - blackAverage;
                    }
                    if (mean < 0.0F) {
                        mean = -mean;
                    }
                    error += (float) mean;
                }
            }
            // As in matchPatternLimited, a higher score replaces the kept slot in place, ties keep
            // the lowest slot, and the slot indexes pattern.segments.
            if (maxDiffs >= diffs) {
                float score = (total - error) / total;
                if (!(score < tol)) {
                    if (null == out) {
                        out = new MatchResult(slot, score);
                    }
                    if (out.score < score) {
                        out.templateIndex = slot;
                        out.score = score;
                    }
                }
            }
        }
        return out;
    }

    protected static MatchCandidate matchAtPosition(
            ObjectList<BitmapOps.RunSegment> runs,
            int anchor,
            SymbolLayoutState pattern,
            int cond,
            float near,
            float far,
            float tol,
            int maxDiffs
    ) {
        // The window needs patternLength runs starting at the anchor. Example: with 10 runs and a
        // pattern length of 6, anchor 4 is the last one that fits.
        int limit = anchor + pattern.patternLength;
        int end = runs.size();
        if (end < limit) {
            return null;
        }
        // cond 1 keeps only anchors whose run value reads 0, and cond 2 only those reading 1 or
        // more. Any other value, including 0, applies no filter.
        if (0 != cond) {
            switch (cond) {
                case 1: {
                    if (0 < IntBits.convertToInt(runs.getItem(anchor).value, 6)) {
                        return null;
                    }
                    break;
                }
                case 2: {
                    if (IntBits.convertToInt(runs.getItem(anchor).value, 6) < 1) {
                        return null;
                    }
                    break;
                }
            }
        }
        // minWidth and maxWidth start from the anchor run, which is also widths[0], so they end as
        // the true extremes of the window. total is the window's pixel span.
        int[] widths = new int[pattern.patternLength];
        int minWidth = runs.getItem(anchor).length;
        int maxWidth = runs.getItem(anchor).length;
        int total = 0;
        for (int index = 0; index < widths.length; index++) {
            int width = runs.getItem(index + anchor).length;
            total += width;
            widths[index] = (int) width;
            if (width < minWidth) {
                minWidth = width;
            }
            if (maxWidth < width) {
                maxWidth = width;
            }
        }
        // A zero-width run would make the width ratios below divide by zero, so the window is
        // rejected first.
        if ((int) 0 == minWidth) {
            return null;
        }
        // Windows with a large spread are rejected. Example: min 4 and max 25 give a difference of
        // 21 and a ratio of 6.25, so the first test rejects. Min 2 and max 15 pass it because min
        // is not over 3, and they also pass the next test because the difference of 13 is not over
        // 20. Min 3 and max 24 are caught by the next test.
        if (12 < maxWidth - minWidth
                && (float) maxWidth / (float) minWidth > 5.0F) {
            if (3 < minWidth) {
                return null;
            }
        }
        if (20 < maxWidth - minWidth
                && (float) maxWidth / (float) minWidth > 5.0F) {
            return null;
        }
        // average is the larger of the narrowest run and a third of the widest, using integer
        // division. point lies fraction near of the way from there to the widest run. Example: min
        // 2, max 9 and near 0.5 give average max(2,3)=3 and point 3+(9-3)*0.5=6.
        int average = MathHelper.maxInt(minWidth, maxWidth / 3);
        float point = average + (maxWidth - average) * near;
        // Narrow/wide classification runs only when the widest run is at least factor times
        // average. factor is far, but never below 1.05, so nearly equal widths are never split
        // into two classes.
        float ratio = (float) maxWidth / (float) average;
        float factor = MathHelper.maxFloat(far, 1.05F);
        MatchResult out = null;
        // A template with mask 0 (every run the same class) is scored separately, by how close
        // each width is to the window mean. This covers windows whose widths are too even to be
        // classified.
        boolean probe = pattern.indexMap.containsKey(Integer.valueOf(0));
        if (probe) {
            Integer[] temp3 = new Integer[]{-1};
            probe =
                    pattern.indexMap.tryGetValue(
                            Integer.valueOf(0),
                            temp3
                    );
            int slot = temp3[0].intValue();
            if (probe) {
                float mean = (float) total / widths.length;
                float error = 0.0F;
                for (int index = 0; index < widths.length; index++) {
                    float width = widths[index];
                    float diff = (float) width - mean;
                    if (diff < 0.0F) {
                        diff = -diff;
                    }
                    error += (float) diff;
                }
                // Example: widths [4,4,5,3] have a mean of 4 and an error of 0+0+1+1=2, so the
                // score is (16-2)/16=0.875.
                float score = (total - error) / total;
                if (tol <= score) {
                    out = new MatchResult(slot, score);
                }
            }
        }
        if (factor <= ratio) {
            // Runs narrower than point become 1 and the others stay 0. With point 6, widths
            // [2,3,9,5] give bits [1,1,0,1].
            byte[] bits = new byte[widths.length];
            for (int index = 0; index < widths.length; index++) {
                if (widths[index] < point) {
                    bits[index] = 1;
                }
            }
            MatchResult candidate = null;
            // With exactly one difference allowed and fewer positions than templates, trying
            // single-bit flips costs fewer steps than comparing every template. Otherwise every
            // template is compared with up to maxDiffs mismatches. A maxDiffs of 0 or less allows
            // only an exact lookup.
            if (0 < maxDiffs) {
                if (bits.length < pattern.elements.length
                        && maxDiffs == 1) {
                    candidate =
                            matchPatternExhaustive(
                                    bits,
                                    widths,
                                    pattern,
                                    total,
                                    tol
                            );
                } else {
                    candidate =
                            matchPatternLimited(
                                    bits,
                                    widths,
                                    pattern,
                                    total,
                                    tol,
                                    maxDiffs
                            );
                }
            } else {
                candidate =
                        matchPattern(
                                bits,
                                widths,
                                pattern,
                                total,
                                tol
                        );
            }
            // The classified match replaces the uniform-width match only with a strictly higher
            // score, so ties keep the uniform one.
            if (null != candidate) {
                if (null == out) {
                    out = candidate;
                }
                if (out.score < candidate.score) {
                    out = candidate;
                }
            }
        }
        if (null == out) {
            return null;
        } else {
            if (!(out.score < tol)) {
                if ((int) out.templateIndex >= 0) {
                    // penalty grows as the score falls. Example: score 0.8 with errorScale 5 gives
                    // (1-0.8)*5=1.0.
                    float penalty = (1.0F - out.score) * pattern.errorScale;
                    // The winning slot selects the ChecksumBlock in pattern.segments, whose
                    // checksum and offset become the candidate's totalLength and index.
                    ChecksumBlock appendix = pattern.segments.getItem((int) out.templateIndex);
                    MatchCandidate out2 = new MatchCandidate();
                    out2.unit = pattern.unit;
                    out2.start = anchor;
                    out2.length = pattern.patternLength;
                    out2.prefixBits.setValue(runs.getItem(anchor).start);
                    // endBits is inclusive. Example: an anchor run starting at 100 with total 40
                    // gives an end of 139.
                    out2.endBits.setValue(out2.prefixBits.getValue() + total - 1);
                    out2.totalLength = appendix.checksum;
                    out2.index = appendix.offset;
                    out2.error = penalty;
                    out2.score = out.score;
                    return out2;
                }
            }
            return null;
        }
    }

    // Every second run (starting by the colour of the anchor run) is treated as a fixed-width gap.
    protected static MatchCandidate matchAtPositionAlternating(
            ObjectList<BitmapOps.RunSegment> runs,
            int anchor,
            SymbolLayoutState pattern,
            int cond,
            float near,
            float far,
            float tol,
            int maxDiffs
    ) {
        // Same window length and cond filter as matchAtPosition.
        int limit = anchor + pattern.patternLength;
        int end = runs.size();
        if (end < limit) {
            return null;
        }
        if (0 != cond) {
            switch (cond) {
                case 1: {
                    if (0 < IntBits.convertToInt(runs.getItem(anchor).value, 6)) {
                        return null;
                    }
                    break;
                }
                case 2: {
                    if (IntBits.convertToInt(runs.getItem(anchor).value, 6) < 1) {
                        return null;
                    }
                    break;
                }
            }
        }
        int[] widths = new int[pattern.patternLength];
        // When the anchor reads 0, the odd positions are strided, and otherwise the even ones. The
        // same parity test picks strided positions in every loop below and is passed on as the
        // offset.
        boolean painted =
                IntBits.convertToInt(Byte.valueOf(runs.getItem(anchor).value), 6) == 0;
        int blackCount = 0;
        int blackTotal = 0;
        int blackMin = Integer.MAX_VALUE;
        int blackMax = 0;
        int whiteMin = Integer.MAX_VALUE;
        int whiteMax = 0;
        int whiteCount = 0;
        int whiteTotal = 0;
        for (int index = 0; index < widths.length; index++) {
            int width = runs.getItem(index + anchor).length;
            widths[index] = (int) width;
            // The "black" counters gather the strided positions, which later share one reference
            // width. The "white" counters gather the positions that get narrow/wide
            // classification.
            if (index % 2 == (painted ? 1 : 0)) {
                blackCount++;
                blackTotal += width;
                if (width < blackMin) {
                    blackMin = width;
                }
                if (blackMax < width) {
                    blackMax = width;
                }
            } else {
                whiteCount++;
                whiteTotal += width;
                if (width < whiteMin) {
                    whiteMin = width;
                }
                if (whiteMax < width) {
                    whiteMax = width;
                }
            }
        }
        // blackCount is checked because an empty strided group would leave blackMin at
        // Integer.MAX_VALUE rather than 0. Either empty group would also divide by zero below.
        if ((int) 0 == whiteMin || (int) 0 == blackMin || 0 == blackCount) {
            return null;
        }
        if ((int) 0 == whiteCount) {
            return null;
        }
        // Each group is checked for spread on its own, with no small-minimum exception. Example: 2
        // and 15 differ by 13 and have a ratio of 7.5, so the window is rejected.
        if (12 < whiteMax - whiteMin
                && (float) whiteMax / (float) whiteMin > 5.0F) {
            return null;
        }
        if (12 < blackMax - blackMin
                && (float) blackMax / (float) blackMin > 5.0F) {
            return null;
        }
        // The threshold comes only from the non-strided group, using the same formula as
        // matchAtPosition.
        int average = MathHelper.maxInt(whiteMin, whiteMax / 3);
        float point = average + (whiteMax - average) * near;
        // Both operands are widened before dividing, so the ratio keeps its fraction: 10 / 4 gives
        // 2.5.
        float ratio = (float) whiteMax / (float) average;
        float factor = MathHelper.maxFloat(far, 1.05F);
        // reference is the mean strided width. Example: strided widths 3, 3 and 4 give 10/3≈3.33.
        float reference = (float) blackTotal / blackCount;
        // The window is rejected when the mean strided width is more than twice the widest
        // non-strided run. Example: reference 9 against a widest run of 4 gives 2.25, which is
        // rejected.
        if (0 != whiteMax
                && (float) reference / (float) whiteMax > 2.0F) {
            return null;
        }
        // span is the pixel length of the whole window and is used both as the score denominator
        // and for the end position.
        int span = whiteTotal + blackTotal;
        MatchResult out = null;
        boolean probe2 = pattern.indexMap.containsKey(Integer.valueOf(0));
        if (probe2) {
            Integer[] temp6 = new Integer[]{-1};
            probe2 =
                    pattern.indexMap.tryGetValue(
                            Integer.valueOf(0),
                            temp6
                    );
            int slot = temp6[0].intValue();
            if (probe2) {
                // In the uniform score, non-strided runs are compared with their own mean and
                // strided runs with reference. Each group is measured against its own width.
                float mean = (float) whiteTotal / whiteCount;
                float error = 0.0F;
                for (int index = 0; index < widths.length; index++) {
                    float width = widths[index];
                    float diff = 0.0F;
                    if (index % 2 == (painted ? 1 : 0)) {
                        diff = (float) reference - (float) width;
                    } else {
                        diff = (float) mean - (float) width;
                    }
                    if (diff < 0.0F) {
                        diff = -diff;
                    }
                    error += (float) diff;
                }
                float score = (span - error) / span;
                if (tol <= score) {
                    out = new MatchResult(slot, score);
                }
            }
        }
        if (factor <= ratio) {
            byte[] bits = new byte[widths.length];
            for (int index = 0; index < widths.length; index++) {
                // Strided positions are forced to 1, whatever their width, so only non-strided
                // positions carry narrow/wide information in the mask.
                if (widths[index] < point
                        || index % 2 == (painted ? 1 : 0)) {
                    bits[index] = 1;
                }
            }
            MatchResult candidate = null;
            if (0 < maxDiffs) {
                // Unlike matchAtPosition, there is no single-flip path here. Any positive maxDiffs
                // goes to the per-template comparison.
                candidate =
                        matchPatternStrided(
                                bits,
                                widths,
                                pattern,
                                span,
                                painted ? 1 : 0,
                                reference,
                                tol,
                                maxDiffs
                        );
            } else {
                candidate =
                        matchPatternStridedSimple(
                                bits,
                                widths,
                                pattern,
                                span,
                                painted ? 1 : 0,
                                reference,
                                tol
                        );
            }
            if (null != candidate) {
                if (null == out) {
                    out = candidate;
                }
                if (out.score < candidate.score) {
                    out = candidate;
                }
            }
        }
        // The result is built as in matchAtPosition, except the end position uses span.
        if (null == out) {
            return null;
        } else {
            if (!(out.score < tol)) {
                if ((int) out.templateIndex >= 0) {
                    float penalty = (1.0F - out.score) * pattern.errorScale;
                    ChecksumBlock appendix = pattern.segments.getItem((int) out.templateIndex);
                    MatchCandidate out2 = new MatchCandidate();
                    out2.unit = pattern.unit;
                    out2.start = anchor;
                    out2.length = pattern.patternLength;
                    out2.prefixBits.setValue(runs.getItem(anchor).start);
                    out2.endBits.setValue(out2.prefixBits.getValue() + span - 1);
                    out2.totalLength = appendix.checksum;
                    out2.index = appendix.offset;
                    out2.error = penalty;
                    out2.score = out.score;
                    return out2;
                }
            }
            return null;
        }
    }

    /**
     * Pairs a template slot, used as an index into pattern.segments, with its score. The limited
     * matchers update it in place while searching.
     */
    protected static class MatchResult {

        /**
         * A slot from pattern.elements or indexMap. Callers only use results whose slot is 0 or
         * more.
         */
        public int templateIndex = 0;

        /**
         * (span - error) / span, which is 1 for a perfect fit and can be negative when the error
         * exceeds the span.
         */
        public float score = 0.0F;

        public MatchResult() {
        }

        public MatchResult(int index, float value) {
            templateIndex = index;
            score = value;
        }
    }
}
