package com.belvovio.signature.internal.c.a.i.internal.chunks;

import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;

/**
 * Represents pHYs PNG chunk.
 */
public class PngPhysicalDimensionsChunk extends PngChunk {
    /**
     * Initializes a new instance of the <see cref="PngPhysicalDimensionsChunk"/> class.
     */
    public PngPhysicalDimensionsChunk() {
    }

    private int pixelsPerUnitX;
    /**
     * Gets the number of pixels per unit on the X axis.
     */
    public int getPixelsPerUnitX() {
        return pixelsPerUnitX;
    }
    /**
     * Sets the number of pixels per unit on the X axis.
     *
     * @param value
     *         The value.
     */
    public void setPixelsPerUnitX(int value) {
        pixelsPerUnitX = value;
    }

    private int pixelsPerUnitY;
    /**
     * Gets the number of pixels per unit on the Y axis.
     */
    public int getPixelsPerUnitY() {
        return pixelsPerUnitY;
    }
    /**
     * Sets the number of pixels per unit on the Y axis.
     *
     * @param value
     *         The value.
     */
    public void setPixelsPerUnitY(int value) {
        pixelsPerUnitY = value;
    }

    private int unitSpecifier;
    /**
     * Sets the unit specifier of the chunk.
     *
     * @param value
     *         The value.
     */
    public void setUnitSpecifier(int value) {
        unitSpecifier = value;
    }

    /**
     * Builds the chunk data.
     */
    @Override
    protected byte[] buildData() {
        // 13 bytes: the chunk type, pixels per unit on X and on Y as unsigned 32-bit big-endian
        // values, then the unit byte.
        byte[] data = new byte[13];
        BigEndianConverter.writeLong(1883789683, data, 0);
        // The mask keeps a negative int's bit pattern instead of sign-extending it.
        BigEndianConverter.writeLong(pixelsPerUnitX & 0xFFFFFFFFL, data, 4);
        BigEndianConverter.writeLong(pixelsPerUnitY & 0xFFFFFFFFL, data, 8);
        // Only the low 8 bits of the unit specifier are kept.
        data[12] = (byte) unitSpecifier;
        return data;
    }
}
