/*
 * Estimates the number of modules along the two sides of a quadrilateral alignment pattern by
 * scanning lines across a bitmap and counting the runs each line crosses. test pulls an
 * AlignmentInput from the ObjectStack, hands it to matchGrid and pushes the resulting pair back as
 * an AlignmentResult. matchGrid first counts runs along the top and right edges, falling back to
 * the opposite edges when an edge yields fewer than 5. When the scan count is above 3, or the two
 * counts disagree, or the first is odd, it scans further lines parallel to the edges and collects
 * vote histograms per side. selectBestPair then picks the final pair from those votes and the
 * quad's aspect ratio.
 */
package com.belvovio.signature.internal.imaging.alignment;

import com.belvovio.signature.internal.components.barcode.core.support.util.MapCounter;
import com.belvovio.signature.internal.components.engine.recognition.imaging.bitmaps.Bitmap;
import com.belvovio.signature.internal.components.engine.recognition.imaging.collections.CharCodeMap;
import com.belvovio.signature.internal.components.engine.recognition.imaging.collections.ObjectList;
import com.belvovio.signature.internal.components.engine.recognition.imaging.dictionaries.Dictionary2;
import com.belvovio.signature.internal.components.engine.recognition.imaging.geometry.Point2;
import com.belvovio.signature.internal.c.a.b.i.linetrace.TraceHelper;
import com.belvovio.signature.internal.components.engine.recognition.imaging.lists.IntList;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.components.engine.recognition.imaging.model.AlignmentInput;
import com.belvovio.signature.internal.components.engine.recognition.imaging.model.AlignmentResult;
import com.belvovio.signature.internal.components.engine.recognition.imaging.pairs.PairMap;
import com.belvovio.signature.internal.core.recognition.barcode.engine.rules.Condition;
import com.belvovio.signature.internal.core.recognition.barcode.engine.rules.ObjectStack;
import com.belvovio.signature.internal.components.engine.recognition.imaging.shapes.Quad;

/// <summary>
/// This class allows to match bitmap with alignment pattern (via scan lines)
/// </summary>
public class PatternAligner implements Condition
{
    /**
    * Allowed ratios in aspect ratio candidate processing
    */
    private static PairMap<Boolean> allowedRatios = new PairMap<Boolean>();

    /**
     * Only membership is ever tested, through contains in selectBestPair; each key is stored as
     * (smaller, larger), so a pair matches only when passed in that order.
     */
    static
    {
        allowedRatios.put(8, 18, Boolean.valueOf(true));
        allowedRatios.put(8, 32, Boolean.valueOf(true));
        allowedRatios.put(12, 26, Boolean.valueOf(true));
        allowedRatios.put(12, 36, Boolean.valueOf(true));
        allowedRatios.put(16, 36, Boolean.valueOf(true));
        allowedRatios.put(16, 48, Boolean.valueOf(true));
    }

    /**
     * Returns false and pushes nothing when no AlignmentInput was consumed; otherwise it always
     * pushes one AlignmentResult and returns true.
     */
    @Override
    public boolean test(ObjectStack stack)
    {
        stack.reset(this);

        AlignmentInput input = (AlignmentInput) stack.find(AlignmentInput.class);

        // Check if we received alignment input data
        if (!stack.consumeFound())
        {
            return false;
        }

        int a = 0;
        int b = 0;

        // One-element arrays act as out-parameters; matchGrid writes the two counts into slot 0.
        int[] outA = new int[]{a};
        int[] outB = new int[]{b};
        matchGrid(input.bitmap, input.quad, input.steps,
                input.angle, input.threshold, outA, outB);

        a = outA[0];
        b = outB[0];

        AlignmentResult result = new AlignmentResult(a, b);
        stack.push(result);

        return true;
    }

    /**
     * Matches bitmap with alignment pattern
     */
    public static void matchGrid(Bitmap bitmap, Quad quad, int steps, float angle, int negThreshold, int[] outA, int[] outB)
    {
        // The top edge runs from topLeft to topRight and the right edge from bottomRight to
        // topRight, so both scans end at the topRight corner.
        IntList endsA = bitmap.scanLine(quad.topLeft.toPoint(), quad.topRight.toPoint(), negThreshold);
        IntList endsB = bitmap.scanLine(quad.bottomRight.toPoint(), quad.topRight.toPoint(), negThreshold);

        // countEdgeInliers takes the run count and subtracts one for each end run that is an
        // outlier against the mean run length.
        outA[0] = countEdgeInliers(endsA);
        outB[0] = countEdgeInliers(endsB);

        // A count under 5 on the top or right edge triggers a rescan of the bottom or left edge;
        // the rescan result replaces the first one even if it is lower.
        if (outA[0] < 5)
        {
            endsA = bitmap.scanLine(quad.bottomRight.toPoint(), quad.bottomLeft.toPoint(), negThreshold);
            outA[0] = countEdgeInliers(endsA);
        }
        if (outB[0] < 5)
        {
            endsB = bitmap.scanLine(quad.bottomLeft.toPoint(), quad.topLeft.toPoint(), negThreshold);
            outB[0] = countEdgeInliers(endsB);
        }

        // With steps at most 3 and equal, even edge counts, the edge counts are the answer; for
        // example 10 and 10 with steps 2 are returned as they are.
        if (steps > 3 || outA[0] != outB[0] || outA[0] % 2 != 0)
        {
            Dictionary2<Integer, Integer> candA = new Dictionary2<Integer, Integer>();
            Dictionary2<Integer, Integer> candB = new Dictionary2<Integer, Integer>();

            // The edge counts are seeded as one vote each, so they compete with the counts from
            // the parallel scans below.
            MapCounter.increment(candA, Integer.valueOf(outA[0]));
            MapCounter.increment(candB, Integer.valueOf(outB[0]));

            int stepXA = 1;
            int stepYA = 1;
            int[] outStepXA = new int[]{stepXA};
            int[] outStepYA = new int[]{stepYA};
            // Angles other than exactly 90, 180, 270 and 360 leave both steps at 1.
            rotationOffsets(angle, outStepXA, outStepYA);
            stepXA = outStepXA[0];
            stepYA = outStepYA[0];

            // Skips the light diagonal margin next to topLeft, 0 to 5 pixels, so the parallel
            // lines start past it; for any angle that changes a step, the skip is 0.
            int pixIdx = countRun(bitmap, quad.topLeft.toPoint(), stepXA, stepYA);

            // Runs exactly steps times, with offsets pixIdx+1 through pixIdx+steps; negative steps
            // from rotationOffsets turn these into negative offsets.
            for (int i = 0 + 1 + pixIdx; i < steps + 1 + pixIdx; i++)
            {
                int tmpA = -1;
                int tmpB = -1;
                Point2 lineStartA = new Point2();
                Point2 lineStartB = new Point2();

                boolean check = true;

                Point2[] outLineStartA = new Point2[]{lineStartA};
                Point2[] outLineStartB = new Point2[]{lineStartB};
                // With true, the line is the top edge shifted by the offset (in y, or in x at 90
                // and 270); the ratio is the typical run length used to merge short runs into one
                // peak.
                computeEndpoints(quad, angle, stepYA * i, check, outLineStartA, outLineStartB);
                lineStartA = outLineStartA[0];
                lineStartB = outLineStartB[0];

                IntList linesA = bitmap.scanLine(lineStartA.toPoint(), lineStartB.toPoint(), negThreshold);
                if (linesA != null)
                {
                    // Drop the first run when the start pixel is at or above the threshold
                    if ((bitmap.pixelAt(lineStartA) & 0xFF) >= negThreshold)
                    {
                        linesA.removeAt(0);
                    }
                    // removeSpikes edits linesA in place and returns the same list, so the
                    // assignment only keeps the reference.
                    linesA = removeSpikes(linesA);
                    float ratio = computePeakRatio(linesA);
                    tmpA = countSignificantPeaks(linesA, ratio);
                }

                check = false;
                Point2[] outLineStartA1 = new Point2[]{lineStartA};
                Point2[] outLineStartB1 = new Point2[]{lineStartB};
                // With false, the line is the right edge shifted by the offset (in x, or in y at
                // 90 and 270).
                computeEndpoints(quad, angle, stepXA * i, check, outLineStartA1, outLineStartB1);
                lineStartA = outLineStartA1[0];
                lineStartB = outLineStartB1[0];

                IntList linesB = bitmap.scanLine(lineStartA.toPoint(), lineStartB.toPoint(), negThreshold);
                if (linesB != null)
                {
                    // Drop the first run when the start pixel is at or above the threshold
                    if ((bitmap.pixelAt(lineStartA) & 0xFF) >=  negThreshold)
                    {
                        linesB.removeAt(0);
                    }
                    linesB = removeSpikes(linesB);
                    float ratio = computePeakRatio(linesB);
                    tmpB = countSignificantPeaks(linesB, ratio);
                    // Only the second side gets this extra correction; it adds 2 for each run much
                    // longer than the ratio.
                    tmpB = adjustForPeaks(tmpB, linesB, ratio);
                }

                // Add only positive candidates
                if (tmpA > 0 && tmpB > 0)
                {
                    MapCounter.increment(candA, Integer.valueOf(tmpA));
                    MapCounter.increment(candB, Integer.valueOf(tmpB));
                }
            }

            // Select the best pair
            selectBestPair(quad, candA, candB, outA, outB);

        }
    }

    /**
     * Returns 0 unless both steps are 1; when the first diagonal pixel already lies outside the
     * bitmap the loop body never runs and -1 is returned.
     */
    private static int countRun(Bitmap bitmap, Point2 start, int stepX, int stepY)
    {
        if (stepX == 1 && stepY == 1)
        {
            int x = start.x();
            int y = start.y();

            // Move in diagonal direction while the pixels stay light
            int run = -1;
            for (int i = x + stepX, j = y + stepY; i < bitmap.width && j < bitmap.height; i += stepX, j += stepY)
            {
                // run starts at -1, so a dark first pixel (value below 200) returns 0 and each
                // light pixel before it adds one, capped at 5.
                run++;

                if ((bitmap.pixelAt(i, j) & 0xFF) < 200)
                {
                    break;
                }

                // Maximum five pixels
                if (run >= 5)
                {
                    run = 5;
                    break;
                }

            }

            return run;
        }
        else
        {
            return 0;
        }
    }

    /**
     * Lists with fewer than 4 runs return their size unchanged.
     */
    private static int countSignificantPeaks(IntList lines, float ratio)
    {
        // Return few peaks
        if (lines.size() < 4)
        {
            return lines.size();
        }

        int avgPeaksForPattern = lines.size();
        // Triples are matched without overlap: after a hit, i += 2 plus the loop increment moves
        // to the run after the triple. For runs 2,1,2,5,5,5 and ratio 5, the sum 2+1+2=5 is under
        // 6.5, so the result is 6-2=4; the triple 5,5,5 does not qualify.
        for (int i = 0; i < lines.size() - 2; i++)
        {
                // Three adjacent runs shorter than 1.3 of the ratio are counted as a single peak
                if (lines.get(i) + lines.get(i + 1) + lines.get(i + 2) < ratio * 1.3f )
                {
                    avgPeaksForPattern -= 2;
                    i += 2;
                }
        }

        return avgPeaksForPattern;
    }

    /**
     * Builds a histogram of run lengths and derives a typical length from up to three of its keys;
     * an empty list yields -1.
     */
    private static float computePeakRatio(IntList lines)
    {
        // get counting statistics
        CharCodeMap<Integer, Integer> hist = new CharCodeMap<Integer, Integer>();

        for (int i = 0; i < lines.size(); i++)
        {
            int val = lines.get(i);
            if (!hist.containsKey(val))
            {
                hist.put(val, 0);
            }
            hist.set(val, hist.get(val) + 1);
        }

        // pick three candidate run lengths from the histogram
        int maxIdx = -1;
        int maxIdx2 = -1;
        int maxIdx3 = -1;
        // The key with the highest count, the last one on ties in key order, ends in maxIdx and
        // the one it displaces moves to maxIdx2. Other keys fill maxIdx2 and maxIdx3 by comparing
        // their length, not their count. For lengths 4,4,4,5,5,6 visited as 4,5,6, this gives
        // maxIdx 4, maxIdx2 6 and maxIdx3 5.
        for (int idx : hist.keys())
        {
            if (maxIdx == -1 || hist.get(idx) >= hist.get(maxIdx))
            {
                maxIdx2 = maxIdx;
                maxIdx = idx;
            }
            else if (maxIdx == -1 || idx >= maxIdx2)
            {
                maxIdx3 = maxIdx2;
                maxIdx2 = idx;
            }
            else if (maxIdx == -1 || idx >= maxIdx3)
            {
                maxIdx3 = idx;
            }
        }

        // When fewer than three keys exist, a -1 candidate makes a ratio negative and thus below
        // 0.1, so the most frequent length is returned as is. The example above gives
        // (4*3+6*1+5*2)/6 = 4.67.
        int maxVal = -1;
        int maxVal2 = -1;
        int maxVal3 = -1;

        // define real ratio
        if (maxIdx != -1)
        {
            maxVal = hist.get(maxIdx);
        }
        if (maxIdx2 != -1)
        {
            maxVal2 = hist.get(maxIdx2);
        }
        if (maxIdx3 != -1)
        {
            maxVal3 = hist.get(maxIdx3);
        }

        // candidates that differ by more than a factor of ten are not averaged
        boolean isIntegralRatio =
                maxIdx / (float)maxIdx2 > 10 || maxIdx / (float)maxIdx2 < 0.1 ||
                maxIdx / (float)maxIdx3 > 10 || maxIdx / (float)maxIdx3 < 0.1 ||
                maxIdx2 / (float)maxIdx3 > 10 || maxIdx2 / (float)maxIdx3 < 0.1;

        // otherwise weight the candidates by their counts
        return isIntegralRatio ? maxIdx : (maxIdx * maxVal + maxIdx2 * maxVal2 + maxIdx3 * maxVal3) / (float)(maxVal + maxVal2 + maxVal3);
    }

    /**
     * Results go into slot 0 of the two arrays; 0 and 180 take the same branch as any unlisted
     * angle.
     */
    private static void computeEndpoints(Quad quad, float angle, int lastStep, boolean alongLeftEdge, Point2[] outLineStartA,
                               Point2[] outLineStartB)
    {
        Point2 lineStartA;
        Point2 lineStartB;

        // false shifts the right edge (bottomRight to topRight); true shifts the top edge (topLeft
        // to topRight).
        if (!alongLeftEdge)
        {
            if (angle == 0 || angle == 180)
            {
                lineStartA = new Point2(quad.bottomRight.x() - lastStep, quad.bottomRight.y());
                lineStartB = new Point2(quad.topRight.x() - lastStep, quad.topRight.y());
            }
            else if (angle == 90 || angle == 270)
            {
                lineStartA = new Point2(quad.bottomRight.x(), quad.bottomRight.y() + lastStep);
                lineStartB = new Point2(quad.topRight.x(), quad.topRight.y() + lastStep);
            }
            else
            {
                lineStartA = new Point2(quad.bottomRight.x() - lastStep, quad.bottomRight.y());
                lineStartB = new Point2(quad.topRight.x() - lastStep, quad.topRight.y());
            }
        }
        else
        {
            if (angle == 0 || angle == 180)
            {
                lineStartA = new Point2(quad.topLeft.x(), quad.topLeft.y() + lastStep);
                lineStartB = new Point2(quad.topRight.x(), quad.topRight.y() + lastStep);
            }
            else if (angle == 90 || angle == 270)
            {
                lineStartA = new Point2(quad.topLeft.x() - lastStep, quad.topLeft.y());
                lineStartB = new Point2(quad.topRight.x() - lastStep, quad.topRight.y());
            }
            else
            {
                lineStartA = new Point2(quad.topLeft.x(), quad.topLeft.y() + lastStep);
                lineStartB = new Point2(quad.topRight.x(), quad.topRight.y() + lastStep);
            }
        }

        outLineStartA[0] = lineStartA;
        outLineStartB[0] = lineStartB;
    }

    /**
     * Writes into outA and outB only when a pair is chosen; otherwise they keep the values
     * matchGrid left there.
     */
    private static void selectBestPair(Quad quad, Dictionary2<Integer, Integer> a, Dictionary2<Integer, Integer> b, int[] outA,
                                       int[] outB)
    {
        ObjectList<Integer> keysA = new ObjectList<Integer>();
        ObjectList<Integer> keysB = new ObjectList<Integer>();

        boolean found = false;
        int compare = 0;

        // dimX/dimY below 0.69 marks an elongated pattern, which enables the search over
        // allowedRatios.
        int dimX = MathHelper.abs(quad.width());
        int dimY = MathHelper.abs(quad.height());

        int[] outDimX = new int[]{dimX};
        int[] outDimY = new int[]{dimY};
        TraceHelper.swapIfGreater(outDimX, outDimY);
        dimX = outDimX[0];
        dimY = outDimY[0];

        float imageRatio = (float)(1f * dimX / dimY);

        //rule-of-thumb
        if (imageRatio < 0.69)
        {
            compare = 1;
        }

        Dictionary2<Integer, Integer> pairs = new Dictionary2<Integer, Integer>();

        // Voting in both directions lets a count present on only one side still enter pairs, with
        // value 0, when it has two or more votes.
        accumulateVotes(pairs, a, b);
        accumulateVotes(pairs, b, a);

        int maxVal = -1;
        int maxIdx = -1;
        int zeroVals = 0;
        // maxVal keeps the first largest value in key order; zeroVals counts entries that hold
        // only the 0 placeholder.
        for (int k : pairs.keySet())
        {
            if (pairs.get(k).intValue() > maxVal)
            {
                maxVal = pairs.get(k).intValue();
                maxIdx = k;
            }
            if (pairs.get(k).intValue() == 0)
            {
                zeroVals++;
            }
        }

        // A positive total means some count was seen on both sides, and it is used for both
        // outputs.
        if (maxVal > 0)
        {
            found = true;
            outA[0] = maxIdx;
            outB[0] = maxIdx;
        }

        // Any allowed pair within 1 of imageRatio overrides the square result. For candidates 12
        // and 26 ordered as (12, 26) and imageRatio 0.45, the difference is |0.45-0.4615|=0.0115,
        // beating (12, 36) at 0.117.
        if (compare != 0)
        {
            float minDiff = 1f;
            for (int ia : a.keySet())
            {
                int dx = 0;
                int dy = 0;
                for (int ib : b.keySet())
                {
                    dx = ia;
                    dy = ib;

                    int[] outDx = new int[]{dx};
                    int[] outDy = new int[]{dy};
                    TraceHelper.swapIfGreater(outDx, outDy);
                    dx = outDx[0];
                    dy = outDy[0];

                    if (allowedRatios.contains(dx, dy))
                    {
                        // rectangle-to-grid conversion
                        float diff = Math.abs(imageRatio - 1f * dx / dy);

                        if (diff < minDiff)
                        {
                            minDiff = diff;
                            outA[0] = ia;
                            outB[0] = ib;
                            found = true;
                        }
                    }
                }
            }
        }

        // Falls back to the single placeholder count only when nothing was found and exactly one
        // entry is 0.
        if (!found && maxVal == 0 && zeroVals == 1)
        {
            outA[0] = maxIdx;
            outB[0] = maxIdx;
        }
    }

    /**
     * For each count in a, passes 0 to MapCounter.updateMax when a holds two or more votes for it,
     * and the vote sum of both sides when b also holds it with a positive count.
     */
    private static void accumulateVotes(Dictionary2<Integer, Integer> pairs, Dictionary2<Integer, Integer> a,
                                        Dictionary2<Integer, Integer> b)
    {
        for (int ka : a.keySet())
        {
            int dx = ka;
            int votesA = a.get(ka).intValue();

            if (votesA >= 2)
            {
                MapCounter.updateMax(pairs, Integer.valueOf(dx), 0);
            }

            if (votesA >= 1)
            {
                if (b.containsKey(dx))
                {
                    int votesB = b.get(dx).intValue();
                    if (votesB > 0)
                    {
                        MapCounter.updateMax(pairs, Integer.valueOf(dx), votesA + votesB);
                    }
                }
            }
        }
    }

    /**
     * Writes the step signs for the four listed angles and leaves the arrays untouched for any
     * other angle, so the caller's initial values stay in place.
     */
    private static void rotationOffsets(float angle, int[] stepX, int[] stepY)
    {
        if (angle == 90)
        {
            stepX[0] = -1;
            stepY[0] = 1;
        }
        else if (angle == 180)
        {
            stepX[0] = -1;
            stepY[0] = -1;
        }
        else if (angle == 270)
        {
            stepX[0] = 1;
            stepY[0] = -1;
        }
        else if (angle == 360)
        {
            stepX[0] = 1;
            stepY[0] = 1;
        }
    }

    /**
     * Uses the mean of all runs; for 2,6,6,6,14 the mean is 6.8, 2 is below 3.4 and 14 is above
     * 13.6, so the result is 5-2=3. A single run equals the mean and is always counted.
     */
    private static int countEdgeInliers(IntList ends)
    {
        float avg = ends.sum().intValue() / (float)ends.size();
        int cnt = ends.size();

        // We should ignore edges that are at least twice smaller/larger than average
        if (ends.get(0) < avg / 2f || ends.get(0) > avg * 2f)
        {
            cnt--;
        }
        if (ends.get(ends.size() - 1) < avg / 2f || ends.get(ends.size() - 1) > avg * 2f)
        {
            cnt--;
        }
        return cnt;
    }

    /**
     * Edits the given list in place and returns it. Lists with a standard deviation under 3 come
     * back untouched. Otherwise runs of length 1 are trimmed from both ends, and each interior 1
     * is merged with two neighbours, choosing the triple with the smallest sum. For example,
     * 4,5,1,6,4 gives triple sums 10, 12 and 11, so the list becomes 10,6,4.
     */
    private static IntList removeSpikes(IntList peaks)
    {
        // No peaks
        if (peaks.size() <= 1)
        {
            return peaks;
        }

        // Smooth peaks if stdDev jump is large enough
        int threshold = 3;
        if (peaks.stdDev() < threshold)
        {
            return peaks;
        }

        // Ignore edging "noises"
        while (peaks.get(0) == 1 || peaks.get(peaks.size() - 1) == 1)
        {
            // Both ends are checked in one pass because removing at the front changes which index
            // is last.
            if (peaks.get(0) == 1)
            {
                peaks.removeAt(0);
            }
            if (peaks.get(peaks.size() - 1) == 1)
            {
                peaks.removeAt(peaks.size() - 1);
            }
        }

        // Process "normal" part
        for (int i = 2; i < peaks.size() - 2; i++)
        {
            // "Unlucky cases"
            if (peaks.get(i) == 1)
            {
                // The three sums are the candidate triples that contain the 1 at i, i.e. ending
                // at, centred on and starting at i.
                int prev = peaks.get(i - 2) + peaks.get(i - 1) + peaks.get(i);
                int curr = peaks.get(i - 1) + peaks.get(i) + peaks.get(i + 1);
                int next = peaks.get(i) + peaks.get(i + 1) + peaks.get(i + 2);

                if (curr <= prev && curr <= next)
                {
                    peaks.set(i, curr);
                    peaks.removeAt(i + 1);
                    peaks.removeAt(i - 1);
                }
                else if (prev <= curr && prev <= next)
                {
                    peaks.set(i - 1, prev);
                    peaks.removeAt(i);
                    peaks.removeAt(i - 2);
                }
                else
                {
                    peaks.set(i + 1, next);
                    peaks.removeAt(i + 2);
                    peaks.removeAt(i);
                }
                // The list has shrunk by two, so with the loop increment index i is examined again
                // and now holds a different run.
                i--;
            }
        }

        return peaks;
    }

    /**
     * With ratio 4 the limit is 10, so runs of 11 and 12 add 4 to the estimate.
     */
    private static int adjustForPeaks(int estimation, IntList peaks, float ratio)
    {
        int result = estimation;
        // Count peaks that are longer than 2.5 times the ratio
        for (int i = 0; i < peaks.size(); i++)
        {
            int peak = peaks.get(i);
            if (peak > ratio * 2.5f)
            {
                result += 2;
            }
        }
        return result;
    }
}
