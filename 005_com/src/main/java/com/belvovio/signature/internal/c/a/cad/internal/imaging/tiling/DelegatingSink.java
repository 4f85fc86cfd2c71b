/*
 * Forwards each batch of indexed pixel rows straight into a RasterImage2 by setting the region's
 * pixels.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.tiling;

import com.belvovio.signature.internal.cad.internal.imaging.ColorIndexer;
import com.belvovio.signature.internal.cad.internal.imaging.ImageData;
import com.belvovio.signature.internal.cad.internal.imaging.ImagePoint;
import com.belvovio.signature.internal.cad.internal.imaging.RasterImage2;

public class DelegatingSink implements ColorIndexer {
    private final RasterImage2 image;

    public DelegatingSink(RasterImage2 image)
    {
    	this.image = image;
    }

    @Override
    public void indexRows(ImageData region, int[] pixels, ImagePoint start, ImagePoint end)
    {
    	// Only the region and pixel array are used; the start and end points are ignored, so the
    	// region alone decides where the pixels land.
    	image.setPixels(region, pixels);
    }
}
