/*
 * Declares one render step that takes a raster image, a target raster bitmap and an image size
 * factory.
 */
package com.belvovio.signature.internal.c.a.i.internal.bytes;

import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.core.api.imaging.internal.rendering.ImageSizeFactory;
import com.belvovio.signature.internal.core.api.imaging.internal.rendering.RasterBitmap;

public interface Renderer {
    void render(RasterImage image, RasterBitmap bitmap, ImageSizeFactory sizeFactory);
}
