/*
 * Processes the locked area of the image pixel by pixel for ConverterBase subclasses. convert
 * receives the locked bytes as a parameter, builds a RasterReader over the region and a ByteStream
 * over the bytes, and runs a PixelProcessor with the operation that createOperation supplies.
 */
package com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.converters;

import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.locking.LockRequest;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.pixels.PixelProcessor;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.pixels.RasterReader;
import com.belvovio.signature.internal.vendor.shaded.cad.internal.imaging.port.pixels.ByteStream;
import com.belvovio.signature.internal.cad.internal.imaging.font.RasterImage;

/**
 * Processes the locked area of the image pixel by pixel
 */
public abstract class FormatException2 extends ConverterBase
{
    protected FormatException2(RasterImage image, LockRequest request)
    {
        super(image, request);
    }

    @Override
    protected void convert(byte[] bitmapData)
    {
        RasterReader reader = new RasterReader(x, y, width, height, this.getImage());
        // The stream is laid out with the shared width and rowPadding, so the byte array must hold
        // height rows of that size.
        ByteStream stream = this.createByteStream(bitmapData);
        PixelProcessor processor = new PixelProcessor(x, y, width, height, reader, stream);
        processor.process(createOperation());
    }

    protected abstract PixelProcessor.PixelOperation createOperation();
}
