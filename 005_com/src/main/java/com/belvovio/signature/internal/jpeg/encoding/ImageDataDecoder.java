/*
 * Decodes compressed image data, read from the start of a bit reader's stream, into a
 * two-dimensional byte array restricted to a region. It then stretches samples whose precision is
 * below eight bits to span 0 to 255. getData returns null until decodeData has run.
 */
package com.belvovio.signature.internal.jpeg.encoding;

import com.belvovio.signature.internal.drawing.OffsetStream;
import com.belvovio.signature.internal.drawing.Rectangle2;
import com.belvovio.signature.internal.imaging.internal.rendering.JpegBitReader;
import com.belvovio.signature.internal.core.lib.imaging.internal.rendering.JpegDecoder;
import com.belvovio.signature.internal.imaging.internal.rendering.Resampler;

public final class ImageDataDecoder extends ImageDecoderBase {
    private byte[][] rows;

    public void decodeData(JpegBitReader reader, Rectangle2 region) {
        OffsetStream stream = reader.stream;
        // Rewinds so decoding always starts at the beginning, whatever the reader consumed before.
        stream.setPosition(0L);

        JpegDecoder decoder = new JpegDecoder();
        decoder.setRegion(region.copy());

        this.rows = Resampler.resampleComponents(decoder.decodeComponents(stream), decoder.getSampleInfo(), decoder.getRegion());
        rescaleSamples(decoder.getSampleInfo().getPrecision());
    }

    public byte[][] getData() {
        return this.rows;
    }

    private void rescaleSamples(int bits) {
        if (bits < 8) {
            // mask is the largest value that fits in bits; for 4 bits it is 15, so 15 maps to
            // 15*255/15 = 255 and 7 maps to 119. Precision of 8 or more leaves the data untouched.
            int mask = (1 << bits) - 1;
            int maxValue = 255;

            for (int row = 0; row < rows.length; row++) {
                byte[] line = rows[row];
                for (int column = 0; column < line.length; ++column) {
                    // & 0xFF reads the byte as unsigned before scaling; the product stays well
                    // within int range.
                    line[column] = (byte) ((line[column] & 0xFF) * maxValue / mask);
                }
            }
        }
    }
}
