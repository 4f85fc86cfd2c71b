/*
 * Offers TiffExporter when the options are TiffOptions and the image is either a RasterImage3 or
 * reports file format 0x004000.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.Exporter;
import com.belvovio.signature.internal.drawing.FormatHandler;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.TiffOptions;
import com.belvovio.signature.internal.c.a.i.internal.types.TypeHelper;

public class TiffExporterProvider implements FormatHandler
{

    @Override
    public boolean canHandle(RasterImage image, ImageOptionsBase options)
    {
        // An image accepted only by the file-format test still has to cast to RasterImage3 in
        // TiffExporter.writeImage, or that method throws InvalidValueException.
        return TypeHelper.isInstanceOf(options, TiffOptions.class)
                && (TypeHelper.isInstanceOf(image, RasterImage3.class) || image.getFileFormat() == 0x004000);
    }

    @Override
    public long getSupportedFormat()
    {
        return 0x00000020;
    }

    @Override
    public Exporter createExporter()
    {
        // A new exporter is created on every call.
        return new TiffExporter();
    }

}
