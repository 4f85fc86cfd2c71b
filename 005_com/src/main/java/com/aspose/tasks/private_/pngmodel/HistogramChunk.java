/*
 * Holds a list of frequencies and encodes each one as a two-byte big-endian value after the type
 * tag.
 */
package com.aspose.tasks.private_.pngmodel;

import com.aspose.tasks.private_.imaging2.BigEndianConverter;

public class HistogramChunk extends PngChunk {
    private int[] frequencies;

    public int[] getFrequencies() {
        return frequencies;
    }

    public void setFrequencies(int[] value) {
        frequencies = value;
    }

    @Override
    protected byte[] encodeBody() {
        // Four bytes plus two per frequency; for example, three frequencies give 10 bytes.
        // setFrequencies must be called first, because a null array fails here.
        byte[] body = new byte[4 + frequencies.length * 2];
        // "hIST"
        BigEndianConverter.writeLong(1749635924L, body, 0);
        int offset = 4;
        for (int i = 0; i < frequencies.length; i++) {
            BigEndianConverter.writeUShort(frequencies[i], body, offset);
            offset = offset + 2;
        }

        return body;
    }
}
