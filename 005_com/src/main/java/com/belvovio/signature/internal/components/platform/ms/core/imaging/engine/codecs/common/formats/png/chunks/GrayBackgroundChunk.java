/*
 * Builds the bKGD chunk body for a grayscale background: the tag followed by the gray level as one
 * big-endian 16-bit value.
 */
package com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.formats.png.chunks;

import com.belvovio.signature.internal.ms.core.io.buffer.BigEndianConverter;

public class GrayBackgroundChunk extends BackgroundChunk {
    private int grayLevel;

    public void setGrayLevel(int value) {
        grayLevel = value;
    }

    @Override
    protected byte[] getChunkData() {
        // Six bytes in all, giving a data length of 2.
        byte[] data = new byte[6];

        //Tag: bKGD
        BigEndianConverter.writeBigEndianBytesUInt32(1649100612L, data, 0);
        BigEndianConverter.writeBigEndianBytesUInt16(grayLevel, data, 4);

        return data;
    }
}
