/*
 * Renders a metafile image to a bitmap and passes the pixels to whichever exporter the registry
 * selects for the caller's options. The metafile bounds are rescaled so their pixel count falls
 * between the image's minimum and maximum. When the options give a positive resolution on both
 * axes, the bounds are scaled again by that resolution over 72. The bounds are then clipped to the
 * bitmap and to the caller's rectangle, and they select the pixels copied into a temporary PNG
 * with alpha, which is exported and then disposed.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.Color2;
import com.belvovio.signature.internal.drawing.ImageExporterRegistry;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.ObjectEquality;
import com.belvovio.signature.internal.drawing.PixelImage;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.Rectangle;
import com.belvovio.signature.internal.drawing.Resolution;
import com.belvovio.signature.internal.imaging.fileformats.metafile.MetafileImage;
import com.belvovio.signature.internal.c.a.i.fileformats.png.PngImage;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PngOptions;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.reflection.TypeHelper;
import com.belvovio.signature.internal.system.io.ByteStream;

import java.awt.image.BufferedImage;

public class MetafilePngExporter extends AbstractImageExporter {
    @Override
    public void writeImage(RasterImage image, ByteStream stream, ImageOptionsBase options, Rectangle boundsRectangle) {
        PixelImage tempRasterImage = null;
        MetafileImage vector = TypeHelper.castAs(
                image,
                MetafileImage.class);

        if (vector != null) {
            if (options instanceof PngOptions) {
                PngOptions pngOptions = (PngOptions)options;
                // PNG color type 2 is truecolor without alpha; it is raised to 6, truecolor with
                // alpha, so transparency in the rendering is kept. This changes the caller's
                // options object itself.
                if (pngOptions.getColorType() == 2) {
                    pngOptions.setColorType(6);
                }
            }

            // When the bounds are null, scaling is skipped and the full rendered bitmap is used
            // further down.
            Rectangle potentialDimensions = vector.getBounds();
            if (potentialDimensions != null) {

                int pixelCount = vector.getWidth() * vector.getHeight();
                int minPixelCount = vector.getMinPixelCount();
                int maxPixelCount = vector.getMaxPixelCount();
                if (pixelCount != 0) {

                    double scaling = 1;
                    // The square root is taken because both sides are scaled, so the area changes
                    // by its square: a 100x50 image (5000 pixels) with a minimum of 20000 gets
                    // sqrt(4) = 2, giving 200x100 bounds of exactly 20000 pixels.
                    if (pixelCount < minPixelCount) {
                        scaling = (float)Math.sqrt(minPixelCount / (double)pixelCount);
                    }
                    else if (pixelCount > maxPixelCount) {
                        scaling = (float)Math.sqrt(maxPixelCount / (double)pixelCount);
                    }
                    // Offsets are truncated while width and height are rounded.
                    if (scaling != 1) {
                        potentialDimensions.setX((int)(potentialDimensions.getX() * scaling));
                        potentialDimensions.setY((int)(potentialDimensions.getY() * scaling));
                        potentialDimensions.setWidth((int)Math.round(potentialDimensions.getWidth() * scaling));
                        potentialDimensions.setHeight((int)Math.round(potentialDimensions.getHeight() * scaling));
                    }
                }
            }
            Resolution dpi = options.getEncoderSettings();
            boolean useCustomResolution = dpi != null && dpi.getHorizontalResolution() > 0 && dpi.getVerticalResolution() > 0;

            BufferedImage img = null;
            if (useCustomResolution) {
                // The rendering size treats the image size as 72 per inch: a 100-pixel-wide image
                // at 144 horizontal resolution renders 200 pixels wide.
                img = (BufferedImage)vector.createScaledRendering((int)((image.getWidth() * dpi.getHorizontalResolution()) / 72), (int)((image.getHeight() * dpi.getVerticalResolution()) / 72), vector.getDefaultRenderingHints());
                if (potentialDimensions != null && !potentialDimensions.isEmpty()) {

                    // The bounds get the same per-axis factor so they still mark the same area of
                    // the larger rendering; every value here is truncated.
                    potentialDimensions.setX((int)(potentialDimensions.getX() * dpi.getHorizontalResolution() / 72));
                    potentialDimensions.setWidth((int)(potentialDimensions.getWidth() * dpi.getHorizontalResolution() / 72));

                    potentialDimensions.setY((int)(potentialDimensions.getY() * dpi.getVerticalResolution() / 72));
                    potentialDimensions.setHeight((int)(potentialDimensions.getHeight() * dpi.getVerticalResolution() / 72));
                }
            }
            else {
                img = (BufferedImage)vector.createDefaultRendering();
            }


            Rectangle imageRect = new Rectangle(0, 0, img.getWidth(), img.getHeight());
            // Without usable bounds the whole bitmap is exported.
            if (potentialDimensions == null || potentialDimensions.isEmpty()) {
                potentialDimensions = imageRect;
            }
            else {

                // Clipping keeps the later getRGB read inside the bitmap.
                potentialDimensions.intersectWith(imageRect);
            }

            if(!boundsRectangle.isEmpty()) {
                potentialDimensions.intersectWith(boundsRectangle);
            }

            try {

                // The temporary image matches the clipped region's size and uses color type 6 so
                // alpha from the rendering survives.
                tempRasterImage = new PngImage(potentialDimensions.getWidth(), potentialDimensions.getHeight(), 6);
                ((PngImage)tempRasterImage).getPngOptions().setUseTransparency(true);

                ((PngImage)tempRasterImage).getPngOptions().setTransparentColor(Color2.ofKnownId164());
                // Pixels come back as ARGB ints, row by row, with the region width as scan stride,
                // matching the rectangle written at the temporary image's origin.
                int[] part = img.getRGB(potentialDimensions.getX(), potentialDimensions.getY(), potentialDimensions.getWidth(), potentialDimensions.getHeight(), null, 0, potentialDimensions.getWidth());

                tempRasterImage.writePixels(new Rectangle(0, 0, potentialDimensions.getWidth(), potentialDimensions.getHeight()), part);

                // The registry is asked again, now for the raster PNG with the original options,
                // so the final encoding follows those options.
                ObjectEquality exporter = ImageExporterRegistry.findExporter(tempRasterImage, options);
                if (exporter == null) {
                    throw new InvalidValueException("Cannot save to the specified format as it is not supported at the moment", "optionsBase");
                }
                exporter.export(tempRasterImage, stream.toOutputStream(), options);
            }
            finally {
                // Disposal sits in finally so the temporary image is released even when the export
                // throws.
                if (tempRasterImage != null) {
                    tempRasterImage.dispose();
                }
            }
            return;
        }
        // Reached only when the input is not a MetafileImage.
        throw new InvalidValueException("Cannot save to the specified format as it is not supported at the moment", "optionsBase");
    }
}
