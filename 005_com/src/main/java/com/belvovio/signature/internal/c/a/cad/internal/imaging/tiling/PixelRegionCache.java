/*
 * Collects pixels from incoming image regions into one buffer laid out over a fixed region that is
 * captured when the object is built. Each indexRows call works in one of two ways. If the incoming
 * region equals the stored one, it adopts the caller's array outright. Otherwise it copies the
 * overlap of the two regions, row by row, into a buffer of width times height ints that is
 * allocated on first use. getPixels returns whichever array was last adopted or filled, or null
 * before any call has stored one.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling;

import com.belvovio.signature.internal.cad.internal.imaging.ColorIndexer;
import com.belvovio.signature.internal.cad.internal.imaging.ImageData;
import com.belvovio.signature.internal.cad.internal.imaging.ImagePoint;
import com.belvovio.signature.internal.core.api.cad.internal.imaging.exceptions.AllocationException;

public class PixelRegionCache implements ColorIndexer {
    /**
     * Region that every incoming region is compared and intersected against; its width is the row
     * stride of the buffer, and its top and left anchor target offsets.
     */
    private final ImageData syncStream = new ImageData();
    private int[] pixels;

    public PixelRegionCache(ImageData diagnostics) {
        diagnostics.copyTo(syncStream);
    }

    public int[] getPixels() {
        return this.pixels;
    }

    @Override
    public void indexRows(ImageData diagnostics, int[] pixels, ImagePoint linearLambdaIndex, ImagePoint lambdasOrderedByImportance) {
        if (diagnostics.equals(this.syncStream)) {
            // The caller's array is kept by reference rather than copied, and it replaces any
            // buffer filled by earlier calls.
            this.pixels = pixels;
        } else {
            final ImageData intersect = ImageData.intersect(this.syncStream, diagnostics);
            int height = intersect.getHeight();
            // Regions that do not overlap the stored one leave the buffer untouched, and still
            // unallocated if no overlap was seen before.
            if (intersect.getWidth() > 0 && height > 0) {
                if (this.pixels == null) {
                    try {
                        // The product is formed in long so that width times height is not wrapped
                        // in int arithmetic before the cast; a failed allocation surfaces as
                        // AllocationException.
                        this.pixels = new int[(int) ((long) this.syncStream.getWidth() * this.syncStream.getHeight())];
                    } catch (OutOfMemoryError obj) {
                        throw new AllocationException("Cannot allocate so many bytes. Use LoadPartialPixels instead.");
                    } catch (ArithmeticException ex) {
                        throw new AllocationException("Cannot allocate so many bytes. Use LoadPartialPixels instead.");
                    }
                }
                int sourceOffset = (intersect.getTop() - diagnostics.getTop()) * diagnostics.getWidth();
                int targetOffset = (intersect.getTop() - this.syncStream.getTop()) * this.syncStream.getWidth();
                if (diagnostics.getLeft() == this.syncStream.getLeft() && diagnostics.getRight() == this.syncStream.getRight()) {
                    // Rows have the same extent, so the whole block can be copied at once.
                    System.arraycopy(pixels, sourceOffset, this.pixels, targetOffset, intersect.getWidth() * intersect.getHeight());
                } else {
                    // Example: the stored region has left 0, top 0, width 100, and the incoming
                    // region has left 20, top 10, width 50, so the overlap starts at left 20, top
                    // 10. sourceOffset is 0 and targetOffset is 10 * 100 = 1000, so the first row
                    // copies from index 0 to index 1020. Each later row then advances 50 in the
                    // source and 100 in the target.
                    int sourceIndex = sourceOffset + (intersect.getLeft() - diagnostics.getLeft());
                    int targetIndex = targetOffset + (intersect.getLeft() - this.syncStream.getLeft());
                    int sourceStride = diagnostics.getWidth();
                    int targetStride = this.syncStream.getWidth();
                    int rowCount = intersect.getHeight();
                    int rowWidth = intersect.getWidth();
                    for (int row = 0; row < rowCount; row++) {
                        System.arraycopy(pixels, sourceIndex, this.pixels, targetIndex, rowWidth);
                        sourceIndex += sourceStride;
                        targetIndex += targetStride;
                    }
                }
            }
        }
    }
}
