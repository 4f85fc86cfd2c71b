/*
 * Does the same work as the byte-based sink, but for int pixel arrays passed to a ColorIndexer.
 * Each region is moved by the destination-minus-source offset. In interlaced mode, rows are
 * forwarded strictly top to bottom, with zero-valued rows inserted for skipped bands and narrower
 * regions padded to the source width. Start and end points are copied before they are forwarded.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling;

import com.belvovio.signature.internal.cad.internal.imaging.ColorIndexer;
import com.belvovio.signature.internal.cad.internal.imaging.ImageData;
import com.belvovio.signature.internal.cad.internal.imaging.ImagePoint;
import com.belvovio.signature.internal.bundled.engines.cad.internal.imaging.exceptions.ImagingException;

/**
 * Adjusts a sink that does not handle interlaced rows by:
 * <ul>
 * 	<li>Shifting each region by the offset between destination and source</li>
 * 	<li>Filling gaps in the region with empty pixels</li>
 * </ul>
 */
public class InterlacedOffsetSink implements ColorIndexer {
    private final ImageData sourceRect = new ImageData();
    private final ImagePoint offset = new ImagePoint();
    private final ColorIndexer target;
    private boolean interlaced = false;
    private int currentBottom = 0;
    /**
     * Set from the first interlaced region's width; any later region with another width throws.
     */
    private int rowWidth = -1;

    public InterlacedOffsetSink(ImageData destination, ImageData source, ColorIndexer target, boolean interlaced) {
        int offsetX = (destination.getX() - source.getX());
        int offsetY = (destination.getY() - source.getY());
        this.offset.setX(offsetX);
        this.offset.setY(offsetY);
        source.copyTo(this.sourceRect);
        this.target = target;
        // Interlaced handling is skipped when destination equals source, even if requested.
        this.interlaced = !destination.equals(source) && interlaced;
    }

    public InterlacedOffsetSink(ImageData destination, ImageData source, ColorIndexer target) {
        // The rectangles are copied before use; this form never enables interlaced handling.
        this(destination.copy(), source.copy(), target, false);
    }

    @Override
    public void indexRows(ImageData region, int[] pixels, ImagePoint start, ImagePoint end) {
        // These setters change the region object passed in by the caller.
        region.setX(region.getX() + this.offset.getX());
        region.setY(region.getY() + this.offset.getY());
        if (this.interlaced) {
            this.fillTopGap(region.copy());
            this.emitRows(region.copy(), pixels, start.copy(), end.copy());
        } else {
            this.target.indexRows(region.copy(), pixels, start.copy(), end.copy());
        }
    }

    private void fillTopGap(ImageData region) {
        if (this.rowWidth < 0) {
            this.rowWidth = region.getWidth();
        } else if (this.rowWidth != region.getWidth()) {
            throw new ImagingException("Support only interlaced processing.");
        }

        // Any band between currentBottom and the region's top is first emitted as zero pixels.
        // This advances currentBottom to the region's Y, so the check in emitRows passes.
        if (this.currentBottom < region.getY()) {
            this.emitBlankRows(new ImageData(0, this.currentBottom, this.sourceRect.getWidth(), (region.getY() - this.currentBottom)).copy());
        }
    }

    private void emitRows(ImageData region, int[] pixels, ImagePoint start, ImagePoint end) {
        if (this.currentBottom != region.getY()) {
            throw new ImagingException("Incorrect current bottom.");
        }
        // A region as wide as the source is forwarded unchanged; a narrower one is rebuilt as a
        // full-width block starting at X 0.
        if (region.getWidth() < this.sourceRect.getWidth()) {
            ImageData newRegion = new ImageData(0, this.currentBottom, this.sourceRect.getWidth(), region.getHeight());
            int[] newpix = new int[newRegion.getWidth() * newRegion.getHeight()];
            int destinationPos = 0;
            int sourcePos = 0;
            int segmentLength = region.getWidth();
            // Example with zero offset: a source right edge of 100 and a region at X 10 with width
            // 30 and right edge 40 give a gap of 60. Each row then holds 10 zeros, 30 copied
            // pixels and 60 zeros.
            int gapLength = this.sourceRect.getRight() - (region.getRight() - this.offset.getX());
            for (int i = 0; i < region.getHeight(); i++) {
                destinationPos += region.getX();
                System.arraycopy(pixels, sourcePos, newpix, destinationPos, segmentLength);
                sourcePos += segmentLength;
                destinationPos += (segmentLength + gapLength);
            }
            this.target.indexRows(newRegion.copy(), newpix, newRegion.getLocation().copy(), new ImagePoint(newRegion.getRight(), newRegion.getBottom()));
        } else {
            this.target.indexRows(region.copy(), pixels, start.copy(), end.copy());
        }
        // Advancing by the region height keeps the next batch's expected Y in step.
        this.currentBottom += region.getHeight();
    }

    private void emitBlankRows(ImageData region) {
        int[] newpix = new int[(region.getWidth() * region.getHeight())];
        this.target.indexRows(region, newpix, region.getLocation(), new ImagePoint(region.getRight(), region.getBottom()));
        this.currentBottom += region.getHeight();
    }
}
