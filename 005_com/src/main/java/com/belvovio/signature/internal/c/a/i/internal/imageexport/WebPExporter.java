/*
 * Encodes a RasterImage3 as WebP through WebpAnimation. Before encoding, it checks that the image,
 * stream and options are present, that the image is a raster image and that the options are
 * WebpOptions.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreIoException;
import com.belvovio.signature.internal.drawing.fileformats.webp.WebpAnimation;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.WebpOptions;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.ArgumentNullException2;
import com.belvovio.signature.internal.c.a.i.internal.Exceptions.InvalidValueException;
import com.belvovio.signature.internal.c.a.i.internal.types.TypeHelper;
import com.belvovio.signature.internal.system.io.ByteStream;

public class WebPExporter extends AbstractImageExporter
{
    @Override
    public void writeImage(RasterImage image, ByteStream stream, ImageOptionsBase optionsBase, Rectangle2 imageBounds)
    {
        if (image == null)
        {
            throw new ArgumentNullException2("image");
        }

        if (stream == null)
        {
            throw new ArgumentNullException2("stream");
        }

        if (optionsBase == null)
        {
            throw new ArgumentNullException2("optionsBase");
        }

        RasterImage3 rasterImage = TypeHelper.tryCast(image, RasterImage3.class);
        if (rasterImage == null)
        {
            // A non-raster image raises CoreIoException here, whereas the TIFF exporter raises
            // InvalidValueException for the same case.
            throw new CoreIoException("Cannot export non raster images.");
        }

        WebpOptions webpOptions = TypeHelper.tryCast(optionsBase, WebpOptions.class);
        if (webpOptions == null)
        {
            throw new InvalidValueException("Expected WebPOptions.", "optionsBase");
        }

        // No bounds means the whole image: an empty rectangle is replaced by the image's bounds
        // before encoding.
        if (imageBounds.isEmpty())
        {
            imageBounds = image.getBounds();
        }
        // The stream is not closed here; the caller keeps ownership of it.
        WebpAnimation.encode(rasterImage, stream, imageBounds, webpOptions);

    }

}
