/*
 * Finds candidate centres of Aztec code patterns: an odd number of alternating runs of similar
 * width whose centre pixel is below the threshold. scan walks each channel, turns the scanned line
 * into runs and hands them to collectCandidates. At each position it tries an 11-run and a 7-run
 * window through createCandidate and isValidRun. Each hit is confirmed by probing the box around
 * its centre and rescanning the pattern horizontally, along both diagonals and vertically, before
 * the candidate is filled in. removeDuplicates merges hits within one pixel, computeCenter
 * re-centres a candidate by edge search, and markPairedPatterns links neighbouring mode-0 and
 * mode-1 hits.
 */
package com.belvovio.signature.internal.thirdparty.barcode.reader.engine.detection;

import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.aztec.code.Candidate;
import com.belvovio.signature.internal.aztec.code.RegionCalc;
import com.belvovio.signature.internal.barcode.detection.ChannelProvider;
import com.belvovio.signature.internal.barcode.detection.ChannelSet;
import com.belvovio.signature.internal.barcode2.BarCodeException;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.raster.ImageFrame;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.lists.FloatStatistics;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.lists.IntList;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.generic.ObjectList;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.points.Point2;
import com.belvovio.signature.internal.thirdparty.barcode.reader.engine.numeric.IntBits;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;

/**
 * Base scanner for AztecCode patterns
 */
public
class AztecPatternScanner {
    /**
     * Image buffer
     */
    protected ImageFrame image;
    /**
     * Threshold for RGB -> Binary map conversion
     */
    protected final int threshold;

    /**
     * Image and threshold are shared with subclasses; every pixel test compares a pixel's low byte
     * with threshold.
     */
    public
    AztecPatternScanner(ImageFrame image, int threshold) {
        this.image = image;
        this.threshold = threshold;
    }

    /**
     * Scan bitmap for candidates
     *
     * @param channels Scan channels
     * @return Array of candidates
     */
    public
    ObjectList<Candidate> scan(ChannelSet channels) {
        ObjectList<Candidate> result = new ObjectList<Candidate>();
        // Each channel is scanned from its second point towards its first. Hits from all channels
        // go into one list before duplicates are removed.
        while (channels.hasNext()) {
            ChannelProvider channel = channels.getCurrent();
            collectCandidates(image.scanLine(channel.getSecondChannel().toPoint2(),
                    channel.getFirstChannel().toPoint2()), 0, channel, result);
        }
        // checkMode true keeps a mode-0 and a mode-1 hit at the same spot apart.
        return removeDuplicates(result, true);
    }

    /**
     * Collect candidates in line
     *
     * @param runs       Runs of the scanned line
     * @param startIndex Position of first run
     * @param channel    Channel the line was scanned from
     * @param result     Collected candidates
     */
    protected
    void collectCandidates(IntList runs, int startIndex, ChannelProvider channel, ObjectList<Candidate> result) {

        for (int i = startIndex; i < runs.size(); i++) {
            // Requires at least 8 runs from i; the 11-run window is also bounds-checked in
            // isValidRun and simply fails near the end.
            boolean hasRuns = (i + 8) <= runs.size();
            if (!hasRuns)
                continue;
            ObjectList<Candidate> res = new ObjectList<Candidate>();
            // An 11-run window yields mode 1 and a 7-run window mode 0. Each is kept only when its
            // centre pixel is below the threshold, and both can be kept for the same i.
            Candidate tmp = createCandidate(runs, i, 11, channel);
            if (tmp != null && (image.getPixel(tmp.getCenter()) & 0xff) < threshold)
                res.add(tmp);
            tmp = createCandidate(runs, i, 7, channel);
            if (tmp != null && (image.getPixel(tmp.getCenter()) & 0xff) < threshold)
                res.add(tmp);
            if (res.size() == 0)
                continue;
            for (Candidate candidate : res) {
                int modMatrix = 0;
                int ringCount = 0;
                int mode = candidate.getMode();
                // Mode 1 expects 11 runs across the pattern (modMatrix 13 minus 2) and mode 0
                // expects 7 (9 minus 2). ringCount sets how many runs each rescan must supply per
                // side.
                switch (mode) {
                    case 0:
                        modMatrix = 9;
                        ringCount = 5;
                        break;
                    case 1:
                        modMatrix = 13;
                        ringCount = 7;
                        break;
                    default:
                        throw new BarCodeException("Unsupported Aztec mode.");
                }
                Point2 center = candidate.getCenter();

                // Colour of the centre pixel; the four walks below stop at the first pixel of the
                // other colour.
                int baseColor = (image.getPixel(center) & 0xff) < threshold ? 0 : 255;
                Point2 left = new Point2();
                // The walk stops before x 0, as the upward walk stops before y 0, so a change only
                // at that edge is not found and the point stays as constructed.
                for (int x = center.getX(); x > 0; x--)
                    if (((image.getPixel(x, center.getY()) & 0xff) < threshold ? 0 : 255) != baseColor) {
                        left.setX( x);
                        left.setY(center.getY());
                        break;
                    }
                Point2 right = new Point2();
                for (int x = center.getX(); x < image.width; x++)
                    if (((image.getPixel(x, center.getY()) & 0xff) < threshold ? 0 : 255) != baseColor) {
                        right.setX( x);
                        right.setY(center.getY());
                        break;
                    }
                Point2 top = new Point2();
                for (int y = center.getY(); y > 0; y--)
                    if (((image.getPixel(center.getX(), y) & 0xff) < threshold ? 0 : 255) != baseColor) {
                        top.setX( center.getX());
                        top.setY(y);
                        break;
                    }
                Point2 bottom = new Point2();
                for (int y = center.getY(); y < image.height; y++)
                    if (((image.getPixel(center.getX(), y) & 0xff) < threshold ? 0 : 255) != baseColor) {
                        bottom.setX( center.getX());
                        bottom.setY(y);
                        break;
                    }
                if (!left.isValid() || !right.isValid() || !top.isValid() || !bottom.isValid())
                    continue;
                // Samples the four corners of the box spanned by the edge points. All four must
                // share one colour that differs from the centre's for the candidate to count as
                // centred.
                int leftColor = (image.getPixel(left.getX(), top.getY()) & 0xff) < threshold ? 0 : 255;
                int rightColor = (image.getPixel(right.getX(), top.getY()) & 0xff) < threshold ? 0 : 255;
                int bottomRightColor = (image.getPixel(right.getX(), bottom.getY()) & 0xff) < threshold ? 0 : 255;
                int bottomLeftColor = (image.getPixel(left.getX(), bottom.getY()) & 0xff) < threshold ? 0 : 255;
                ObjectList<Float> tmp1 = new ObjectList<Float>();
                tmp1.add((float) Geometry.distance(left, right));
                tmp1.add((float) Geometry.distance(top, bottom));
                float min = FloatStatistics.minimum(tmp1);
                float max = FloatStatistics.maximum(tmp1);
                if ((min / max < 0 || min / max > 1) && min >= 2 && max >= 2)
                    continue;
                boolean isCentered = leftColor == rightColor &&
                        leftColor == bottomRightColor &&
                        leftColor == bottomLeftColor &&
                        leftColor != baseColor;
                if (!isCentered)
                    continue;
                // Each side needs halfHorizontal runs, scanned outwards from the centre.
                int halfHorizontal = ringCount - 1;
                int stepsHorizontal = 0;
                IntList channelWidth = image.scanLine(candidate.getCenter(), new Point2(0, candidate.getCenter().getY()));
                IntList l1 = image.scanLine(candidate.getCenter(), new Point2(image.width - 1, candidate.getCenter().getY()));
                if (channelWidth.size() < halfHorizontal || l1.size() < halfHorizontal)
                    continue;
                IntList line = new IntList();
                for (int k = halfHorizontal - 1; k > 0; k--)
                    line.add(channelWidth.get(k));
                // The centre run appears in both half-scans and its first pixel is counted twice,
                // hence the -1. The rebuilt line has 2*halfHorizontal-1 runs, e.g. 11 in mode 1
                // (halfHorizontal 6), matching the modMatrix-2 runs that isValidRun checks.
                line.add(channelWidth.get(0) + l1.get(0) - 1);
                for (int k = 1; k < halfHorizontal; k++)
                    line.add(l1.get(k));
                if (!isValidRun(line, 0, modMatrix - 2))
                    continue;
                // Total pixel width of the pattern; it offsets the diagonal end points so those
                // scans reach past the pattern.
                stepsHorizontal = line.getSum();
                // The same symmetric rebuild runs along the diagonal toward (x-s, y-s) and (x+s,
                // y+s), then along the other diagonal, then vertically.
                IntList l2 = image.scanLine(candidate.getCenter(), new Point2(candidate.getCenter().getX() - stepsHorizontal, candidate.getCenter().getY() - stepsHorizontal));
                IntList l3 = image.scanLine(candidate.getCenter(), new Point2(candidate.getCenter().getX() + stepsHorizontal, candidate.getCenter().getY() + stepsHorizontal));
                if (l2.size() < halfHorizontal || l3.size() < halfHorizontal)
                    continue;
                line = new IntList();
                for (int k = halfHorizontal - 1; k > 0; k--)
                    line.add(l2.get(k));
                line.add(l2.get(0) + l3.get(0) - 1);
                for (int k = 1; k < halfHorizontal; k++)
                    line.add(l3.get(k));
                if (!isValidRun(line, 0, modMatrix - 2))
                    continue;
                IntList l4 = image.scanLine(candidate.getCenter(), new Point2(candidate.getCenter().getX() + stepsHorizontal, candidate.getCenter().getY() - stepsHorizontal));
                IntList l5 = image.scanLine(candidate.getCenter(), new Point2(candidate.getCenter().getX() - stepsHorizontal, candidate.getCenter().getY() + stepsHorizontal));
                if (l4.size() < halfHorizontal || l5.size() < halfHorizontal)
                    continue;
                line = new IntList();
                for (int k = halfHorizontal - 1; k > 0; k--)
                    line.add(l4.get(k));
                line.add(l4.get(0) + l5.get(0) - 1);
                for (int k = 1; k < halfHorizontal; k++)
                    line.add(l5.get(k));
                if (!isValidRun(line, 0, modMatrix - 2))
                    continue;
                IntList topRuns = image.scanLine(candidate.getCenter(), new Point2(candidate.getCenter().getX(), 0));
                IntList l6 = image.scanLine(candidate.getCenter(), new Point2(candidate.getCenter().getX(), image.height - 1));
                if (topRuns.size() < halfHorizontal || l6.size() < halfHorizontal)
                    continue;
                line = new IntList();
                for (int k = halfHorizontal - 1; k > 0; k--)
                    line.add(topRuns.get(k));
                line.add(topRuns.get(0) + l6.get(0) - 1);
                for (int k = 1; k < halfHorizontal; k++)
                    line.add(l6.get(k));
                if (!isValidRun(line, 0, modMatrix - 2))
                    continue;
                // Sums the runs beyond the centre run on the scan toward row 0, then adds half of
                // the merged centre run. For example, topRuns [3,5,10] and l6[0] 4 give 15 + 3 =
                // 18.
                float centerY = 0;
                for (int k = 1; k < topRuns.size(); k++)
                    centerY += topRuns.get(k);
                centerY += (topRuns.get(0) + l6.get(0) - 1) / 2f;

                // For a horizontal candidate, the refined value replaces y and x is kept.
                if (candidate.isHorizontal())
                    candidate.setCenterAt(candidate.getCenter().getX(), centerY);
                else
                    candidate.setCenterAt(centerY, candidate.getCenter().getY());
                // line now holds the vertical rescan, so bitCount is its total pixel length plus
                // 4. The same value goes into word and bit counts, and layers grow by 4.
                int bitCount = 0;
                for (Integer t : line)
                    bitCount += t;
                bitCount += 4;
                candidate.setLayers(candidate.getLayers() + 2 + 2);
                candidate.setWordCount(bitCount);
                candidate.setBitCount(bitCount);
                candidate.setMode(mode);
                result.add(candidate);
            }
        }
    }

    /**
     * Checks that runs[start..start+count) look like the pattern. count must be odd and fit in the
     * list, and the middle run is ignored so a merged or wider centre does not fail the test. For
     * the other runs, the max/min ratio must be at most 10 (integer division), and both their
     * spread and each run's distance from their average must stay within maxAverageDeviation,
     * about three quarters of that average.
     */
    private static boolean isValidRun(IntList runs, int start, int count) {
        if ((count & 1) == 0)
            return false;
        if (start + count > runs.size())
            return false;
        // For an odd count this is the middle index, e.g. 3 for 7 runs.
        int agg = IntBits.roundToBits(count / 2.0 - 0.5, 14);
        int[] dataRuns = new int[count];
        float sigma = 0;
        // min and max start from the first run, which is not the middle one when count is at least
        // 3.
        int minRun = runs.get(start);
        int maxRun = runs.get(start);
        for (int i = 0; i < count; i++) {
            dataRuns[i] = runs.get(start + i);
            sigma += dataRuns[i];
            if (i != agg) {
                if (minRun > dataRuns[i])
                    minRun = dataRuns[i];
                if (maxRun < dataRuns[i])
                    maxRun = dataRuns[i];
            }
        }
        if (maxRun / minRun > 10)
            return false;
        // Example: runs [4,5,4,12,4,4,5] skip the 12, leaving a sum of 26 and an average of about
        // 4.33. Three quarters of that is 3.25, rounded to about 3, so the spread of 1 and every
        // deviation below 1 pass.
        sigma -= dataRuns[agg];
        float average = sigma / (count - 1);
        int maxAverageDeviation = IntBits.roundToBits(MathHelper.roundToEven(average / 2.0 + average / 4.0), 14);
        if (maxRun - minRun > maxAverageDeviation)
            return false;
        for (int i = 0; i < count; i++) {
            if (i == agg)
                continue;
            if (MathHelper.abs(dataRuns[i] - average) > maxAverageDeviation)
                return false;
        }
        return true;
    }

    /**
     * Create candidate from AztecCode piece of line
     *
     * @param runs    Runs of the scanned line
     * @param start   Position of first run
     * @param count   Number of runs
     * @param channel Channel the line was scanned from
     * @return New candidate or null on error
     */
    private static Candidate createCandidate(IntList runs, int start, int count, ChannelProvider channel) {
        if (!isValidRun(runs, start, count))
            return null;
        // The candidate covers runs start to start+count-1 of the channel's line; 11 runs (11 + 2
        // = 13) mark mode 1, anything else mode 0.
        Candidate tmp = new Candidate(runs, start, start + count - 1, channel);
        tmp.setMode(count + 2 == 13 ? 1 : 0);
        return tmp;
    }

    /**
     * Recalculate position of candidate center by cross-scan
     *
     * @return Recalculated position
     */
    protected final Point2 computeCenter( Candidate candidate) {
        // Each findEdge call searches from the current centre with one direction code, and the
        // results are used as top, bottom, left and right. The new centre is their integer
        // midpoint, e.g. left x 10 and right x 21 give x 15.
        Point2 top = RegionCalc.findEdge(candidate.getCenter().toPoint2(), 1, image, threshold).toPoint2();
        Point2 bottom = RegionCalc.findEdge(candidate.getCenter().toPoint2(), 3, image, threshold).toPoint2();
        Point2 left = RegionCalc.findEdge(candidate.getCenter().toPoint2(), 0, image, threshold).toPoint2();
        Point2 right = RegionCalc.findEdge(candidate.getCenter().toPoint2(), 2, image, threshold).toPoint2();
        return new Point2(left.getX() + (right.getX() - left.getX()) / 2, top.getY() + (bottom.getY() - top.getY()) / 2);
    }

    /**
     * Remove duplicates from candidates
     *
     * @param source    Candidates to filter
     * @param checkMode Match modes too
     */
    protected final ObjectList<Candidate> removeDuplicates(ObjectList<Candidate> source, boolean checkMode) {
        ObjectList<Candidate> res = new ObjectList<Candidate>();
        // Walks the source from last to first and compares each candidate only with those already
        // kept. Of two near hits the later one survives, and the result comes out in reverse
        // order.
        for (int i = source.size() - 1; i >= 0; i--) {
            boolean isDuplicate = false;
            Candidate tmp1 = source.getAt(i);
            for (int k = 0; k < res.size(); k++) {

                Candidate tmp2 = res.getAt(k);
                // Centres within one pixel on both axes count as the same; with checkMode the
                // modes must match too.
                if (MathHelper.abs(tmp1.getCenter().getX() - tmp2.getCenter().getX()) <= 1 &&
                        MathHelper.abs(tmp1.getCenter().getY() - tmp2.getCenter().getY()) <= 1 &&
                        (!checkMode || checkMode && tmp1.getMode() == tmp2.getMode())) {
                    isDuplicate = true;
                    break;
                }
            }
            if (!isDuplicate)
                res.addEntry(source.getAt(i));
        }
        return res;
    }

    protected final void markPairedPatterns(ObjectList<Candidate> candidates)
    {
        // Only neighbouring entries are compared, so the result depends on list order. A mode-0
        // candidate directly followed by a mode-1 one within 2 pixels on both axes is marked
        // paired, and i++ skips that partner so it cannot pair again.
        for(int i=0;i<candidates.size();i++)
        {
            if (i + 1 < candidates.size() &&
                    candidates.getAt(i).getMode() == 0 &&
                    candidates.getAt(i + 1).getMode() == 1 &&
                    MathHelper.abs(candidates.getAt(i).getCenterX() - candidates.getAt(i + 1).getCenterX()) <= 2 &&
                    MathHelper.abs(candidates.getAt(i).getCenterY() - candidates.getAt(i + 1).getCenterY()) <= 2)
            {
                candidates.getAt(i).setPaired(true);
                i++;
            }
        }
    }

}
