/*
 * Packs bit codes most-significant bit first into bytes on a JpegStream, carrying leftover bits
 * between calls and writing a 0x00 after every 0xFF byte so the data cannot read as a marker.
 */
package com.belvovio.signature.internal.c.a.s.i.jpeg;

import com.belvovio.signature.internal.animation.exceptions.BaseException;

public class JpegBitWriter {
    private int bitBuffer;
    private final JpegStream output;
    private int bitCount;

    public JpegBitWriter(JpegStream stream) {
        super();
        this.output = stream;
        this.bitCount = 0;
        this.bitBuffer = 0;
    }

    public JpegStream getOutput() {
        return this.output;
    }

    public void writeBits(int length, int baseLength) {
        if (baseLength == 0) {
            throw new BaseException("Attempt to write 0 bits");
        }
        int len = length;

        int val = len & (1 << baseLength) - 1;
        len = this.bitCount + baseLength;
        // Places the new bits just below the pending ones inside a 24-bit window; with 3 bits
        // pending, writing 5 makes len 8 and emits one byte from bits 16 to 23.
        val = val << 24 - len | this.bitBuffer;
        while (len >= 8) {
            int b = val >> 16 & (int) 255;
            this.writeByte((byte) b);
            if (b == 255) {
                this.writeByte((byte) 0);
            }

            val <<= 8;
            len -= 8;
        }

        this.bitBuffer = val;
        this.bitCount = len;
    }

    public void writeByte(byte b) {
        this.getOutput().writeByte(b);
    }

    public void flush() {
        // Pads the last partial byte with 1 bits, then drops whatever stays buffered.
        this.writeBits(127, 7);
        this.bitBuffer = 0;
        this.bitCount = 0;
    }
}
