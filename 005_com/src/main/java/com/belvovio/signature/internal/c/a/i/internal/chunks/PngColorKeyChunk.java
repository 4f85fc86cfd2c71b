package com.belvovio.signature.internal.c.a.i.internal.chunks;

import com.belvovio.signature.internal.c.a.i.internal.bytes.BigEndianConverter;

/**
 * Represents bKGD PNG chunk holding an RGB color value.
 */
public class PngColorKeyChunk extends PngSmallValueChunk {
    public PngColorKeyChunk() {
    }

    private int colorValue;
    /**
     * Gets the color value.
     */
    public int getColorValue() {
        return colorValue;
    }
    /**
     * Sets the color value.
     *
     * @param value
     *         The value.
     */
    public void setColorValue(int value) {
        colorValue = value;
    }

    /**
     * Builds chunk data.
     */
    @Override
    protected byte[] buildData() {
        // 10 bytes: the chunk type, then three two-byte samples. Each channel goes into the low
        // byte, the high bytes stay zero, and the top byte of the value is dropped.
        byte[] data = new byte[10];
        BigEndianConverter.writeLong(1649100612, data, 0);
        int rgb = getColorValue();
        int r = (rgb >> 16) & 0xFF;
        int g = (rgb >> 8) & 0xFF;
        int b = (rgb) & 0xFF;
        data[5] = (byte) r;
        data[7] = (byte) g;
        data[9] = (byte) b;
        return data;
    }
}
