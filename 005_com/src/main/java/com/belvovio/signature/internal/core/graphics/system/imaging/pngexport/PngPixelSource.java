/*
 * Presents a TYPE_4BYTE_ABGR BufferedImage to the PNG encoder as raw 32-bit RGBA data. The
 * constructor fixes the raw settings from the options' palette and an RGBA pixel format.
 * loadRawData then reorders the raster bytes to match those settings before handing them to the
 * loader, and pixel-by-pixel loading is not supported.
 */
package com.belvovio.signature.internal.core.graphics.system.imaging.pngexport;

import com.belvovio.signature.internal.animation.exceptions.NotImplementedException;
import com.belvovio.signature.internal.c.a.s.i.imaging2.PixelFormat;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Point2;
import com.belvovio.signature.internal.c.a.s.i.imaging2.RawDataSettings;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.tiff.tags.PngCompressionOptions;
import com.belvovio.signature.internal.core.graphics.system.imaging.rendering.PixelLoader;
import com.belvovio.signature.internal.core.graphics.system.imaging.rendering.RawDataLoader;
import com.belvovio.signature.internal.core.graphics.system.imaging.rendering.RawPixelSource;

import java.awt.image.BufferedImage;
import java.awt.image.DataBufferByte;

class PngPixelSource implements RawPixelSource {
    private final BufferedImage image;
    private final RawDataSettings settings;

    public PngPixelSource(BufferedImage image, PngCompressionOptions options) {
        this.image = image;
        this.settings = new RawDataSettings();
        this.settings.setSourceKind(options.getPalette());
        this.settings.setPixelFormat(PixelFormat.createRgba32Bpp());
    }

    @Override
    public void loadPixels(Rectangle2 rect, PixelLoader loader) {
        throw new NotImplementedException("Aspose PNG load pixels is not supported");
    }

    @Override
    public boolean isRawDataAvailable() {
        // Always true, which pairs with loadRawData as the only working way to obtain pixels.
        return true;
    }

    @Override
    public RawDataSettings getRawDataSettings() {
        return this.settings;
    }

    @Override
    public void loadRawData(Rectangle2 rect, RawDataSettings rawSettings, RawDataLoader loader) {
        // Assumes a byte-backed raster with four bytes per pixel; the writer creates this source
        // only for TYPE_4BYTE_ABGR images. The whole image is reordered regardless of rect.
        byte[] source = ((DataBufferByte) this.image.getRaster().getDataBuffer()).getData();
        byte[] reordered = new byte[source.length];

        // reverse the byte order of every 4-byte pixel
        for (int i = 0; i < source.length; i += 4) {
            // Stored order A, B, G, R becomes R, G, B, A, matching the RGBA format in the
            // settings. For example, bytes {255, 10, 20, 30} turn into {30, 20, 10, 255}.
            reordered[i] = source[i + 3];
            reordered[i + 1] = source[i + 2];
            reordered[i + 2] = source[i + 1];
            reordered[i + 3] = source[i];
        }

        loader.process(rect, reordered, new Point2(), new Point2());
    }
}
