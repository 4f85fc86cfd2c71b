/*
 * Declares the PNG export handler. canHandle accepts PngOptions with either a RasterImage3 or an
 * image whose file-format code is 16384, and createExporter returns a new RasterExporter.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.thirdparty.imaging.core.Exporter;
import com.belvovio.signature.internal.drawing.FormatHandler;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PngOptions;

public class RasterExportProvider implements FormatHandler {

    @Override
    public long getSupportedFormat() {
        return 16L;
    }


    @Override
    public boolean canHandle(RasterImage image, ImageOptionsBase options) {
        // Plain instanceof makes null options or a null image fail the type tests, and the
        // explicit null guard protects the file-format fallback.
        return options instanceof PngOptions && (image instanceof RasterImage3 || (image != null && image.getFileFormat() == 16384L));
    }

    @Override
    public Exporter createExporter() {
        return new RasterExporter();
    }
}
