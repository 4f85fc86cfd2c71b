/*
 * Offers ImageExporter for SVG output. It accepts a request only when the options are SvgOptions
 * and the image is a RasterImage3, EmfMetafile or SvgImage, the same types that ImageExporter
 * dispatches on.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.Exporter;
import com.belvovio.signature.internal.drawing.FormatHandler;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.c.a.i.fileformats.emf.EmfMetafile;
import com.belvovio.signature.internal.core.api.imaging.fileformats.svg.SvgImage;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.SvgOptions;
import com.belvovio.signature.internal.c.a.i.internal.types.TypeHelper;

public class MultiFormatExporterProvider implements FormatHandler
{

    @Override
    public boolean canHandle(RasterImage image, ImageOptionsBase options)
    {
        return TypeHelper.isInstanceOf(options, SvgOptions.class) && (image instanceof RasterImage3 || image instanceof EmfMetafile || image instanceof SvgImage);
    }

    @Override
    public long getSupportedFormat()
    {
        // Same value that TiffExporterProvider.canHandle compares against an image's file format.
        return 16384; //0x00004000L
    }

    @Override
    public Exporter createExporter()
    {
        // A new exporter is created on every call.
        return new ImageExporter();
    }


}
