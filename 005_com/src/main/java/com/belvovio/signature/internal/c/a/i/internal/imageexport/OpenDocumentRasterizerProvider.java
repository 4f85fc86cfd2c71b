/*
 * Claims export of OpenDocumentImage sources to formats other than PDF and SVG, provided the
 * options' compression options are PageOptions. Each request gets a new OpenDocumentRasterizer,
 * and the format code reported is zero.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.FormatHandler;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.ObjectEquality;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.core.graphics.imaging.fileformats.opendocument.OpenDocumentImage;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PageOptions;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PdfOptions;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.SvgOptions;
import com.belvovio.signature.internal.c.a.i.internal.reflection.TypeHelper;

public class OpenDocumentRasterizerProvider implements FormatHandler {
    @Override
    public long getSupportedFormat() {
        return 0;
    }

    @Override
    public boolean canExport(RasterImage image, ImageOptionsBase imageOptionsBase) {
        // The checks run left to right and stop at the first false, so the compression options are
        // read only for options that are neither PDF nor SVG.
        return !TypeHelper.isInstance(imageOptionsBase, PdfOptions.class) &&
               !TypeHelper.isInstance(imageOptionsBase, SvgOptions.class) &&
               TypeHelper.isInstance(imageOptionsBase.getCompressionOptions(), PageOptions.class) &&
               TypeHelper.isInstance(image, OpenDocumentImage.class);
    }

    @Override
    public ObjectEquality createExporter() {
        return new OpenDocumentRasterizer();
    }
}
