/*
 * Holds a background palette index and encodes it as a five-byte body: the type tag, then one
 * index byte.
 */
package com.aspose.tasks.private_.pngmodel;

import com.aspose.tasks.private_.conversion.NumericConverter;
import com.aspose.tasks.private_.imaging2.BigEndianConverter;

public class BackgroundIndexedChunk extends BackgroundChunkBase {
    /**
     * Set by BackgroundChunkReader from a one-byte chunk body.
     */
    private int paletteIndex;

    public void setPaletteIndex(int value) {
        paletteIndex = value;
    }

    @Override
    protected byte[] encodeBody() {
        byte[] body = new byte[5];
        // "bKGD"
        BigEndianConverter.writeLong(1649100612L, body, 0);
        body[4] = NumericConverter.toByte(paletteIndex, 9);
        return body;
    }
}
