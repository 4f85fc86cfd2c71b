/*
 * Registers DocumentExporter as a PDF export handler. canHandle accepts a non-null image only when
 * the options are PdfOptions and the image's file-format code is one of seven fixed values, and
 * createExporter supplies a new DocumentExporter on each call.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.thirdparty.imaging.core.Exporter;
import com.belvovio.signature.internal.drawing.FormatHandler;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PdfOptions;
import com.belvovio.signature.internal.thirdparty.imaging.core.internal.runtime.TypeHelper;

public class PdfExportProvider implements FormatHandler {

    @Override
    public long getSupportedFormat() {
        return 5208L;
    }

    @Override
    public boolean canHandle(RasterImage image, ImageOptionsBase options) {
        // A null image is refused up front, so getFileFormat is never called on null.
        if (image == null)
            return false;

        final long fileFormat = image.getFileFormat();

        return TypeHelper.isInstanceOf(options, PdfOptions.class) && (fileFormat == 1024L
                || fileFormat == 4096L || fileFormat == 16384L
                || fileFormat == 64L || fileFormat == 16L
                || fileFormat == 8L || fileFormat == 2L);
    }

    @Override
    public Exporter createExporter() {
        return new DocumentExporter();
    }
}
