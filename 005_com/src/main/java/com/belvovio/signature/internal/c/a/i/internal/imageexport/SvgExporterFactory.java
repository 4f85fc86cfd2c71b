/*
 * Format handler that creates SvgExporter instances for metafile images saved with SvgOptions.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.FormatHandler;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.ImageExporter;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.fileformats.emf.MetafileBase;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.SvgOptions;

public class SvgExporterFactory implements FormatHandler {

    @Override
    public long getSupportedFormat() {
        // Returns 0 as its format code; matching relies on isSupported.
        return 0L;
    }

    @Override
    public boolean isSupported(RasterImage image, ImageOptionsBase options) {
        // instanceof is false for null, so a missing image or missing options is never supported.
        return options instanceof SvgOptions && image instanceof MetafileBase;
    }

    @Override
    public ImageExporter createExporter() {
        return new SvgExporter();
    }
}
