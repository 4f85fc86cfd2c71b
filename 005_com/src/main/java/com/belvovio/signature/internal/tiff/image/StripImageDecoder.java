package com.belvovio.signature.internal.tiff.image;

import com.belvovio.signature.internal.c.a.s.i.errors.ConversionException;
import com.belvovio.signature.internal.c.a.s.i.imaging2.Rectangle2;
import com.belvovio.signature.internal.c.a.s.i.tiff.LittleEndianReader;
import com.belvovio.signature.internal.c.a.s.i.contracts.PixelRowFilter;
import com.belvovio.signature.internal.tiff.tags.TiffOptions;

/**
 * Base decoder for images based on strips.
 */
public abstract class StripImageDecoder extends ImageConverterFactory {

    /**
     * @param options Tiff options
     * @param width   Width.
     * @param height  Height.
     */
    protected StripImageDecoder(TiffOptions options, int width, int height) {
        // Only presence and equal lengths are checked here. Two empty arrays pass.
        super(options, width, height);
        // Get initial values.
        long[] rowOffsets = options.getStripOffsets();
        long[] rowByteCounts = options.getStripByteCounts();
        // A missing offsets or byte counts array fails at construction, before any decoding.
        if (rowOffsets != null && rowByteCounts != null) {
            if (rowOffsets.length != rowByteCounts.length) {
                throw new ConversionException("Cannot read image data. The strip offset counts and strip byte counts array lengths are not equal.");
            }
        } else {
            throw new ConversionException("Cannot read image data. The strip offset counts or strip byte counts were undefined.");
        }
    }

    /**
     * Decodes the image.
     *
     * @param data           Reader.
     * @param rectangle      Rectangle.
     * @param pixelRowFilter Receiver of the decoded pixel rows.
     */
    public abstract void decodeImage(LittleEndianReader data, Rectangle2 rectangle, PixelRowFilter pixelRowFilter);
}
