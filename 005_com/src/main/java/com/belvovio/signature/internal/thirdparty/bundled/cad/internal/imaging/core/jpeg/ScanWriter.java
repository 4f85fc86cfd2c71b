/*
 * Packs variable-length bit fields most significant bit first into bytes on the output. Pending
 * bits sit at the top of a 24-bit window in bitBuffer, and bitCount says how many there are. Every
 * full byte is written at once, and a 0x00 is stuffed after each 0xFF byte. flush pads the last
 * partial byte with 1 bits and then drops anything left.
 */
package com.belvovio.signature.internal.thirdparty.bundled.cad.internal.imaging.core.jpeg;

import com.belvovio.signature.internal.cad.internal.imaging.exceptions2.SystemException;

public class ScanWriter {
    private OutputStreamWrapper output = null;
    private int bitBuffer;
    private int bitCount;

    public ScanWriter(OutputStreamWrapper output) {
        this.output = output;
        this.bitCount = 0;
        this.bitBuffer = 0;
    }

    public OutputStreamWrapper getOutput() {
        return this.output;
    }

    public void writeBits(int n, int bits) {
        int bCount;

        if (bits == 0) {
            throw new SystemException("Attempt to write 0 bits");
        }

        // Keeps only the low bits of n: n = 13 with bits = 3 becomes 5.
        n = n & ((1 << bits) - 1);

        bCount = this.bitCount;
        bCount += bits;
        // Places the new bits just below the pending ones in the 24-bit window. With nothing
        // pending, writing 0b101 gives bCount 3 and the bits at positions 23–21. With up to 7 bits
        // pending, bits must stay at most 17 so that 24 - bCount is not negative.
        n = (n << (24 - bCount)) | this.bitBuffer;

        while (bCount >= 8) {
            int R = (n >> 16) & 0xFF;
            this.writeRawByte((byte) R);
            // A 0xFF data byte is followed by 0x00 so it is not read as the start of a marker.
            if (R == 0xFF) {
                this.writeRawByte((byte) 0);
            }

            n <<= 8;
            bCount -= 8;
        }

        this.bitBuffer = n;
        this.bitCount = bCount;
    }

    public void writeRawByte(byte b) {
        this.output.writeByte(b);
    }

    public void flush() {
        // pad the pending byte with 1 bits
        this.writeBits(127, 7); // 0111 1111
        this.bitBuffer = 0;
        this.bitCount = 0;
    }
}
