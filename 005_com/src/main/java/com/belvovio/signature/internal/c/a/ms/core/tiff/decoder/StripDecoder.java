package com.belvovio.signature.internal.c.a.ms.core.tiff.decoder;

import com.belvovio.signature.internal.external.shaded.ms.core.graphics.imaging.formats.raster.ImageBuffer;
import com.belvovio.signature.internal.external.shaded.ms.core.graphics.imaging.formats.raster.access.AssignmentList;
import com.belvovio.signature.internal.c.a.ms.core.a.b.d.b.d.exceptions.nested.CodecOptionException;
import com.belvovio.signature.internal.external.shaded.ms.core.graphics.imaging.formats.raster.fileformats.tiff.stream.TiffStreamReader;
import com.belvovio.signature.internal.imaging.runtime.ms.core.drawing.codec.raster.buffer.options.TiffOptions;

/**
 * The abstract base class of the TIFF strip decoder.
 */
public abstract class StripDecoder extends BaseDecoder {
    /**
     * Initializes a new instance of the StripDecoder class.
     *
     * @param dataOptions The TIFF options.
     * @param width       The width of the image.
     * @param height      The height of the image.
     */
    protected StripDecoder(TiffOptions dataOptions, int width, int height) {
        // Java requires the base constructor to run first; the strip arrays are checked only
        // afterwards.
        super(dataOptions, width, height);

        long[] offsets = dataOptions.getStripOffsets();
        long[] counts = dataOptions.getStripByteCounts();

        // Both strip tables are required, so a file that lacks either one fails when the decoder
        // is built rather than partway through decoding.
        if (offsets == null || counts == null) {
            throw new CodecOptionException("Cannot read image data. The strip offset counts or strip byte counts were undefined.");
        }

        // Offsets and byte counts pair by index: strip i starts at offsets[i] and spans counts[i]
        // bytes. Equal-length empty arrays still pass.
        if (offsets.length != counts.length) {
            throw new CodecOptionException("Cannot read image data. The strip offset counts and strip byte counts array lengths are not equal.");
        }
    }

    /**
     * Decodes the specified TIFF data stream.
     *
     * @param dataStream   The TIFF data stream.
     * @param dataBuffer   The output buffer.
     */
    abstract public void decode(TiffStreamReader dataStream, ImageBuffer dataBuffer,
                                AssignmentList tileOrStripX);
}
