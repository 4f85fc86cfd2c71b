/*
 * Builds the pHYs chunk body from three setter-filled values: pixels per unit on X and Y, written
 * as big-endian 32-bit values, and a one-byte unit code.
 */
package com.belvovio.signature.internal.components.platform.ms.core.imaging.engine.codecs.common.formats.png.chunks;

import com.belvovio.signature.internal.components.platform.ms.conversion.Operators;
import com.belvovio.signature.internal.ms.core.io.buffer.BigEndianConverter;

public class PhysicalDimensionsChunk extends PngChunk {
    private int pixelsPerUnitX;
    private int pixelsPerUnitY;
    private int unit;

    public void setPPUx(int value) {
        pixelsPerUnitX = value;
    }

    public void setPPUy(int value) {
        pixelsPerUnitY = value;
    }

    public void setUnit(int value) {
        unit = value;
    }

    @Override
    protected byte[] getChunkData() {
        // 13 bytes: tag at 0, X at 4, Y at 8, unit at 12, giving a length field of 9; values never
        // set are written as 0.
        byte[] data = new byte[13];

        //Tag: pHYs
        BigEndianConverter.writeBigEndianBytesUInt32(1883789683L, data, 0);
        BigEndianConverter.writeBigEndianBytesUInt32(Operators.castToUInt32(pixelsPerUnitX, 9), data, 4);
        BigEndianConverter.writeBigEndianBytesUInt32(Operators.castToUInt32(pixelsPerUnitY, 9), data, 8);
        data[12] = Operators.castToByte(unit, 9);

        return data;
    }
}
