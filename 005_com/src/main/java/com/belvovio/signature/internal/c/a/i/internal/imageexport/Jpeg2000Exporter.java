/*
 * Saves a raster image as JPEG 2000. It checks the arguments and requires a RasterImage3 and
 * Jpeg2000Options. An empty rectangle is replaced by the image bounds. The writing is handed to
 * Jpeg2000Writer, with the options wrapped in a Jpeg2000OptionsAdapter.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.fileformats.jpeg2000.Jpeg2000Writer;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.Jpeg2000Options;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.jpeg2000.Jpeg2000OptionsAdapter;

public class Jpeg2000Exporter extends AbstractImageExporter {
    @Override
    public void writeImage(RasterImage image, com.belvovio.signature.internal.system.io.ByteStream stream, ImageOptionsBase optionsBase, Rectangle2 boundsRectangle) {
        if (image == null)
            throw new com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.Exceptions.ArgumentNullException2("image");
        if (stream == null)
            throw new com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.Exceptions.ArgumentNullException2("stream");
        if (optionsBase == null)
            throw new com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.Exceptions.ArgumentNullException2("optionsBase");
        // Non-raster images stop here with a CoreIoException rather than an argument exception.
        RasterImage3 raster = com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.types.TypeHelper.cast(image, RasterImage3.class);
        if (raster == null)
            throw new com.belvovio.signature.internal.c.a.i.coreexceptions.CoreIoException("Cannot export non raster images.");

        Jpeg2000Options options = com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.types.TypeHelper.cast(optionsBase, Jpeg2000Options.class);
        if (options == null)
            throw new com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.Exceptions.InvalidValueException("Expected Jpeg2000Options.", "optionsBase");
        // Reassigning the parameter only changes the local reference; the caller's rectangle is
        // untouched.
        if (boundsRectangle.isEmpty())
            boundsRectangle = image.getBounds();
        // The writer receives a copy of the bounds rather than the rectangle held here.
        Jpeg2000Writer.save(raster, stream, new Jpeg2000OptionsAdapter(options), boundsRectangle.copy());
    }
}
