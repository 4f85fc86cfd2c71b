/*
 * Handles the same-format path for PixelRenderer subclasses: render calls convert only when the
 * image format equals the requested format. convert builds a RasterReader over the locked region
 * of the image and a ByteStream over the locked bytes, then lets a PixelProcessor walk that region
 * and apply the subclass's operation to each pixel.
 */
package com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters;

import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.locking.LockRequest;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.pixels.PixelProcessor;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.pixels.RasterReader;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.pixels.ByteStream;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.bitmaps.BitmapData;
import com.belvovio.signature.internal.cad.internal.imaging.font.RasterImage;

public abstract class Base extends PixelRenderer
{
    protected Base(RasterImage image, LockRequest request, BitmapData bitmapData)
    {
        super(image, request, bitmapData);
    }

    @Override
    protected void convert()
    {
        // The region comes from RasterConverter's x, y, width and height, which the constructor
        // may already have widened to whole rows.
        RasterReader reader = new RasterReader(x, y, width, height, this.getImage());
        // The stream uses the shared width and rowPadding, so it skips each row's padding bytes in
        // the locked buffer.
        ByteStream stream = this.createByteStream(getPixelBytes());
        PixelProcessor processor = new PixelProcessor(x, y, width, height, reader, stream);
        processor.process(createOperation());
    }

    /**
     * Subclasses supply the per-pixel step that moves data between the reader and the stream.
     */
    protected abstract PixelProcessor.PixelOperation createOperation();

    @Override
    protected int mapPixel(int color)
    {
        // Colours pass through unchanged.
        return color;
    }
}
