/*
 * Packs two 4-bit values per byte, high nibble first, using a flag that records which half comes
 * next and advancing position after each low half.
 */
package com.belvovio.signature.internal.pixelcursor;

public class NibbleCursor extends ByteCursor {

    private boolean highNibble = true;

    public NibbleCursor(int width, int padding, byte[] data) {
        super(width, padding, data);
    }

    @Override
    public void put(byte b) {
        if (highNibble) {
            // The high half is assigned rather than ORed, which clears the low half before the
            // next put ORs it in.
            data[position] = (byte) ((b & 0x0F) << 4);
        } else {
            data[position] |= b & 0x0F;
            position++;
        }
        highNibble = !highNibble;
    }

    @Override
    public byte get() {
        byte nibble;
        byte b = data[position];

        if (highNibble) {
            nibble = (byte) ((b >> 4) & 0x0F);
        } else {
            nibble = (byte) (b & 0x0F);
            position++;
        }
        highNibble = !highNibble;
        return nibble;
    }

    @Override
    public void skip() {
        // An odd width ends the row after a high nibble with position still on that byte, so one
        // extra byte is passed; width 3 writes high, low, high and then moves padding+1.
        if (!highNibble) {
            position += padding + 1;
        } else {
            position += padding;
        }
        highNibble = true;
    }
}
