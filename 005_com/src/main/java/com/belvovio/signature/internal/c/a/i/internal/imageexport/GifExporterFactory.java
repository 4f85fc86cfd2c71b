/*
 * Format handler that creates GifExporter instances whenever the options are GifOptions.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.FormatHandler;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.ImageExporter;
import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.GifOptions;
import com.belvovio.signature.internal.thirdparty.graphics.imaging.internal.types.TypeHelper;

public class GifExporterFactory implements FormatHandler {
    @Override
    public long getSupportedFormat() {
        // Constant format code for this handler; whether an image qualifies is decided by
        // isSupported alone.
        return 4L;
    }

    @Override
    public boolean isSupported(RasterImage image, ImageOptionsBase options) {
        // The image is not tested here; GifExporter itself throws for images that are not
        // RasterImage3.
        return TypeHelper.isInstance(options, GifOptions.class);
    }

    @Override
    public ImageExporter createExporter() {
        return new GifExporter();
    }
}
