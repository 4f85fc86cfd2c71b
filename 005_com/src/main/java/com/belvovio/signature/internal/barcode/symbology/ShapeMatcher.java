/*
 * Tests whether the region beside a MatchSet fits it, using two checks on the bitmap.
 * matchesWithThresholds runs exceedsDarkRatio first and returns true as soon as it passes; only
 * otherwise does matchesByProjection run. Both build a region with RegionBuilder.createRegion and
 * compare it with the quad between matchSet.firstRange and matchSet.lastRange. The first check
 * compares sample histograms and the second compares four-value Orientations profiles.
 */
package com.belvovio.signature.internal.barcode.symbology;

import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.arrays.SystemArray;
import com.belvovio.signature.internal.components.barcode.recognition.impl.bits.IntBits;
import com.belvovio.signature.internal.components.barcode.recognition.impl.collections.ObjectList;
import com.belvovio.signature.internal.c.a.b.i.imaging.CornerQuad;
import com.belvovio.signature.internal.c.a.b.i.imaging.Geometry;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageSmoother;
import com.belvovio.signature.internal.c.a.b.i.imaging.LinePairs;
import com.belvovio.signature.internal.c.a.b.i.imaging.Orientations;
import com.belvovio.signature.internal.c.a.b.i.imaging.PointPair;
import com.belvovio.signature.internal.components.barcode.recognition.impl.raster.Bitmap;

class ShapeMatcher {
    public static boolean matchesWithDefaults(MatchSet matchSet, Bitmap bitmap, boolean vertical,
                                              float majorOffset, float minorOffset, float ratioLimit,
                                              int stepSize) {
        // Fixes the dark-ratio limit at 0.8, the projection ratio limit at 0.6 and the angle gap
        // at pi/8; ratioLimit becomes the projection test's extent.
        return matchesWithThresholds(matchSet, bitmap, vertical, majorOffset, minorOffset, ratioLimit, 0.8F, 0.6F, (Math.PI * 0.125D) + 0.0D, stepSize);
    }

    /**
     * Checks the dark edge ratio first and falls back to the projection match.
     */
    public static boolean matchesWithThresholds(MatchSet matchSet, Bitmap bitmap, boolean vertical, float majorOffset, float minorOffset, float ratioLimit, float maxRatio, float goodBadRatio, double angleLimit, int stepSize) {
        // Arguments are routed by position: maxRatio feeds exceedsDarkRatio, and ratioLimit,
        // goodBadRatio and angleLimit become matchesByProjection's angleLimit, maxRatio and
        // angleDifference. minorOffset is used only by the dark-ratio check.
        return exceedsDarkRatio(matchSet, bitmap, vertical, majorOffset, minorOffset, maxRatio, stepSize) ? true : matchesByProjection(matchSet, bitmap, vertical, majorOffset, ratioLimit, goodBadRatio, angleLimit, stepSize);
    }

    public static boolean matchesByProjection(MatchSet matchSet, Bitmap bitmap, boolean vertical, float majorOffset, float angleLimit, float maxRatio, double angleDifference, int stepSize) {
        // the extent is placed on the second or the first bound depending on the orientation
        float secondBound;
        float firstBound;
        // The far bound is at least one unit past majorOffset. With majorOffset 2 and extent 0.5
        // it is max(2.5, 3) = 3, so vertical gives firstBound 2 and secondBound 3.
        if (vertical) {
            secondBound = MathHelper.maxFloat(angleLimit + majorOffset, majorOffset + 1.0F);
            firstBound = majorOffset;
        } else {
            secondBound = majorOffset;
            firstBound = MathHelper.maxFloat(angleLimit + majorOffset, majorOffset + 1.0F);
        }
        CornerQuad matchArea = RegionBuilder.createRegion(matchSet, vertical, 0.0F, firstBound, secondBound, 10.0F);
        ScoreProfile expectedProfile = buildScoreProfile(PathGeometry.quadBetween(matchSet.firstRange, matchSet.lastRange), bitmap, stepSize);
        ScoreProfile observedProfile = buildScoreProfile(matchArea, bitmap, stepSize);
        // An angle gap between the two profiles above angleDifference accepts at once, skipping
        // the ratio test.
        if (angleDifference < Geometry.angleDifference(expectedProfile.offset, observedProfile.offset)) return true;
        float[] expectedNorm = normalizeProfile(expectedProfile.values, expectedProfile.count);
        float[] observedNorm = normalizeProfile(observedProfile.values, observedProfile.count);
        float ratio = ratioAtMinimum(expectedNorm, observedNorm);
        return (double) ratio < maxRatio;
    }

    /**
     * find ratio between expected and observed assuming maximum of expected
     *
     * @return ratio
     */
    protected static float ratioAtMinimum(float[] expected, float[] observed) {
        // The loop keeps the index of the largest expected value, the first one on ties. For
        // expected [0, 0.2, 0.5, 0.1] and observed [0.1, 0.3, 0.25, 0] it picks index 2 and
        // returns 0.25 / 0.5 = 0.5. A non-positive maximum returns 0.
        int minExpIndex = 0;
        for (int i = 0; i < expected.length; i++) {
            if (expected[minExpIndex] < expected[i]) minExpIndex = i;
        }
        float minExpVal = expected[minExpIndex];
        float minObsVal = observed[minExpIndex];
        float ratio = 0;
        if (minExpVal > 0) ratio = minObsVal / minExpVal;
        return ratio;
    }

    /**
     * normalize profile
     */
    protected static float[] normalizeProfile(float[] profile, int length) {
        float[] result = IntBits.castArray(SystemArray.wrap(profile).copy(), float[].class);
        // Subtracts the smallest value from every entry, then divides by length when it is
        // positive. [2, 5, 3, 4] with length 3 becomes [0, 1, 0.33, 0.67]; a length of 0 or less
        // skips the division.
        float minVal = result[0];
        for (int i = 0; i < result.length; i++) {
            if (result[i] < minVal) minVal = result[i];
        }
        for (int j = 0; j < result.length; j++) {
            result[j] -= minVal;
        }
        if (length <= 0) return result;
        for (int k = 0; k < result.length; k++) {
            result[k] = result[k] / length;
        }
        return result;
    }

    /**
     * Builds an orientation profile from the line samples across the quad.
     */
    protected static ScoreProfile buildScoreProfile(CornerQuad matchQuad, Bitmap bitmap, int stepSize) {
        ScoreProfile result = new ScoreProfile();
        float[] profile = new float[4];
        ObjectList samplePoints = PathGeometry.sampleQuadSegments(matchQuad, stepSize);
        // Segments are sampled at stepSize and the loop steps by stepSize again, so with stepSize
        // 3 and ten segments only indices 0, 3, 6 and 9 are used.
        for (int i = 0; i < samplePoints.size(); i += stepSize) {
            PointPair samplePoint = (PointPair) samplePoints.get_Item(i);
            ObjectList lines = LinePairs.pairsBetween(samplePoint.start.toFloatPoint(), samplePoint.end.toFloatPoint());
            // count totals the line pairs fed into the profile, and normalizeProfile later divides
            // by it.
            result.count += lines.size();
            Orientations.accumulateGradients(lines, bitmap, profile);
        }
        result.values = IntBits.castArray(SystemArray.wrap(profile).copy(), float[].class);
        // offset is the negated arcTangentRaw of the angle computed from the four accumulated
        // values, and matchesByProjection compares these offsets.
        result.offset = -Orientations.arcTangentRaw(Orientations.computeAngle(profile));
        return result;
    }

    public static boolean exceedsDarkRatio(MatchSet matchSet, Bitmap bitmap, boolean vertical, float i, float j, float matchRatio, int stepSize) {
        float secondBound;
        float firstBound;
        if (vertical) {
            secondBound = MathHelper.maxFloat(j + i, i + 1.0F);
            firstBound = i;
        } else {
            secondBound = i;
            firstBound = MathHelper.maxFloat(j + i, i + 1.0F);
        }
        CornerQuad expectedArea = RegionBuilder.createRegion(matchSet, vertical, 0.0F, firstBound, secondBound, 10.0F);
        ObjectList expectedSamplePoints = PathGeometry.sampleQuadSegments(expectedArea, stepSize);
        int[] expectedHist = countLevels(bitmap, expectedSamplePoints);
        int[] observedHist = histogramOfImage(bitmap, matchSet, stepSize);
        int[] allHist = addHistograms(expectedHist, observedHist);
        // The split comes from both histograms combined, but only the region's histogram is
        // counted against it.
        int limit = ImageSmoother.findSplitIndex(allHist);
        int sumWeakEdge = 0;
        int sumStrongEdge = 0;
        for (int k = 0; k < expectedHist.length; k++) {
            if (k <= limit) {
                sumWeakEdge += expectedHist[k];
            } else {
                sumStrongEdge += expectedHist[k];
            }
        }
        // A region with no samples fails the check instead of dividing by zero.
        if (sumStrongEdge + sumWeakEdge <= 0) return false;
        double ratio = (double) sumStrongEdge / (sumStrongEdge + sumWeakEdge);
        // The ratio is levels above the split over all levels: 30 above and 10 at or below give
        // 0.75, which does not exceed the 0.8 default.
        return matchRatio < ratio;
    }

    protected static int[] histogramOfImage(Bitmap bitmap, MatchSet matchSet, int stepSize) {
        ObjectList samplePoints = PathGeometry.sampleQuadSegments(PathGeometry.quadBetween(matchSet.firstRange, matchSet.lastRange), stepSize);
        int[] hist = countLevels(bitmap, samplePoints);
        return hist;
    }

    protected static int[] addHistograms(int[] leftHist, int[] rightHist) {
        // Works on a clone, so leftHist keeps its values; rightHist must be at least as long, as
        // both 256-bin countLevels outputs are.
        int[] result = leftHist.clone();
        for (int i = 0; i < result.length; i++) {
            result[i] += rightHist[i];
        }
        return result;
    }

    protected static int[] countLevels(Bitmap bitmap, ObjectList<PointPair> samplePoints) {
        int[] edges = new int[256];
        for (int i = 0; i < samplePoints.size(); i++) {
            PointPair samplePoint = (PointPair) samplePoints.get_Item(i);
            byte[] samples = LinePairs.sampleLinePairs(bitmap, samplePoint.start.toFloatPoint(), samplePoint.end.toFloatPoint(), (byte) -1).samples;
            for (int j = 0; j < samples.length; j++) {
                // Each sample is shifted right six bits by IntBits.shiftRight, and that value
                // picks the bin in the 256-entry table.
                int k = IntBits.shiftRight(samples[j], 6);
                edges[k]++;
            }
        }
        return edges;
    }

    protected static class ScoreProfile {
        /**
         * Four entries, matching the array buildScoreProfile accumulates into; offset holds the
         * derived angle and count the number of line pairs.
         */
        public float[] values = new float[4];
        public double offset = 0.0;
        public int count = 0;
    }
}
