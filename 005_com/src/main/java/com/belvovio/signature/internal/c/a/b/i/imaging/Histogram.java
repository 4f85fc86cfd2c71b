/*
 * Reduces a greyscale byte Bitmap to one-dimensional profiles and processes them, reading pixels
 * as unsigned through & 255. Row, column, gradient and darkness sums turn the image into an int
 * array; equalizeRange rescales a profile to 0..maxLevel, counts the levels, picks an Otsu
 * threshold and binarizes it, and findRuns then splits a binary profile into alternating zero and
 * high Runs. buildPeaks instead records each bin as a HistogramPoint and collects BoundaryEntry
 * items for local maxima and minima.
 */
package com.belvovio.signature.internal.c.a.b.i.imaging;

import com.belvovio.signature.internal.common.engine.recognition.runtime.collections.ObjectList;
import com.belvovio.signature.internal.common.engine.recognition.runtime.exceptions.InvalidStateException;
import com.belvovio.signature.internal.common.engine.recognition.runtime.interop.IntBits;
import com.belvovio.signature.internal.common.engine.recognition.runtime.raster.Bitmap;
import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.arrays.SystemArray;

public class Histogram {

    /**
     * One stretch of a binarized profile: value is 0 or the caller's high level, start the first
     * index and length the number of entries.
     */
    public static class Run {
        public int length;
        public int start;
        public int value;

        public Run(int value, int length, int start) {
            this.value = value;
            this.length = length;
            this.start = start;
        }
    }

    /**
     * Each entry sums the unsigned bytes of one row; a row of 255s stays within int range for
     * widths up to 8,421,504.
     */
    public static int[] rowSums(Bitmap bitmap) {
        int[] sums = new int[bitmap.getHeight()];
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        byte[] data = bitmap.getData();
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                sums[row] = sums[row] + (data[(row * width) + col] & 255);
            }
        }
        return sums;
    }

    public static int[] columnSums(Bitmap bitmap) {
        int[] sums = new int[bitmap.getWidth()];
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        byte[] data = bitmap.getData();
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                sums[col] = sums[col] + (data[(row * width) + col] & 255);
            }
        }
        return sums;
    }

    /**
     * Each level t is tried as a split, levels 0..t forming the lower class, and the t that
     * maximizes countBelow*countAbove*(meanBelow-meanAbove)^2 wins. Example [2,0,0,2]: t=0 scores
     * 2*2*9=36, t=1 and t=2 tie without replacing it, and t=3 leaves nothing above and returns 0.
     */
    public static int findOtsuThreshold(int[] histogram) {
        int length = histogram.length;
        float weightedTotal = 0.0f;
        int total = 0;
        for (int level = 0; level < length; level++) {
            int count = histogram[level];
            weightedTotal += (float) (level * count);
            total += count;
        }
        float weightedBelow = 0.0f;
        int countBelow = 0;
        float bestVariance = 0.0f;
        int best = 0;
        for (int level = 0; level < length; level++) {
            countBelow += histogram[level];
            // Leading empty levels are skipped; the loop returns as soon as every count lies
            // below, and an all-zero histogram returns 0.
            if (countBelow != 0) {
                int countAbove = total - countBelow;
                if (countAbove == 0) {
                    return best;
                }
                weightedBelow += (float) (histogram[level] * level);
                float meanBelow = weightedBelow / ((float) countBelow);
                float meanAbove = (weightedTotal - weightedBelow) / ((float) countAbove);
                float variance = (((float) countBelow) * ((float) countAbove) * (meanBelow - meanAbove) * (meanBelow - meanAbove));
                if (variance > bestVariance) {
                    best = level;
                    bestVariance = variance;
                }
            }
        }
        return best;
    }

    /**
     * Each value becomes round(value/max*maxLevel), clamped to maxLevel: with max 200 and maxLevel
     * 63, a value of 100 becomes (int)(31.5+0.5)=32. Since max starts at 0, all-zero or
     * all-negative input returns zeros.
     */
    public static int[] scaleHistogram(int[] values, int maxLevel) {
        int[] scaled = new int[values.length];
        int max = 0;
        for (int n = 0; n < scaled.length; n++) {
            if (max < values[n]) {
                max = values[n];
            }
        }
        if (0 == max) {
            return scaled;
        }
        for (int n = 0; n < scaled.length; n++) {
            int level = (int) ((((float) values[n]) / ((float) max) * ((float) maxLevel)) + 0.5f);
            if (maxLevel < level) {
                level = maxLevel;
            }
            scaled[n] = level;
        }
        return scaled;
    }

    /**
     * Only entries strictly above threshold become high; equal or lower entries stay 0.
     */
    public static int[] thresholdValues(int[] values, int threshold, int high) {
        int[] result = new int[values.length];
        for (int n = 0; n < values.length; n++) {
            if (threshold < values[n]) {
                result[n] = high;
            }
        }
        return result;
    }

    // The array parameters are single-element output holders
    public static void buildPeaks(int[] values, HistogramPoint[][] points, ObjectList<BoundaryEntry>[] boundaries) {
        // One HistogramPoint per value; bins 1 to length-2 get index and value, and delta where
        // the value changes. previous holds the last index before the current plateau, so a
        // plateau is compared with the value on its left, not with its own equal bins.
        points[0] = (HistogramPoint[]) SystemArray.unwrap(SystemArray.newArray(IntBits.typeOf(HistogramPoint.class), values.length));
        boundaries[0] = new ObjectList<>();
        points[0][0].index = 0;
        points[0][0].value = values[0];
        int previous = 0;
        for (int n = 1; n < values.length - 1; n++) {
            points[0][n].index = n;
            points[0][n].value = values[n];
            if (values[n] != values[n - 1]) {
                previous = n - 1;
                points[0][n].delta = values[n] - values[n - 1];
            }
            // A bin above both its right neighbour and the value before its plateau closes a
            // maximum, and each plateau bin from previous+1 to n is added with code 2; a bin below
            // both closes a minimum, added with code 1. Example [1,3,3,1,2] adds bins 1 and 2 with
            // code 2, then bin 3 with code 1.
            if (values[n] <= values[n + 1] || values[n] <= values[previous]) {
                if (values[n] < values[n + 1] && values[n] < values[previous]) {
                    for (int k = previous + 1; k < n + 1; k++) {
                        boundaries[0].add(new BoundaryEntry(points[0][k], 1));
                    }
                }
            } else {
                for (int k = previous + 1; k < n + 1; k++) {
                    boundaries[0].add(new BoundaryEntry(points[0][k], 2));
                }
            }
        }
        // The ends are handled only when an extremum was found: the last point is filled in,
        // mirrorBoundary gives point 0 the first entry's code if their values match and the
        // opposite code otherwise, and entry 0 is overwritten with point 0.
        if (boundaries != null && boundaries.length != 0 && boundaries[0].size() != 0) {
            int last = points[0].length - 1;
            points[0][last].index = last;
            points[0][last].value = values[last];
            points[0][last].delta = values[last] - values[last - 1];
            int firstType = mirrorBoundary(points[0][0].copy(), boundaries[0].getItem(0).copy());
            boundaries[0].setItem(0, new BoundaryEntry(points[0][0], firstType));
            // Entries 1, 2 and so on are overwritten with the following points while those keep
            // point 0's value.
            for (int k = 1; points[0][0].value == points[0][k].value; k++) {
                boundaries[0].setItem(k, new BoundaryEntry(points[0][k], firstType));
            }
            // The last point is appended with a code mirrored against the final entry in the same
            // way.
            int lastType = mirrorBoundary(points[0][last].copy(), boundaries[0].getItem(boundaries[0].size() - 1).copy());
            boundaries[0].add(new BoundaryEntry(points[0][last], lastType));
            int position = boundaries[0].size() - 1;
            for (int k = last - 1; points[0][last].value == points[0][k].value; k--) {
                boundaries[0].setItem(position, new BoundaryEntry(points[0][k], lastType));
            }
        }
    }

    /**
     * Only min and max values are updated, while the index fields keep 0 and Integer.MAX_VALUE; an
     * empty array returns max 0 and min Integer.MAX_VALUE.
     */
    public static Bounds boundsOf(HistogramPoint[] points) {
        Bounds bounds = new Bounds();
        bounds.setMax(0);
        bounds.setMin(Integer.MAX_VALUE);
        bounds.setMaxIndex(0);
        bounds.setMinIndex(Integer.MAX_VALUE);
        for (int n = 0; n < points.length; n++) {
            HistogramPoint histogramPoint = points[n];
            if (histogramPoint.value > bounds.getMax()) {
                bounds.setMax(histogramPoint.value);
            }
            if (histogramPoint.value < bounds.getMin()) {
                bounds.setMin(histogramPoint.value);
            }
        }
        return bounds;
    }

    /**
     * Equal values keep the entry's code; otherwise 2 becomes 1 and 1 becomes 2, and any other
     * code throws InvalidStateException.
     */
    public static int mirrorBoundary(HistogramPoint histogramPoint, BoundaryEntry boundaryEntry) {
        if (histogramPoint.value == boundaryEntry.value) {
            return boundaryEntry.index;
        }
        if (boundaryEntry.index == 2) {
            return 1;
        }
        if (boundaryEntry.index == 1) {
            return 2;
        }
        throw new InvalidStateException("Histogram: unknown boundary type");
    }

    /**
     * Binarizes over 64 levels, 0 to 63, with 255 as the high value.
     */
    public static int[] equalizeLevels(int[] values) {
        return equalizeRange(values, 63, 255);
    }

    /**
     * Every value must lie in 0..maxLevel or indexing throws ArrayIndexOutOfBoundsException;
     * scaleHistogram output meets this for non-negative input.
     */
    public static int[] histogramCounts(int[] values, int maxLevel) {
        int[] counts = new int[(maxLevel + 1)];
        for (int n = 0; n < values.length; n++) {
            counts[values[n]] = counts[values[n]] + 1;
        }
        return counts;
    }

    public static int[] equalizeRange(int[] values, int maxLevel, int high) {
        int[] scaleHistogram = scaleHistogram(values, maxLevel);
        return thresholdValues(scaleHistogram, findOtsuThreshold(histogramCounts(scaleHistogram, maxLevel)), high);
    }

    /**
     * Each entry becomes max minus itself, so [2,5,1] gives [3,0,4]; max starts at 0, so
     * all-negative input gives each value negated.
     */
    public static int[] invertHistogram(int[] values) {
        int[] inverted = new int[values.length];
        int max = 0;
        for (int n = 0; n < inverted.length; n++) {
            if (max < values[n]) {
                max = values[n];
            }
        }
        for (int n = 0; n < inverted.length; n++) {
            inverted[n] = max - values[n];
        }
        return inverted;
    }

    /**
     * Each entry is PrefixSums.boxAverage(n, radius) plus 0.5, truncated, which rounds half up for
     * non-negative averages.
     */
    public static int[] smoothHistogram(int[] values, int radius) {
        int[] smoothed = new int[values.length];
        PrefixSums prefixSums = new PrefixSums(values);
        for (int n = 0; n < smoothed.length; n++) {
            smoothed[n] = (int) (prefixSums.boxAverage(n, radius) + 0.5f);
        }
        return smoothed;
    }

    /**
     * Only an exact zero ends a high run, while only a positive entry ends a zero run. Example
     * [0,0,5,5,5,0] gives (0, length 2, start 0), (high, 3, 2) and (0, 1, 5). Empty input throws
     * on values[0].
     */
    public static ObjectList<Run> findRuns(int[] values, int high) {
        ObjectList<Run> objectList = new ObjectList<>();
        boolean inRun = true;
        int length = 1;
        int start = 0;
        if (values[0] == 0) {
            inRun = false;
        }
        for (int n = 1; n < values.length; n++) {
            if (inRun && values[n] == 0) {
                objectList.add(new Run(high, length, start));
                inRun = false;
                length = 1;
                start = n;
            } else if (inRun || 0 >= values[n]) {
                length++;
            } else {
                objectList.add(new Run(0, length, start));
                inRun = true;
                length = 1;
                start = n;
            }
        }
        // length is at least 1 here, so the final run is always appended.
        if (0 < length) {
            if (inRun) {
                objectList.add(new Run(high, length, start));
            } else {
                objectList.add(new Run(0, length, start));
            }
        }
        return objectList;
    }

    /**
     * Each row sums absolute differences with the row below; the last row is measured against the
     * row above, so it repeats the previous row's sum. Needs at least two rows, since one row
     * makes the last index negative.
     */
    public static int[] rowGradientSums(Bitmap bitmap) {
        int[] sums = new int[bitmap.getHeight()];
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        byte[] data = bitmap.getData();
        for (int row = 0; row < height - 1; row++) {
            for (int col = 0; col < width; col++) {
                sums[row] = sums[row] + MathHelper.abs((data[(row * width) + col] & 255) - (data[((row + 1) * width) + col] & 255));
            }
        }
        int lastRow = height - 1;
        for (int col = 0; col < width; col++) {
            sums[lastRow] = sums[lastRow] + MathHelper.abs((data[(lastRow * width) + col] & 255) - (data[(lastRow * width) + col + -width] & 255));
        }
        return sums;
    }

    /**
     * As for rows, the last column reuses the difference with its left neighbour and repeats the
     * previous column's sum; needs a width of at least two.
     */
    public static int[] columnGradientSums(Bitmap bitmap) {
        int[] sums = new int[bitmap.getWidth()];
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        byte[] data = bitmap.getData();
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width - 1; col++) {
                sums[col] = sums[col] + MathHelper.abs((data[(row * width) + col] & 255) - (data[(row * width) + col + 1] & 255));
            }
        }
        int lastCol = width - 1;
        for (int row = 0; row < height; row++) {
            sums[lastCol] = sums[lastCol] + MathHelper.abs((data[(row * width) + lastCol] & 255) - (data[((row * width) + lastCol) + -1] & 255));
        }
        return sums;
    }

    /**
     * Each pixel adds 255 minus its unsigned value, so a white column of height h sums to 0 and a
     * black one to 255*h.
     */
    public static int[] darknessColumnSums(Bitmap bitmap) {
        int[] sums = new int[bitmap.width];
        for (int x = 0; x < bitmap.width; x++) {
            for (int y = 0; y < bitmap.height; y++) {
                sums[x] = sums[x] + (255 - (bitmap.getPixel(x, y) & 255));
            }
        }
        return sums;
    }
}
