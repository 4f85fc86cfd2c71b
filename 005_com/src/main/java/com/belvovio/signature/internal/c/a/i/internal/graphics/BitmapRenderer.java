/*
 * Renders a raster image, or a rectangle of it, into a new RasterBitmap and saves that bitmap into
 * a MemoryStream. A PixelCallback is handed to ReentrantGuard.renderGuarded, and each compose call
 * it receives copies a pixel block into the bitmap. The bitmap is then saved with the caller's
 * options, or with options picked from the image's file format when none are given.
 */
package com.belvovio.signature.internal.c.a.i.internal.graphics;

import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ReentrantGuard;
import com.belvovio.signature.internal.c.a.i.internal.drawing.RasterBitmap;
import com.belvovio.signature.internal.c.a.i.internal.saving.SaveOptions;
import com.belvovio.signature.internal.system.io.MemoryStream;

public class BitmapRenderer {
    public static MemoryStream render(RasterImage3 image) {
        // Covers the full bounds and passes null options, so the image's file format decides the
        // save options.
        return renderRegion(image, image.getBounds(), null);
    }

    public static MemoryStream renderRegion(RasterImage3 image, Rectangle2 region, SaveOptions options) {
        MemoryStream stream = new MemoryStream();
        RasterBitmap bitmap = new RasterBitmap(region.getWidth(), region.getHeight(), 2498570);
        try {
            ReentrantGuard.renderGuarded(image, region, new PixelCallback(bitmap));
            bitmap.saveToStream(stream, options != null ? options : chooseRenderOptions(image));
        } finally {
            // Disposal runs even when rendering or saving throws; the stream is returned only when
            // both succeed.
            bitmap.dispose();
        }
        return stream;
    }

    private static SaveOptions chooseRenderOptions(RasterImage3 image) {
        long fileFormat = image.getFileFormat();
        // Only exact matches count: 32, 16 and 8 pick their own options, and any other value, e.g.
        // 24, gets the defaults.
        if (fileFormat == 32) {
            return SaveOptions.bits32Options();
        }
        if (fileFormat == 16)
            return SaveOptions.bits16Options();

        if (fileFormat == 8)
            return SaveOptions.bits8Options();

        return SaveOptions.defaultOptions();
    }

    private static class PixelCallback implements Composer {
        private RasterBitmap canvas;

        public PixelCallback(RasterBitmap canvas) {
            this.canvas = canvas;
        }

        @Override
        public void compose(Rectangle2 rect, int[] pixels, Point2 origin, Point2 step) {
            copyPixels(canvas, pixels, rect);
        }

        private static void copyPixels(RasterBitmap canvas, int[] pixels, Rectangle2 rect) {
            int width = rect.getWidth();
            // Writes a width×height block at the bitmap's top-left with a scanline stride of
            // width; setRGB throws if pixels holds fewer than width*height values.
            canvas.getBufferedImage().setRGB(0, 0, width, rect.getHeight(), pixels, 0, width);
        }
    }
}
