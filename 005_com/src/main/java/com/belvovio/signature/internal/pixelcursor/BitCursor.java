/*
 * Reads and writes one bit per value, filling each byte from the most significant bit down and
 * moving to the next byte after eight values, with skip ending a row.
 */
package com.belvovio.signature.internal.pixelcursor;

public class BitCursor extends ByteCursor {

    private int bitIndex = 7;

    public BitCursor(int width, int padding, byte[] data) {
        super(width, padding, data);
    }

    @Override
    public void put(byte b) {
        // The value is ORed in, so a write can set a bit but never clear one already set in the
        // buffer.
        data[position] |= b << bitIndex;
        bitIndex--;
        if (bitIndex == -1) {
            bitIndex = 7;
            position++;
        }
    }

    @Override
    public byte get() {
        byte b = (byte) ((data[position] >> bitIndex) & 0x01);
        bitIndex--;
        if (bitIndex == -1) {
            bitIndex = 7;
            position++;
        }
        return b;
    }

    @Override
    public void skip() {
        bitIndex = 7;
        // For width 10 a row ends one byte in with bitIndex at 5, so the partly used byte needs
        // the extra +1; for width 16 position is already past the row's last byte.
        if (width % 8 == 0) {
            position += padding;
        } else {
            position += padding + 1;
        }
    }
}
