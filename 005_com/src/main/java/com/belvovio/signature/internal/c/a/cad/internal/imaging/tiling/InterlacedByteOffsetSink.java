/*
 * Wraps a byte-based row processor and shifts each incoming region by the fixed
 * destination-minus-source offset. In interlaced mode it also tracks how far down rows have been
 * emitted and fills any skipped band with zero bytes. It widens narrower regions to the full
 * source width by padding each row with zeros, so the target sees full-width rows in top-to-bottom
 * order. Callers must therefore deliver regions of constant width with contiguous, increasing Y.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling;

import com.belvovio.signature.internal.cad.internal.imaging.ImageData;
import com.belvovio.signature.internal.cad.internal.imaging.ImagePoint;
import com.belvovio.signature.internal.cad.internal.imaging.RowProcessor;
import com.belvovio.signature.internal.bundled.engines.cad.internal.imaging.exceptions.ImagingException;

/**
 * Adjusts a sink that does not handle interlaced rows by:
 * <ul>
 * 	<li>Shifting each region by the offset between destination and source</li>
 * 	<li>Filling gaps in the region with empty pixels</li>
 * </ul>
 */
public class InterlacedByteOffsetSink implements RowProcessor {
    private final ImageData sourceRect = new ImageData();
    private ImagePoint offset = new ImagePoint();
    private final RowProcessor target;
    private boolean interlaced = false;
    private int bytesPerPixel = 0;
    /**
     * Y of the next row the target expects; grows by the height of every emitted or blank batch.
     */
    private int currentBottom = 0;
    /**
     * Width of the first interlaced region; -1 until then.
     */
    private int rowWidth = -1;

    public InterlacedByteOffsetSink(ImageData destination, ImageData source, RowProcessor target, boolean interlaced) {
        int offsetX = (destination.getX() - source.getX());
        int offsetY = (destination.getY() - source.getY());
        this.offset = new ImagePoint(offsetX, offsetY);
        source.copyTo(this.sourceRect);
        this.target = target;
        // Interlaced handling is enabled only when requested and the two rectangles differ.
        this.interlaced = !destination.equals(source) && interlaced;
    }

    public InterlacedByteOffsetSink(ImageData destination, ImageData source, RowProcessor target) {
        this(destination, source, target, false);
    }

    @Override
    public void processRows(ImageData region, byte[] rows, ImagePoint start, ImagePoint end) {
        // Shifts the caller's own region object, not a copy.
        region.setX(region.getX() + this.offset.getX());
        region.setY(region.getY() + this.offset.getY());
        if (this.interlaced) {
            // Derived from the batch itself: 600 bytes for a 10 by 20 region gives 3. It must be
            // set before fillTopGap, whose blank rows use it. A region of zero area makes this an
            // integer division by zero.
            this.bytesPerPixel = (rows.length / (region.getWidth() * region.getHeight()));
            this.fillTopGap(region.copy());
            this.emitRows(region.copy(), rows, start, end);
        } else {
            this.target.processRows(region.copy(), rows, start, end);
        }
    }

    private void fillTopGap(ImageData region) {
        if (this.rowWidth < 0) {
            this.rowWidth = region.getWidth();
        } else if (this.rowWidth != region.getWidth()) {
            throw new ImagingException("Support only interlaced processing.");
        }

        // Example: currentBottom 0 and region Y 8 first emit an 8-row zero-filled band across the
        // source width, leaving currentBottom at 8.
        if (this.currentBottom < region.getY()) {
            this.emitBlankRows(new ImageData(0, this.currentBottom, this.sourceRect.getWidth(), (region.getY() - this.currentBottom)).copy());
        }
    }

    private void emitRows(ImageData region, byte[] bytes, ImagePoint start, ImagePoint end) {
        // Rows must continue exactly where the previous batch or blank band ended.
        if (this.currentBottom != region.getY()) {
            throw new ImagingException("Incorrect current bottom.");
        }
        int height = region.getHeight();
        if (region.getWidth() < this.sourceRect.getWidth()) {
            ImageData newRegion = new ImageData(0, this.currentBottom, this.sourceRect.getWidth(), height);
            byte[] newBytes = new byte[(newRegion.getWidth() * newRegion.getHeight() * this.bytesPerPixel)];
            int destinationPos = 0;
            int sourcePos = 0;
            int segmentLength = (region.getWidth() * this.bytesPerPixel);
            // With zero offset, a 50-pixel-wide region at X 10 with right edge 60 inside a source
            // with right edge 100 gives a 40-pixel gap. Each row is then 10 leading, 50 copied and
            // 40 trailing pixels, all scaled by bytesPerPixel.
            int gapLength = ((this.sourceRect.getRight() - (region.getRight() - this.offset.getX())) * this.bytesPerPixel);
            for (int i = 0; i < height; i++) {
                destinationPos += (region.getX() * this.bytesPerPixel);
                System.arraycopy(bytes, sourcePos, newBytes, destinationPos, segmentLength);
                sourcePos += segmentLength;
                destinationPos += (segmentLength + gapLength);
            }
            this.target.processRows(newRegion.copy(), newBytes, newRegion.getLocation(), new ImagePoint(newRegion.getRight(), newRegion.getBottom()));
        } else {
            this.target.processRows(region.copy(), bytes, start, end);
        }
        this.currentBottom += height;
    }

    private void emitBlankRows(ImageData region) {
        byte[] newpix = new byte[(region.getWidth() * region.getHeight() * this.bytesPerPixel)];
        this.target.processRows(region.copy(), newpix, region.getLocation(), new ImagePoint(region.getRight(), region.getBottom()));
        this.currentBottom += region.getHeight();
    }
}
