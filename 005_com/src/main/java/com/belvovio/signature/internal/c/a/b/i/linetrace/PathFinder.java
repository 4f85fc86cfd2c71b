/*
 * Reads a module grid by placing one sampling line per grid row and column, then handing both
 * lists to GridMatcher. trace rejects a null quad and quads spanning more than 2 whole pixels per
 * module on either axis, then builds the quad's transform. computeVerticalSeam and
 * computeHorizontalSeam pick each line from three candidates by summed contrast. Each seam chains
 * through its own output, since a chosen line becomes the neighbour reference for the next.
 */
package com.belvovio.signature.internal.c.a.b.i.linetrace;

import com.belvovio.signature.internal.core.engine.barcode.impl.collections.IntList;
import com.belvovio.signature.internal.core.engine.barcode.impl.grid.GridMatcher;
import com.belvovio.signature.internal.core.engine.barcode.impl.image.Bitmap;
import com.belvovio.signature.internal.core.engine.barcode.impl.results.ResultMap;
import com.belvovio.signature.internal.barcode.detection.ClampingTransform;
import com.belvovio.signature.internal.core.engine.barcode.impl.shapes.Quad;
import com.belvovio.signature.internal.arrays.MathHelper;

public class PathFinder
{
    public static ResultMap trace(final Bitmap bitmap, final Quad quad, final int width, final int height, final int threshold) {
        if (quad == null) {
            return null;
        }
        // These are whole pixels per module: across the top edge, and down the vertical span from
        // top-left to bottom-right. A 90 pixel top edge over 30 modules gives 3 and is rejected,
        // while 89 gives 2 and passes.
        final int skewX = MathHelper.abs(quad.topRight.getX() - quad.topLeft.getX()) / width;
        final int skewY = MathHelper.abs(quad.bottomRight.getY() - quad.topLeft.getY()) / height;
        if (skewX > 2 || skewY > 2) {
            return null;
        }
        final ClampingTransform transform = quad.createTransform(bitmap, width, height);
        final IntList rowLines = computeVerticalSeam(bitmap, width, height, transform);
        final IntList columnLines = computeHorizontalSeam(bitmap, width, height, transform);
        final GridMatcher gridMatcher = new GridMatcher();
        // Columns come from the x seam and rows from the y seam, and the two ratios go in as the
        // last arguments.
        return gridMatcher.match(bitmap, width, height, threshold, columnLines, rowLines, false, skewX, skewY);
    }
    
    // For each row picks the y (as sampled, one lower or one higher) with the strongest contrast to its neighbours.
    public static IntList computeVerticalSeam(final Bitmap bitmap, final int width, final int height, final ClampingTransform transform) {
        final IntList list = new IntList();
        for (int i = 0; i < height; ++i) {
            int centerScore = 0;
            int nextScore = 0;
            int previousScore = 0;
            int x = 0;
            int y = 0;
            for (int j = 0; j < width; ++j) {
                final int[] aboveX = { 0 };
                final int[] aboveY = { 0 };
                // Only y is read from the above and below samples, so the contrast is measured in
                // the column of the centre pixel x.
                TraceHelper.roundBounds(transform, j + 0.5f, i - 0.5f, aboveX, aboveY);
                int above = aboveY[0];
                final int[] centerX = { x };
                final int[] centerY = { y };
                TraceHelper.roundBounds(transform, j + 0.5f, i + 0.5f, centerX, centerY);
                x = centerX[0];
                y = centerY[0];
                final int[] belowX = { 0 };
                final int[] belowY = { 0 };
                TraceHelper.roundBounds(transform, j + 0.5f, i + 1.5f, belowX, belowY);
                final int below = belowY[0];
                // After the first row, the previously chosen y replaces the sampled above
                // position, so each row is scored against the line already picked.
                if (list.size() > 0) {
                    above = (int)list.get(list.size() - 1);
                }
                // Each score sums, over every column, the absolute gray differences between a
                // candidate pixel (y, y + 1 or y - 1) and the pixels above and below it.
                centerScore += MathHelper.abs((bitmap.getPixel(x, below) & 0xFF) - (bitmap.getPixel(x, y) & 0xFF)) + MathHelper.abs((bitmap.getPixel(x, above) & 0xFF) - (bitmap.getPixel(x, y) & 0xFF));
                nextScore += MathHelper.abs((bitmap.getPixel(x, below) & 0xFF) - (bitmap.getPixel(x, y + 1) & 0xFF)) + MathHelper.abs((bitmap.getPixel(x, above) & 0xFF) - (bitmap.getPixel(x, y + 1) & 0xFF));
                previousScore += MathHelper.abs((bitmap.getPixel(x, below) & 0xFF) - (bitmap.getPixel(x, y - 1) & 0xFF)) + MathHelper.abs((bitmap.getPixel(x, above) & 0xFF) - (bitmap.getPixel(x, y - 1) & 0xFF));
            }
            // The base y is the centre sample of the last column. y is kept when it scores at
            // least both others, and also when it ties y + 1 even if y - 1 is higher. Otherwise y
            // + 1 wins ties with y - 1, so scores 10, 14, 12 for y, y + 1, y - 1 choose y + 1.
            if (centerScore >= nextScore && centerScore >= previousScore) {
                list.add(y);
            }
            else if (centerScore == nextScore) {
                list.add(y);
            }
            else if (nextScore >= centerScore && nextScore >= previousScore) {
                list.add(y + 1);
            }
            else if (previousScore >= nextScore && previousScore >= centerScore) {
                list.add(y - 1);
            }
            else {
                list.add(y);
            }
        }
        return list;
    }
    
    // For each column picks the x (as sampled, one right or one left) with the strongest contrast to its neighbours.
    public static IntList computeHorizontalSeam(final Bitmap bitmap, final int width, final int height, final ClampingTransform transform) {
        final IntList list = new IntList();
        for (int i = 0; i < width; ++i) {
            int centerScore = 0;
            int nextScore = 0;
            int previousScore = 0;
            int x = 0;
            int y = 0;
            for (int j = 0; j < height; ++j) {
                final int[] leftX = { 0 };
                final int[] leftY = { 0 };
                // This mirrors the row pass: only x is read from the left and right samples, and
                // after the first column the previously chosen x replaces the left sample.
                TraceHelper.roundBounds(transform, i - 0.5f, j + 0.5f, leftX, leftY);
                int left = leftX[0];
                final int[] centerX = { x };
                final int[] centerY = { y };
                TraceHelper.roundBounds(transform, i + 0.5f, j + 0.5f, centerX, centerY);
                x = centerX[0];
                y = centerY[0];
                final int[] rightX = { 0 };
                final int[] rightY = { 0 };
                TraceHelper.roundBounds(transform, i + 1.5f, j + 0.5f, rightX, rightY);
                final int right = rightX[0];
                if (list.size() > 0) {
                    left = (int)list.get(list.size() - 1);
                }
                centerScore += MathHelper.abs((bitmap.getPixel(right, y) & 0xFF) - (bitmap.getPixel(x, y) & 0xFF)) + MathHelper.abs((bitmap.getPixel(left, y) & 0xFF) - (bitmap.getPixel(x, y) & 0xFF));
                nextScore += MathHelper.abs((bitmap.getPixel(right, y) & 0xFF) - (bitmap.getPixel(x + 1, y) & 0xFF)) + MathHelper.abs((bitmap.getPixel(left, y) & 0xFF) - (bitmap.getPixel(x + 1, y) & 0xFF));
                previousScore += MathHelper.abs((bitmap.getPixel(right, y) & 0xFF) - (bitmap.getPixel(x - 1, y) & 0xFF)) + MathHelper.abs((bitmap.getPixel(left, y) & 0xFF) - (bitmap.getPixel(x - 1, y) & 0xFF));
            }
            // The same choice rule applies, based on the centre x sampled in the last row.
            if (centerScore >= nextScore && centerScore >= previousScore) {
                list.add(x);
            }
            else if (centerScore == nextScore) {
                list.add(x);
            }
            else if (nextScore >= centerScore && nextScore >= previousScore) {
                list.add(x + 1);
            }
            else if (previousScore >= nextScore && previousScore >= centerScore) {
                list.add(x - 1);
            }
            else {
                list.add(x);
            }
        }
        return list;
    }
}
