package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.watermark.PixelReader;
import com.belvovio.signature.internal.external.imaging.core.internal.graphics.RasterBitmap;

/**
 Renders the image with specified effects.
 */
public class NativeRenderer extends RegionPixelProcessor
{
    // <summary>
    // Initializes a new instance of the NativeRenderer class.
    // </summary>
    // <param name="image">The image.</param>
    // <param name="area">The area.</param>
    public NativeRenderer(RasterImage3 image, Rectangle2 area)
    {
        super(image, area);
    }
    // <summary>
    // Renders the bitmap pixels into the area and saves them to the image.
    // </summary>
    // <param name="sink">The sink.</param>
    // <param name="pixels">The pixels.</param>
    @Override
    public void render(RasterBitmap sink, int[] pixels)
    {
        setPixels(pixels);
        PixelReader.copyPixels(sink, pixels);
        // Unlike ManagedRenderer, the pixels are saved to the image's cached transform before
        // tiling.
        TransformCache.getCachedTransform(super.sink).savePixels(super.bounds, pixels);
        // Tiling runs after the save, on the same pixel array.
        RegionTiler.processArea(super.bounds, this);
    }
}
