/*
 * Finds cell centre positions inside a quad by reading one row and one column of the bitmap as
 * alternating runs of pixels at or below 128 and at or above 128. splitBlocks works out a cell
 * width and height from the quad and the grid counts. It then scans left to right through the
 * middle of the first row, and from oppositeCorner.y toward smaller y through the middle of the
 * last column. Both position lists go back through the caller's one-element arrays. Both walks
 * share the two counting helpers, fold runs of up to a third of a cell into their neighbours, and
 * stop at an exclusive bound.
 */
package com.belvovio.signature.internal.c.a.b.i.linetrace;

import com.belvovio.signature.internal.common.api.barcode.impl.collections.IntList;
import com.belvovio.signature.internal.common.api.barcode.impl.conversion.IntBits;
import com.belvovio.signature.internal.common.api.barcode.impl.raster.Bitmap;
import com.belvovio.signature.internal.common.api.barcode.impl.regions.Quad;

class PixelRunSplitter {
    // Collects cell centre positions along one row and one column of the quad; 128 is the light/dark threshold.
    public static void splitBlocks(Bitmap bitmap, Quad quad, int columnCount, int rowCount,
            IntList[] list, IntList[] list2) {
        int endPointY = quad.endPoint.getY();
        int cornerY = quad.oppositeCorner.getY();
        // Cell height is the vertical extent from endPoint to oppositeCorner divided by rowCount,
        // plus 0.5; for example, 100 pixels over 8 rows gives 13.0 before IntBits.convert.
        int upSize         = IntBits.convert((float)(cornerY - endPointY) / rowCount + 0.5f, 13);
        int startPointX = quad.startPoint.getX();
        int endPointX = quad.endPoint.getX();
        // Cell width is worked out the same way from the top edge, startPoint to endPoint, over
        // columnCount; createSplitShape makes sure both counts are above one before calling.
        int leftSize       = IntBits.convert(((float)(endPointX - startPointX) / columnCount + 0.5f), 13);
        // Half a cell below the top edge, so the horizontal scan runs through the middle of the
        // first row.
        int scanY =  quad.startPoint.getY() + IntBits.convert((Float)(upSize / 2f + 0.5f), 13);
        // The horizontal (x) centres go into list2, not list.
        list2[0] = collectRunsReverse(bitmap, startPointX, endPointX, scanY, 128, leftSize);
        // Half a cell left of endPoint, which is the middle of the last column.
        int scanX = quad.endPoint.getX() - IntBits.convert((Float)(leftSize / 2f + 0.5f), 13);
        // The scan starts at oppositeCorner.y and stops before endPoint.y, so positions arrive in
        // decreasing y order; this is why the list is sorted next.
        list[0] = collectRuns(bitmap, endPointY, cornerY, scanX, 128, upSize);
        list[0].sort();
    }

    // Walks upwards from the start, adding the centre of each light and dark run; short runs are merged with their neighbours.
    private static IntList collectRuns(Bitmap bitmap, int lowerBound, int start, int x, int threshold, int leftSize) {
        // In vertical mode the helpers step toward smaller y and treat lowerBound as exclusive.
        boolean horizontal = false;
        IntList intList = new IntList();
        int pos = start;
        while (pos > lowerBound) {
            int whiteStretch = countLightPixels(bitmap, x, pos, lowerBound, threshold, horizontal);
            // This is integer division: with a cell of 12, light runs of 1 to 4 pixels count as
            // noise.
            boolean whiteNoise = whiteStretch <= leftSize / 3;
            // A noisy light run is joined with the dark run and the light run after it when the
            // three together are shorter than 1.2 cells; with a cell of 12, runs of 3, 2 and 5
            // total 10, which is under 14.4, so they become one light run of 10.
            if (whiteStretch != 0 && whiteNoise) {
                int blackStretch = countDarkPixels(bitmap, x, pos - whiteStretch, lowerBound, threshold, horizontal);
                int whiteStretch2 = countLightPixels(bitmap, x, pos - whiteStretch - blackStretch, lowerBound, threshold, horizontal);
                if (whiteStretch + blackStretch + whiteStretch2 < leftSize * 1.2f) {
                    whiteStretch += blackStretch + whiteStretch2;
                }
            }
            if (whiteStretch != 0) {
                // A run longer than three cells but shorter than four is treated as three cells,
                // for example 35 pixels with a cell of 10.
                if (whiteStretch > leftSize * 3 && whiteStretch < leftSize * 4) {
                    addRunCenters(pos, whiteStretch, intList);
                } else {
                    // Otherwise one centre is recorded, half the run (plus 0.5 before conversion)
                    // back from pos.
                    intList.add(pos - IntBits.convert((Float)(whiteStretch / 2f + 0.5f), 13));
                }
                pos -= whiteStretch;
            }
            // pos is still at start only when no light run was found there, so a leading dark run
            // is skipped without recording a centre.
            if (pos == start) {
                pos -= countDarkPixels(bitmap, x, pos, lowerBound, threshold, horizontal);
                continue;
            }
            int blackStretch2 = countDarkPixels(bitmap, x, pos, lowerBound, threshold, horizontal);
            // A light run stops at a pixel above 128, which this count includes, so zero here
            // means the bound was reached; each pass therefore moves pos by at least one pixel.
            if (blackStretch2 == 0) break;
            boolean blackNoise2 = blackStretch2 <= leftSize / 3;
            // Short dark runs are merged by the same rule, with the colours swapped.
            if (blackNoise2) {
                int whiteStretch3 = countLightPixels(bitmap, x, pos - blackStretch2, lowerBound, threshold, horizontal);
                int blackStretch3 = countDarkPixels(bitmap, x, pos - blackStretch2 - whiteStretch3, lowerBound, threshold, horizontal);
                if (blackStretch2 + whiteStretch3 + blackStretch3 < leftSize * 1.2f) {
                    blackStretch2 += whiteStretch3 + blackStretch3;
                }
            }
            if (blackStretch2 > leftSize * 3 && blackStretch2 < leftSize * 4) {
                addRunCenters(pos, blackStretch2, intList);
            } else {
                intList.add(pos - IntBits.convert((Float)(blackStretch2 / 2f + 0.5f), 13));
            }
            pos -= blackStretch2;
        }
        return intList;
    }

    // A run spanning three to four cells is split into three evenly spaced centres.
    private static void addRunCenters(int pos, int whiteStretch, IntList intList) {
        // For a run of 35 the middle offset fed to IntBits.convert is 35/2 + 0.5 = 18.0; the other
        // two centres sit half of the middle's offset before and after it, at about a quarter and
        // three quarters of the run.
        int whiteCenter = pos - IntBits.convert((float)(whiteStretch / 2f + 0.5f), 13);
        int leftBlackCenter = pos - IntBits.convert((float)((pos - whiteCenter) / 2f + 0.5f), 13);
        int rightBlackCenter = whiteCenter - IntBits.convert((float)((pos - whiteCenter) / 2f + 0.5f), 13);
        intList.add(leftBlackCenter);
        intList.add(whiteCenter);
        intList.add(rightBlackCenter);
    }

    // Walks rightwards from the start, adding the centre of each light and dark run; short runs are merged with their neighbours.
    private static IntList collectRunsReverse(Bitmap bitmap, int start, int upperBound, int y, int threshold, int leftSize) {
        // In horizontal mode positions grow from start and upperBound is exclusive, so centres
        // come out in increasing x.
        boolean horizontal = true;
        IntList intList = new IntList();
        int pos = start;
        while (pos < upperBound) {
            int whiteStretch = countLightPixels(bitmap, pos, y, upperBound, threshold, horizontal);
            // The noise test here is strict, unlike in collectRuns: with a cell of 12, only runs
            // of 1 to 3 pixels are merged.
            boolean whiteNoise = whiteStretch != 0 && whiteStretch < leftSize / 3;
            if (whiteNoise) {
                int blackStretch2 = countDarkPixels(bitmap, pos + whiteStretch, y, upperBound, threshold, horizontal);
                int whiteStretch2 = countLightPixels(bitmap, pos + whiteStretch + blackStretch2, y, upperBound, threshold, horizontal);
                if (whiteStretch + blackStretch2 + whiteStretch2 < leftSize * 1.2f) {
                    whiteStretch += blackStretch2 + whiteStretch2;
                }
            }
            if (whiteStretch != 0) {
                // Each centre is pos plus half the run; this direction has no three-way split, so
                // a long run yields one centre.
                intList.add(pos + IntBits.convert((Float)(whiteStretch / 2f + 0.5f), 13));
                pos += whiteStretch;
            }
            // As in collectRuns, a dark run at the very start is skipped without a centre.
            if (pos == start) {
                pos += countDarkPixels(bitmap, pos, y, upperBound, threshold, horizontal);
                continue;
            }
            int blackStretch2 = countDarkPixels(bitmap, pos, y, upperBound, threshold, horizontal);
            // This is zero only at the right bound, which ends the walk.
            if (blackStretch2 == 0) break;
            boolean blackNoise2 = blackStretch2 < leftSize / 3;
            if (blackNoise2) {
                int whiteStretch3 = countLightPixels(bitmap, pos + blackStretch2, y, upperBound, threshold, horizontal);
                int blackStretch3 = countDarkPixels(bitmap, pos + blackStretch2 + whiteStretch3, y, upperBound, threshold, horizontal);
                if (blackStretch2 + whiteStretch3 + blackStretch3 < leftSize * 1.2f) {
                    blackStretch2 += whiteStretch3 + blackStretch3;
                }
            }
            intList.add(pos + IntBits.convert((Float)(blackStretch2 / 2f + 0.5f), 13));
            pos += blackStretch2;
        }
        return intList;
    }

    // Counts pixels at or above the threshold, moving right when horizontal, otherwise upwards.
    private static int countDarkPixels(Bitmap bitmap, int x, int y, int limit, int threshold, boolean horizontal) {
        int pos = 0;
        if (horizontal) {
            // Only the low byte of getPixel is compared, so values run from 0 to 255; the count is
            // 0 when the start is already at or past the bound.
            while (x + pos < limit && (bitmap.getPixel(x + pos, y) & 0xFF) >= threshold) {
                ++pos;
            }
        } else {
            while (y - pos > limit && (bitmap.getPixel(x, y - pos) & 0xFF) >= threshold) {
                ++pos;
            }
        }
        return pos;
    }

    // Counts pixels at or below the threshold, moving right when horizontal, otherwise upwards.
    private static int countLightPixels(Bitmap bitmap, int x, int y, int limit, int threshold, boolean horizontal) {
        int pos = 0;
        if (horizontal) {
            // A pixel exactly at the threshold satisfies both this test and the one in
            // countDarkPixels.
            while (x + pos < limit && (bitmap.getPixel(x + pos, y) & 0xFF) <= threshold) {
                ++pos;
            }
        } else {
            while (y - pos > limit && (bitmap.getPixel(x, y - pos) & 0xFF) <= threshold) {
                ++pos;
            }
        }
        return pos;
    }
}
