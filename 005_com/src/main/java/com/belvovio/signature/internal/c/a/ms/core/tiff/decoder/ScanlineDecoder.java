/*
 * Abstract base for decoders that write decoded pixels into an int raster from an image buffer. It
 * only hands the TIFF options and image size to BaseDecoder and leaves all decoding to subclasses.
 */
package com.belvovio.signature.internal.c.a.ms.core.tiff.decoder;

import com.belvovio.signature.internal.external.shaded.ms.core.graphics.imaging.formats.raster.ImageBuffer;
import com.belvovio.signature.internal.external.shaded.ms.core.graphics.imaging.formats.raster.access.BufferProcessor;
import com.belvovio.signature.internal.imaging.runtime.ms.core.drawing.codec.raster.buffer.options.TiffOptions;

abstract public class ScanlineDecoder extends BaseDecoder {

    protected ScanlineDecoder(TiffOptions dataOptions, int width, int height) {
        super(dataOptions, width, height);
    }

    public abstract void decode(int[] raster, ImageBuffer dataBuffer,
                                BufferProcessor tileOrStripX);
}
