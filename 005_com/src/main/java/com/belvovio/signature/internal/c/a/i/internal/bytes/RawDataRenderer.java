/*
 * Pulls pixels from an ImageDataSource and tiles a destination rectangle through RegionTiler. When
 * LicenseGuard.allowsRendering returns true for the owner, output is routed through an owner-bound
 * wrapping writer. Both render methods dispose whichever writer they end up using.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.ImageDataSource;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.RawDataSettings;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.environment.Disposable;

public class RawDataRenderer {
    protected final RasterImage3 owner;
    protected final ImageDataSource rawSource;

    public RawDataRenderer(RasterImage3 owner, ImageDataSource rawSource) {

        this.owner = owner;
        this.rawSource = rawSource;
    }

    public RawDataSettings getImageData() {
        return this.rawSource.getRawDataSettings();
    }

    public boolean hasRawData() {
        return this.rawSource.isRawDataAvailable();
    }

    public ImageDataSource getRawSource() {
        return this.rawSource;
    }

    public void renderRegion(Rectangle2 destRect, Composer writer) {
        Composer target = writer;
        // When the guard allows it, the caller's writer is wrapped; otherwise the caller's writer
        // is used directly.
        if (LicenseGuard.allowsRendering(this.owner)) {
            target = new PixelFilterChain2(this.owner, writer);
        }
        try {
            RegionTiler.processArea(destRect, new ShapeWriter(this.rawSource, target));
        } finally {
            // Runs even when tiling throws. If no wrapper was made and the caller's own writer is
            // Disposable, that writer is disposed here too, so the caller must not reuse it.
            if (target instanceof Disposable) {
                ((Disposable) target).dispose();
            }
        }
    }

    public void renderRegionWithData(Rectangle2 destRect, RawDataSettings rawDataSettings, PixelWriter pixelWriter) {
        PixelWriter target = pixelWriter;
        // Follows the same wrapping and disposal rule as renderRegion, except that RawRegionWriter
        // also receives rawDataSettings.
        if (LicenseGuard.allowsRendering(this.owner)) {
            target = new RawRegionWriter(this.owner, rawDataSettings, pixelWriter);
        }
        try {
            RegionTiler.processArea(destRect, new RectangleProcessor(this.rawSource, target, rawDataSettings));
        } finally {
            if (target instanceof Disposable) {
                ((Disposable) target).dispose();
            }
        }
    }
}
