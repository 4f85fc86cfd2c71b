/*
 * Turns a sequence of measured run widths from a scan line into a bit value, and matches that
 * value, or the raw widths, against per-symbology tables held in ScanContext objects. decode
 * scales the widths so they sum to the pattern's module count, rounds each to whole modules, and
 * packs alternating set and clear runs into an int, reporting the rounding error alongside.
 * matchAt, bestMatch and matchEach use that decode and a lookup map. matchAtWeighted,
 * matchSequence and matchAll instead compare the scaled widths row by row with a table of expected
 * widths in 16.16 fixed point. Each path yields MatchCandidate objects whose score, |error −
 * bitCount| / bitCount, rises as error falls, while encodeBits and encodeMinimalBits go the other
 * way, from a value to its run widths.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.codecs.barcode.engine.recognition.collections.ObjectList;
import com.belvovio.signature.internal.codecs.barcode.engine.recognition.conversion.IntBits;
import com.belvovio.signature.internal.c.a.b.i.imaging.RunSegment;

/**
 * Declares only static methods and nested holder types, so nothing is kept between calls.
 */
class BitRunCodec extends PointThinner {
    /**
     * Returns null when the width sum is zero, when any width rounds to zero modules, or when the
     * rounded widths do not add up to runCount. Here runCount is the module count, and values
     * above 31 are refused so that the top bit 1 << (runCount - 1) in bitsToValue stays below the
     * int sign bit. identifyAlgorithm is not read.
     */
    public static DecodeResult decode(int[] runs, int runCount, int identifyAlgorithm) {
        if (31 < runCount) {
            return null;
        }

        float[] normalizedBits = normalize(runs, runCount);
        if (null == normalizedBits) {
            return null;
        }

        EncodedPattern encoded = quantize(normalizedBits, runCount);
        if (null == encoded) {
            return null;
        }

        int decoded = bitsToValue(encoded.bits, runCount);

        DecodeResult result = new DecodeResult(decoded, encoded.error);
        return result;
    }

    /**
     * Scales every width by runCount / sum so the results sum to runCount: widths {3,3,6,6,3,3}
     * with runCount 8 give ratio 1/3 and {1,1,2,2,1,1}. The number of widths comes from
     * runs.length, not runCount, and a zero sum returns null so there is no division by zero.
     */
    protected static float[] normalize(int[] runs, int runCount) {
        float[] normalizedBits = new float[runs.length];
        float sumOfRuns = 0;
        for (int i = 0; i < runs.length; i++) sumOfRuns += runs[i];

        if (0 == sumOfRuns) {
            return null;
        }

        float ratio = runCount / sumOfRuns;
        for (int i = 0; i < normalizedBits.length; i++) {
            normalizedBits[i] = runs[i] * ratio;
        }
        return normalizedBits;
    }

    /**
     * Adds 0.5 to each scaled width before IntBits turns it into a byte, and sums the absolute gap
     * between each rounded and scaled width as the error. A width that comes out as zero modules,
     * or rounded widths whose total differs from runCount, makes the whole pattern invalid.
     */
    protected static EncodedPattern quantize(float[] normalizedBits, int runCount) {
        int quantizedSumOfRuns = 0;
        float accumulateError = 0;
        byte[] quantizedBits = new byte[normalizedBits.length];
        boolean zeroRun = false;
        for (int i = 0; i < normalizedBits.length; i++) {
            byte quantized = IntBits.toByte(Float.valueOf(normalizedBits[i] + 0.5f), 13);
            quantizedSumOfRuns += IntBits.toInt(quantized, 6);
            accumulateError += MathHelper.abs(IntBits.toFloat(Byte.valueOf(quantized), 6) - normalizedBits[i]);

            // zeroRun stays set once any run yields zero, so a single empty run rejects the
            // pattern.
            zeroRun |= 0 == IntBits.toInt(Byte.valueOf(quantized), 6);
            quantizedBits[i] = quantized;
        }
        if (zeroRun || (quantizedSumOfRuns != runCount)) {
            return null;
        }
        return new EncodedPattern(quantizedBits, accumulateError);
    }

    /**
     * Writes the runs from the top bit down: even-positioned runs set their modules to 1 and odd
     * ones skip them as 0, so the first run is always read as set bits. With runCount 8 and widths
     * {1,1,2,2,1,1}, currentBit starts at 128 and the result is binary 10110010, which is 178.
     * Widths summing to more than runCount shift currentBit to zero, so the excess adds nothing.
     */
    public static int bitsToValue(byte[] bits, int runCount) {
        int currentBit = 1 << (runCount - 1);
        int bitcode = 0;
        boolean isEven = true;
        for (int i = 0; i < bits.length; i++) {
            int runsize = IntBits.toInt(bits[i], 6);

            if (isEven) {
                for (int l = 0; l < runsize; l++) {
                    bitcode |= currentBit;
                    currentBit >>= 1;
                }
            } else
                currentBit >>= runsize;

            isEven = !isEven;
        }

        return bitcode;
    }

    /**
     * Reads the low bitcount bits of value from the most significant down and emits the width of
     * each run of equal bits, the inverse of bitsToValue when the top bit is 1: 178 with bitcount
     * 8 gives {1,1,2,2,1,1}. The first run takes whatever value the top bit has, so a value whose
     * top bit is 0 produces widths that bitsToValue would read with the opposite polarity.
     */
    public static Byte[] encodeBits(int value, int bitcount) {
        ObjectList<Byte> bits = new ObjectList<>();
        int currentBit = (value >> (bitcount - 1)) & 1;
        byte runlength = 1;
        for (int i = 1; i < bitcount; i++) {
            int nextBit = (value >> (bitcount - i - 1)) & 1;
            if (nextBit != currentBit) {
                bits.append(Byte.valueOf(runlength));
                currentBit = nextBit;
                // Reset to 0 because the increment below counts the bit that just started the new
                // run.
                runlength = 0;
            }
            runlength++;
        }
        // Appends the final run, which the loop cannot emit because it only emits on a change of
        // bit.
        if (0 != IntBits.toInt(Byte.valueOf(runlength), 6)) {
            bits.append(Byte.valueOf(runlength));
        }
        return bits.toArray(new Byte[bits.size()]);
    }

    /**
     * Sets bitcount to one more than the position of the highest set bit among bits 0 to 30, so
     * the leading run is always of 1 bits: 178 has bit 7 as its highest and gives bitcount 8. A
     * value of 0 yields an empty array.
     */
    public static Byte[] encodeMinimalBits(int value) {
        int bitcount = 0;
        for (int i = 31; 0 <= i; i--) {
            if (1 == ((value >> (i - 1)) & 1)) {
                bitcount = i;
                break;
            }
        }
        if (0 == bitcount) {
            return new Byte[0];
        }

        return encodeBits(value, bitcount);
    }

    /**
     * Tries matchSequence at every start index and concatenates the results, so candidates from
     * overlapping windows, several per start, can appear. Nothing is deduplicated.
     */
    public static ObjectList<MatchCandidate> matchAll(ObjectList<RunSegment> runs, ObjectList<ScanContext> scanN, int runCount, float scoreLimit, float weightLimit, float minimumDistance) {
        ObjectList<MatchCandidate> candidateList = new ObjectList<>();
        // Generate list of all possible matches
        for (int i = 0; i < runs.size(); i++) {
            ObjectList<MatchCandidate> allMatches = matchSequence(runs, i, scanN, runCount, scoreLimit, weightLimit, minimumDistance);
            candidateList.appendAll(allMatches);
        }
        return candidateList;
    }

    /**
     * Runs matchAtWeighted once per ScanContext at startIndex and gathers every returned
     * candidate. The best overall is chosen by length first and score second. The result keeps
     * that best plus any candidate with a different index whose score exceeds the best's by at
     * least minimumDistance, and an empty list means no context matched.
     */
    public static ObjectList<MatchCandidate> matchSequence(ObjectList<RunSegment> runs, int startIndex, ObjectList<ScanContext> scanN, int runCount, float scoreLimit, float weightLimit, float minimumDistance) {
        ObjectList<MatchCandidate> candidates = new ObjectList<MatchCandidate>();
        MatchCandidate bestMatch = null;
        for (int j = 0; j < scanN.size(); j++) {
            ObjectList<MatchCandidate> candidatesAtIndex = matchAtWeighted(
                    runs, startIndex, scanN.itemAt(j), runCount, scoreLimit, weightLimit, minimumDistance);
            if (null != candidatesAtIndex) {
                // Add matched bitcodes to match list
                candidates.appendAll(candidatesAtIndex);

                // Within one context's list, a later entry replaces the running pick when either
                // its score or its length is greater.
                MatchCandidate currentBestMatch = candidatesAtIndex.itemAt(0);
                for (int k = 1; k < candidatesAtIndex.size(); k++) {
                    if (
                            (currentBestMatch.score < candidatesAtIndex.itemAt(k).score) ||
                                    (currentBestMatch.length < candidatesAtIndex.itemAt(k).length)
                            )
                        currentBestMatch = candidatesAtIndex.itemAt(k);
                }

                // The first context to match seeds bestMatch; after that a longer candidate always
                // wins, and an equal-length one wins only with a higher score.
                if (null == bestMatch) {
                    bestMatch = currentBestMatch;
                }
                if (bestMatch.length < currentBestMatch.length) {
                    bestMatch = currentBestMatch;
                }
                if ((bestMatch.length <= currentBestMatch.length) && (bestMatch.score < currentBestMatch.score)) {
                    bestMatch = currentBestMatch;
                }
            }
        }

        if (candidates.size() <= 0) {
            return candidates;
        }

        // Keep the best match plus other indices scoring at least minimumDistance higher
        ObjectList<MatchCandidate> closeMatches = new ObjectList<MatchCandidate>();
        closeMatches.append(bestMatch);
        for (int j = 0; j < candidates.size(); j++) {
            if (candidates.itemAt(j).index != bestMatch.index) {
                // Compares score differences, not errors: only a score higher by minimumDistance
                // or more admits the entry.
                if (minimumDistance <= candidates.itemAt(j).score - bestMatch.score) {
                    closeMatches.append(candidates.itemAt(j));
                }
            }
        }
        return closeMatches;
    }

    /**
     * Unweighted counterpart of matchAll: it keeps one best decode-based candidate per start index
     * via bestMatch and skips indices where no context matched.
     */
    public static ObjectList<MatchCandidate> matchEach(ObjectList<RunSegment> runs, ObjectList<ScanContext> scanN, int runCount, float scoreLimit, int identifyAlgorithm) {
        ObjectList<MatchCandidate> candidates = new ObjectList<MatchCandidate>();
        for (int i = 0; i < runs.size(); i++) {
            MatchCandidate match = bestMatch(runs, i, scanN, runCount, scoreLimit, identifyAlgorithm);
            if (null != match) {
                candidates.append(match);
            }
        }
        return candidates;
    }

    /**
     * Applies the same length-then-score preference as matchSequence across every ScanContext, and
     * returns null when no context matched at startIndex.
     */
    public static MatchCandidate bestMatch(ObjectList<RunSegment> runs, int startIndex, ObjectList<ScanContext> scanN, int runCount, float scoreLimit, int identifyAlgorithm) {
        MatchCandidate bestMatch = null;
        for (int j = 0; j < scanN.size(); j++) {
            MatchCandidate newMatch = matchAt(runs, startIndex, scanN.itemAt(j), runCount, scoreLimit, identifyAlgorithm);
            if (null == newMatch) {
                continue;
            }
            if (null == bestMatch) {
                bestMatch = newMatch;
            }
            if (bestMatch.length < newMatch.length) {
                bestMatch = newMatch;
            }
            if ((bestMatch.length <= newMatch.length) && (bestMatch.score < newMatch.score)) {
                bestMatch = newMatch;
            }
        }
        if (null == bestMatch) {
            return null;
        }
        return bestMatch;
    }

    /**
     * Returns null when fewer than currentScanSet.runCount runs remain from startIndex, when
     * decode fails, when the decode error exceeds the allowed limit, or when the decoded value is
     * not in the context's lookup.
     */
    protected static MatchCandidate matchAt(ObjectList<RunSegment> runs, int startIndex, ScanContext currentScanSet, int runCount, float scoreLimit, int identifyAlgorithm) {
        if ((runs.size() - startIndex) < currentScanSet.runCount) {
            return null;
        }
        // Optionally require a given bit value on the first run
        switch (runCount) {
            // Here runCount selects the check rather than counting runs: 1 rejects a first run
            // whose bit is above 0, 2 rejects one whose bit is below 1, and any other value
            // accepts both.
            case 1:
                if (0 < IntBits.toInt(runs.itemAt(startIndex).bit, 6)) {
                    return null;
                }
                break;
            case 2:
                if (IntBits.toInt(runs.itemAt(startIndex).bit, 6) < 1) {
                    return null;
                }
                break;
            default:
                break;
        }

        float minScore = scoreLimit;
        // Acts as the largest error accepted. With bitCount 11 and scoreLimit 0.8 it is 11 × 0.2 =
        // 2.2 modules, which gives score (11 − 2.2) / 11 = 0.8, so accepted scores stay at or
        // above scoreLimit while the error is under bitCount.
        float minimumDistance = currentScanSet.bitCount * (1 - minScore);

        // Collect run lengths
        int totalDistance = 0;
        int[] runsArray = new int[currentScanSet.runCount];
        for (int i = 0; i < runsArray.length; i++) {
            int runLength = runs.itemAt(i + startIndex).length;
            totalDistance += runLength;
            runsArray[i] = runLength;
        }

        // Decode and test numerical value
        DecodeResult result = BitRunCodec.decode(runsArray, currentScanSet.bitCount, identifyAlgorithm);
        if (null == result) {
            return null;
        }
        if (minimumDistance < result.error) {
            return null;
        }
        // tryGetValue returns whether the value is present and writes the matched entry through
        // the one-element holder. The holder's default of 0 is never used, because a miss returns
        // null below.
        Integer[] matchedIndexHolder = new Integer[]{0};
        boolean uncached = !currentScanSet.lookup.tryGetValue(result.value, matchedIndexHolder);
        int matchedIndex = matchedIndexHolder[0];

        if (uncached) {
            return null;
        }

        // Convert error to percentage of full match distance
        float score = MathHelper.abs((float) result.error - (float) currentScanSet.bitCount) / currentScanSet.bitCount;

        MatchCandidate currentBestMatch = new MatchCandidate();
        currentBestMatch.unit = currentScanSet.codeType;
        currentBestMatch.start = startIndex;
        currentBestMatch.length = currentScanSet.runCount;
        // Only x is set on prefixBits and endBits, spanning from the first run's position to the
        // last pixel of the window, totalDistance pixels in all.
        currentBestMatch.prefixBits.setX(runs.itemAt(startIndex).position);
        currentBestMatch.endBits.setX(currentBestMatch.prefixBits.getX() + totalDistance - 1);
        currentBestMatch.totalLength = currentScanSet.bitCount;
        currentBestMatch.index = matchedIndex;
        currentBestMatch.error = result.error;
        currentBestMatch.score = score;

        return currentBestMatch;
    }

    /**
     * Scores the raw widths against every row of currentScanSet.table in 16.16 fixed point instead
     * of decoding them, keeping rows whose per-run and total deviations stay within limits.
     * Returns null when too few runs remain, the first-run bit check fails, or no row passes.
     * Otherwise the list starts with the lowest-error row, followed by other rows whose score
     * exceeds it by at least minimumDistance.
     */
    protected static ObjectList<MatchCandidate> matchAtWeighted(ObjectList<RunSegment> runs, int startIndex, ScanContext currentScanSet, int runCount, float scoreLimit, float weightLimit, float minimumDistance) {
        if ((runs.size() - startIndex) < currentScanSet.runCount) {
            return null;
        }
        // Optionally require a given bit value on the first run
        switch (runCount) {
            // As in matchAt, runCount picks the first-run bit requirement: 1 needs a bit not above
            // 0, and 2 needs at least 1.
            case 1:
                if (0 < IntBits.toInt(runs.itemAt(startIndex).bit, 6)) {
                    return null;
                }
                break;
            case 2:
                if (IntBits.toInt(runs.itemAt(startIndex).bit, 6) < 1) {
                    return null;
                }
                break;
            default:
                break;
        }

        // Largest total deviation accepted, in modules: bitCount 8 and weightLimit 0.75 allow 2.0.
        float minimumError = currentScanSet.bitCount * (1.0F - weightLimit);

        // The window width comes from the table's row length, one expected width per run.
        int matchRuns = currentScanSet.table.rowLength;

        // Collect run lengths
        int[] runsArray = new int[matchRuns];
        int runsSum = 0;
        for (int i = 0; i < matchRuns; i++) {
            runsArray[i] = runs.itemAt(i + startIndex).length;
            runsSum += runsArray[i];
        }

        // Runs narrower in total than the pattern get a fixed per-run tolerance
        if (runsSum < currentScanSet.bitCount) {
            // scoreLimit is used below only as the per-run deviation cap puremin, so this changes
            // that cap and not the total limit.
            scoreLimit = 1.1F;
        }
        // Scale run lengths to 16.16 fixed point pattern modules
        for (int i = 0; i < matchRuns; i++) {
            // Divides before multiplying, so each width becomes its share of runsSum times
            // bitCount, with 65536 meaning one module. Widths {3,3,6,6,3,3} with sum 24 and
            // bitCount 8 give 3 → 196608 / 24 × 8 = 65536 (1.0) and 6 → 131072 (2.0), and the
            // integer division truncates each share.
            runsArray[i] = ((runsArray[i] << 16) / runsSum) * currentScanSet.bitCount;
        }

        float totalDistance = ((float) runsSum) / currentScanSet.bitCount;

        // puremin and maximumError are the per-run and total deviation caps moved onto the same
        // 16.16 scale, so scoreLimit 0.5 becomes about 32768, half a module.
        int puremin = IntBits.toInt((float) (scoreLimit * (1L << 16) + 0.5F), 13);
        int maximumError = IntBits.toInt((float) (minimumError * (1L << 16) + 0.5F), 13);

        final byte[] peakBits = currentScanSet.table.peakBits;
        ObjectList<MatchCandidate> currentBestMatches = null;
        MatchCandidate currentBestMatch = null;
        ObjectList<ScoredIndex> fullScans = new ObjectList<>();
        // Each table row holds matchRuns expected widths at peakBits[i * matchRuns + j], and
        // entries.itemAt(i).value is the index reported for that row.
        for (int i = 0; i < currentScanSet.table.rowCount; i++) {
            int rowSize = i * matchRuns;
            int totalPureScore = 0;
            for (int j = 0; j < matchRuns; j++) {
                int scoreer = runsArray[j] - (IntBits.toInt(peakBits[rowSize + j], 6) << 16);
                if (scoreer < 0) {
                    scoreer = -(scoreer);
                }
                totalPureScore += scoreer;
                // A single run off by more than puremin saturates the total to Integer.MAX_VALUE
                // and stops early, so the row fails the maximumError test even if the sum so far
                // was small.
                if (puremin < scoreer) {
                    totalPureScore = 0x7fFFffFF;
                    break;
                }
            }
            if (maximumError < totalPureScore) {
                continue;
            }
            // Convert error to percentage of full match distance
            float minimumPureScore = totalPureScore / ((float) (1L << 16));
            float score = MathHelper.abs((float) minimumPureScore - (float) currentScanSet.bitCount) / currentScanSet.bitCount;
            ScoredIndex scoredIndex = new ScoredIndex(currentScanSet.entries.itemAt(i).value, minimumPureScore, score);
            fullScans.append(scoredIndex);

            // The first passing row builds the candidate and its position. Later rows replace only
            // index, error and score, and only when their error is lower or equal, so among equal
            // errors the last row wins.
            if (null == currentBestMatch) {
                currentBestMatch = new MatchCandidate();
                currentBestMatch.unit = currentScanSet.codeType;
                currentBestMatch.index = currentScanSet.entries.itemAt(i).value;
                currentBestMatch.start = startIndex;
                currentBestMatch.length = currentScanSet.runCount;
                currentBestMatch.prefixBits.setX(runs.itemAt(startIndex).position);
                currentBestMatch.endBits.setX(currentBestMatch.prefixBits.getX() + runsSum - 1);
                currentBestMatch.totalLength = currentScanSet.bitCount;
                currentBestMatch.error = minimumPureScore;
                currentBestMatch.score = score;
            }
            if (minimumPureScore <= currentBestMatch.error) {
                currentBestMatch.index = currentScanSet.entries.itemAt(i).value;
                currentBestMatch.error = minimumPureScore;
                currentBestMatch.score = score;
            }
        }
        if (null == currentBestMatch) {
            return null;
        }

        currentBestMatches = new ObjectList<MatchCandidate>();
        currentBestMatches.append(currentBestMatch);
        // Each extra row becomes a copy of the best candidate, sharing its position and length but
        // carrying its own index, error and score.
        for (int i = 0; i < fullScans.size(); i++) {
            ScoredIndex otherScan = fullScans.itemAt(i);
            if ((currentBestMatch.index != otherScan.index) &&
                    minimumDistance <= otherScan.score - currentBestMatch.score
                    ) {
                MatchCandidate addScan = new MatchCandidate(currentBestMatch);
                addScan.index = otherScan.index;
                addScan.error = otherScan.error;
                addScan.score = otherScan.score;
                currentBestMatches.append(addScan);
            }
        }

        return currentBestMatches;
    }

    /**
     * Rounded run widths from quantize together with the summed rounding error.
     */
    protected static class EncodedPattern {
        public byte[] bits;
        public float error;

        public EncodedPattern(byte[] bits, float error) {
            this.bits = bits;
            this.error = error;
        }
    }

    /**
     * One table row that passed matchAtWeighted, holding its entry value, its total deviation in
     * modules and its score.
     */
    protected static class ScoredIndex {
        public int index = 0;
        public float error = 0;
        public float score = 0;

        public ScoredIndex(int index, float error, float score) {
            this.index = index;
            this.error = error;
            this.score = score;
        }
    }

    /**
     * Output of decode: the packed bit value, which matchAt looks up in ScanContext.lookup, and
     * the error from quantize in modules.
     */
    static class DecodeResult {
        public int value;
        public float error;

        public DecodeResult(int value, float error) {
            this.value = value;
            this.error = error;
        }
    }
}
