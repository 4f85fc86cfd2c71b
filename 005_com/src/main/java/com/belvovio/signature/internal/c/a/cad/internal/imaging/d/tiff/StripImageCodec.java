/*
 * Abstract base for strip readers that cannot be built unless the options hold both strip offsets
 * and strip byte counts with matching lengths, so subclasses can index the two arrays in parallel.
 */
package com.belvovio.signature.internal.c.a.cad.internal.imaging.d.tiff;

import com.belvovio.signature.internal.vendor.embedded.cad.internal.imaging.core.codecexceptions.ImageFormatException;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.io.TiffStream;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.loaders.PixelBuffer;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.options.TiffOptions;
import com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.primitives.Rectangle;

public abstract class StripImageCodec extends FillFormat {
    protected StripImageCodec(TiffOptions dataOptions, int width, int height) {
        super(dataOptions, width, height);
        long[] stripOffsets = dataOptions.getStripOffsets();
        long[] stripByteCounts = dataOptions.getStripByteCounts();
        // The FillFormat constructor has already run by this point. A null array or unequal
        // lengths, e.g. 4 offsets and 3 counts, throws ImageFormatException, while two empty
        // arrays pass.
        if (stripOffsets == null || stripByteCounts == null) {
            throw new ImageFormatException("Cannot read image data. The strip offset counts or strip byte counts were undefined.");
        } else if (stripOffsets.length != stripByteCounts.length) {
            throw new ImageFormatException("Cannot read image data. The strip offset counts and strip byte counts array lengths are not equal.");
        }
    }

    /**
     * Receives the image stream, the rectangle to decode and the target buffer.
     */
    public abstract void decodeStrip(TiffStream dataStream, Rectangle bounds, PixelBuffer buffer);
}
