/*
 * Writes raw pixel bytes for a rectangle into a target image, then passes the same write on down a
 * writer chain. The constructor registers the writer with RasterOps for its image, and releasing
 * managed resources unregisters it. Each writeRegion first checks that the points match the
 * rectangle's corners and that the line size and data length cover it. It then runs the data
 * through the image's cached transform if there is one and writes it. Finally it hands the write
 * to the first chained writer that is not another RawRegionWriter.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.DisposableBase;
import com.belvovio.signature.internal.drawing.PixelWriter;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.RawDataSettings;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.RenderState;
import com.belvovio.signature.internal.lib.graphics.imaging.internal.Exceptions.ArgumentException2;
import com.belvovio.signature.internal.lib.graphics.imaging.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.environment.NumberFormatter;
import com.belvovio.signature.internal.environment.StringHelper;
import com.belvovio.signature.internal.lib.graphics.imaging.internal.raster.RasterOps;
import com.belvovio.signature.internal.lib.graphics.imaging.internal.transforms.RawDataTransform;
import com.belvovio.signature.internal.lib.graphics.imaging.internal.types.TypeHelper;

public class RawRegionWriter extends DisposableBase implements PixelWriter {
    private final PixelWriter nextWriter;
    private final RawDataSettings rawSettings;
    private final RasterImage3 imageTarget;

    public RawRegionWriter(RasterImage3 imageTarget, RawDataSettings rawSettings, PixelWriter nextWriter) {
        if (rawSettings == null) {
            throw new ArgumentNullException2("rawDataSettings");
        }

        this.nextWriter = nextWriter;
        this.imageTarget = imageTarget;
        this.rawSettings = rawSettings;
        bindSource();
    }

    @Override
    public void writeRegion(Rectangle2 region, byte[] data, Point2 start, Point2 end) {
        if (data == null) {
            throw new ArgumentNullException2("data");
        }

        if (Point2.areNotEqual(start, region.getLocation())) {
            throw new ArgumentException2("start", "Start point should correspond to rectangle location. Other values currently not supported.");
        }

        if (Point2.areNotEqual(end, new Point2(region.getRight(), region.getBottom()))) {
            throw new ArgumentException2("end", "End point should correspond to rectangle right bottom point. Other values currently not supported.");
        }

        // Byte span of the row, right edge exclusive. At 24 bits per pixel, left 2 and right 5
        // give from 6 and byteWidth (120-1)/8 - 6 + 1 = 9, which is three pixels of three bytes.
        int from = (region.getLeft() * this.rawSettings.getPixelFormat().getBitsPerPixel() / 8);
        int byteWidth = (region.getRight() * this.rawSettings.getPixelFormat().getBitsPerPixel() - 1) / 8 - from + 1;
        if (this.rawSettings.getLineSize() < byteWidth) {
            throw new ArgumentException2("rawDataSettings", StringHelper.concat(new String[]{"The line size for raw data settings is incorrect. Expected ", NumberFormatter.format(byteWidth), " bytes at least."}));
        }

        int expectedRawValuesCount = this.rawSettings.getLineSize() * region.getHeight();
        // A single row needs only its own bytes, not a full padded line.
        if (region.getHeight() == 1) {
            expectedRawValuesCount = byteWidth;
        }

        if (data.length < expectedRawValuesCount) {
            throw new ArgumentException2("data", StringHelper.concat(new String[]{"The raw data array cannot have less values than specified rectangle. Expected at least ", NumberFormatter.format(expectedRawValuesCount), " raw data values."}));
        }

        // The transform, when present, is applied before the write and is also handed to
        // writeRawRegion.
        RawDataTransform transform = TransformCache.getCachedTransform(this.imageTarget);

        if (transform != null) {
            transform.apply(data, region.copy(), rawSettings);
        }

        RasterOps.asRawSink(this).writeRawRegion(imageTarget, region.copy(), data, rawSettings, transform);

        // Skip chained raw writers and forward to the first writer of another kind.
        PixelWriter writer = this.nextWriter;
        // Walks past any directly chained RawRegionWriters, so only their final non-raw successor
        // receives the data; the skipped writers do not write it to their images.
        while (TypeHelper.isInstance(writer, RawRegionWriter.class)) {
            writer = ((RawRegionWriter) TypeHelper.cast(writer, RawRegionWriter.class)).nextWriter;
        }
        writer.writeRegion(region.copy(), data, start.copy(), end.copy());
    }

    @Override
    public void writeRegion(Rectangle2 region, byte[] data, Point2 start, Point2 end, RenderState renderState) {
        writeRegion(region.copy(), data, start.copy(), end.copy());
    }

    @Override
    protected void releaseManagedResources() {
        // Undoes the registration made by bindSource in the constructor before the base class
        // releases its resources.
        RasterOps.unregister(this);
        super.releaseManagedResources();
    }

    private void bindSource() {
        RasterOps.register(this, this.imageTarget);
    }
}
