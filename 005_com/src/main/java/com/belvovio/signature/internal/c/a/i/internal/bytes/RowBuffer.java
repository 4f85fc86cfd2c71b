/*
 * Collects int pixels, written for arbitrary rectangles, into one array that covers a fixed bounds
 * rectangle, one int per pixel in rows of bounds width. It follows the same path as ByteRowBuffer.
 * An exact bounds match adopts the caller's array. Otherwise the array is allocated on the first
 * overlapping write and the overlap is copied in.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreBaseException;

public class RowBuffer implements Composer {
    private int[] pixels;
    public Rectangle2 bounds = new Rectangle2();

    public RowBuffer(Rectangle2 bounds) {
        bounds.copyTo(this.bounds);
    }

    public int[] getPixels() {
        return pixels;
    }

    @Override
    public void compose(Rectangle2 rect, int[] values, Point2 start,
                        Point2 end) {
        // The array is kept by reference, so later changes made by the caller show through.
        if (rect.equals(this.bounds)) {
            pixels = values;
            return;
        }

        Rectangle2 intersectRect = Rectangle2.intersect(this.bounds, rect);
        int intersectHeight = intersectRect.getHeight();
        int intersectWidth = intersectRect.getWidth();
        if (intersectWidth <= 0 || intersectHeight <= 0) {
            return;
        }

        if (this.pixels == null) {
            try {
                // The product is taken in long and then narrowed to int for the array length.
                this.pixels = new int[(int)((long) bounds.getWidth() * bounds.getHeight())];
            }
            catch (OutOfMemoryError outOfMemoryError) {
                throw new CoreBaseException("Cannot allocate so many bytes. Use LoadPartialPixels instead.");
            } catch (ArithmeticException e) {
                throw new CoreBaseException("Cannot allocate so many bytes. Use LoadPartialPixels instead.");
            }
        }

        // Offsets come from the intersection, so rows above either rectangle are skipped. For
        // example, rect top 5 and width 10 against bounds top 8 give srcIndex 30 and dstIndex 0.
        int srcIndex = (intersectRect.getTop() - rect.getTop()) * rect.getWidth();
        int dstIndex = (intersectRect.getTop() - this.bounds.getTop()) * this.bounds.getWidth();

        if (rect.getLeft() == this.bounds.getLeft() && rect.getRight() == this.bounds.getRight()) {
            System.arraycopy(values, srcIndex, this.pixels, dstIndex, intersectWidth * intersectHeight);
        } else {
            // Column offsets are added once, then each row advances by its own rectangle's width.
            srcIndex += intersectRect.getLeft() - rect.getLeft();
            dstIndex += intersectRect.getLeft() - this.bounds.getLeft();
            int rectWidth = rect.getWidth();
            int boundsWidth = this.bounds.getWidth();
            for (int y = 0; y < intersectHeight; y++) {
                System.arraycopy(values, srcIndex, this.pixels, dstIndex, intersectWidth);
                srcIndex += rectWidth;
                dstIndex += boundsWidth;
            }
        }
    }
}
