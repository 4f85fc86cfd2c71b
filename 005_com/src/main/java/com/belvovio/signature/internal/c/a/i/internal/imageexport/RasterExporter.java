/*
 * Writes a raster image as PNG through PngEncoder after checking its arguments, limited to the
 * given bounds, or to the whole image when the bounds are empty.
 */
package com.belvovio.signature.internal.c.a.i.internal.imageexport;

import com.belvovio.signature.internal.drawing.ImageOptionsBase;
import com.belvovio.signature.internal.drawing.RasterImage;
import com.belvovio.signature.internal.drawing.RasterImage3;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.c.a.i.coreexceptions.CoreIoException;
import com.belvovio.signature.internal.components.graphics.imaging.imageoptions.PngOptions;
import com.belvovio.signature.internal.thirdparty.imaging.core.internal.Exceptions.ArgumentNullException;
import com.belvovio.signature.internal.core.graphics.drawing.internal.pngencoding.PngEncoder;
import com.belvovio.signature.internal.thirdparty.imaging.core.internal.runtime.TypeHelper;
import com.belvovio.signature.internal.system.io.ByteStream;

class RasterExporter extends AbstractImageExporter {

    @Override
    public void writeImage(RasterImage image, ByteStream stream, ImageOptionsBase options, Rectangle2 bounds) {
        if (image == null) {
            throw new ArgumentNullException("image");
        }
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        if (options == null) {
            throw new ArgumentNullException("optionsBase");
        }
        // A missing argument raises ArgumentNullException, while an image that is not RasterImage3
        // raises CoreIoException, unlike the InvalidValueException the PSD exporter uses.
        RasterImage3 raster = TypeHelper.asType(image, RasterImage3.class);
        if (raster == null) {
            throw new CoreIoException("Cannot export non-raster images.");
        }
        // An empty rectangle is replaced by the image bounds, so a 300x150 image is encoded at 300
        // by 150.
        if (bounds.isEmpty()) {
            bounds = image.getBounds();
        }
        // The alpha flag comes from AlphaDetector for this raster, not from the options. The
        // options are narrowed to PngOptions with asType, and the last argument is passed as null.
        PngEncoder.writePng(stream, raster, TypeHelper.asType(options, PngOptions.class), bounds, AlphaDetector.of(raster).hasAlpha(), null);
    }
}
