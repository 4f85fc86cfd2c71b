/*
 * Saves a raster image as JPEG. After null checks and a RasterImage3 test, an empty bounds
 * rectangle is replaced by the image bounds. JpegImage.save then writes the pixels with the JFIF
 * header, EXIF data and XMP data taken from the options.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.core.imaging.drawing.fileformats.jpeg.JpegImage;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.JpegOptions;

public class JpegExporter extends AbstractImageExporter {
    @Override
    public void writeImage(RasterImage image, com.belvovio.signature.internal.system.io.ByteStream stream, ImageOptionsBase optionsBase, Rectangle2 boundsRectangle) {
        if (image == null)
            throw new com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.Exceptions.ArgumentNullException2("image");
        if (stream == null)
            throw new com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.Exceptions.ArgumentNullException2("stream");
        if (optionsBase == null)
            throw new com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.Exceptions.ArgumentNullException2("optionsBase");

        RasterImage3 raster = com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.types.TypeHelper.cast(image, RasterImage3.class);
        if (raster == null)
            throw new com.belvovio.signature.internal.c.a.i.coreexceptions.CoreIoException("Cannot export non raster images.");
        if (boundsRectangle.isEmpty())
            boundsRectangle = image.getBounds();
        // A plain cast: options that are not JpegOptions end in a ClassCastException rather than
        // one of the exceptions above.
        JpegOptions options = (JpegOptions) optionsBase;
        // The options object is passed alongside its own header and metadata parts, and the bounds
        // go in as a copy.
        JpegImage.save(raster, stream, options.getJfifHeader(), options.getExifData(), options.getXmpData(), options, boundsRectangle.copy());
    }
}
