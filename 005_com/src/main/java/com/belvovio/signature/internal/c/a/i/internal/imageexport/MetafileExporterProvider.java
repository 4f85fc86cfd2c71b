/*
 * Offers the metafile export path: any image that is a MetafileImage qualifies, whatever the
 * options, and each request gets a new MetafilePngExporter.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.FormatHandler;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.ObjectEquality;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.imaging.fileformats.metafile.MetafileImage;

public class MetafileExporterProvider implements FormatHandler {
    @Override
    public boolean canExport(RasterImage image, ImageOptionsBase imageOptionsBase) {
        return image instanceof MetafileImage;
    }

    @Override
    public ObjectEquality createExporter() {
        return new MetafilePngExporter();
    }

    @Override
    public long getSupportedFormat() {
        // Reports a format code of zero, the same value OpenDocumentRasterizerProvider returns.
        return 0;
    }
}
