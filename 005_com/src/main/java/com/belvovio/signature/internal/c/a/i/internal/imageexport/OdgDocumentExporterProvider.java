/*
 * Claims export of any PageSource image when the options are PdfOptions, reports format code
 * 0x20000, and hands out a new OdgDocumentExporter for each request.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.FormatHandler;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.ObjectEquality;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PdfOptions;
import com.belvovio.signature.internal.c.a.i.internal.opendocument.PageSource;
import com.belvovio.signature.internal.c.a.i.internal.reflection.TypeHelper;

public class OdgDocumentExporterProvider implements FormatHandler {
    @Override
    public long getSupportedFormat() {
        return 0x20000;
    }

    @Override
    public boolean canExport(RasterImage image, ImageOptionsBase imageOptionsBase) {
        // OpenDocumentRasterizerProvider requires options that are not PdfOptions, so it and this
        // provider never both accept the same request.
        return TypeHelper.isInstance(imageOptionsBase, PdfOptions.class) && TypeHelper.isInstance(image, PageSource.class);
    }

    @Override
    public ObjectEquality createExporter() {
        return new OdgDocumentExporter();
    }
}
