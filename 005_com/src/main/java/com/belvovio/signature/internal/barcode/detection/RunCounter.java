/*
 * Estimates how many horizontal bands a region holds. countRuns binarizes the region into a new
 * bitmap, with 1 for pixels darker than threshold. countTransitions scores how much each row
 * differs from the one above, splits the scores into change and no change with a histogram
 * threshold, and counts the stretches of change, adding one where a gap is unusually wide.
 * nearestValue snaps a count to an allowed value from MicroPdf417Helper.
 */
package com.belvovio.signature.internal.barcode.detection;

import com.belvovio.signature.internal.arrays.MathHelper;
import com.belvovio.signature.internal.barcode.collections.IntList;
import com.belvovio.signature.internal.barcode.collections.IntListCollection;
import com.belvovio.signature.internal.barcode.geometry.Point2;
import com.belvovio.signature.internal.barcode.geometry.Rect;
import com.belvovio.signature.internal.barcode.image.Bitmap;
import com.belvovio.signature.internal.barcode.image.ImageFrame;
import com.belvovio.signature.internal.c.a.b.i.imaging.ImageSmoother;

class RunCounter {
    public static int countRuns(Rect region, int threshold, ImageFrame bitmap) {
        Point2 offset = new Point2(region.getX(), region.getY());
        // roiSize actually holds the exclusive bottom-right corner, so the sizes below are corner
        // differences.
        Point2 roiSize = new Point2((region.getX() + region.getWidth()), (region.getY() + region.getHeight()));

        // Zero or negative height gives -1; zero width is caught later by countTransitions.
        if (roiSize.getY() - offset.getY() <= 0) {
            return -1;
        }

        Bitmap cropped = new Bitmap(roiSize.getX() - offset.getX(), roiSize.getY() - offset.getY());
        for (int x = 0; x < cropped.getWidth(); x++) {
            for (int y = 0; y < cropped.getHeight(); y++) {
                cropped.setPixel(x, y, (byte) ((bitmap.intensityAt(offset.getX() + x, offset.getY() + y)
                        & 0xff) < threshold ? 1 : 0));
            }
        }
        return countTransitions(cropped);
    }

    private static int countTransitions(Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() == 0 || bitmap.getHeight() == 0) {
            return -1;
        }
        IntListCollection columns = new IntListCollection();
        // Each list holds one row of pixels, read left to right.
        for (int y = 0; y < bitmap.getHeight(); y++) {
            IntList column = new IntList();
            columns.add(column);
            for (int x = 0; x < bitmap.getWidth(); x++) {
                column.add((int) (bitmap.getPixel(x, y) & 0xff));
            }
        }
        IntList runs = new IntList();
        // For each row, counts the pixels that differ from the row above; the widths are equal
        // here, so the size term adds 0. Rows 0110 and 0100 give 1.
        for (int i = 1; i < columns.size(); i++) {
            IntList pixels = columns.get(i);
            IntList prevPixels = columns.get(i - 1);
            int minLen = MathHelper.minInt(pixels.size(), prevPixels.size());
            int diff = MathHelper.abs(pixels.size() - prevPixels.size());
            for (int x = 0; x < minLen; x++) {
                diff += MathHelper.abs((int) pixels.get(x) - (int) prevPixels.get(x));
            }
            runs.add(diff);
        }
        if (runs.size() != 0) {
            int value = -1;
            int runCount = 1;
            // Raised to 1 so every score is at least 1, which keeps largest at 1 or more.
            for (int i = 0; i < runs.size(); i++) {
                if ((runs.get(i)) == 0) {
                    runs.set(i, 1);
                }
            }
            Integer[] values = runs.toArray(new Integer[0]);
            int largest = Integer.MIN_VALUE;
            for (int i = 0; i < values.length; i++) {
                if (values[i] > largest) {
                    largest = values[i];
                }
            }
            // hist[v] counts the rows whose score is v; its size is the largest score plus one.
            int[] hist = new int[largest + 1];
            for (int i = 0; i < values.length; i++) {
                hist[values[i]] += 1;
            }
            int bgValue = ImageSmoother.findThreshold(hist)
                    & 0xff;

            // Scores above the histogram threshold become 1, marking a change between rows; all
            // others become 0.
            for (int i = 0; i < runs.size(); i++) {
                runs.set(i, (runs.get(i)) > bgValue ? 1 : 0);
            }
            // Leading 1s are cleared up to the first 0; the final entry is left alone even if
            // every entry is 1.
            for (int i = 0; i < runs.size() - 1; i++) {
                if (!((runs.get(i)) == 1)) {
                    break;
                }
                runs.set(i, 0);
            }
            // Adjacent nonzero entries are summed into one, so each stretch of change counts once:
            // 0,1,1,0,1 becomes 0,2,0,1.
            for (int i = 0; i < runs.size() - 1; i++) {
                if (((runs.get(i)) != 0) && ((runs.get(i + 1)) != 0)) {
                    runs.set(i, (runs.get(i)) + (runs.get((i + 1))));
                    runs.removeAt(i + 1);
                    i -= 1;
                }
            }

            // runCount starts at 1, so n stretches of change give n + 1.
            for (int i = 0; i < runs.size(); i++) {
                if ((runs.get(i)) != 0) {
                    runCount++;
                }
            }
            IntList runPositions = new IntList();
            for (int i = 0; i < runs.size(); i++) {
                if ((runs.get(i)) != 0) {
                    runPositions.add(i);
                }
            }

            // Turned into gaps from back to front, so each entry still reads the unchanged
            // previous index. The first entry stays an absolute index and is dropped when it is 0.
            for (int i = (runPositions.size() - 1); i >= 1; i--) {
                runPositions.set(i, runPositions.get(i) - runPositions.get((i - 1)));
            }
            if (runPositions.size() > 0 && (runPositions.get(0)) == 0) {
                runPositions.removeAt(0);
            }
            // With no positions the average is 0/0 as a float, which is NaN, so no comparison
            // below passes.
            float averageDistance = (float) (runPositions.sum()) / runPositions.size();
            // Each gap after the first that exceeds 1.5 times the average adds one: gaps 4, 4 and
            // 10 average 6, and 10 > 9 adds one.
            for (int i = 1; i < runPositions.size(); i++) {
                if ((runPositions.get(i)) > averageDistance * 1.5) {
                    runCount++;
                }
            }
            // When the last row pair changed, value becomes the last nonzero entry followed by a
            // zero. The count drops by one when that entry sits more than two places before the
            // end: with size 8 and value 4, 7 > 6.
            if ((runs.get(runs.size() - 1)) > 0) {
                for (int i = (runs.size() - 2); i >= 0; i--) {
                    if ((runs.get(i)) != 0 && (runs.get(i + 1)) == 0) {
                        value = i;
                        break;
                    }
                }
                if (value >= 0 && (runs.size() - 1) > (value + 2)) {
                    runCount--;
                }
                return runCount;
            }
            return runCount;
        }
        // Gives -1 when the region has a single row, since there are then no row pairs.
        return -1;
    }

    /**
     * Returns threshold when it is among getValidCounts(count); otherwise it returns the first
     * entry, in array order, that is greater than threshold, or -1 when there is none.
     */
    public static int nearestValue(int threshold, int count) {
        int[] values = MicroPdf417Helper.getValidCounts(count);
        for (int i = 0; i < values.length; i++) {
            if (values[i] == threshold) {
                return threshold;
            }
        }
        for (int i = 0; i < values.length; i++) {
            if (values[i] > threshold) {
                return values[i];
            }
        }
        return -1;
    }
}
