/*
 * Reads bit fields from an OffsetStream, least significant bit first, and drops any partial byte
 * before whole-byte reads.
 */
package com.belvovio.signature.internal.c.a.s.i.compression;

import com.belvovio.signature.internal.animation.exceptions.EndOfStreamException;
import com.belvovio.signature.internal.c.a.s.i.imaging2.OffsetStream;

public class BaseGraphics {

    /**
     * masks[n - 1] keeps the low n bits.
     */
    private static final byte[] masks = new byte[]{0x01, 0x03, 0x07, 0x0F, 0x1F, 0x3F, 0x7F, (byte) 0xFF};
    private final OffsetStream stream;
    private int currentByte;
    /**
     * Next unread bit of currentByte; -1 or 8 forces a new byte to be fetched.
     */
    private int bitPos;

    public BaseGraphics(OffsetStream stream) {
        this.stream = stream;
        this.bitPos = -1;
    }

    public int readBytes(byte[] destination, int pos, int length) {
        discardBits();
        return stream.readSegment(destination, pos, length);
    }

    /**
     * Later bits land above earlier ones. With bitPos 5 and bitCount 6, three bits come from the
     * current byte, then three from a new byte shifted left by 3.
     */
    public int readBits(int bitCount) {
        int Result = 0;
        int nextBitsCount;
        for (int nextBitsShiftCount = 0; 0 < bitCount; bitCount -= nextBitsCount) {
            if (0 > bitPos || 8 <= bitPos) {
                currentByte = stream.readByte();
                bitPos = 0;
                if (currentByte == -1) {
                    throw new EndOfStreamException();
                }
            }
            nextBitsCount = (0 < (bitPos + bitCount - 8)) ? 8 - bitPos : bitCount;
            Result |= ((currentByte & (masks[nextBitsCount - 1] & 0xff)) << nextBitsShiftCount);
            nextBitsShiftCount += nextBitsCount;
            bitPos += nextBitsCount;
            if (bitPos < 8) {
                currentByte = currentByte >> nextBitsCount;
            }
        }
        return Result;
    }


    public void discardBits() {
        bitPos = -1;
    }
}
