/*
 * Packs variable-length bit codes into bytes, most significant bit first, and writes them to a
 * JpegWriter, inserting a zero byte after any 0xFF byte.
 */
package com.aspose.tasks.private_.jpeg;

import com.aspose.tasks.private_.errors2.ManagedException;

public class JpegBitWriter {

    private final JpegWriter output;
    private int bitBuffer;
    private int bitCount;

    public JpegBitWriter(JpegWriter output) {
        this.output = output;
        this.bitCount = 0;
        this.bitBuffer = 0;
    }

    public JpegWriter getOutput() {
        return this.output;
    }

    /**
     * The value is masked to bitLength bits and placed so that its top bit lands at bit 23 -
     * previous bitCount. Whole bytes are then taken from bits 16-23. For example, 9 one-bits
     * written from empty give 0xFF, then a stuffed 0x00, leaving 1 bit pending.
     */
    public void writeBits(int value, int bitLength) {
        if (bitLength == 0) {
            throw new ManagedException("Attempt to write 0 bits");
        } else {
            int bits = value;
            bits &= (1 << bitLength) - 1;
            this.bitCount += bitLength;
            int bitBufferLocal = bits << 24 - this.bitCount | this.bitBuffer;

            for (; this.bitCount >= 8; this.bitCount -= 8) {
                int currentByte = bitBufferLocal >> 16 & 255;
                this.writeByte((byte) currentByte);
                // 0xFF bytes are stuffed with a following zero byte
                if (currentByte == 255) {
                    this.writeByte((byte) 0);
                }
                bitBufferLocal <<= 8;
            }
            this.bitBuffer = bitBufferLocal;
        }
    }

    public void writeByte(byte value) {
        this.output.writeByte(value);
    }

    public void flush() {
        // Pads with one-bits. With 3 bits pending, 7 ones complete a byte and the 2 surplus bits
        // are dropped by the reset. With no bits pending, nothing is written.
        this.writeBits(127, 7);
        this.bitBuffer = 0;
        this.bitCount = 0;
    }
}
