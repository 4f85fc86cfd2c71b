/*
 * Holds one gamma integer and encodes it as an eight-byte body: the type tag, then the value as a
 * four-byte big-endian integer, the same integer GammaChunkReader reads.
 */
package com.aspose.tasks.private_.pngmodel;

import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.imaging2.BigEndianConverter;

public class GammaChunk extends PngChunk {
    private int gamma;

    public void setGamma(int value) {
        gamma = value;
    }

    @Override
    protected byte[] encodeBody() {
        byte[] body = new byte[8];
        // "gAMA"
        BigEndianConverter.writeLong(1732332865L, body, 0);
        BigEndianConverter.writeLong(NumericConverter.toNumber(gamma, 9), body, 4);
        return body;
    }
}
