/*
 * Declares the PSD export handler. It accepts PsdOptions together with either a RasterImage3 or an
 * image whose file-format code is 16384, and returns a new PsdExporter for each export.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.thirdparty.imaging.core.Exporter;
import com.belvovio.signature.internal.drawing.FormatHandler;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PsdOptions;
import com.belvovio.signature.internal.thirdparty.imaging.core.internal.runtime.TypeHelper;

public class PsdExportProvider implements FormatHandler {

    @Override
    public long getSupportedFormat() {
        return 64L;
    }

    @Override
    public boolean canHandle(RasterImage image, ImageOptionsBase options) {
        // The null check keeps getFileFormat from being called on a null image that failed the
        // RasterImage3 test.
        return TypeHelper.isInstanceOf(options, PsdOptions.class)
                && (TypeHelper.isInstanceOf(image, RasterImage3.class)
                    || (image != null && image.getFileFormat() == 16384L));
    }

    @Override
    public Exporter createExporter() {
        return new PsdExporter();
    }
}
