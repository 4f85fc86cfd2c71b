/*
 * Renders by tiling the destination rectangle straight into the caller's writer. Both render
 * methods are overridden to skip the guard check, the wrapping writer and the dispose step that
 * RawDataRenderer performs.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.ImageDataSource;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.RawDataSettings;
import com.belvovio.signature.internal.drawing.Rectangle2;

public final class DirectRenderer extends RawDataRenderer {
    public DirectRenderer(RasterImage3 owner, ImageDataSource rawDataSource) {
        super(owner, rawDataSource);
    }

    @Override
    public void renderRegion(Rectangle2 destRect, Composer writer) {
        RegionTiler.processArea(destRect, new ShapeWriter(this.rawSource, writer));
    }

    @Override
    public void renderRegionWithData(Rectangle2 destRect, RawDataSettings rawDataSettings, PixelWriter pixelWriter) {
        // rawDataSettings goes only to RectangleProcessor, and the pixelWriter is passed through
        // unchanged.
        RegionTiler.processArea(destRect, new RectangleProcessor(this.rawSource, pixelWriter, rawDataSettings));
    }
}
