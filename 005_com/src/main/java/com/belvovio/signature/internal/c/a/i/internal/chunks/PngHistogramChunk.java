package com.belvovio.signature.internal.c.a.i.internal.chunks;

import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;

/**
 * Represents hIST PNG chunk.
 */
public class PngHistogramChunk extends PngChunk {
    public PngHistogramChunk() {
    }

    private int[] frequencies;
    /**
     * Gets the histogram frequencies array.
     */
    public int[] getFrequencies() {
        return frequencies;
    }
    /**
     * Sets the histogram frequencies array.
     *
     * @param value
     *         The value.
     */
    public void setFrequencies(int[] value) {
        frequencies = value;
    }

    /**
     * Builds the chunk data.
     */
    @Override
    protected byte[] buildData() {
        // Two bytes per frequency follow the chunk type, so three entries give 4 + 6 = 10 bytes. A
        // null array throws when the chunk is built.
        byte[] data = new byte[4 + frequencies.length * 2];
        BigEndianConverter.writeLong(1749635924, data, 0);

        int index = 4;
        for (int frequency : frequencies) {
            BigEndianConverter.writeTwoBytes(frequency, data, index);
            index += 2;
        }

        return data;
    }
}
