/*
 * Builds the bKGD chunk body for a true-color background: the tag followed by three 16-bit samples
 * taken from the red, green and blue bytes of a packed int color.
 */
package com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.formats.png.chunks;

import com.belvovio.signature.internal.components.platform.ms.conversion.Operators;
import com.belvovio.signature.internal.ms.core.io.buffer.BigEndianConverter;

public class BackgroundColorChunk extends BackgroundChunk {
    private int backgroundColor;

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setBackgroundColor(int value) {
        backgroundColor = value;
    }

    @Override
    protected byte[] getChunkData() {
        byte[] data = new byte[10];

        //Tag: bKGD
        BigEndianConverter.writeBigEndianBytesUInt32(1649100612L, data, 0);
        int color = getBackgroundColor();

        int red = Operators.castToUInt16((color >> 16) & 0x000000ff, 9);
        int green = Operators.castToUInt16((color >> 8) & 0x000000ff, 9);
        int blue = Operators.castToUInt16(color & 0x000000ff, 9);

        // Only the low byte of each 16-bit sample is filled, at offsets 5, 7 and 9, while offsets
        // 4, 6 and 8 stay zero; e.g. color 0x00FF8040 gives FF, 80 and 40.
        data[5] = Operators.castToByte(red, 8);
        data[7] = Operators.castToByte(green, 8);
        data[9] = Operators.castToByte(blue, 8);

        return data;
    }
}
