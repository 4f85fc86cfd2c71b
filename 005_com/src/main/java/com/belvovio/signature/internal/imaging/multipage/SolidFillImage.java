/*
 * Supplies pixels of one constant color to a Composer. renderPixels wraps the area and sink in a
 * RegionFiller and lets RegionTiler walk the area, calling draw for each tile. Each tile is
 * clipped to the requested bounds, and a buffer filled with fillColor is sent to the sink. Raw
 * data access is not offered: isRawDataAvailable is false, and the raw-data methods throw
 * NotSupportedException.
 */
package com.belvovio.signature.internal.imaging.multipage;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.ImageDataSource;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.RawDataSettings;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.core.base.imaging.internal.Exceptions.NotSupportedException;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ArrayAllocator;
import com.belvovio.signature.internal.c.a.i.internal.bytes.Painter;
import com.belvovio.signature.internal.c.a.i.internal.bytes.RegionTiler;

public class SolidFillImage implements ImageDataSource {
    private int originX;
    private int originY;
    private int fillColor;

    @Override
    public boolean isRawDataAvailable() {
        return false;
    }

    @Override
    public RawDataSettings createRawDataSettings() {
        throw new NotSupportedException();
    }

    @Override
    public void renderPixels(Rectangle2 area, Composer sink) {
        RegionFiller filler = new RegionFiller(this.fillColor, this.originX, this.originY, area, sink);
        RegionTiler.processArea(area, filler);
    }

    @Override
    public void renderToWriter(Rectangle2 area, RawDataSettings desiredData, PixelWriter writer) {
        throw new NotSupportedException();
    }

    /**
     * Holds the fill color, the origin and a private copy of the requested bounds. Clipping then
     * depends only on the rectangle passed at construction.
     */
    static class RegionFiller implements Painter {
        private int originX;
        private int originY;
        private int fillColor;
        private Composer target;
        private Rectangle2 bounds = new Rectangle2();

        public RegionFiller(int fillColor, int originX, int originY, Rectangle2 bounds, Composer target) {
            this.originX = originX;
            this.originY = originY;
            this.fillColor = fillColor;
            this.target = target;
            // copyTo writes into this instance's own rectangle, so later changes to the caller's
            // area do not move the clip.
            bounds.copyTo(this.bounds);
        }

        /**
         * For example, a tile (0, 0, 100, 100) against bounds (50, 20, 30, 30) intersects as a 30
         * by 30 region. That gives a 900-entry buffer and an end point of (80, 50). A tile
         * entirely outside the bounds sends nothing.
         */
        @Override
        public void draw(Rectangle2 area) {
            // fill only the part of the tile that lies inside the requested bounds
            Rectangle2 intersection = Rectangle2.intersect(this.bounds, area);
            if (!intersection.isEmpty()) {
                int pixelCount = intersection.getWidth() * intersection.getHeight();
                int[] data = ArrayAllocator.allocateIntsSafely(pixelCount);

                for (int i = 0; i < pixelCount; ++i) {
                    data[i] = this.fillColor;
                }

                // The sink receives a copy of the intersection, the tile's location and the
                // intersection's right and bottom edges as a Point2.
                this.target.process(intersection.copy(), data, area.getLocation(), new Point2(intersection.getRight(), intersection.getBottom()));
            }
        }
    }
}
