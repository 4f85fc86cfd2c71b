/*
 * Builds the bKGD chunk body for a palette image, where the background is given as one palette
 * index.
 */
package com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.formats.png.chunks;

import com.belvovio.signature.internal.components.platform.ms.conversion.Operators;
import com.belvovio.signature.internal.ms.core.io.buffer.BigEndianConverter;

public class BackgroundIndexChunk extends BackgroundChunk {
    private int backgroundIndex;

    public void setBackgroundIndex(int value) {
        backgroundIndex = value;
    }

    @Override
    protected byte[] getChunkData() {
        // Five bytes, the 4-byte tag and one index byte, so PngChunk writes a length field of 1.
        byte[] data = new byte[5];

        //Tag: bKGD
        BigEndianConverter.writeBigEndianBytesUInt32(1649100612L, data, 0);
        data[4] = Operators.castToByte(backgroundIndex, 9);

        return data;
    }
}
