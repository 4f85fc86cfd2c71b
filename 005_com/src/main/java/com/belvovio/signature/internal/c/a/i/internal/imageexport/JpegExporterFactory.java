/*
 * Format handler that creates JpegExporter instances for JpegOptions with raster images or images
 * reporting a particular file-format code.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.FormatHandler;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.ImageExporter;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.JpegOptions;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.types.TypeHelper;

public class JpegExporterFactory implements FormatHandler {
    @Override
    public long getSupportedFormat() {
        // Constant format code for this handler.
        return 8L;
    }

    @Override
    public boolean isSupported(RasterImage image, ImageOptionsBase options) {
        // Options are tested first. The image then passes as a RasterImage3, or as a non-null
        // image whose getFileFormat returns 16384.
        return TypeHelper.isInstance(options, JpegOptions.class) &&
                (TypeHelper.isInstance(image, RasterImage3.class) || (image != null && image.getFileFormat() == 16384L));
    }

    @Override
    public ImageExporter createExporter() {
        return new JpegExporter();
    }
}
