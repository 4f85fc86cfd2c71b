package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.watermark.PixelReader;
import com.belvovio.signature.internal.external.imaging.core.internal.graphics.RasterBitmap;

/**
 Renders the image with specified effects.
 */
public class ManagedRenderer extends RegionPixelProcessor
{
    // <summary>
    // Initializes a new instance of the ManagedRenderer class.
    // </summary>
    // <param name="image">The image.</param>
	// <param name="rect">The area.</param>
    public ManagedRenderer(RasterImage3 image, Rectangle2 rect)
    {
        super(image, rect);
    }

    // <summary>
    // Renders the bitmap pixels into the area.
    // </summary>
    // <param name="sink">The sink.</param>
    // <param name="pixels">The pixels.</param>
    @Override
    public void render(RasterBitmap sink, int[] pixels)
    {
        // setPixels runs before copyPixels, so the processor holds the same array that is then
        // filled.
        setPixels(pixels);
        PixelReader.copyPixels(sink, pixels);
        // Tiling runs last, so it sees the pixels copied in this call.
        RegionTiler.processArea(bounds, this);
    }
}
