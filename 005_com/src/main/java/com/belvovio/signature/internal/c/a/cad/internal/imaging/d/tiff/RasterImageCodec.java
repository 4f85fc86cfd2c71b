/*
 * Abstract base for the decoders built by CodecFactory; it passes options and size to FillFormat
 * and adds only the decodeScanline contract.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.tiff;

import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.loaders.IntPixelBuffer;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.options.TiffOptions;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.primitives.Rectangle;

public abstract class RasterImageCodec extends FillFormat {
    protected RasterImageCodec(TiffOptions dataOptions, int width, int height) {
        super(dataOptions, width, height);
    }

    /**
     * Each subclass decodes for the bounds rectangle, using the given pixels array and buffer.
     */
    public abstract void decodeScanline(int[] pixels, Rectangle bounds, IntPixelBuffer buffer);
}
