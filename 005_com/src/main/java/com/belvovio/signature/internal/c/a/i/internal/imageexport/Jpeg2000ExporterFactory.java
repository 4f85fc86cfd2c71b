/*
 * Format handler that creates Jpeg2000Exporter instances for Jpeg2000Options when the image is a
 * raster or reports a particular file-format code.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.FormatHandler;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.ImageExporter;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.Jpeg2000Options;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.types.TypeHelper;

public class Jpeg2000ExporterFactory implements FormatHandler {
    @Override
    public long getSupportedFormat() {
        // Constant format code for this handler.
        return 512L;
    }

    @Override
    public boolean isSupported(RasterImage image, ImageOptionsBase options) {
        // The image must be a RasterImage3, or a non-null image whose getFileFormat returns 16384.
        // The options test applies in both cases, the same image rule JpegExporterFactory uses.
        return (TypeHelper.isInstance(image, RasterImage3.class) || (image != null && image.getFileFormat() == 16384L)) &&
                TypeHelper.isInstance(options, Jpeg2000Options.class);
    }

    @Override
    public ImageExporter createExporter() {
        return new Jpeg2000Exporter();
    }
}
