/*
 * Writes signed integers as a run of one bits, a zero, then a sign bit, packing bits
 * least-significant-first into bytes of an in-memory stream; flush emits a partial final byte
 * before toArray reads the result.
 */
package com.belvovio.signature.internal.c.a.s.i.huffman;

import com.belvovio.signature.internal.io.file.MemoryStream;
import com.belvovio.signature.internal.io.file.StreamWriter;
import com.belvovio.signature.internal.c.a.s.ms.System.MathUtils;

public class GammaBitWriter {
    private StreamWriter writer = new StreamWriter(new MemoryStream());
    private byte currentByte;
    private int bitCount;

    public GammaBitWriter() {
        this.writer.setAutoFlush(true);
        this.bitCount = 0;
        this.currentByte = 0;
    }

    private void writeBit(int i) {
        // Bit i goes to position bitCount, so the first bit written is the lowest bit of its byte.
        this.currentByte = (byte) (this.currentByte & 255 | (byte) (i << this.bitCount) & 255);
        ++this.bitCount;
        if (this.bitCount == 8) {
            this.writer.getBaseStream().writeByte(this.currentByte);
            this.currentByte = 0;
            this.bitCount = 0;
        }
    }

    public final void writeGamma(int i) {
        // Zero takes a single 0 bit with no sign bit; if MathUtils.abs(i) is 2, a positive i
        // writes 1, 1, 0, 0 (byte 0x03 after flush) and a negative i writes 1, 1, 0, 1 (0x0B).
        if (i == 0) {
            writeBit(0);
        } else {
            int count = MathUtils.abs(i);
            for (int j = 0; j < count; ++j) {
                writeBit(1);
            }
            writeBit(0);
            writeBit(i > 0 ? 0 : 1);
        }
    }

    public final void flush() {
        if (this.bitCount > 0) {
            this.writer.getBaseStream().writeByte(this.currentByte);
            this.currentByte = 0;
            this.bitCount = 0;
        }
    }

    public final byte[] toArray() {
        return ((MemoryStream) this.writer.getBaseStream()).toArray();
    }
}
