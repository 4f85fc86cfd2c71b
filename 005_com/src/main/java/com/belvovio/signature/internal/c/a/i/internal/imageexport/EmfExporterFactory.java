/*
 * Format handler that creates EmfExporter instances for metafile images saved with
 * ImageOptionsDefaults options.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.FormatHandler;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.ImageExporter;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.fileformats.emf.MetafileBase;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.ImageOptionsDefaults;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.types.TypeHelper;

public class EmfExporterFactory implements FormatHandler {
    @Override
    public long getSupportedFormat() {
        // Constant format code reported for this handler; whether an image qualifies is decided by
        // isSupported.
        return 32768L;
    }

    @Override
    public boolean isSupported(RasterImage image, ImageOptionsBase options) {
        // Both type tests must pass: the image must be a MetafileBase and the options must be
        // ImageOptionsDefaults.
        return TypeHelper.isInstance(image, MetafileBase.class) && TypeHelper.isInstance(options, ImageOptionsDefaults.class);
    }

    @Override
    public ImageExporter createExporter() {
        return new EmfExporter();
    }
}
