/*
 * Renders a raster image into a new RasterBitmap of the same width and height. ReentrantGuard
 * draws the image over its full bounds into a Composer. PixelWriter receives each scanline and
 * passes the pixel data, the target rectangle and the image owner's ColorPalette to
 * PixelReader.writePixels. When the image reports premultiplied components, an AlphaPremultiplier
 * is placed in front of PixelWriter, so the data passes through it first.
 */
package com.belvovio.signature.internal.drawing.bridge;

import com.belvovio.signature.internal.drawing.ColorPalette;
import com.belvovio.signature.internal.drawing.Composer;
import com.belvovio.signature.internal.drawing.Point2;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.drawing.internal.Exceptions.NotSupportedDetail;
import com.belvovio.signature.internal.drawing.internal.imaging.ImageSource;
import com.belvovio.signature.internal.drawing.internal.imaging.RasterBitmap;
import com.belvovio.signature.internal.c.a.i.internal.bytes.AlphaPremultiplier;
import com.belvovio.signature.internal.c.a.i.internal.bytes.ReentrantGuard;
import com.belvovio.signature.internal.drawing.internal.types.TypeHelper;
import com.belvovio.signature.internal.watermark.PixelReader;

public class ImageConverter
{

    @Deprecated
    public static ImageSource convertToBitmap(RasterImage image)
    {
        // castTo's null result is treated as an unsupported image type and rejected with
        // NotSupportedDetail.
        RasterImage3 original = (RasterImage3) TypeHelper.castTo(image, RasterImage3.class);
        if (original == null)
            throw new NotSupportedDetail("Only raster images are supported at the moment");

        RasterBitmap result = new RasterBitmap(original.getWidth(), original.getHeight());

        PixelWriter composer = new PixelWriter(result, original.getOwner());
        Composer writer = original.getPremultiplyComponents() ? new AlphaPremultiplier(composer) : composer;
        ReentrantGuard.renderGuarded(original, original.getBounds(), writer);

        return result;
    }

    private static class PixelWriter implements Composer
    {
        /**
         * The same target bitmap receives every scanline call, and each call writes its own
         * rectangle into it.
         */
        private final RasterBitmap bitmap;
        private final ColorPalette colorSpace;

        public PixelWriter(RasterBitmap bitmap, ColorPalette colorSpace)
        {
            this.bitmap = bitmap;
            this.colorSpace = colorSpace;
        }

        @Override
        public void writeScanline(Rectangle2 rect, int[] data, Point2 coord, Point2 extent)
        {
            PixelReader.writePixels(this.bitmap, data, rect, colorSpace);
        }
    }
}
